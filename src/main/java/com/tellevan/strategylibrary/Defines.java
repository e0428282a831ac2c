/*
 * Static settings shared by the whole game: flags, server version numbers, links, store product
 * ids, music, tile and indicator sizes. They are filled from outside and then read directly. Value
 * types describe in-app packs (product, gems, price, image, and an optional condition or label)
 * and gem-source apps. One helper records the app's first start time in shared preferences named
 * by APP_PREFIX.
 */
package com.tellevan.strategylibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The game's settings, set by the app's DefinesLoader.
 */
public class Defines {
	public static boolean DEV_DEBUG;
	public static boolean FORUM_VERSION;
	private static boolean L;

	public static int versionCheckStartUnitTypeNr;
	public static int versionCheckMaxUnitTypeNr;
	public static int versionRequiredOnServer;

	public static boolean CACHE_GENERATE_INCODE_SCRIPTS;
	public static boolean CACHE_ALL_CACHE_VALID;

	public static boolean IS_MARKET_ENABLED;
	public static boolean IS_MAPSEND_CAMPAIGN_ENABLED;
	public static boolean IS_AI_HAS_ULTRA_HARD;
	public static boolean IS_AI_HAS_IMPOSSIBLE;
	public static boolean IS_SKIRMISH_MAP_GIVE_GEMS;

	public static boolean HUD_SPELL_ACTION_BUTTON_WITH_ONLY_SPRITE;
	public static int MAX_GEMS_FOR_MAPS;
	public static int DEFAULT_GEM_COUNT;

	public static Class<?> splashScreenClass;

	public static String URL_DONATELINK;
	public static String URL_FACEBOOK_LINK;
	public static String URL_MARKET_LINK;
	public static String URL_INVITE_LINK;
	public static String URL_INVITE_LINK_IOS;

	public static String APP_PREFIX;
	public static String APP_GOOGLE_PLAY_PROJECT_NUMBER;
	public static String APP_AD_APPLOVIN_PRODUCT_KEY;

	public static boolean DONATE_GP_IN_APP;
	public static String DONATE_GP_IN_APP_10_GEMS;
	public static String DONATE_GP_IN_APP_50_GEMS;
	public static String DONATE_GP_IN_APP_120_GEMS;
	public static String DONATE_GP_IN_APP_400_GEMS;
	public static String DONATE_GP_IN_APP_800_GEMS;
	public static String DONATE_GP_IN_APP_1600_GEMS;
	public static String DONATE_GP_IN_APP_3200_GEMS;
	public static String PAYMENT_IN_APP_STARTER;
	public static String PAYMENT_IN_APP_500_BUYER;
	public static String PAYMENT_IN_APP_1600_BUYER;
	/**
	 * Packs in display order. The list is null until the defines load, and GameStartTest expects
	 * nine entries after start.
	 */
	public static ArrayList<IAPBaseData> PAYMENT_IAP_BASE_DATA_AND_ORDER;

	public static boolean IS_BONUS_NEGLECTS_EACH_OTHER;
	public static boolean IS_GAME_ARROW_HITS_FLYING;

	public static int NOTIF_ID;
	public static int NOTIF_BET_ID;

	public static GemSourceMyApp[] gemSourceMyApps;

	public static int[] MUSIC_IN_GAME;
	public static int[] MUSIC_MENU;

	/**
	 * Zero until the defines load. LoadersTest expects 64 after Reinitializer.initGameOnlyDefines.
	 */
	public static int MAP_TILE_PIXELS;
	public static int INDICATOR_HEIGHT;
	public static int INDICATOR_LPAD;

	public static boolean ENGINE_BASED_CONVERTING_FOR_AOS;
	public static boolean IS_HELP_FILE_GENERATED_TYPE;
	public static boolean IS_ACTION_SAVE_ON;
	public static boolean IS_ACTION_ONLINE_SAVE_AND_POLL_ON;

	public static void setL(boolean l) {
		L = l;
	}

	/**
	 * Records the time of the app's first start; later starts keep it.
	 */
	public static void appStartPointEvent(Context context) {
		// APP_PREFIX must already be set, because it names both the preferences file and the key:
		// a prefix P gives the key P_appStartPoint.
		SharedPreferences preferences = context.getSharedPreferences(APP_PREFIX, Context.MODE_PRIVATE);
		String key = APP_PREFIX + "_appStartPoint";
		// Only the key's presence is checked, so once any time is stored, later calls such as
		// LoadersTest's second load leave it unchanged. apply writes to disk in the background.
		if (!preferences.contains(key)) {
			preferences.edit().putLong(key, System.currentTimeMillis()).apply();
		}
	}

	public enum EIAPConditionType {
		TILL_NR_HOURS_AFTER_INSTALL, AFTER_NR_GEMS_PURCHASED
	}

	public enum EIAPLabelType {
		POPULAR
	}

	/**
	 * A plain holder for an app's prefix, display name and package name.
	 */
	public static class GemSourceMyApp {
		public final String prefix;
		public final String name;
		public final String packageName;

		public GemSourceMyApp(String prefix, String name, String packageName) {
			this.prefix = prefix;
			this.name = name;
			this.packageName = packageName;
		}
	}

	/**
	 * Pairs a condition kind with a single int. Nothing here checks that value against the kind.
	 */
	public static class IAPCondition {
		public final EIAPConditionType type;
		public final int value;

		public IAPCondition(EIAPConditionType type, int value) {
			this.type = type;
			this.value = value;
		}
	}

	/**
	 * One in-app pack. The public constructors allow either a condition or a label, never both,
	 * and leave the other null.
	 */
	public static class IAPBaseData {
		public final String productId;
		public final int gems;
		public final int price;
		public final String imageName;
		public final IAPCondition condition;
		public final EIAPLabelType label;

		public IAPBaseData(String productId, int gems, int price, String imageName) {
			this(productId, gems, price, imageName, null, null);
		}

		public IAPBaseData(String productId, int gems, int price, String imageName, IAPCondition condition) {
			this(productId, gems, price, imageName, condition, null);
		}

		public IAPBaseData(String productId, int gems, int price, String imageName, EIAPLabelType label) {
			this(productId, gems, price, imageName, null, label);
		}

		/**
		 * Shared by all three public constructors, and the only place both optional fields are
		 * assigned.
		 */
		private IAPBaseData(String productId, int gems, int price, String imageName, IAPCondition condition, EIAPLabelType label) {
			this.productId = productId;
			this.gems = gems;
			this.price = price;
			this.imageName = imageName;
			this.condition = condition;
			this.label = label;
		}
	}
}
