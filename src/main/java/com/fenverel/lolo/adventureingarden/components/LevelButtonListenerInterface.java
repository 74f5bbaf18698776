/*
 * A callback that receives a press and the level number on release.
 */
package com.fenverel.lolo.adventureingarden.components;

public interface LevelButtonListenerInterface {

    public void buttonPressed();
    public void buttonReleased(int level);
}
