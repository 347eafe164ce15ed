/*
 * A single player's cell on the grid: a sprite drawn at its cell index times 20. It is listed in
 * its player's mCeils and in one MasCeil slot. SetCeil keeps mindX/mindY and that slot in step and
 * animates each move over one second. CalcMove steps toward a target cell or sidesteps around
 * blockers. CalcCeil applies the life rules after CalcCount has tallied the neighbours: fights,
 * breeding and random deaths. Die frees the slot and the player entry at once, but the sprite
 * fades for a second before Destructor detaches it.
 */
package tea.dev.alterlife;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class Ceil extends SpriteObject {

	/**
	 * -1 until the first SetCeil. That tells SetCeil to place the sprite without animating.
	 */
	public int mindX = -1;
	public int mindY = -1;

	public int CountAlly = 0;
	public int CountEnemy = 0;

	public int mindAlly;

	public float R = 0;

	public boolean hand;
	public MoveModifier mm;
	public AlphaModifier AlphaModifier1;
	public AlphaModifier AlphaModifier2;

	/**
	 * Set by CalcCount to the last enemy neighbour it met in scan order. It is non-null whenever
	 * CountEnemy > 0.
	 */
	public Ceil LastEnemy = null;

	public Ceil(int indX, int indY, int indAlly, Alterlife game) {

		// The texture name combines the player index with a random variant number taken mod 26.
		super(indX * Alterlife.Lvl_Size, indY * Alterlife.Lvl_Size, game,
				"zaraza" + indAlly + "_"
						+ (Math.abs(game.mRandom.nextInt()) % 26));

		// The sprite is drawn at 1/1.3 of its texture size.
		setWidth((float) (getWidth() / 1.3));
		setHeight((float) (getHeight() / 1.3));

		SetCeil(indX, indY);
		this.mindAlly = indAlly;
		// mPlayer[indAlly] must already exist, or this throws.
		mggame.mPlayer[mindAlly].mCeils.add(this);
	}

	/**
	 * Valid cells are x from 0 to 23 and y from 0 to 15.
	 */
	private boolean In(int nx, int ny) {
		return (nx >= 0) && (ny >= 0) && (nx < Alterlife.Lvl_WIDTH)
				&& (ny < Alterlife.Lvl_HEIGHT);
	}

	private boolean Free(int nx, int ny) {
		return (mggame.mMasCeil[nx][ny].mCeil == null);
	}

	/**
	 * Steps one cell toward (x, y) using the sign of each delta. From (5,5) toward (9,3), sx=1 and
	 * sy=-1, so it tries (6,4). If that cell is off the grid or taken, it takes the first free
	 * in-grid cell among the 8 offsets from Point.Points.
	 */
	public void CalcMove(int x, int y) {
		int sx = (int) Math.signum(x - mindX);
		int sy = (int) Math.signum(y - mindY);
		boolean findpath = false;
		int nx = sx + mindX;
		int ny = sy + mindY;
		boolean notd = true;
		if (In(nx, ny)) {
			if (Free(nx, ny)) {
				SetCeil(nx, ny);
			} else {
				findpath = true;
			}
		} else {
			findpath = true;
		}

		// At the target, the step cell is this cell's own occupied slot, which sets findpath.
		// notd=false keeps the cell still instead of sidestepping.
		if ((sx == 0) && (sy == 0)) {
			notd = false;
		}

		if (findpath && notd) {

			// hand, chosen at random in Constructor, selects which ordering Point.Points returns,
			// so cells differ in how they steer around blockers.
			Point[] Points = Point.Points(hand, sx, sy);

			for (int i = 0; i < 8; i++) {
				Point p = Points[i];
				int cx = p.x + mindX;
				int cy = p.y + mindY;
				if (In(cx, cy)) {
					if (Free(cx, cy)) {
						SetCeil(cx, cy);
						return;
					}
				}
			}

		}

	}

	/**
	 * Scans the offsets from a random start index up to 7, then wraps from 0. It spawns a
	 * same-player cell in the first free in-grid neighbour. If every neighbour is taken, nothing
	 * is added.
	 */
	public void SpiralAdd() {

		int rand = Math.abs(mggame.mRandom.nextInt()) % 8;
		for (int i = rand; i < 8; i++) {
			Point p = mggame.Points[i];
			int x = p.x + mindX;
			int y = p.y + mindY;
			if (In(x, y) && Free(x, y)) {
				new Ceil(x, y, mindAlly, mggame);
				return;
			}
		}

		for (int i = 0; i < rand; i++) {
			Point p = mggame.Points[i];
			int x = p.x + mindX;
			int y = p.y + mindY;
			if (In(x, y) && Free(x, y)) {
				new Ceil(x, y, mindAlly, mggame);
				return;
			}
		}

	}

	/**
	 * Uses the same wrapping scan, but marks the first in-grid slot whose TimeToFood is 0, whether
	 * or not a cell occupies it. From the first loop the timer is 15 to 19; from the wrap-around
	 * loop it is 5 to 7.
	 */
	public void SpiralFood() {
		int rand = Math.abs(mggame.mRandom.nextInt()) % 8;
		for (int i = rand; i < 8; i++) {
			Point p = mggame.Points[i];
			int x = p.x + mindX;
			int y = p.y + mindY;
			if (In(x, y)) {
				MasCeil mMasCeil = mggame.mMasCeil[x][y];
				if (mMasCeil.TimeToFood == 0) {
					rand = Math.abs(mggame.mRandom.nextInt()) % 5 + 15;
					mMasCeil.TimeToFood = rand;
					return;
				}
			}
		}

		for (int i = 0; i < rand; i++) {
			Point p = mggame.Points[i];
			int x = p.x + mindX;
			int y = p.y + mindY;
			if (In(x, y)) {
				MasCeil mMasCeil = mggame.mMasCeil[x][y];
				if (mMasCeil.TimeToFood == 0) {
					rand = Math.abs(mggame.mRandom.nextInt()) % 3 + 5;
					mMasCeil.TimeToFood = rand;
					return;
				}
			}
		}

	}

	/**
	 * Returns true when it killed or spawned a cell. Any enemy neighbour means this cell and
	 * LastEnemy both die. With 1 to 3 allies, the cell breeds with a 2% chance while its player
	 * has fewer than 5 cells, or otherwise by spending one FoodBonus. With 4 or more allies, or
	 * none, and at least 5 cells, it dies with a 1% chance.
	 */
	public boolean CalcCeil() {
		boolean ret = false;
		CalcCount();
		boolean low5 = (mggame.mPlayer[mindAlly].mCeils.size() < 5);
		if (CountEnemy > 0) {
			this.Die();
			LastEnemy.Die();
			SpiralFood();
			ret = true;

			// Both removed cells have already left the grid, so the survivors around each are
			// recounted. The recount can also eat player-4 food next to them.
			for (int i = 0; i < 8; i++) {
				int x = mggame.Points[i].x + mindX;
				int y = mggame.Points[i].y + mindY;
				if (In(x, y)) {
					Ceil c = mggame.mMasCeil[x][y].mCeil;
					if (c != null) {
						c.CalcCount();
					}
				}
			}
			for (int i = 0; i < 8; i++) {
				int x = mggame.Points[i].x + LastEnemy.mindX;
				int y = mggame.Points[i].y + LastEnemy.mindY;
				if (In(x, y)) {
					Ceil c = mggame.mMasCeil[x][y].mCeil;
					if (c != null) {
						c.CalcCount();
					}
				}
			}

			return ret;

		}

		if (CountAlly > 0) {
			if (CountAlly < 4) {
				if (((Math.abs(mggame.mRandom.nextInt()) % 100) < 2) && low5) {
					SpiralAdd();
					ret = true;
				} else {
					if (mggame.mPlayer[mindAlly].FoodBonus > 0) {
						mggame.mPlayer[mindAlly].FoodBonus--;
						SpiralAdd();
						ret = true;
					}
				}
			} else {
				if (!low5) {
					int rand = Math.abs(mggame.mRandom.nextInt()) % 100;
					if (rand < 1) {
						Die();
						ret = true;

					}
				}
			}
		} else {
			if (CountAlly == 0) {
				if (!low5) {
					int rand = Math.abs(mggame.mRandom.nextInt()) % 100;
					if (rand < 1) {
						Die();
						ret = true;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Counting also feeds the cell: a player-4 neighbour dies at once and adds a FoodBonus, unless
	 * this cell is itself player 4. LastEnemy keeps the last enemy in scan order.
	 */
	private void CalcCount() {
		CountAlly = 0;
		CountEnemy = 0;
		LastEnemy = null;
		// The ally test comes first, so for a player-4 cell its player-4 neighbours count as
		// allies and are not eaten.
		for (int i = 0; i < 8; i++) {
			int x = mggame.Points[i].x + mindX;
			int y = mggame.Points[i].y + mindY;
			if (In(x, y)) {
				Ceil c = mggame.mMasCeil[x][y].mCeil;
				if (c != null) {
					if (c.mindAlly == mindAlly) {
						CountAlly++;
					} else {
						if (c.mindAlly == 4) {
							c.Die();
							if (mindAlly != 4) {
								mggame.mPlayer[mindAlly].FoodBonus++;
							}
						} else {
							LastEnemy = c;
							CountEnemy++;
						}
					}
				}
			}
		}
	}

	/**
	 * The caller must have checked that the new slot is free, because it is overwritten. A move
	 * clears the old slot, stops any move still running, and slides the sprite over 1 second from
	 * the old cell's pixels to the new one's.
	 */
	public void SetCeil(int indX, int indY) {
		if ((mindX == -1) && (mindY == -1)) {
			setPosition(indX * Alterlife.Lvl_Size, indY * Alterlife.Lvl_Size);
		} else {
			mggame.mMasCeil[mindX][mindY].mCeil = null;
			unregisterEntityModifier(mm);
			mm = new MoveModifier(1, mindX * Alterlife.Lvl_Size, indX
					* Alterlife.Lvl_Size, mindY * Alterlife.Lvl_Size, indY
					* Alterlife.Lvl_Size, EaseLinear.getInstance());
			registerEntityModifier(mm);
		}
		mindX = indX;
		mindY = indY;

		mggame.mMasCeil[indX][indY].mCeil = this;
	}

	@Override
	public void Constructor() {
		// Joins scene layer 2 and the shared object list, then fades in from 0.3 to 0.9 alpha over
		// 1 second.
		Layer layer = mggame.mscene.getLayer(2);
		layer.attachChild(this);
		mggame.mObjectList.add(this);

		int dir = Math.abs(mggame.mRandom.nextInt()) % 2;
		hand = (dir == 0);

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.3f);
		AlphaModifier1 = new AlphaModifier(1, 0.3f, 0.9f);
		registerEntityModifier(AlphaModifier1);

	}

	public IUpdateHandler uh;

	/**
	 * Clearing the slot and the player entry first means counts, moves and spawns ignore this cell
	 * right away. The sprite then fades from 0.9 to 0.3 over 1 second.
	 */
	public void Die() {
		mggame.mPlayer[mindAlly].mCeils.remove(this);
		mggame.mMasCeil[mindX][mindY].mCeil = null;
		AlphaModifier2 = new AlphaModifier(1, 0.9f, 0.3f);
		registerEntityModifier(AlphaModifier2);
		uh = new IUpdateHandler() {
			private float mAccSecondsElapsed = 0;

			public void onUpdate(final float pSecondsElapsed) {
				mAccSecondsElapsed += pSecondsElapsed;
				if (mAccSecondsElapsed > 1) {
					// After more than 1 second, Destructor is queued with runOnUpdateThread rather
					// than called inside this handler's own update.
					mggame.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							Destructor();
							mAccSecondsElapsed = 0;
						}
					});
				}
			}

			public void reset() {
			}
		};
		registerUpdateHandler(uh);
	};

	@Override
	public void Destructor() {
		Layer layer = mggame.mscene.getLayer(2);
		layer.detachChild(this);
		mggame.mObjectList.remove(this);
		unregisterUpdateHandler(uh);

		unregisterEntityModifier(AlphaModifier1);
		unregisterEntityModifier(AlphaModifier2);

	}

}
