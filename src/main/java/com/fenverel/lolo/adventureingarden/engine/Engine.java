/*
 * Engine is the full-screen canvas at the centre of the game. It owns every screen, switches
 * between them on integer event codes, and forwards touch and Back-key input to the active screen.
 * A background PaintingThread repaints it about once every INTERVAL milliseconds. The constructor
 * measures the display and sizes resources, and init() must then build the thread and views before
 * startApp() runs. Level progress and star counts are kept in RMSWorker stores, and an optional ad
 * banner is drawn over the current screen.
 */
package com.fenverel.lolo.adventureingarden.engine;

import com.fenverel.lolo.adventureingarden.content.Res;
import com.fenverel.lolo.adventureingarden.main.Main;
import com.fenverel.lolo.adventureingarden.views.AboutView;
import com.fenverel.lolo.adventureingarden.views.EndGameView;
import com.fenverel.lolo.adventureingarden.views.GameView;
import com.fenverel.lolo.adventureingarden.views.HelpView;
import com.fenverel.lolo.adventureingarden.views.LevelsView;
import com.fenverel.lolo.adventureingarden.views.MenuView;
import com.fenverel.lolo.adventureingarden.views.PauseView;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.tools.AudioManager;
import com.am.ashamidlet.AshaMidlet;
import com.am.gameblockapplib.main.GameBlockerListener;
import com.am.gameblockapplib.utils.Settings;
import com.am.resad.Ad;
import com.am.resad.BannerSprite;
import com.ittop.utils.RMSWorker;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Acts as the command listener for the Back key, as an activity listener, and as the blocker
 * listener registered in the constructor.
 */
public class Engine extends GameCanvas implements CommandListener, ActivityListener, GameBlockerListener {

    /* Other */
    private Ad ad;
    private BannerSprite bannerSprite;
    /**
     * Read once per instance; only an exact, case-sensitive "TRUE" for BLOCKER_ENABLED turns the
     * banner on.
     */
    private final boolean SHOW_BANNER = Settings.getString("BLOCKER_ENABLED").equals("TRUE");
    /* Events */
    public static final int EVENT_SHOW_MENU = 101;
    /**
     * Codes chain upward from 101: menu 101, about 102, help 103, pause 104, new game 105, resume
     * 106, level list 107, end game 108. Inserting an entry shifts every later value; exit is kept
     * apart at 333.
     */
    public static final int EVENT_SHOW_ABOUT = EVENT_SHOW_MENU + 1;
    public static final int EVENT_SHOW_HELP = EVENT_SHOW_ABOUT + 1;
    public static final int EVENT_SHOW_PAUSE = EVENT_SHOW_HELP + 1;
    public static final int EVENT_START_NEW_GAME = EVENT_SHOW_PAUSE + 1;
    public static final int EVENT_RESUME_GAME = EVENT_START_NEW_GAME + 1;
    public static final int EVENT_SHOW_LEVEL_VIEW = EVENT_RESUME_GAME + 1;
    public static final int EVENT_SHOW_END_GAME = EVENT_SHOW_LEVEL_VIEW + 1;
    public static final int EVENT_EXIT = 333;
    /* Time */
    public static long INTERVAL = 100;
    /* Links */
    private static Main mainMIDlet;
    /* Graphics */
    public static int displayWidth;
    /**
     * Static display size, set by the constructor and passed to Res and to every view.
     */
    public static int displayHeight;
    private Graphics g;
    /* Views */
    private ActivityInterface currentView;
    private ActivityInterface menuView;
    private ActivityInterface aboutView;
    private ActivityInterface helpView;
    private ActivityInterface gameView;
    private ActivityInterface pauseView;
    private ActivityInterface levelsView;
    private ActivityInterface endGameView;
    /* Commands */
    private Command backCommand;
    /* Painting */
    private PaintingThread paintingThread;
    // Singleton
    private static Engine instance;
    /* Music */
    public static boolean enableMusic;
    /**
     * Assigned in init; the static music methods depend on that having happened.
     */
    public static AudioManager audioManager;

    /**
     * Full-screen mode is set before measuring, so the stored size covers the whole screen.
     * Res.init then uses those numbers, so this order must be kept.
     */
    public Engine(Main mainMIDlet) {
        super(true);

        Engine.mainMIDlet = mainMIDlet;
        this.setFullScreenMode(true);
        calculateDisplayVariables();
        Res.init(Engine.displayWidth, Engine.displayHeight);
        AshaMidlet.getInstance().blocker.setBlockerListener(this);
    }

