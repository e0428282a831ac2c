/*
 * Robolectric tests of the app's loaders. They check that Reinitializer's partial reloads touch
 * only their own part, that a full reload replaces Game.consts and the map cache, how predefined
 * messages are grouped by target, faction and nation matching, and the contents of the shop lists.
 * Stale maps and zeroed defines are planted first, so any part a reload should not touch shows up
 * unchanged.
 */
package com.tellevan.ageofworldwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellevan.strategylibrary.Const;
import com.tellevan.strategylibrary.Defines;
import com.tellevan.strategylibrary.Game;
import com.tellevan.strategylibrary.ShopItems;
import com.tellevan.strategylibrary.map.Maps;
import com.tellevan.strategylibrary.messaging.GameMessages.EMessageTargetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Set<String> bothMaps = Set.of("first_campaign.tmx", "first_random.tmx");

	/**
	 * A one-entry cache whose name is not among the real assets, so whether it survives shows
	 * whether the maps were reloaded.
	 */
	private static HashMap<String, String> staleMaps() {
		HashMap<String, String> stale = new HashMap<>();
		stale.put("old.tmx", "<map/>");
		return stale;
	}

	@Test
	public void initGameOnlyTheMapsReloadsJustTheMaps() {
		Maps.maps = staleMaps();
		// Markers for the other parts: the zero tile size and the null consts would change if
		// defines or consts were loaded as well.
		Defines.MAP_TILE_PIXELS = 0;
		Game.consts = null;

		new Reinitializer().initGameOnlyTheMaps(context);

		// The stale entry is gone, so the cache was replaced and not merely added to.
		assertEquals(bothMaps, Maps.maps.keySet());
		assertEquals(0, Defines.MAP_TILE_PIXELS);
		assertNull(Game.consts);
	}

	@Test
	public void initGameOnlyDefinesReloadsJustTheDefinesAndKeepsTheFirstStartTime() throws InterruptedException {
		HashMap<String, String> stale = staleMaps();
		Maps.maps = stale;
		Defines.MAP_TILE_PIXELS = 0;
		Reinitializer reinitializer = new Reinitializer();

		reinitializer.initGameOnlyDefines(context);
		assertEquals(64, Defines.MAP_TILE_PIXELS);
		// assertSame shows that the defines reload did not even swap out the map cache object.
		assertSame(stale, Maps.maps);
		assertEquals(Set.of("old.tmx"), Maps.maps.keySet());

		SharedPreferences preferences = context.getSharedPreferences(Defines.APP_PREFIX, Context.MODE_PRIVATE);
		String key = Defines.APP_PREFIX + "_appStartPoint";
		// The default of -1 marks a missing key. The first defines load must have stored a real
		// time.
		long firstStart = preferences.getLong(key, -1);
		assertTrue(firstStart > 0 && firstStart <= System.currentTimeMillis());
		// The sleep makes a second write differ by milliseconds, so an overwritten start time
		// would fail the equality below.
		Thread.sleep(5);
		reinitializer.initGameOnlyDefines(context);
		assertEquals(firstStart, preferences.getLong(key, -1));
	}

	@Test
	public void aNewInitGameDropsThePreviousConstsAndMaps() {
		Reinitializer reinitializer = new Reinitializer();
		reinitializer.initGame(context);
		Const previous = Game.consts;
		// Added after the first load; the second full load must drop it along with the old consts.
		Maps.maps.put("old.tmx", "<map/>");

		reinitializer.initGame(context);

		// A new Const instance that still has 10 messages shows the messages were rebuilt on it
		// and not appended to the old one.
		assertNotSame(previous, Game.consts);
		assertEquals(10, Game.consts.predefMessages.size());
		assertEquals(bothMaps, Maps.maps.keySet());
	}

	@Test
	public void onlyTheGgMessageIsOfferedToAllPlayers() {
		ConstLoader.load();

		// Only GG lists ALL_PLAYERS among its targets, while all 10 messages list both ALL_ALLIES
		// and SINGLE_PLAYER.
		assertEquals(Arrays.asList(ConstLoader.PREDEF_MESSAGE_GG),
				Game.consts.predefMessagesByTarget.get(EMessageTargetType.ALL_PLAYERS).stream().map(m -> m.id).toList());
		assertEquals(10, Game.consts.predefMessagesByTarget.get(EMessageTargetType.ALL_ALLIES).size());
		assertEquals(10, Game.consts.predefMessagesByTarget.get(EMessageTargetType.SINGLE_PLAYER).size());
	}

	@Test
	public void aFactionMatchesItsOwnNationsOnly() {
		// isRace(a, b) holds when b is a itself or, when a is a faction, one of that faction's
		// nations.
		assertTrue(RacesLoader.isRace(RacesLoader.RACE_ALLIES, RacesLoader.RACE_US));
		assertTrue(RacesLoader.isRace(RacesLoader.RACE_ALLIES, RacesLoader.RACE_RU));
		assertTrue(RacesLoader.isRace(RacesLoader.RACE_AXIS, RacesLoader.RACE_GER));
		assertTrue(RacesLoader.isRace(RacesLoader.RACE_GER, RacesLoader.RACE_GER));
		// not symmetric: a nation does not match its faction
		assertFalse(RacesLoader.isRace(RacesLoader.RACE_US, RacesLoader.RACE_ALLIES));
		assertFalse(RacesLoader.isRace(RacesLoader.RACE_GER, RacesLoader.RACE_AXIS));
		// a faction does not match the other faction's nations, nor the other faction
		assertFalse(RacesLoader.isRace(RacesLoader.RACE_ALLIES, RacesLoader.RACE_GER));
		assertFalse(RacesLoader.isRace(RacesLoader.RACE_AXIS, RacesLoader.RACE_US));
		assertFalse(RacesLoader.isRace(RacesLoader.RACE_AXIS, RacesLoader.RACE_ALLIES));
	}

	@Test
	public void shopListsAToDAreFourPagesWithTheConfiguredItems() {
		ShopItemLoader.load();
		// Loading twice still gives four pages and no duplicated items, so a repeated load must
		// not stack lists or items.
		ShopItemLoader.load();

		assertEquals(4, ShopItems.numberOfPages);
		assertEquals(Arrays.asList(ShopItemLoader.ITEM_REVEAL, ShopItemLoader.ITEM_CURE),
				ShopItems.lists.get(ShopItemLoader.ITEM_LIST_A).items);
		assertEquals(Arrays.asList(ShopItemLoader.ITEM_PROD_TRANSFER, ShopItemLoader.ITEM_INCINERATE),
				ShopItems.lists.get(ShopItemLoader.ITEM_LIST_B).items);
		assertEquals(Arrays.asList(ShopItemLoader.ITEM_STRENGTH, ShopItemLoader.ITEM_STUFFY_DOLL, ShopItemLoader.ITEM_CLONE),
				ShopItems.lists.get(ShopItemLoader.ITEM_LIST_C).items);
		assertEquals(Arrays.asList(ShopItemLoader.ITEM_CONVERT, ShopItemLoader.ITEM_UNLOCK),
				ShopItems.lists.get(ShopItemLoader.ITEM_LIST_D).items);
	}
}
