/*
 * Checks the menu navigation, the Back command, the sound toggle, the About and Help texts and the
 * banner. It taps fixed screen coordinates through Emulator and reads or sets private fields by
 * reflection. Every test starts at the menu view.
 */
package com.fenverel.lolo.adventureingarden;

import static com.fenverel.lolo.adventureingarden.Emulator.back;
import static com.fenverel.lolo.adventureingarden.Emulator.currentView;
import static com.fenverel.lolo.adventureingarden.Emulator.get;
import static com.fenverel.lolo.adventureingarden.Emulator.pixel;
import static com.fenverel.lolo.adventureingarden.Emulator.tap;
import static com.fenverel.lolo.adventureingarden.Emulator.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.ittop.utils.MultiLineText;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/**
 * The menu, its views, the Back command, the sound button, the texts and the banner.
 */
public class ViewsTest {

    /**
     * BANNER is the grey that BannerSprite fills. MUTE and UNMUTE are the expected colours of the
     * sound icon at (20, 20).
     */
    static final int BANNER = 0xb0b0b0, MUTE = 0x602020, UNMUTE = 0x20c060;

    @Before
    public void toMenu() throws Exception {
        Emulator.toMenu();
    }

    @Test
    public void menuButtonsReachTheirViewsAndBackFollowsEachView() throws Exception {
        tap(20, 260); // Help
        assertSame(view("helpView"), currentView());
        back();
        assertSame(view("menuView"), currentView());

        tap(20, 220); // About
        assertSame(view("aboutView"), currentView());
        tap(220, 20); // its back button
        assertSame(view("menuView"), currentView());

        tap(120, 270); // Start
        assertSame(view("levelsView"), currentView());
        back();
        assertSame(view("menuView"), currentView());

        // The game view is opened through the engine. From there, Back leads to the pause view,
        // and Back from pause leads to the menu.
        Emulator.engine().showGameViewByLevel(1);
        back();
        assertSame(view("pauseView"), currentView());
        tap(220, 160); // Resume
        assertSame(view("gameView"), currentView());
        tap(220, 20); // the game's exit button pauses
        assertSame(view("pauseView"), currentView());
        back();
        assertSame(view("menuView"), currentView());

        // levelFailed opens the end view directly, and Back from there returns to the menu.
        Emulator.engine().levelFailed();
        assertSame(view("endGameView"), currentView());
        back();
        assertSame(view("menuView"), currentView());
    }

    @Test
    public void soundButtonSwitchesMusicAndItsIcon() throws Exception {
        // Music starts off, so the muted icon shows first.
        assertEquals(MUTE, pixel(20, 20));
        tap(20, 20);
        assertTrue(Engine.enableMusic);
        assertEquals(UNMUTE, pixel(20, 20));

        // The pause view shows the same icon state, and tapping it there switches the music back
        // off.
        Emulator.engine().handleEvent(Engine.EVENT_SHOW_PAUSE);
        assertEquals(UNMUTE, pixel(20, 20));
        tap(20, 20);
        assertTrue(!Engine.enableMusic);
        assertEquals(MUTE, pixel(20, 20));
    }

    @Test
    public void aboutShowsNameVersionDeveloperAndEmail() throws Exception {
        // Checks the string itself, not the rendered text.
        String about = Res.ABOUT_STR;
        assertTrue(about, about.startsWith("Lolo Adventure in Garden v 1.0.0"));
        assertTrue(about, about.indexOf("Developer: Fenverel. Feedback and bugreports: support@example.com") > 0);
    }

    @Test
    public void helpTextWrapsToItsBoxAndScrollsByDrag() throws Exception {
        tap(20, 260);
        MultiLineText text = (MultiLineText) get(view("helpView"), "textArea");
        Vector lines = (Vector) get(text, "lines");
        Font font = Font.getDefaultFont();
        // Every wrapped line must fit within 200 px in the default font.
        assertTrue(lines.size() > 5);
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(font.stringWidth((String) lines.elementAt(i)) <= 200);
        }
        // Total text height minus the 280 px box. For example, 30 lines of 14 px give 420 - 280 =
        // 140.
        int maxScroll = lines.size() * font.getHeight() - 280;

        // Scrolling follows the drag from the press point. Dragging up 50 px scrolls by 50.
        // Dragging down to 300 would give -100, which is clamped to 0. Dragging to -2000 is
        // clamped at maxScroll.
        Emulator.press(100, 200);
        Emulator.drag(100, 150);
        assertEquals(50, get(text, "scroll"));
        Emulator.drag(100, 300);
        assertEquals(0, get(text, "scroll"));
        Emulator.drag(100, -2000);
        assertEquals(maxScroll, get(text, "scroll"));
        // Releasing the pointer means no held touch carries into the next test.
        Emulator.release(100, -2000);
    }

    @Test
    public void bannerShowsAtTheBottomOfEveryViewAndATapOpensItsLink() throws Exception {
        // Each view is swapped in by setting the engine's currentView while the game stays loaded.
        // The bottom band at y = 300 must show the banner grey, and y = 270 above it must not.
        String[] views = {"menuView", "aboutView", "helpView", "levelsView", "pauseView", "endGameView", "gameView"};
        Emulator.engine().showGameViewByLevel(1);
        for (int i = 0; i < views.length; i++) {
            Emulator.set(Emulator.engine(), "currentView", view(views[i]));
            assertEquals(views[i], BANNER, pixel(120, 300));
            assertTrue(views[i], BANNER != pixel(120, 270));
        }

        // Back at the menu with the app resumed, a tap on the banner must pause the painting
        // thread and leave the menu in place.
        Emulator.engine().handleEvent(Engine.EVENT_SHOW_MENU);
        Emulator.engine().resumeApp();
        tap(120, 300);
        assertEquals(Boolean.TRUE, get(get(Emulator.engine(), "paintingThread"), "pause"));
        assertSame(view("menuView"), currentView());
    }
}
