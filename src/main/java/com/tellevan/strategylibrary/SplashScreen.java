package com.tellevan.strategylibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's label and starts the game through the app's Reinitializer.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView label = new TextView(this);
		label.setText(getApplicationInfo().loadLabel(getPackageManager()));
		setContentView(label);

		// The library cannot name the app's class: it is found by the app's package name.
		IReinitialize reinitialize;
		try {
			reinitialize = (IReinitialize) Class.forName(getPackageName() + ".Reinitializer")
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		reinitialize.initGame(this);
	}
}
