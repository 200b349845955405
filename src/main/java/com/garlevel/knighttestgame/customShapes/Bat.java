/*
 * A flying bat enemy that drifts left on each update and can be killed by an attacking hero. While
 * collidable, it moves and then tests its frame box against a hero box built from
 * Hero.batCollision offsets. An attack from the hero's left scores 200, fixes a blood position in
 * screen coordinates and makes the bat non-collidable. From then on PAINT shows the blood
 * animation instead of the bat, and update removes the shape once the blood finishes.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.Hero;
import com.indiagames.arjunprince.KnightTestEngine;

import javax.microedition.lcdui.Graphics;

public class Bat extends CustomShape {

    /**
     * Flying bat animation
     */
    GAnim batAnim;
    /**
     * Blood coming out animation
     */
    GAnim bloodAnim;

    /**
     * X position for blood to be drawn
     */
    private int animX;

    /**
     * Y position for blood to be drawn
     */
    private int animY;

    public Bat() {
        bloodAnim = new GAnim(Constant.scorpion_Spider, 10);
        batAnim = new GAnim(Constant.scorpion_Spider, 7);
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        if (isCollidable) {
            // While alive the bat draws at the caller's position; the blood instead uses the fixed
            // animX/animY captured at the kill.
            batAnim.render(g, x, y, 0, true);
        } else if (!isCollidable && !bloodAnim.isAnimationOver()) {
            bloodAnim.render(g, animX, animY, 0, false);
        }

    }

    @Override
    public int getHeight() {
        return batAnim.getCurrentFrameHeight();
    }

    @Override
    public int getWidth() {
        return batAnim.getCurrentFrameWidth();
    }

    @Override
    public void reset() {
        batAnim.reset();
        bloodAnim.reset();
    }

    @Override
    public void update(AddedShape addedShape) {
        if (isCollidable) {
            // Moves left by CHANGE_MIN_GAME_SPEED in world units on every update.
            addedShape.setX(addedShape.getX()
                    - Constant.CHANGE_MIN_GAME_SPEED);
            // The bat box uses screen X (camera subtracted) and is offset by the frame's minimum Y
            // so it matches the drawn pixels.
            if (Util.isRectCollision(addedShape.getX()
                    - RunnerManager.getManager().getCurrentCamX(), addedShape.getY()
                    + batAnim.getCurrentFrameMinimumY(), getWidth(),
                    getHeight(), KnightTestEngine.hero.getHeroX()
                            + Hero.batCollision[0], KnightTestEngine.hero
                            .getHeroY() + Hero.batCollision[1],
                    Hero.batCollision[2], Hero.batCollision[3])) {
                // A kill needs the hero in ATTACK and the bat still to the right of the hero's x;
                // overlapping any other way does nothing here.
                if (Hero.getHeroState() == Hero.ATTACK
                        && addedShape.getX()
                                - RunnerManager.getManager().getCurrentCamX() > KnightTestEngine.hero
                                .getHeroX()) {
                    KnightTestEngine.score += 200;
                    // The blood is centred on the bat horizontally and pinned in screen space, so
                    // later camera moves do not shift it.
                    animX = addedShape.getX()
                            + (getWidth() >> 1)
                            - RunnerManager.getManager().getCurrentCamX();
                    animY = addedShape.getY() + addedShape.getAdditionalY()
                            - Constant.camera.getCamY();
                    setIsCollidable(false);
                }
            }
        } else {
            // The shape stays in the manager until the blood animation ends, then removes itself.
            if (bloodAnim.isAnimationOver()) {
                RunnerManager.getManager().removeAddedShape(addedShape);
            }
        }
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // Unlike update, this box uses additionalX/Y and no camera offset, so the caller's
        // rectangle must be in that same coordinate space.
        if (Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX(),
                addedShape.getY()+addedShape.getAdditionalY() + batAnim.getCurrentFrameMinimumY(),
                getWidth(), getHeight(), minX, minY, width, height)) {
            return addedShape;
        }
        return null;
    }

}
