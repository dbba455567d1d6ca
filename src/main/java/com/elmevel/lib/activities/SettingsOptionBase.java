package com.elmevel.lib.activities;

import android.graphics.drawable.AnimationDrawable;

/**
 * A null getAnimationDrawable marks an option as a still image; SettingsActivityBase chooses
 * between image and animation by that test alone.
 */
public abstract class SettingsOptionBase
{
	// mIdentifier is used to distinguish different options and help with callbacks
	private int mIdentifier=0;

	public SettingsOptionBase(int newIdentifier)
	{
		mIdentifier = newIdentifier;
	}
	
	public void setIdentifier(int newIdentifier)
	{
		// Negative ids become 0 here; the constructor stores its id without this check.
		if (newIdentifier<0)
		{
			mIdentifier=0;
		}
		else
		{
			mIdentifier = newIdentifier;
		}
	}
	
	public int getIdentifier()
	{
		return mIdentifier;
	}
	
	// the following two methods should be overriden in child classes
	// so the images/animations the user see match up with the options
	public int getImageResource()
	{
		return 0;
	}
	
	public int getAnimationResource()
	{
		return 0;
	}
	  
	
	// This method should be overriden for options that show an animation
	// instead of a still image.
	public AnimationDrawable getAnimationDrawable()
	{
		return null;
	}
}
