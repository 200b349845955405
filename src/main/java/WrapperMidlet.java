import com.indiagames.arjunprince.ArjunBaliMidlet;

/**
 * The suite's MIDlet: it shows the try-and-buy front, which starts the developer's game.
 */
public class WrapperMidlet extends ArjunBaliMidlet
{
	public String Device_Name = System.getProperty("microedition.platform");

	Wrapper_Canvas wrapper_canvas;

	public void startApp()
	{
		if(wrapper_canvas == null)
		{
			wrapper_canvas = new Wrapper_Canvas(this);
		}
	}

	public void loadDeveloperMidlet()
	{
		super.startApp();
	}

	// the phone's IMEI, null where the phone has none
	public String IMEI_number()
	{
		return System.getProperty("com.nokia.IMEI");
	}
}
