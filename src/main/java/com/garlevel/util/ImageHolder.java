package com.garlevel.util;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image loaded once from the resources, with its size.
 */
public class ImageHolder {

    private Image image;

    public ImageHolder(String resource) throws IOException {
        image = Image.createImage(resource);
    }

    public Image getImage() {
        return image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
