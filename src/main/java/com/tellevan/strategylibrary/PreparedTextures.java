/*
 * A single static setting, null until loaded. GameStartTest expects "SEPARATE" after start.
 */
package com.tellevan.strategylibrary;

public class PreparedTextures {
	public static String loadToAtlas;
}
