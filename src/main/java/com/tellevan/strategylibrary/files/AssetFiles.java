/*
 * Reads a whole asset file into one string. The race, shop-config and map loaders all read through
 * it.
 */
package com.tellevan.strategylibrary.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class AssetFiles {
	/**
	 * The whole text of an asset file, read as UTF-8.
	 */
	public static String readText(AssetManager assetManager, String path) {
		try (InputStream in = assetManager.open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A missing or unreadable file surfaces as an unchecked exception whose message is the
			// path.
			throw new UncheckedIOException(path, e);
		}
	}
}
