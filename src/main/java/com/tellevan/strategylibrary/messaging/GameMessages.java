/*
 * Holds only the enum of recipient kinds a predefined message may target.
 */
package com.tellevan.strategylibrary.messaging;

public class GameMessages {
	public enum EMessageTargetType {
		ALL_PLAYERS, ALL_ALLIES, SINGLE_PLAYER
	}
}
