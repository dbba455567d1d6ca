package com.elmevel.lib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.elmevel.BloodTestFree.R;
import com.elmevel.lib.utilities.SimpleTimer;

/**
 * Subclasses must set mBackgroundImageResource, mSplashDelayTime and mIntentForActivityChange
 * before onStart, onResume and changeActivity read them.
 */
public class ApplicationSplashActivityBase extends Activity  implements SimpleTimer.SimpleTimerCallback
{
	protected int	mBackgroundImageResource;
	protected int	mSplashDelayTime;
	protected Intent	mIntentForActivityChange; 
	
	private RelativeLayout	mRelativeLayoutSplashActivity;
	private SimpleTimer		mSimpleTimer;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call parent onCreate()
	    super.onCreate(savedInstanceState);
	    
	    // set layout for screen
	    setContentView(R.layout.application_splash_activity_layout);
		
		// get layout object for the splash screen
	    mRelativeLayoutSplashActivity = (RelativeLayout) findViewById(R.id.ApplicationSplashActivityLayout);
	    
		// create timer object for splash delay
		mSimpleTimer = new SimpleTimer(0, this);
	}

	@Override
	public void onStart()
	{
		// call parent onStart()
		super.onStart();
		
		// set background image on layout screen
		mRelativeLayoutSplashActivity.setBackgroundResource(mBackgroundImageResource);

	}
	
	@Override
	public void onPause()
	{
		// call parent onPause()
		super.onPause();
		
		// cancel splash timer
		if (mSimpleTimer!=null)
		{
			// Cancelling on pause keeps the splash from moving on while hidden; onResume starts
			// the full delay again.
			mSimpleTimer.cancelTimer();
		}
	}
	
	@Override
	public void onResume()
	{
		// call parent onResume()
		super.onResume();
		
		// start splash timer
		mSimpleTimer.startTimer(mSplashDelayTime);
	}

	public void simpleTimerTick(int timerID)
	{
		// this method is called when the timer hits

		if (mSimpleTimer!=null)
		{
			// cancel and destroy timer
			mSimpleTimer.cancelTimer();
			// A null timer marks the splash as done, so a late second tick cannot start the next
			// activity twice.
			mSimpleTimer = null;
			
			//start next activity
			changeActivity();
		}
	}

	protected void changeActivity()
	{
		startActivity(mIntentForActivityChange);
		// Finishing removes the splash from the back stack, so Back does not return to it.
		finish();
	}
}
