/*
 * Describes the fourth level as an 11 by 11 grid of cell ids that Map reads for drawing and
 * collision. Open top and bottom rows frame the tree lines, with a tree column at index 6 from
 * rows 3 to 7 and a water pool on the left.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapFourthLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     private final int BRIDGE = MAP_ITEM_ID_BRIDGE;

     /**
      * The pool covers columns 1 to 4 of rows 4 to 6 except [5][4]. That cell is empty, drawn at x
      * = 90, y = 115, and isPositionFree treats it as open.
      */
     private final int[][] map = new int[][] {
            {E_MPTY, E_MPTY , E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY,  E_MPTY},
            {E_MPTY, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY,  E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY},
            {E_MPTY, W_ATER, W_ATER, W_ATER, W_ATER, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {W_TREE, W_ATER, W_ATER, W_ATER, E_MPTY, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_ATER, W_ATER, W_ATER, W_ATER, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, E_MPTY},
            {E_MPTY, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY}};

     /**
      * Returns the field itself, so updates through Map.setNewItem affect later download and
      * isPositionFree calls.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }
}
