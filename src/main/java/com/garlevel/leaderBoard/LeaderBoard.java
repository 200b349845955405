/*
 * Keeps up to SIZE scores with names, best first, saved as one record in a record store named by
 * gameName. The constructor loads that record. start finds where a score would enter and shows
 * either the canvas or the name box. The box's OK command inserts the name and score, saves, and
 * goes back to the canvas. place is shared by start, commandAction and PAINT, which highlights
 * that row. setListener must be called before key or touch input reaches the Back control.
 */
package com.garlevel.leaderBoard;

import com.garlevel.gtantra.GFont;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The best scores, best first, kept in a record store named after the game.
 * A score that enters the table asks the player's name.
 */
public class LeaderBoard implements CommandListener {

    public static final int SIZE = 5;

    private Canvas canvas;
    private Display display;
    private int width, height;
    private GFont font, titleFont, softkeyFont;
    private Image backImage;
    private String gameName;
    private LeaderBoardListener listener;

    String[] names = new String[SIZE];
    int[] scores = new int[SIZE];
    int count;

    private int newScore;
    private int place = -1;
    /**
     * The name box accepts at most 12 characters of any kind.
     */
    private TextBox nameBox = new TextBox("Your name", "", 12, TextField.ANY);
    private Command ok = new Command("OK", Command.OK, 1);

    public LeaderBoard(Canvas canvas, Display display, int width, int height,
            GFont font, GFont titleFont, GFont softkeyFont, Image backImage,
            String gameName) {
        this.canvas = canvas;
        this.display = display;
        this.width = width;
        this.height = height;
        this.font = font;
        this.titleFont = titleFont;
        this.softkeyFont = softkeyFont;
        this.backImage = backImage;
        this.gameName = gameName;
        nameBox.addCommand(ok);
        nameBox.setCommandListener(this);
        load();
    }

    public void setListener(LeaderBoardListener listener) {
        this.listener = listener;
    }

    /*
     * Shows the table with the score; one that enters it first asks the name
     */
    public void start(int score) {
        newScore = score;
        // If the table is not full, the score starts at the end; if it is full, it starts outside.
        // The loop then moves it up past each lower score it beats. Example: scores {90, 70, 50},
        // count 3, score 60: place starts at 3, passes 50 to reach 2, and stops at 70. An equal
        // score does not pass, so it goes below the older entry.
        place = count < SIZE ? count : -1;
        for (int i = count - 1; i >= 0 && score > scores[i]; i--) {
            place = i;
        }
        // Only a score that enters the table asks for a name. Otherwise the canvas is shown, and
        // it is only set again if something else is current.
        if (place < 0) {
            if (display.getCurrent() != canvas) {
                display.setCurrent(canvas);
            }
        } else {
            nameBox.setString("");
            display.setCurrent(nameBox);
        }
    }

    public void commandAction(Command c, Displayable d) {
        // commandAction runs only after start has set place to 0 or more. When the table is full,
        // last is SIZE-1, so the shift drops the bottom entry. Example: count 5, place 1 gives
        // last 4; entries 1..3 move to 2..4 and count stays 5. With count 3, place 1: entries 1..2
        // move to 2..3 and count becomes 4.
        int last = Math.min(count, SIZE - 1);
        System.arraycopy(names, place, names, place + 1, last - place);
        System.arraycopy(scores, place, scores, place + 1, last - place);
        names[place] = nameBox.getString();
        scores[place] = newScore;
        count = last + 1;
        save();
        display.setCurrent(canvas);
    }

    private void load() {
        try {
            RecordStore store = RecordStore.openRecordStore(gameName, true);
            // Only record 1 is used. It holds the count, then a UTF name and an int score for each
            // entry, the layout that save writes. Failures are printed, not thrown.
            if (store.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(
                        new ByteArrayInputStream(store.getRecord(1)));
                count = in.readInt();
                for (int i = 0; i < count; i++) {
                    names[i] = in.readUTF();
                    scores[i] = in.readInt();
                }
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(count);
            for (int i = 0; i < count; i++) {
                out.writeUTF(names[i]);
                out.writeInt(scores[i]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore(gameName, true);
            // The first save adds the record. In a new store, the record store API numbers the
            // first record 1.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void PAINT(Graphics g) {
        g.setColor(0x203050);
        g.fillRect(0, 0, width, height);
        // Rows are one font height plus 4 apart. The title band covers rows 0–1, your score is on
        // row 2, and entries start at row 4. Example: a font height of 16 gives a 20-pixel row,
        // and the first entry is at y 80.
        int line = font.getFontHeight() + 4;
        g.setColor(0xd0d8e0);
        g.fillRect(0, 0, width, line * 2);
        titleFont.drawString(g, "High Scores", width >> 1, line >> 1,
                Graphics.HCENTER | Graphics.TOP);
        font.drawString(g, "Your score: " + newScore, width >> 1, line * 2,
                Graphics.HCENTER | Graphics.TOP);
        for (int i = 0; i < count; i++) {
            int y = line * (4 + i);
            if (i == place) {
                g.setColor(0x4060a0);
                g.fillRect(0, y - 2, width, line);
            }
            font.drawString(g, (i + 1) + ". " + names[i], width >> 2, y,
                    Graphics.LEFT | Graphics.TOP);
            font.drawString(g, "" + scores[i], width - (width >> 2), y,
                    Graphics.RIGHT | Graphics.TOP);
        }
        g.setColor(0xd0d8e0);
        // The bottom bar is as tall as the back image, which sits in the bottom-right corner.
        // "Back" is right-aligned 4 pixels to the left of the image.
        g.fillRect(0, height - backImage.getHeight(), width, backImage.getHeight());
        softkeyFont.drawString(g, "Back", width - backImage.getWidth() - 4,
                height - backImage.getHeight() / 2, Graphics.RIGHT | Graphics.BASELINE);
        g.drawImage(backImage, width, height, Graphics.RIGHT | Graphics.BOTTOM);
    }

    public void keyPRESSED(int keyCode, int gameAction) {
        if (Util.isRightSoftkeyPressed(keyCode)) {
            listener.onBackFromLeaderBoard();
        }
    }

    public void pointerPressed(int x, int y) {
        // The touch area is the same rectangle where PAINT draws the back image.
        if (Util.isInRect(width - backImage.getWidth(),
                height - backImage.getHeight(), backImage.getWidth(),
                backImage.getHeight(), x, y)) {
            listener.onBackFromLeaderBoard();
        }
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }
}
