/*
 * Builds a level from one LEVELS row in downloadLevel, which must run before paint. Each
 * unfinished paint then calls step, which moves Lolo in the held direction and walks every
 * unstoned enemy back and forth on its axis. It also flies the bullet, collects stars, and ends
 * the level by telling Engine when Lolo touches an enemy or the door. Pointer events choose the
 * held direction from the control strip, and btnAttackPressed fires the one bullet along the last
 * direction Lolo really moved.
 */
package com.fenverel.lolo.adventureingarden.game;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.fenverel.lolo.adventureingarden.map.Map;
import com.fenverel.lolo.adventureingarden.map.MapEightLevel;
import com.fenverel.lolo.adventureingarden.map.MapFifthLevel;
import com.fenverel.lolo.adventureingarden.map.MapFirstLevel;
import com.fenverel.lolo.adventureingarden.map.MapFourthLevel;
import com.fenverel.lolo.adventureingarden.map.MapNinthLevel;
import com.fenverel.lolo.adventureingarden.map.MapSecondLevel;
import com.fenverel.lolo.adventureingarden.map.MapSeventhLevel;
import com.fenverel.lolo.adventureingarden.map.MapSixthLevel;
import com.fenverel.lolo.adventureingarden.map.MapTenthLevel;
import com.fenverel.lolo.adventureingarden.map.MapThirdLevel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One level in play: Lolo, the door, three big stars and the enemies on the level's map. Each
 * paint plays one step, then draws.
 */
public class Game {

    /**
     * These values index DX and DY, and holdDirection computes them as DIRECTION_LEFT plus a zone
     * number, so NONE must stay 0 and the others 1 to 4 in this order.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_UP = 2;
    private static final int DIRECTION_DOWN = 3;
    private static final int DIRECTION_RIGHT = 4;
    // x and y change of one pixel, by direction
    private static final int[] DX = {0, -1, 0, 0, 1};
    private static final int[] DY = {0, 0, -1, 1, 0};

    /**
     * Stored in LEVELS as each enemy's third number and compared in step.
     */
    private static final int AXIS_HORIZONTAL = 0;
    private static final int AXIS_VERTICAL = 1;

    /**
     * Pixels moved per frame.
     */
    private static final int LOLO_STEP = 4;
    private static final int ENEMY_STEP = 2;
    private static final int BULLET_STEP = 10;

    // Control strip under the map: four 40 px zones from the left, in the order left, up, down,
    // right.
    private static final int CONTROL_X = 0;
    /**
     * The strip's top edge; with CONTROL_X it is also the origin for the hit test in
     * holdDirection.
     */
    private static final int CONTROL_Y = 240;
    private static final int CONTROL_ZONE_WIDTH = 40;

    /**
     * A row a level, in cells (column, row): Lolo's start, the door, the three stars, then three
     * numbers for each enemy: column, row and the axis it walks along.
     */
    private static final int[][] LEVELS = new int[][] {
        {6, 10, 6, 0, 4, 1, 10, 10, 0, 2, 10, 5, AXIS_VERTICAL, 0, 4, AXIS_VERTICAL},
        {0, 10, 10, 0, 0, 0, 9, 7, 6, 5, 9, 5, AXIS_VERTICAL, 2, 1, AXIS_HORIZONTAL},
        {0, 10, 4, 8, 6, 1, 2, 5, 10, 5, 5, 0, AXIS_HORIZONTAL, 10, 5, AXIS_VERTICAL, 6, 4, AXIS_VERTICAL},
        {0, 10, 8, 5, 0, 4, 4, 5, 8, 2, 5, 0, AXIS_HORIZONTAL, 4, 8, AXIS_HORIZONTAL},
        {5, 10, 5, 0, 1, 1, 8, 1, 0, 9, 0, 4, AXIS_HORIZONTAL, 10, 6, AXIS_HORIZONTAL},
        {5, 10, 5, 0, 0, 5, 10, 5, 5, 5, 0, 3, AXIS_HORIZONTAL, 3, 8, AXIS_VERTICAL, 7, 2, AXIS_VERTICAL},
        {5, 10, 8, 0, 5, 1, 0, 10, 10, 10, 0, 4, AXIS_HORIZONTAL, 10, 7, AXIS_HORIZONTAL, 5, 2, AXIS_HORIZONTAL},
        {5, 10, 9, 0, 5, 5, 0, 6, 10, 3, 5, 1, AXIS_HORIZONTAL, 0, 5, AXIS_VERTICAL, 5, 4, AXIS_HORIZONTAL},
        {0, 10, 6, 5, 9, 1, 0, 0, 10, 10, 5, 7, AXIS_HORIZONTAL, 2, 3, AXIS_VERTICAL, 9, 2, AXIS_VERTICAL},
        {1, 10, 4, 0, 0, 7, 9, 0, 10, 5, 0, 8, AXIS_HORIZONTAL, 6, 3, AXIS_HORIZONTAL, 9, 1, AXIS_VERTICAL}
    };

