import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The front's text: fontType 0 is the small system font, 1 the larger one.
 */
public class Wrapper_Font
{
	static Font getFont(int fontType)
	{
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, fontType == 0 ? Font.SIZE_SMALL : Font.SIZE_MEDIUM);
	}

	// align 2 centres the text across the width w, any other value is a Graphics anchor at (x, y)
	public static void drawString(Graphics g, String s, int x, int y, int align, int w, int h, int fontType)
	{
		g.setColor(0x000000);
		g.setFont(getFont(fontType));
		if(align == 2)
		{
			g.drawString(s, w >> 1, y, Graphics.HCENTER | Graphics.BASELINE);
		}
		else
		{
			g.drawString(s, x, y, align);
		}
	}

	public static void drawString_white(Graphics g, String s, int x, int y, int w, int h, int fontType)
	{
		g.setColor(0xffffff);
		g.setFont(getFont(fontType));
		g.drawString(s, x, y, Graphics.LEFT | Graphics.BASELINE);
	}

	public static void drawString_black(Graphics g, String s, int x, int y, int w, int h, int fontType)
	{
		g.setColor(0x000000);
		g.setFont(getFont(fontType));
		g.drawString(s, x, y, Graphics.LEFT | Graphics.TOP);
	}

	public static int width_String_black(String s)
	{
		return getFont(0).stringWidth(s);
	}
}
