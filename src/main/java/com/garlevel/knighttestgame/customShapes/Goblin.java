/*
 * A goblin drawn as placeholder rectangles that lobs a projectile. When its X plus additionalX
 * drops below 600, it starts a ProjectileMotion from its own position with update speed 50 and
 * draws a 10 by 10 square along that path. The throw ends once the projectile's screen Y passes
 * HERO_Y_POS while the goblin is still right of the hero. The next update can then start a new
 * throw.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.knighttestgame.helper.ProjectileMotion;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.indiagames.arjunprince.Constant;
import com.indiagames.arjunprince.KnightTestEngine;

import javax.microedition.lcdui.Graphics;

public class Goblin extends CustomShape {
    private boolean trowBomb = false;
    private ProjectileMotion motion = new ProjectileMotion();

    public Goblin() {
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        g.setColor(0xFF0FF0);
        g.fillRect(x, y, 20, 30);

        if (trowBomb) {
            g.setColor(0xFF0000);
            // The projectile X is used as is, while camera Y is removed from its Y.
            g.fillRect(motion.getX(), motion.getY() - Constant.camera.getCamY(), 10, 10);
        }
    }

    @Override
    public int getHeight() {

        // A fixed size that matches the 20 by 30 rectangle drawn in PAINT.
        return 30;
    }

    @Override
    public int getWidth() {

        return 20;
    }

    @Override
    public void update(AddedShape addedShape) {
        if (addedShape.getX() + addedShape.getAdditionalX() < 600 && !trowBomb) {
            motion.initFromHeight(addedShape.getX()
                    + addedShape.getAdditionalX(), addedShape.getY(), 150, 135);
            motion.setUpdateSpeed(50);
            trowBomb = true;
        }
        if (trowBomb) {
            motion.update();
            if (motion.getY() - Constant.camera.getCamY() > Constant.HERO_Y_POS
                    && addedShape.getX() + addedShape.getAdditionalX() > KnightTestEngine.hero
                            .getHeroX()) {
                trowBomb = false;
            }
        }
    }

    @Override
    public void reset() {
        trowBomb = false;
    }
}
