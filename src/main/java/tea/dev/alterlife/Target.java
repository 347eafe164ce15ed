/*
 * A fading marker sprite placed on grid position (indX, indY), textured "base" plus the ally index
 * and kept in that player's mTarget list. GetTouchTarget reuses a marker of the player within
 * distance 10 of a touch, or creates a new one. Each marker fades in on layer 1. SetTarget starts
 * a countdown that calls Die after dint seconds; Die takes the marker out of mTarget, fades it out
 * and calls Destructor a second later. CalcCenter and CalcR work on the marker's mCeils list.
 */
package tea.dev.alterlife;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.modifier.AlphaModifier;

public class Target extends SpriteObject{
	public int mCenterX = -1;
	public int mCenterY = -1;
	
	public int mindX;
	public int mindY;
	public int mindAlly;
	
	public AlphaModifier AlphaModifier1;
	public AlphaModifier AlphaModifier2;
	
	public IUpdateHandler uh;
	public IUpdateHandler uhd;
	public int dint = 0;
	
	List<Ceil> mCeils = new ArrayList<Ceil>();
	
	public Target(int indX,int indY,int indAlly,Alterlife pggame,boolean bot) {
		super(indX * Alterlife.Lvl_Size,indY * Alterlife.Lvl_Size,pggame,"base" + indAlly);
		this.setVisible(true);
	
		// Lifetime in seconds: 5 for a non-bot marker, otherwise (2-Dif)*5+2; for example, Dif 1
		// gives 7.
		if(bot==false)
			dint = 5;
		else
			dint = (2-mggame.Dif)*5+2;
		
		mindAlly = indAlly;
		    // Markers of other players are drawn at half size, and the player's own markers at
		    // 1/1.3 size.
		    if(mindAlly!=mggame.PlayerInd){
		    	this.setHeight(this.getHeight()/2);
		    	this.setWidth(this.getWidth()/2);
		    }else{
		    	this.setHeight((float)(this.getHeight()/1.3));
		    	this.setWidth((float)(this.getWidth()/1.3));
		    }
	
		// Called after the resize so that the centering in SetTarget uses the final size.
		SetTarget(indX,indY,indX * Alterlife.Lvl_Size,indY * Alterlife.Lvl_Size);
		
		(mggame.mPlayer[mindAlly].mTarget).add(this);
	}
	
	public static Target GetTouchTarget(int indX,int indY,int ally,Alterlife pggame){
		if((pggame.mPlayer[ally].mCeils).size()==0)return null;
		
		Target Temp;
		Player p =  pggame.mPlayer[ally];
		for(int i=0;i<p.mTarget.size();i++){
			Temp = p.mTarget.get(i);

	    	int lx,ly;
			lx = (Temp.mindX-indX);
			ly = (Temp.mindY-indY);
			lx*=lx;
			ly*=ly;
			// Euclidean distance in index units; for example, offsets 3 and 4 give 5, which is
			// within 10, so the existing marker is returned and no new one is made.
			if(Math.sqrt((lx+ly)) <=10f)
			{
                MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(pggame);
	  			msvf.Vibrate(100);
	  			return Temp;
			}
		}
		
		Temp = new Target(indX,indY,ally,pggame,false);
		
		MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(pggame);
		msvf.Vibrate(100);
		return Temp;
	}
	
