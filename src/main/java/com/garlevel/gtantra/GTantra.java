package com.garlevel.gtantra;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite sheet and its frames and animations, loaded from the resources
 * "/name.png" and "/name.txt". Each line of the text is a frame or an
 * animation, numbered by the shapes that use them:
 *
 * <pre>
 * f id sheetX sheetY width height minX minY   (drawn with its top-left at the render point + (minX, minY))
 * a id ticksPerFrame frameId frameId ...
 * </pre>
 */
public class GTantra {

    private Image sheet;
    int[][] frames = new int[0][];
    int[][] animations = new int[0][];

    public GTantra(String name) throws IOException {
        sheet = Image.createImage("/" + name + ".png");
        InputStream in = getClass().getResourceAsStream("/" + name + ".txt");
        StringBuffer line = new StringBuffer();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') {
                readLine(line.toString().trim());
                line.setLength(0);
            } else {
                line.append((char) c);
            }
        }
        readLine(line.toString().trim());
        in.close();
    }

    private void readLine(String line) {
        if (!line.startsWith("f ") && !line.startsWith("a ")) {
            return;
        }
        int[] values = new int[line.length()];
        int count = 0;
        int start = 2;
        while (start < line.length()) {
            int end = line.indexOf(' ', start);
            if (end < 0) {
                end = line.length();
            }
            if (end > start) {
                values[count++] = Integer.parseInt(line.substring(start, end));
            }
            start = end + 1;
        }
        int[] data = new int[count - 1];
        System.arraycopy(values, 1, data, 0, data.length);
        if (line.charAt(0) == 'f') {
            frames = put(frames, values[0], data);
        } else {
            animations = put(animations, values[0], data);
        }
    }

    private static int[][] put(int[][] table, int id, int[] data) {
        if (id >= table.length) {
            int[][] bigger = new int[id + 1][];
            System.arraycopy(table, 0, bigger, 0, table.length);
            table = bigger;
        }
        table[id] = data;
        return table;
    }

    public int getFrameHeight(int frame) {
        return frames[frame][3];
    }

    /*
     * Fills rect with the frame's min x, min y, width and height
     */
    public void getCollisionRect(int frame, int[] rect, int index) {
        rect[index] = frames[frame][4];
        rect[index + 1] = frames[frame][5];
        rect[index + 2] = frames[frame][2];
        rect[index + 3] = frames[frame][3];
    }

    void drawFrame(Graphics g, int frame, int x, int y, int flip) {
        int[] f = frames[frame];
        g.drawRegion(sheet, f[0], f[1], f[2], f[3], flip, x + f[4], y + f[5],
                Graphics.TOP | Graphics.LEFT);
    }
}
