package com.am.activity.interfaces;

/**
 * Receives a change of state from a view.
 */
public interface ActivityListener {

    public void changeState(int state);

}
