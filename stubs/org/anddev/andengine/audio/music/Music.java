/*
 * Stand-in for a music track (stubs/). There is no audio device: the track keeps its playing and
 * looping state and logs what is played under the tag "Music".
 */
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	public void play() {
		mPlaying = true;
		Log.i("Music", "play " + mAssetPath);
	}

	public void pause() {
		mPlaying = false;
		Log.i("Music", "pause " + mAssetPath);
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}
}
