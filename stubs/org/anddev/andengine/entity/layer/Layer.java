/*
 * Stand-in for one layer of a scene (stubs/): the entities attached to it, updated in order.
 * Children may be attached or detached while the layer updates.
 */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class Layer {
	private final List<Entity> mChildren = new ArrayList<Entity>();

	public void attachChild(Entity pEntity) {
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void onUpdate(float pSecondsElapsed) {
		for (Entity entity : new ArrayList<Entity>(mChildren)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
