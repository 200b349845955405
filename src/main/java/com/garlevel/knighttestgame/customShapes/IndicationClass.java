/*
 * A zero-size direction marker whose look is chosen by getId(). Ids 101, 100, 99, 98 and 97 each
 * select one looping indicator animation, and any other id draws nothing.
 */
package com.garlevel.knighttestgame.customShapes;

import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.model.CustomShape;
import com.indiagames.arjunprince.Constant;

import javax.microedition.lcdui.Graphics;

public class IndicationClass extends CustomShape {
    GAnim way_3 = new GAnim(Constant.indicatorTantra, 1);
    GAnim way_2 = new GAnim(Constant.indicatorTantra, 4);
    GAnim way_stright = new GAnim(Constant.indicatorTantra, 0);
    GAnim way_down = new GAnim(Constant.indicatorTantra, 2);
    GAnim way_up = new GAnim(Constant.indicatorTantra, 3);

    public IndicationClass() {
    }

    @Override
    public void PAINT(Graphics g, int x, int y) {
        // These are separate ifs, but the ids are distinct, so at most one animation renders per
        // call.
        if (getId() == 101) {
            way_3.render(g, x, y, 0, true);

        }
        if (getId() == 100) {
            way_2.render(g, x, y, 0, true);

        }

        if (getId() == 99) {

            way_stright.render(g, x, y, 0, true);

        }
        if (getId() == 98) {
            way_down.render(g, x, y, 0, true);

        }
        if (getId() == 97) {
            way_up.render(g, x, y, 0, true);
        }

    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public void reset() {
    }

}
