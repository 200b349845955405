package com.garlevel.camera;

/**
 * What the camera can be locked on.
 */
public interface CameraLockable {

    int getX();

    /*
     * The world y that the camera keeps at getAllignment() on the screen
     */
    int getY();

    int getAllignment();

    int lockedObjectIsOf();
}
