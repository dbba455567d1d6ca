/*
 * Base screen that asks the user to rate the app: a subclass fills in the two intents, and the
 * button handlers record the choice through RateApp before moving on. The rate and email paths
 * open mIntentForMarket, while the already-rated and remind-me paths continue to
 * mIntentForNewActivity, and each of them finishes this screen.
 */
package com.elmevel.lib.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elmevel.BloodTestFree.R;

public abstract class RateAppActivityBase extends Activity
{
	protected String mAppName;
	
	/**
	 * Neither intent is set here; a subclass must set both before any button is pressed.
	 */
	protected Intent mIntentForNewActivity;
	protected Intent mIntentForMarket;
	
	RateApp	mRateApp;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call parent onCreate()
	    super.onCreate(savedInstanceState);

	    // create RateApp object
	    mRateApp = new RateApp(this, getString(R.string.app_name));

	    // set layout for screen
	    setContentView(R.layout.rate_app_activity_layout);
	    
	}

	@Override
	public void onPause()
	{
		// call parent onPause()
		super.onPause();
	}

	@Override
	public void onResume()
	{
		// call parent onResume()
		super.onResume();
	}

	/**
	 * Opens the store without marking the app rated, so the prompt can still appear on later
	 * launches.
	 */
	public void rateAppButtonPressed(View v)
	{
    	startActivity(mIntentForMarket);
    	finish();
	}

	public void ratedAlreadyButtonPressed(View v)
	{
		mRateApp.setAppRatedYet(true);
		startActivity(mIntentForNewActivity);
		finish();
	}
	
	public void remindMeButtonPressed(View v)
	{
		// REMIND_ME_YES does not stop future prompts; only REMIND_ME_NO does in
		// RateApp.showRateAppActivity.
		mRateApp.setRemindMe(RateApp.REMIND_ME_YES);
		startActivity(mIntentForNewActivity);
		finish();
	}

	public void sendEmailButtonPressed(View v)
	{
		// The dialog has only a positive button; closing it any other way leaves this screen open.
		new AlertDialog.Builder(this)
		.setTitle(getString(R.string.rate_app_send_email_dialog_title))
		.setMessage(getString(R.string.rate_app_send_email_dialog_message))
		.setPositiveButton(getString(R.string.rate_app_send_email_dialog_okay), new DialogInterface.OnClickListener()
		{

			public void onClick(DialogInterface dialog, int which)
			{
		    	startActivity(mIntentForMarket);
		    	finish();
			}
		})
		.show();
		
	    
	}
}
