/*
 * Tests drive the try-and-buy front through the Phone helper the way a user would: key presses,
 * touches and waits on the front's static fields such as main_screen and my_index. Each test
 * starts a fresh phone with empty record stores, and afterwards the SMS stub is set back to
 * failing sends and its recorded text is cleared, so a purchase never carries over into the next
 * test. Tests that inspect painting or key mapping first stop the front's thread with
 * Phone.exitVm, then call paint, keyPressed or autoText directly on the front.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.cldc.sms.Connection;

import com.indiagames.arjunprince.KnightTestCanvas;

/**
 * The try-and-buy front, as a user goes through it.
 */
public class FrontTest {

	Wrapper_Canvas front;

	@Before
	public void startPhone() throws Exception {
		Phone.start();
		// The front canvas is read from the midlet that Phone.start brought up.
		front = Wrapper_Canvas.midlet.wrapper_canvas;
	}

	@After
	public void unpaid() {
		// deliver(false) makes SMS sends fail, which is the state every test starts from.
		Connection.deliver(false);
		Connection.sentText = null;
	}

	/**
	 * Moves the highlight down item times from where it stands, then confirms with the left soft
	 * key and checks the screen reached; item counts from the first entry only when the highlight
	 * is already on it.
	 */
	void choose(int item, int screen) throws Exception {
		for (int i = 0; i < item; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.LSK);
		assertEquals(screen, Wrapper_Canvas.main_screen);
	}

	@Test
	public void menuIsChosenByKeysAndTouch() throws Exception {
		// UP on the first entry stays at 0, and five DOWNs stop at 3, so the four-entry menu
		// clamps at both ends rather than wrapping.
		Phone.press(Phone.UP);
		assertEquals(0, Wrapper_Canvas.my_index);
		for (int i = 0; i < 5; i++) {
			Phone.press(Phone.DOWN);
		}
		assertEquals(3, Wrapper_Canvas.my_index);
		// From index 3 one UP lands on index 2, which opens SUPPORT.
		Phone.press(Phone.UP);
		choose(0, Wrapper_Canvas.SUPPORT);
		Phone.press(Phone.RSK);
		assertEquals(Wrapper_Canvas.MENU, Wrapper_Canvas.main_screen);
		// A touch in the middle of the screen picks PLAY_DEMO without any key.
		Phone.touch(320, 125);
		Phone.waitFor(() -> Wrapper_Canvas.main_screen == Wrapper_Canvas.PLAY_DEMO);
		choose(1, Wrapper_Canvas.GET_THE_GAME);
		Phone.touch(320, 220);
		Thread.sleep(400);
		assertEquals(0, Wrapper_Canvas.my_index);
	}

	@Test
	public void demoPlaysTheGameUntilItsTimeIsUp() throws Exception {
		choose(1, Wrapper_Canvas.PLAY_DEMO);
		Phone.press(Phone.LSK);
		Phone.waitFor(() -> Phone.current() instanceof KnightTestCanvas);
		// The demo deadline is about two minutes ahead, give or take one second; setting it to now
		// makes the demo end on the next check.
		assertEquals(2 * 60 * 1000, front.MAX_TIME - System.currentTimeMillis(), 1000);
		front.MAX_TIME = System.currentTimeMillis();
		Phone.waitFor(() -> Phone.current() == front);
		// When the demo ends the front comes back showing GET_THE_GAME.
		assertEquals(Wrapper_Canvas.GET_THE_GAME, Wrapper_Canvas.main_screen);
	}

	@Test
	public void getTheGameShowsItsTermsAndGoesBackWhileATrialRemains() throws Exception {
		choose(0, Wrapper_Canvas.GET_THE_GAME);
		choose(1, Wrapper_Canvas.TERMS_CONDITION);
		Phone.press(Phone.DOWN);
		// The terms stay at their first line when DOWN is pressed.
		assertEquals(0, Wrapper_Canvas.scrollCounter);
		Phone.press(Phone.RSK);
		assertEquals(Wrapper_Canvas.GET_THE_GAME, Wrapper_Canvas.main_screen);
		// While a trial remains, the right soft key on GET_THE_GAME goes back to the menu.
		Phone.press(Phone.RSK);
		assertEquals(Wrapper_Canvas.MENU, Wrapper_Canvas.main_screen);
		// After saveTrails(1) the same key keeps GET_THE_GAME on screen.
		front.saveTrails(1);
		choose(0, Wrapper_Canvas.GET_THE_GAME);
		Phone.press(Phone.RSK);
		assertEquals(Wrapper_Canvas.GET_THE_GAME, Wrapper_Canvas.main_screen);
	}

