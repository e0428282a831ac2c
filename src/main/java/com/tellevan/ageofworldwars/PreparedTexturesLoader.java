/*
 * Sets the library's texture atlas mode, leaving PreparedTextures.loadToAtlas as "SEPARATE".
 */
package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.PreparedTextures;

public class PreparedTexturesLoader {
	
	public static void load() {
		PreparedTextures.loadToAtlas = "UNITS";
		PreparedTextures.loadToAtlas = "SEPARATE";
	}
}
