/*
 * Stand-in for the engine's logger (stubs/): errors go to the Android log under the tag
 * "AndEngine".
 */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