	@Test
	public void purchaseIsRefusedUnpaidAndStoredWhenDelivered() throws Exception {
		choose(0, Wrapper_Canvas.GET_THE_GAME);
		choose(0, Wrapper_Canvas.SMS_SEND_SCREEN);
		// With sends failing, the front shows TRY_AGAIN, no text is recorded as sent and the
		// stored state stays 0.
		Phone.waitFor(() -> Wrapper_Canvas.main_screen == Wrapper_Canvas.TRY_AGAIN);
		assertNull(Connection.sentText);
		assertEquals(0, front.loadState());
		Connection.deliver(true);
		// With delivery on, the left soft key retries the send.
		Phone.press(Phone.LSK);
		Phone.waitFor(() -> Wrapper_Canvas.main_screen == Wrapper_Canvas.SMS_SEND_SUCESS_SCREEN);
		assertEquals("sms://55555", Connection.sentAddress);
		assertEquals("SMSBUY," + front.rnd_val + ",1,OVITNB_DY,KnightTestGame,0000,"
				+ Wrapper_Canvas.midlet.Device_Name, Connection.sentText);
		// The code carried in the message is the one stored on the phone.
		assertEquals(front.rnd_val, front.loadCode());
		// A restart keeps the record stores, so the suite opens on the purchase-code screen.
		Phone.restart();
		assertEquals(Wrapper_Canvas.PURCHACE_CODE_SCREEN, Wrapper_Canvas.main_screen);
	}

	/**
	 * Buys with delivery on, then takes the first entry of the success screen to reach the
	 * purchase-code menu.
	 */
	void toPurchaseCodeMenu() throws Exception {
		Connection.deliver(true);
		choose(0, Wrapper_Canvas.GET_THE_GAME);
		choose(0, Wrapper_Canvas.SMS_SEND_SCREEN);
		Phone.waitFor(() -> Wrapper_Canvas.main_screen == Wrapper_Canvas.SMS_SEND_SUCESS_SCREEN);
		choose(0, Wrapper_Canvas.PURCHACE_CODE_SCREEN);
	}

	@Test
	public void purchaseCodeMenuLeadsToEachScreenAndBack() throws Exception {
		toPurchaseCodeMenu();
		int[] screens = { Wrapper_Canvas.ENTER_CODE_SCREEN, Wrapper_Canvas.SMS_SEND_SCREEN, Wrapper_Canvas.HELP,
				Wrapper_Canvas.SUPPORT };
		for (int item = 0; item < screens.length; item++) {
			Connection.sentText = null;
			// choose counts from the first entry each time, so every return to the menu must put
			// the highlight back at the top.
			choose(item, screens[item]);
			if (item == 1) {
				// Entry 1 sends the purchase message again, and the left soft key on the success
				// screen returns to the menu.
				Phone.waitFor(() -> Wrapper_Canvas.main_screen == Wrapper_Canvas.SMS_SEND_SUCESS_SCREEN);
				assertTrue(Connection.sentText.startsWith("SMSBUY," + front.rnd_val));
				Phone.press(Phone.LSK);
			} else {
				Phone.press(Phone.RSK);
			}
			assertEquals(Wrapper_Canvas.PURCHACE_CODE_SCREEN, Wrapper_Canvas.main_screen);
		}
	}

	/**
	 * Opens the unlock text box, types the code and fires cmdLeft through the display as if the
	 * command were pressed, then confirms on the front.
	 */
	void enterCode(String code) throws Exception {
		Phone.press(Phone.LSK);
		Phone.waitFor(() -> Phone.current() == front.unlock);
		front.unlock.setString(code);
		Phone.display().commandAction(front.cmdLeft, front.unlock);
		Phone.waitFor(() -> Phone.current() == front);
		Phone.press(Phone.LSK);
	}

