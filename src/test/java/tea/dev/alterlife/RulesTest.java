/*
 * Tests single rules on a board built by board(). The demo is cleared, empty players fill the
 * colony slots and slot 4, which holds food, and each test places cells with new Ceil(x, y, slot,
 * game) before calling one rule directly. Only the last test advances the main looper.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game rules that steering and the simulation tick rest on, played on a cleared board of the
 * launched app.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	static Alterlife board(int pPlayers) {
		Alterlife game = new Play().game;
		game.mObjectFactory.RemoveObjects();
		for (int i = 0; i < pPlayers; i++) {
			game.mPlayer[i] = new Player(game, i);
		}
		game.mPlayer[4] = new Player(game, 4);
		game.PlayerCount = pPlayers;
		game.PlayerInd = 0;
		game.Dif = 1;
		return game;
	}

	/**
	 * Only the no-argument nextInt() is fixed; Random's other draws keep using the seed.
	 */
	static Random always(final int pValue) {
		return new Random() {
			@Override
			public int nextInt() {
				return pValue;
			}
		};
	}

	static String points(boolean pHand, int pX, int pY) {
		StringBuilder points = new StringBuilder();
		for (Point point : Point.Points(pHand, pX, pY)) {
			points.append(point.x).append(',').append(point.y).append(' ');
		}
		return points.toString().trim();
	}

	@Test
	public void pointsStartAtTheGivenOffsetAndTurnByHand() {
		// Both orders start at (0,-1) and list all eight neighbours once, turning opposite ways.
		assertEquals("0,-1 -1,-1 -1,0 -1,1 0,1 1,1 1,0 1,-1", points(true, 0, -1));
		assertEquals("0,-1 1,-1 1,0 1,1 0,1 -1,1 -1,0 -1,-1", points(false, 0, -1));
	}

	@Test
	public void centreIsTheIntegerMeanAndCalcRSortsByDistance() {
		Alterlife game = board(2);
		Player player = game.mPlayer[1];
		player.CalcCenter();
		assertEquals(-1, player.mCenterX);
		assertEquals(-1, player.mCenterY);
		Target target = new Target(9, 9, 1, game, true);
		float[] r = { 2, 1, 3, 4 };
		for (int i = 0; i < 4; i++) {
			// Cells go to (1,1), (2,1), (3,1) and (4,2), so the centre is (10 / 4, 5 / 4)
			// truncated to (2,1). R is set to 2, 1, 3, 4, and the target shares the cells.
			new Ceil(i == 3 ? 4 : i + 1, i / 3 + 1, 1, game).R = r[i];
			target.mCeils.add(player.mCeils.get(i));
		}
		player.CalcCenter();
		assertEquals(2, player.mCenterX);
		assertEquals(1, player.mCenterY);
		// Both lists come back ordered by R, 1 to 4.
		player.CalcR();
		target.CalcR();
		for (int i = 0; i < 4; i++) {
			assertEquals(i + 1, player.mCeils.get(i).R, 0);
			assertEquals(i + 1, target.mCeils.get(i).R, 0);
		}
	}

	@Test
	public void calcMoveStepsAroundTakenCellsAwayFromTheEdge() {
		Alterlife game = board(2);
		new Ceil(1, 0, 1, game);
		new Ceil(1, 15, 1, game);
		Ceil top = new Ceil(0, 0, 0, game);
		Ceil bottom = new Ceil(0, 15, 0, game);
		top.hand = true;
		bottom.hand = false;
		// Colony 1's cell blocks the step right each time, so each cell sidesteps into the board:
		// (0,0) goes to (0,1) with hand true, and (0,15) goes to (0,14) with hand false.
		top.CalcMove(3, 0);
		bottom.CalcMove(3, 15);
		assertEquals("0,1 0,14", top.mindX + "," + top.mindY + " " + bottom.mindX + "," + bottom.mindY);
		assertNull(game.mMasCeil[0][0].mCeil);
		assertSame(top, game.mMasCeil[0][1].mCeil);
		top.CalcMove(0, 1);
		assertSame(top, game.mMasCeil[0][1].mCeil);
	}

	@Test
	public void calcCeilEatsFoodGrowsByFoodBonusAndFightsEnemies() {
		Alterlife game = board(2);
		game.mObjectFactory.AddObjects(5, 5, 0, false);
		Ceil food = new Ceil(7, 5, 4, game);
		Ceil enemy = new Ceil(3, 5, 1, game);
		Player mine = game.mPlayer[0];
		// The colony cell at (6,5) eats the food at (7,5). The food leaves slot 4, the colony
		// gains a sixth cell, and FoodBonus stays 0.
		assertTrue(game.mMasCeil[6][5].mCeil.CalcCeil());
		assertFalse(game.mPlayer[4].mCeils.contains(food));
		assertEquals(6, mine.mCeils.size());
		assertEquals(0, mine.FoodBonus);

		Ceil fighter = game.mMasCeil[4][5].mCeil;
		// The cell at (4,5) and the enemy at (3,5) both die, and the squares around (4,5) get food
		// countdowns adding up to at least 5.
		assertTrue(fighter.CalcCeil());
		assertFalse(mine.mCeils.contains(fighter));
		assertFalse(game.mPlayer[1].mCeils.contains(enemy));
		assertNull(game.mMasCeil[4][5].mCeil);
		assertNull(game.mMasCeil[3][5].mCeil);
		int ripening = 0;
		for (Point p : game.Points) {
			ripening += game.mMasCeil[4 + p.x][5 + p.y].TimeToFood;
		}
		assertTrue(ripening >= 5);
	}

	@Test
	public void nextTargetTakesFoodUnlessANearerEnemyIsSmallerOrThereAreTwoPlayers() {
		Alterlife game = board(3);
		ObjectFactory objects = game.mObjectFactory;
		objects.AddObjects(3, 3, 0, false);
		objects.AddObjects(12, 8, 1, false);
		objects.AddObjects(16, 12, 2, false);
		new Ceil(14, 8, 1, game);
		new Ceil(10, 8, 1, game);
		new Ceil(12, 10, 1, game);
		new Ceil(12, 2, 4, game);
		Player bot = game.mPlayer[1];
		// Colony 2 at (16,12) is chosen first. One more cell for it turns the choice to the food
		// at (12,2), and with PlayerCount 2 the bot goes for colony 0 at (3,3).
		String[] expected = { "16,12", "12,2", "3,3" };
		for (int i = 0; i < 3; i++) {
			if (i == 1) {
				new Ceil(18, 12, 2, game);
			}
			game.PlayerCount = i == 2 ? 2 : 3;
			bot.mTarget.clear();
			bot.NextTarget();
			assertEquals(expected[i], bot.mTarget.get(0).mindX + "," + bot.mTarget.get(0).mindY);
		}
	}

	@Test
	public void calcFoodRipensCountdownsAndSpawnsUpToSevenInside() {
		Alterlife game = board(2);
		game.mRandom = always(999);
		new Ceil(1, 1, 1, game);
		new Ceil(2, 2, 4, game);
		game.mMasCeil[0][0].TimeToFood = 1;
		game.mMasCeil[1][1].TimeToFood = 1;
		game.mMasCeil[2][2].TimeToFood = 1;
		game.mMasCeil[3][0].TimeToFood = 3;
		// With nextInt at 999 no food spawns at random. The expired countdown at (0,0) makes a
		// food cell, the one under colony 1's cell gives that colony a FoodBonus, the one under
		// food gives none, and (3,0) counts from 3 to 2.
		game.mPlayer[1].CalcFood();
		assertEquals(4, game.mMasCeil[0][0].mCeil.mindAlly);
		assertEquals(1, game.mPlayer[1].FoodBonus);
		assertEquals(0, game.mPlayer[4].FoodBonus);
		assertEquals(2, game.mMasCeil[3][0].TimeToFood);
		assertEquals(2, game.mPlayer[4].mCeils.size());

		game.mRandom = always(0);
		// With nextInt at 0, food spawns until slot 4 holds seven cells, with the new ones
		// strictly inside columns 3 to 21 and rows 3 to 13.
		game.mPlayer[1].CalcFood();
		assertEquals(7, game.mPlayer[4].mCeils.size());
		for (Ceil food : game.mPlayer[4].mCeils.subList(2, 7)) {
			assertTrue(food.mindX > 2 && food.mindX < 22 && food.mindY > 2 && food.mindY < 14);
		}
	}

	@Test
	public void backgroundMixesColonyColoursBySizeInAGameOnly() {
		Alterlife game = board(2);
		ObjectFactory objects = game.mObjectFactory;
		objects.CalcColor(true);
		assertEquals(0.25f, game.mBackground.getRed(), 0);
		objects.AddObjects(5, 5, 0, false);
		objects.AddObjects(5, 10, 0, false);
		objects.AddObjects(15, 5, 1, false);
		// Adding colonies leaves the tint alone until CalcColor runs again.
		assertEquals(0.25f, game.mBackground.getGreen(), 0);
		objects.CalcColor(true);
		assertEquals(0.375f, game.mBackground.getRed(), 1e-6);
		assertEquals(0.5f * 0.5f * 192 / 255, game.mBackground.getGreen(), 1e-6);
		assertEquals(0.5f * 0.5f * 203 / 255, game.mBackground.getBlue(), 1e-6);
	}

	@Test
	public void targetsLiveByDifficultyAndTouchesReachTenCells() {
		Alterlife game = board(2);
		game.mObjectFactory.AddObjects(5, 5, 0, false);
		int[] lifetimes = new int[3];
		for (int dif = 0; dif < 3; dif++) {
			game.Dif = dif;
			lifetimes[dif] = new Target(20, 2, 1, game, true).dint;
		}
		// A target's lifetime falls by 5 per difficulty step.
		assertEquals("12 7 2", lifetimes[0] + " " + lifetimes[1] + " " + lifetimes[2]);
		Target target = Target.GetTouchTarget(5, 5, 0, game);
		assertEquals(5, target.dint);
		// (11,13) lies exactly 10 from (5,5), as 6² + 8² = 10², and returns the same touch target.
		// (12,13), √113 ≈ 10.6 away, does not.
		assertSame(target, Target.GetTouchTarget(11, 13, 0, game));
		assertNotSame(target, Target.GetTouchTarget(12, 13, 0, game));
		assertNull(Target.GetTouchTarget(20, 2, 1, game));

		// The difficulty 2 target, lifetime 2, goes between 1.8 and 2.3 s, while the others
		// remain.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		assertEquals(3, game.mPlayer[1].mTarget.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(2, game.mPlayer[1].mTarget.size());
	}
}
