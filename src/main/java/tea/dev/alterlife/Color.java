/*
 * A mutable RGBA colour in floats. It can be scaled, capped at 1 and summed to mix colours, and
 * Get4Color returns a fixed four-colour palette.
 */
package tea.dev.alterlife;

public class Color {
	float mRed = 0;
	float mGreen = 0;
	float mBlue = 0;
	float mAlpha = 0;

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	/**
	 * Scales RGB only; alpha is left unchanged.
	 */
	public void mul(float a) {
		mRed = mRed * a;

		mGreen = mGreen * a;

		mBlue = mBlue * a;
	}

	/**
	 * Caps values above 1 only; negative values are kept.
	 */
	public void norm() {
		if (mRed > 1) {
			mRed = 1;
		}

		if (mGreen > 1) {
			mGreen = 1;
		}

		if (mBlue > 1) {
			mBlue = 1;
		}
	}

	public void add(Color c) {
		this.mRed += c.mRed;
		this.mGreen += c.mGreen;
		this.mBlue += c.mBlue;
	}

	public static Color[] Get4Color() {
		Color[] mColor = new Color[4];
		for (int i = 0; i < 4; i++) {
			mColor[i] = new Color();
			if (i == 0) {
				mColor[i].setColor(1.0f, 192.0f / 255.0f, 203.0f / 255.0f);
			}
			if (i == 1) {
				mColor[i].setColor(1.0f, 0.0f, 0.0f);
			}
			if (i == 2) {
				mColor[i].setColor(0.0f, 1.0f, 0.0f);
			}
			if (i == 3) {
				mColor[i].setColor(0.0f, 0.0f, 1.0f);
			}
		}
		return mColor;
	}

}
