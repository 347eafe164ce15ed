/*
 * Stand-in for the ad SDK's ad (stubs/): what listeners are told about.
 */
package com.google.ads;

public interface Ad {
}
