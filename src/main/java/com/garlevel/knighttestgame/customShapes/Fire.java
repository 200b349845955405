/*
 * A fire hazard that loops its animation and reports a hit at most once. checkCollision returns
 * the shape only on the first overlap with the given rectangle. After that, collisionOccured
 * blocks every further hit until reset clears it.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.indiagames.arjunprince.Constant;

import javax.microedition.lcdui.Graphics;

public class Fire extends CustomShape {

    /**
     * Fire animation
     */
    private GAnim fireAnim;

    private static int ctr = 0;

    private boolean collisionOccured = false;

    public Fire() {
        fireAnim = new GAnim(Constant.scorpion_Spider, 9);
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        fireAnim.render(g, x, y, 0, true);
    }

    @Override
    public int getHeight() {
        return fireAnim.getCurrentFrameHeight();
    }

    @Override
    public int getWidth() {
        return fireAnim.getCurrentFrameWidth();
    }

    @Override
    public void reset() {
        fireAnim.reset();
        collisionOccured = false;
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // The box is offset by the current frame's minimum X, but its Y is the shape's Y plus
        // additionalY, with no frame Y offset.
        if (Util.isRectCollision(addedShape.getX()+addedShape.getAdditionalX() + fireAnim.getCurrentFrameMinimumX(),addedShape.getY()+addedShape.getAdditionalY(),
                getWidth(), getHeight(), minX, minY, width, height)
                && !collisionOccured) {
            collisionOccured = true;
            return addedShape;
        }
        return null;
    }

}
