package com.garlevel.gtantra;

import javax.microedition.lcdui.Graphics;

/**
 * One animation of a GTantra as it plays: each render draws the current frame
 * and moves the animation on; one that does not loop stops on its last frame.
 */
public class GAnim {

    private GTantra tantra;
    private int[] animation;
    private int cycle;
    private int ticks;
    private boolean over;

    public GAnim(GTantra tantra, int animation) {
        this.tantra = tantra;
        this.animation = tantra.animations[animation];
    }

    public void render(Graphics g, int x, int y, int flip, boolean loop) {
        tantra.drawFrame(g, getCurrentFrame(), x, y, flip);
        if (++ticks < animation[0]) {
            return;
        }
        ticks = 0;
        if (cycle < animation.length - 2) {
            cycle++;
        } else if (loop) {
            cycle = 0;
        } else {
            over = true;
        }
    }

    public boolean isAnimationOver() {
        return over;
    }

    public void reset() {
        cycle = 0;
        ticks = 0;
        over = false;
    }

    public int getCurrentFrame() {
        return animation[cycle + 1];
    }

    /*
     * The current frame's place in the animation
     */
    public int getAnimationCurrentCycle() {
        return cycle;
    }

    public int getCurrentFrameMinimumX() {
        return tantra.frames[getCurrentFrame()][4];
    }

    public int getCurrentFrameMinimumY() {
        return tantra.frames[getCurrentFrame()][5];
    }

    public int getCurrentFrameWidth() {
        return tantra.frames[getCurrentFrame()][2];
    }

    public int getCurrentFrameHeight() {
        return tantra.frames[getCurrentFrame()][3];
    }
}
