/*
 * Keeps two rate-prompt choices, whether the app has been rated and the remind-me answer, in a
 * private SharedPreferences file named after the app. The constructor derives the file name and
 * loads both values. Each setter writes both values back together, and showRateAppActivity
 * combines them with a launch count to decide whether to prompt.
 */
package com.elmevel.lib.activities;

import android.content.Context;
import android.content.SharedPreferences;

public class RateApp
{
	private static final String RATE_APP_PREFS_FILENAME = "rate_app_prefs_file";
	
	/**
	 * The three remind-me states; setRemindMe rejects any other number, and NOT_SELECTED is the
	 * default when nothing is stored.
	 */
	public static final int REMIND_ME_YES = 0;
	public static final int REMIND_ME_NO = 1;
	public static final int REMIND_ME_NOT_SELECTED = 2;

	
	private Context	mAppContext;
	private String mAppFilename;
	private boolean	mAppRatedYet;
	private int		mRemindMe;
	
	
	public RateApp(Context newContext, String appName)
	{
		mAppContext = newContext;
		
		// The file name must be set before loading, because both load and save open the
		// preferences file by it.
		setFilename(appName);
		
		loadRateAppPreferences();
	}

	public boolean getAppRatedYet()
	{
		return mAppRatedYet;
	}
	
	public void setAppRatedYet(boolean newAppRatedYet)
	{
		mAppRatedYet = newAppRatedYet;
		
		saveRateAppPreferences();
	}

	public int getRemindMe()
	{
		return mRemindMe;
	}
	
	public void setRemindMe(int newRemindMe)
	{
		if (newRemindMe == REMIND_ME_NO
				|| newRemindMe == REMIND_ME_YES
				|| newRemindMe == REMIND_ME_NOT_SELECTED)
		{
			mRemindMe = newRemindMe;
			
			saveRateAppPreferences();
		}
	}
	
	private void setFilename(String appName)
	{
		appName=appName.toLowerCase();
		appName=appName.replace(" ", "_");
		// Example: "My App" becomes "my_app_rate_app_prefs_file"; only spaces are replaced, so
		// other characters pass through unchanged.
		mAppFilename = appName + "_" + RATE_APP_PREFS_FILENAME;
	}
	
	public boolean showRateAppActivity(int numberOfTimesApplicationLaunched)
	{
		boolean retVal = false;
		
		// Prompts from the second launch on, so counts 0 and 1 never do, unless the app is marked
		// rated or the user chose REMIND_ME_NO; REMIND_ME_YES and NOT_SELECTED both still allow
		// the prompt.
		if (numberOfTimesApplicationLaunched >= 2 && !mAppRatedYet && mRemindMe != REMIND_ME_NO)
		{
			retVal = true;
		}
		
		return retVal;
	}
	
	private void loadRateAppPreferences()
	{
		SharedPreferences settings = mAppContext.getSharedPreferences(mAppFilename, Context.MODE_PRIVATE);
		
		// load the settings stored in SharedPreferences
		mAppRatedYet = settings.getBoolean("app_rated_yet", false);
		mRemindMe = settings.getInt("remind_me", REMIND_ME_NOT_SELECTED);
	}

	private void saveRateAppPreferences()
	{
		// Both fields are written each time, so changing one also re-saves the other's current
		// in-memory value; commit writes synchronously.
		SharedPreferences settings = mAppContext.getSharedPreferences(mAppFilename, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		// Edit the settings with values in the global variables
		editor.putBoolean("app_rated_yet", mAppRatedYet);
		editor.putInt("remind_me", mRemindMe);
				
		// Apply the edits to the SharePreferences editor
		editor.commit();
	}
}
