/*
 * Loads and stores the Mus and Vib flags as strings in the default SharedPreferences.
 */
package tea.dev.alterlife;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveAndLoadFactory {

	public Alterlife mggame;
	public SaveAndLoadFactory(Alterlife pggame)
	{
		mggame = pggame;
	}
	
	/**
	 * Missing keys default to "true"; Boolean.valueOf yields true only for "true" in any case, so
	 * any other stored text reads as false.
	 */
	public void CreateXMLLoadFile()
	{
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mggame);        
        	mggame.Mus = Boolean.valueOf (settings.getString("Mus", "true"));
        	mggame.Vib = Boolean.valueOf (settings.getString("Vib", "true"));
	}
	
	public void CreateXMLSaveFile()
	{
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mggame); 
    	SharedPreferences.Editor temp = settings.edit();
	        temp.putString("Mus", String.valueOf(mggame.Mus));
      		temp.putString("Vib", String.valueOf(mggame.Vib));
      		// commit writes synchronously and returns whether the save succeeded; that result is
      		// not checked.
      		temp.commit();
	}
}