    /**
     * Uses paintingThread and the views, so init() has to be called first.
     */
    public void startApp() {
        Display.getDisplay(mainMIDlet).setCurrent(this);
        paintingThread.requestStart();
        handleEvent(EVENT_SHOW_MENU);
    }

    /**
     * Only stops the repaint loop; the thread stays alive and waits to be started again.
     */
    public void pauseApp() {
        paintingThread.requestPause();
    }

    public void resumeApp() {
        paintingThread.requestStart();
    }

    public void exitApp() {
        paintingThread.requestStop();
        mainMIDlet.exitApp();
    }

    /**
     * Unknown codes fall through to an empty default and are ignored.
     */
    public void handleEvent(int event) {
        switch (event) {
            case EVENT_SHOW_MENU:
                changeView(menuView);
                break;
            case EVENT_SHOW_ABOUT:
                changeView(aboutView);
                break;
            case EVENT_SHOW_HELP:
                changeView(helpView);
                break;
            case EVENT_SHOW_PAUSE:
                changeView(pauseView);
                break;
            case EVENT_RESUME_GAME:
                changeView(gameView);
                break;
            // Resets the game before it is shown, whereas EVENT_RESUME_GAME shows the game view as
            // it is; the cast depends on gameView being the GameView built in init.
            case EVENT_START_NEW_GAME:
                ((GameView) gameView).startNewGame();
                changeView(gameView);
                break;
            case EVENT_SHOW_LEVEL_VIEW:
                changeView(levelsView);
                break;
            case EVENT_SHOW_END_GAME:
                changeView(endGameView);
                break;
            case EVENT_EXIT:
                exitApp();
                break;
            default:
        }
    }

