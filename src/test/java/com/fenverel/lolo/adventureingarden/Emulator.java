package com.fenverel.lolo.adventureingarden;

import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.fenverel.lolo.adventureingarden.main.Main;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per JVM in MicroEmulator, headless, and drives it as a user would.
 */
public final class Emulator {

    private static Engine engine;

    private Emulator() {
    }

    public static synchronized Engine engine() throws Exception {
        if (engine == null) {
            System.setProperty("java.awt.headless", "true");
            System.setProperty("microedition.locale", "en");
            Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320",
                "--appclassloader", "system", "--propertiesjad", "target/classes/META-INF/MANIFEST.MF",
                Main.class.getName()});
            for (int i = 0; i < 500 && Engine.getInstance() == null; i++) {
                Thread.sleep(10);
            }
            engine = Engine.getInstance();
            sync();
        }
        return engine;
    }

    public static Object get(Object owner, String name) throws Exception {
        Field field = findField(owner.getClass(), name);
        return field.get(owner);
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        findField(owner.getClass(), name).set(owner, value);
    }

    private static Field findField(Class type, String name) throws Exception {
        for (Class c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The view that Engine shows now. */
    public static Object currentView() throws Exception {
        return get(engine(), "currentView");
    }

    public static Object view(String name) throws Exception {
        return get(engine(), name);
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable currentScreen() {
        return display().getCurrent();
    }

    /** A tap: pressed and released at one point. */
    public static void tap(int x, int y) throws Exception {
        press(x, y);
        release(x, y);
    }

    public static void press(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        sync();
    }

    public static void release(int x, int y) throws Exception {
        display().pointerReleased(x, y);
        sync();
    }

    public static void drag(int x, int y) throws Exception {
        display().pointerDragged(x, y);
        sync();
    }

    /** The Back command of the game's canvas. */
    public static void back() throws Exception {
        display().commandAction((Command) get(engine(), "backCommand"), engine());
        sync();
    }

    /** Every test starts at the menu, with the painting thread stopped. */
    public static void toMenu() throws Exception {
        freeze();
        engine().handleEvent(Engine.EVENT_SHOW_MENU);
    }

    /** Stops the painting thread, so that frames run only when a test asks for them. */
    public static void freeze() throws Exception {
        engine().pauseApp();
        Thread thread = (Thread) get(engine(), "paintingThread");
        for (int i = 0; i < 500 && thread.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(5);
        }
    }

    /** Plays n frames: each paints the whole screen once, as the painting thread does. */
    public static Image frames(int n) throws Exception {
        Image screen = Image.createImage(240, 320);
        for (int i = 0; i < n; i++) {
            engine().paint(screen.getGraphics());
        }
        return screen;
    }

    /** The colour of one pixel of the screen after one more frame. */
    public static int pixel(int x, int y) throws Exception {
        int[] rgb = new int[1];
        frames(1).getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Waits until the events sent so far have been handled. */
    public static void sync() throws Exception {
        final Object done = new Object();
        final boolean[] ran = new boolean[1];
        synchronized (done) {
            Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        ran[0] = true;
                        done.notifyAll();
                    }
                }
            });
            long end = System.currentTimeMillis() + 5000;
            while (!ran[0] && System.currentTimeMillis() < end) {
                done.wait(100);
            }
        }
        display().serviceRepaints();
    }
}
