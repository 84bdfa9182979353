/*
 * Android's entry point: onCreate builds the game with an Android resolver tied to this activity
 * and starts it under libGDX with the default configuration.
 */
package com.belvemex.solipyramid;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android's launcher activity: it hands the game to libGDX.
 */
public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs on the UI thread, where the resolver's handler must be built.
		initialize(new SoliPyramidGame(new AndroidActionResolver(this)), new AndroidApplicationConfiguration());
	}
}
