/*
 * SparseArrayToGson is a plain SparseArray subclass that adds no members of its own.
 */
package com.tellevan.strategylibrary.core;

import android.util.SparseArray;

public class Sparse {
	public static class SparseArrayToGson<E> extends SparseArray<E> {
	}
}