    /**
     * Two numbers for Lolo, two for the door and six for the stars come first, so the first enemy
     * triple starts at index 10.
     */
    private static final int FIRST_ENEMY_COLUMN = 10;

    private int level;
    private Map map;
    private Sprite lolo;
    private Sprite door;
    private Sprite[] stars;
    private Sprite[] enemies;
    /**
     * Parallel arrays, one slot per enemy: the axis from LEVELS, a signed step whose sign flips at
     * each wall, and whether the bullet has turned it to stone.
     */
    private int[] enemyAxis;
    private int[] enemyStep;
    private boolean[] stoned;
    private Sprite bullet;
    /**
     * The direction the bullet was fired in; it is read only while the bullet is visible, that is,
     * in flight.
     */
    private int bulletDirection;

    private int starsTaken;
    private int direction;
    /**
     * Starts as up, so a shot fired before Lolo has moved goes upward.
     */
    private int lastDirection;
    /**
     * Set once the level is won or lost; paint then skips step, so Engine is told only once.
     */
    private boolean finished;

    public Game() {
    }

    public void downloadLevel(int level) {
        this.level = level;
        // Levels are numbered from 1. LEVELS has ten rows, so a level outside 1 to 10 throws
        // ArrayIndexOutOfBoundsException here, before createMap runs.
        int[] table = LEVELS[level - 1];

        map = createMap(level);
        map.download();

        lolo = createSprite(Res.IMG_LOLO, table[0], table[1]);
        door = createSprite(Res.IMG_DOOR, table[2], table[3]);
        stars = new Sprite[3];
        for (int i = 0; i < stars.length; i++) {
            // Star i reads indexes 4 + 2i and 5 + 2i, so the three stars take indexes 4 to 9.
            stars[i] = createSprite(Res.IMG_BIG_YELLOW_STAR, table[4 + i * 2], table[5 + i * 2]);
        }

        Image[] enemyImages = {Res.IMG_ENEMY_1, Res.IMG_ENEMY_2, Res.IMG_ENEMY_3, Res.IMG_ENEMY_4};
        // The first row has 16 numbers, giving (16 - 10) / 3 = 2 enemies; the third row has 19,
        // giving 3.
        int numberEnemies = (table.length - FIRST_ENEMY_COLUMN) / 3;
        enemies = new Sprite[numberEnemies];
        enemyAxis = new int[numberEnemies];
        enemyStep = new int[numberEnemies];
        stoned = new boolean[numberEnemies];
        for (int i = 0; i < numberEnemies; i++) {
            int column = FIRST_ENEMY_COLUMN + i * 3;
            // The images repeat every four enemies.
            enemies[i] = createSprite(enemyImages[i % enemyImages.length], table[column], table[column + 1]);
            enemyAxis[i] = table[column + 2];
            // Every enemy starts with a positive step, so it first moves right or down.
            enemyStep[i] = ENEMY_STEP;
        }

        // The bullet is placed only when fired.
        bullet = new Sprite(Res.IMG_BULLET);
        bullet.setVisible(false);

        // These resets let the same Game load another level and start it from scratch.
        starsTaken = 0;
        direction = DIRECTION_NONE;
        lastDirection = DIRECTION_UP;
        finished = false;
    }

    /**
     * Levels 1 to 9 get their own map; any other value, 10 included, falls to the tenth.
     */
    private static Map createMap(int level) {
        switch (level) {
            case 1:
                return new MapFirstLevel();
            case 2:
                return new MapSecondLevel();
            case 3:
                return new MapThirdLevel();
            case 4:
                return new MapFourthLevel();
            case 5:
                return new MapFifthLevel();
            case 6:
                return new MapSixthLevel();
            case 7:
                return new MapSeventhLevel();
            case 8:
                return new MapEightLevel();
            case 9:
                return new MapNinthLevel();
            default:
                return new MapTenthLevel();
        }
    }

    private static Sprite createSprite(Image image, int cellX, int cellY) {
        Sprite sprite = new Sprite(image);
        sprite.setPosition(Map.getXpositionByCell(cellX), Map.getYpositionByCell(cellY));
        return sprite;
    }

    /**
     * Drawn back to front: map, door, stars, enemies, Lolo, bullet, and the control strip last.
     * After the level ends, frames still draw the scene as it was left.
     */
    public void paint(Graphics g) {
        if (!finished) {
            step();
        }

        map.paint(g);
        door.paint(g);
        for (int i = 0; i < stars.length; i++) {
            stars[i].paint(g);
        }
        for (int i = 0; i < enemies.length; i++) {
            enemies[i].paint(g);
        }
        lolo.paint(g);
        bullet.paint(g);
        g.drawImage(Res.IMG_CONTROL, CONTROL_X, CONTROL_Y, Graphics.TOP | Graphics.LEFT);
    }

