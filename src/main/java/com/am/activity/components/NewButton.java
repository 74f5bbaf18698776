package com.am.activity.components;

import com.am.activity.main.Activity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A button drawn from an image, with an id of its own that its Activity passes to the view.
 */
public class NewButton extends Sprite {

    private static int lastID = 0;

    private final int id;

    private NewButton(Image image) {
        super(image);
        id = ++lastID;
    }

    /**
     * Makes the button and appends it to the activity.
     */
    public static NewButton createButtonWithImage(Activity activity, Image image) {
        NewButton button = new NewButton(image);
        activity.append(button);
        return button;
    }

    public int getID() {
        return id;
    }

    /**
     * Image buttons carry no text, so nothing is drawn.
     */
    public void printText(Graphics g) {
    }
}
