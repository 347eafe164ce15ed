/*
 * Checks music and sounds through the playing state of the game's tracks and the "Music" and
 * "Sound" log lines. Checks the banner through its "AdView" request lines and its visibility over
 * long idles. ShadowLog keeps every line a test writes, so logged counts from launch onward.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Music and sounds, and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class MusicAndAdsTest {
	static int playing(Alterlife pGame) {
		int playing = 0;
		for (Music music : pGame.mMusics) {
			playing += music.isPlaying() ? 1 : 0;
		}
		return playing;
	}

	static int logged(String pTag, String pStart) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(pTag)) {
			count += item.msg.startsWith(pStart) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void aTrackPlaysWhenNoneDoesAndNamedTracksAndSoundsPlayOnRequest() {
		// One track plays, not looping. Pausing them all makes the game start one again within a
		// second.
		Play play = new Play().idle(1.1);
		Alterlife game = play.game;
		assertEquals(1, playing(game));
		for (Music music : game.mMusics) {
			assertFalse(music.isLooping());
			music.pause();
		}
		play.idle(1);
		assertEquals(1, playing(game));

		for (Music music : game.mMusics) {
			music.play();
		}
		MusicSoundVibroFactory factory = new MusicSoundVibroFactory(game);
		// Playing a named track stops the others. The upper-case names still pick track 1 and log
		// the sound as mfx/sound1.ogg.
		factory.PlayMusic("MUSIC2.ogg", true);
		assertEquals(1, playing(game));
		assertTrue(game.mMusics.get(1).isPlaying());
		assertTrue(game.mMusics.get(1).isLooping());
		factory.PlaySound("sound1.OGG");
		assertEquals(1, logged("Sound", "play mfx/sound1.ogg"));
	}

	@Test
	public void withSoundOffNothingPlays() {
		// Written before launch, so the game reads sound off from the start.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Mus", "false").commit();
		Play play = new Play().idle(3);
		assertEquals(0, playing(play.game));
		MusicSoundVibroFactory factory = new MusicSoundVibroFactory(play.game);
		factory.PlayMusic("music1.ogg", false);
		factory.PlaySound("sound1.ogg");
		factory.NeedPlay(true);
		assertEquals(0, playing(play.game));
		assertEquals(0, ShadowLog.getLogsForTag("Sound").size());
	}

	@Test
	public void needPlayStartsATrackOnlyWhenNoneIsPlayingUnlessToldToIgnoreIt() {
		Play play = new Play().idle(1.1);
		MusicSoundVibroFactory factory = new MusicSoundVibroFactory(play.game);
		int started = logged("Music", "play");
		// With a track playing, NeedPlay(false) starts nothing, while NeedPlay(true) starts one
		// anyway.
		factory.NeedPlay(false);
		assertEquals(started, logged("Music", "play"));
		factory.NeedPlay(true);
		assertEquals(started + 1, logged("Music", "play"));
		factory.ClearMusics();
		factory.ClearSounds();
		assertEquals(0, playing(play.game));
		assertEquals(1, logged("Sound", "pause mfx/sound1.ogg"));
	}

	@Test
	public void bannerIsRequestedEveryNinetySecondsAndHidesForAMinuteAfterAnAdScreen() {
		Play play = new Play();
		Alterlife game = play.game;
		assertEquals(1, logged("AdView", "loadAd"));
		// Requests come at launch and by 91 s. A screen opened at 170 s hides the banner and no
		// new request comes through 229 s. The banner shows again by 231 s, and a third request
		// has come by 271 s.
		play.idle(91);
		assertEquals(2, logged("AdView", "loadAd"));
		play.idle(79);
		game.onPresentScreen(game.adView);
		assertEquals(View.GONE, game.adView.getVisibility());
		play.idle(59);
		assertEquals(View.GONE, game.adView.getVisibility());
		assertEquals(2, logged("AdView", "loadAd"));
		play.idle(2);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		play.idle(40);
		assertEquals(3, logged("AdView", "loadAd"));
		game.onPresentScreen(game.adView);
		assertEquals(View.GONE, game.adView.getVisibility());
		play.idle(61);
		assertEquals(View.VISIBLE, game.adView.getVisibility());
	}
}
