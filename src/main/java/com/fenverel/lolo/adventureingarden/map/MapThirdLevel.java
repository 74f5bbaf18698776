/*
 * Gives the third level's board to Map as eleven rows of cell ids from top to bottom. Water runs
 * down column 1 and across rows 3 and 9, with one bridge cell in column 1 and one in row 9. Column
 * 0 and row 0 are empty throughout.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapThirdLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     private final int BRIDGE = MAP_ITEM_ID_BRIDGE;
     /**
      * Both bridge ids are walkable because isPositionFree tests neither; they differ only in the
      * image MapItem chooses.
      */
     private final int BR_HOR = MAP_ITEM_ID_BRIDGE_HORIZONTAL;

     /**
      * BR_HOR is [5][1], drawn at x = 30, y = 115 inside the water of column 1. BRIDGE is [9][2],
      * drawn at x = 50, y = 195 inside the water of row 9.
      */
     private final int[][] map = new int[][] {
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY,  E_MPTY},
            {E_MPTY, E_MPTY, W_STON, W_STON, W_STON, W_STON, E_MPTY, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, W_ATER, W_STON, W_STON, W_STON, W_STON, E_MPTY, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, W_ATER, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, BR_HOR, E_MPTY, W_TREE, E_MPTY, W_TREE, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_ATER, E_MPTY, W_TREE, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_ATER, E_MPTY, W_TREE, E_MPTY, W_TREE, W_STON, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, W_ATER, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, W_ATER, BRIDGE, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON}};

     /**
      * Returns the same array that Map.setNewItem writes into.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }

}
