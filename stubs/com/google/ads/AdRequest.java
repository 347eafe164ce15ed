/*
 * Stand-in for the ad SDK's request (stubs/): a generic request, and the reason one failed.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
