package com.tellevan.strategylibrary;

/**
 * The game's loaded parts, set by the app's IReinitialize.
 */
public class Game {
	public static Const consts;
	public static IUnits units;
	public static IUiUnits uiUnits;
}
