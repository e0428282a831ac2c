package com.tellevan.strategylibrary.map;

import android.content.res.AssetManager;

import com.tellevan.strategylibrary.files.AssetFiles;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

public class Maps {
	/**
	 * The text of each cached map file, by its file name.
	 */
	public static HashMap<String, String> maps = new HashMap<>();

	/**
	 * Caches every file of the asset folder dir (given with its trailing slash).
	 */
	public static void cacheMapsDirectory(AssetManager assetManager, String dir) {
		String[] names;
		try {
			names = assetManager.list(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(dir, e);
		}
		for (String name : names) {
			maps.put(name, AssetFiles.readText(assetManager, dir + name));
		}
	}
}
