/*
 * Plays levels through Emulator, a frame at a time, and checks the results by reading private
 * fields of the views, the game, the map and the sprites by reflection. Each test starts at the
 * menu and opens a level, either through menu taps or straight through the engine. It then calls
 * Emulator.freeze and steps frames itself while holding control zones with walk. reach flood-fills
 * a level's map to check the level tables. Saved stars and unlocked levels live in RMSWorker
 * records, which some tests preset before playing.
 */
package com.fenverel.lolo.adventureingarden;

import static com.fenverel.lolo.adventureingarden.Emulator.currentView;
import static com.fenverel.lolo.adventureingarden.Emulator.frames;
import static com.fenverel.lolo.adventureingarden.Emulator.get;
import static com.fenverel.lolo.adventureingarden.Emulator.tap;
import static com.fenverel.lolo.adventureingarden.Emulator.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenverel.lolo.adventureingarden.components.LevelButton;
import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.game.Game;
import com.fenverel.lolo.adventureingarden.map.Map;
import com.ittop.utils.RMSWorker;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays levels through the control strip and the attack button, a frame at a time.
 */
public class GameTest {

    // centres of the control's zones and of the attack button
    static final int LEFT = 20, UP = 60, DOWN = 100, RIGHT = 140, CONTROL_Y = 260;
    /**
     * Indexed by zone number, which is zoneX / 40: LEFT = 20 gives zone 0 and (-1, 0), UP = 60
     * gives 1 and (0, -1), DOWN = 100 gives 2, and RIGHT = 140 gives 3 and (1, 0).
     */
    static final int[] DX = {-1, 0, 0, 1}, DY = {0, -1, 1, 0};

    /**
     * Every test starts from the menu, whatever view the previous test left open.
     */
    @Before
    public void toMenu() throws Exception {
        Emulator.toMenu();
    }

    /**
     * Opens the level through the engine, which skips the menu and the level lock.
     */
    static void play(int level) throws Exception {
        Emulator.engine().showGameViewByLevel(level);
        Emulator.freeze();
    }

    /**
     * The game is read afresh from the game view on each call rather than cached, so after play
     * opens another level the new call sees what that view now holds.
     */
    static Game game() throws Exception {
        return (Game) get(view("gameView"), "game");
    }

    static Sprite lolo() throws Exception {
        return (Sprite) get(game(), "lolo");
    }

    /**
     * Holds a zone of the control until Lolo has walked the cells, the game has ended, or the
     * frames run out; answers the frames played.
     */
    static int walk(int zoneX, int cells) throws Exception {
        // zoneX must lie in 0..159, or the lookup in DX throws an index error.
        int zone = zoneX / 40;
        Sprite lolo = lolo();
        // Cells are 20 px wide, so walking 4 cells to the right from x = 100 aims at x = 180.
        int targetX = lolo.getX() + DX[zone] * cells * 20;
        int targetY = lolo.getY() + DY[zone] * cells * 20;
        Emulator.press(zoneX, CONTROL_Y);
        int n = 0;
        // The frame cap is cells * 5 + 5, which gives 25 frames for 4 cells. If a wall blocks
        // Lolo, the target is never reached and the loop ends on the cap. Winning or losing ends
        // it as soon as the game view is left.
        while ((lolo.getX() != targetX || lolo.getY() != targetY) && currentView() == view("gameView") && n < cells * 5 + 5) {
            frames(1);
            n++;
        }
        // Releasing the zone here means the next walk starts with no zone held.
        Emulator.release(zoneX, CONTROL_Y);
        return n;
    }

    @Test
    public void levelWonCountsAndSavesItsStarsAndOpensTheNextLevel() throws Exception {
        // Resets the unlocked-level record to 0, so reading 1 afterwards shows that this win
        // raised it.
        new RMSWorker("levelAvaliable").write(0);
        tap(100, 250); // Start
        tap(30, 70); // level 1
        assertSame(view("gameView"), currentView());
        Emulator.freeze();

        walk(UP, 9);
        walk(LEFT, 2); // the star at (4, 1)
        walk(RIGHT, 2);
        walk(UP, 1); // the door at (6, 0)

        assertSame(view("endGameView"), currentView());
        assertEquals(Boolean.TRUE, get(view("endGameView"), "levelComplete"));
        assertEquals(1, Emulator.engine().getNumberStars(1));
        assertEquals(1, new RMSWorker("levelAvaliable").read());

        tap(70, 120); // Menu
        tap(100, 250); // Start
        // Buttons are indexed by level minus one: level 2 is now open and level 3 is still locked.
        // Level 1's button shows the yellow image for its first star.
        LevelButton[] buttons = (LevelButton[]) get(view("levelsView"), "btns_level");
        assertTrue(buttons[1].isBtnEnable());
        assertFalse(buttons[2].isBtnEnable());
        assertSame(Res.IMG_STAR_YELLOW, get(buttons[0], "star_1"));
    }

    @Test
    public void enemyTouchFailsTheLevelAndSavesNothing() throws Exception {
        // Presets 2 stars for level 1, so the count read after the loss shows the saved value was
        // left untouched.
        new RMSWorker("levelStars_1").write(2);
        play(1);
        walk(RIGHT, 4); // under the enemy walking column 10
        frames(60);
        assertSame(view("endGameView"), currentView());
        assertEquals(Boolean.FALSE, get(view("endGameView"), "levelComplete"));
        assertEquals(2, Emulator.engine().getNumberStars(1));
    }

