/*
 * Holds one colony's cells and targets, and the per-player steps that Calc drives. CalcTarget
 * assigns each cell to its nearest target and stores that squared distance in R, and CalcR orders
 * the cells by R. NextTarget lets a computer colony aim at the nearest slot-4 cell or at a weaker
 * rival. Slot 4 holds the cells that CalcFood spawns from the shared grid countdowns.
 */
package tea.dev.alterlife;

import java.util.ArrayList;
import java.util.List;

public class Player {

	public int mCenterX = -1;
	public int mCenterY = -1;	
	public int mindAlly = 0;
	List<Target> mTarget = new ArrayList<Target>();
	List<Ceil> mCeils = new ArrayList<Ceil>();	
    public int FoodBonus = 0;
    
    public Alterlife mggame;
	public Player(Alterlife pggame,int pindAlly)
	{
	 mggame = pggame;
	 mindAlly = pindAlly;
	}
	
    /**
     * Acts only for a colony that has cells and no target. It finds the nearest slot-4 cell and
     * the nearest other colony that has cells, both by squared distance from the stored centre,
     * and creates at most one Target.
     */
    public void NextTarget()
    {
    	if (mTarget.size()==0)
    	if (mCeils.size()>0)
    	{
    		Player p = mggame.mPlayer[4];   		
    		int indc = -1;
    		float minrc = 9999999;       	
        	for (int i = 0;i<p.mCeils.size();i++) 
        	{
        		Ceil c = p.mCeils.get(i);
        		int dx = mCenterX - c.mindX;
        		int dy = mCenterY - c.mindY;
        		float l =  dx*dx + dy*dy;
        		if (minrc>l) 
        		{
        			indc = i; minrc = l;
        		}
        	}
    		int indp = -1;
    		float minrp = 9999999;   
    		for (int i=0;i<mggame.PlayerCount;i++)
    		if ((mindAlly!=i)&&(mggame.mPlayer[i].mCeils.size()>0))
    		{
    			p = mggame.mPlayer[i];
    			int dx = mCenterX - p.mCenterX;
        		int dy = mCenterY - p.mCenterY;
        		float l =  dx*dx + dy*dy;
        		if (minrp>l) 
        		{
        			indp = i; minrp = l;
        		}
    		}
    		if (indc!=-1)
		    if (indp==-1)
    		{
		    	p = mggame.mPlayer[4];
        		Ceil c = p.mCeils.get(indc);
        		new Target(c.mindX,c.mindY,mindAlly,mggame,true);
        		return;
    		}
		    else
		    {
		    	p = mggame.mPlayer[indp];
		    	// A rival counts as weak when it has fewer than own/1.5 cells: with 12 own cells
		    	// the limit is 8, so a rival of 7 is chased and one of 8 is not. In a two-player
		    	// game a weak rival is chosen over any closer slot-4 cell.
		    	if ((mggame.PlayerCount==2)&&(p.mCeils.size()<mCeils.size()/1.5)&&(p.mCeils.size()>0))
		    	{
	        		new Target(p.mCenterX,p.mCenterY,mindAlly,mggame,true);	
	        		return;
		        }else
		        if (minrc<=minrp)
		        {
		      		p = mggame.mPlayer[4];
	        		Ceil c = p.mCeils.get(indc);
	        		new Target(c.mindX,c.mindY,mindAlly,mggame,true);
	        		return;
		        }
		        else
		        {		        	
			    	p = mggame.mPlayer[indp];
			    	if ((p.mCeils.size()<mCeils.size()/1.5)&&(p.mCeils.size()>0))
			    	{
		        		new Target(p.mCenterX,p.mCenterY,mindAlly,mggame,true);	
		        		return;
			        }
			        else
			        {
				        	p = mggame.mPlayer[4];
			        		Ceil c = p.mCeils.get(indc);
			        		new Target(c.mindX,c.mindY,mindAlly,mggame,true);
			        		return;
			        }
		        }
		    }
    		else if (indp!=-1)
    		{
    		    	p = mggame.mPlayer[indp];
    		    	if ((p.mCeils.size()<mCeils.size()/1.5)&&(p.mCeils.size()>0))
    		    	{
    	        		new Target(p.mCenterX,p.mCenterY,mindAlly,mggame,true);	
    	        		return;
    		    	}
    		}
    	}    		
    }
    
