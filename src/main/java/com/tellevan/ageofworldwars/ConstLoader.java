/*
 * Defines terrain, terrain-group and predefined-message ids. load then rebuilds the game constants
 * in a fixed order: it creates a fresh Const, registers ten predefined chat messages on it, runs
 * loadCategorizations, and calls initSystemValues last. Ids are unique only within their own
 * group: PREDEF_MESSAGE_GG and TERRAIN_WATER are both 100.
 */
package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.Const;
import com.tellevan.strategylibrary.Game;
import com.tellevan.strategylibrary.messaging.GameMessages.EMessageTargetType;

public class ConstLoader {
	/**
	 * Single terrain ids mostly step by 10 from 100 to 210, with TERRAIN_HILL_CLIFF_SNOW at 215.
	 * Keep new ids distinct from these values.
	 */
	public static final int TERRAIN_WATER = 100;
	public final static int TERRAIN_DEEP_WATER = 110;
	public final static int TERRAIN_WOOD = 120;
	public final static int TERRAIN_CLEARGROUND = 130;
	public final static int TERRAIN_HILL = 140;
	public final static int TERRAIN_OBSTACLE = 150;
	public final static int TERRAIN_ROCK = 160;
	public final static int TERRAIN_DESERT = 170;
	public final static int TERRAIN_SNOW = 180;
	public final static int TERRAIN_ROAD = 190;
	public final static int TERRAIN_BRIDGE = 200;
	public final static int TERRAIN_HILL_CLIFF = 210;
	public final static int TERRAIN_HILL_CLIFF_SNOW = 215;

	/**
	 * Group ids start at 10000, well above the single terrain ids. Their values are not in
	 * declaration order: 10032 is declared before 10020.
	 */
	public static final int TERRAINS_PLAINSWALKABLE = 10000;
	public static final int TERRAINS_FORESTWALKABLE = 10010;
	public static final int TERRAINS_FOREST_ONLY_WALKABLE = 10032;
	public static final int TERRAINS_SAILABLE = 10020;
	public static final int TERRAINS_FLYABLE = 10030;

	// Predef Messages
	public static final int PREDEF_MESSAGE_GG = 100;
	/**
	 * Message ids run consecutively from 100 to 109. Each one is the first argument of its
	 * PredefMessage in load.
	 */
	public final static int PREDEF_MESSAGE_HERE = 101;
	public final static int PREDEF_MESSAGE_HELP = 102;
	public final static int PREDEF_MESSAGE_ENEMY = 103;
	public final static int PREDEF_MESSAGE_LAUGH = 104;
	public final static int PREDEF_MESSAGE_CAPTURE = 105;
	public final static int PREDEF_MESSAGE_ATTACK = 106;
	public final static int PREDEF_MESSAGE_RETREAT = 107;
	public final static int PREDEF_MESSAGE_BUILD_WALL = 108;
	public final static int PREDEF_MESSAGE_I_AM_HERE = 109;

	public static void load() {
		// The PredefMessage objects are not stored here. Each is built with Game.consts as its
		// enclosing instance, so this assignment must come first. A second call to load starts
		// from a new Const.
		Game.consts = new Const();

		// - Predef Messages
		Game.consts.new PredefMessage(PREDEF_MESSAGE_GG, R.string.PREDEF_MESSAGE_GG, R.string.PREDEF_MESSAGE_GG_s,
				new EMessageTargetType[] { EMessageTargetType.ALL_PLAYERS, EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		// Each message takes its id, a text resource, a matching "_s" resource and the targets it
		// may be sent to. GG is the only message that also allows ALL_PLAYERS. This one and all
		// the rest allow only ALL_ALLIES and SINGLE_PLAYER.
		Game.consts.new PredefMessage(PREDEF_MESSAGE_HERE, R.string.PREDEF_MESSAGE_HERE, R.string.PREDEF_MESSAGE_HERE_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_HELP, R.string.PREDEF_MESSAGE_HELP, R.string.PREDEF_MESSAGE_HELP_s,
				new EMessageTargetType[]{EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER});
		Game.consts.new PredefMessage(PREDEF_MESSAGE_ENEMY, R.string.PREDEF_MESSAGE_ENEMY, R.string.PREDEF_MESSAGE_ENEMY_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_LAUGH, R.string.PREDEF_MESSAGE_LAUGH, R.string.PREDEF_MESSAGE_LAUGH_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_CAPTURE, R.string.PREDEF_MESSAGE_CAPTURE, R.string.PREDEF_MESSAGE_CAPTURE_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_ATTACK, R.string.PREDEF_MESSAGE_ATTACK, R.string.PREDEF_MESSAGE_ATTACK_s,
				new EMessageTargetType[]{EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER});
		Game.consts.new PredefMessage(PREDEF_MESSAGE_RETREAT, R.string.PREDEF_MESSAGE_RETREAT, R.string.PREDEF_MESSAGE_RETREAT_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_BUILD_WALL, R.string.PREDEF_MESSAGE_BUILD_WALL, R.string.PREDEF_MESSAGE_BUILD_WALL_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });
		Game.consts.new PredefMessage(PREDEF_MESSAGE_I_AM_HERE, R.string.PREDEF_MESSAGE_I_AM_HERE, R.string.PREDEF_MESSAGE_I_AM_HERE_s, new EMessageTargetType[] { EMessageTargetType.ALL_ALLIES, EMessageTargetType.SINGLE_PLAYER });

		// Runs after every message is registered and before initSystemValues.
		loadCategorizations();
		
		// Called last, after all registrations on the new Const.
		Game.consts.initSystemValues();
	}

	public static void loadCategorizations() { }
}
