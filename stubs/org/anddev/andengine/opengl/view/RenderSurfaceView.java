/*
 * Stand-in for the engine's render surface (stubs/): a plain view that draws nothing. It takes
 * the size the engine's resolution policy gives and hands touches to the engine in camera
 * coordinates.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		int[] size = mEngine.getEngineOptions().getResolutionPolicy().measure(
				MeasureSpec.getSize(pWidthMeasureSpec), MeasureSpec.getSize(pHeightMeasureSpec));
		setMeasuredDimension(size[0], size[1]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		float[] scene = mEngine.getCamera().toSceneCoordinates(pEvent.getX(), pEvent.getY(), getWidth(), getHeight());
		mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(), scene[0], scene[1]));
		return true;
	}
}
