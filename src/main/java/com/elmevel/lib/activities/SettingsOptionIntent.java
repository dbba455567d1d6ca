package com.elmevel.lib.activities;

import android.content.Intent;

/**
 * Uses the default null getAnimationDrawable, so it is always shown as the still image
 * mImageResource.
 */
public class SettingsOptionIntent extends SettingsOptionBase
{
	// this class contains the intent of what action the program should take if the 
	// user presses the button for this settings option.
	private Intent	mIntentAction;
	private int		mImageResource;
	
	public SettingsOptionIntent(int newIdentifier, Intent newIntentAction, int newImageResource)
	{
		super(newIdentifier);
		
		mIntentAction = null;
		mImageResource = 0;
		
		setIntentAction(newIntentAction);
		setImageResource(newImageResource);
	}
	
	public void setIntentAction(Intent newIntentAction)
	{
		mIntentAction=newIntentAction;
	}
	
	public Intent getIntentAction()
	{
		return mIntentAction;
	}
	
	public void setImageResource(int newImageResource)
	{
		mImageResource=newImageResource;
	}
	
	@Override
	public int getImageResource()
	{
		return mImageResource;
	}
}
