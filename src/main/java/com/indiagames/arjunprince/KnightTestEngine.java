/*
 * The constructor builds one shape object per SHAPES row. init refills RunnerManager with the
 * platforms and those same objects, clears the counts, stands the hero on the first platform and
 * locks the camera on him. Each update scrolls the run, moves the hero and the camera, and pulls
 * coins while he attacks. It then counts coin hits and ends the run on any other hit or on a fall
 * below the screen. Keys jump or attack unless the screen is paused.
 */
package com.indiagames.arjunprince;

import com.garlevel.knighttestgame.customShapes.Axe;
import com.garlevel.knighttestgame.customShapes.Bat;
import com.garlevel.knighttestgame.customShapes.Coin;
import com.garlevel.knighttestgame.customShapes.CoinMagnet;
import com.garlevel.knighttestgame.customShapes.Crow;
import com.garlevel.knighttestgame.customShapes.Fire;
import com.garlevel.knighttestgame.customShapes.Goblin;
import com.garlevel.knighttestgame.customShapes.Hammer;
import com.garlevel.knighttestgame.customShapes.IndicationClass;
import com.garlevel.knighttestgame.ui.CustomCanvas;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen: a run over the level's platforms, past its shapes.
 */
public class KnightTestEngine extends CustomCanvas {

    /**
     * Any other kind, such as the arrows 97 to 101, builds an IndicationClass; LOG builds a
     * Hammer.
     */
    public static final int COIN = 0, BAT = 1, CROW = 2, AXE = 3, LOG = 4,
            FIRE = 5, GOBLIN = 6;

    /*
     * The level's platforms {x, top, width}, with gaps between them
     */
    static final int[][] PLATFORMS = { { 0, 300, 1400 }, { 1560, 260, 1000 },
            { 2720, 300, 1200 }, { 4080, 320, 1200 }, { 5440, 300, 1500 } };

    /*
     * The level's shapes {kind, x, y, additional y}; the kinds 97 to 101 are
     * the way arrows
     */
    static final int[][] SHAPES = { { 99, 300, 200, 0 }, { COIN, 500, 300, -40 },
            { COIN, 540, 300, -40 }, { COIN, 580, 300, -40 },
            { BAT, 1000, 260, 0 }, { 97, 1200, 200, 0 },
            { COIN, 1800, 260, -40 }, { COIN, 1840, 260, -40 },
            { FIRE, 2100, 260, -40 }, { 98, 2400, 160, 0 },
            { COIN, 2900, 300, -40 }, { COIN, 2940, 300, -40 },
            { CROW, 3000, 60, 0 }, { AXE, 3500, 60, 0 }, { 100, 3700, 200, 0 },
            { LOG, 4400, 190, 0 }, { COIN, 4700, 320, -40 },
            { GOBLIN, 4900, 290, 0 }, { 101, 5100, 220, 0 },
            { COIN, 5600, 300, -40 }, { COIN, 5640, 300, -40 },
            { COIN, 5680, 300, -40 } };

    /**
     * Static: a new engine replaces the hero, and init clears score and collectedCoin.
     */
    public static Hero hero;
    public static int score;
    public static int collectedCoin;

    /**
     * Set by hideNotify and cleared only by init; while it is set, update and keyPRESSED return at
     * once.
     */
    boolean paused;

    /**
     * Reused by every init: addShape resets each shape and makes it collidable again, so coins
     * switched off in one run come back.
     */
    private CustomShape[] shapes = new CustomShape[SHAPES.length];

    public KnightTestEngine() {
        super(Constant.SMALLFONT, null, "Pause", null);
        hero = new Hero();
        for (int i = 0; i < SHAPES.length; i++) {
            switch (SHAPES[i][0]) {
            case COIN:
                shapes[i] = new Coin();
                break;
            case BAT:
                shapes[i] = new Bat();
                break;
            case CROW:
                shapes[i] = new Crow();
                break;
            case AXE:
                shapes[i] = new Axe();
                break;
            case LOG:
                shapes[i] = new Hammer();
                break;
            case FIRE:
                shapes[i] = new Fire();
                break;
            case GOBLIN:
                shapes[i] = new Goblin();
                break;
            default:
                shapes[i] = new IndicationClass();
            }
            // The id is the row's kind, so arrows keep 97 to 101.
            shapes[i].setId(SHAPES[i][0]);
        }
    }

