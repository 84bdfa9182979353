/*
 * Holds a named boolean setting backed by one preferences file shared by every Option. The
 * constructor sets the value in memory only, load replaces it with the stored value, and
 * setEnabled both changes it and saves it at once.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Option {
	private static final String mPrefName = "com.belvemex.solipyramid.prefs";
	private final String mName;
	private final String mText;
	private boolean mEnabled;
	private final Preferences mPref;

	public Option(String name, String text) {
		this(name, text, false);
	}
	
	public Option(String name, String text, boolean enabled) {
		super();
		mName = name;
		mText = text;
		mEnabled = enabled;
		mPref = Gdx.app.getPreferences(mPrefName);
	}

	public void save() {
		mPref.putBoolean(mName, mEnabled);
		mPref.flush();
	}

	public void load() {
		// A missing key loads as false, whatever enabled value the constructor was given.
		mEnabled = mPref.getBoolean(mName, false);
	}

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
		save();
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public String getText() {
		return mText;
	}

	public String getName() {
		return mName;
	}
}
