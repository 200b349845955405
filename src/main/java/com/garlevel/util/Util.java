package com.garlevel.util;

import com.garlevel.knighttestgame.customShapes.CoinMagnet;

import javax.microedition.lcdui.Canvas;

public class Util {

    /**
     * Set from the canvas: its height is greater than its width.
     */
    public static boolean isPortraitMode;

    /*
     * The phone's soft keys, as Wrapper_Canvas maps them: -6/-7, and -21/-22.
     */
    public static boolean isLeftSoftkeyPressed(int keyCode) {
        return keyCode == -6 || keyCode == -21;
    }

    public static boolean isRightSoftkeyPressed(int keyCode) {
        return keyCode == -7 || keyCode == -22;
    }

    /*
     * Game actions; held in portrait mode, up is RIGHT and down is LEFT.
     */
    public static boolean isUpPressed(int key) {
        return key == (isPortraitMode ? Canvas.RIGHT : Canvas.UP);
    }

    public static boolean isDownPressed(int key) {
        return key == (isPortraitMode ? Canvas.LEFT : Canvas.DOWN);
    }

    public static boolean isInRect(int xPos, int yPos, int width, int height,
            int x, int y) {
        return CoinMagnet.isInRect(xPos, yPos, width, height, x, y);
    }

    public static boolean isRectCollision(int x1, int y1, int w1, int h1,
            int x2, int y2, int w2, int h2) {
        return com.garlevel.runner.util.Util.isRectCollision(x1, y1, w1, h1,
                x2, y2, w2, h2);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a.equalsIgnoreCase(b);
    }
}
