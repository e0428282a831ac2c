/*
 * Fills the item-id lists of every ShopItemList already registered in ShopItems from an asset JSON
 * object keyed by list name. The lists must therefore exist before this runs.
 */
package com.tellevan.strategylibrary.files;

import com.library.zts.ZTSApplication;
import com.tellevan.strategylibrary.ShopItems;
import com.tellevan.strategylibrary.ShopItems.ShopItemList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadShopItems {
	/**
	 * Fills each created list with the item ids that assets/shop_config.json gives under its name.
	 */
	public static void loadShopConfig() {
		String json = AssetFiles.readText(ZTSApplication.getContext().getAssets(), "shop_config.json");
		try {
			JSONObject config = new JSONObject(json);
			for (ShopItemList list : ShopItems.lists.values()) {
				JSONArray items = config.optJSONArray(list.name);
				// Clearing first means a reload replaces the items instead of appending them. A
				// list name absent from the file leaves that list empty instead of failing.
				list.items.clear();
				for (int i = 0; items != null && i < items.length(); i++) {
					list.items.add(items.getInt(i));
				}
			}
		} catch (JSONException e) {
			// A malformed file or a non-integer entry also ends up here.
			throw new IllegalStateException("shop_config.json", e);
		}
	}
}
