/*
 * Holds the game's shared assets as static fields: fonts, colors, descriptor strings, localized
 * texts and images loaded from the jar. The final strings and fonts are created when the class
 * first loads, while the images, background sprites and about and help texts stay null until init
 * runs. init records the display size first. initCommonRes then uses that size to choose native or
 * scaled backgrounds, and the game images load last. Every image goes through the ImageHelper
 * singleton, sometimes with a target width and height.
 */
package com.fenverel.lolo.adventureingarden.content;

import com.fenverel.lolo.adventureingarden.main.Main;
import com.am.gameblockapplib.utils.UiSettings;
import com.ittop.utils.ImageHelper;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Res {
    
    /**
     * These are read from descriptor properties through Main.getInstance() during class
     * initialization, so Main must already return its instance when Res is first touched.
     */
    public static final String MIDletNAME = Main.getInstance().getAppProperty("MIDlet-Name");
    public static final String MID_VER = " v " + Main.getInstance().getAppProperty("MIDlet-Version");
    public static final String ACCOUNT = Main.getInstance().getAppProperty("MIDlet-Vendor");
    public static final String ACCOUNT_EMAIL = Main.getInstance().getAppProperty("Vendor-email");

    /**
     * These are set by init and read by initCommonRes; they stay 0 until init is called.
     */
    public static int displayWidth;
    public static int displayHeight;

    /**
     * The fonts are requested from the device by face, style and size class, so their pixel sizes
     * depend on the handset.
     */
    public static final Font BIG_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final Font SMALL_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font MEDIUM_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font BIG_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font SMALL_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font MEDIUM_BOLD_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    // Colors
    public static final int COLOR_ORANGE = 0xfd6402;
    public static final int COLOR_WHITE = 0xffffff;
    public static final int COLOR_BLACK = 0x000000;
    public static final int COLOR_BLUE = 0x0000ff;
    public static final int COLOR_RED = 0xff0000;
    public static final int COLOR_GREEN = 0x00ff00;
    
    /**
     * Both branches of initCommonRes use these background paths.
     */
    private static final String IMG_BACKGROUND_PATH = "/img/background.jpg";
    private static final String IMG_MENU_BACKGROUND_PATH = "/img/backgroundMenu.jpg";

    /**
     * These strings are localized through UiSettings at class load, not in init.
     */
    public static final String PAUSE_STR = UiSettings.getString("pause");

    /**
     * These stay null until init, so any code that draws them must run after Res.init.
     */
    public static Image IMG_BTN_START;
    public static Image IMG_BTN_START_40;
    public static Image IMG_BTN_EXIT;
    public static Image IMG_BTN_MENU;
    public static Image IMG_BTN_REPLAY;
    public static Image IMG_BTN_HELP;
    public static Image IMG_BTN_ABOUT;
    public static Image IMG_BTN_BACK;
    public static Image IMG_BTN_NEXT;
    public static Image IMG_BTN_PAUSE;
    public static Image IMG_BTN_RESUME;
    public static Image IMG_BTN_MUTE;
    public static Image IMG_BTN_UNMUTE;

    public static Sprite sprBackground;
    public static Sprite sprMenuBackground;

    /**
     * These are built in initCommonRes, so they are null before init.
     */
    public static String ABOUT_STR;
    public static String HELP_STR;

    // Game
    public static Image BTN_EMPTY;
    /**
     * The LevelButton constructor reads these, so init must run before any level button is
     * created.
     */
    public static Image IMG_STAR_GRAY;
    public static Image IMG_STAR_YELLOW;
    public static Image IMG_LOLO;
    public static Image IMG_CONTROL;
    public static Image IMG_BORDER;
    public static Image IMG_BORDER_BG;
    public static Image IMG_BOTTOM_BORDER;
    public static Image IMG_MAP_ITEM_WALLSTONE;
    public static Image IMG_MAP_ITEM_WALLTREE;
    public static Image IMG_MAP_ITEM_EMPTY;
    public static Image IMG_MAP_ITEM_WATER;
    public static Image IMG_MAP_ITEM_GRASS;
    public static Image IMG_MAP_ITEM_BRIDGE;
    public static Image IMG_MAP_ITEM_BRIDGE_HORIZONTAL;
    public static Image IMG_ITEM_HEART;
    public static Image IMG_BULLET;
    public static Image IMG_BTN_ATTACK;
    public static Image IMG_BOX;
    public static Image IMG_DOOR;
    
    public static Image IMG_ENEMY_1;
    public static Image IMG_ENEMY_2;
    public static Image IMG_ENEMY_3;
    public static Image IMG_ENEMY_4;

    public static Image IMG_BIG_YELLOW_STAR;
    public static Image IMG_BIG_BULLET;
    public static Image IMG_STONE;

   
    public static final String STR_LEVEL_COMPLETED = UiSettings.getString("level completed");
    public static final String STR_LEVEL_FAILED = UiSettings.getString("level failed");    

    /**
     * Only the path is held here; nothing in this class opens it.
     */
    public static final String SND_FON_PATH = "/snd/music.mp3";

    /**
     * Call this once with the screen size before any image field is used. The size fields are
     * assigned before initCommonRes because it reads them to scale the backgrounds.
     */
    public static void init(int displayWidth, int displayHeight) {
        Res.displayWidth = displayWidth;
        Res.displayHeight = displayHeight;

        initCommonRes();

        //Game
        BTN_EMPTY = ImageHelper.getInstance().loadImage("/img/game/btn_empty.png");

        // The attack button comes from /img/btn but loads with the game images, not in
        // initCommonRes.
        IMG_BTN_ATTACK = ImageHelper.getInstance().loadImage("/img/btn/btnAttack.png");

        // LevelButton uses the gray star for an unearned star and the yellow one for an earned
        // star.
        IMG_STAR_GRAY = ImageHelper.getInstance().loadImage("/img/game/star_gray.png");
        IMG_STAR_YELLOW = ImageHelper.getInstance().loadImage("/img/game/star_yellow.png");
        IMG_LOLO = ImageHelper.getInstance().loadImage("/img/game/lolo.png");
        IMG_CONTROL = ImageHelper.getInstance().loadImage("/img/game/control.png");
        IMG_BORDER = ImageHelper.getInstance().loadImage("/img/game/border.png");
        IMG_BOTTOM_BORDER = ImageHelper.getInstance().loadImage("/img/game/bottomBorder.png");
        IMG_MAP_ITEM_WALLSTONE = ImageHelper.getInstance().loadImage("/img/game/wallstone.png");
        IMG_MAP_ITEM_WALLTREE = ImageHelper.getInstance().loadImage("/img/game/walltree.png");
        IMG_MAP_ITEM_EMPTY = ImageHelper.getInstance().loadImage("/img/game/emptyItem.png");
        IMG_MAP_ITEM_WATER = ImageHelper.getInstance().loadImage("/img/game/water.png");
        IMG_MAP_ITEM_GRASS = ImageHelper.getInstance().loadImage("/img/game/grass.png");
        IMG_MAP_ITEM_BRIDGE = ImageHelper.getInstance().loadImage("/img/game/bridge.png");
        IMG_MAP_ITEM_BRIDGE_HORIZONTAL = ImageHelper.getInstance().loadImage("/img/game/bridge_h.png");
        IMG_ITEM_HEART = ImageHelper.getInstance().loadImage("/img/game/heart.png");
        IMG_BULLET = ImageHelper.getInstance().loadImage("/img/game/bullet.png");
        IMG_BOX = ImageHelper.getInstance().loadImage("/img/game/box.png");
        IMG_DOOR = ImageHelper.getInstance().loadImage("/img/game/door.png");

        IMG_ENEMY_1 = ImageHelper.getInstance().loadImage("/img/game/enemy1.png");
        IMG_ENEMY_2 = ImageHelper.getInstance().loadImage("/img/game/enemy2.png");
        IMG_ENEMY_3 = ImageHelper.getInstance().loadImage("/img/game/enemy3.png");
        IMG_ENEMY_4 = ImageHelper.getInstance().loadImage("/img/game/enemy4.png");

        IMG_BIG_YELLOW_STAR = ImageHelper.getInstance().loadImage("/img/game/big_yellow_star.png");
        IMG_BIG_BULLET = ImageHelper.getInstance().loadImage("/img/game/big_bullet.png");
        IMG_STONE = ImageHelper.getInstance().loadImage("/img/game/stone.png");

    }

    private static void initCommonRes() {

        // At width 400 the background files load at their stored size. For any other width they
        // are scaled to the full display, so init(240, 320) loads both at 240x320.
        if (displayWidth == 400) {
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH));
        } else {
            sprBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_BACKGROUND_PATH, displayWidth, displayHeight));
            sprMenuBackground = new Sprite(ImageHelper.getInstance().loadImage(IMG_MENU_BACKGROUND_PATH, displayWidth, displayHeight));
        }

        IMG_BTN_START = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png");
        // This is the same start artwork as IMG_BTN_START, scaled to 40 by 40.
        IMG_BTN_START_40 = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);
        IMG_BTN_EXIT = ImageHelper.getInstance().loadImage("/img/btn/btnExit.png");
        IMG_BTN_HELP = ImageHelper.getInstance().loadImage("/img/btn/btnHelp.png");
        IMG_BTN_ABOUT = ImageHelper.getInstance().loadImage("/img/btn/btnAbout.png");
        IMG_BTN_BACK = ImageHelper.getInstance().loadImage("/img/btn/btnBack.png");
        IMG_BTN_NEXT = ImageHelper.getInstance().loadImage("/img/btn/btnNext.png");
        IMG_BTN_MENU = ImageHelper.getInstance().loadImage("/img/btn/btnMenu.png");
        IMG_BTN_REPLAY = ImageHelper.getInstance().loadImage("/img/btn/btnReplay.png");

        IMG_BTN_PAUSE = ImageHelper.getInstance().loadImage("/img/btn/btnPause.png");
        // Resume reuses the start artwork at 40 by 40, the same request as IMG_BTN_START_40, so
        // the two images look identical.
        IMG_BTN_RESUME = ImageHelper.getInstance().loadImage("/img/btn/btnStart.png", 40, 40);
        IMG_BTN_MUTE = ImageHelper.getInstance().loadImage("/img/btn/btnMute.png");
        IMG_BTN_UNMUTE = ImageHelper.getInstance().loadImage("/img/btn/btnUnmute.png");

        // This joins the name, version, developer and feedback email with localized labels, and
        // the run of spaces separates the title from the credits. MID_VER already starts with " v
        // ", so a name of Game with version 1.0 opens as "Game v 1.0".
        ABOUT_STR = MIDletNAME + MID_VER + "             " + UiSettings.getString("Developer") + ": " + ACCOUNT + ". " + UiSettings.getString("Feedback and bugreports") + ": " + ACCOUNT_EMAIL;

        // The help text is a single localized lookup with nothing appended.
        HELP_STR = UiSettings.getString("help");
    }
}
