/*
 * Positions are interpolated from the start by the distance walked, over a length that
 * CoinMagnet.getApproxDistance estimates. Call init before update and the getters.
 */
package com.garlevel.knighttestgame.helper;

import com.garlevel.knighttestgame.customShapes.CoinMagnet;

/**
 * Walks a segment from its start toward its end, a given step at a time.
 */
public class LineWalker {

    private int startX, startY, dx, dy;
    private int length;
    private int walked;

    public void init(int x1, int y1, int x2, int y2) {
        startX = x1;
        startY = y1;
        dx = x2 - x1;
        dy = y2 - y1;
        length = CoinMagnet.getApproxDistance(x1, y1, x2, y2);
        walked = 0;
    }

    public void update(int step) {
        // Clamping to length makes the last position exactly the end point.
        walked = Math.min(walked + step, length);
    }

    public boolean isOver() {
        return walked >= length;
    }

    public int getX() {
        // Zero length would divide by zero. Example: dx 100, length 100, walked 30 gives startX +
        // 30.
        return length == 0 ? startX : startX + dx * walked / length;
    }

    public int getY() {
        return length == 0 ? startY : startY + dy * walked / length;
    }
}
