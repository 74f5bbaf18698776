package com.am.resad;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for an ad banner: a plain grey box, drawn and tappable only while its Ad is enabled.
 */
public class BannerSprite {

    private final Ad ad;
    private final int x, y, width, height;
    private boolean touched;

    BannerSprite(Ad ad, int x, int y, int width, int height) {
        this.ad = ad;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void paint(Graphics g) {
        if (ad.isEnabled()) {
            g.setColor(0xb0b0b0);
            g.fillRect(x, y, width, height);
            g.setColor(0xffffff);
            g.drawString("AD", x + width / 2, y + height / 2, Graphics.BASELINE | Graphics.HCENTER);
        }
    }

    public void touchDown(int x, int y) {
        touched = ad.isEnabled() && contains(x, y);
    }

    /**
     * True when the touch went down and up inside the banner while the Ad is enabled.
     */
    public boolean touchUp(int x, int y) {
        boolean tapped = touched && ad.isEnabled() && contains(x, y);
        touched = false;
        return tapped;
    }

    private boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
