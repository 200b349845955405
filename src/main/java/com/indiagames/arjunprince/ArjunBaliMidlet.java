/*
 * The constructor records itself for getInstance. startApp creates the canvas only on the first
 * call and shows it on every call, so a resume shows the same canvas.
 */
package com.indiagames.arjunprince;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's own MIDlet.
 */
public class ArjunBaliMidlet extends MIDlet {

    private static ArjunBaliMidlet instance;

    private KnightTestCanvas canvas;

    public ArjunBaliMidlet() {
        instance = this;
    }

    public static ArjunBaliMidlet getInstance() {
        return instance;
    }

    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    public void startApp() {
        if (canvas == null) {
            canvas = new KnightTestCanvas();
        }
        getDisplay().setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Ends the MIDlet whatever the value of unconditional.
        notifyDestroyed();
    }
}
