package com.garlevel.camera;

/**
 * Follows the object it is locked on up and down: the world y at the screen's
 * top moves toward the one that shows the object at its allignment.
 */
public class Camera {

    private CameraLockable locked;
    private int camY;
    private int speed;

    public Camera(int speed) {
        this.speed = speed;
    }

    public void lock(CameraLockable object) {
        locked = object;
        camY = object.getY() - object.getAllignment();
    }

    public void update() {
        int target = locked.getY() - locked.getAllignment();
        if (camY < target) {
            camY = Math.min(camY + speed, target);
        } else {
            camY = Math.max(camY - speed, target);
        }
    }

    public int getCamY() {
        return camY;
    }
}
