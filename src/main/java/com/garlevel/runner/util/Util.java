package com.garlevel.runner.util;

public class Util {

    public static boolean isRectCollision(int x1, int y1, int w1, int h1,
            int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /*
     * Does the segment from (x1, y1) to (x2, y2) cut the rectangle: the part
     * of the segment left between each pair of the rectangle's sides is not
     * empty.
     */
    public static boolean lineToRectangle(int x1, int y1, int x2, int y2,
            int rx, int ry, int rw, int rh) {
        int[] toward = { x1 - x2, x2 - x1, y1 - y2, y2 - y1 };
        int[] room = { x1 - rx, rx + rw - x1, y1 - ry, ry + rh - y1 };
        double enter = 0, leave = 1;
        for (int i = 0; i < 4; i++) {
            if (toward[i] == 0) {
                if (room[i] < 0) {
                    return false;
                }
            } else if (toward[i] < 0) {
                enter = Math.max(enter, (double) room[i] / toward[i]);
            } else {
                leave = Math.min(leave, (double) room[i] / toward[i]);
            }
        }
        return enter <= leave;
    }
}
