/*
 * Loads the game's assets into the shared Alterlife object in one constructor pass. It loads music
 * and sounds from "mfx/", tiled button frames, sprite regions cut from one atlas image, a
 * background image and a font. Regions are placed into 512x512 textures and the font into its own
 * texture. The final steps hand every texture and the font to the engine's texture and font
 * managers.
 */
package tea.dev.alterlife;

import java.io.IOException;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.util.Debug;

import android.graphics.Color;

public class LoaderFactory {
	
	public LoaderFactory(Alterlife pggame) {
		mggame = pggame;	

		
        MusicFactory.setAssetBasePath("mfx/");
        
        // Track names are appended here, and their list order is the index order that
        // MusicSoundVibroFactory uses to pair each name with its Music object.
        mggame.mMusicNames.add("music1.ogg");
        mggame.mMusicNames.add("music2.ogg");
        mggame.mMusicNames.add("music3.ogg");
        mggame.mMusicNames.add("music4.ogg");
        mggame.mMusicNames.add("music5.ogg");
		
        int i;
        for (i = 0; i < mggame.mMusicNames.size(); i++)
        {
        	  // A file that throws IOException is logged and adds nothing to mMusics, so the
        	  // name-to-track index pairing holds only when every load succeeds.
        	  try {
        		  mggame.mMusics.add(MusicFactory.createMusicFromAsset(mggame.mEngine.getMusicManager(), mggame, mggame.mMusicNames.get(i)));
        	  } catch (final IOException e) {
        		  Debug.e(e);
        	  }
        }
        
        SoundFactory.setAssetBasePath("mfx/");

        // Sounds are loaded for whatever names mSoundNames already holds; this constructor adds
        // none.
        for (i = 0; i < mggame.mSoundNames.size(); i++)
        {
        	try {
        		mggame.mSounds.add(SoundFactory.createSoundFromAsset(mggame.mEngine.getSoundManager(), mggame, mggame.mSoundNames.get(i)));
        	  } catch (final IOException e) {
        		  Debug.e(e);
        	  }
        }

        mggame.mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        TextureRegionFactory.setAssetBasePath("gfx/");
        mggame.mTextureFont = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Describes the button sheet as one column by two rows, so the image splits into two
        // stacked frames placed at the texture origin.
        RegTexture rt = new RegTexture();
        rt.mTexturePositionX = 0;
        rt.mTexturePositionY = 0;
        rt.mName = "button1";
        rt.mPath = "button1.png";
        rt.mTileColumns = 1;
        rt.mTileRows = 2;
        
    	mggame.mTiledTextureRegionForAnimatedSpriteNames.add(rt);
        
        // The list has just received the button entry, so this holds and the texture exists before
        // the loop below uses it.
        if (mggame.mTiledTextureRegionForAnimatedSpriteNames.size() > 0)
            mggame.mTextureForAnimatedSprite = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        for (i = 0; i < mggame.mTiledTextureRegionForAnimatedSpriteNames.size(); i++)
        {
      	    RegTexture r = mggame.mTiledTextureRegionForAnimatedSpriteNames.get(i);
      	    mggame.mTiledTextureRegionForAnimatedSprites.add(TextureRegionFactory.createTiledFromAsset(mggame.mTextureForAnimatedSprite, mggame, r.mPath, r.mTexturePositionX, r.mTexturePositionY, r.mTileColumns, r.mTileRows));
        }        
        
        TextureLoader tl = new TextureLoader(mggame);
        tl.setAssetBasePath("texturelist/");
    
        try {
        	tl.loadTextureFromAsset(mggame, "coordinates.plist");
        } catch (final IOException e) {
        	Debug.e(e);
        }

        // The whole atlas image goes in at 0,0 and the returned region is discarded; sprite
        // regions are instead cut from it by each entry's position and size, read after the plist
        // step.
        TextureRegionFactory.createFromAsset(mggame.mTexture, mggame, "texture.png", 0, 0);
 
        for (i = 0; i < mggame.mTextureRegionForSpriteNames.size(); i++)
        {
        	RegTexture r = mggame.mTextureRegionForSpriteNames.get(i);
      	    mggame.mTextureRegionForSprites.add(TextureRegionFactory.extractFromTexture(mggame.mTexture, r.mTexturePositionX, r.mTexturePositionY, r.mWidth, r.mHeight));
        }        
        
        mggame.mTexture1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        mggame.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(mggame.mTexture1, mggame, "space1.png", 0, 0);
 
        FontFactory.setAssetBasePath("font/");
        mggame.mFont = FontFactory.createFromAsset(mggame.mTextureFont, mggame, "Yellowr.ttf", 46, true, Color.rgb(255, 255, 255));		

        
        // Textures are loaded only after their regions are placed, and the animated sprite texture
        // is loaded under the same size check that created it.
        mggame.mEngine.getTextureManager().loadTexture(mggame.mTexture);
        mggame.mEngine.getTextureManager().loadTexture(mggame.mTextureFont);
        if (mggame.mTiledTextureRegionForAnimatedSpriteNames.size() > 0)
            mggame.mEngine.getTextureManager().loadTexture(mggame.mTextureForAnimatedSprite);
        
        mggame.mEngine.getTextureManager().loadTexture(mggame.mTexture1);
        
        mggame.mEngine.getFontManager().loadFont(mggame.mFont);
	}

	public Alterlife mggame;

}