    /*
     * A new run
     */
    public void init() {
        super.init();
        RunnerManager manager = RunnerManager.getManager();
        // addPlatform and addShape append, so without this reset a second init would double the
        // level; it also puts the camera x back to 0.
        manager.reset();
        for (int i = 0; i < PLATFORMS.length; i++) {
            manager.addPlatform(PLATFORMS[i][0], PLATFORMS[i][1], PLATFORMS[i][2]);
        }
        for (int i = 0; i < SHAPES.length; i++) {
            manager.addShape(shapes[i], SHAPES[i][1], SHAPES[i][2], SHAPES[i][3]);
        }
        CoinMagnet.reset();
        score = 0;
        collectedCoin = 0;
        paused = false;
        // Must follow the platforms. It looks for a platform under the foot x 115 at camera x 0,
        // which is the first one (top 300), so heroY becomes 250.
        hero.reset();
        // After the hero reset, camY starts at 300 - 300 = 0.
        Constant.camera.lock(hero);
    }

    public void update() {
        if (paused) {
            return;
        }
        RunnerManager manager = RunnerManager.getManager();
        manager.scroll(Constant.CHANGE_MIN_GAME_SPEED);
        // The hero moves before the camera, so the camera aims at the platform he has just landed
        // on.
        hero.update();
        Constant.camera.update();
        int camY = Constant.camera.getCamY();
        if (Hero.getHeroState() == Hero.ATTACK) {
            // Only during the 8 ticks after an attack.
            pullCoins(camY);
        }
        manager.update();
        CoinMagnet.updateAll(hero.getCollisionX(), hero.getCollisionY() - camY,
                hero.getHeroWidth(), hero.getHeroHeight());
        // The hero's y is a world y: with camY 0 and a 360-pixel screen, heroY 361 ends the run.
        boolean over = hero.getHeroY() - camY > Constant.SCREEN_HEIGHT;
        Vector hits = manager.checkCollision(hero.getCollisionX(),
                hero.getCollisionY(), hero.getHeroWidth(), hero.getHeroHeight());
        for (int i = 0; i < hits.size(); i++) {
            CustomShape shape = ((AddedShape) hits.elementAt(i)).getShape();
            // A coin scores 100 and stops being collidable, so it counts once, though it stays in
            // the run.
            if (shape instanceof Coin) {
                score += 100;
                collectedCoin++;
                shape.setIsCollidable(false);
            } else {
                // Any other shape reported as hit ends the run.
                over = true;
            }
        }
        if (over) {
            // Reached at most once per tick, after all hits are counted.
            KnightTestCanvas.getInstance().setGameState(
                    KnightTestCanvas.STATE_HIGH_SCORE);
        }
    }

    /*
     * The coin magnet: the coins on the screen leave the run and fly to the
     * hero
     */
    private void pullCoins(int camY) {
        // A copy, so shapes can be removed during the loop.
        AddedShape[] added = RunnerManager.getManager().getAddedShapes();
        for (int i = 0; i < added.length; i++) {
            // The same screen point as in RunnerManager.paint. Example: a coin at x 500, y 300,
            // additional y -40, with camera x 400 and camY 0, sits at (100, 260).
            int x = added[i].getX() + added[i].getAdditionalX();
            int y = added[i].getY() + added[i].getAdditionalY() - camY;
            if (added[i].getShape() instanceof Coin
                    && added[i].getShape().isCollidable()
                    && Util.isInRect(0, 0, Constant.SCREEN_WIDTH,
                            Constant.SCREEN_HEIGHT, x, y)) {
                // The coin leaves the run and CoinMagnet takes it over at that screen point.
                RunnerManager.getManager().removeAddedShape(added[i]);
                CoinMagnet.generate(x, y);
            }
        }
    }

    protected void PAINT(Graphics g) {
        g.setColor(0x9fd8ff);
        g.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT);
        int camY = Constant.camera.getCamY();
        RunnerManager.getManager().paint(g, camY);
        // Drawn in order: platforms and shapes, the hero, flying coins, then the text on top.
        hero.PAINT(g, camY);
        CoinMagnet.paintAll(g);
        gfont.drawString(g, "Score " + score + "   Coins " + collectedCoin,
                Constant.LSK_X, 0, Graphics.TOP | Graphics.LEFT);
        if (paused) {
            gfont.drawString(g, "Paused", Constant.SCREEN_WIDTH >> 1,
                    Constant.SCREEN_HEIGHT >> 1, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void keyPRESSED(int gameKey) {
        if (paused) {
            return;
        }
        // In portrait mode, RIGHT is the jump key.
        if (Util.isUpPressed(gameKey)) {
            hero.jump();
        } else if (gameKey == Canvas.FIRE) {
            // Each FIRE press restarts the attack's ticks.
            hero.attack();
        }
    }

    public void hideNotify() {
        // Nothing here unpauses; only init clears the flag.
        paused = true;
    }
}
