/*
 * Loads race names from an asset JSON array of objects with "id" and "name" fields into a static
 * map. The map is replaced only once the whole file has parsed.
 */
package com.tellevan.strategylibrary.files;

import com.library.zts.ZTSApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

public class LoadRaces {
	/**
	 * The races of assets/races.json: name by id, in file order.
	 */
	public static LinkedHashMap<Integer, String> races = new LinkedHashMap<>();

	public static void loadRacesFromJson() {
		String json = AssetFiles.readText(ZTSApplication.getContext().getAssets(), "races.json");
		LinkedHashMap<Integer, String> loaded = new LinkedHashMap<>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject race = array.getJSONObject(i);
				loaded.put(race.getInt("id"), race.getString("name"));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("races.json", e);
		}
		// The new map is swapped in last, so a parse failure leaves the old races in place. A
		// repeated id keeps its first position but takes the last name.
		races = loaded;
	}
}
