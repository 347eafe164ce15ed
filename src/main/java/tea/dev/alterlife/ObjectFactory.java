/*
 * Runs the cell-colony match on the shared Alterlife state. InitMenu seeds four colonies behind
 * the menu, and Init starts a real game with PlayerCount colonies and one randomly chosen human
 * index. Each of them registers a once-per-second update handler that calls Calc. Calc moves every
 * colony's cells toward its targets or its centre and recolours the background. In a real game it
 * also lets non-human colonies pick targets, runs CalcFood on slot 4 and checks for the end of the
 * game. The shared InCalc flag keeps steps from overlapping, and RemoveObjects must run before
 * players and cells are rebuilt.
 */
package tea.dev.alterlife;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class ObjectFactory {

	public Alterlife mggame;
	public ObjectFactory(Alterlife pggame)
	{
		mggame = pggame;
	}
	
	/**
	 * Places five cells in a plus shape around (x,y) for colony ally and records (x,y) as its
	 * centre, so (5,8) puts cells at (6,8), (5,9), (5,8), (4,8) and (5,7); the background is then
	 * recoloured.
	 */
	public void AddObjects(int x, int y, int ally, boolean calcendgame)
	{
		new Ceil(x+1,y,ally,mggame);
		new Ceil(x,y+1,ally,mggame);
		new Ceil(x,y,ally,mggame);
		new Ceil(x-1,y,ally,mggame);
		new Ceil(x,y-1,ally,mggame);
		mggame.mPlayer[ally].mCenterX = x;
		mggame.mPlayer[ally].mCenterY = y;
		CalcColor(calcendgame);
	}	
	
	/**
	 * Called on each real-game step; counts steps in which the human colony has no target and, on
	 * the tenth such step, shows the two hint lines once, because ShowHelp is cleared here and
	 * Init sets it again.
	 */
	public void NeedHelp()
	{
		if (mggame.mPlayer[mggame.PlayerInd].mTarget.size()==0)
		{
			mggame.TimeHelp++;
			if ((mggame.TimeHelp==10)&&(mggame.ShowHelp))
			{
				mggame.TimeHelp = 0;
				mggame.ShowHelp = false;
				Color[] mColors = Color.Get4Color();
				String pText1 ="Become the largest colony.";
				String pText2 ="Push the screen to move the colony.";				
				// Centres the text around x 240 with integer division, so the 26-character line
				// shifts left by 13 character widths, then by a fixed offset.
				float npX1 = 240 - pText1.length()/2 * Alterlife.Char_WIDTH - 140; 
				float npY1 = 120; 
				float npX2 = 240 - pText2.length()/2 * Alterlife.Char_WIDTH - 200; 
				float npY2 = 150; 
				new SpriteText(npX1, npY1,0,mggame, pText1,15,0.5f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);
				new SpriteText(npX2, npY2,0,mggame, pText2,15,0.5f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);
			}
		}
	}
	
	/**
	 * In a real game, tints the background by each colony's cell count relative to the largest
	 * colony; otherwise, or when every colony is empty, it uses a flat grey of 0.25 per channel.
	 */
	public void CalcColor(boolean calcendgame)
	{
		Color c = new Color();
		if (calcendgame)
		{
			Color []mColors = Color.Get4Color();
			int maxcount = 0;
			for (int i=0;i<mggame.PlayerCount;i++)
			{
				if (maxcount<mggame.mPlayer[i].mCeils.size())
				{
					maxcount = mggame.mPlayer[i].mCeils.size();
				}
			}
			if (maxcount!=0)
			{
				for (int i=0;i<mggame.PlayerCount;i++)
				{
					// The weight is size over largest size over PlayerCount: with two colonies of
					// 10 and 5 cells, the weights are 10/10/2 = 0.5 and 5/10/2 = 0.25.
					float d = mggame.mPlayer[i].mCeils.size()/(float)maxcount/mggame.PlayerCount;
					mColors[i].mul(d);
					c.add(mColors[i]);				
				}
				c.norm();
				c.setColor(c.mRed/2,c.mGreen/2,c.mBlue/2);
			}
			else c.setColor(0.25f,0.25f,0.25f);
		}
		else c.setColor(0.25f,0.25f,0.25f);
		mggame.mBackground.setColor(c.mRed,c.mGreen,c.mBlue);
	}
	
	/**
	 * Decides the match only once, guarded by mggame.EndGame. It is a defeat when the human colony
	 * has one cell or none, and a victory when it has more than one and every other colony has at
	 * most one; otherwise the next step checks again.
	 */
	public void EndGame()
	{
		if (!mggame.EndGame)
		{
		boolean finish = false;
		boolean win = false;
		if (mggame.mPlayer[mggame.PlayerInd].mCeils.size()>1)
		{
			boolean sizezero = true;
			for (int i = 0;i<mggame.PlayerCount;i++)
			{
				if (i!=mggame.PlayerInd)
				if (mggame.mPlayer[i].mCeils.size()>1) sizezero = false;
			}
			if (sizezero)
			{
				finish = true; win = true;
			}
		}
		else 
		{
			finish = true; win = false;
		}
		if (finish)
		  if (win)	
		  {
			  mggame.EndGame = true;
			  String pText ="Victory!";				
			  float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 20; 
			  float npY = 130; 
			  new SpriteText(npX, npY,0,mggame, pText,5,1);
			  // The timer repeats every 5 seconds, but its callback unregisters it on the first
			  // firing, so the result text stays up for about 5 seconds before the main menu is
			  // built on the update thread.
			  mggame.EndGameTimerHandler = new TimerHandler(5f,true,new ITimerCallback()
			   {
				    @Override
					public void onTimePassed(TimerHandler pTimerHandler)
						{
					    	mggame.runOnUpdateThread(new Runnable() {
				                @Override
				                public void run() {					
				          			MenuFactory mf = new MenuFactory(mggame);
						  			mf.CreateMenu0();		
						  			mggame.mEngine.unregisterUpdateHandler(mggame.EndGameTimerHandler);
						  							                
				                }
				            });  
						}
			   });
			  mggame.mEngine.registerUpdateHandler(mggame.EndGameTimerHandler);
		  }
		  else
		  {
			  mggame.EndGame = true;
			  String pText ="Defeat!";				
			  float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 20; 
			  float npY = 130; 
			  new SpriteText(npX, npY,0,mggame, pText,5,1);
			  mggame.EndGameTimerHandler = new TimerHandler(5f,true,new ITimerCallback()
			   {
				    @Override
					public void onTimePassed(TimerHandler pTimerHandler)
						{
					    	mggame.runOnUpdateThread(new Runnable() {
				                @Override
				                public void run() {					
				          			MenuFactory mf = new MenuFactory(mggame);
						  			mf.CreateMenu0();		
						  			mggame.mEngine.unregisterUpdateHandler(mggame.EndGameTimerHandler);
						  							                
				                }
				            });  
					}
			   });
			  mggame.mEngine.registerUpdateHandler(mggame.EndGameTimerHandler);
		  }
		}
	}
	
	/**
	 * One simulation step. With calcendgame false (the menu backdrop) it processes players 0 to 3
	 * and skips targeting, food, the end check and help; with true it processes the first
	 * PlayerCount players.
	 */
	public void Calc(boolean calcendgame)
	{
		int count = mggame.PlayerCount;
		if (!calcendgame)count=4;
		int i, j, k;
		for (i=0;i<count;i++) 
		{
			Player p = mggame.mPlayer[i];
			// Regroups the cells by nearest target first, so each target's list holds exactly the
			// cells that then step toward it.
			p.CalcTarget();
			if (p.mTarget.size()>0)
			{
				for (j=0;j<p.mTarget.size();j++)
				{
					Target t = p.mTarget.get(j);
					t.CalcCenter();
					t.CalcR();
					for (k=0;k<t.mCeils.size();k++)
					{
						Ceil c = t.mCeils.get(k);
						c.CalcMove(t.mindX, t.mindY);	
						// A true result from CalcCeil recolours the background at once, so the
						// tint can change several times within one step.
						if (c.CalcCeil()) CalcColor(calcendgame);
					}
				}
			}
			else
			{
				// Without targets, the cells are reordered by R and pulled toward the stored
				// colony centre instead.
				p.CalcR();
				for (k=0;k<p.mCeils.size();k++)
				{
					Ceil c = p.mCeils.get(k);
					c.CalcMove(p.mCenterX, p.mCenterY);	
					if (c.CalcCeil()) CalcColor(calcendgame);
				}
			}			
			// Only non-human colonies pick a new target here, and only in a real game.
			if (i!=mggame.PlayerInd)
			if (calcendgame)
			{
				p.NextTarget();
			}	
		}
		if (calcendgame)
		{
			mggame.mPlayer[4].CalcFood();
			EndGame();
			NeedHelp();
		}
		// Cleared last, so the handler starts no new step while this one is running.
		mggame.InCalc = false;
	}
	
	/**
	 * Builds the menu backdrop: four colonies at Lvl_D from two edges in each corner, no human
	 * (PlayerInd -1), help and end flags cleared, and a handler that runs Calc(false) every
	 * second.
	 */
	public void InitMenu()
	{
		mggame.TimeHelp = 0;
		mggame.ShowHelp = false;
		mggame.EndGame = false;
		for (int i=0;i<4;i++) mggame.mPlayer[i] = new Player(mggame,i);
        mggame.mPlayer[4] = new Player(mggame,4);
        mggame.PlayerCount = 4;
		AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,Alterlife.Lvl_HEIGHT-Alterlife.Lvl_D,0,false);
		AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,Alterlife.Lvl_D,1,false);		
		AddObjects(Alterlife.Lvl_D,Alterlife.Lvl_D,2,false);		
		AddObjects(Alterlife.Lvl_D,Alterlife.Lvl_HEIGHT-Alterlife.Lvl_D,3,false);		
		mggame.PlayerInd = -1; 
		mggame.PlayUpdateHandler = new IUpdateHandler() 
		{
			private float mAccSecondsElapsed = 0;
			
			@Override
			public void reset() 
			{}

			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				mAccSecondsElapsed += pSecondsElapsed;
				// Seconds accumulate across frames, and a step runs once more than one second has
				// built up. The accumulator resets even when a step is still running, so that step
				// is skipped rather than queued.
				if(mAccSecondsElapsed > 1f) 
				{
					if (!mggame.InCalc)
					{
						mggame.InCalc = true;
						Calc(false);
					}
					mAccSecondsElapsed = 0;
				}
			}
		};					
		mggame.mEngine.registerUpdateHandler(mggame.PlayUpdateHandler);
	}
	
	/**
	 * Starts a real game. The previous scene and menu are cleared first, because RemoveObjects
	 * nulls the players and the grid. It then builds players 0 to PlayerCount-1 plus slot 4,
	 * places 2, 3 or 4 colonies, labels the human colony and gives each colony a Target at its
	 * centre before starting the Calc(true) loop.
	 */
	public void Init()
	{
				mggame.EndGame = false;
				mggame.TimeHelp = 0;
				mggame.ShowHelp = true;
		        UtilsFactory uf = new UtilsFactory(mggame);
		  		uf.MakeRepeatingSpriteBackground(mggame.mBackgroundTextureRegion);
		        RemoveObjects();
				MenuFactory mf = new MenuFactory(mggame);
				mf.RemoveMenu();
                int i;                
                for (i=0;i<mggame.PlayerCount;i++) mggame.mPlayer[i] = new Player(mggame,i);
                mggame.mPlayer[4] = new Player(mggame,4);
                
                if (mggame.PlayerCount==2)
                {  
                	AddObjects(Alterlife.Lvl_D,8,0,true);
                	AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,8,1,true);
                	// A random index from 0 to PlayerCount-1 selects the colony the user controls.
                	mggame.PlayerInd = (Math.abs(mggame.mRandom.nextInt()) % 2);
                }
                if (mggame.PlayerCount==3)
                {                	
                    AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,Alterlife.Lvl_HEIGHT-Alterlife.Lvl_D,0,true);
                    AddObjects(12,8,1,true);
                    AddObjects(Alterlife.Lvl_D,Alterlife.Lvl_D,2,true);
                    mggame.PlayerInd = (Math.abs(mggame.mRandom.nextInt()) % 3);
                }
                if (mggame.PlayerCount==4)
                {                	
                	AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,Alterlife.Lvl_HEIGHT-Alterlife.Lvl_D,0,true);
                	AddObjects(Alterlife.Lvl_WIDTH-Alterlife.Lvl_D,Alterlife.Lvl_D,1,true);		
                	AddObjects(Alterlife.Lvl_D,Alterlife.Lvl_D,2,true);		
                	AddObjects(Alterlife.Lvl_D,Alterlife.Lvl_HEIGHT-Alterlife.Lvl_D,3,true);		
                    mggame.PlayerInd = (Math.abs(mggame.mRandom.nextInt()) % 4);
                }
              
                Color[] mColors = Color.Get4Color();
                
                if (mggame.PlayerInd==0)
                {
    	       		String pText ="You are pink colony";
    	            float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 70; 
    	            float npY = 130; 
    	            new SpriteText(npX, npY, 0, mggame, pText, 5, 0.7f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);                	
                }
                if (mggame.PlayerInd==1)
                {
    	       		String pText ="You are red colony";
    	            float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 70; 
    	            float npY = 130; 
    	            new SpriteText(npX, npY, 0, mggame, pText, 5, 0.7f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);                	
                }        
                if (mggame.PlayerInd==2)
                {
    	       		String pText ="You are green colony";
    	            float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 70; 
    	            float npY = 130; 
    	            new SpriteText(npX, npY, 0, mggame, pText, 5, 0.7f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);                	
                }
                if (mggame.PlayerInd==3)
                {
    	       		String pText ="You are blue colony";
    	            float npX = 240 - pText.length()/2 * Alterlife.Char_WIDTH - 70; 
    	            float npY = 130; 
    	            new SpriteText(npX, npY, 0, mggame, pText, 5, 0.7f).setColor(mColors[mggame.PlayerInd].mRed,mColors[mggame.PlayerInd].mGreen,mColors[mggame.PlayerInd].mBlue);                	
                }
                // Centres are recomputed from the cells just placed; the last Target argument is
                // false for the human colony and true for the others.
                for (i=0;i<mggame.PlayerCount;i++)
                {
                    mggame.mPlayer[i].CalcCenter();
                    if (mggame.PlayerInd==i)
                    {
                      new Target(mggame.mPlayer[i].mCenterX,mggame.mPlayer[i].mCenterY,i,mggame,false);
                    }
                    else 
                    {
                      new Target(mggame.mPlayer[i].mCenterX,mggame.mPlayer[i].mCenterY,i,mggame,true);                	
                    }
                }
        		mggame.PlayUpdateHandler = new IUpdateHandler() 
        		{
        			private float mAccSecondsElapsed = 0;
					
					@Override
					public void reset() 
					{}

					@Override
					public void onUpdate(float pSecondsElapsed) 
					{
						mAccSecondsElapsed += pSecondsElapsed;
						if(mAccSecondsElapsed > 1f) 
						{
							if (!mggame.InCalc)
							{
								mggame.InCalc = true;
								Calc(true);
							}
							mAccSecondsElapsed = 0;
						}
					}
        		};					
        		mggame.mEngine.registerUpdateHandler(mggame.PlayUpdateHandler);
				
				mggame.MenuInd = 4;				
	}
		
	/**
	 * Tears down a scene: stops the step handler, drops the focused target, destroys every sprite
	 * object, empties each grid cell and its countdown, and clears all five player slots.
	 */
	public void RemoveObjects()
	{		
		mggame.mEngine.unregisterUpdateHandler(mggame.PlayUpdateHandler);
		mggame.PlayUpdateHandler = null;
		
		mggame.FocusTarget = null;
		
	    	// Always takes the first entry, so each Destructor must remove its object from
	    	// mObjectList or this loop never ends.
	    	while (mggame.mObjectList.size()!=0)
	    	{
	    		SpriteObject o = mggame.mObjectList.get(0);
	    		o.Destructor();
	    	}
	    	for (int i = 0;i<Alterlife.Lvl_WIDTH;i++)
	            for (int j = 0;j<Alterlife.Lvl_HEIGHT;j++)
	            {
	            	mggame.mMasCeil[i][j].mCeil = null;
	            	mggame.mMasCeil[i][j].TimeToFood = 0;	            	
	            }
	    	for (int i = 0;i<5;i++)
	    	{
	    		mggame.mPlayer[i] = null;
	    	}
	}
}