    private void step() {
        // lastDirection changes only when the move succeeds. Pressing into a wall leaves the
        // bullet aimed the old way. Example: left gives DX[1] * 4 = -4 px.
        if (direction != DIRECTION_NONE && move(lolo, DX[direction] * LOLO_STEP, DY[direction] * LOLO_STEP, false)) {
            lastDirection = direction;
        }

        for (int i = 0; i < enemies.length; i++) {
            if (!stoned[i]) {
                int dx = enemyAxis[i] == AXIS_HORIZONTAL ? enemyStep[i] : 0;
                int dy = enemyAxis[i] == AXIS_VERTICAL ? enemyStep[i] : 0;
                // When the map blocks the next position the enemy stays put this frame and its
                // step is negated. Next frame it tries the other way.
                if (!move(enemies[i], dx, dy, true)) {
                    enemyStep[i] = -enemyStep[i];
                }
            }
        }

        if (bullet.isVisible()) {
            // The bullet disappears once its next 10 px position is not free; it then skips the
            // enemy check below this frame.
            if (!move(bullet, DX[bulletDirection] * BULLET_STEP, DY[bulletDirection] * BULLET_STEP, false)) {
                bullet.setVisible(false);
            }
            // The loop stops once the bullet has hit, so one shot stones at most one enemy.
            for (int i = 0; i < enemies.length && bullet.isVisible(); i++) {
                if (!stoned[i] && bullet.collidesWith(enemies[i], false)) {
                    stoned[i] = true;
                    // A stoned enemy stays in place, stops moving and no longer ends the level
                    // when Lolo touches it.
                    enemies[i].setImage(Res.IMG_STONE, Res.IMG_STONE.getWidth(), Res.IMG_STONE.getHeight());
                    bullet.setVisible(false);
                }
            }
        }

        for (int i = 0; i < stars.length; i++) {
            // With pixelLevel false, collidesWith compares bounding rectangles, not opaque pixels.
            if (stars[i].isVisible() && lolo.collidesWith(stars[i], false)) {
                stars[i].setVisible(false);
                starsTaken++;
            }
        }

        for (int i = 0; i < enemies.length; i++) {
            // Enemies are checked before the door, and the return skips the door, so touching an
            // enemy and the door in the same frame counts as a loss.
            if (!stoned[i] && lolo.collidesWith(enemies[i], false)) {
                finished = true;
                Engine.getInstance().levelFailed();
                return;
            }
        }

        if (lolo.collidesWith(door, false)) {
            finished = true;
            // starsTaken is 0 to 3 here, counting stars taken on any earlier frame and on this
            // one.
            Engine.getInstance().levelComplete(level, starsTaken);
        }
    }

    /**
     * Moves the sprite by dx, dy where the map lets it; answers whether it moved.
     */
    private boolean move(Sprite sprite, int dx, int dy, boolean isEnemy) {
        int x = sprite.getX() + dx;
        int y = sprite.getY() + dy;
        // On failure the sprite keeps its old position.
        if (map.isPositionFree(x, y, 0, sprite.getWidth() - 1, isEnemy)) {
            sprite.setPosition(x, y);
            return true;
        }
        return false;
    }

    public void btnAttackPressed() {
        // A second press while a bullet is in flight does nothing.
        if (!bullet.isVisible()) {
            bulletDirection = lastDirection;
            // The bullet is centred on Lolo: for a 20 px Lolo and a 6 px bullet, x is Lolo's x
            // plus (20 - 6) / 2 = 7.
            bullet.setPosition(lolo.getX() + (lolo.getWidth() - bullet.getWidth()) / 2,
                    lolo.getY() + (lolo.getHeight() - bullet.getHeight()) / 2);
            bullet.setVisible(true);
        }
    }

    public void pointerPressed(int x, int y) {
        holdDirection(x, y);
    }

    public void pointerReleased(int x, int y) {
        // Letting go anywhere stops Lolo, wherever the press began.
        direction = DIRECTION_NONE;
    }

    public void pointerDragged(int x, int y) {
        holdDirection(x, y);
    }

    /**
     * A zone of the control holds its direction; anywhere else lets go.
     */
    private void holdDirection(int x, int y) {
        // The hit box is the control image's own size at (0, 240), so dragging off the strip also
        // stops Lolo.
        if (x >= CONTROL_X && x < CONTROL_X + Res.IMG_CONTROL.getWidth()
                && y >= CONTROL_Y && y < CONTROL_Y + Res.IMG_CONTROL.getHeight()) {
            // Example: x 95 gives 95 / 40 = 2, and DIRECTION_LEFT + 2 is DIRECTION_DOWN.
            direction = DIRECTION_LEFT + (x - CONTROL_X) / CONTROL_ZONE_WIDTH;
        } else {
            direction = DIRECTION_NONE;
        }
    }
}
