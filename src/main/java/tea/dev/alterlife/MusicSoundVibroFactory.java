/*
 * Plays music and sound effects and triggers vibration, each gated by mggame.Mus or mggame.Vib. A
 * track or sound is found by comparing the name at the same index in its name list, ignoring case.
 * Init registers a repeating one-second timer that calls NeedPlay(false), so whenever no track
 * plays a random one starts without looping, giving shuffled background music.
 */
package tea.dev.alterlife;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class MusicSoundVibroFactory {


	public MusicSoundVibroFactory(Alterlife pggame) {
		mggame = pggame;
	}
	
	public void Init()
	{
		mggame.getEngine().registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback()
		    {
		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler)
		        {
		        	NeedPlay(false);
		        }
        }));
	}
	
	
	/**
	 * The named track plays if not already playing, and every other playing track is paused.
	 */
	public void PlayMusic(String name, boolean Loop)
	{
		if (mggame.Mus)
		{
			for (int i = 0; i < mggame.mMusics.size(); i++)
			{
				Music m = mggame.mMusics.get(i);
				if (mggame.mMusicNames.get(i).equalsIgnoreCase(name))
				{
				    if (!m.isPlaying())
				    	m.play();
				    m.setLooping(Loop);			
				}
				else
					if (m.isPlaying())
						m.pause();
			}
		}
	}
	
	public void NeedPlay(boolean ignore)
	{
		if (mggame.Mus)
		{
			boolean need = true;
			// With no tracks there is nothing to start, which also keeps the modulo below from
			// dividing by zero.
			if (mggame.mMusics.size() == 0)
				need = false;
			
			if ((need) && (!ignore))
			{
				
				
				for (int i = 0; i < mggame.mMusics.size(); i++)
				{
					Music m = mggame.mMusics.get(i);
					if (m.isPlaying())
					{
						need = false;
						break;
					}
				}
			}
			if (need)
			{
				// Picks an index from the track count, e.g. with 5 tracks a draw of 12 gives 12 %
				// 5 = 2.
				int ind = Math.abs(mggame.mRandom.nextInt())%mggame.mMusics.size();
				Music m = mggame.mMusics.get(ind);
				m.play();			
			    m.setLooping(false);			

			}
		}
	}
	
	
	public void ClearMusics()
	{
		for (int i = 0; i < mggame.mMusics.size(); i++)
		{
			Music m = mggame.mMusics.get(i);
			if (m.isPlaying())
				m.pause();
		}	
	}
	
	public void PlaySound(String name)
	{
		if (mggame.Mus)
		{
			// Only the first matching name plays.
			for (int i = 0; i < mggame.mSounds.size(); i++)
			{
				Sound m = mggame.mSounds.get(i);
				if (mggame.mSoundNames.get(i).equalsIgnoreCase(name))
				{
					m.play();
					break;
				}
			}	
		}
	}
	
	public void ClearSounds()
	{
		for (int i = 0; i < mggame.mSounds.size(); i++)
		{
			mggame.mSounds.get(i).pause();
		}			
	}
	
	public Alterlife mggame;
	
	public void Vibrate(long time)
	{
		if (mggame.Vib)
		mggame.mEngine.vibrate(time);		
	}
}
