package tea.dev.alterlife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches Alterlife the way its host does and drives it as a player would: touches on the render
 * surface, the Back key, and game time on the main looper.
 */
class Play {
	final Alterlife game;

	/** The game draws on a Random seeded here, before launch, so that every run plays the same. */
	Play(long pSeed) {
		ActivityController<Alterlife> controller = Robolectric.buildActivity(Alterlife.class);
		game = controller.get();
		game.mRandom = new Random(pSeed);
		controller.setup();
	}

	Play() {
		this(1);
	}

	Play idle(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
		return this;
	}

	Play touch(int pAction, float pX, float pY) {
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pX, pY, 0);
		surface().dispatchTouchEvent(event);
		event.recycle();
		return idle(0.1);
	}

	/** The render surface: the first view of the layout that holds the banner. */
	View surface() {
		return ((ViewGroup) game.adView.getParent()).getChildAt(0);
	}

	Play tap(float pX, float pY) {
		return touch(MotionEvent.ACTION_DOWN, pX, pY).touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Taps the menu button with these words. */
	Play tap(String pWords) {
		for (SpriteMenu button : game.mMenuList) {
			for (SpriteText text : game.mTextList) {
				if (text.getText().equals(pWords) && text.getY() == button.getY()) {
					return tap(button.getX() + 100, button.getY() + 20);
				}
			}
		}
		throw new AssertionError("no button " + pWords + " in " + words());
	}

	Play back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return idle(0.1);
	}

	/** Starts a game: Play, the player count, then the difficulty. */
	Play newGame(String pPlayers, String pDifficulty) {
		return tap("Play").tap(pPlayers).tap(pDifficulty);
	}

	List<String> words() {
		List<String> words = new ArrayList<String>();
		for (SpriteText text : game.mTextList) {
			words.add(text.getText());
		}
		return words;
	}
}