	/**
	 * Truncated integer mean of the cell positions, so x values 3 and 4 give 3; an empty colony
	 * gets (-1,-1).
	 */
	public void CalcCenter()
	{
		int CenterX = 0;
		int CenterY = 0;	
		for (int i = 0;i<mCeils.size();i++)
		{
			Ceil c = mCeils.get(i);
			CenterX+=c.mindX;
			CenterY+=c.mindY;
		}
		if (mCeils.size()!=0)
		{
			CenterX = CenterX/mCeils.size();
			CenterY = CenterY/mCeils.size();
		}
		else 
		{
			CenterX = -1;
			CenterY = -1;
		}
		mCenterX = CenterX;
		mCenterY = CenterY;	
	}
	    
    private void Exchange(int x, int y)
    {
    	Ceil mCeil1 = mCeils.get(x);
    	Ceil mCeil2 = mCeils.get(y);
    	mCeils.set(y,mCeil1);
    	mCeils.set(x,mCeil2);
    }
    
    /**
     * Selection sort: each pass moves the largest R among the first maxcount cells to position
     * maxcount-1, which leaves the list in ascending R; zero R values are never moved.
     */
    public void CalcR()
    {
    	int maxcount = mCeils.size();
    	for (int k=0;k<mCeils.size();k++)
    	{
    		float maxr = 0;
    		int maxind = -1;
            for (int j=0;j<maxcount;j++)
    		{
    			Ceil tCeil = mCeils.get(j);    			
    			if (maxr<tCeil.R)
    			{    				
    				maxr = tCeil.R;
    				maxind = j;
    			}
    		}
    		if (maxind!=-1)
    		{
    			Exchange(maxcount-1,maxind);
    		}   
    		maxcount--;
    	}
    }
    
    /**
     * Grid countdowns that reach zero give a FoodBonus to the colony whose cell sits there, or
     * spawn a slot-4 cell on an empty spot. Idle spots with x 3..21 and y 3..13 spawn one with a 5
     * in 1000 chance while slot 4 has fewer than 7 cells.
     */
    public void CalcFood()
    {
    	for (int i = 0;i<Alterlife.Lvl_WIDTH;i++)
        for (int j = 0;j<Alterlife.Lvl_HEIGHT;j++)
        {      
        	MasCeil mc = mggame.mMasCeil[i][j];
        	
        	if (mc.TimeToFood>0)
        	{
        	  mc.TimeToFood--;
        	  if (mc.TimeToFood==0)
        	  {
        		  Ceil mCeil1 = mc.mCeil;
        		  if (mCeil1!=null)
        		  {
        			  if (mCeil1.mindAlly!=4)
        		      mggame.mPlayer[mCeil1.mindAlly].FoodBonus++;
        		  }
        		  else new Ceil(i,j,4,mggame);
        	  } 
        	}
        	else
            if ((i>2)&&(j>2)&&(i<22)&&(j<14))
            if (Math.abs(mggame.mRandom.nextInt())%1000<5)
        	{
            	Ceil mCeil1 = mc.mCeil;
            	if ((mCeil1==null)&&(mggame.mPlayer[4].mCeils.size()<7)) new Ceil(i,j,4,mggame);
        	}
        }
    }
    
	/**
	 * Each cell joins the target at the smallest squared distance, with ties going to the earlier
	 * target; R holds that distance, or 0 when there are no targets.
	 */
	public void CalcTarget()
	{
		for (int i=0;i<mTarget.size();i++)
		{
			mTarget.get(i).mCeils.clear();
		}
		for (int i=0;i<mCeils.size();i++)
		{
			float minl = 100000000;
			int ind = -1;
			Ceil c = mCeils.get(i);
			for (int j=0;j<mTarget.size();j++) 
			{
				Target t = mTarget.get(j);
				float lx = t.mindX - c.mindX;
				float ly = t.mindY - c.mindY;
				float l = lx*lx + ly*ly;
				if (l<minl)
				{
					minl = l;					
					ind = j;
				}
			}
			if (ind!=-1)
			{
				c.R = minl;
				Target t = mTarget.get(ind);
                t.mCeils.add(c);
			}
			else c.R = 0;
		} 
	}
	
}
