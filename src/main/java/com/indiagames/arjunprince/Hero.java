package com.indiagames.arjunprince;

import com.garlevel.camera.CameraLockable;
import com.garlevel.runner.RunnerManager;

import javax.microedition.lcdui.Graphics;

/**
 * The knight: he runs at a fixed screen x, his y is a world y. He falls onto
 * the platforms, jumps and swings his sword.
 */
public class Hero implements CameraLockable {

    public static final int RUN = 0;
    public static final int ATTACK = 9;

    private static final int HERO_X = 100;
    private static final int HERO_WIDTH = 30;
    private static final int ATTACK_TICKS = 8;

    /*
     * The sword's reach {dx, dy, width, height} from the hero's x and y
     */
    public static int[] batCollision = { 0, 0, HERO_WIDTH + 60,
            Constant.HERO_HEIGHT };

    private static int heroState;

    /*
     * The top of the platform under the hero
     */
    public int currentPlatFormY;

    private int heroY;
    /*
     * Pixels a tick, rising below 0
     */
    private int speedY;
    private int jumpTopY;
    private int attackTicks;

    public static int getHeroState() {
        return heroState;
    }

    /*
     * Stands the hero on the platform under him
     */
    public void reset() {
        heroState = RUN;
        attackTicks = 0;
        speedY = 0;
        currentPlatFormY = RunnerManager.getManager().getPlatformAt(
                getFootX(), Integer.MAX_VALUE)[1];
        heroY = currentPlatFormY - Constant.HERO_HEIGHT;
    }

    public void jump() {
        if (speedY == 0) {
            jumpTopY = heroY - Constant.MAX_HEIGHT;
            speedY = -Constant.FALL_DOWN_SPEED;
        }
    }

    public void attack() {
        heroState = ATTACK;
        attackTicks = ATTACK_TICKS;
    }

    public void update() {
        if (attackTicks > 0 && --attackTicks == 0) {
            heroState = RUN;
        }
        if (speedY < 0) {
            heroY = Math.max(heroY + speedY, jumpTopY);
            if (heroY == jumpTopY) {
                speedY = Constant.FALL_DOWN_SPEED;
            }
            return;
        }
        heroY += speedY;
        int[] platform = RunnerManager.getManager().getPlatformAt(getFootX(),
                heroY + Constant.HERO_HEIGHT);
        if (platform != null) {
            currentPlatFormY = platform[1];
            heroY = currentPlatFormY - Constant.HERO_HEIGHT;
            speedY = 0;
        } else {
            speedY = Constant.FALL_DOWN_SPEED;
        }
    }

    public void PAINT(Graphics g, int camY) {
        g.setColor(0x3050a0);
        g.fillRect(HERO_X, heroY - camY, HERO_WIDTH, Constant.HERO_HEIGHT);
        if (heroState == ATTACK) {
            g.setColor(0xe0e0e0);
            g.fillRect(HERO_X + HERO_WIDTH, heroY - camY
                    + (Constant.HERO_HEIGHT >> 2), batCollision[2] - HERO_WIDTH, 4);
        }
    }

    private int getFootX() {
        return HERO_X + (HERO_WIDTH >> 1);
    }

    public int getHeroX() {
        return HERO_X;
    }

    public int getHeroY() {
        return heroY;
    }

    public int getCollisionX() {
        return HERO_X;
    }

    public int getCollisionY() {
        return heroY;
    }

    public int getHeroWidth() {
        return HERO_WIDTH;
    }

    public int getHeroHeight() {
        return Constant.HERO_HEIGHT;
    }

    public int getX() {
        return HERO_X;
    }

    /*
     * The camera follows the platform that the hero runs on, not his jumps
     */
    public int getY() {
        return currentPlatFormY;
    }

    public int getAllignment() {
        return Constant.HERO_Y_POS;
    }

    public int lockedObjectIsOf() {
        return 1;
    }
}
