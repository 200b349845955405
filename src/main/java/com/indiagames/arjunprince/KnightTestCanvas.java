/*
 * Acts as the game's single screen host: it owns a start screen, the game engine and a high-score
 * view, and forwards paint, key and pointer events to whichever screen is current, or to the
 * high-score view when no screen is set. setGameState switches screens by unloading the old one,
 * then setting the listener on the new one and running its init, and only then publishing it in
 * the volatile screen field, so the loop thread never sees a half-built screen. A thread started
 * on each showNotify updates and repaints the current screen about every 50 ms until hideNotify
 * clears it. Screens report soft keys back through listenSoftKeys.
 */
package com.indiagames.arjunprince;

import com.garlevel.knighttestgame.adapter.GameEventListener;
import com.garlevel.knighttestgame.ui.CustomCanvas;
import com.garlevel.knighttestgame.ui.HighScore;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: it holds the screens, shows the current one and runs it
 * while it is shown.
 */
public class KnightTestCanvas extends Canvas implements Runnable,
        GameEventListener {

    /**
     * Any state other than START or GAME leaves no screen set, so the high-score view gets
     * painting, keys and pointer events.
     */
    public static final int STATE_START = 6;
    public static final int STATE_GAME = 7;
    public static final int STATE_HIGH_SCORE = 8;

    /**
     * Set by the constructor, so this returns the last canvas built, or null before any is built.
     */
    private static KnightTestCanvas instance;

    private CustomCanvas startScreen;
    private KnightTestEngine engine;
    private HighScore highScore;

    private int gameState;
    /**
     * Written by setGameState on the event thread and read by the loop thread; each reader copies
     * it once into a local so a switch cannot land between the null check and the call.
     */
    private volatile CustomCanvas screen;

    /**
     * A loop keeps running only while this field holds its own thread, so replacing or clearing
     * the field ends the old loop at its next check.
     */
    private Thread thread;

    public KnightTestCanvas() {
        instance = this;
        // Full-screen mode is set first so that the width and height handed to Constant.load are
        // those of the whole screen.
        setFullScreenMode(true);
        try {
            Constant.load(getWidth(), getHeight());
        } catch (IOException e) {
            // A failed load is only printed; construction carries on to build the screens.
            e.printStackTrace();
        }
        startScreen = new StartScreen();
        engine = new KnightTestEngine();
        highScore = new HighScore(this, Constant.SMALLFONT,
                Constant.SMALLFONT, Constant.IMAGE_PAUSE_BUTTON);
        // The screen field is still null here, so nothing is unloaded.
        setGameState(STATE_START);
    }

    public static KnightTestCanvas getInstance() {
        return instance;
    }

    public void setGameState(int state) {
        if (screen != null) {
            screen.unload();
        }
        // Stays null for STATE_HIGH_SCORE or any other value.
        CustomCanvas next = null;
        if (state == STATE_START) {
            next = startScreen;
        } else if (state == STATE_GAME) {
            next = engine;
        }
        if (next != null) {
            next.setListener(this);
            // Init runs before the screen field is assigned, which keeps the loop from updating a
            // screen whose run is not yet set up.
            next.init();
        }
        gameState = state;
        screen = next;
        if (next == null) {
            // The high-score view starts from the engine's static score of the run that just
            // ended.
            highScore.start(KnightTestEngine.score);
        }
    }

    /**
     * On the start screen key 0 starts the game and any other key exits the midlet; in the game
     * any soft key toggles pause; in any other state the key is ignored.
     */
    public void listenSoftKeys(int key) {
        if (gameState == STATE_START) {
            if (key == 0) {
                setGameState(STATE_GAME);
            } else {
                ArjunBaliMidlet.getInstance().destroyApp(true);
            }
        } else if (gameState == STATE_GAME) {
            engine.paused = !engine.paused;
            // An explicit repaint is needed because the loop stops repainting the engine while it
            // is paused.
            repaint();
        }
    }

    public void run() {
        while (thread == Thread.currentThread()) {
            CustomCanvas current = screen;
            if (current != null) {
                current.update();
            }
            // The update still runs while paused, but a paused engine is not repainted; every
            // other screen, including the high-score view, is repainted each tick.
            if (current != engine || !engine.paused) {
                repaint();
                // serviceRepaints blocks until the pending paint is done, so a tick takes the
                // update and paint time plus the 50 ms sleep.
                serviceRepaints();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void showNotify() {
        // A loop left over from an earlier show ends, because the field no longer holds its
        // thread.
        thread = new Thread(this);
        thread.start();
    }

    protected void hideNotify() {
        // Clearing the field ends the loop before the current screen is told it is hidden.
        thread = null;
        CustomCanvas current = screen;
        if (current != null) {
            current.hideNotify();
        }
    }

    protected void paint(Graphics g) {
        CustomCanvas current = screen;
        if (current != null) {
            current.paintUi(g);
        } else {
            highScore.PAINT(g);
        }
    }

    protected void keyPressed(int keyCode) {
        CustomCanvas current = screen;
        if (current != null) {
            current.callKeyPress(keyCode, getGameAction(keyCode));
        } else {
            highScore.keyPRESSED(keyCode, getGameAction(keyCode));
        }
    }

    protected void keyReleased(int keyCode) {
        CustomCanvas current = screen;
        if (current != null) {
            // Key releases go only to a screen; the high-score view receives none.
            current.keyRelease(keyCode, getGameAction(keyCode));
        }
    }

    protected void pointerPressed(int x, int y) {
        CustomCanvas current = screen;
        if (current != null) {
            current.handlePointerPressed(x, y);
        } else {
            highScore.pointerPressed(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        CustomCanvas current = screen;
        if (current != null) {
            current.pointerDragged(x, y);
        } else {
            highScore.pointerDragged(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        CustomCanvas current = screen;
        if (current != null) {
            current.pointerReleased(x, y);
        } else {
            highScore.pointerReleased(x, y);
        }
    }
}
