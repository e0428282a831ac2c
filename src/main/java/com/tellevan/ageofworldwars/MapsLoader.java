/*
 * Replaces the static Maps.maps table with a new HashMap. It caches the campaign and random map
 * folders from the app assets, then calls fillMapLists. The whole replacement and refill happens
 * under a lock on Maps.class, so other code synchronizing on that class never sees a half-filled
 * table.
 */
package com.tellevan.ageofworldwars;

import android.content.Context;
import android.content.res.AssetManager;

import com.tellevan.strategylibrary.map.Maps;

import java.util.HashMap;

public class MapsLoader {

	public static void load(Context context) {
		synchronized(Maps.class) {
			Maps.maps = new HashMap<>();

			AssetManager assetManager = context.getAssets();
			Maps.cacheMapsDirectory(assetManager, "tmx_free_campaign_maps/");
			Maps.cacheMapsDirectory(assetManager, "tmx_free_random_maps/");

			fillMapLists(context, assetManager);
		}
	}

	public static void fillMapLists(Context context, AssetManager assetManager) {
	}

}
