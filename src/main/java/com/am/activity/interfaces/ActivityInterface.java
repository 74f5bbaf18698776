package com.am.activity.interfaces;

import javax.microedition.lcdui.Graphics;

/**
 * A view that Engine shows: it is built once by initResources, refreshed each time it becomes
 * current, painted every frame and fed the pointer events.
 */
public interface ActivityInterface {

    public void paint(Graphics g, int x, int y);
    public void initResources();
    public void refreshResources();
    public void returnState(int stateID, int data);
    public boolean pointerPressed(int x, int y);
    public boolean pointerReleased(int x, int y);
    public boolean pointerDragged(int x, int y);

}
