/*
 * Keeps the sound and vibration switches in a lazily created singleton. Both values are loaded
 * through the base class's storage when the object is first built, and each change is written back
 * with saveBoolean. Activities in this package read the flags directly or through the getters.
 */
package com.elmevel.BloodTestFree;

import android.content.Context;

import com.elmevel.lib.data.ApplicationDataBase;

public final class ApplicationData
    extends ApplicationDataBase
{
    //Create the instance of ApplicationData for the Singleton
    private static ApplicationData instance = null;

    //Data keys
    protected final static String APP_DATA_SOUNDS_KEY = "soundsOnKey";
    protected final static String APP_DATA_VIBRATION_KEY = "vibrationKey";

    //Data values
    protected boolean mSoundsOn;
    protected boolean mVibrationOn;


    /**
     * Returns null if no instance exists yet and context is null; later calls ignore their context
     * and return the first instance.
     */
    public static ApplicationData getInstance(final Context context){
        if(instance == null && context != null){
            instance = new ApplicationData(context);
        }

        return instance;
    }


    private ApplicationData(final Context context){
        super(context);

        applicationDataFilename = context.getString(R.string.app_name) + "_application_data_filename";

        //Load application data immediately
        loadApplicationDataPreferences();
    }

    
    public boolean getSounds(){
    	return mSoundsOn;
    }

    
    public void setSounds(final boolean newSoundsOn){
    	mSoundsOn = newSoundsOn;
    	
    	saveBoolean(mSoundsOn, APP_DATA_SOUNDS_KEY);
    }

    
    public boolean getVibrationOn(){
    	return mVibrationOn;
    }

    
    public void setVibrationOn(final boolean newVibrationOn){
    	mVibrationOn = newVibrationOn;
    	
    	saveBoolean(mVibrationOn, APP_DATA_VIBRATION_KEY);
    }


	@Override
	protected void loadApplicationDataPreferences() {
		super.loadApplicationDataPreferences();

		// Both switches default to true when no value has been saved yet.
		mSoundsOn = loadBoolean(APP_DATA_SOUNDS_KEY, true);
		mVibrationOn = loadBoolean(APP_DATA_VIBRATION_KEY, true);
	}


}
