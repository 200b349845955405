package com.indiagames.arjunprince;

import com.garlevel.knighttestgame.adapter.GameEventListener;
import com.garlevel.knighttestgame.ui.CustomCanvas;
import com.garlevel.knighttestgame.ui.HighScore;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import javay.microedition.lcdui.Chensj;

/**
 * The game's canvas: it holds the screens, shows the current one and runs it
 * while it is shown.
 */
public class KnightTestCanvas extends Chensj implements Runnable,
        GameEventListener {

    public static final int STATE_START = 6;
    public static final int STATE_GAME = 7;
    public static final int STATE_HIGH_SCORE = 8;

    private static KnightTestCanvas instance;

    private CustomCanvas startScreen;
    private KnightTestEngine engine;
    private HighScore highScore;

    private int gameState;
    private CustomCanvas screen;

    private Thread thread;

    public KnightTestCanvas() {
        instance = this;
        setFullScreenMode(true);
        try {
            Constant.load(getWidth(), getHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
        startScreen = new StartScreen();
        engine = new KnightTestEngine();
        highScore = new HighScore(this, Constant.SMALLFONT,
                Constant.SMALLFONT, Constant.IMAGE_PAUSE_BUTTON);
        setGameState(STATE_START);
    }

    public static KnightTestCanvas getInstance() {
        return instance;
    }

    public void setGameState(int state) {
        if (screen != null) {
            screen.unload();
        }
        gameState = state;
        screen = null;
        if (state == STATE_START) {
            screen = startScreen;
        } else if (state == STATE_GAME) {
            screen = engine;
        }
        if (screen != null) {
            screen.setListener(this);
            screen.init();
        } else {
            highScore.start(KnightTestEngine.score);
        }
    }

    public void listenSoftKeys(int key) {
        if (gameState == STATE_START) {
            if (key == 0) {
                setGameState(STATE_GAME);
            } else {
                ArjunBaliMidlet.getInstance().destroyApp(true);
            }
        } else if (gameState == STATE_GAME) {
            engine.paused = !engine.paused;
        }
    }

    public void run() {
        while (thread == Thread.currentThread()) {
            if (screen != null) {
                screen.update();
            }
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected void showNotify() {
        thread = new Thread(this);
        thread.start();
    }

    protected void hideNotify() {
        thread = null;
        if (screen != null) {
            screen.hideNotify();
        }
    }

    protected void PAINT(Graphics g) {
        if (screen != null) {
            screen.paintUi(g);
        } else {
            highScore.PAINT(g);
        }
    }

    protected void keyPRESSED(int keyCode) {
        if (screen != null) {
            screen.callKeyPress(keyCode, getGameAction(keyCode));
        } else {
            highScore.keyPRESSED(keyCode, getGameAction(keyCode));
        }
    }

    protected void keyRELEASED(int keyCode) {
        if (screen != null) {
            screen.keyRelease(keyCode, getGameAction(keyCode));
        }
    }

    protected void pointerPressed(int x, int y) {
        if (screen != null) {
            screen.handlePointerPressed(x, y);
        } else {
            highScore.pointerPressed(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (screen != null) {
            screen.pointerDragged(x, y);
        } else {
            highScore.pointerDragged(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen != null) {
            screen.pointerReleased(x, y);
        } else {
            highScore.pointerReleased(x, y);
        }
    }
}
