/*
 * Stateless helpers on the game object: case-insensitive lookup of sprite and tiled texture
 * regions by name, registering and unregistering scene touch areas, and replacing the background
 * sprite on layer 0.
 */
package tea.dev.alterlife;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class UtilsFactory {
  
	public Alterlife mggame;

	public UtilsFactory(Alterlife pggame) {
		mggame = pggame;
	}
	
	public TextureRegion GetTextureRegion(String name){
		RegTexture r;
		TextureRegion tr = null;
		// Names and regions are parallel lists, so the region at index i belongs to the name at
		// index i. The first match wins, and with no match the result is null.
		for(int i=0;i<mggame.mTextureRegionForSpriteNames.size();i++){
			r = mggame.mTextureRegionForSpriteNames.get(i);
			if(r.mName.equalsIgnoreCase(name)){
				tr = mggame.mTextureRegionForSprites.get(i);
				break;
			}
		}

		return tr;
	}
	
	public TiledTextureRegion GetTiledTextureRegion(String name){
		RegTexture r;
		TiledTextureRegion tr = null;
		for(int i=0;i<mggame.mTiledTextureRegionForAnimatedSpriteNames.size();i++){
			r = mggame.mTiledTextureRegionForAnimatedSpriteNames.get(i);
			if(r.mName.equalsIgnoreCase(name)){
				tr = mggame.mTiledTextureRegionForAnimatedSprites.get(i);
				break;
			}
		}

		return tr;
	}
	
	public void CreateTouchArea(Scene.ITouchArea pTouchArea){
		mggame.mscene.registerTouchArea(pTouchArea);
	}
	
	public void RemoveTouchArea(Scene.ITouchArea pTouchArea){
		mggame.mscene.unregisterTouchArea(pTouchArea);
	}
	
	public void	MakeRepeatingSpriteBackground(TextureRegion pTextureRegion){
			Layer l = mggame.mscene.getLayer(0);
			
			// Detaches any previous background so that layer 0 keeps only one, then places the new
			// sprite at the origin.
			if(mggame.mBackground != null)
				l.detachChild(mggame.mBackground);

			mggame.mBackground = new Sprite(0, 0, pTextureRegion);
			mggame.mBackground.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			l.attachChild(mggame.mBackground);
		}	
}
