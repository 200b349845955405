/*
 * Shows word-wrapped text in a fixed area and lets keys, taps and drags scroll it when it does not
 * fit. The constructor and setHeight decide whether scrolling is needed and reserve room for two
 * arrows; PAINT draws the arrows, clips to the text area and shifts the page by scrolledY, which
 * stays between -maxScrolledY and 0. PAINT also records the draw position that pointerPressed and
 * pointerDragged use for hit tests, so pointer input only lines up after a paint.
 */
package com.garlevel.knighttestgame.ui;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.util.Util;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ScrollableBox {
	public String[] text;
	private GFont font;
	private boolean isScrollable;
	private int anchor;
	private int startY;
	/**
	 * Page offset; 0 shows the top line and -maxScrolledY the last.
	 */
	private int scrolledY;
	private int width;
	private int height;
	private Image downArrow;
	private final static int ARROW_PADDING = 2;
	/**
	 * Full requested height, arrows included; height holds only the text area.
	 */
	private int origionalHeight;
	private int maxScrolledY;
	private int lastY;
	private int paintX;
	private int paintY;
	private int actualHeight;

	public ScrollableBox(String s, GFont font, int w, int h, Image downArrow,
			int anchor) {
		this.font = font;
		text = new LineEnumeration(font, s, w).wrapText(s, w);
		origionalHeight = h;
		// Content height is lines times font height, e.g. 12 lines of 10 pixels give 120.
		actualHeight = text.length * font.getFontHeight();
		this.anchor = anchor;
		// With h 100 and an arrow 8 high, startY becomes 10 and the text area 100 - (16 + 4) = 80,
		// so maxScrolledY is 120 - 80 = 40.
		if (h < actualHeight) {
			isScrollable = true;
			startY = downArrow.getHeight() + ARROW_PADDING;
			h -= ((downArrow.getHeight() << 1) + (ARROW_PADDING << 1));
		}
		width = w;
		height = h;
		this.downArrow = downArrow;
		maxScrolledY = actualHeight - height;
		// Reduces the anchor to one horizontal flag, dropping vertical bits; if several are set,
		// HCENTER wins over RIGHT and RIGHT over LEFT.
		if (isScrollable) {
			if ((anchor & Graphics.LEFT) != 0) {
				anchor = Graphics.LEFT;
			}
			if ((anchor & Graphics.RIGHT) != 0) {
				anchor = Graphics.RIGHT;
			}
			if ((anchor & Graphics.HCENTER) != 0) {
				anchor = Graphics.HCENTER;
			}
			this.anchor = anchor;
		}
	}

	/**
	 * Recomputes the layout as the constructor does but also clears scrolling when the text fits;
	 * scrolledY is left unchanged.
	 */
	public void setHeight(int h) {
		origionalHeight = h;
		if (h < actualHeight) {
			isScrollable = true;
			startY = downArrow.getHeight() + ARROW_PADDING;
			h -= ((downArrow.getHeight() << 1) + (ARROW_PADDING << 1));
		} else {
			isScrollable = false;
			startY = 0;
		}
		this.height = h;
		maxScrolledY = actualHeight - height;

	}

	public void PAINT(Graphics g, int x, int y) {
		paintX = x;
		paintY = y;
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		if (isScrollable) {
			if (scrolledY < 0) {
				// The down arrow rotated 180 degrees serves as the up arrow, shown only when
				// scrolled away from the top.
				g.drawRegion(downArrow, 0, 0, downArrow.getWidth(),
						downArrow.getHeight(), Sprite.TRANS_ROT180,
						x + ((width - downArrow.getWidth()) >> 1), y, 0);
			}
			// The down arrow sits at the bottom of the full area and shows until the last line is
			// reached.
			if (scrolledY > -maxScrolledY) {
				g.drawImage(downArrow, x + ((width - downArrow.getWidth()) >> 1),
						y + origionalHeight - downArrow.getHeight(), 0);
			}

		}
		// Clipping to the text area hides lines shifted outside it, and the translate is undone
		// and the old clip restored so later drawing is unaffected.
		g.setClip(x, y + startY, width, height);
		g.translate(0, scrolledY);
		font.drawPage(g, text, x, y + startY, width, height, anchor);
		g.translate(0, -scrolledY);
		g.setClip(cx, cy, cw, ch);

	}

	public boolean isIsScrollable() {
		return isScrollable;
	}

	public int getWidth() {
		return width;
	}

	public int getActualHeight() {
		return actualHeight;
	}

	public int getOrigionalHeight() {
		return origionalHeight;
	}

	public void keyPRESSED(int key) {
		if (!isScrollable) {
			return;
		}
		if (Util.isUpPressed(key) && scrolledY < 0) {
			// Each key step moves by the height of 'a', clamped so the offset never passes 0 or
			// -maxScrolledY.
			scrolledY = Math.min(0, scrolledY + font.getCharHeight('a'));
		} else if (Util.isDownPressed(key) && scrolledY > -maxScrolledY) {
			scrolledY = Math.max(-maxScrolledY, scrolledY - font.getCharHeight('a'));
		}
	}

	public void pointerPressed(int x, int y) {
		if (!isScrollable) {
			return;
		}
		lastY = y;
		// Taps on the top or bottom arrow strip act as key presses; in portrait mode Canvas.RIGHT
		// and Canvas.LEFT are passed instead of UP and DOWN.
		if (!Util.isPortraitMode) {
			if (Util.isInRect(paintX, paintY, width, downArrow.getHeight(), x, y)) {
				keyPRESSED(Canvas.UP);
			}
			if (Util.isInRect(paintX, paintY + origionalHeight - downArrow.getHeight(), width,
					downArrow.getHeight(), x, y)) {
				keyPRESSED(Canvas.DOWN);
			}
		} else {
			if (Util.isInRect(paintX, paintY, width, downArrow.getHeight(), x, y)) {
				keyPRESSED(Canvas.RIGHT);
			}
			if (Util.isInRect(paintX, paintY + origionalHeight - downArrow.getHeight(), width,
					downArrow.getHeight(), x, y)) {
				keyPRESSED(Canvas.LEFT);
			}

		}
	}

	public void pointerDragged(int x, int y) {
		if (!isScrollable) {
			return;
		}

		// lastY must be set by pointerPressed first; it is updated on every drag even outside the
		// box, so only movement inside the box scrolls.
		int diff = y - lastY;
		lastY = y;

		if (Util.isInRect(paintX, paintY, width, origionalHeight, x, y)) {
			// Dragging down raises scrolledY toward 0, moving the text down, and the result is
			// clamped to the valid range.
			scrolledY += diff;
			if (scrolledY < -maxScrolledY) {
				scrolledY = -maxScrolledY;
			} else if (scrolledY > 0) {
				scrolledY = 0;
			}
		}
	}
}
