/*
 * Stand-in for the engine's font manager (stubs/): the set of fonts loaded for use.
 */
package org.anddev.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

public class FontManager {
	private final Set<Font> mFontsLoaded = new HashSet<Font>();

	public boolean loadFont(Font pFont) {
		return mFontsLoaded.add(pFont);
	}
}
