/*
 * Stand-in for the engine's text (stubs/): a line of text in a font, sized by the font's
 * measure. Nothing is drawn.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Entity {
	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
		mText = pText;
	}

	public String getText() {
		return mText;
	}
}
