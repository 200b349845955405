/*
 * Draws the title and a scrolling block of instructions on a light blue background, and passes key
 * presses and pointer presses and drags to the instructions box so it can scroll. Only init builds
 * the box, so init must run before PAINT or any input method, or instructions is still null.
 */
package com.indiagames.arjunprince;

import com.garlevel.knighttestgame.ui.CustomCanvas;
import com.garlevel.knighttestgame.ui.ScrollableBox;

import javax.microedition.lcdui.Graphics;

/**
 * The game's start screen: its title and instructions; Play starts a run,
 * Exit ends the game.
 */
public class StartScreen extends CustomCanvas {

    private static final String INSTRUCTIONS = "The knight runs on by himself over the platforms of the castle. "
            + "Press UP to jump over the gaps, the fire and the fallen logs: a fall into a gap ends the run. "
            + "Press FIRE to swing the sword at the bats and crows ahead of you, 200 points each; "
            + "a bat or a crow that touches you otherwise ends the run. "
            + "Each coin that you touch gives 100 points, and while the sword swings "
            + "the coins on the screen fly to you. "
            + "Keep clear of the swinging axe, its rope and the logs that fall when you come near: "
            + "a red light blinks where they wait. The arrows show the way ahead. "
            + "Pause rests the run. The best scores are kept.";

    private ScrollableBox instructions;

    public StartScreen() {
        super(Constant.SMALLFONT, "Play", "Exit", "Knight Test");
    }

    public void init() {
        super.init();
        // The null check keeps one box across repeated init calls, so showing the screen again
        // reuses it.
        if (instructions == null) {
            // The box is half the screen wide and a third high: on a 240 by 320 screen, 120 by 106
            // pixels.
            instructions = new ScrollableBox(INSTRUCTIONS, gfont,
                    Constant.SCREEN_WIDTH >> 1, Constant.SCREEN_HEIGHT / 3,
                    Constant.IMAGE_SCROLL_ARROW, Graphics.LEFT);
        }
    }

    protected void PAINT(Graphics g) {
        g.setColor(0x9fd8ff);
        g.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT);
        gfont.drawString(g, title, Constant.SCREEN_WIDTH >> 1,
                Constant.SCREEN_HEIGHT >> 3, Graphics.HCENTER | Graphics.TOP);
        // The box is centred horizontally, with its top at a quarter of the height (80 on 320),
        // below the title at an eighth (40).
        instructions.PAINT(g, (Constant.SCREEN_WIDTH - instructions.getWidth()) >> 1,
                Constant.SCREEN_HEIGHT >> 2);
    }

    protected void keyPRESSED(int gameKey) {
        instructions.keyPRESSED(gameKey);
    }

    public boolean handlePointerPressed(int x, int y) {
        // The box gets the press only when the superclass does not handle it, and the method
        // reports the press as handled either way.
        if (!super.handlePointerPressed(x, y)) {
            instructions.pointerPressed(x, y);
        }
        return true;
    }

    public void pointerDragged(int x, int y) {
        instructions.pointerDragged(x, y);
    }
}
