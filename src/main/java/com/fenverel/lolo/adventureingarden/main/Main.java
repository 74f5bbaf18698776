/*
 * Starts the game when the platform calls onCreate: it builds an Engine around this midlet and
 * runs init before startApp. The other lifecycle callbacks do nothing.
 */
package com.fenverel.lolo.adventureingarden.main;

import com.fenverel.lolo.adventureingarden.engine.Engine;
import com.am.ashamidlet.AshaMidlet;

public class Main extends AshaMidlet {

	@Override
	public void onCreate() {
                Engine engine = new Engine(this);
		engine.init();
                engine.startApp();
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy() {
	}

        public void exitApp() {
            // destroyApp(true) runs first, and then notifyDestroyed tells the platform the midlet
            // has ended.
            destroyApp(true);
            notifyDestroyed();
        }

}
