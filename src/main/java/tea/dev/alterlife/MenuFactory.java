/*
 * Builds the menu screens from button sprites with centered text labels, dispatches button touches
 * by index, and records the screen shown in mggame.MenuInd. Screens are 0 main (buttons 0–3), 1
 * settings (4–5), 2 player count (6–8) and 3 difficulty (9–11), and a difficulty pick hands
 * control to mggame.mObjectFactory.Init. Each screen builder clears the previous buttons, reloads
 * saved settings through SaveAndLoadFactory and sets MenuInd to its own number, which onButtonDown
 * reads to step back one screen.
 */
package tea.dev.alterlife;

import android.content.Intent;
import android.net.Uri;

public class MenuFactory {


	public MenuFactory(Alterlife pggame) {
		mggame = pggame;
	}
	
	/**
	 * Label x centers text on the button using integer halves: for "Play" (4 chars) 4/2 = 2, so
	 * npX = w/2 + pX - 2*Char_WIDTH. A single character gives 1/2 = 0, so it is nudged 5 left
	 * instead; empty text gets no label sprite.
	 */
	public void CreateMenuItem(float pX, float pY, String pText, String pname, int ind, int w, int h)
	{
		new SpriteMenu(pX, pY, mggame, pname, ind);
		
		float npX = w/2+pX - pText.length()/2*Alterlife.Char_WIDTH;
		float npY = pY;
		if (pText.length() == 1)
			npX = w/2+pX - pText.length()/2*Alterlife.Char_WIDTH - 5;
		
		if (pText.length() != 0)
			new SpriteText(npX,npY,0,mggame, pText,0,1);
	}
	
	public void JumpToUrl()
	{
		Intent intent1;
        String url = "http://gamesite.example/";
	    intent1 = new Intent(Intent.ACTION_VIEW);
	    intent1.setData(Uri.parse(url));
	    mggame.startActivity(intent1);
	}

	
	public void CreateMenu0()
	{
		
		
		// Coming from screen 4 the game objects are removed first, then an empty object list is
		// refilled by InitMenu before buttons are drawn.
		if (mggame.MenuInd == 4)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.RemoveObjects();
		}
		
