/*
 * Callbacks GameBlockerView fires as its purchase screen shows, hides or unlocks.
 */
package com.am.gameblockapplib.main;

public interface GameBlockerListener {
    
    public void onAppUnlock();
    public void onBlockerHide();
    public void onBlockerShow();
    
}
