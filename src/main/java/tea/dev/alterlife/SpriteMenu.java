/*
 * A two-tile menu button: tile 1 shows while it is pressed and tile 0 otherwise. A release that
 * follows a press on this same button plays sound1.ogg and passes its index mind to
 * MenuFactory.onMenuTouchEvent. The button works on its own clone of the named tiled region.
 * Constructor runs at the end of the constructor and adds the button to layer 3, the game's
 * mMenuList and the scene's touch areas; Destructor removes it from all three.
 */
package tea.dev.alterlife;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class SpriteMenu extends TiledSprite implements IConstructor,IDestructor{
	public int mind;
	public Alterlife mggame;
	/**
	 * Set by down and cleared by up or release, so an ACTION_UP that did not begin with a press on
	 * this button only resets the tile.
	 */
	private boolean wasdown = false;
	
	public String mname;
	
	public SpriteMenu(float pX, float pY,
			Alterlife pggame,String pname,int ind) {
		super(pX, pY, (new UtilsFactory(pggame)).GetTiledTextureRegion(pname).clone());

		mind = ind;
		mname = pname;
		mggame = pggame;
		
		Constructor();

	}
	
	public void down(){
		this.setCurrentTileIndex(1);
		wasdown = true;
	}
	
	public void up(){
		this.setCurrentTileIndex(0);
		if(wasdown){
			(new MusicSoundVibroFactory(mggame)).PlaySound("sound1.ogg");
			MenuFactory mf = new MenuFactory(mggame);
			mf.onMenuTouchEvent(mind);
			
			wasdown=false;
		}
	}
	
	public void release(){
		if(wasdown){
			this.setCurrentTileIndex(0);			    
		    wasdown = false;
		}
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		boolean iseventhandled = false;
	    // Any other action, such as a move, is left unhandled and returns false.
	    switch(pSceneTouchEvent.getAction()) {
	        case TouchEvent.ACTION_DOWN:
	        	this.down();
	        	iseventhandled = true;
	            break;
	        case TouchEvent.ACTION_UP:
	        	this.up();
	        	iseventhandled = true;
	            break;
	    }
	    
	    return iseventhandled;
	}

	@Override
	public void Destructor(){		
		Layer l = mggame.mscene.getLayer(3);
	    (mggame.mMenuList).remove(this);
		UtilsFactory uf = new UtilsFactory(mggame);
		uf.RemoveTouchArea(this);
		l.detachChild(this);
	}
	
	@Override
	public void Constructor(){
		Layer l = mggame.mscene.getLayer(3);
		UtilsFactory uf = new UtilsFactory(mggame);
		(mggame.mMenuList).add(this);
		uf.CreateTouchArea(this);
		l.attachChild(this);
	}
}
