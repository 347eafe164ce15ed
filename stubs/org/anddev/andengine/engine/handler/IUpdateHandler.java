/*
 * Stand-in for the engine's update callback (stubs/): called once per engine update with the
 * seconds since the last one.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
