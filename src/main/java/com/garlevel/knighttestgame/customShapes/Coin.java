/*
 * A collectible coin that reports a hit when it overlaps the hero's collision box while the hero
 * is not attacking. A hit sets coinCollect, after which PAINT plays the collect animation instead
 * of the spinning coin. update removes the shape once that collect animation is over.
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

public class Coin extends CustomShape {
    private boolean coinCollect = false;
    GAnim coinCollectAnim;
    GAnim coinAnim;

    public Coin() {
        coinCollectAnim = new GAnim(Constant.effectsTantra, 5);
        coinAnim = new GAnim(Constant.effectsTantra, 0);
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        if (!coinCollect) {
            coinAnim.render(g, x, y, 0, true);
        } else {
            if (!coinCollectAnim.isAnimationOver()) {
                coinCollectAnim.render(g, x, y, 0, false);
            }
        }
    }

    @Override
    public int getHeight() {
        return coinAnim.getCurrentFrameHeight();
    }

    @Override
    public void update(AddedShape addedShape) {
        // Removal depends only on the collect animation, which is drawn only after coinCollect is
        // set.
        if (coinCollectAnim.isAnimationOver()) {
            RunnerManager.getManager().removeAddedShape(addedShape);
        }
    }

    @Override
    public int getWidth() {
        return coinAnim.getCurrentFrameWidth();
    }

    @Override
    public void reset() {
        coinAnim.reset();
        coinCollectAnim.reset();
        // Clearing coinCollect puts PAINT back on the spinning coin so the shape can be reused.
        coinCollect = false;
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // The rectangle passed in is ignored; the coin always tests against the hero's own
        // collision box.
        if (Util.isRectCollision(
                addedShape.getX() + addedShape.getAdditionalX(),
                addedShape.getY() + addedShape.getAdditionalY(), getWidth(),
                getHeight(), KnightTestEngine.hero.getCollisionX(),
                KnightTestEngine.hero.getCollisionY(),
                KnightTestEngine.hero.getHeroWidth(),
                KnightTestEngine.hero.getHeroHeight())) {
            // During ATTACK the coin stays in place and null is returned, so it can still be
            // collected later.
            if (Hero.getHeroState() != Hero.ATTACK) {
                coinCollect = true;
                return addedShape;
            }
        }
        return null;

    }
}
