/*
 * Defines shop item ids and shop list ids. load resets the page count, creates lists A to D with
 * their lowercase letter keys, then reads the shop configuration through LoadShopItems.
 */
package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.ShopItems;
import com.tellevan.strategylibrary.files.LoadShopItems;

public class ShopItemLoader {
	/**
	 * Item ids are not consecutive, and ITEM_CLONE (155) is declared out of numeric order. Keep
	 * new ids distinct from all of these.
	 */
	public static final int ITEM_REVEAL = 100;
	public static final int ITEM_CURE = 110;
	public static final int ITEM_PROD_TRANSFER = 120;
	public static final int ITEM_CLONE = 155;
	public static final int ITEM_INCINERATE = 140;
	public static final int ITEM_STRENGTH = 145;
	public static final int ITEM_STUFFY_DOLL = 150;
	public static final int ITEM_CONVERT = 160;
	public static final int ITEM_UNLOCK = 200;
	/**
	 * List ids run from 1 to 16 for letters A to P. Each list created in load pairs its id with
	 * the matching lowercase letter.
	 */
	public static final int ITEM_LIST_A = 1;
	public static final int ITEM_LIST_B = 2;
	public static final int ITEM_LIST_C = 3;
	public static final int ITEM_LIST_D = 4;
	public static final int ITEM_LIST_E = 5;
	public static final int ITEM_LIST_F = 6;
	public static final int ITEM_LIST_G = 7;
	public static final int ITEM_LIST_H = 8;
	public static final int ITEM_LIST_I = 9;
	public static final int ITEM_LIST_J = 10;
	public static final int ITEM_LIST_K = 11;
	public static final int ITEM_LIST_L = 12;
	public static final int ITEM_LIST_M = 13;
	public static final int ITEM_LIST_N = 14;
	public static final int ITEM_LIST_O = 15;
	public static final int ITEM_LIST_P = 16;

	public static void load() {
		// Zeroed before the four lists are built and before loadShopConfig runs, so a repeated
		// load does not carry over an earlier value.
		ShopItems.numberOfPages = 0;
		new ShopItems.ShopItemList(ITEM_LIST_A, true, "a");
		new ShopItems.ShopItemList(ITEM_LIST_B, true, "b");
		new ShopItems.ShopItemList(ITEM_LIST_C, true, "c");
		new ShopItems.ShopItemList(ITEM_LIST_D, true, "d");
		// Reads the shop configuration only after lists A to D exist.
		LoadShopItems.loadShopConfig();
	}
}
