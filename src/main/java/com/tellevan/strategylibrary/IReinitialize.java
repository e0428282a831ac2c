package com.tellevan.strategylibrary;

import android.content.Context;

/**
 * Implemented by the app's Reinitializer, which SplashScreen creates by name.
 */
public interface IReinitialize {
	void initGame(Context context);
}
