/*
 * Pause screen: an orange title at the top, a row of menu, replay and resume buttons across the
 * middle, and a sound toggle in the top-left corner. Releases send the menu, new game or resume
 * event to Engine, or flip the shared music setting. The title and button positions are taken from
 * Engine.displayWidth and Engine.displayHeight rather than from the activity size.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;

import javax.microedition.lcdui.Graphics;

public class PauseView extends Activity implements ActivityInterface {

    private NewButton btnMenu;
    private NewButton btnNewGame;
    private NewButton btnResume;
    private NewButton btnSounds;

    public PauseView(int w, int h) {
        super(w, h);
    }

    public void buttonIsPressed(int buttonID) {

    }

    public void buttonIsReleased(int buttonID) {
        if (btnMenu.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
        if (btnNewGame.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_START_NEW_GAME);
        }

        if (btnResume.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_RESUME_GAME);
        }
        if (btnSounds.getID() == buttonID) {
            // This is the same toggle as in the menu; the icon is set after the switch, so it
            // shows the new state.
            Engine.switchMusic();
            if (Engine.enableMusic) {
                btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
            } else {
                btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
            }
        }

    }

    public void buttonIsDragged(int buttonID, int x, int y) {
    }

    public void initResources() {

        // For example, a 240x320 display gives half values of 120 and 160, so the buttons sit at
        // x=0, 100 and 200, all at y=140.
        int displayHalfWidth = Engine.displayWidth / 2;
        int displayHalfHeight = Engine.displayHeight / 2;

        btnMenu = NewButton.createButtonWithImage(this, Res.IMG_BTN_MENU);
        btnMenu.setPosition(displayHalfWidth - 120, displayHalfHeight - 20);
        btnNewGame = NewButton.createButtonWithImage(this, Res.IMG_BTN_REPLAY);
        btnNewGame.setPosition(displayHalfWidth - 20, displayHalfHeight - 20);
        btnResume = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnResume.setPosition(displayHalfWidth + 80, displayHalfHeight - 20);
        // The icon starts as unmute whatever the setting is; refreshResources then replaces it to
        // match Engine.enableMusic.
        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_UNMUTE);
        btnSounds.setPosition(0, 0);


        append(Res.sprBackground);
    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);

        g.setFont(Res.BIG_BOLD_FONT);
        g.setColor(Res.COLOR_ORANGE);
        g.drawString(Res.PAUSE_STR, Engine.displayWidth / 2, 10, Graphics.TOP | Graphics.HCENTER);
    }

    public void refreshResources() {
        if (Engine.enableMusic) {
            btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
        } else {
            btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
        }
    }

    public void returnState(int stateID, int data) {
    }
}
