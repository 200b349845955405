package com.garlevel.runner.util;

public class Util {

    public static boolean isRectCollision(int x1, int y1, int w1, int h1,
            int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /*
     * Does the segment from (x1, y1) to (x2, y2) cut the rectangle: an end
     * inside it, or a crossing of one of its sides.
     */
    public static boolean lineToRectangle(int x1, int y1, int x2, int y2,
            int rx, int ry, int rw, int rh) {
        if (isRectCollision(x1, y1, 1, 1, rx, ry, rw, rh)
                || isRectCollision(x2, y2, 1, 1, rx, ry, rw, rh)) {
            return true;
        }
        return linesCross(x1, y1, x2, y2, rx, ry, rx + rw, ry)
                || linesCross(x1, y1, x2, y2, rx, ry + rh, rx + rw, ry + rh)
                || linesCross(x1, y1, x2, y2, rx, ry, rx, ry + rh)
                || linesCross(x1, y1, x2, y2, rx + rw, ry, rx + rw, ry + rh);
    }

    private static boolean linesCross(int ax, int ay, int bx, int by, int cx,
            int cy, int dx, int dy) {
        long d1 = side(cx, cy, dx, dy, ax, ay);
        long d2 = side(cx, cy, dx, dy, bx, by);
        long d3 = side(ax, ay, bx, by, cx, cy);
        long d4 = side(ax, ay, bx, by, dx, dy);
        return ((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0))
                && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0));
    }

    // which side of the line through a and b the point p lies on
    private static long side(int ax, int ay, int bx, int by, int px, int py) {
        return (long) (bx - ax) * (py - ay) - (long) (by - ay) * (px - ax);
    }
}
