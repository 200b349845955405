/*
 * Base for game screens that share soft-key handling: subclasses draw through PAINT and take keys
 * through keyPRESSED, while this class draws the left and right soft-key labels and turns soft-key
 * presses and taps into listenSoftKeys(0) for left or listenSoftKeys(1) for right on the attached
 * GameEventListener. Soft-key positions live in static Constant fields, so init must run before
 * paintSoftKey for the positions to match this screen's labels. Width and height come from the
 * KnightTestCanvas singleton.
 */
package com.garlevel.knighttestgame.ui;

import com.garlevel.gtantra.GFont;
import com.garlevel.knighttestgame.adapter.GameEventListener;
import com.garlevel.util.Util;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class CustomCanvas   {

    protected abstract void PAINT(Graphics g);

    protected abstract void keyPRESSED(int gameKey);

    public GFont gfont;
    public String lsk;

    /**
     * Sets the small font to color 1 before the subclass paints, then paints the soft keys last so
     * they sit above the screen content; paintSoftKey switches the font to color 0.
     */
    public final void paintUi(Graphics g) {
        Constant.SMALLFONT.setColor(1);
        PAINT(g);
        paintSoftKey(g);

    }

    public String title;

    public GameEventListener listener;

    public String rsk;

    public void unload() {

    }

    /**
     * lsk or rsk may be null, which hides that soft key from drawing, key handling and tap
     * handling.
     */
    public CustomCanvas(GFont gfont, String lsk, String rsk, String title) {
        this.gfont = gfont;
        this.lsk = lsk;

        this.title = title;
        this.rsk = rsk;
    }

    public void init() {
        Constant.LSK_X = 1;

        // Right-aligns the right label, e.g. a screen width of 240 and a label 30 pixels wide give
        // x 210; with no right label RSK_X keeps its earlier value.
        if (rsk != null) {
            Constant.RSK_X = Constant.SCREEN_WIDTH
                    - Constant.SMALLFONT.getStringWidth(rsk);
        }
        // Labels are drawn top-left anchored, so this y sits one font height plus HERO_POS above
        // the bottom edge.
        Constant.SOFT_KEY_Y = Constant.SCREEN_HEIGHT
                - (Constant.SMALLFONT.getFontHeight() + Constant.HERO_POS);
    }

    public static int rskWidth;
    public static int rskHeight;

    public void paintSoftKey(Graphics g) {
        Constant.SMALLFONT.setColor(0);

        if (lsk != null) {
            Constant.SMALLFONT.drawString(g, lsk, Constant.LSK_X, Constant.SOFT_KEY_Y, Graphics.TOP | Graphics.LEFT);
        }

        // A right label equal to "Pause", in any case, is shown as the pause image anchored at the
        // bottom-right corner; any other non-null label is drawn as text at RSK_X.
        if ((rsk != null && !Util.equalsIgnoreCase(rsk, "Pause")) || rsk == null || Util.equalsIgnoreCase(rsk, "Pause")) {
            if (rsk != null && Util.equalsIgnoreCase(rsk, "Pause")) {
                g.drawImage(Constant.IMAGE_PAUSE_BUTTON, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, Graphics.RIGHT | Graphics.BOTTOM);
            } else if (rsk != null) {
                Constant.SMALLFONT.drawString(g, rsk, Constant.RSK_X, Constant.SOFT_KEY_Y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    /**
     * Returns a y coordinate, the screen height less the font height and 2.
     */
    public int getSoftKeyHeight() {
        return Constant.SCREEN_HEIGHT - (Constant.SMALLFONT.getFontHeight() + 2);
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void keyRelease(int keyCode, int gameKey) {
    }

    public int gameState;

    /**
     * Soft-key codes go to the listener first, 0 for left and 1 for right; keyPRESSED still gets
     * the game key in every case, and with no listener only keyPRESSED runs.
     */
    public void callKeyPress(int keyCode, int gameKey) {
        if (null != listener) {
            if (lsk != null && Util.isLeftSoftkeyPressed(keyCode)) {
                listener.listenSoftKeys(0);
            } else if (rsk != null && Util.isRightSoftkeyPressed(keyCode)) {
                listener.listenSoftKeys(1);
            }
        }
        keyPRESSED(gameKey);

    }

    public int getWidth() {
        return KnightTestCanvas.getInstance().getWidth();
    }

    public int getHeight() {
        return KnightTestCanvas.getInstance().getHeight();
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(GameEventListener listener) {
        this.listener = listener;
    }

    /**
     * Both hit areas are the size of the pause image, at the bottom-left starting from LSK_X and
     * at the bottom-right corner; a hit notifies the listener and returns true, otherwise false is
     * returned, including when no listener is set.
     */
    public boolean handlePointerPressed(int x, int y) {
        if (lsk != null
                && Util.isInRect(
                        Constant.LSK_X,
                        Constant.SCREEN_HEIGHT - Constant.IMAGE_PAUSE_BUTTON.getHeight(),
                        Constant.IMAGE_PAUSE_BUTTON.getWidth(), Constant.IMAGE_PAUSE_BUTTON.getHeight(), x, y)
                && listener != null) {
            listener.listenSoftKeys(0);
            return true;
        } else if (rsk != null
                && Util.isInRect(
                        Constant.SCREEN_WIDTH - Constant.IMAGE_PAUSE_BUTTON.getWidth(),
                        Constant.SCREEN_HEIGHT - Constant.IMAGE_PAUSE_BUTTON.getHeight(),
                        Constant.IMAGE_PAUSE_BUTTON.getWidth(), Constant.IMAGE_PAUSE_BUTTON.getHeight(), x, y) && listener != null) {
            listener.listenSoftKeys(1);
            return true;
        }

        return false;
    }
    public void callPointerDragged( int x,int y) {
        
    }
    public void handlePointerDragged( int x,int y) {
        
    }

 
    public void update() {
        switch (gameState) {
           
        }
    }
 
     

    public void hideNotify() {
    }

  
}
