/*
 * A falling pike-wood hurdle. Until its screen X comes within half the screen width it stays in
 * place, and PAINT blinks an alert under it on every other frame. After that, update drops it by
 * FALL_DOWN_SPEED each call until BoxUtil reports ground below it. It passes itself to BoxUtil as
 * a CameraLockable, answering getX, getY and getAllignment with -1.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.camera.CameraLockable;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.util.Util;
import com.garlevel.util.BoxUtil;
import com.indiagames.arjunprince.Constant;

import javax.microedition.lcdui.Graphics;

public class Hammer extends CustomShape implements CameraLockable {
    private int ctr = 0;
    private boolean hammerNear = false;

    public Hammer() {

    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        ctr++;

        g.drawImage(Constant.IMG_PIKEWOOD.getImage(), x, y, 0);

        if (!isHammerNear()) {
            if (ctr % 2 == 0) {

                // Centres the alert under the image, because subtraction binds tighter than shift:
                // (getWidth() - alert width) >> 1. For example, widths 40 and 20 give an offset of
                // 10.
                g.drawImage(
                        Constant.IMG_HURDLE_ALERT.getImage(),
                        (x
                                + (getWidth() - Constant.IMG_HURDLE_ALERT
                                        .getWidth() >> 1)),
                        (y + getHeight()), 0);
            }
        }
    }

    @Override
    public int getHeight() {
        return Constant.IMG_PIKEWOOD.getHeight();
    }

    @Override
    public void update(AddedShape addedShape) {
        if (addedShape.getX()
                - RunnerManager.getManager().getCurrentCamX() < (Constant.SCREEN_WIDTH >> 1)) {
            // This flag latches; only reset() clears hammerNear.
            hammerNear = true;
        }
        if (isHammerNear()) {
            // Ground is probed at screen X and at y + height - HERO_POS, so the hammer stops
            // falling when that point meets a box.
            if (!BoxUtil.isCollisionAtBottom((addedShape.getX() - RunnerManager
                    .getManager().getCurrentCamX()), (addedShape.getY()
                    + getHeight() - Constant.HERO_POS), this)) {
                addedShape.setY(addedShape.getY() + Constant.FALL_DOWN_SPEED);
            }
        }
    }

    @Override
    public int getWidth() {
        return Constant.IMG_PIKEWOOD.getWidth();
    }

    @Override
    public void reset() {
        hammerNear = false;
        ctr = 0;
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // Uses additionalX/Y with no camera offset, so the caller's rectangle must be in that same
        // space.
        if (Util.isRectCollision(addedShape.getX() + addedShape.getAdditionalX(),
                addedShape.getY() + addedShape.getAdditionalY(), getWidth(),
                getHeight(), minX, minY, width, height)) {
            return addedShape;
        }
        return null;
    }

    @Override
    public int getX() {
        return -1;
    }

    @Override
    public int getY() {
        return -1;
    }

    @Override
    public int getAllignment() {
        return -1;
    }

    @Override
    public int lockedObjectIsOf() {
        return 3;
    }

    public boolean isHammerNear() {
        return hammerNear;
    }
}
