/*
 * The example that stands in for the phone: it runs the same SoliPyramidGame in libGDX's desktop
 * (LWJGL3) backend, in a window of the game's own 800 x 480, with a desktop ActionResolver that
 * prints the toasts and reads the hour from the clock.
 */
package com.belvemex.solipyramid.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.belvemex.solipyramid.ActionResolver;
import com.belvemex.solipyramid.SoliPyramidGame;

import java.util.Calendar;

public class DesktopLauncher {

	public static void main(String[] args) {
		// Desktop replacement for the platform resolver. showToast ignores the duration and only
		// prints the text.
		ActionResolver resolver = new ActionResolver() {
			@Override
			public void showToast(CharSequence text, int duration) {
				// Stands in for Android's toast.
				System.out.println(text);
			}

			@Override
			public int getHour() {
				// HOUR_OF_DAY gives 0 to 23 in the default time zone, so 2 a.m. reads as 2 and 2
				// p.m. as 14.
				return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SoliPyramid");
		config.setWindowedMode(800, 480);
		// The constructor runs the game loop and returns only when the window closes.
		new Lwjgl3Application(new SoliPyramidGame(resolver), config);
	}
}