		if (mggame.mObjectList.size() == 0)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.InitMenu();
		}
		
		RemoveMenu();
		
		SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
		slf.CreateXMLLoadFile();
		
		// Buttons sit 50 apart at x = 140: i = 0..3 gives y = 55, 105, 155, 205.
		for (int i=0; i<4;i++)
		{
			float pX = 140;
			float pY = (float) (140+(i-2+0.5)*50 - 20+10);
			String name = "";			
			if (i == 0)
				name = "Play";
			else
			if (i == 1)
				name = "About";
			else
				if (i == 2)
					name = "Settings";
				else
				if (i == 3)
					name = "Exit";
			CreateMenuItem(pX,pY,name, "button1", i, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
		}
		

        mggame.MenuInd = 0;
	}

	public void CreateMenu1()
	{
		
		
		if (mggame.MenuInd == 4)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.RemoveObjects();
		}
		
		if (mggame.mObjectList.size() == 0)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.InitMenu();
		}
		
		RemoveMenu();
		
		SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
		slf.CreateXMLLoadFile();
		
		// Labels show the current Mus and Vib values, which is why the toggles in onMenuTouchEvent
		// redraw this screen; i = 0 and 1 give y = 105 and 155.
		for (int i=0; i<2;i++)
		{
			float pX = 140;
			float pY = (float) (140+(i-1+0.5)*50 - 10);

			
			if (i == 0)
			{
				if (mggame.Mus == true)
				    CreateMenuItem(pX,pY,"Sounds On", "button1", i + 4, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
				else
					CreateMenuItem(pX,pY,"Sounds Off", "button1", i + 4, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
			}
			else
			if (i == 1)
			{
				if (mggame.Vib == true)
				    CreateMenuItem(pX,pY,"Vibrate On", "button1", i + 4, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
				else
					CreateMenuItem(pX,pY,"Vibrate Off", "button1", i + 4, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);

			}								
				
		}
		

        mggame.MenuInd = 1;
        

	}
	

	
	public void CreateMenu2()
	{
		RemoveMenu();
		SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
		slf.CreateXMLLoadFile();
		
		if (mggame.MenuInd == 4)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.RemoveObjects();
		}
		
		if (mggame.mObjectList.size() == 0)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.InitMenu();
		}
		
		for (int i=0; i<3;i++)
		{
			float pX = 140;
			// i = 0..2 gives y = 75, 125, 175.
			float pY = (float) (140+(i-1+0.3)*50 - 10-20);
			String name = "";			
			if (i == 0)
				name = "2 Players";
			else
			if (i == 1)
				name = "3 Players";
			else
				if (i == 2)
					name = "4 Players";
			CreateMenuItem(pX,pY,name, "button1", i + 6, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
		}
	
		mggame.MenuInd = 2;
		
	}
	
	public void CreateMenu3()
	{
		RemoveMenu();
		SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
		slf.CreateXMLLoadFile();
		
		if (mggame.MenuInd == 4)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.RemoveObjects();
		}
		
		if (mggame.mObjectList.size() == 0)
		{
			ObjectFactory of = new ObjectFactory(mggame);
			of.InitMenu();
		}
		
		for (int i=0; i<3;i++)
		{
			float pX = 140;
			float pY = (float) (140+(i-1+0.3)*50 - 10-20);
			String name = "";			
			if (i == 0)
				name = "Easy";
			else
			if (i == 1)
				name = "Normal";
			else
				if (i == 2)
					name = "Hard";
			// Indices 9–11 map to Dif 0–2 in onMenuTouchEvent.
			CreateMenuItem(pX,pY,name, "button1", i + 6 + 3, Alterlife.Button1_WIDTH, Alterlife.Button1_HEIGHT);
		}
	
		mggame.MenuInd = 3;		
	}
	
	public void RemoveMenu()
	{
		// Each pass takes element 0 and calls Destructor, so these loops end only when Destructor
		// removes the sprite from its list.
		while (mggame.mMenuList.size() != 0)
		{
			SpriteMenu sm = mggame.mMenuList.get(0);
			sm.Destructor();
		}
		
		while (mggame.mTextList.size() != 0)
		{
			SpriteText st = mggame.mTextList.get(0);
			st.Destructor();
		}
	}
	
	/**
	 * Unknown indices fall through every branch and do nothing.
	 */
	public void onMenuTouchEvent(int ind) {
		if (ind == 0)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			CreateMenu2();
		}
		else
		if (ind == 1)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			JumpToUrl();
		}				
		else
		if (ind == 2)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			CreateMenu1();
		}
		else
		if (ind == 3)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.finish();
		}
		else
		if (ind == 4)
		{	
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.Mus = !mggame.Mus;
			// Turning sound off pauses all music and sounds; turning it on starts a random track
			// at once, ignoring whether one already plays.
			if (mggame.Mus == false)
			{
				msvf.ClearMusics();
				msvf.ClearSounds();
				}
			else
			msvf.NeedPlay(true);	
			// Both toggles persist through CreateXMLSaveFile and redraw screen 1 so the label
			// matches the new value.
			SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
			slf.CreateXMLSaveFile();	
			CreateMenu1();
		}
		else
		if (ind == 5)
		{
			// Vib is flipped before Vibrate, so the pulse fires only when vibration has just been
			// switched on.
			mggame.Vib = !mggame.Vib;
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			SaveAndLoadFactory slf = new SaveAndLoadFactory(mggame);
			slf.CreateXMLSaveFile();
			CreateMenu1();
		}
		else
		if (ind == 6)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			// The player count is stored, then the difficulty screen follows.
			mggame.PlayerCount = 2;
			CreateMenu3();		
		}
		else
		if (ind == 7)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.PlayerCount = 3;
			CreateMenu3();		
		}
		else
		if (ind == 8)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.PlayerCount = 4;
			CreateMenu3();
		}		
		else
		if (ind == 9)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.Dif = 0;

			 mggame.mObjectFactory.Init();	

			}
		else
		if (ind == 10)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.Dif = 1;

			 mggame.mObjectFactory.Init();	

			}	
		else
		if (ind == 11)
		{
			MusicSoundVibroFactory msvf = new MusicSoundVibroFactory(mggame);
			msvf.Vibrate(100L);
			mggame.Dif = 2;

			 mggame.mObjectFactory.Init();	

			}			
		}		
	
	public void onButtonDown()
	{
		// Screen changes run on the engine update thread. From 4 the main menu is built, which
		// sets MenuInd to 0, so the chain below matches nothing; 3 goes to 2, 2 and 1 go to 0, and
		// 0 does nothing.
		mggame.runOnUpdateThread(new Runnable() {
	        @Override
	        public void run() {
				if (mggame.MenuInd == 4)
				{
					CreateMenu0();	
				}	
	        	if (mggame.MenuInd == 3)
				{
            	    CreateMenu2();
            	}
	        	else
	        	if (mggame.MenuInd == 2)
				{
					CreateMenu0();
				}
	        	else
	        		if (mggame.MenuInd == 1)
	        	{
	        		CreateMenu0();
	        	}	        		
	        }
        });
	}
	
	public Alterlife mggame;

}
