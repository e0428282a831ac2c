package com.tellevan.strategylibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ShopItems {
	public static int numberOfPages;
	/**
	 * Every ShopItemList created, by id; a new list replaces the one with its id.
	 */
	public static final LinkedHashMap<Integer, ShopItemList> lists = new LinkedHashMap<>();

	public static class ShopItemList {
		public final int id;
		public final boolean isPage;
		public final String name;
		/**
		 * Item ids, filled from the shop config.
		 */
		public final ArrayList<Integer> items = new ArrayList<>();

		public ShopItemList(int id, boolean isPage, String name) {
			this.id = id;
			this.isPage = isPage;
			this.name = name;
			lists.put(id, this);
			if (isPage) {
				numberOfPages++;
			}
		}
	}
}
