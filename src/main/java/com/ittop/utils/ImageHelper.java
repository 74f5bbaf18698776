package com.ittop.utils;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the jar's resources, as they are or scaled.
 */
public class ImageHelper {

    private static ImageHelper instance;

    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * A failure is printed and gives null.
     */
    public Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println("[ImageHelper] can not load " + path + ": " + e);
            return null;
        }
    }

    /**
     * A copy scaled to width x height, pixel by nearest pixel, alpha kept.
     */
    public Image loadImage(String path, int width, int height) {
        Image source = loadImage(path);
        if (source == null) {
            return null;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int sourceRow = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
