import java.util.TimerTask;

/**
 * Sends the purchase SMS off the canvas thread.
 */
public class WrapperCanvasClosure extends TimerTask
{
	Wrapper_Canvas canvas;

	public WrapperCanvasClosure(Wrapper_Canvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		canvas.SMSConnection(Wrapper_Canvas.BUY);
	}
}
