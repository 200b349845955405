package javay.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The Canvas that both canvases extend: paint and the key events reach PAINT, keyPRESSED and keyRELEASED.
 */
public abstract class Chensj extends Canvas
{
	protected abstract void PAINT(Graphics g);

	protected abstract void keyPRESSED(int keyCode);

	protected abstract void keyRELEASED(int keyCode);

	protected void paint(Graphics g)
	{
		PAINT(g);
	}

	protected void keyPressed(int keyCode)
	{
		keyPRESSED(keyCode);
	}

	protected void keyReleased(int keyCode)
	{
		keyRELEASED(keyCode);
	}
}
