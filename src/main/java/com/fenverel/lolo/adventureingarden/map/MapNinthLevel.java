/*
 * Lays out the ninth level as eleven rows of eleven cell ids for Map to render and test. Trees and
 * stones cluster in the upper middle and along the right edge, while rows 7 and 9 are entirely
 * empty crossings.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapNinthLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     public final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     private final int BRIDGE = MAP_ITEM_ID_BRIDGE;

     /**
      * The lone water cell [3][4], drawn at x = 90, y = 75, blocks movement in isPositionFree just
      * as a stone or tree does.
      */
     private final int[][] map = new int[][] {
            {E_MPTY, E_MPTY , E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY,  W_STON},
            {E_MPTY, W_TREE, E_MPTY, E_MPTY, W_TREE, E_MPTY, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_STON,  E_MPTY, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_ATER, E_MPTY, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_STON, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, W_STON, W_STON, E_MPTY, W_STON},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_STON, E_MPTY, W_STON},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY, W_STON, W_TREE, E_MPTY, W_TREE, W_STON, E_MPTY}};

     /**
      * Returns this array directly; Map.setNewItem writes into it and then rebuilds every sprite
      * from it.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }
}
