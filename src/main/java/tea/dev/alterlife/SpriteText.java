/*
 * A centered text label on layer 3 and in mTextList that fades from alpha 0.3 to 1 as it is
 * created. With a nonzero time it removes itself: a timer of time seconds calls Delete, which
 * fades it back to 0.3 over one second and then runs Destructor on the update thread. With time 0
 * it stays until something else calls Destructor.
 */
package tea.dev.alterlife;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.HorizontalAlign;

public class SpriteText extends Text implements IConstructor,IDestructor{
	public Alterlife mggame;
	
	private int mtime;
	

	private AlphaModifier AlphaModifier1;
	private AlphaModifier AlphaModifier2;
	
	private TimerHandler th1;
	private TimerHandler th2;
	
	public SpriteText(float pX, float pY,float pA, Alterlife pggame,String pText,int time,float Size) {		
		super(pX,pY, pggame.mFont ,pText,HorizontalAlign.CENTER);
		setScale(Size);
		setRotation(pA);
		
		mggame = pggame;
		mtime = time;
		
		Constructor();
	}
	
    @Override
	public void Destructor() {
		Layer l = mggame.mscene.getLayer(3);
		(mggame.mTextList).remove(this);
		l.detachChild(this);
		
		this.unregisterEntityModifier(this.AlphaModifier1);
		this.unregisterEntityModifier(this.AlphaModifier2);
		
		mggame.getEngine().unregisterUpdateHandler(th1);
		mggame.getEngine().unregisterUpdateHandler(th2);
	}
	
	@Override
	public void Constructor() {
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setAlpha(0.3f);	
		
		// Permanent text (time 0) fades in over three seconds and timed text over one.
		if(mtime==0){
			this.AlphaModifier1 = new AlphaModifier(3, 0.3f, 1);
		}else{
			this.AlphaModifier1 = new AlphaModifier(1, 0.3f, 1);
		}
		
		this.registerEntityModifier(this.AlphaModifier1);
		if(mtime!=0){
		
		th1 = new TimerHandler(mtime, false, new ITimerCallback(){
			@Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
	    	Delete();
		}});
		mggame.getEngine().registerUpdateHandler(th1);
		}
		
		Layer l = mggame.mscene.getLayer(3);
		
		(mggame.mTextList).add(this);
		l.attachChild(this);
	}
	
	protected void Delete(){
		this.AlphaModifier2 = new AlphaModifier(1,1, 0.3f);
		this.registerEntityModifier(this.AlphaModifier2);
		
		// This timer is created as repeating, but in effect it fires once, because the Destructor
		// it schedules unregisters it.
		th2 = new TimerHandler(1, true, new ITimerCallback(){
			@Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
	    	
	    	// Destructor is queued on the update thread instead of running inside the timer
	    	// callback, so the detach from the layer happens outside the handler pass.
	    	mggame.runOnUpdateThread(new Runnable(){
				@Override
				public void run() {
					Destructor();
			}});
		}});
		mggame.getEngine().registerUpdateHandler(th2);
	}
}
