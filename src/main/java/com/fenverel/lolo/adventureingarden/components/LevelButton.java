/*
 * A level-select tile that draws its sprite, the level number and three stars below it, and routes
 * a tap either to a listener or to a purchase blocker. setPosition keeps the stored origin and the
 * sprite in step, because paint and hit testing use the stored coordinates while the sprite draws
 * at its own position. The stars start gray, and setStarsYellow turns the leading ones yellow. A
 * tap on a level above 5 reaches the listener only after the pay manager reports "BLOCKER" as
 * paid.
 */
package com.fenverel.lolo.adventureingarden.components;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.am.ashamidlet.AshaMidlet;
import com.am.gameblockapplib.main.GameBlockerListener;
import com.am.gameblockapplib.main.GameBlockerView;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class LevelButton implements GameBlockerListener{

    private final Sprite sprite_image;
    private final int level;    
    /**
     * The top-left corner used for the number, the stars and the hit test; it changes only through
     * setPosition.
     */
    private int positionX = 0;
    private int positionY = 0;

    private GameBlockerView blocker;

    private boolean btnEnable = true;
    private int textColor = 0;
    private Image star_1, star_2, star_3;
    private LevelButtonListenerInterface listener;

    public LevelButton(Sprite sprite_image, int level, LevelButtonListenerInterface listener) {
        this.sprite_image = sprite_image;
        this.level = level;
        
        // Res.init must have run before this, or these star images are null when paint draws them.
        this.star_1 = Res.IMG_STAR_GRAY;
        this.star_2 = Res.IMG_STAR_GRAY;
        this.star_3 = Res.IMG_STAR_GRAY;

        this.listener = listener;
        
        blocker = new GameBlockerView(AshaMidlet.getInstance(), AshaMidlet.getInstance().getPayManager());
    }

    public void paint(Graphics g) {
        sprite_image.paint(g);
        g.setColor(textColor);
        // The number is centered horizontally, 8 pixels below the top edge.
        g.drawString(level + "", positionX + sprite_image.getWidth() / 2, positionY + 8, Graphics.HCENTER | Graphics.TOP);
        
        // The stars sit directly under the sprite: the first 4 px from the left, the second
        // centered and the third 4 px from the right. For a 60 px sprite at x=0 with 16 px stars,
        // they land at 4, 22 and 40.
        g.drawImage(star_1, positionX + 4, positionY + sprite_image.getHeight(), Graphics.LEFT | Graphics.TOP);
        g.drawImage(star_2, (positionX + sprite_image.getWidth() / 2 - star_2.getWidth() / 2), positionY + sprite_image.getHeight(), Graphics.LEFT | Graphics.TOP);
        g.drawImage(star_3, (positionX + sprite_image.getWidth() - star_3.getWidth() - 4), positionY + sprite_image.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    public void buttonReleased(int x, int y) {
        if(btnEnable){
            // The comparisons are strict, so a tap exactly on an edge is ignored.
            if(x > positionX && x < positionX + sprite_image.getWidth() && y > positionY && y < positionY + sprite_image.getHeight()){
                // Levels 1 to 5 open freely; a higher level needs the BLOCKER purchase.
                if(getLevel() > 5 && ! AshaMidlet.getInstance().getPayManager().isPaid("BLOCKER")){
                    blocker.showBlocker();   
                }                
                else{
                    listener.buttonReleased(getLevel());
                }
            }
        }
    }

    public void setPosition(int x, int y) {
        positionX = x;
        positionY = y;
        sprite_image.setPosition(x, y);
    }

    public boolean isBtnEnable() {
        return btnEnable;
    }

    /**
     * Frame 0 is the enabled look and frame 1 the disabled one, so the sprite needs at least two
     * frames.
     */
    public void setBtnEnable(boolean btnEnable) {
        this.btnEnable = btnEnable;
        if(btnEnable){
            sprite_image.setFrame(0);
        }
        else{
            sprite_image.setFrame(1);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getLevel() {
        return level;
    }

    /**
     * This only upgrades stars from gray. A count of 0, or one outside 1 to 3, leaves them as they
     * are, and nothing here turns a yellow star back to gray.
     */
    public void setStarsYellow(int numberStars) {
        if(numberStars == 0){

        }
        else if(numberStars == 1){
            star_1 = Res.IMG_STAR_YELLOW;
        }
        else if(numberStars == 2){
            star_1 = Res.IMG_STAR_YELLOW;
            star_2 = Res.IMG_STAR_YELLOW;
        }
        else if(numberStars == 3){
            star_1 = Res.IMG_STAR_YELLOW;
            star_2 = Res.IMG_STAR_YELLOW;
            star_3 = Res.IMG_STAR_YELLOW;
        }
    }

    public void onAppUnlock() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void onBlockerShow() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void onBlockerHide() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
