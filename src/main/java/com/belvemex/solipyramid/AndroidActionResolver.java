/*
 * Implements the resolver for Android: toasts are shown through a Handler, and the hour is read
 * from the system calendar.
 */
package com.belvemex.solipyramid;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.util.Calendar;

public class AndroidActionResolver implements ActionResolver {

	private final Context appContext;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates it, so
	 * toasts run on that thread.
	 */
	private final Handler uiThread = new Handler();
	
	public AndroidActionResolver(Context appContext) {
		super();
		this.appContext = appContext;
	}
	
	@Override
	public void showToast(final CharSequence text, final int duration) {
		uiThread.post(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(appContext, text, duration).show();
			}
		});
	}

	@Override
	public int getHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}
}
