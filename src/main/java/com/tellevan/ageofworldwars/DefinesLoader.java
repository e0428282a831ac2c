/*
 * Writes this app's configuration into the static fields of the library's Defines class. It covers
 * debug and cache switches, version-check numbers, feature toggles, the splash screen class,
 * external links and identifiers, in-app product ids with the shop's pack order, notification ids,
 * companion apps, music lists and map tile size. Defines.appStartPointEvent runs only after every
 * field is set. Reinitializer calls this first in initGame and on its own in initGameOnlyDefines.
 */
package com.tellevan.ageofworldwars;

import android.content.Context;

import com.tellevan.strategylibrary.Defines;
import com.tellevan.strategylibrary.Defines.EIAPConditionType;
import com.tellevan.strategylibrary.Defines.EIAPLabelType;
import com.tellevan.strategylibrary.Defines.GemSourceMyApp;
import com.tellevan.strategylibrary.Defines.IAPBaseData;
import com.tellevan.strategylibrary.Defines.IAPCondition;

import java.util.ArrayList;
import java.util.Arrays;

public class DefinesLoader {

	public static void load(Context context) {
		Defines.DEV_DEBUG = false;
		Defines.setL(false);
		Defines.FORUM_VERSION = false;
          
		Defines.versionCheckStartUnitTypeNr = 13355;
		Defines.versionCheckMaxUnitTypeNr = 20000;
		Defines.versionRequiredOnServer = 290;

		Defines.CACHE_GENERATE_INCODE_SCRIPTS = false;
		Defines.CACHE_ALL_CACHE_VALID = false;

		Defines.IS_MARKET_ENABLED = false;
		Defines.IS_MAPSEND_CAMPAIGN_ENABLED = true;
		Defines.IS_AI_HAS_ULTRA_HARD = true;
		Defines.IS_AI_HAS_IMPOSSIBLE = true;
		Defines.IS_SKIRMISH_MAP_GIVE_GEMS = true;


		Defines.HUD_SPELL_ACTION_BUTTON_WITH_ONLY_SPRITE = true;
		Defines.MAX_GEMS_FOR_MAPS = 5;
		Defines.DEFAULT_GEM_COUNT = 40;


		// Points the library at SplashScreenLocal, this app's subclass of the library's
		// SplashScreen.
		Defines.splashScreenClass = com.tellevan.ageofworldwars.SplashScreenLocal.class;

		Defines.URL_DONATELINK = "https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_HOSTED_BUTTON_ID";
		Defines.URL_FACEBOOK_LINK = "https://www.facebook.com/ExampleStudioPage";
		// The store links use this app's package name, com.tellevan.ageofworldwars.
		Defines.URL_MARKET_LINK = "market://details?id=com.tellevan.ageofworldwars";
		Defines.URL_INVITE_LINK = "https://play.google.com/store/apps/details?id=com.tellevan.ageofworldwars";
		Defines.URL_INVITE_LINK_IOS = "https://apps.apple.com/us/app/idYOUR_APP_STORE_ID";

		Defines.APP_PREFIX = "AOW";
		Defines.APP_GOOGLE_PLAY_PROJECT_NUMBER = "YOUR_GOOGLE_PLAY_PROJECT_NUMBER";
		Defines.APP_AD_APPLOVIN_PRODUCT_KEY = "YOUR_APPLOVIN_PRODUCT_KEY";


		// These product-id fields must be assigned before the IAPBaseData list below, because each
		// list entry reads them when it is built.
		Defines.DONATE_GP_IN_APP = true;
		Defines.DONATE_GP_IN_APP_10_GEMS = "aowpack10gem";
		Defines.DONATE_GP_IN_APP_50_GEMS = "aowpack50gem";
		Defines.DONATE_GP_IN_APP_120_GEMS = "aowpack120gem";
		Defines.DONATE_GP_IN_APP_400_GEMS = "aowpack400gem";
		Defines.DONATE_GP_IN_APP_800_GEMS = "aowpack800gem";
		Defines.DONATE_GP_IN_APP_1600_GEMS = "aowpack1600gem";
		Defines.DONATE_GP_IN_APP_3200_GEMS = "aowpack3200gem";
		Defines.PAYMENT_IN_APP_STARTER = "aowpack1otm";
		Defines.PAYMENT_IN_APP_500_BUYER = "aowpack2otm";
		Defines.PAYMENT_IN_APP_1600_BUYER = "aowpack3otm";


		// The list is published to Defines before it is filled, which works because the field
		// holds the same object that addAll fills. The starter pack has a
		// TILL_NR_HOURS_AFTER_INSTALL condition of 72. The two buyer packs have
		// AFTER_NR_GEMS_PURCHASED conditions of 500 and 1600, matching the numbers in their field
		// names.
		ArrayList<IAPBaseData> iapBaseDatas = new ArrayList<>();
		Defines.PAYMENT_IAP_BASE_DATA_AND_ORDER = iapBaseDatas;
		// shop order of the in-app purchase packs
		iapBaseDatas.addAll(Arrays.asList(
				new IAPBaseData(Defines.PAYMENT_IN_APP_STARTER, 375, 5, "shop_gems_3", new IAPCondition(EIAPConditionType.TILL_NR_HOURS_AFTER_INSTALL, 72)),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_50_GEMS, 50, 2, "shop_gems_1"),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_120_GEMS, 130, 5, "shop_gems_2"),
				new IAPBaseData(Defines.PAYMENT_IN_APP_500_BUYER, 800, 10, "shop_gems_4", new IAPCondition(EIAPConditionType.AFTER_NR_GEMS_PURCHASED, 500)),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_400_GEMS, 280, 10, "shop_gems_3"),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_800_GEMS, 650, 20, "shop_gems_4", EIAPLabelType.POPULAR),
				new IAPBaseData(Defines.PAYMENT_IN_APP_1600_BUYER, 1800, 30, "shop_gems_5", new IAPCondition(EIAPConditionType.AFTER_NR_GEMS_PURCHASED, 1600)),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_1600_GEMS, 1750, 50, "shop_gems_5"),
				new IAPBaseData(Defines.DONATE_GP_IN_APP_3200_GEMS, 4000, 100, "shop_gems_6")
				));

		Defines.IS_BONUS_NEGLECTS_EACH_OTHER = false;


		Defines.IS_GAME_ARROW_HITS_FLYING = false;

		Defines.NOTIF_ID = 3000;
		Defines.NOTIF_BET_ID = 3001;



		// Each entry pairs a short prefix, a display name and an Android package name, using the
		// same prefix style as APP_PREFIX above.
		Defines.gemSourceMyApps = new GemSourceMyApp[] {
				new GemSourceMyApp("AOS", "Age Of Strategy", "com.tellevan.ageofstrategy"),
				new GemSourceMyApp("AOF", "Age Of Fantasy", "com.tellevan.ageoffantasy"),
				new GemSourceMyApp("AOG", "Age Of Galaxy", "com.tellevan.ageofgalaxy"),
				new GemSourceMyApp("AOMW", "Age Of Modern Wars", "com.tellevan.ageofmodernwars"),
				new GemSourceMyApp("AOA", "Age Of Alder", "com.tellevan.ageofalder")	};



		// These are empty arrays, not null, so a loop over them runs zero times.
		Defines.MUSIC_IN_GAME = new int[] {};
		Defines.MUSIC_MENU = new int[] {};

		//MAP - determines the size of tile in pixels on the map
		Defines.MAP_TILE_PIXELS = 64;

		Defines.INDICATOR_HEIGHT = 6;
		Defines.INDICATOR_LPAD = 4;

		Defines.ENGINE_BASED_CONVERTING_FOR_AOS = false;
		Defines.IS_HELP_FILE_GENERATED_TYPE = false;

		Defines.IS_ACTION_SAVE_ON = true;
		Defines.IS_ACTION_ONLINE_SAVE_AND_POLL_ON = true;

		// Runs last so the start event sees the final Defines configuration.
		Defines.appStartPointEvent(context);
	}

}
