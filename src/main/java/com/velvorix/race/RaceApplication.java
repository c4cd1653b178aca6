package com.velvorix.race;

import android.app.Application;

import app.games.GamesSdkInitializer;

/** The start: sets going the SDK start-up entries of the files in the build. */
public final class RaceApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		GamesSdkInitializer.initialize(this);
		io.bidmachine.SdkInitializer.initialize(this);
	}
}
