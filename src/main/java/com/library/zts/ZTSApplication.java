/*
 * Application subclass that stores itself as a static singleton in onCreate and offers static
 * helpers for the context, resource strings and the installed version code. onCreate also
 * registers lifecycle callbacks whose only active hook, onActivityCreated, passes each new
 * activity to every EarlyActivityCallback in registration order. One static IOnTrimMemoryListener
 * receives trim levels before the framework handler runs. The static helpers read instance, which
 * stays null until onCreate runs.
 */
package com.library.zts;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.ArrayList;
import java.util.List;

public class ZTSApplication extends MultiDexApplication {

	private static ZTSApplication instance;

	public static ZTSApplication getInstance() {
		return instance;
	}

	public static String getStr(int resourceId) {
		return getContext().getString(resourceId);
	}

	public static String s(int resourceId) {
		return getStr(resourceId);
	}

	public static Context getContext() {
		return instance;
	}

	/**
	 * Asks the package manager about this app's own package and returns its versionCode, or -1
	 * when the lookup throws NameNotFoundException.
	 */
	public static int getVersion() {
		PackageManager packageManager = getInstance().getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(
					getInstance().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
		return packageInfo.versionCode;
	}

	public void onCreate() {
		instance = this;
		super.onCreate();
		// notifies the registered early callbacks whenever an activity is created
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// The for-each loop iterates the live list, so a callback that registers or
				// unregisters during dispatch makes it throw ConcurrentModificationException.
				for (EarlyActivityCallback callback : earlyCallbacks) {
					callback.onEarlyActivityCreated(activity);
				}
			}

			@Override
			public void onActivityDestroyed(Activity activity) {}

			@Override
			public void onActivityPaused(Activity activity) {}

			@Override
			public void onActivityResumed(Activity activity) {}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

			@Override
			public void onActivityStarted(Activity activity) {}

			@Override
			public void onActivityStopped(Activity activity) {}

		});
	}

	/**
	 * Created during construction, so it exists before onCreate registers the dispatcher.
	 * Duplicates are allowed: a callback added twice fires twice, and one unregister removes only
	 * one copy.
	 */
	private final List<EarlyActivityCallback> earlyCallbacks = new ArrayList<>();

	public interface EarlyActivityCallback {
		public void onEarlyActivityCreated(Object activity);
	}

	public void registerEarlyCallback(EarlyActivityCallback callback) {
		earlyCallbacks.add(callback);
	}

	public void unregisterEarlyCallback(EarlyActivityCallback callback) {
		earlyCallbacks.remove(callback);
	}

	public boolean hasEarlyCallbackRegistered() {
		return earlyCallbacks.size() > 0;
	}


	public static IOnTrimMemoryListener onTrimMemoryListener;

	@Override
	public void onTrimMemory(int level) {
		// Only one listener slot exists, so assigning a new listener replaces the old one, and
		// null skips the call.
		if (onTrimMemoryListener != null)
			onTrimMemoryListener.onTrimMemory(level);
		super.onTrimMemory(level);
	}

	public interface IOnTrimMemoryListener {
		void onTrimMemory(int level);
	}


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after super.attachBaseContext so the base context is set, and before onCreate so
		// classes from secondary dex files can load.
		MultiDex.install(this);
	}

}
