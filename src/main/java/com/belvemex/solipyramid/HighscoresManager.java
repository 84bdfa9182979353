/*
 * Keeps one best score as an integer under a single preferences key; getBest returns 0 when
 * nothing is stored, and setBest overwrites it and flushes at once.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class HighscoresManager {
	private static final String mKey = "Hsc";
	private static final String mFileName = "Highscores";

	private HighscoresManager() {
	}

	public static int getBest() {
		return Gdx.app.getPreferences(mFileName).getInteger(mKey, 0);
	}

	public static void setBest(int best) {
		Preferences pref = Gdx.app.getPreferences(mFileName);
		pref.putInteger(mKey, best);
		pref.flush();
	}
}
