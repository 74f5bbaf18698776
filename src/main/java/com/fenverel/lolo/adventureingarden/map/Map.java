package com.fenverel.lolo.adventureingarden.map;

import com.fenverel.lolo.adventureingarden.content.Res;

import javax.microedition.lcdui.Graphics;

/**
 * Base for every level: subclasses supply an 11x11 array of item ids, and this class builds the
 * cell sprites, draws them and answers collision queries from that array.
 */
public abstract class Map {

    public static final int TOP_BORDER = 15;
    public static final int BOTTOM_BORDER = 235;
    public static final int LEFT_BORDER = 10;
    public static final int RIGHT_BORDER = 230;

    public static final int MAP_ITEM_ID_EMPTY = 100;
    public static final int MAP_ITEM_ID_WALLTREE = 101;
    public static final int MAP_ITEM_ID_WALLSTONE = 102;
    public static final int MAP_ITEM_ID_WATER = 103;
    public static final int MAP_ITEM_ID_BRIDGE = 104;
    public static final int MAP_ITEM_ID_BRIDGE_HORIZONTAL = 105;
    public static final int MAP_ITEM_ID_GRASS = 106;
    
    /**
     * The grid fits the borders exactly: 10 + 11*20 = 230 = RIGHT_BORDER and 15 + 11*20 = 235 =
     * BOTTOM_BORDER.
     */
    private static final int MAP_NUMBER_CELLS_HORIZONTAL = 11;
    private static final int MAP_NUMBER_CELLS_VERTICAL = 11;
    private static final int CELL_SIZE = 20;

    private MapItem[][] mapItems;

    {
       // Only allocates; cells stay null until download() runs. This runs before subclass fields
       // are set, so getMap() would still return null if download() were called from a
       // constructor.
       mapItems = new MapItem[MAP_NUMBER_CELLS_HORIZONTAL][MAP_NUMBER_CELLS_VERTICAL];
    }

    /**
     * Rebuilds every cell sprite from getMap() and must run before paint(). The outer index is the
     * row (y) and the inner one the column (x): cell [2][3] lands at x 70, y 55.
     */
    public void download() {
       int xPositionPointer = LEFT_BORDER;
       int yPositionPointer = TOP_BORDER;

       int[][] map = getMap(); //поле с указателями типов элементов (стены, вода, мост и т.д.)

       //проход по всем клеткам MapItem[] и установка для каждой своих координат  и определенного элемента(стена, вода и т.д.)
       for (int outerPointer = 0; outerPointer < mapItems.length; outerPointer++) {
          for (int innerPointer = 0; innerPointer < mapItems[outerPointer].length; innerPointer++) {
              mapItems[outerPointer][innerPointer] = new MapItem(map[outerPointer][innerPointer]);
              mapItems[outerPointer][innerPointer].setItemPosition(xPositionPointer, yPositionPointer);
              xPositionPointer += CELL_SIZE;
          }
          xPositionPointer = LEFT_BORDER;
          yPositionPointer += CELL_SIZE;
       }

   }

    //рисуем рамку игрового поля, затем клетки - стена, вода и т.д., затем нижнюю границу
    public final void paint(Graphics g) {
       g.drawImage(Res.IMG_BORDER, 0, 0, Graphics.TOP | Graphics.LEFT);
       for (int i = 0; i < mapItems.length; i++) {
           for (int j = 0; j < mapItems[i].length; j++) {
               mapItems[i][j].paint(g);
           }
       }
       g.drawImage(Res.IMG_BOTTOM_BORDER, 0, BOTTOM_BORDER, Graphics.TOP | Graphics.LEFT);
    }

    //в каждом классе уровня возвращаем массив указателей, в соответствии с которым рисуем каждую ячейку.
    protected abstract int[][] getMap();

