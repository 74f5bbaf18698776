/*
 * Shows a fixed about text on the background, with a back button in the top-right corner that
 * returns to the menu. initResources builds the button and the text block, so it must run before
 * paint. paint draws the text after the base class has done its own painting.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.ittop.utils.MultiLineText;

import javax.microedition.lcdui.Graphics;

public class AboutView extends Activity implements ActivityInterface {

    private MultiLineText textArea;
    private NewButton btnBack;

    public AboutView(int w, int h) {
        super(w, h);
    }

    public void buttonIsPressed(int id) {

    }

    public void buttonIsReleased(int id) {
        // Only the release of the back button does anything; presses and drags are ignored.
        if (btnBack.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void initResources() {
        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnBack.setPosition((activityWidth - btnBack.getWidth()), 0);

        // These numeric arguments are constants, not values taken from activityWidth or
        // activityHeight as in HelpView.
        textArea = new MultiLineText(
                Res.ABOUT_STR,
                255, 200, 5, 5
        );
        textArea.setTextColor(Res.COLOR_WHITE);
        append(Res.sprBackground);

    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);
        textArea.paint(g);
    }

    public void returnState(int state, int id) {
    }

    public void refreshResources() {

    }
}
