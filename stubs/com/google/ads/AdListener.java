/*
 * Stand-in for the ad SDK's listener (stubs/): the SDK calls these as an ad loads, fails, opens a
 * screen, closes it or leaves the app.
 */
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad pAd);

	void onFailedToReceiveAd(Ad pAd, AdRequest.ErrorCode pErrorCode);

	void onPresentScreen(Ad pAd);

	void onDismissScreen(Ad pAd);

	void onLeaveApplication(Ad pAd);
}
