/*
 * Stand-in for the engine's stream helpers (stubs/).
 */
package org.anddev.andengine.util;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
	public static void close(Closeable pCloseable) {
		try {
			if (pCloseable != null) {
				pCloseable.close();
			}
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Checks that a base path for assets is empty or ends with '/', and returns it.
	 */
	public static String checkAssetBasePath(String pAssetBasePath) {
		if (pAssetBasePath.length() != 0 && !pAssetBasePath.endsWith("/")) {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
		}
		return pAssetBasePath;
	}

	/**
	 * Opens an asset and closes it again, so that a missing file throws IOException.
	 */
	public static void checkAsset(Context pContext, String pAssetPath) throws IOException {
		InputStream in = pContext.getAssets().open(pAssetPath);
		close(in);
	}
}
