/*
 * Wraps one board cell in a single MIDP Sprite. The constructor chooses the image from a Map cell
 * id, Map.download then positions it, and Map.paint draws it. The position must be set before
 * painting, since a new Sprite starts at (0, 0).
 */
package com.fenverel.lolo.adventureingarden.map;

import com.fenverel.lolo.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class MapItem {

    private Sprite mapItem;

    /**
     * Accepts the ids 100 to 106 from Map. Any other value leaves mapItem null, and the next
     * setItemPosition or paint call throws NullPointerException.
     */
    public MapItem(int mapItemType) { //сама ячейка, одна из 11*11ти у поля

        if (mapItemType == Map.MAP_ITEM_ID_EMPTY) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_EMPTY);
        } else if (mapItemType == Map.MAP_ITEM_ID_WALLTREE) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_WALLTREE);
        } else if (mapItemType == Map.MAP_ITEM_ID_WALLSTONE) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_WALLSTONE);
        } else if (mapItemType == Map.MAP_ITEM_ID_WATER) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_WATER);
        } else if (mapItemType == Map.MAP_ITEM_ID_BRIDGE) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_BRIDGE);
        } else if (mapItemType == Map.MAP_ITEM_ID_BRIDGE_HORIZONTAL) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_BRIDGE_HORIZONTAL);
        } else if (mapItemType == Map.MAP_ITEM_ID_GRASS) {
            mapItem = new Sprite(Res.IMG_MAP_ITEM_GRASS);
        }
    }

    /**
     * Map.download passes 10 + 20 × column and 15 + 20 × row, for example (50, 35) for column 2 of
     * row 1.
     */
    public void setItemPosition(int xPositionPointerLeftPoint, int yPositionTopPoint) {
            mapItem.setPosition(xPositionPointerLeftPoint, yPositionTopPoint);
    }

  public void paint(Graphics g) {
     mapItem.paint(g);
  }

}
