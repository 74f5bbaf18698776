/*
 * Shows a grid of ten level buttons and a back button, and opens the game for the level chosen.
 * Each LevelButton gets this view as its listener. pointerReleased hands every release to all the
 * buttons, and buttonReleased then receives a level number and asks Engine to show the game for
 * it. refreshResources enables buttons and fills in stars from stored progress, so initResources
 * must have built the array first.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.components.LevelButton;
import com.fenverel.lolo.adventureingarden.components.LevelButtonListenerInterface;
import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.am.ashamidlet.AshaMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class LevelsView extends Activity implements ActivityInterface, LevelButtonListenerInterface {

    private NewButton btnBack;
    private LevelButton[] btns_level;

    public LevelsView(int w, int h) {
        super(w, h);
    }

    public void buttonIsPressed(int id) {

    }

    public void buttonIsReleased(int id) {
        if (btnBack.getID() == id) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
    }

    public void buttonPressed() {
        
    }
    
    public void buttonIsDragged(int id, int x, int y) {
    }

    public void initResources() {
        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnBack.setPosition((activityWidth - btnBack.getWidth()), 0);

        // Index i holds level i+1; setStarsByLevel and the stars lookup in refreshResources rely
        // on this.
        btns_level = new LevelButton[10];

        int posx = 10;
        int posy = 50;
        int deltaPosX = 45;
        int deltaPosY = 65;

        int levelNumber = 1;

        for (int i = 0; i < btns_level.length; i++) {
            Sprite btnSprite = new Sprite(Res.BTN_EMPTY, 40, 40);
            btns_level[i] = new LevelButton(btnSprite, levelNumber, this);
            btns_level[i].setPosition(posx, posy);
            btns_level[i].setTextColor(Res.COLOR_WHITE);

            posx += deltaPosX;

            // Buttons advance 45 pixels to the right and wrap once x passes activityWidth - 45.
            // With a width of 240 the x values are 10, 55, 100, 145 and 190; the next would be
            // 235, which exceeds 195, so each row holds five buttons and the rows sit at y=50 and
            // y=115.
            if (posx > activityWidth - deltaPosX) {
                posx = 10;
                posy = posy + deltaPosY;
            }

            levelNumber++;
        }

        append(Res.sprBackground);

    }

    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);

        for (int i = 0; i < btns_level.length; i++) {
            btns_level[i].paint(g);
        }
    }

    public void returnState(int stateID, int data) {
    }

    /**
     * level is 1-based; any value outside 1 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public void setStarsByLevel(int level, int starsNumber) {
        btns_level[level - 1].setStarsYellow(starsNumber);
    }

    public void refreshResources() {
        int avaliableLevel = Engine.getInstance().getAvaliableLevelFromStorage();

        // A stored value of 0 unlocks only level 1 and shows no stars.
        if (avaliableLevel == 0) {
            for (int i = 0; i < btns_level.length; i++) {
                btns_level[i].setBtnEnable(false);
            }
            btns_level[0].setBtnEnable(true);

        } else {
            for (int i = 0; i < btns_level.length; i++) {
                // A stored value of n unlocks levels up to n+1; for n=3, levels 1 to 4 are enabled
                // with their stars and levels 5 to 10 are disabled.
                if (btns_level[i].getLevel() <= avaliableLevel + 1) {
                    btns_level[i].setBtnEnable(true);

                    // show the stars earned on this level on the button
                    int starsNumber = Engine.getInstance().getNumberStars(i + 1);
                    btns_level[i].setStarsYellow(starsNumber);
                } else {
                    btns_level[i].setBtnEnable(false);
                }

                // This check runs after the unlock check for every button, so when n+1 is above 5
                // and "BLOCKER" is not paid, it disables each button whatever its level.
                if (avaliableLevel + 1 > 5 && !AshaMidlet.getInstance().getPayManager().isPaid("BLOCKER")) {
                    btns_level[i].setBtnEnable(false);
                }
            }
        }
    }

    public boolean pointerReleased(int x, int y) {
        super.pointerReleased(x, y);

        for (int i = 0; i < btns_level.length; i++) {
            btns_level[i].buttonReleased(x, y);
        }
        
        return false;
    }
    
    public void buttonReleased(int level) {
        Engine.getInstance().showGameViewByLevel(level);
    }
}
