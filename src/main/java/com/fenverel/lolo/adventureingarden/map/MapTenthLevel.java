/*
 * Defines the tenth level for Map as eleven rows of cell ids; of the levels shown, it is the only
 * one with grass. A grass patch in the lower left is fenced by a tree column at index 5 from row 6
 * down, and a single water cell sits at [6][9].
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapTenthLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;
     private final int W_ATER = MAP_ITEM_ID_WATER;
     /**
      * Grass is open to the player, but isPositionFree blocks it when called with isEnemy true.
      */
     private final int G_RASS = MAP_ITEM_ID_GRASS;

     /**
      * A top edge at y = 135 gives row (135 + 10 - 15) / 20 = 6. Over columns 0 to 4 of that row,
      * isPositionFree returns true for a non-enemy and false for an enemy.
      */
     private final int[][] map = new int[][] {
            {W_TREE, W_TREE , W_TREE, W_STON, E_MPTY, W_STON, W_TREE, W_TREE, E_MPTY, E_MPTY,  E_MPTY},
            {E_MPTY, E_MPTY,  E_MPTY, W_STON, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {W_TREE,  E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {G_RASS, G_RASS, G_RASS, G_RASS, G_RASS, W_TREE, W_TREE, W_TREE, W_TREE, W_ATER, W_TREE},
            {G_RASS, G_RASS, G_RASS, G_RASS, G_RASS, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON},
            {E_MPTY, E_MPTY, E_MPTY, G_RASS, G_RASS, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON},
            {E_MPTY, E_MPTY, E_MPTY, G_RASS, G_RASS, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, G_RASS, G_RASS, W_TREE, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON}};

     /**
      * Returns the live grid, which Map.setNewItem may modify.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }

}
