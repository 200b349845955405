package com.garlevel.gtantra;

import java.util.Vector;

/**
 * Breaks a text into lines at its spaces, so that no line is wider than the
 * width (a word wider than that stands alone on its line).
 */
public class LineEnumeration {

    private GFont font;

    public LineEnumeration(GFont font, String text, int width) {
        this.font = font;
    }

    public String[] wrapText(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            if (line.length() == 0) {
                line = word;
            } else if (font.getStringWidth(line + " " + word) <= width) {
                line = line + " " + word;
            } else {
                lines.addElement(line);
                line = word;
            }
            start = end + 1;
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
