/*
 * Shows a screen of buttons, each of which opens an app-store search for one fixed package name
 * and then closes this screen. Every handler goes through openAppInMarket, so the search format
 * lives in one place.
 */
package com.elmevel.lib.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elmevel.BloodTestFree.R;

public class CompanySoftwareActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call parent onCreate()
	    super.onCreate(savedInstanceState);
	    
	    // set layout for screen
	    setContentView(R.layout.company_software_activity_layout);
	    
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
	
	public void freeLightButtonPressed(View v)
	{
		openAppInMarket("com.elmevel.freelight");
		// Finishing right after the launch means leaving the store later returns past this screen.
		finish();
	}
	
	public void swearBoxButtonPressed(View v)
	{
		openAppInMarket("com.elmevel.swearbox");
		finish();
	}
	
	public void gMassageButtonPressed(View v)
	{
		openAppInMarket("com.elmevel.gmassage");
		finish();
	}

	public void funDiceButtonPressed(View v)
	{
		openAppInMarket("com.elmevel.fundice");
		finish();
	}

	private void openAppInMarket(String appName)
	{
		String uriString = "market://search?q=" + appName;
		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		marketIntent.setData(Uri.parse(uriString));
		startActivity(marketIntent);
	}
}
