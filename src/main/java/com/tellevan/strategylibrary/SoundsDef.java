/*
 * Static sound packs, null until loaded. GameStartTest expects the collection to be empty after
 * start.
 */
package com.tellevan.strategylibrary;

import com.tellevan.strategylibrary.core.Sparse.SparseArrayToGson;

public class SoundsDef {
	public static SparseArrayToGson<Object> packs;
}
