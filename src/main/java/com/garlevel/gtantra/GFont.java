/*
 * A system font paired with a colour that defaults to 0, black, until setColor. drawString sets
 * both the colour and the font on the Graphics before every draw, so settings left by other
 * drawing never carry over. drawPage builds on drawString, stacking lines one font height apart.
 */
package com.garlevel.gtantra;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A system font with its own colour.
 */
public class GFont {

    private Font font;
    private int color;

    public GFont(Font font) {
        this.font = font;
    }

    public void setColor(int rgb) {
        color = rgb;
    }

    public int getStringWidth(String s) {
        return font.stringWidth(s);
    }

    public int getFontHeight() {
        return font.getHeight();
    }

    /**
     * The char is ignored: every character reports the font's full line height.
     */
    public int getCharHeight(char c) {
        return font.getHeight();
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setColor(color);
        g.setFont(font);
        g.drawString(s, x, y, anchor);
    }

    /*
     * Draws the lines one under the other, each aligned LEFT, HCENTER or RIGHT
     * inside the width w.
     */
    public void drawPage(Graphics g, String[] lines, int x, int y, int w, int h,
            int anchor) {
        // Only the horizontal bits count. For HCENTER with x 10 and w 200, every line is centred
        // on x 110. If neither HCENTER nor RIGHT is set alone (also when both are), the lines go
        // LEFT at x.
        int align = anchor & (Graphics.HCENTER | Graphics.RIGHT);
        if (align == Graphics.HCENTER) {
            x += w >> 1;
        } else if (align == Graphics.RIGHT) {
            x += w;
        } else {
            align = Graphics.LEFT;
        }
        for (int i = 0; i < lines.length; i++) {
            // The vertical part of the anchor is always TOP, so line i's top sits at y + i * font
            // height.
            drawString(g, lines[i], x, y + i * getFontHeight(), align | Graphics.TOP);
        }
    }
}
