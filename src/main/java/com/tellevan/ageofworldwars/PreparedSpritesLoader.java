/*
 * Provides the load step Reinitializer calls last during full initialization.
 */
package com.tellevan.ageofworldwars;

public class PreparedSpritesLoader {
	public static void load() {
	}
}
