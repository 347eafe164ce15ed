/*
 * Launches the app and checks the main menu's texts and button layout. It also checks the four
 * five-cell demo colonies and that they move within 2.5 s, one playing track, and a visible banner
 * at the top over a 480 by 320 surface.
 */
package tea.dev.alterlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launched app shows the main menu over the moving demo, with music and the banner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchShowsMainMenuOverMovingDemo() {
		Play play = new Play().idle(0.5);
		Alterlife game = play.game;
		assertEquals(Arrays.asList("Play", "About", "Settings", "Exit"), play.words());
		for (int i = 0; i < 4; i++) {
			SpriteMenu button = game.mMenuList.get(i);
			assertEquals(140, button.getX(), 0);
			// Buttons stack 50 pixels apart, at 55, 105, 155 and 205.
			assertEquals(55 + 50 * i, button.getY(), 0);
			assertEquals(200, button.getWidth(), 0);
			assertEquals(40, button.getHeight(), 0);
		}
		String before = cells(game, 4);
		for (int i = 0; i < 4; i++) {
			assertEquals(5, game.mPlayer[i].mCeils.size());
		}
		assertEquals(20, game.mscene.getLayer(2).getChildCount());
		play.idle(2.5);
		assertNotEquals(before, cells(game, 4));
		assertEquals(1, MusicAndAdsTest.playing(game));
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertEquals(480, play.surface().getWidth());
		assertEquals(320, play.surface().getHeight());
		assertEquals(0, game.adView.getTop());
		assertTrue(game.adView.getHeight() > 0);
	}

	/** Where the cells of the first colonies stand. */
	static String cells(Alterlife pGame, int pColonies) {
		// Lists positions in list order, so a changed string means some cell moved or the order
		// changed.
		StringBuilder cells = new StringBuilder();
		for (int i = 0; i < pColonies; i++) {
			for (Ceil ceil : pGame.mPlayer[i].mCeils) {
				cells.append(ceil.mindX).append(',').append(ceil.mindY).append(' ');
			}
		}
		return cells.toString();
	}
}