	public void SetTarget(int indX,int indY,float X,float Y) {
		mindX = indX;
		mindY = indY;
		
		this.setPosition(X-this.getWidth()/2, Y-this.getHeight()/2);
	  	
    	// Drops any earlier lifetime handler, so calling SetTarget again restarts the countdown.
    	this.unregisterUpdateHandler(uhd);	
	    uhd =new IUpdateHandler(){
		private float mAccSecondsElapsed = 0;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			mAccSecondsElapsed += pSecondsElapsed;
			if(mAccSecondsElapsed>dint){
				mggame.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						Target.this.unregisterUpdateHandler(uhd);
						Target.this.Die();
						mAccSecondsElapsed = 0;
				}});
			}
		}
		@Override
		public void reset() {
			
		}};
	    this.registerUpdateHandler(uhd);
	}
	
	public void CalcCenter(){
		 Ceil c;
		 int CenterX = 0;
		 int CenterY = 0;
		 
		 for(int i=0;i<mCeils.size();i++){
			 	c = mCeils.get(i);
				CenterX+=c.mindX;
				CenterY+=c.mindY;
		 }
		 
		 // The integer average truncates; for example, x values 1 and 2 give 1. With no ceils the
		 // center is -1, -1.
		 if((mCeils).size()!=0){
		 CenterX/=(mCeils).size();
		 CenterY/=(mCeils).size();
		 }else{
			 CenterX=-1;
			 CenterY=-1;
		 }
		 
		 mCenterX = CenterX;
		 mCenterY = CenterY;
	}

	private void Exchange(int x,int y){
		Ceil mCeil1 = mCeils.get(x);
		Ceil mCeil2 = mCeils.get(y);
		mCeils.set(y, mCeil1);
		mCeils.set(x, mCeil2);
	}
	
	/**
	 * Selection sort of mCeils by ascending R. Each round moves the largest R among the first
	 * maxcount entries to position maxcount-1; for example, R values 2, 5, 1 become 2, 1, 5 and
	 * then 1, 2, 5. An entry is picked only if its R exceeds 0, and a round in which none does
	 * moves nothing.
	 */
	public void CalcR(){
		 Ceil t;
		 float maxr;
		 int maxind;
		 for(int maxcount = mCeils.size();maxcount>0;maxcount--){
			 maxr = 0;
			 maxind = -1;
		  for(int j=0;j<maxcount;j++){
			 t =  mCeils.get(j);
			 if(maxr<t.R){
				 maxr = t.R;
				 maxind = j;
			 }
		  }
		  if(maxind!=-1)Exchange(maxcount-1,maxind);
		 }
	}
	
    public void Die(){
    	mggame.mPlayer[mindAlly].CalcCenter();
    	mggame.mPlayer[mindAlly].mTarget.remove(this);
    	
    	this.AlphaModifier2 = new AlphaModifier(1,0.9f, 0.3f);
		this.registerEntityModifier(this.AlphaModifier2);
    	
    	uh =new IUpdateHandler(){
		private float mAccSecondsElapsed = 0;

		@Override
		public void onUpdate(float pSecondsElapsed) {
			mAccSecondsElapsed += pSecondsElapsed;
			// Destructor runs once the one-second fade-out has passed, queued on the update
			// thread.
			if(mAccSecondsElapsed>1){
				mggame.runOnUpdateThread(new Runnable(){
					@Override
					public void run() {
						Target.this.Destructor();
						mAccSecondsElapsed = 0;
				}});
			}
		}
		@Override
		public void reset() {
			
		}};
	    this.registerUpdateHandler(uh);
    }
	
    @Override
	public void Constructor() {
		// Runs from the SpriteObject constructor, before this class's field initializers, and
		// starts a one-second fade from 0.3 to 0.9.
		Layer l = mggame.mscene.getLayer(1);
		l.attachChild(this);
		(mggame.mObjectList).add(this);
		
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setAlpha(0.3f);

		this.AlphaModifier1 = new AlphaModifier(1,0.3f, 0.9f);
		this.registerEntityModifier(this.AlphaModifier1);
	}
    
    @Override
	public void Destructor(){
        // Leaves the player's mTarget list untouched, because Die has already removed the marker
        // from it.
        Layer l = mggame.mscene.getLayer(1);
        l.detachChild(this);
	    mggame.mObjectList.remove(this);
	    
	    this.unregisterEntityModifier(this.AlphaModifier1);
		this.unregisterEntityModifier(this.AlphaModifier2);
		
		this.unregisterUpdateHandler(uh);
		this.unregisterUpdateHandler(uhd);
	}

}
