/*
 * Sets out the second level's grid for Map as eleven rows of cell ids from top to bottom. A water
 * band across rows 3 and 4 splits the board and can be crossed only at the bridge cells in columns
 * 4 and 9. Water also lines the right edge and part of the bottom row.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapSecondLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     private final int BRIDGE = MAP_ITEM_ID_BRIDGE;

     /**
      * Bridges are passable because isPositionFree tests only stone, tree, water and grass. An
      * object at x = 90 with edge offsets 0 and 19 gives columns (90 - 10) / 20 = 4 and (109 - 10)
      * / 20 = 4, both on the bridge, while x = 95 puts its right edge in column 5, which is water.
      */
     private final int[][] map = new int[][] {
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY,  E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY,  E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY,  E_MPTY},
            {W_ATER, W_ATER, W_ATER, W_ATER, BRIDGE, W_ATER, W_ATER, W_ATER, W_ATER, BRIDGE, W_ATER},
            {W_ATER, W_ATER, W_ATER, W_ATER, BRIDGE, W_ATER, W_ATER, W_ATER, W_ATER,  BRIDGE, W_ATER},
            {E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER},
            {E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, W_ATER},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_STON, W_STON, E_MPTY, W_ATER},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, W_ATER},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER, W_ATER, W_ATER, W_ATER, W_ATER}};

     /**
      * Returns the stored grid itself, not a fresh copy.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }
}
