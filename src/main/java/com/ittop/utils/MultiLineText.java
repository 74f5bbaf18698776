/*
 * The constructor splits the text into lines once. paint draws the lines that fall in the box,
 * shifted up by scroll. pointerPressed should come before pointerDragged, since the drag measures
 * from the y that the press saved.
 */
package com.ittop.utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped at spaces to a box in the default font; a drag scrolls it.
 */
public class MultiLineText {

    private final Font font = Font.getDefaultFont();
    private final Vector lines = new Vector();
    private final int width, height, x, y;
    private int textColor = 0;
    private int scroll = 0;
    private int lastPointerY;

    public MultiLineText(String text, int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;

        String line = "";
        int start = 0;
        // The loop runs while start <= length, so the last word, which has no space after it, is
        // still taken.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // A line breaks only when it already holds text, so a word wider than the box still
            // gets a line of its own. For "aa bb" in a box one word wide, "aa" is stored and "bb"
            // starts the next line.
            if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = line.length() > 0 ? line + " " + word : word;
            }
            start = end + 1;
        }
        // The last line is always added, so empty text gives one empty line.
        lines.addElement(line);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Draws the lines that fall in the box, clipped to it.
     */
    public void paint(Graphics g) {
        // The caller's clip is saved and restored after drawing, so later drawing is not confined
        // to the box.
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.setClip(x, y, width, height);
        g.setFont(font);
        g.setColor(textColor);
        int lineHeight = font.getHeight();
        for (int i = 0; i < lines.size(); i++) {
            int lineY = y + i * lineHeight - scroll;
            if (lineY + lineHeight > y && lineY < y + height) {
                g.drawString((String) lines.elementAt(i), x, lineY, Graphics.TOP | Graphics.LEFT);
            }
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public void pointerPressed(int x, int y) {
        lastPointerY = y;
    }

    /**
     * Scrolls by the drag, kept between showing the first line at the top and the last at the
     * bottom.
     */
    public void pointerDragged(int x, int y) {
        // Dragging upward lowers y and raises scroll, moving the text up.
        scroll += lastPointerY - y;
        lastPointerY = y;
        // Ten 16 px lines in a 100 px box give a maxScroll of 60; text shorter than the box gives
        // 0, so it never scrolls.
        int maxScroll = Math.max(0, lines.size() * font.getHeight() - height);
        scroll = Math.max(0, Math.min(scroll, maxScroll));
    }
}
