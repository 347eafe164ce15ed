/*
 * Stand-in for the engine's move modifier (stubs/): moves from one position to another along the
 * given easing.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves the entity by scaling both distances by the eased fraction: from 0 to 100 at an eased 0.5
 * gives 50.
 */
public class MoveModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final IEaseFunction mEaseFunction;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValues(Entity pEntity, float pPercentageDone) {
		float eased = mEaseFunction.getPercentage(pPercentageDone);
		pEntity.setPosition(mFromX + (mToX - mFromX) * eased, mFromY + (mToY - mFromY) * eased);
	}
}
