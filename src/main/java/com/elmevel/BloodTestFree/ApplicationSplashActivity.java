/*
 * Configures the inherited splash screen with a delay of SPLASH_DELAY_TIME, a background image and
 * MenuActivity as the next screen. It plays a sound on each resume and stops it on pause.
 * changeActivity may redirect the handoff to RateAppActivity based on the stored launch count.
 */
package com.elmevel.BloodTestFree;

import android.content.Intent;
import android.os.Bundle;

import com.elmevel.lib.activities.ApplicationSplashActivityBase;
import com.elmevel.lib.activities.RateApp;
import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;

public class ApplicationSplashActivity extends ApplicationSplashActivityBase {
	private static final int SOUND_SPLASH = 0;
	private static final int SPLASH_DELAY_TIME = 4000;

	ApplicationData mAppData;
	private SimpleAudio mSimpleAudio;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Set the delay and the intent to change to
		mSplashDelayTime = SPLASH_DELAY_TIME;
		mIntentForActivityChange = new Intent(this, MenuActivity.class);
		
		//Set the background image resource
		mBackgroundImageResource = R.drawable.blood_test_splash_free;

		//Initialize ApplicationData
		mAppData = ApplicationData.getInstance(this);

		//Create the SimpleAudio object
		mSimpleAudio = new SimpleAudio(
			new SimpleAudioClip[]
								{
									new SimpleAudioClip(this, SOUND_SPLASH, R.raw.blood_test_sound_splash)
								}
			);
	}


	@Override
	public void onPause() {
		super.onPause();

        if(mSimpleAudio != null){
            mSimpleAudio.stopAudio();
        }
	}


    @Override
    public void onResume() {
        super.onResume();

		//Play sound
		playSound(SOUND_SPLASH, false);
	}


	private void playSound(final int index, final boolean isLooping){
        // Skips playback when sounds are switched off in ApplicationData.
        if(mSimpleAudio != null && mAppData.mSoundsOn){
            mSimpleAudio.playAudio(index, false);
        }
    }


	@Override
	protected void changeActivity(){
		// The launch count is kept by ApplicationData's base class and passed to RateApp to decide
		// whether to prompt.
		int numberOfTimesLaunched = mAppData.getNumberOfTimesApplicationLaunched();

		//Check if user should be asked to rate app
		RateApp tempApp = new RateApp(this, this.getString(R.string.app_name));
		// When this returns false, the MenuActivity intent set in onCreate remains the target.
		if (tempApp.showRateAppActivity(numberOfTimesLaunched)) {
			mIntentForActivityChange = new Intent(this, RateAppActivity.class);
		}
		
		super.changeActivity();
	}

}
