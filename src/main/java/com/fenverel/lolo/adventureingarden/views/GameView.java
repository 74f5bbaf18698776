/*
 * Hosts a level in play: it owns a Game, passes it the level number set through setLevel, paints
 * it, and forwards touch input to it. Two buttons sit on the right edge: pause, which sends the
 * pause event, and attack, which calls the game's attack handler. isBtnPressed keeps a touch that
 * lands on one of those buttons from also reaching the game. initResources creates the Game, so it
 * must run before startNewGame, paint or any pointer call.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.fenverel.lolo.adventureingarden.game.Game;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;

import javax.microedition.lcdui.Graphics;

public class GameView extends Activity implements ActivityInterface {

    private NewButton btn_attack;
    private NewButton btnPause;
    private int numberCurrentLevel;
    private Game game;

    /**
     * Set by a pause or attack press and cleared by any button release or by refreshResources;
     * while it is true, pointer events are not passed to the game.
     */
    private boolean isBtnPressed;

    public GameView(int w, int h) {
        super(w, h);
        numberCurrentLevel = 0;//default val

        isBtnPressed = false;
    }

    /**
     * Expects setLevel to have been called with a nonzero level first; 0 is the default from the
     * constructor, and in that case the level view event is sent.
     */
    public void startNewGame() {
        if (numberCurrentLevel == 0) {
            System.out.println("Level can't be 0");
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_LEVEL_VIEW);
        }
        game.downloadLevel(numberCurrentLevel);
        System.out.println("numberCurrentLevel=" + numberCurrentLevel);
    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);

        game.paint(g);
        // Drawn after the game, so the attack button stays visible on top of it.
        btn_attack.paint(g);
    }

    public void setLevel(int id) {
        numberCurrentLevel = id;
    }

    public void buttonIsPressed(int buttonID) {
        if (btnPause.getID() == buttonID) {
            isBtnPressed = true;
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_PAUSE);
        } else if (btn_attack.getID() == buttonID) {
            isBtnPressed = true;
            game.btnAttackPressed();
        }

    }

    public void buttonIsReleased(int buttonID) {
        isBtnPressed = false;
    }

    public void initResources() {

        btnPause = NewButton.createButtonWithImage(this, Res.IMG_BTN_EXIT);
        // The pause button sits on the right edge at y=280, and moves to y=0 when a banner is
        // shown.
        btnPause.setPosition(activityWidth - btnPause.getWidth(), 280);
        if (Engine.getInstance().isShowBanner()) {
            btnPause.setPosition(btnPause.getX(), 0);
        }

        btn_attack = NewButton.createButtonWithImage(this, Res.IMG_BTN_ATTACK);
        btn_attack.setPosition(activityWidth - btnPause.getWidth(), 240);

        game = new Game();
        append(Res.sprBackground);
    }

    public void returnState(int stateID, int data) {
    }

    public void refreshResources() {
        isBtnPressed = false;
    }

    public void buttonIsDragged(int buttonID, int x, int y) {

    }

    public boolean pointerPressed(int x, int y) {
        // The base class handles the touch first, so if it becomes a pause or attack press, the
        // flag is already set before the check below.
        super.pointerPressed(x, y);
        if (!isBtnPressed) {
            game.pointerPressed(x, y);
        }
        return false;
    }

    public boolean pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        if (!isBtnPressed) {
            game.pointerReleased(x, y);
        }
        return false;
    }

    public boolean pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        if (!isBtnPressed) {
            game.pointerDragged(x, y);
        }
        return false;
    }
}
