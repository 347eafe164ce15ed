/*
 * Stand-in for the engine's easing (stubs/): maps the share of time done to the share of the way
 * done.
 */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pPercentageDone);
}
