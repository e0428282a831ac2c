/*
 * Holds the static gen hook that Reinitializer's static block calls.
 */
package com.tellevan.ageofworldwars;

public class CacheUnits {

	public static void gen() {
	}
}
