/*
 * Stand-in for the engine's ratio policy (stubs/): the render surface takes the largest size of
 * this width-to-height ratio that fits the space it is given.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	public int[] measure(int pWidth, int pHeight) {
		if (pWidth > pHeight * mRatio) {
			return new int[] { Math.round(pHeight * mRatio), pHeight };
		}
		return new int[] { pWidth, Math.round(pWidth / mRatio) };
	}
}
