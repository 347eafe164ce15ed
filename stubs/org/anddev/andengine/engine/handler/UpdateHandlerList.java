/*
 * Stand-in for the engine's list of update handlers (stubs/): runs them in order, and handlers may
 * be added or removed while it runs.
 */
package org.anddev.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList extends ArrayList<IUpdateHandler> implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (IUpdateHandler updateHandler : this) {
			updateHandler.reset();
		}
	}
}
