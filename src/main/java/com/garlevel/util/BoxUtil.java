package com.garlevel.util;

import com.garlevel.camera.CameraLockable;
import com.garlevel.runner.RunnerManager;

public class BoxUtil {

    /*
     * Is the point, at a screen x and a world y, on or in a platform of the run
     */
    public static boolean isCollisionAtBottom(int x, int y, CameraLockable who) {
        return RunnerManager.getManager().getPlatformAt(x, y) != null;
    }
}
