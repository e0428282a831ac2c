/*
 * Robolectric tests of the app's Application class: its static string lookups and version, its
 * early activity callbacks, and its trim-memory listener.
 */
package com.library.zts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import com.tellevan.ageofworldwars.R;
import com.tellevan.ageofworldwars.SplashScreenLocal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZTSApplicationTest {

	@After
	public void dropListener() {
		// The listener is static, so it is cleared after each test to stop it reaching later
		// tests.
		ZTSApplication.onTrimMemoryListener = null;
	}

	@Test
	public void givesStringsAndTheManifestVersion() {
		assertEquals("Good game", ZTSApplication.getStr(R.string.PREDEF_MESSAGE_GG));
		assertEquals("GG", ZTSApplication.s(R.string.PREDEF_MESSAGE_GG_s));
		assertEquals(1, ZTSApplication.getVersion());
	}

	@Test
	public void earlyCallbacksAreToldOfEachCreatedActivityOncePerCopy() {
		ZTSApplication app = ZTSApplication.getInstance();
		List<Object> told = new ArrayList<>();
		ZTSApplication.EarlyActivityCallback callback = told::add;
		app.registerEarlyCallback(callback);
		// Registering the same callback twice keeps two copies, so one activity creation notifies
		// it twice.
		app.registerEarlyCallback(callback);

		SplashScreenLocal first = Robolectric.buildActivity(SplashScreenLocal.class).create().get();
		assertEquals(2, told.size());
		assertTrue(told.get(0) == first && told.get(1) == first);

		// One unregister removes a single copy. The remaining copy still hears the next activity,
		// which takes the count from 2 to 3.
		app.unregisterEarlyCallback(callback);
		assertTrue(app.hasEarlyCallbackRegistered());
		Robolectric.buildActivity(SplashScreenLocal.class).create();
		assertEquals(3, told.size());

		// The second unregister removes the last copy, so nothing remains registered.
		app.unregisterEarlyCallback(callback);
		assertFalse(app.hasEarlyCallbackRegistered());
	}

	@Test
	public void trimMemoryListenerHearsTheLevel() {
		int[] heard = { -1 };
		ZTSApplication.onTrimMemoryListener = level -> heard[0] = level;
		ZTSApplication.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertEquals(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, heard[0]);
	}
}
