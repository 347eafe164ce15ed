/*
 * Stand-in for the ad SDK's banner (stubs/). No ad service is reached and no ad is shown: it is a
 * plain view of the banner's size. Each request is logged under the tag "AdView", and the
 * listener is told that no ad came.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdSize mAdSize;
	private final String mAdUnitId;
	private AdListener mAdListener;

	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
		mAdSize = pAdSize;
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		Log.i("AdView", "loadAd " + mAdUnitId);
		if (mAdListener != null) {
			mAdListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
		}
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(mAdSize.mWidth * density), pWidthMeasureSpec),
				resolveSize(Math.round(mAdSize.mHeight * density), pHeightMeasureSpec));
	}
}
