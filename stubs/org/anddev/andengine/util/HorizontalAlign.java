package org.anddev.andengine.util;

/**
 * Stand-in for the engine's text alignment (stubs/).
 */
public enum HorizontalAlign {
	CENTER
}
