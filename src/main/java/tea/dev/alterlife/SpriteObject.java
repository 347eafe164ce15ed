/*
 * Sprite built from the texture region that UtilsFactory finds by name, at its natural size or a
 * given one; it keeps the game and the name and calls the overridable Constructor hook, which is
 * empty here.
 */
package tea.dev.alterlife;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteObject extends Sprite implements IConstructor,IDestructor{
	public Alterlife mggame;
	public String mname = "";
	
	public SpriteObject(float pX, float pY, float pWidth, float pHeight,
			Alterlife pggame,String pname) {
		super(pX, pY,pWidth,pHeight, (new UtilsFactory(pggame)).GetTextureRegion(pname));
		
		mname = pname;
		mggame = pggame;
		
		// Runs before subclass field initializers, so an override may use mggame, set just above,
		// but not its own initialized fields.
		Constructor();
	}
	
    public SpriteObject(float pX, float pY,
			Alterlife pggame,String pname) {
		super(pX, pY, (new UtilsFactory(pggame)).GetTextureRegion(pname));
		
		mname = pname;
		mggame = pggame;
		
		Constructor();
	}
    
    @Override
	public void Constructor() {
		
	}

	@Override
	public void Destructor() {
		
	}
    
}
