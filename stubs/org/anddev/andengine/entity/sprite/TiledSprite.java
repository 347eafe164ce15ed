/*
 * Stand-in for the engine's tiled sprite (stubs/): shows one tile of its region at a time, at the
 * tile's size. The tile index lives in the region.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;

	public TiledSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}
}
