/*
 * Stand-in for the engine's text alignment (stubs/).
 */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	CENTER
}
