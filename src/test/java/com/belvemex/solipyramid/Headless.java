/*
 * Shared setup that each test's @Before runs before it creates any game object, since the game's
 * batches need Gdx.gl and its saves need Gdx.app's preferences. The backend is built only on the
 * first call. The GL, graphics, preference and objective resets repeat on every call. Resolver
 * replaces the platform resolver so tests can read toasts and choose the hour.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.belvemex.solipyramid.objectives.Objective;
import com.belvemex.solipyramid.objectives.ObjectivesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts libGDX's headless backend once, with the GPU stand-in and an 800 x 480 screen, and gives
 * every test cleared preferences, no objectives file and locked objectives at 0. The preferences are
 * kept in the working directory's .prefs/ (target/), not the home folder's, where the player's are.
 */
final class Headless {
	/** One instance per name, as the backend keeps them. */
	private static final Map<String, Preferences> sPreferences = new HashMap<String, Preferences>();

	/** An ActionResolver that keeps the toasts and answers a set hour. */
	static final class Resolver implements ActionResolver {
		final List<CharSequence> toasts = new ArrayList<CharSequence>();
		/**
		 * Noon by default; TableTest sets 2 to unlock the nocturne objective.
		 */
		int hour = 12;

		@Override
		public void showToast(CharSequence text, int duration) {
			toasts.add(text);
		}

		@Override
		public int getHour() {
			return hour;
		}
	}

	static void start() {
		// Gdx.app stays set after the first call, so later calls skip straight to the resets.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			new HeadlessApplication(new ApplicationAdapter() {
			}, config) {
				@Override
				public Preferences getPreferences(String name) {
					// The same instance comes back for each name, so the clears below and the
					// game's later reads share one object.
					return sPreferences.computeIfAbsent(name,
							n -> new HeadlessPreferences(Gdx.files.local(".prefs/" + n)));
				}
			};
		}
		Gdx.gl = Gdx.gl20 = GpuStandIn.create();
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 800;
			}

			@Override
			public int getHeight() {
				return 480;
			}
		};
		Gdx.app.getPreferences("Highscores").clear();
		// flush also writes the emptied values to the .prefs file.
		Gdx.app.getPreferences("Highscores").flush();
		Gdx.app.getPreferences("com.belvemex.solipyramid.prefs").clear();
		Gdx.app.getPreferences("com.belvemex.solipyramid.prefs").flush();
		Gdx.files.local("objectives.txt").delete();
		// Whatever the load leaves, the loop below forces every objective back to locked at 0.
		ObjectivesManager.loadObjectives();
		for (Objective o : ObjectivesManager.mObjectives) {
			o.setDoneTotal(0);
			o.setState(Objective.ObjectiveState.LOCKED);
		}
	}
}
