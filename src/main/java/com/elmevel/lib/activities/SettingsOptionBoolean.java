/*
 * A settings option with an on/off state shown only as an animation: getAnimationResource picks
 * the on or off resource from the state, and getImageResource always returns 0. Its non-null
 * AnimationDrawable makes SettingsActivityBase treat it as animated, so its button is set up by
 * the timer tick rather than as a still image.
 */
package com.elmevel.lib.activities;

import android.graphics.drawable.AnimationDrawable;

public class SettingsOptionBoolean extends SettingsOptionBase
{
	private boolean			mOptionOn = false;
	private int				mAnimationOn;
	private int				mAnimationOff;
	private AnimationDrawable	mAnimation = null;

	public SettingsOptionBoolean(int newIdentifier, boolean newOptionOn, int newAnimationResourceOn, int newAnimationResourceOff)
	{
		super(newIdentifier);
		
		setOptionOn(newOptionOn);
		setAnimationResourceOn(newAnimationResourceOn);
		setAnimationResourceOff(newAnimationResourceOff);
		// This empty drawable is never shown; being non-null, it marks the option as animated for
		// callers that test getAnimationDrawable.
		mAnimation = new AnimationDrawable();
		
	}
	
	public void setOptionOn(boolean newOptionOn)
	{
		mOptionOn = newOptionOn;
	}
	
	public boolean isOptionOn()
	{
		return mOptionOn;
	}

	public void setAnimationResourceOn(int newAnimationResourceOn)
	{
		mAnimationOn = newAnimationResourceOn;
	}
	
	public int getAnimationResourceOn()
	{
		return mAnimationOn;
	}
	
	public void setAnimationResourceOff(int newAnimationResourceOff)
	{
		mAnimationOff = newAnimationResourceOff;
	}
	
	public int getAnimationResourceOff()
	{
		return mAnimationOff;
	}
	
	@Override
	public int getImageResource()
	{
		return 0;
	}
	
	@Override
	public int getAnimationResource()
	{
		int retVal;
		
		// Calling setOptionOn only changes what the next call returns; a button already showing
		// the other animation is not updated by this class.
		if (mOptionOn)
		{
			retVal = mAnimationOn;
		}
		else
		{
			retVal = mAnimationOff;
		}
		
		return retVal;
	}
	
	@Override
	public AnimationDrawable getAnimationDrawable()
	{
		return mAnimation;
	}
}
