/*
 * Runs the Android resolver under Robolectric. A toast asked for from another thread must only be
 * queued for the main looper, and getHour must match the calendar's 24-hour clock.
 */
package com.belvemex.solipyramid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AndroidActionResolverTest {

	@Test
	public void showsAToastFromAnyThreadOnTheUiThread() throws Exception {
		final AndroidActionResolver resolver = new AndroidActionResolver(RuntimeEnvironment.getApplication());
		Thread game = new Thread(() -> resolver.showToast("Suited Pairs unlocked!!", 6000));
		game.start();
		game.join();
		// The worker has finished, yet nothing is shown, because the toast is still waiting in the
		// main looper's queue.
		assertNull(ShadowToast.getLatestToast());

		// Running the queued main-thread work shows exactly one toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Suited Pairs unlocked!!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void givesTheHourOfTheDay() {
		AndroidActionResolver resolver = new AndroidActionResolver(RuntimeEnvironment.getApplication());
		assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), resolver.getHour());
	}
}
