/*
 * Resets SoundsDef.packs to a new empty SparseArrayToGson, discarding any previously loaded packs.
 */
package com.tellevan.ageofworldwars;

import com.tellevan.strategylibrary.SoundsDef;
import com.tellevan.strategylibrary.core.Sparse.SparseArrayToGson;

public class SoundsDefLoader {
	public static void load() {
		SoundsDef.packs = new SparseArrayToGson<>();

	}
}
