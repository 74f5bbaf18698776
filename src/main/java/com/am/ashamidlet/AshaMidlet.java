package com.am.ashamidlet;

import com.am.asha_inapp.Payment;
import com.am.gameblockapplib.main.GameBlockerView;
import com.am.gameblockapplib.utils.Settings;

import javax.microedition.midlet.MIDlet;

/**
 * Base MIDlet: keeps the single instance, the payment manager and the purchase blocker, and turns
 * the MIDP lifecycle into onCreate, onPause, onResume and onDestroy.
 */
public abstract class AshaMidlet extends MIDlet {

    private static AshaMidlet instance;

    private Payment payManager;
    private boolean created = false;

    public GameBlockerView blocker;

    public AshaMidlet() {
        instance = this;
    }

    public static AshaMidlet getInstance() {
        return instance;
    }

    public Payment getPayManager() {
        return payManager;
    }

    /**
     * The first call builds the payment manager and the blocker, starts the blocker's timer when
     * the settings enable it, then calls onCreate. Later calls only resume.
     */
    protected void startApp() {
        if (created) {
            onResume();
            return;
        }
        created = true;
        payManager = new Payment();
        blocker = new GameBlockerView(this, payManager);
        if (Settings.getString("BLOCKER_ENABLED").equals("TRUE")) {
            blocker.setBlockTime(Settings.getTime("BLOCKER_TIME").toSeconds());
        }
        onCreate();
    }

    protected void pauseApp() {
        onPause();
    }

    protected void destroyApp(boolean unconditional) {
        onDestroy();
    }

    public abstract void onCreate();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