	@Test
	public void onlyTheSentCodeUnlocksTheGameForGood() throws Exception {
		toPurchaseCodeMenu();
		choose(0, Wrapper_Canvas.ENTER_CODE_SCREEN);
		// The wrong code stays a six-digit number: 999999 becomes 100000, and any other value n
		// becomes n + 1.
		enterCode("" + (front.rnd_val == 999999 ? 100000 : front.rnd_val + 1));
		assertEquals(Wrapper_Canvas.WRONG_CODE_SCREEN, Wrapper_Canvas.main_screen);
		// The left soft key on the wrong-code screen returns to code entry.
		Phone.press(Phone.LSK);
		assertEquals(Wrapper_Canvas.ENTER_CODE_SCREEN, Wrapper_Canvas.main_screen);
		enterCode("" + front.rnd_val);
		assertEquals(Wrapper_Canvas.PLAY_THE_GAME, Wrapper_Canvas.main_screen);
		// Once unlocked, a restart goes straight to the game canvas.
		Phone.restart();
		Phone.waitFor(() -> Phone.current() instanceof KnightTestCanvas);
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		// Entry 3 ends the midlet; the screen still reads MENU right after the key.
		choose(3, Wrapper_Canvas.MENU);
		Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof WrapperMidlet));
	}

	@Test
	public void keyCodesMapForStandardAndMotorolaPhones() throws Exception {
		// Each pair is a raw key code and the front's key it must map to; both -5 and -6 map to
		// the left soft key.
		int[][] standard = { { -1, Wrapper_Canvas.UP }, { -2, Wrapper_Canvas.DOWN }, { -5, Wrapper_Canvas.LSK },
				{ -6, Wrapper_Canvas.LSK }, { -7, Wrapper_Canvas.RSK }, { 42, Wrapper_Canvas.KEY_STAR },
				{ 53, Wrapper_Canvas.NUM_5 } };
		int[][] motorola = { { -21, Wrapper_Canvas.LSK }, { -22, Wrapper_Canvas.RSK }, { -1, Wrapper_Canvas.UP },
				{ -6, Wrapper_Canvas.DOWN } };
		// The thread is stopped so that only these direct keyPressed calls change the mapped key.
		Phone.exitVm();
		for (int[] key : standard) {
			front.keyPressed(key[0]);
			assertEquals(key[1], Wrapper_Canvas.keycode_rakshit_global);
		}
		// With phoneType set to "true" the second table applies, where -6 means DOWN and -21 and
		// -22 are the soft keys.
		Wrapper_Canvas.phoneType = "true";
		for (int[] key : motorola) {
			front.keyPressed(key[0]);
			assertEquals(key[1], Wrapper_Canvas.keycode_rakshit_global);
		}
	}

	/**
	 * Paints the whole front for the given buyCode into a 640x360 image and returns its pixels.
	 */
	int[] paintGetTheGame(int buyCode) {
		Image screen = Image.createImage(640, 360);
		int[] pixels = new int[640 * 360];
		front.buyCode = buyCode;
		front.paint(screen.getGraphics());
		screen.getRGB(pixels, 0, 640, 0, 0, 640, 360);
		return pixels;
	}

	@Test
	public void priceFollowsBuyCode() throws Exception {
		Phone.exitVm();
		Wrapper_Canvas.main_screen = Wrapper_Canvas.GET_THE_GAME;
		// Codes 3 and 7 draw the same screen, 5 and 9 draw different ones, and 99 draws as 9 does.
		int[] rs30 = paintGetTheGame(3);
		assertFalse(Arrays.equals(rs30, paintGetTheGame(5)));
		assertFalse(Arrays.equals(rs30, paintGetTheGame(9)));
		assertTrue(Arrays.equals(paintGetTheGame(9), paintGetTheGame(99)));
		assertTrue(Arrays.equals(rs30, paintGetTheGame(7)));
	}

	@Test
	public void textScrollsBetweenItsFirstAndLastLines() throws Exception {
		Phone.exitVm();
		// autoText draws into this static Graphics, so it is set before the direct calls.
		Wrapper_Canvas.krishna_Graphics = Image.createImage(100, 100).getGraphics();
		String terms = "You must have sufficient balance to process your order.";
		Wrapper_Canvas.scrollCounter = 99;
		// A counter of 99, past the text's end at width 100, is pulled back to a value between 0
		// and 99.
		front.autoText(terms, 100, 3, 0, 0, 1);
		int last = Wrapper_Canvas.scrollCounter;
		assertTrue(last > 0 && last < 99);
		Wrapper_Canvas.scrollCounter = -1;
		// A negative counter is raised to 0.
		front.autoText(terms, 100, 3, 0, 0, 1);
		assertEquals(0, Wrapper_Canvas.scrollCounter);
		Wrapper_Canvas.scrollCounter = 99;
		// At width 640 the text is short enough that the counter returns to 0.
		front.autoText(terms, 640, 3, 0, 0, 1);
		assertEquals(0, Wrapper_Canvas.scrollCounter);
	}
}
