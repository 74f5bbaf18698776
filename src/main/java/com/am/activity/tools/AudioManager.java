package com.am.activity.tools;

import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays sound resources; each player is kept by the path it was made from.
 */
public class AudioManager {

    private static AudioManager instance;

    private Hashtable players = new Hashtable();

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    /**
     * Loops the sample without end. A media error is only printed.
     */
    public void loopSample(String path) {
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/mpeg");
            player.setLoopCount(-1);
            players.put(path, player);
            player.start();
        } catch (Exception e) {
            System.out.println("[AudioManager] can not play " + path + ": " + e);
        }
    }

    public void stopPlayer(String path) {
        Player player = (Player) players.remove(path);
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                System.out.println("[AudioManager] can not stop " + path + ": " + e);
            }
            player.close();
        }
    }
}
