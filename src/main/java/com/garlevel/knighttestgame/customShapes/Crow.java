/*
 * A crow enemy that flies left along the hero's lane and can be killed by an attacking hero. While
 * collidable, each update moves it vertically toward the hero's current platform and left by half
 * FALL_DOWN_SPEED. It then tests its frame box against the hero box from Hero.batCollision. A hit
 * during ATTACK from the hero's left scores 200, pins the blood effect in screen coordinates and
 * makes the crow non-collidable. After that, PAINT shows the blood and update removes the shape
 * once the blood animation ends.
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

public class Crow extends CustomShape {

    /**
     * Flying crow animation
     */
    GAnim crowAnim;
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

    public Crow() {
        bloodAnim = new GAnim(Constant.scorpion_Spider, 10);
        crowAnim = new GAnim(Constant.scorpion_Spider, 8);
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        if (isCollidable) {
            // While alive the crow draws at the caller's position; after the kill only the blood
            // is drawn, at animX/animY.
            crowAnim.render(g, x, y, 0, true);
        } else if (!isCollidable && !bloodAnim.isAnimationOver()) {
            bloodAnim.render(g, animX, animY, 0, false);
        }

    }

    @Override
    public int getHeight() {
        return crowAnim.getCurrentFrameHeight();
    }

    @Override
    public int getWidth() {
        return crowAnim.getCurrentFrameWidth();
    }

    @Override
    public void reset() {
        crowAnim.reset();
        bloodAnim.reset();
    }

    @Override
    public void update(AddedShape addedShape) {
        if (isCollidable) {
        	
        	//Moving the crow on hero track till hero at appropriate range not reach
    		if(addedShape.getY()+ (Constant.FALL_DOWN_SPEED>>1) - Constant.scorpion_Spider.getFrameHeight(28)<KnightTestEngine.hero.currentPlatFormY - Constant.HERO_HEIGHT){
    			// Adds half FALL_DOWN_SPEED to y while y plus that step, minus the height of frame
    			// 28, is less than currentPlatFormY - HERO_HEIGHT.
    			addedShape.setY(addedShape.getY() + (Constant.FALL_DOWN_SPEED>>1));
    		} else
    		if(addedShape.getY()>KnightTestEngine.hero.currentPlatFormY
    				-(Constant.HERO_HEIGHT>>1)){
    			// Subtracts a full FALL_DOWN_SPEED while y exceeds currentPlatFormY -
    			// HERO_HEIGHT/2; between the two limits y is left unchanged.
    			addedShape.setY(addedShape.getY() - Constant.FALL_DOWN_SPEED);
    		}
    		// Horizontal speed is half FALL_DOWN_SPEED. The collision box that follows uses screen
    		// X plus the current frame's minimum X and Y, so it tracks the drawn pixels.
    		addedShape.setX(addedShape.getX()
    				- (Constant.FALL_DOWN_SPEED>>1));
    		//Collision detection
            if (Util.isRectCollision(addedShape.getX() - RunnerManager.getManager().getCurrentCamX() +crowAnim.getCurrentFrameMinimumX(), addedShape.getY()
                    + crowAnim.getCurrentFrameMinimumY(), getWidth(),
                    getHeight(), KnightTestEngine.hero.getHeroX()
                            + Hero.batCollision[0], KnightTestEngine.hero
                            .getHeroY() + Hero.batCollision[1],
                    Hero.batCollision[2], Hero.batCollision[3])) {
                // Same kill rule as the bat: the hero must be in ATTACK and the crow still to the
                // right of the hero's x.
                if (Hero.getHeroState() == Hero.ATTACK
                        && addedShape.getX()
                                - RunnerManager.getManager().getCurrentCamX() > KnightTestEngine.hero
                                .getHeroX()) {
                    KnightTestEngine.score += 200;
                    // The blood X is the crow's centre in screen space and its Y subtracts camera
                    // Y, which fixes the effect where the kill happened.
                    animX = addedShape.getX()
                            + (getWidth() >> 1)
                            - RunnerManager.getManager().getCurrentCamX();
                    animY = addedShape.getY() + addedShape.getAdditionalY()
                            - Constant.camera.getCamY();
                    setIsCollidable(false);
                }
            }
        } else {
            if (bloodAnim.isAnimationOver()) {
                RunnerManager.getManager().removeAddedShape(addedShape);
            }
        }
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // Like update, this adds the frame's minimum X and Y, but it uses additionalX/Y and no
        // camera offset.
        if (Util.isRectCollision(addedShape.getX() +crowAnim.getCurrentFrameMinimumX()+ addedShape.getAdditionalX(),
                addedShape.getY()+addedShape.getAdditionalY() + crowAnim.getCurrentFrameMinimumY(),
                getWidth(), getHeight(), minX, minY, width, height)) {
            return addedShape;
        }
        return null;
    }

}
