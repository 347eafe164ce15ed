/*
 * Plays seeded two-player games through Play and checks them by reading the game's fields between
 * timed idles of the main looper. Touches are given in surface pixels at 20 pixels a grid cell, so
 * the middle of column x is x * 20 + 10. One test hooks its own update handler into the engine to
 * watch every tick of a running game.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Steering, the simulation tick, the help text and the end of a game. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Idles half a second, as the menu tests do before tapping. The seed fixes the game's Random,
	 * so each run repeats.
	 */
	static Play twoPlayerGame(long pSeed) {
		return new Play(pSeed).idle(0.5).newGame("2 Players", "Easy");
	}

	/**
	 * Recomputes the centre first, since mCenterX and mCenterY keep the last computed value. A
	 * centre at (3,4) and a target at (10,8) give 7 + 4 = 11 cells.
	 */
	static float distance(Player pPlayer, Target pTarget) {
		pPlayer.CalcCenter();
		return Math.abs(pPlayer.mCenterX - pTarget.mindX) + Math.abs(pPlayer.mCenterY - pTarget.mindY);
	}

	@Test
	public void touchPlacesTakesAndDragsTheMarkerWhichDiesFiveSecondsAfterTheLastMove() {
		Play play = twoPlayerGame(1);
		Alterlife game = play.game;
		Player me = game.mPlayer[game.PlayerInd];
		// Heads toward the wider side so that 14 columns away stays on the board: centre column 5
		// gives x = 19, and column 15 gives x = 1.
		int step = me.mCenterX < 12 ? 1 : -1;
		int x = me.mCenterX + 14 * step;
		// Pixel 170 lands in row 8, as 170 / 20 = 8.5 truncates.
		play.touch(MotionEvent.ACTION_DOWN, x * 20 + 10, 170);
		Target target = game.FocusTarget;
		assertEquals(x, target.mindX);
		assertEquals(8, target.mindY);
		assertEquals(2, me.mTarget.size());
		assertEquals(100, MenuTest.vibrated(game));
		play.touch(MotionEvent.ACTION_MOVE, (x + 2 * step) * 20 + 10, 130).touch(MotionEvent.ACTION_UP, 0, 0);
		assertEquals(x + 2 * step, target.mindX);
		assertEquals(6, target.mindY);
		// A press three rows below the marker, at the left edge of its column, takes the same
		// marker instead of placing another.
		play.idle(3).touch(MotionEvent.ACTION_DOWN, (x + 2 * step) * 20, 180);
		assertSame(target, game.FocusTarget);
		play.touch(MotionEvent.ACTION_MOVE, (x + step) * 20 + 10, 130).touch(MotionEvent.ACTION_UP, 0, 0);
		float far = distance(me, target);
		// Some 4.5 s after the last move the marker still stands and the colony has closed in; a
		// second later it has left mTarget.
		play.idle(4.5);
		assertTrue(me.mTarget.contains(target));
		assertTrue(distance(me, target) < far);
		play.idle(1);
		assertFalse(me.mTarget.contains(target));
		play.idle(1.5);
		assertFalse(game.mObjectList.contains(target));
	}

	@Test
	public void ticksMoveFightFeedRetargetAndTintTheBackground() {
		final Play play = twoPlayerGame(1);
		final Alterlife game = play.game;
		final Player me = game.mPlayer[game.PlayerInd];
		final Player bot = game.mPlayer[1 - game.PlayerInd];
		final Set<Ceil> food = new HashSet<Ceil>();
		final Set<Target> botTargets = new HashSet<Target>();
		final Set<String> tints = new HashSet<String>();
		final boolean[] fought = { false };
		game.mEngine.registerUpdateHandler(new IUpdateHandler() {
			List<Ceil> mMine = new ArrayList<Ceil>(me.mCeils);
			List<Ceil> mBots = new ArrayList<Ceil>(bot.mCeils);

			public void onUpdate(float pSecondsElapsed) {
				if (game.MenuInd == 4 && !game.EndGame) {
					// A fight is one tick in which both colonies lost a cell that was present the
					// tick before.
					fought[0] |= !me.mCeils.containsAll(mMine) && !bot.mCeils.containsAll(mBots);
					mMine = new ArrayList<Ceil>(me.mCeils);
					mBots = new ArrayList<Ceil>(bot.mCeils);
					food.addAll(game.mPlayer[4].mCeils);
					botTargets.addAll(bot.mTarget);
					tints.add(game.mBackground.getRed() + " " + game.mBackground.getGreen());
				}
			}

			public void reset() {
			}
		});
		// Each pass pins a marker on the bot's first cell and waits 2 s, steering the colony into
		// the bot. The loop ends once the bot has no cells or ten passes are done.
		for (int i = 0; i < 10 && !bot.mCeils.isEmpty(); i++) {
			Ceil enemy = bot.mCeils.get(0);
			float x = enemy.mindX * 20 + 10;
			float y = enemy.mindY * 20 + 10;
			play.touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_MOVE, x, y).touch(MotionEvent.ACTION_UP, x, y).idle(2);
		}
		assertTrue(fought[0]);
		assertTrue(botTargets.size() > 1);
		food.removeAll(game.mPlayer[4].mCeils);
		assertFalse(food.isEmpty());
		// 0.25 red and 0.25 green is the tint of a board without colonies, which a running game
		// must never show.
		assertFalse(tints.contains(0.25f + " " + 0.25f));
		assertTrue(tints.size() > 1);
	}

	@Test
	public void helpShowsOnceAfterTenTicksWithoutATarget() {
		Play play = twoPlayerGame(2).idle(5.5);
		List<String> help = Arrays.asList("Become the largest colony.", "Push the screen to move the colony.");
		assertTrue(play.game.mPlayer[play.game.PlayerInd].mTarget.isEmpty());
		// The help lines arrive between 9 and 11 s later, and 12 s on they are still there only
		// once.
		play.idle(9);
		assertTrue(play.words().isEmpty());
		play.idle(2);
		assertEquals(help, play.words());
		play.idle(12);
		assertEquals(help, play.words());
	}

	@Test
	public void timedTextFadesOutAndIsRemovedOnce() {
		Play play = new Play();
		final int[] removed = { 0 };
		new SpriteText(0, 0, 0, play.game, "text", 1, 1) {
			@Override
			public void Destructor() {
				removed[0]++;
				super.Destructor();
			}
		};
		play.idle(2.5);
		assertFalse(play.words().contains("text"));
		play.idle(3);
		assertEquals(1, removed[0]);
	}

	@Test
	public void victoryAndDefeatShowAndReturnToTheMenuFiveSecondsLater() {
		for (boolean win : new boolean[] { true, false }) {
			Play play = twoPlayerGame(3);
			Alterlife game = play.game;
			Player loser = game.mPlayer[win ? 1 - game.PlayerInd : game.PlayerInd];
			// Leaves one of the five starting cells. Copying the sublist keeps the loop off the
			// live list that dying cells may change.
			for (Ceil ceil : new ArrayList<Ceil>(loser.mCeils.subList(1, 5))) {
				ceil.Die();
			}
			// A single remaining cell already ends the game.
			play.idle(1.1);
			assertTrue(play.words().contains(win ? "Victory!" : "Defeat!"));
			play.idle(4);
			assertEquals(4, game.MenuInd);
			play.idle(1.5);
			assertEquals(MenuTest.MAIN, play.words());
			assertEquals(-1, game.PlayerInd);
			assertEquals(4, game.PlayerCount);
			assertNotSame(loser, game.mPlayer[0]);
			assertNotEquals(0, game.mPlayer[3].mCeils.size());
		}
	}
}
