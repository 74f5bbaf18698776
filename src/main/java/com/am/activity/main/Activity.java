/*
 * Turns raw pointer coordinates into calls of the three abstract handlers, which subclasses
 * implement, with the id of the button that was hit. The three pointer methods share one lookup,
 * getButtonAt, and each returns whether a button took the event, so a caller can tell whether the
 * event was used.
 */
package com.am.activity.main;

import com.am.activity.components.NewButton;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

/**
 * Base of every view: its layers are its buttons, appended first so that they stay in front, and
 * its background. A pointer event goes to the visible button under the point, topmost first.
 */
public abstract class Activity extends LayerManager {

    /**
     * The size given at construction; this class stores it but never reads it.
     */
    protected int activityWidth;
    protected int activityHeight;

    public Activity(int w, int h) {
        activityWidth = w;
        activityHeight = h;
    }

    public abstract void buttonIsPressed(int id);

    public abstract void buttonIsReleased(int id);

    public abstract void buttonIsDragged(int id, int x, int y);

    /**
     * The id passed on is the one NewButton drew from its counter when the button was made.
     */
    public boolean pointerPressed(int x, int y) {
        NewButton button = getButtonAt(x, y);
        if (button != null) {
            buttonIsPressed(button.getID());
        }
        return button != null;
    }

    public boolean pointerReleased(int x, int y) {
        NewButton button = getButtonAt(x, y);
        if (button != null) {
            buttonIsReleased(button.getID());
        }
        return button != null;
    }

    public boolean pointerDragged(int x, int y) {
        NewButton button = getButtonAt(x, y);
        if (button != null) {
            // Unlike press and release, the drag handler also gets the screen point, so a subclass
            // can follow the finger.
            buttonIsDragged(button.getID(), x, y);
        }
        return button != null;
    }

    private NewButton getButtonAt(int x, int y) {
        // The scan starts at index 0, the front layer, and stops at the first match, so where two
        // buttons overlap only the front one is reported.
        for (int i = 0; i < getSize(); i++) {
            Layer layer = getLayerAt(i);
            // Edges are half-open: a button at x 10 and 40 px wide covers x 10 to 49, so x 50
            // misses it. Hidden layers and layers that are not NewButton, such as the background,
            // never match.
            if (layer instanceof NewButton && layer.isVisible()
                    && x >= layer.getX() && x < layer.getX() + layer.getWidth()
                    && y >= layer.getY() && y < layer.getY() + layer.getHeight()) {
                return (NewButton) layer;
            }
        }
        return null;
    }
}
