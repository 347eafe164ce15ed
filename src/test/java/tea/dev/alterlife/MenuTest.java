/*
 * Taps through the menus of a launched game and checks the visible texts, the button tiles, the
 * sound log, the vibration, started intents and stored settings. MAIN, PLAYERS and DIFFICULTY list
 * the texts in mTextList order, as Play.words reads them, and GameTest reuses MAIN and vibrated.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The menu buttons: a new game, About, Settings, Exit and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static final List<String> MAIN = Arrays.asList("Play", "About", "Settings", "Exit");
	static final List<String> PLAYERS = Arrays.asList("2 Players", "3 Players", "4 Players");
	static final List<String> DIFFICULTY = Arrays.asList("Easy", "Normal", "Hard");

	/**
	 * Duration of the last vibration Robolectric's shadow recorded, or 0 when there was none.
	 */
	static long vibrated(Alterlife pGame) {
		return shadowOf((Vibrator) pGame.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void pressShowsTileOneAndOnlyALiftOnTheButtonRunsIt() {
		Play play = new Play().idle(0.5);
		SpriteMenu button = play.game.mMenuList.get(0);
		// Pixel (240,75) is on the first button, which spans x 140 to 340 and y 55 to 95.
		play.touch(MotionEvent.ACTION_DOWN, 240, 75);
		assertEquals(1, button.getCurrentTileIndex());
		// A lift off every button, at (20,300), restores the tile and runs nothing: no sound and
		// no vibration.
		play.touch(MotionEvent.ACTION_UP, 20, 300);
		assertEquals(0, button.getCurrentTileIndex());
		assertEquals(MAIN, play.words());
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
		assertEquals(0, vibrated(play.game));

		play.touch(MotionEvent.ACTION_DOWN, 240, 75).touch(MotionEvent.ACTION_UP, 240, 75);
		assertEquals(0, button.getCurrentTileIndex());
		assertEquals("play mfx/sound1.ogg", ShadowLog.getLogsForTag("Sound").get(0).msg);
		assertEquals(100, vibrated(play.game));
		assertEquals(PLAYERS, play.words());
	}

	@Test
	public void newGamePlacesColoniesAndNamesThePlayersColour() {
		Play play = new Play().idle(0.5).newGame("3 Players", "Normal");
		Alterlife game = play.game;
		// Normal is index 1 of DIFFICULTY, and menu state 4 is a running game.
		assertEquals(3, game.PlayerCount);
		assertEquals(1, game.Dif);
		assertEquals(4, game.MenuInd);
		// The colour name is picked by the player's slot.
		String colour = new String[] { "pink", "red", "green" }[game.PlayerInd];
		assertEquals(Arrays.asList("You are " + colour + " colony"), play.words());
		Color mine = Color.Get4Color()[game.PlayerInd];
		SpriteText text = game.mTextList.get(0);
		assertEquals(mine.mRed, text.getRed(), 0);
		assertEquals(mine.mGreen, text.getGreen(), 0);
		assertEquals(mine.mBlue, text.getBlue(), 0);
		for (int i = 0; i < 3; i++) {
			assertEquals(5, game.mPlayer[i].mCeils.size());
			assertEquals(1, game.mPlayer[i].mTarget.size());
		}
		assertTrue(game.mPlayer[3] == null);
		// The 18 objects match the fifteen starting cells and three targets counted above.
		assertEquals(15 + 3, game.mObjectList.size());
		String start = StartTest.cells(game, 3);
		// Seven seconds clear the welcome text and move the cells.
		play.idle(7);
		assertTrue(play.words().isEmpty());
		assertFalse(start.equals(StartTest.cells(game, 3)));
	}

	@Test
	public void aboutOpensTheWebPage() {
		Play play = new Play().idle(0.5).tap("About");
		// Robolectric records the started intent rather than launching anything.
		Intent intent = shadowOf(play.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://gamesite.example/", intent.getDataString());
	}

	@Test
	public void settingsFlipSaveAndPersistAcrossLaunches() {
		Play play = new Play().idle(1.5).tap("Settings");
		assertEquals(Arrays.asList("Sounds On", "Vibrate On"), play.words());
		play.tap("Sounds On");
		assertEquals(Arrays.asList("Sounds Off", "Vibrate On"), play.words());
		for (Music music : play.game.mMusics) {
			assertFalse(music.isPlaying());
		}
		assertTrue(ShadowLog.getLogsForTag("Sound").get(ShadowLog.getLogsForTag("Sound").size() - 1).msg.startsWith("pause"));
		play.tap("Vibrate On");
		assertEquals(Arrays.asList("Sounds Off", "Vibrate Off"), play.words());
		// Settings are stored as the strings "true" and "false" under "Vib" and "Mus" in the
		// default preferences.
		assertEquals("false", PreferenceManager.getDefaultSharedPreferences(play.game).getString("Vib", null));

		// A second launch in the same test reads those preferences, so it starts with both
		// settings off and no music.
		Play again = new Play().idle(2);
		assertFalse(again.game.Mus);
		assertFalse(again.game.Vib);
		for (Music music : again.game.mMusics) {
			assertFalse(music.isPlaying());
		}
		again.tap("Settings").tap("Sounds Off");
		assertEquals(Arrays.asList("Sounds On", "Vibrate Off"), again.words());
		assertTrue(again.game.Mus);
		assertEquals("true", PreferenceManager.getDefaultSharedPreferences(again.game).getString("Mus", null));
	}

	@Test
	public void exitFinishesTheActivity() {
		Play play = new Play().idle(0.5).tap("Exit");
		assertTrue(play.game.isFinishing());
	}

	@Test
	public void backStepsToTheMenuBeforeAndLeavesTheMainMenuToTheActivity() {
		Play play = new Play().idle(0.5);
		assertEquals(MAIN, play.tap("Settings").back().words());
		assertEquals(MAIN, play.tap("Play").back().words());
		// Back climbs one menu: from Settings or the player count to MAIN, and from the difficulty
		// to the player count.
		assertEquals(PLAYERS, play.tap("Play").tap("2 Players").back().words());
		play.tap("2 Players").tap("Easy");
		assertNotNull(play.game.mPlayer[play.game.PlayerInd]);
		play.back();
		assertEquals(MAIN, play.words());
		assertEquals(-1, play.game.PlayerInd);
		// Leaving a game restores the demo, with its 20 objects and no player colony.
		assertEquals(20, play.game.mObjectList.size());
		assertFalse(play.game.isFinishing());
		// Only Back on the main menu finishes the activity.
		play.back();
		assertTrue(play.game.isFinishing());
	}
}
