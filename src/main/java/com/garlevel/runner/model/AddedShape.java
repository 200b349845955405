package com.garlevel.runner.model;

import com.garlevel.runner.RunnerManager;

/**
 * A shape placed in the run at a world position. Its additional x keeps it
 * on the scrolling screen, its additional y is its own offset from the level
 * data.
 */
public class AddedShape {

    private CustomShape shape;
    private int x, y;
    private int additionalY;

    public AddedShape(CustomShape shape, int x, int y, int additionalY) {
        this.shape = shape;
        this.x = x;
        this.y = y;
        this.additionalY = additionalY;
    }

    public CustomShape getShape() {
        return shape;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getAdditionalX() {
        return -RunnerManager.getManager().getCurrentCamX();
    }

    public int getAdditionalY() {
        return additionalY;
    }
}
