package com.google.ads;

/**
 * Stand-in for the ad SDK's request (stubs/): a generic request, and the reason one failed.
 */
public class AdRequest {
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
