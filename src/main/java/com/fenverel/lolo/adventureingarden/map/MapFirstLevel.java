/*
 * Gives the first level's board as eleven rows of eleven cell ids, which Map turns into sprites
 * and uses for movement checks. Only tree, stone and empty ids appear, so trees and stones are the
 * only cells that block here.
 */
package com.fenverel.lolo.adventureingarden.map;

public class MapFirstLevel extends Map{

     private final int W_TREE = MAP_ITEM_ID_WALLTREE;
     private final int E_MPTY = MAP_ITEM_ID_EMPTY;
     private final int W_STON = MAP_ITEM_ID_WALLSTONE;

     /**
      * Column 6 is empty in every row, giving a straight vertical path drawn at x = 10 + 6 × 20 =
      * 130, from y = 15 down to the bottom row at y = 215.
      */
     private final int[][] map = new int[][] {
            {W_TREE, W_TREE , W_TREE, W_TREE, W_TREE, W_TREE, E_MPTY, W_TREE, W_TREE, W_STON,  W_STON},
            {W_TREE, W_STON, W_STON, W_TREE, E_MPTY, E_MPTY,  E_MPTY, W_TREE,  E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, W_STON, W_STON, W_TREE, W_TREE, W_TREE, E_MPTY, W_TREE, E_MPTY, W_TREE, E_MPTY},
            {E_MPTY, E_MPTY, W_STON, W_STON, W_TREE, W_TREE, E_MPTY, W_TREE, E_MPTY, W_TREE, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, W_TREE, E_MPTY, W_TREE, W_TREE, W_STON, E_MPTY},
            {E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_TREE, E_MPTY, E_MPTY},
            {E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY},
            {E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY, E_MPTY},
            {W_STON, E_MPTY, E_MPTY, W_STON, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON, W_STON, E_MPTY},
            {W_TREE, W_STON, E_MPTY, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, W_STON, W_STON, E_MPTY},
            {W_TREE, E_MPTY, E_MPTY, W_TREE, W_TREE, W_TREE, E_MPTY, E_MPTY, E_MPTY, E_MPTY, E_MPTY}};

     /**
      * Returns the same array on each call, so a cell changed by Map.setNewItem stays changed when
      * download runs again.
      */
     @Override
     protected int[][] getMap() {
         return map;
     }
}
