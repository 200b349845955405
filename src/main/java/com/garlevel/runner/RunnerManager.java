package com.garlevel.runner;

import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The run: its platforms and placed shapes, and the world x at the screen's
 * left edge, which grows as the run scrolls.
 */
public class RunnerManager {

    private static RunnerManager manager = new RunnerManager();

    private Vector addedShapes = new Vector();

    /*
     * {x, y, width}: y is the top, the platform reaches down out of the screen
     */
    private Vector platforms = new Vector();

    private int currentCamX;

    public static RunnerManager getManager() {
        return manager;
    }

    public int getCurrentCamX() {
        return currentCamX;
    }

    public void reset() {
        addedShapes.removeAllElements();
        platforms.removeAllElements();
        currentCamX = 0;
    }

    public void addPlatform(int x, int y, int width) {
        platforms.addElement(new int[] { x, y, width });
    }

    /*
     * Places the shape at its level position, collidable.
     */
    public void addShape(CustomShape shape, int x, int y, int additionalY) {
        shape.reset();
        shape.setIsCollidable(true);
        addedShapes.addElement(new AddedShape(shape, x, y, additionalY));
    }

    public void removeAddedShape(AddedShape addedShape) {
        addedShapes.removeElement(addedShape);
    }

    /*
     * A copy, so that a shape may be removed while the run goes through them
     */
    public AddedShape[] getAddedShapes() {
        AddedShape[] shapes = new AddedShape[addedShapes.size()];
        addedShapes.copyInto(shapes);
        return shapes;
    }

    public void scroll(int dx) {
        currentCamX += dx;
    }

    public void update() {
        AddedShape[] shapes = getAddedShapes();
        for (int i = 0; i < shapes.length; i++) {
            shapes[i].getShape().update(shapes[i]);
        }
    }

    public void paint(Graphics g, int camY) {
        g.setColor(0x7a4a1e);
        for (int i = 0; i < platforms.size(); i++) {
            int[] p = (int[]) platforms.elementAt(i);
            g.fillRect(p[0] - currentCamX, p[1] - camY, p[2],
                    g.getClipY() + g.getClipHeight() - (p[1] - camY));
        }
        AddedShape[] shapes = getAddedShapes();
        for (int i = 0; i < shapes.length; i++) {
            shapes[i].getShape().PAINT(g,
                    shapes[i].getX() + shapes[i].getAdditionalX(),
                    shapes[i].getY() + shapes[i].getAdditionalY() - camY);
        }
    }

    /*
     * The collidable shapes that the rectangle meets
     */
    public Vector checkCollision(int minX, int minY, int width, int height) {
        Vector hits = new Vector();
        AddedShape[] shapes = getAddedShapes();
        for (int i = 0; i < shapes.length; i++) {
            CustomShape shape = shapes[i].getShape();
            if (shape.isCollidable()
                    && shape.checkCollision(minX, minY, width, height,
                            shapes[i]) != null) {
                hits.addElement(shapes[i]);
            }
        }
        return hits;
    }

    /*
     * The platform {x, y, width} that the point, at a screen x and a world y,
     * is on or in; null over a gap.
     */
    public int[] getPlatformAt(int screenX, int worldY) {
        for (int i = 0; i < platforms.size(); i++) {
            int[] p = (int[]) platforms.elementAt(i);
            if (screenX >= p[0] - currentCamX
                    && screenX < p[0] + p[2] - currentCamX && worldY >= p[1]) {
                return p;
            }
        }
        return null;
    }
}
