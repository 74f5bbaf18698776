/*
 * A contract for a level button that exposes its enabled state, its level and its press events.
 */
package com.fenverel.lolo.adventureingarden.components;

public interface LevelButtonInterface {

    public boolean isEnable();
    public int getLevel();
    public void buttonPressed();
    public void buttonReleased();
    
}
