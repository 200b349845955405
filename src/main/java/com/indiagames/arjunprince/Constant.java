package com.indiagames.arjunprince;

import com.garlevel.camera.Camera;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.ImageHolder;
import com.garlevel.util.Util;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The game's values, laid out for a 640x360 landscape touch phone, and its
 * fonts, images and animations, loaded once when the canvas starts.
 */
public class Constant {

    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    public static int LSK_X;
    public static int RSK_X;
    public static int SOFT_KEY_Y;

    /*
     * A small gap: the soft keys' above the screen's bottom, the fallen log's
     * in the platform
     */
    public static final int HERO_POS = 4;
    public static final int HERO_HEIGHT = 50;
    /*
     * The screen y of the ground the hero stands on: the camera keeps the
     * platform under him there
     */
    public static final int HERO_Y_POS = 300;
    /*
     * How high the hero jumps
     */
    public static final int MAX_HEIGHT = 100;
    public static final int AXE_RADIUS = 145;
    public static final int FALL_DOWN_SPEED = 10;
    /*
     * How far the run scrolls each tick
     */
    public static final int CHANGE_MIN_GAME_SPEED = 8;

    public static GFont SMALLFONT;
    public static Camera camera;

    public static GTantra axeTantra;
    public static GTantra scorpion_Spider;
    public static GTantra effectsTantra;
    public static GTantra indicatorTantra;

    public static Image IMAGE_PAUSE_BUTTON;
    public static Image IMAGE_SCROLL_ARROW;
    public static ImageHolder IMG_ROPE;
    public static ImageHolder IMG_HURDLE_ALERT;
    public static ImageHolder IMG_PIKEWOOD;

    public static void load(int width, int height) throws IOException {
        SCREEN_WIDTH = width;
        SCREEN_HEIGHT = height;
        Util.isPortraitMode = height > width;
        SMALLFONT = new GFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
        camera = new Camera(FALL_DOWN_SPEED >> 1);
        axeTantra = new GTantra("axe");
        scorpion_Spider = new GTantra("scorpion_spider");
        effectsTantra = new GTantra("effects");
        indicatorTantra = new GTantra("indicator");
        IMAGE_PAUSE_BUTTON = Image.createImage("/pause.png");
        IMAGE_SCROLL_ARROW = Image.createImage("/arrow.png");
        IMG_ROPE = new ImageHolder("/rope.png");
        IMG_HURDLE_ALERT = new ImageHolder("/alert.png");
        IMG_PIKEWOOD = new ImageHolder("/pikewood.png");
    }
}
