/*
 * A single test clears every static the loaders fill, launches the manifest's launcher activity
 * through Robolectric, and prints what was loaded. It then checks the splash label, in-app packs,
 * units, predefined messages, races, sound packs, maps, texture setting and shop lists. Because
 * all of these are static, the reset at the start is what makes the checks independent of earlier
 * tests in the same process.
 */
package com.tellevan.ageofworldwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zts.ZTSApplication;
import com.tellevan.strategylibrary.Const.PredefMessage;
import com.tellevan.strategylibrary.Defines;
import com.tellevan.strategylibrary.Game;
import com.tellevan.strategylibrary.PreparedTextures;
import com.tellevan.strategylibrary.ShopItems;
import com.tellevan.strategylibrary.ShopItems.ShopItemList;
import com.tellevan.strategylibrary.SoundsDef;
import com.tellevan.strategylibrary.files.LoadRaces;
import com.tellevan.strategylibrary.map.Maps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * Starts the game as the host does: the manifest's application, then its launcher activity. It is
 * also the README's start command, so it prints what the splash screen shows and what was loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void launcherActivityStartsTheGame() throws Exception {
		// nothing is loaded before the start, whatever ran earlier in this process
		Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER = null;
		Game.units = null;
		Game.uiUnits = null;
		Game.consts = null;
		LoadRaces.races = new LinkedHashMap<>();
		SoundsDef.packs = null;
		Maps.maps = new HashMap<>();
		PreparedTextures.loadToAtlas = null;
		ShopItems.numberOfPages = 0;
		// lists is final, so it is cleared in place. numberOfPages is zeroed alongside it because
		// each page list's constructor increments it.
		ShopItems.lists.clear();

		Application app = RuntimeEnvironment.getApplication();
		// Robolectric instantiates the application class the manifest names, so this confirms the
		// manifest names ZTSApplication or a subclass.
		assertTrue(app instanceof ZTSApplication);

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// The launcher is found through the package manager instead of by name, so the test
		// follows whatever the manifest marks as launcher. setup drives the activity from creation
		// to visible.
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		// The splash view is read as the first child of the content frame and cast to TextView.
		String shown = ((TextView) content.getChildAt(0)).getText().toString();

		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Launcher activity: " + launcher.getName());
		System.out.println("Splash screen shows: " + shown);
		// These prints dereference the loaded values, so a start that loaded nothing fails here
		// with a NullPointerException before any assertion runs.
		System.out.println("In-app packs: " + Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER.size()
				+ ", first: " + Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER.get(0).productId);
		for (PredefMessage message : Game.consts.predefMessages.values()) {
			System.out.println("Message " + message.id + ": " + ZTSApplication.getStr(message.nameStringId)
					+ " (" + ZTSApplication.s(message.shortStringId) + ")");
		}
		System.out.println("Races: " + LoadRaces.races);
		// A TreeSet prints the map names sorted, since a HashMap's iteration order is unspecified.
		System.out.println("Maps: " + new TreeSet<>(Maps.maps.keySet()));
		System.out.println("Textures: " + PreparedTextures.loadToAtlas);
		System.out.println("Shop pages: " + ShopItems.numberOfPages);
		for (ShopItemList list : ShopItems.lists.values()) {
			System.out.println("Shop list " + list.name + ": " + list.items);
		}

		assertEquals("AOW", shown);
		assertEquals(9, Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER.size());
		assertEquals("aowpack1otm", Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER.get(0).productId);
		assertTrue(Game.units instanceof Units);
		assertEquals(0, Game.uiUnits.getBuildableUnits().length);
		assertEquals(10, Game.consts.predefMessages.size());
		assertEquals("Good game", ZTSApplication.getStr(Game.consts.predefMessages.get(ConstLoader.PREDEF_MESSAGE_GG).nameStringId));
		assertEquals("Soviet Union", LoadRaces.races.get(RacesLoader.RACE_RU));
		assertEquals(5, LoadRaces.races.size());
		assertEquals(0, SoundsDef.packs.size());
		// Exactly these two files are expected, so any extra file in the maps asset folder fails
		// the test.
		assertEquals(new TreeSet<>(Arrays.asList("first_campaign.tmx", "first_random.tmx")), Maps.maps.keySet());
		assertTrue(Maps.maps.get("first_random.tmx").contains("<map"));
		assertEquals("SEPARATE", PreparedTextures.loadToAtlas);
		assertEquals(4, ShopItems.numberOfPages);
		// List D's items are compared in order, which is the order of its array in
		// shop_config.json.
		assertEquals(Arrays.asList(ShopItemLoader.ITEM_CONVERT, ShopItemLoader.ITEM_UNLOCK),
				ShopItems.lists.get(ShopItemLoader.ITEM_LIST_D).items);
	}
}
