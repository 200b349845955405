package com.garlevel.runner.model;

import javax.microedition.lcdui.Graphics;

/**
 * A kind of shape of the run; an AddedShape places it in the run.
 */
public abstract class CustomShape {

    protected boolean isCollidable = true;

    private int id;

    public abstract void PAINT(Graphics g, int x, int y);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void reset();

    public void update(AddedShape addedShape) {
    }

    /*
     * The shape placed as addedShape against the hero's rectangle: addedShape
     * when they meet, else null.
     */
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        return null;
    }

    public boolean isCollidable() {
        return isCollidable;
    }

    public void setIsCollidable(boolean isCollidable) {
        this.isCollidable = isCollidable;
    }

    /*
     * The level's id of the shape
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
