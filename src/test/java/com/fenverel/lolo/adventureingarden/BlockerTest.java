/*
 * Runs the game in the emulator to check its purchase blocker: settings and UI strings load past
 * malformed lines, the blocker's timer shows its form, and cancel or buy brings the game back. It
 * also checks that level 6 opens and the banner goes only once the store reports a purchase. All
 * tests share one running MIDlet, so each starts at the menu with painting frozen. Anything a test
 * changes, such as the payment store, the timer or the ads, is put back in a finally block.
 */
package com.fenverel.lolo.adventureingarden;

import static com.fenverel.lolo.adventureingarden.Emulator.currentScreen;
import static com.fenverel.lolo.adventureingarden.Emulator.currentView;
import static com.fenverel.lolo.adventureingarden.Emulator.get;
import static com.fenverel.lolo.adventureingarden.Emulator.set;
import static com.fenverel.lolo.adventureingarden.Emulator.tap;
import static com.fenverel.lolo.adventureingarden.Emulator.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.am.asha_inapp.Payment;
import com.am.ashamidlet.AshaMidlet;
import com.am.gameblockapplib.main.GameBlockerView;
import com.am.gameblockapplib.utils.Settings;
import com.am.gameblockapplib.utils.UiSettings;
import com.am.resad.Ad;
import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.ittop.utils.RMSWorker;

import java.lang.reflect.Method;
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

import org.junit.Before;
import org.junit.Test;

/**
 * The purchase of "BLOCKER": the settings and strings it reads, the form that the timer shows, and
 * the lock on levels above 5.
 */
public class BlockerTest {

    /** A paid store, for tests alone. */
    static class PaidPayment extends Payment {
        /**
         * Answers true for any product name.
         */
        public boolean isPaid(String product) {
            return true;
        }
    }

    /**
     * The MIDlet's own Payment, kept by the first setPaid call so that setPaid(false) can put it
     * back.
     */
    private static Payment unpaid;

    /** Hands the MIDlet and its blocker a paid store, or the stand-in's unpaid one again. */
    static void setPaid(boolean paid) throws Exception {
        AshaMidlet midlet = AshaMidlet.getInstance();
        // Captured only once, so a later call never records the paid store in its place.
        if (unpaid == null) {
            unpaid = midlet.getPayManager();
        }
        Payment payment = paid ? new PaidPayment() : unpaid;
        set(midlet, "payManager", payment);
        set(midlet.blocker, "paymentMgr", payment);
    }

    @Before
    public void toMenu() throws Exception {
        Emulator.toMenu();
    }

    /**
     * Calls the blocker's command handler with its own command and item, read by reflection, then
     * waits for the display queue to drain.
     */
    private static void press(GameBlockerView blocker, String command, String item) throws Exception {
        blocker.commandAction((Command) get(blocker, command), (Item) get(blocker, item));
        Emulator.sync();
    }

    /** A line with a one-letter key or with no separator is passed over, and the lines after it load. */
    @Test
    public void settingsAndStringsPassOverShortKeysAndLinesWithoutSeparator() throws Exception {
        UiSettings.getString("pause");
        Object[] readers = {new Settings(), new UiSettings()};
        for (int i = 0; i < readers.length; i++) {
            // readFile is private, so it is looked up on each reader's own class and invoked with
            // the test resource.
            Method readFile = readers[i].getClass().getDeclaredMethod("readFile", String.class);
            readFile.setAccessible(true);
            readFile.invoke(readers[i], "/lines.txt");
        }
        assertEquals("one", Settings.getString("x"));
        // Finding a key that comes after the bad lines shows reading went on past them.
        assertEquals("two", Settings.getString("AFTER_BAD_LINES"));
        assertEquals("one", UiSettings.getString("x"));
        assertEquals("two", UiSettings.getString("AFTER_BAD_LINES"));
    }

    @Test
    public void timerShowsTheFormAndCancelOrBuyBringsTheGameBack() throws Exception {
        Engine engine = Emulator.engine();
        // The time that startApp took from the settings for the MIDlet's own blocker.
        assertEquals(120000, AshaMidlet.getInstance().blocker.getBlockTime());
        // A separate blocker with time 1, so its timer has fired by the end of the 1500 ms sleep;
        // Engine listens for it.
        GameBlockerView blocker = new GameBlockerView(AshaMidlet.getInstance(), AshaMidlet.getInstance().getPayManager());
        blocker.setBlockerListener(engine);
        blocker.setBlockTime(1);
        try {
            Thread.sleep(1500);
            Emulator.sync();
            assertTrue(currentScreen() instanceof Form);
            assertSame(view("pauseView"), currentView());

            press(blocker, "cancelCommand", "cancelBtn");
            assertSame(engine, currentScreen());
            // The painting thread is running again after cancel.
            assertEquals(Boolean.FALSE, get(get(engine, "paintingThread"), "pause"));

            blocker.showBlocker();
            Emulator.sync();
            press(blocker, "buyCommand", "buyBtn");
            assertSame(engine, currentScreen());
            // With the unpaid store, buy still returns to the game but BLOCKER stays unpaid.
            assertFalse(AshaMidlet.getInstance().getPayManager().isPaid("BLOCKER"));
        } finally {
            ((Timer) get(blocker, "timer")).cancel();
            Emulator.freeze();
        }
    }

    @Test
    public void levelsAboveFiveStartOnlyOncePaid() throws Exception {
        // Writes 5 to the levelAvaliable store before the levels screen is opened.
        new RMSWorker("levelAvaliable").write(5);
        tap(100, 250); // Start
        tap(30, 135); // level 6
        // Without the purchase, the tap on level 6 leaves the levels view showing.
        assertSame(view("levelsView"), currentView());

        setPaid(true);
        try {
            // Shows the level view again through Engine after the paid store is in place, before
            // level 6 is tapped again.
            Emulator.engine().handleEvent(Engine.EVENT_SHOW_LEVEL_VIEW);
            tap(30, 135);
            assertSame(view("gameView"), currentView());
            assertEquals(6, get(view("gameView"), "numberCurrentLevel"));

            // Each pixel check paints one more frame; after showBlocker with a paid store the
            // engine stays on screen and the pixel no longer has the banner colour.
            assertEquals(0xb0b0b0, Emulator.pixel(120, 300)); // the banner
            AshaMidlet.getInstance().blocker.showBlocker();
            assertSame(Emulator.engine(), currentScreen());
            assertTrue(0xb0b0b0 != Emulator.pixel(120, 300));
        } finally {
            setPaid(false);
            // Ads are switched back on because the banner was gone when this test ended.
            Ad.getInstance().setEnabled(true);
        }
    }
}
