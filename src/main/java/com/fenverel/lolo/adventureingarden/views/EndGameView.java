/*
 * Shows the result screen after a level: a green "completed" or red "failed" title, centered 40
 * pixels from the top, and a row of buttons for menu, replay and next level. The outcome is held
 * in levelComplete, which initResources resets to false and setLevelComplete sets from outside.
 * paint reads the flag on every frame, while refreshResources reads it only once, to show or hide
 * the next-level button. So setLevelComplete has to be called before refreshResources for the
 * button to match the title.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;

import javax.microedition.lcdui.Graphics;

public class EndGameView extends Activity implements ActivityInterface {

    private NewButton btnMenu;
    private NewButton btnNewGame;
    private NewButton btn_nextLevel;

    private int hCenter;

    private boolean levelComplete;

    public EndGameView(int w, int h) {
        super(w, h);

        // hCenter is fixed at construction from the given width and anchors both the title and the
        // three buttons.
        hCenter = w / 2;
    }

    public void buttonIsPressed(int buttonID) {

    }

    /**
     * The buttons are checked in turn, and at most one event is sent per release.
     */
    public void buttonIsReleased(int buttonID) {
        if (btnMenu.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        } else if (btnNewGame.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        } else if (btn_nextLevel.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_LEVEL_VIEW);
        }
    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }

    public void initResources() {
        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        // The three buttons share y=100 and sit 50 pixels apart around hCenter; with a width of
        // 240, hCenter is 120 and their x values are 50, 100 and 150.
        btnMenu.setPosition(hCenter - 70, 100);
        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(hCenter - 20, 100);
        btn_nextLevel = NewButton.createButtonWithImage(this, Res.IMG_BTN_NEXT);
        btn_nextLevel.setPosition(hCenter + 30, 100);

        levelComplete = false;

        append(Res.sprBackground);
    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);

        if (levelComplete) {
            g.setFont(Res.BIG_BOLD_FONT);
            g.setColor(Res.COLOR_GREEN);
            g.drawString(Res.STR_LEVEL_COMPLETED, hCenter, 40, Graphics.TOP | Graphics.HCENTER);

        } else {
            g.setFont(Res.BIG_BOLD_FONT);
            g.setColor(Res.COLOR_RED);
            g.drawString(Res.STR_LEVEL_FAILED, hCenter, 40, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void refreshResources() {
        if (levelComplete) {
            btn_nextLevel.setVisible(true);
        } else {
            btn_nextLevel.setVisible(false);
        }
    }

    public void returnState(int stateID, int data) {
    }

    public void setLevelComplete(boolean levelComplete) {
        this.levelComplete = levelComplete;
    }
}
