/*
 * Stand-in for the engine's sound factory (stubs/): makes a sound from an asset, which must exist.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.util.StreamUtils;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = StreamUtils.checkAssetBasePath(pAssetBasePath);
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		StreamUtils.checkAsset(pContext, sAssetBasePath + pAssetPath);
		return new Sound(sAssetBasePath + pAssetPath);
	}
}
