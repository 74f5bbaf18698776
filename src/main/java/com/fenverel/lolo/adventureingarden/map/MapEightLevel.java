/*
 * Defines the eighth level's board for the Map base class as an 11 by 11 grid of cell ids, which
 * download turns into sprites and isPositionFree reads for collisions. Inner arrays are screen
 * rows from top to bottom and entries are columns from left to right, so [r][c] is drawn at x = 10
 * + 20c, y = 15 + 20r.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapEightLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     private final int BRIDGE = MAP_ITEM_ID_BRIDGE;

     /**
      * Only [0][9] breaks the top row of stone and trees, leaving an opening at x = 190, y = 15.
      * The final keyword fixes only the reference, so Map.setNewItem can still rewrite cells.
      */
     private final int[][] map = new int[][] { 
            {W_STON, W_STON , W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY,  W_TREE},
            {E_MPTY, E_MPTY,  E_MPTY, E_MPTY, E_MPTY, E_MPTY,  E_MPTY,  E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY},
            {E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY},
            {E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, E_MPTY},
            {E_MPTY, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, E_MPTY},
            {E_MPTY, E_MPTY, W_TREE, E_MPTY, W_STON, E_MPTY, W_STON, E_MPTY, W_TREE, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY},
            {W_ATER, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER},
            {W_ATER, W_ATER, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER, W_ATER}};

     /**
      * Hands back this array itself, so edits made through Map.setNewItem last for this level
      * instance.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }
}
