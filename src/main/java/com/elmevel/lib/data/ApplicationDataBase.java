/*
 * Gives subclasses typed helpers that read and write values in a private SharedPreferences file
 * named by applicationDataFilename, plus a stored launch counter. Every helper opens the file
 * afresh through mContext, so a subclass must set applicationDataFilename before the first load or
 * save. The counter is written by setNumberOfTimesApplicationLaunched and read into memory only by
 * loadApplicationDataPreferences.
 */
package com.elmevel.lib.data;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ApplicationDataBase 
{
	Context mContext;
	
	private static final String APP_DATA_NUMBER_OF_TIMES_LAUNCHED_KEY = "numberOfTimesLaunchedKey";
	
	// Name of the shared preferences file
	protected String applicationDataFilename;
	
	/**
	 * Zero until loadApplicationDataPreferences runs; the setter writes only to the file, so this
	 * value changes only on the next load.
	 */
	protected int mNumberOfTimesApplicationLaunched;
	
	public ApplicationDataBase(Context context)
	{
	    mContext = context;
	    mNumberOfTimesApplicationLaunched = 0;
	}

	public int getNumberOfTimesApplicationLaunched()
	{
	    return mNumberOfTimesApplicationLaunched;
	}
	
	// This saves a preference each time a positive number is set via this function
	public void setNumberOfTimesApplicationLaunched(int numberOfTimes)
	{
	    // Zero and negative counts are ignored, leaving the stored value as it was.
	    if(numberOfTimes > 0)
	    {
	        saveInt(numberOfTimes, APP_DATA_NUMBER_OF_TIMES_LAUNCHED_KEY);
	    }
	}
	
    // Load from preferences file app data that has already been saved
	protected void loadApplicationDataPreferences()
	{
	    // A file without the key yields 0.
	    mNumberOfTimesApplicationLaunched = loadInt(APP_DATA_NUMBER_OF_TIMES_LAUNCHED_KEY, 0);
	}
	
	private SharedPreferences.Editor getPreferencesEditor()
    {
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences settings = mContext.getSharedPreferences(applicationDataFilename,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        
        return editor;
    }
	
	/**
	 * Each load helper returns defaultValue when the key is absent from the file.
	 */
	protected boolean loadBoolean( String key, boolean defaultValue)
    {
        SharedPreferences settings = mContext.getSharedPreferences(applicationDataFilename,
                Context.MODE_PRIVATE);
        
        boolean returnValue = settings.getBoolean(key, defaultValue);
        
        return returnValue;
    }
    
    protected float loadFloat( String key, float defaultValue)
    {
        SharedPreferences settings = mContext.getSharedPreferences(applicationDataFilename,
                Context.MODE_PRIVATE);
        
        float returnValue = settings.getFloat(key, defaultValue);
        
        return returnValue;
    }
    
    protected int loadInt( String key, int defaultValue)
    {
        SharedPreferences settings = mContext.getSharedPreferences(applicationDataFilename,
                Context.MODE_PRIVATE);
        
        int returnValue = settings.getInt(key, defaultValue);
        
        return returnValue;
    }
    
    protected String loadString( String key, String defaultValue)
    {
        SharedPreferences settings = mContext.getSharedPreferences(applicationDataFilename,
                Context.MODE_PRIVATE);
        
        String returnValue = settings.getString(key, defaultValue);
        
        return returnValue;
    }
    
    /**
     * Save helpers take the value first and the key second, the reverse of the load helpers'
     * key-then-default order.
     */
    protected void saveBoolean(boolean value, String key)
    {
        SharedPreferences.Editor editor = getPreferencesEditor();
        
        editor.putBoolean(key, value);
        
        // commit writes to storage before returning, and its boolean result is not checked.
        editor.commit();
    }
    
    protected void saveFloat(float value, String key)
    {
        SharedPreferences.Editor editor = getPreferencesEditor();
        
        editor.putFloat(key, value);
        
        editor.commit();
    }
    
    /**
     * saveInt also backs the launch counter setter as well as subclass data.
     */
    protected void saveInt(int value, String key)
    {
        SharedPreferences.Editor editor = getPreferencesEditor();
        
        editor.putInt(key, value);
        
        editor.commit();
    }
    
    protected void saveString(String value, String key)
    {
        SharedPreferences.Editor editor = getPreferencesEditor();
        
        editor.putString(key, value);
        
        editor.commit();
    }
      
}