    @Test
    public void bulletTurnsEnemyToStoneThatDoesNoHarm() throws Exception {
        play(1);
        walk(RIGHT, 4);
        walk(UP, 1); // Lolo faces the enemy walking down column 10
        tap(220, 260); // attack
        Sprite enemy = ((Sprite[]) get(game(), "enemies"))[0];
        frames(8);
        // After 8 frames the bullet has struck: enemy 0 is flagged as stoned and the bullet is
        // hidden. A y that stays the same over 20 more frames shows the stone no longer moves.
        assertTrue(((boolean[]) get(game(), "stoned"))[0]);
        assertFalse(((Sprite) get(game(), "bullet")).isVisible());
        int y = enemy.getY();
        frames(20);
        assertEquals(y, enemy.getY());

        // Pushing into the stone must not end the game, so the view stays the game view.
        walk(UP, 5); // through the stone
        assertSame(view("gameView"), currentView());
    }

    @Test
    public void wallsShowTheirOwnImageAndWithWaterStopLolo() throws Exception {
        play(1);
        assertEquals(0x1f5f1f, Emulator.pixel(120, 225)); // walltree.png at (5, 10)
        assertEquals(0x9a9a9a, Emulator.pixel(60, 165)); // wallstone.png at (2, 7)
        int x = lolo().getX();
        walk(LEFT, 1); // a tree at (5, 10)
        assertEquals(x, lolo().getX());

        play(2);
        walk(RIGHT, 8); // water from (6, 10) on
        // Lolo stops at column 5, the cell just before the water.
        assertEquals(Map.getXpositionByCell(5), lolo().getX());

        play(2);
        walk(UP, 8); // water in rows 3 and 4 of column 0
        // Lolo's y stays more than 10 px below the top of row 4, so he never stepped into the
        // water.
        assertTrue(lolo().getY() > Map.getYpositionByCell(4) + 10);
        assertSame(view("gameView"), currentView());
    }

    @Test
    public void grassStopsEnemiesButNotLolo() throws Exception {
        // Level 10 is played with setPaid(true). The finally block resets it whatever the outcome,
        // so later tests start unpaid.
        BlockerTest.setPaid(true);
        try {
            play(10);
            Sprite enemy = ((Sprite[]) get(game(), "enemies"))[0]; // walks row 8 towards the grass
            int maxX = 0;
            // Tracks the enemy's largest x over 80 frames; it must never pass column 2.
            for (int i = 0; i < 80; i++) {
                frames(1);
                maxX = Math.max(maxX, enemy.getX());
            }
            assertEquals(Map.getXpositionByCell(2), maxX);
            walk(RIGHT, 2);
            walk(UP, 3); // over the grass at (3, 9) to (3, 7)
            assertEquals(Map.getYpositionByCell(7), lolo().getY());
        } finally {
            BlockerTest.setPaid(false);
        }
    }

    /**
     * Each level's start, door, stars and enemies stand on free cells, and the door and the stars
     * can be reached from the start by Lolo's own steps.
     */
    @Test
    public void everyLevelTableHasFreeReachableCells() throws Exception {
        // Each level's row starts with five column/row pairs: the start, the door and the stars.
        // Enemy triples follow from index 10, and only the first two values of each triple, column
        // and row, are read here.
        int[][] levels = (int[][]) get(game(), "LEVELS");
        assertEquals(10, levels.length);
        for (int level = 1; level <= 10; level++) {
            Game game = new Game();
            game.downloadLevel(level);
            Map map = (Map) get(game, "map");
            int[] table = levels[level - 1];
            // Covers columns and rows 0..10, the range that reach accepts.
            boolean[][] reached = new boolean[11][11];
            reach(map, table[0], table[1], reached);
            for (int i = 0; i < 10; i += 2) {
                assertTrue("level " + level + " cell " + i, reached[table[i]][table[i + 1]]);
            }
            for (int i = 10; i < table.length; i += 3) {
                int x = Map.getXpositionByCell(table[i]), y = Map.getYpositionByCell(table[i + 1]);
                // Enemy cells are checked with the final flag true, while reach probes with false.
                assertTrue("level " + level + " enemy " + i, map.isPositionFree(x, y, 0, 19, true));
            }
        }
    }

    /**
     * Depth-first flood fill. Each cell is marked before its neighbours are tried, so cells
     * already visited and cells out of bounds end the recursion.
     */
    private static void reach(Map map, int column, int row, boolean[][] reached) {
        if (column < 0 || column > 10 || row < 0 || row > 10 || reached[column][row]) {
            return;
        }
        reached[column][row] = true;
        for (int d = 0; d < 4; d++) {
            boolean free = true;
            // Probes at 4, 8, 12, 16 and 20 px in the direction. A blocked probe anywhere along
            // the 20 px move closes that neighbour, and the loop stops at the first blocked probe.
            for (int step = 4; step <= 20 && free; step += 4) {
                free = map.isPositionFree(Map.getXpositionByCell(column) + DX[d] * step,
                        Map.getYpositionByCell(row) + DY[d] * step, 0, 19, false);
            }
            if (free) {
                reach(map, column + DX[d], row + DY[d], reached);
            }
        }
    }
}
