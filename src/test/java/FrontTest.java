import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class FrontTest {

	@Before
	public void startPhone() throws Exception {
		Phone.start();
	}

	@Test
	public void menuIsChosenByKeysAndTouch() throws Exception {
		assertEquals(Wrapper_Canvas.MENU, Wrapper_Canvas.main_screen);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		assertEquals(2, Wrapper_Canvas.my_index);
		Phone.press(Phone.UP);
		assertEquals(1, Wrapper_Canvas.my_index);
		Phone.press(Phone.LSK);
		assertEquals(Wrapper_Canvas.PLAY_DEMO, Wrapper_Canvas.main_screen);
	}
}
