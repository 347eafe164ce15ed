/*
 * Stand-in for the engine's texture options (stubs/): filtering only matters to a renderer.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
