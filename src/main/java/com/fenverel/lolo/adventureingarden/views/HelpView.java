/*
 * Shows the help text on the background, with a back button in the top-right corner that returns
 * to the menu. Unlike the about screen, the text block is sized from the activity, and it receives
 * presses and drags before the base class does. initResources must run before paint or any pointer
 * call.
 */
package com.fenverel.lolo.adventureingarden.views;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.main.Activity;
import com.ittop.utils.MultiLineText;

import javax.microedition.lcdui.Graphics;

public class HelpView extends Activity implements ActivityInterface {
    
    private NewButton btnBack;
    private MultiLineText textArea;
    
    public HelpView(int w, int h){
        super(w, h);
        
    }
    
    public void paint(Graphics g, int w, int h) {
        super.paint(g, w, h);
        textArea.paint(g);
    }
    
    public boolean pointerPressed(int x, int y) {
        // The text block sees the touch before the base class does, and false is returned whatever
        // either call does.
        textArea.pointerPressed(x, y);
        super.pointerPressed(x, y);
        
        return false;
    }
    
    public boolean pointerDragged(int x, int y) {
        textArea.pointerDragged(x, y);
        super.pointerDragged(x, y);
        
        return false;
    }    
    
    public void buttonIsPressed(int buttonID) {

    }
    public void buttonIsReleased(int buttonID) {
        if (btnBack.getID() == buttonID) {
            Engine.getInstance().handleEvent(Engine.EVENT_SHOW_MENU);
        }
    }
    public void buttonIsDragged(int buttonID, int x, int y) {

    }
    public void refreshResources() {

    }    
    
    public void initResources() {
        btnBack = NewButton.createButtonWithImage(this, Res.IMG_BTN_BACK);
        btnBack.setPosition((activityWidth - btnBack.getWidth()), 0);
        
        // The second argument is the activity width minus the back button's width. The third is
        // the activity height minus 40 when a banner is shown, and minus 5 otherwise; with a
        // height of 320 that gives 280 or 315.
        textArea = new MultiLineText(
                Res.HELP_STR,
                activityWidth - btnBack.getWidth(),
                Engine.getInstance().isShowBanner() ? activityHeight - 40 : activityHeight - 5, 
                5, 5
        );
        textArea.setTextColor(Res.COLOR_WHITE);
                
        append(Res.sprBackground);
        
    }
    public void returnState(int stateID, int data) {

    }
    
}
