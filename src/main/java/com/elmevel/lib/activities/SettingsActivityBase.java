/*
 * Base settings screen with six image buttons whose backgrounds come from mSettingsArray, which a
 * subclass fills. Still images are applied by initOptionImages, and options that report an
 * AnimationDrawable are started once, when the timer created in onCreate first fires. The click
 * handlers are empty hooks for subclasses.
 */
package com.elmevel.lib.activities;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.elmevel.BloodTestFree.R;
import com.elmevel.lib.utilities.SimpleTimer;

public class SettingsActivityBase extends Activity implements SimpleTimer.SimpleTimerCallback
{
	// the following array must contain 0 to 6 SettingsOptionBase
	protected SettingsOptionBase[]	mSettingsArray;
	/**
	 * Slots 0 to 5 match the layout buttons b0 to b5; entry i of mSettingsArray drives button i.
	 */
	protected ImageButton[]			mImageButtonArray;

	private SimpleTimer		mSimpleTimer;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call parent onCreate()
	    super.onCreate(savedInstanceState);
	    
	    // set layout for screen
	    setContentView(R.layout.settings_activity_layout);
	    
	    // initialize views
	    initViews();
	    
	    // create the simpleTimer
	    mSimpleTimer = new SimpleTimer(0, this);
	    // Started in onCreate rather than onResume, so the animations are started once per
	    // creation, not on every resume.
	    mSimpleTimer.startTimer(100L);
	}
	
	@Override
	public void onResume()
	{
		// call parent onResume()
		super.onResume();
		
	}
	
	protected void initViews()
	{
		mImageButtonArray = new ImageButton[6];
		
		mImageButtonArray[0] = (ImageButton) findViewById(R.id.b0);
		mImageButtonArray[1] = (ImageButton) findViewById(R.id.b1);
		mImageButtonArray[2] = (ImageButton) findViewById(R.id.b2);
		mImageButtonArray[3] = (ImageButton) findViewById(R.id.b3);
		mImageButtonArray[4] = (ImageButton) findViewById(R.id.b4);
		mImageButtonArray[5] = (ImageButton) findViewById(R.id.b5);
	}
	
	protected void initOptionImages()
	{
		if (mSettingsArray==null || mImageButtonArray==null)
		{
			return;
		}
		
		// Only the shorter of the two arrays is walked, so neither is indexed past its end.
		int smallestSize = mSettingsArray.length;
		
		if (smallestSize>mImageButtonArray.length)
		{
			smallestSize = mImageButtonArray.length;
		}
		
		for (int loop = 0; loop < smallestSize; ++loop)
		{
			if (mSettingsArray[loop]==null)
			{
				// Example: with 4 options and 6 buttons, only buttons 0 to 3 are styled; a null
				// option gets the empty image, and an option with an AnimationDrawable is skipped
				// here and left to simpleTimerTick.
				mImageButtonArray[loop].setBackgroundResource(R.drawable.settings_empty);
			}
			else
			{
				if (mSettingsArray[loop].getAnimationDrawable()==null)
				{
					mImageButtonArray[loop].setBackgroundResource(mSettingsArray[loop].getImageResource());
				}
			}
		}
	}
	
	public void b0Clicked(View v)
	{
		
	}

	public void b1Clicked(View v)
	{
		
	}

	public void b2Clicked(View v)
	{
		
	}

	public void b3Clicked(View v)
	{
		
	}

	public void b4Clicked(View v)
	{
		
	}

	public void b5Clicked(View v)
	{
		
	}


	
	
	/**
	 * Runs once, because the timer is cancelled first so it does not tick again. It loops over the
	 * full length of mSettingsArray, so that array must be set by the time the timer fires and
	 * hold no more entries than the six buttons.
	 */
	public void simpleTimerTick(int timerID)
	{
		AnimationDrawable ad;
		
		// stop the timer
		mSimpleTimer.cancelTimer();
		
		int arraySize = mSettingsArray.length;
		
		for (int loop = 0; loop < arraySize; ++loop)
		{
			if (mSettingsArray[loop]!=null)
			{
				if (mSettingsArray[loop].getAnimationDrawable()!=null)
				{
					// The background is set from the option's resource id and then read back and
					// cast, so that resource must inflate to an AnimationDrawable; the drawable
					// the option returns only serves as a flag.
					mImageButtonArray[loop].setBackgroundResource(mSettingsArray[loop].getAnimationResource());
		            ad = (AnimationDrawable)mImageButtonArray[loop].getBackground();
		            ad.start();
				}
			}
		}
	}
}
