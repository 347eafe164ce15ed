/*
 * Stand-in for the engine's linear easing (stubs/): the way done follows the time done.
 */
package org.anddev.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pPercentageDone) {
		return pPercentageDone;
	}
}
