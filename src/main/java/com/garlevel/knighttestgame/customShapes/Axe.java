/*
 * A swinging axe hazard hung from a fixed anchor. The swing starts once the anchor is above the
 * hero and within half a screen of the camera. Each update then places the axe head at Radius from
 * the anchor, at an angle picked by the animation cycle, and sets up a rope line between them.
 * PAINT draws that rope and the axe and caches the frame's collision box, and the shape removes
 * itself from RunnerManager when the animation ends. A hit counts on the axe frame or on the rope
 * line, and only while the anchor is above the hero.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.gtantra.GAnim;
import com.garlevel.knighttestgame.helper.LineWalker;
import com.garlevel.knighttestgame.helper.ProjectileMotion;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestEngine;

import javax.microedition.lcdui.Graphics;

public class Axe extends CustomShape {

    GAnim axeAnim ;
    private int ctr =0;

    int x1, y1;
    /*
     * Radius of rotation object in the circle
     */
    private static int Radius = Constant.AXE_RADIUS;
    /**
     * Swing angles are indexed by animation cycle plus one, so only cycles 0 to 5 stay inside the
     * array; the rest pose uses cos(0) and sin(0) directly instead.
     */
    private int angle[] = new int[] { 0, 15, 41, 66, 90, 114, 139 };

    /*
     * stores the min x ,min y ,width and height in corresponding array
     * locations
     */
    private int[] frameCollision = new int[4];
    private boolean isAxeDrop = false;
    private LineWalker lineCordinate = new LineWalker();

    public Axe() {
        // Radius is static, so this constructor and reset() restore it for every Axe at once.
        Radius = Constant.AXE_RADIUS;
        axeAnim = new GAnim(Constant.axeTantra, 0);
    }

    

    @Override
    public void PAINT(Graphics g, int x, int y) {
        ctr++;
        // update re-initialises the rope walker and this loop uses it up, so update must run
        // before each paint for the rope to appear; the collision box filled at the end is what
        // getHeight reads.
        if (!axeAnim.isAnimationOver() && isAxeDrop) {
            while (!lineCordinate.isOver()) {
                g.drawImage(Constant.IMG_ROPE.getImage(),
                        lineCordinate.getX() - 5,
                        (lineCordinate.getY() - 5)-Constant.camera.getCamY(), 0);
                // Each step advances by the rope image height, tiling the rope from the anchor to
                // the axe head.
                lineCordinate.update(Constant.IMG_ROPE.getHeight());
            }
            // x1 is already in screen space while y1 is in world space, hence only the camera Y
            // subtraction.
            axeAnim.render(g, x1, y1-Constant.camera.getCamY(), 0, false);
            Constant.axeTantra.getCollisionRect(axeAnim.getCurrentFrame(), frameCollision, 0);
        }
        
        // The alert blinks on even ctr values for as long as the hero is still left of x -
        // MAX_HEIGHT.
        if (KnightTestEngine.hero.getHeroX() < x -Constant.MAX_HEIGHT
                && ctr % 2 == 0) {
            g.drawImage(Constant.IMG_HURDLE_ALERT.getImage(), x -Constant.MAX_HEIGHT, (y + Constant.MAX_HEIGHT), 0);
        }
    }

    @Override
    public int getHeight() {
        // Reads frameCollision from the last PAINT, so it returns just y1 until a swing frame has
        // been painted.
        return y1 + frameCollision[3];
    }

    private int getMinX() {
        return x1 + axeAnim.getCurrentFrameMinimumX();
    }

    private int getMinY() {
        return y1+ axeAnim.getCurrentFrameMinimumY();
    }

    @Override
    public int getWidth() {
        return axeAnim.getCurrentFrameWidth();
    }

    @Override
    public void reset() {
        axeAnim.reset();
        isAxeDrop = false;
        Radius = Constant.AXE_RADIUS;
    }

    @Override
    public void update(AddedShape addedShape) {

        // This flag latches: once isAxeDrop turns true it stays true until reset().
        if (addedShape.getY() < KnightTestEngine.hero.getHeroY()
                && addedShape.getX()
                        - RunnerManager.getManager().getCurrentCamX() < (Constant.SCREEN_WIDTH >> 1) && !isAxeDrop) {
            isAxeDrop = true;
        }
        // Removal happens first, but the else branch below still parks the axe at its rest pose
        // during this same call.
        if (axeAnim.isAnimationOver()) {
        	RunnerManager.getManager().removeAddedShape(addedShape);
        }
        if (isAxeDrop && !axeAnim.isAnimationOver()) {
            if (!axeAnim.isAnimationOver()) {

                // Fixed-point offset: Radius times the trig value, shifted right by 14, is divided
                // by 16384. For example, Radius 100 with a value of 8192 gives 819200 >> 14 = 50
                // pixels.
                x1 = addedShape.getX()
                        - RunnerManager.getManager().getCurrentCamX() + ((Radius * ProjectileMotion
                        .cos(angle[axeAnim.getAnimationCurrentCycle() + 1])) >> 14);
                y1 = addedShape.getY()
                        + ((Radius * ProjectileMotion
                                .sin(angle[axeAnim.getAnimationCurrentCycle() + 1])) >> 14);

            }
            // The rope runs from the anchor (screen X, world Y) to the axe head, in the same
            // spaces as x1 and y1.
            lineCordinate.init(addedShape.getX()
                    - RunnerManager.getManager().getCurrentCamX(),
                    addedShape.getY(), x1, y1);
        } else {
            // The rest pose at angle 0 is recomputed on every idle update, so it follows the
            // camera X.
            x1 = addedShape.getX()
                    - RunnerManager.getManager().getCurrentCamX()
                    + ((Radius * ProjectileMotion.cos(0)) >> 14);
            y1 = addedShape.getY()
                    + ((Radius * ProjectileMotion.sin(0)) >> 14);
        }
    }

    @Override
    public AddedShape checkCollision(int minX, int minY, int width, int height,
            AddedShape addedShape) {
        // The given rectangle is tested against the current axe frame and against the rope segment
        // from anchor to head, both in screen X, and a hit counts only while the anchor is above
        // the hero.
        if ((Util.isRectCollision(getMinX(), getMinY(),
                axeAnim.getCurrentFrameWidth(), axeAnim.getCurrentFrameHeight(), minX, minY, width, height) || com.garlevel.runner.util.Util
                .lineToRectangle(addedShape.getX()
                        - RunnerManager.getManager().getCurrentCamX(), addedShape.getY(),x1, y1, minX, minY, width, height))&& addedShape.getY()<KnightTestEngine.hero.getHeroY()) {
            return addedShape;
        }
        return null;
    }
}
