package com.garlevel.knighttestgame.helper;

/**
 * Throws a point: from where it starts it rises a given height at a given
 * angle, then falls back. Angles are in degrees and, as on the screen, y grows
 * downward; sines and cosines are scaled by 2^14.
 */
public class ProjectileMotion {

    /*
     * Gravity in pixels per tick per tick, scaled by 2^14
     */
    private static final long GRAVITY = 2 << 14;

    private static int[] SIN = new int[360];

    static {
        for (int i = 0; i < 360; i++) {
            SIN[i] = (int) (Math.sin(Math.toRadians(i)) * (1 << 14));
        }
    }

    private int startX, startY;
    private long speedX, speedY;
    /*
     * Time since the throw in hundredths of a tick, and how much an update adds
     */
    private long time;
    private int updateSpeed = 100;

    public static int sin(int degrees) {
        return SIN[(degrees % 360 + 360) % 360];
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }

    public void initFromHeight(int x, int y, int height, int angle) {
        startX = x;
        startY = y;
        time = 0;
        // rising at speedY it stops height pixels higher: speedY^2 = 2 * gravity * height
        speedY = (long) (Math.sqrt(2.0 * GRAVITY * height) * (1 << 7));
        speedX = speedY * cos(angle) / sin(angle);
    }

    public void setUpdateSpeed(int speed) {
        updateSpeed = speed;
    }

    public void update() {
        time += updateSpeed;
    }

    public int getX() {
        return startX + (int) ((speedX * time / 100) >> 14);
    }

    public int getY() {
        return startY
                - (int) ((speedY * time / 100 - GRAVITY * time * time / 20000) >> 14);
    }
}
