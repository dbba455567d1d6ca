package com.elmevel.BloodTestFree;

import android.content.Intent;
import android.os.Bundle;

import com.elmevel.lib.activities.CompanySplashActivityBase;
import com.elmevel.lib.activities.RateApp;

/**
 * Once the base timer completes, opens the rate-app screen or the application splash.
 */
public class CompanySplashActivity extends CompanySplashActivityBase {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set app name
        mAppName = this.getString(R.string.app_name);
    }


    @Override
	protected void timerComplete(){
		super.timerComplete();
		
		Intent activity = null;
		
		//Initialize ApplicationData
        ApplicationData tempData = ApplicationData.getInstance(this);

        //Count this launch; the reload makes the count read below include it
        tempData.setNumberOfTimesApplicationLaunched(tempData.getNumberOfTimesApplicationLaunched() + 1);
        tempData.loadApplicationDataPreferences();

        //Check if user should be asked to rate app
        RateApp tempApp = new RateApp(this, this.getString(R.string.app_name));
        // When the launch count calls for it, the rate-app screen is shown instead of the
        // application splash.
        if(tempApp.showRateAppActivity(tempData.getNumberOfTimesApplicationLaunched())){
            activity = new Intent(this, RateAppActivity.class);
        } else{
            activity = new Intent(this, ApplicationSplashActivity.class);
        }

		startActivity(activity);
        // Finishing keeps Back from returning to this splash.
        finish();
	}

}
