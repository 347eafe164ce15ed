/*
 * Stand-in for the engine's camera (stubs/): the rectangle of scene coordinates that the render
 * surface shows.
 */
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Maps a point on a surface of the given size to scene coordinates.
	 */
	public float[] toSceneCoordinates(float pSurfaceX, float pSurfaceY, int pSurfaceWidth, int pSurfaceHeight) {
		return new float[] { mMinX + pSurfaceX * mWidth / pSurfaceWidth, mMinY + pSurfaceY * mHeight / pSurfaceHeight };
	}
}
