/*
 * Main menu: start, help, about and exit buttons placed near the bottom of the screen, plus a
 * sound toggle in the top-left corner. Each release sends the matching Engine event, exits the
 * app, or flips the music setting. The sound icon shows the unmute image when Engine.enableMusic
 * is true and the mute image otherwise. initPosOfElements computes positions from the button
 * sizes, so it runs after the buttons are created and before they are placed.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;

import javax.microedition.lcdui.Graphics;

public class MenuView extends Activity implements ActivityInterface {

    private NewButton btnStart;
    private NewButton btnHelp;
    private NewButton btnAbout;
    private NewButton btnExit;
    private NewButton btnSounds;

    private int btnStartX,  btnStartY;
    private int btnHelpX,   btnHelpY;
    private int btnAboutX,  btnAboutY;
    private int btnExitX,   btnExitY;

    public MenuView(int w, int h) {
        super(w, h);
    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);
        btnStart.printText(g);
    }

    public void buttonIsPressed(int id) {

    }

    /**
     * These are separate ifs rather than else-if, so each one compares the id on its own.
     */
    public void buttonIsReleased(int id) {
        if (btnStart.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_LEVEL_VIEW);
        }
        if (btnHelp.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_HELP);

        }
        if (btnAbout.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_ABOUT);
        }
        if (btnExit.getID() == id) {
            Engine.getInstance().exitApp();
        }
        if (btnSounds.getID() == id) {
            // The icon is updated after the switch, so it shows the new setting.
            Engine.switchMusic();
            if (Engine.enableMusic) {
                btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
            } else {
                btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
            }
        }
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void initResources() {
        btnStart = NewButton.createButtonWithImage(this, Res.IMG_BTN_START);
        btnHelp = NewButton.createButtonWithImage(this, Res.IMG_BTN_HELP);
        btnAbout = NewButton.createButtonWithImage(this, Res.IMG_BTN_ABOUT);
        btnExit = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);
        btnSounds = NewButton.createButtonWithImage(this, Res.IMG_BTN_MUTE);

        initPosOfElements();

        btnStart.setPosition(btnStartX, btnStartY);
        btnHelp.setPosition(btnHelpX, btnHelpY);
        btnAbout.setPosition(btnAboutX, btnAboutY);
        btnExit.setPosition(btnExitX, btnExitY);
        btnSounds.setPosition(0, 0);

        append(Res.sprMenuBackground);
    }

    private void initPosOfElements() {
    boolean isShowBanner = Engine.getInstance().isShowBanner();

    // Start is centered horizontally and raised 30 pixels from the bottom, without the banner
    // offset used by the other three buttons.
    btnStartX = activityWidth / 2 - (btnStart.getWidth()) / 2;
    btnStartY = activityHeight - btnStart.getHeight() - 30;

    int bannerH = 0;
    if (isShowBanner) {
      bannerH = 40;
    }

    btnHelpX = 0;
    btnHelpY = activityHeight - btnHelp.getHeight() - bannerH;

    btnAboutX = 0;
    // About is stacked directly above Help; with an activity height of 320, 40-pixel buttons and a
    // banner shown, Help is at y=240 and About at y=200.
    btnAboutY = activityHeight - btnAbout.getHeight() - btnHelp.getHeight() - bannerH;

    btnExitX = activityWidth - btnExit.getWidth();
    btnExitY = activityHeight - btnExit.getHeight() - bannerH;

  }


    public void returnState(int stateID, int data) {
    }
    /**
     * Brings the sound icon back in line with Engine.enableMusic, which the pause screen can also
     * change.
     */
    public void refreshResources() {
        if (Engine.enableMusic) {
            btnSounds.setImage(Res.IMG_BTN_UNMUTE, 40, 40);
        } else {
            btnSounds.setImage(Res.IMG_BTN_MUTE, 40, 40);
        }

    }

}
