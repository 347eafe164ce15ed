/*
 * Stand-in for the engine's font factory (stubs/): loads a TrueType font from the assets.
 */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.util.StreamUtils;

/**
 * Builds each Font with a typeface read from the asset at the base path plus the given path.
 */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = StreamUtils.checkAssetBasePath(pAssetBasePath);
	}

	public static Font createFromAsset(Texture pTexture, Context pContext, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(pTexture, Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize, pAntiAlias, pColor);
	}
}
