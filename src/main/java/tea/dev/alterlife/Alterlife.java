/*
 * A landscape AndEngine game activity with a 480x320 camera. It also owns the shared state that
 * the other game classes read through public fields: the player array, the 24x16 grid of MasCeil
 * slots, the neighbour offsets in Points, and the scene. onLoadScene fills the grid before it
 * builds the factories and the first menu. Touches in menu state 4 are turned into grid cells to
 * pick and drag a Target. An ad banner sits over the render surface and reloads every 90 seconds;
 * it is hidden while its full-screen view is open and shown again 60 seconds later.
 */
package tea.dev.alterlife;

import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Alterlife extends BaseGameActivity implements IOnSceneTouchListener, AdListener {

	/**
	 * Camera size in scene units. The grid exactly covers it: 24 cells * 20 = 480 and 16 cells *
	 * 20 = 320.
	 */
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 320;
	public static final int SizeBButton = 10;
	public static final int Button1_WIDTH = 200;
	public static final int Button1_HEIGHT = 40;

	/**
	 * Side of one grid cell in scene units; dividing a coordinate by it gives a cell index.
	 */
	public static final int Lvl_Size = 20;
	public static final int Lvl_WIDTH = 24;
	public static final int Lvl_HEIGHT = 16;
	public static final int Char_WIDTH = 15;
	public static final int Char_HEIGHT = 10;
	public static final int Lvl_D = 3;

	public Engine mEngine;

	public Font mFont;

	Texture mTexture;
	Texture mTexture1;
	Texture mTextureFont;
	public TextureRegion mBackgroundTextureRegion;

	Texture mTextureForAnimatedSprite;

	public Scene mscene;

	List<String> mSoundNames = new ArrayList<String>();
	List<Sound> mSounds = new ArrayList<Sound>();
	List<String> mMusicNames = new ArrayList<String>();
	List<Music> mMusics = new ArrayList<Music>();

	Random mRandom = new Random();

	List<RegTexture> mTiledTextureRegionForAnimatedSpriteNames = new ArrayList<RegTexture>();
	List<TiledTextureRegion> mTiledTextureRegionForAnimatedSprites = new ArrayList<TiledTextureRegion>();
	List<RegTexture> mTextureRegionForSpriteNames = new ArrayList<RegTexture>();
	List<TextureRegion> mTextureRegionForSprites = new ArrayList<TextureRegion>();

	Sprite mBackground;

	List<AnimatedSprite> mAnimatedSprites = new ArrayList<AnimatedSprite>();
	List<SpriteMenu> mMenuList = new ArrayList<SpriteMenu>();
	List<SpriteText> mTextList = new ArrayList<SpriteText>();

	public Target FocusTarget;
	/**
	 * Starts at -1. onKeyDown hands Back to the system only when this is 0, and touch dragging
	 * works only when it is 4.
	 */
	int MenuInd = -1;

	public ObjectFactory mObjectFactory;
	MusicSoundVibroFactory mMusicSoundVibroFactory;

	public boolean Vib;
	public boolean Mus;

	/**
	 * Ceil.CalcCount treats a cell of player index 4 as food rather than as an enemy.
	 */
	public Player[] mPlayer = new Player[5];
	public int PlayerCount = 0;

	/**
	 * Indexed [x][y] with x below Lvl_WIDTH and y below Lvl_HEIGHT. Each slot is created in
	 * onLoadScene.
	 */
	public MasCeil[][] mMasCeil = new MasCeil[Lvl_WIDTH][Lvl_HEIGHT];

	public int PlayerInd = -1;
	public int Dif = -1;

	public int TimeHelp = 0;
	public boolean ShowHelp = true;
	public IUpdateHandler PlayUpdateHandler = null;
	public boolean EndGame = false;

	List<SpriteObject> mObjectList = new ArrayList<SpriteObject>();

	/**
	 * Ceil uses its first 8 entries as offsets to the neighbouring cells.
	 */
	public Point[] Points;
	public boolean InCalc = false;

	@Override
	public Engine onLoadEngine() {
		// The physical display size sets the ratio that RatioResolutionPolicy keeps for the render
		// surface.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		final Camera mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						dm.widthPixels, dm.heightPixels), mCamera);
		// Touch events run on the update thread, so the handlers below can change game state
		// without racing the game loop.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);

		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);

		mEngine = new Engine(engineOptions);

		return mEngine;
	}

	@Override
	public void onLoadResources() {
		mSoundNames.add("sound1.ogg");
		new LoaderFactory(this);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mEngine.enableVibrator(this);
		// The scene has four layers; Ceil attaches its sprites to layer 2.
		mscene = new Scene(4);

		mscene.setBackground(new ColorBackground(0, 0, 0));

		UtilsFactory uf = new UtilsFactory(this);
		uf.MakeRepeatingSpriteBackground(this.mBackgroundTextureRegion);

		mscene.setOnSceneTouchListener(this);

		// Every slot must exist before anything indexes mMasCeil, for example Ceil.SetCeil writing
		// its mCeil.
		for (int i = 0; i < Lvl_WIDTH; i++) {
			for (int j = 0; j < Lvl_HEIGHT; j++) {
				mMasCeil[i][j] = new MasCeil();
			}
		}

		// Points must be set before the factories below, since the cells they create read it.
		Points = Point.Points(false, 1, 0);
		mMusicSoundVibroFactory = new MusicSoundVibroFactory(this);
		mMusicSoundVibroFactory.Init();

		mObjectFactory = new ObjectFactory(this);

		MenuFactory mf = new MenuFactory(this);
		mf.CreateMenu0();

		return mscene;
	};

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean b = false;
		if ((pKeyCode == KeyEvent.KEYCODE_BACK)
				&& (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			// On any menu other than 0, Back is consumed and handed to MenuFactory.onButtonDown.
			// On menu 0 it falls through to super.
			if (MenuInd != 0) {
				MenuFactory mf = new MenuFactory(this);
				mf.onButtonDown();
				b = true;
			}
		}
		if (b == false) {
			b = super.onKeyDown(pKeyCode, pEvent);
		}
		return b;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		boolean b = false;
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// The cast binds before the division. A touch at (250.7, 130.2) becomes 250 / 20 = 12
			// and 130 / 20 = 6, which is cell (12, 6).
			if (this.MenuInd == 4) {
				this.FocusTarget = Target.GetTouchTarget(
						(int) pSceneTouchEvent.getX() / Lvl_Size,
						(int) pSceneTouchEvent.getY() / Lvl_Size, PlayerInd,
						this);
			}
			b = true;
			break;
		case TouchEvent.ACTION_UP:
			if (this.MenuInd == 4) {
				this.FocusTarget = null;
			}
			// Every menu sprite is released on lift, whichever menu is active.
			for (int i = 0; i < mMenuList.size(); i++) {
				SpriteMenu sm = mMenuList.get(i);
				sm.release();
			}
			b = true;
			break;
		case TouchEvent.ACTION_MOVE:
			if ((this.MenuInd == 4) && (this.FocusTarget != null)) {
				// The target gets both the cell indices and the raw scene coordinates.
				this.FocusTarget.SetTarget(
						(int) pSceneTouchEvent.getX() / Lvl_Size,
						(int) pSceneTouchEvent.getY() / Lvl_Size,
						pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			}
			b = true;
			break;
		}

		return b;

	}

	/**
	 * Starts true so the first banner is requested in onSetContentView. It is cleared while the
	 * ad's full screen is open.
	 */
	protected boolean enableAds = true;
	public AdView adView = null;
	/**
	 * Holds the pending 60-second re-show timer. A non-null value means one is already registered.
	 */
	public IUpdateHandler th = null;

	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, ErrorCode arg1) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		// Clearing this stops refreshAd from loading new ads until doTimerAdmob sets it again.
		enableAds = false;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.GONE);
			}
		});
		// The null check keeps repeated full-screen events from registering a second timer.
		if (th == null) {
			TimerAdmob();
		}
	}

	@Override
	public void onReceiveAd(Ad arg0) {
	}

	public TimerHandler EndGameTimerHandler = null;

	@Override
	protected void onSetContentView() {
		RelativeLayout relativeLayout = new RelativeLayout(this);

		// this is the view group layout.
		FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		// Uses the banner size; it is requested only when enableAds is set.
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();
		if (enableAds) {
			adView.setVisibility(View.VISIBLE);
			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();

			// Send request to AdMob servers
			adView.loadAd(adRequest);

			// Sets our customized listener
			adView.setAdListener(this);

			// Refreshes the current ad on screen
			adView.refreshDrawableState();
		}

		// Builds the render surface itself and renders mEngine. It relies on onLoadEngine having
		// already created mEngine.
		this.mRenderSurfaceView = new RenderSurfaceView(this);

		mRenderSurfaceView.setRenderer(mEngine);

		// this is the surface view layout.
		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The surface is centred. The ad view is added after it, so it is drawn on top.
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// this is the AdView layout.
		RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		// The banner spans the full width at its own height. With no position rule it sits at the
		// top of the layout.
		adViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;

		// add the subviews to the relativelayout.
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);

		// set the relativelayout as the contentview.
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

		// Adds up frame time on the engine thread and asks for a new ad once more than 90 seconds
		// have passed. It runs only while the engine updates.
		IUpdateHandler uh = new IUpdateHandler() {
			private float mAccSecondsElapsed = 0;

			public void onUpdate(final float pSecondsElapsed) {
				mAccSecondsElapsed += pSecondsElapsed;
				if (mAccSecondsElapsed > 90) {
					refreshAd();
					mAccSecondsElapsed = 0;
				}
			}

			public void reset() {
			}
		};
		mEngine.registerUpdateHandler(uh);
	}

	/**
	 * Checks enableAds when the runnable runs on the UI thread, not when it is queued. A refresh
	 * queued just before the full screen opens is therefore dropped.
	 */
	public void refreshAd() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (enableAds) {
					AdRequest ad = new AdRequest();

					adView.loadAd(ad);
				}
			}
		});
	}

	/**
	 * Counts engine time and calls doTimerAdmob once more than 60 seconds have passed.
	 */
	public void TimerAdmob() {
		th = new IUpdateHandler() {
			private float mAccSecondsElapsed = 0;

			public void onUpdate(final float pSecondsElapsed) {
				mAccSecondsElapsed += pSecondsElapsed;
				if (mAccSecondsElapsed > 60) {
					mAccSecondsElapsed = 0;
					doTimerAdmob();
				}
			}

			public void reset() {
			}
		};
		mEngine.registerUpdateHandler(th);
	}

	/**
	 * Runs from inside th's own onUpdate. It unregisters th and nulls it so that the next
	 * onPresentScreen can start a fresh timer.
	 */
	public void doTimerAdmob() {
		enableAds = true;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		mEngine.unregisterUpdateHandler(th);
		th = null;
	}

}
