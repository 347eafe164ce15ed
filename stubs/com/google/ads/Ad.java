package com.google.ads;

/**
 * Stand-in for the ad SDK's ad (stubs/): what listeners are told about.
 */
public interface Ad {
}