    //проверка на то, является ли получаемая позиция свободной. Учитываются границы поля, камни, деревья, вода.
    //по мостам и траве ходить можно, но врагу по траве нельзя
    public boolean isPositionFree(int xPositionLeftPoint, int yPositionTopPoint, int deltaXLeft, int deltaXRight, boolean isEnemy) {

        // Only stone, tree and water block everyone. Empty and bridge cells pass every test, and
        // grass blocks enemies only. This reads the id array, not the sprites, so setNewItem
        // changes count at once.
        boolean isItFree = true;

        //если за границами
        if (isOutOfBorder(xPositionLeftPoint, yPositionTopPoint, deltaXRight)) {
            return false;
        }

        // Rows round to the nearest cell. y 24 gives (24+10-15)/20 = 0, while y 25, half a cell
        // below the top of 15, gives 1.
        int verticalCell = transformCoordinateToCellPositionY(yPositionTopPoint);
        int horizontalCellLeftPoint = transformCoordinateToCellPositionX(xPositionLeftPoint+deltaXLeft);
        int horizontalCellRightPoint = transformCoordinateToCellPositionX(xPositionLeftPoint+deltaXRight);

        //не выходим за последнюю ячейку по горизонтали
        if (horizontalCellRightPoint > 10) {
            // After the border check x + deltaXRight can reach 230, which gives (230-10)/20 = 11,
            // one past the last column.
            horizontalCellRightPoint = 10;
        }

        int[][] map = getMap();

        // Row 11 comes from y near the bottom, e.g. y 235 gives 11, and is treated as blocked.
        // Negative indices are not tested here because the border check already rejects x below 10
        // and y below 15.
        if (verticalCell < map.length && horizontalCellLeftPoint < map[0].length) {

            //перед нами стена
            if (map[verticalCell][horizontalCellLeftPoint] == MAP_ITEM_ID_WALLSTONE) {
                isItFree = false;
            }
            if (map[verticalCell][horizontalCellRightPoint] == MAP_ITEM_ID_WALLSTONE) {
                isItFree = false;
            }

            //перед нами дерево
            if (map[verticalCell][horizontalCellLeftPoint] == MAP_ITEM_ID_WALLTREE) {
                isItFree = false;
            }
            if (map[verticalCell][horizontalCellRightPoint] == MAP_ITEM_ID_WALLTREE) {
                isItFree = false;
            }

            //перед нами вода
            if (map[verticalCell][horizontalCellLeftPoint] == MAP_ITEM_ID_WATER) {
                isItFree = false;
            }
            if (map[verticalCell][horizontalCellRightPoint] == MAP_ITEM_ID_WATER) {
                isItFree = false;
            }

            //если перед нами трава и это враг, то ему ходить там нельзя
            if (isEnemy){
                if (map[verticalCell][horizontalCellLeftPoint] == MAP_ITEM_ID_GRASS) {
                    isItFree = false;
                }
                if (map[verticalCell][horizontalCellRightPoint] == MAP_ITEM_ID_GRASS) {
                    isItFree = false;
                }
            }
        }
        else {
              return false;
        }
        return isItFree;
    }

    //проверка выхода объекта за границы игрового поля
    private boolean isOutOfBorder(int xPositionPointerLeftPoint, int yPositionTopPoint, int deltaXRight) {
       // The bottom edge uses the same deltaXRight extent as the right edge.
       if (xPositionPointerLeftPoint < LEFT_BORDER || (xPositionPointerLeftPoint + deltaXRight) > RIGHT_BORDER) {
          return true;
       }
       else if (yPositionTopPoint < TOP_BORDER || (yPositionTopPoint + deltaXRight) > BOTTOM_BORDER) {
           return true;
       }
       return false;
    }

    //получаем номер ячейки-по-ГОРИЗОНТАЛИ (идущей из 11 -ти ячеек) на основании координаты x
    private int transformCoordinateToCellPositionX(int xPositionLeftPoint) {
       // Floors the offset: x 10 to 29 give column 0, and x 30 gives 1.
       return (xPositionLeftPoint - LEFT_BORDER) / CELL_SIZE;
    }

  //получаем номер ячейки-по-ВЕРТИКАЛИ на основании координаты y
    private int transformCoordinateToCellPositionY(int yPositionTopPoint) {
       return (yPositionTopPoint + 10 - TOP_BORDER) / CELL_SIZE;
    }



    //позволяет изменить определенный элемент мэпы (ставим стену, убираем дерево и т.д.)

    public void setNewItem(int partPos, int cellPos, int newItem){
        // Writes into the subclass's own array, so the change lasts for this map instance and
        // isPositionFree sees it. download() then rebuilds all 121 sprites. partPos is the row and
        // cellPos the column, and neither is bounds-checked.
        int[][] changedMap = this.getMap();
        changedMap[partPos][cellPos] = newItem;
        this.download();
    }

    public static int getXpositionByCell(int cellPos){
        // Same placement as download(): column 3 gives 10 + 3*20 = 70.
        return LEFT_BORDER+cellPos*CELL_SIZE;
    }

    public static int getYpositionByCell(int cellPos){
        // Row 3 gives 15 + 3*20 = 75.
        return TOP_BORDER+cellPos*CELL_SIZE;
    }



}
