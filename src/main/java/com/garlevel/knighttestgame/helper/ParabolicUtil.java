package com.garlevel.knighttestgame.helper;

public class ParabolicUtil {

    /*
     * The direction from the first point toward the second, in degrees (y
     * grows downward): the whole degree whose cosine and sine point closest to
     * it.
     */
    public static int getSlope(int x1, int y1, int x2, int y2) {
        int slope = 0;
        long best = Long.MIN_VALUE;
        for (int angle = 0; angle < 360; angle++) {
            long along = (long) (x2 - x1) * cos(angle) + (long) (y2 - y1)
                    * sin(angle);
            if (along > best) {
                best = along;
                slope = angle;
            }
        }
        return slope;
    }

    public static int sin(int degrees) {
        return ProjectileMotion.sin(degrees);
    }

    public static int cos(int degrees) {
        return ProjectileMotion.cos(degrees);
    }
}
