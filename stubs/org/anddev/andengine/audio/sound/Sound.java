/*
 * Stand-in for a sound effect (stubs/). There is no audio device: playing and pausing are logged
 * under the tag "Sound".
 */
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mAssetPath;

	Sound(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		Log.i("Sound", "play " + mAssetPath);
	}

	public void pause() {
		Log.i("Sound", "pause " + mAssetPath);
	}
}
