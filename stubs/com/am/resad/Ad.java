package com.am.resad;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the banner ad service, which cannot be had here: no ad is fetched, the banner is a
 * plain placeholder and opening its link only prints a line.
 */
public class Ad {

    public static final int BANNER_HEIGHT = 40;

    private static Ad instance;

    private final int screenWidth;
    private final int screenHeight;
    private boolean enabled;

    private Ad(int screenWidth, int screenHeight, boolean enabled) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.enabled = enabled;
    }

    public static Ad createInstance(MIDlet midlet, int screenWidth, int screenHeight, boolean enabled) {
        instance = new Ad(screenWidth, screenHeight, enabled);
        return instance;
    }

    public static Ad getInstance() {
        return instance;
    }

    /**
     * A banner as wide as the screen, so every horizontal placement starts at 0; "bottom" puts it
     * at the bottom edge, any other word at the top.
     */
    public BannerSprite createBannerSprite(int id, String horizontal, String vertical) {
        int y = vertical.equals("bottom") ? screenHeight - BANNER_HEIGHT : 0;
        return new BannerSprite(this, 0, y, screenWidth, BANNER_HEIGHT);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void openLink() {
        System.out.println("[Ad] no ad service here: no link to open");
    }
}
