/*
 * Stand-in for the engine's music factory (stubs/): makes a track from an asset, which must exist.
 */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.util.StreamUtils;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = StreamUtils.checkAssetBasePath(pAssetBasePath);
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		StreamUtils.checkAsset(pContext, sAssetBasePath + pAssetPath);
		return new Music(sAssetBasePath + pAssetPath);
	}
}