    /**
     * Every call creates a new painting thread and turns music off. The null checks keep the Back
     * command and each view to one instance, and each view's initResources runs only when that
     * view is first built.
     */
    public void init() {
        instance = this;
        paintingThread = new PaintingThread(this);
        enableMusic = false;
        audioManager = AudioManager.getInstance();
        // The ad and its bottom-centre sprite exist only when the banner setting is on; otherwise
        // bannerSprite stays null.
        if (isShowBanner()) {
            ad = Ad.createInstance(mainMIDlet, Engine.displayWidth, Engine.displayHeight, SHOW_BANNER);
            bannerSprite = ad.createBannerSprite(0, "center", "bottom");
        }
        
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 1);
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }

        if (gameView == null) {
            gameView = new GameView(Engine.displayWidth, Engine.displayHeight);
            gameView.initResources();
        }
        if (helpView == null) {
            helpView = new HelpView(Engine.displayWidth, Engine.displayHeight);
            helpView.initResources();
        }
        if (aboutView == null) {
            aboutView = new AboutView(Engine.displayWidth, Engine.displayHeight);
            aboutView.initResources();
        }
        if (menuView == null) {
            menuView = new MenuView(Engine.displayWidth, Engine.displayHeight);
            menuView.initResources();
        }
        if (pauseView == null) {
            pauseView = new PauseView(Engine.displayWidth, Engine.displayHeight);
            pauseView.initResources();
        }
        if (levelsView == null) {
            levelsView = new LevelsView(Engine.displayWidth, Engine.displayHeight);
            levelsView.initResources();
        }
        if (endGameView == null) {
            endGameView = new EndGameView(Engine.displayWidth, Engine.displayHeight);
            endGameView.initResources();
        }
    }

    /**
     * The view is drawn first, so the banner always appears on top of it.
     */
    public void paint(Graphics g) {
        if (currentView != null) {
            currentView.paint(g, 0, 0);
        }
        if (isShowBanner() && bannerSprite != null) {
            bannerSprite.paint(g);
        }
    }

    /**
     * Leaving the screen pauses the loop and stops the music; showNotify resumes only the loop, so
     * music stays off until it is switched on again.
     */
    protected void hideNotify() {
        this.pauseApp();
        this.turnOffMusic();
    }

    protected void showNotify() {
        this.resumeApp();
    }

    /**
     * refreshResources runs every time a view is entered, even when it is already the current
     * view.
     */
    private void changeView(ActivityInterface targetView) {
        this.currentView = targetView;
        if (currentView != null) {
            currentView.refreshResources();
        }
    }

    /**
     * Called from the painting thread: it draws into the canvas buffer, and flushGraphics pushes
     * that buffer to the display.
     */
    public void render() {
        g = getGraphics();
        paint(g);
        flushGraphics();
    }

    /**
     * The view handles the press first, then the banner records the touch, and repaint asks for an
     * immediate redraw.
     */
    protected void pointerPressed(int x, int y) {
        currentView.pointerPressed(x, y);
        if (isShowBanner()) {
            bannerSprite.touchDown(x, y);
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        currentView.pointerReleased(x, y);
        if (isShowBanner()) {
            // A release that the sprite reports as a banner hit pauses the loop before the ad link
            // is opened.
            if (bannerSprite.touchUp(x, y)) {
                this.pauseApp();
                ad.openLink();
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        currentView.pointerDragged(x, y);
    }

    private void calculateDisplayVariables() {
        g = getGraphics();
        Engine.displayHeight = this.getHeight();
        Engine.displayWidth = this.getWidth();
    }

    /**
     * Back exits from the menu, goes from pause or end-game to the menu, and goes from the game to
     * pause; about, help and level list return to the menu.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            if (currentView == menuView) {
                this.exitApp();
            } else if (currentView == pauseView || currentView == endGameView) {
                this.handleEvent(Engine.EVENT_SHOW_MENU);
            } else if (currentView == gameView) {
                this.handleEvent(Engine.EVENT_SHOW_PAUSE);
            }else{
                this.handleEvent(Engine.EVENT_SHOW_MENU);
            }
        }
    }

    public void changeState(int state) {
    }

    // Singleton
    public static Engine getInstance() {
        return instance;
    }

    /**
     * The flag check stops a second loop of the background track from starting while one is
     * playing.
     */
    public static void turnOnMusic() {
        if (!enableMusic) {
            enableMusic = true;
            audioManager.loopSample(Res.SND_FON_PATH);
        }
    }

    public static void turnOffMusic() {
        if (enableMusic) {
            enableMusic = false;
            audioManager.stopPlayer(Res.SND_FON_PATH);
        }
    }

    /**
     * Toggles music according to the current enableMusic flag.
     */
    public static void switchMusic() {
        if (enableMusic) {
            turnOffMusic();
        } else {
            turnOnMusic();
        }
    }
    /**
     * Each RMSWorker store holds one integer: the highest completed level, then one star count for
     * each of levels 1 to 10.
     */
    private final String levelAvaliableStorageName = "levelAvaliable";
    private final RMSWorker rmsw_levelAvaliable = new RMSWorker(levelAvaliableStorageName);
    private final String levelStars_1 = "levelStars_1";
    private final RMSWorker rmsw_levelStars_1 = new RMSWorker(levelStars_1);
    private final String levelStars_2 = "levelStars_2";
    private final RMSWorker rmsw_levelStars_2 = new RMSWorker(levelStars_2);
     private final String levelStars_3 = "levelStars_3";
    private final RMSWorker rmsw_levelStars_3 = new RMSWorker(levelStars_3);
     private final String levelStars_4 = "levelStars_4";
    private final RMSWorker rmsw_levelStars_4 = new RMSWorker(levelStars_4);
     private final String levelStars_5 = "levelStars_5";
    private final RMSWorker rmsw_levelStars_5 = new RMSWorker(levelStars_5);
     private final String levelStars_6 = "levelStars_6";
    private final RMSWorker rmsw_levelStars_6 = new RMSWorker(levelStars_6);
     private final String levelStars_7 = "levelStars_7";
    private final RMSWorker rmsw_levelStars_7 = new RMSWorker(levelStars_7);
     private final String levelStars_8 = "levelStars_8";
    private final RMSWorker rmsw_levelStars_8 = new RMSWorker(levelStars_8);
     private final String levelStars_9 = "levelStars_9";
    private final RMSWorker rmsw_levelStars_9 = new RMSWorker(levelStars_9);
     private final String levelStars_10 = "levelStars_10";
    private final RMSWorker rmsw_levelStars_10 = new RMSWorker(levelStars_10);

    /**
     * Returns the level value last written by levelComplete.
     */
    public int getAvaliableLevelFromStorage() {
        return rmsw_levelAvaliable.read();
    }

    /**
     * The level is set before the new-game event, so startNewGame resets the game for that level.
     */
    public void showGameViewByLevel(int level) {
        System.out.println("showGameViewByLevel, level=" + level);
        ((GameView) gameView).setLevel(level);
        this.handleEvent(EVENT_START_NEW_GAME);
    }

    /**
     * Only levels 1 to 10 map to a store; any other number returns 0.
     */
    public int getNumberStars(int level) {
        int result = 0;
        switch (level) {
            case 1:
                result = rmsw_levelStars_1.read();
                break;
            case 2:
                result = rmsw_levelStars_2.read();
                break;
            case 3:
                result = rmsw_levelStars_3.read();
                break;
            case 4:
                result = rmsw_levelStars_4.read();
                break;
            case 5:
                result = rmsw_levelStars_5.read();
                break;
            case 6:
                result = rmsw_levelStars_6.read();
                break;
            case 7:
                result = rmsw_levelStars_7.read();
                break;
            case 8:
                result = rmsw_levelStars_8.read();
                break;
            case 9:
                result = rmsw_levelStars_9.read();
                break;
            case 10:
                result = rmsw_levelStars_10.read();
                break;

        }
        return result;
    }

    /**
     * Updates the level list, raises the available level when level is at least the stored one,
     * saves the stars, then shows the end screen as a win. Example: with 3 stored, completing 3
     * writes 3 again and completing 2 leaves it at 3.
     */
    public void levelComplete(int level, int numberStars) {
        ((LevelsView) levelsView).setStarsByLevel(level, numberStars);
        if (getAvaliableLevelFromStorage() <= level) {
            rmsw_levelAvaliable.write(level);
        }
        // Each result overwrites that level's stored star count with the newest value.
        if (level == 1) {
            rmsw_levelStars_1.write(numberStars);
        } else if (level == 2) {
            rmsw_levelStars_2.write(numberStars);
        } else if (level == 3) {
            rmsw_levelStars_3.write(numberStars);
        } else if (level == 4) {
            rmsw_levelStars_4.write(numberStars);
        } else if (level == 5) {
            rmsw_levelStars_5.write(numberStars);
        } else if (level == 6) {
            rmsw_levelStars_6.write(numberStars);
        } else if (level == 7) {
            rmsw_levelStars_7.write(numberStars);
        } else if (level == 8) {
            rmsw_levelStars_8.write(numberStars);
        } else if (level == 9) {
            rmsw_levelStars_9.write(numberStars);
        } else if (level == 10) {
            rmsw_levelStars_10.write(numberStars);
        }
        ((EndGameView) endGameView).setLevelComplete(true);
        this.handleEvent(EVENT_SHOW_END_GAME);
    }

    /**
     * Shows the end screen marked as not completed; nothing is written to storage.
     */
    public void levelFailed() {
        ((EndGameView) endGameView).setLevelComplete(false);
        this.handleEvent(EVENT_SHOW_END_GAME);
    }

    /**
     * Background thread for painting. Manages the thread pause, resume etc...
     */
    static class PaintingThread extends Thread {

        /**
         * The started flag guards against calling Thread.start twice; stop is checked on every
         * pass of the loop.
         */
        private boolean pause, stop, started;
        private final Engine engine;

        public PaintingThread(Engine engine) {
            this.engine = engine;
            pause = true;
            stop = false;
            started = false;
        }

        /**
         * Synchronized so that notify is called while holding the monitor: the first call starts
         * the thread, and later calls wake it from wait.
         */
        public synchronized void requestStart() {
            pause = false;
            if (!started) {
                start();
                started = true;
            } else {
                notify();
            }
        }

        /**
         * Not synchronized; the loop notices the flag on its next pass, after the current frame.
         */
        public void requestPause() {
            pause = true;
        }

        /**
         * Also wakes a paused thread, so the loop can see stop and end.
         */
        public synchronized void requestStop() {
            stop = true;
            notify();
        }

        public void run() {
            System.out.println("Run start");
            long time = 0;
            float deltaTime = 0;
            long updateTime = System.currentTimeMillis();
            // While paused, the thread waits under the lock, and pause and stop are checked again
            // inside it so a wake-up between the checks is not lost. While running, it renders and
            // sleeps for the rest of the interval: with INTERVAL 100, a 30 ms render sleeps 70 ms
            // and a 120 ms render sleeps 0.
            while (!stop) {
                try {
                    if (pause) {
                        synchronized (this) {
                            if (pause && !stop) wait();
                        }
                    } else {
                        time = System.currentTimeMillis();
                        engine.render();

                        time = INTERVAL - (System.currentTimeMillis() - time);
                        Thread.sleep(time < 0 ? 0 : time);
                    }
                } catch (Exception e) {
                    // The exception is printed and the loop keeps running.
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean isShowBanner() {
        return SHOW_BANNER;
    }

    public void onAppUnlock() {
        // Unlocking the app disables the shared ad instance.
        Ad.getInstance().setEnabled(false);
    }

    public void onBlockerShow() {
        // When the blocker appears, the game switches to the pause screen.
        this.handleEvent(EVENT_SHOW_PAUSE);
    }

    public void onBlockerHide() {
        // When the blocker is hidden, only the painting loop restarts; the current view stays as
        // it was.
        this.resumeApp();
    }
}
