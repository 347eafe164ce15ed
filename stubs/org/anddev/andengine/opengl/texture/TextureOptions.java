package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for the engine's texture options (stubs/): filtering only matters to a renderer.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
