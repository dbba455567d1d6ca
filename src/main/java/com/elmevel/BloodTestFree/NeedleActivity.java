/*
 * Waits for a tap on the needle button, then vibrates and plays the needle frame animation. After
 * ANIMATION_DURATION milliseconds it opens AnalyzeActivity and finishes. The animationStarted flag
 * lets only one tap start the sequence. onPause cancels the timer, vibration and animation, and
 * onResume clears the flag so the user can tap again.
 */
package com.elmevel.BloodTestFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elmevel.lib.services.VibrationController;
import com.elmevel.lib.utilities.SimpleTimer;

public class NeedleActivity extends Activity implements SimpleTimer.SimpleTimerCallback {
    /**
     * Milliseconds from the tap to the switch to AnalyzeActivity.
     */
    private static final int ANIMATION_DURATION = 1400;

    private SimpleTimer mSimpleTimer;
    private VibrationController mVibrationController;
    private ApplicationData mAppData;

    private Button mButtonAnimation;
    private AnimationDrawable mNeedleAnimation;

    private boolean animationStarted;

    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set window layout file
        setContentView(R.layout.needle_activity);

        initActivity();
    }


    @Override
	public void onPause() {
		super.onPause();

        if(mVibrationController != null){
            mVibrationController.vibrateOff();
        }

        if(mSimpleTimer != null){
            mSimpleTimer.cancelTimer();
        }

        mNeedleAnimation.stop();
	}


    @Override
    public void onResume() {
        super.onResume();

        // Reset here because onPause cancelled any running timer, so a sequence interrupted by a
        // pause has to start over with a new tap.
        animationStarted = false;
    }


    public void needleButtonPressed(final View view){
        if(animationStarted == false){
            animationStarted = true;

            //Setup vibrations
            if(mVibrationController != null && mAppData.mVibrationOn){
                // Skipped when vibration is switched off in ApplicationData.
                mVibrationController.vibrateOn(200);
            }

            mNeedleAnimation.start();

            //Set a timer to end the animation
            mSimpleTimer.startTimer(ANIMATION_DURATION);
        }
    }


    @Override
    public void simpleTimerTick(final int timerID) {
        //Clean up animation
        mSimpleTimer.cancelTimer();
        // Stops the animation before leaving; timerID is not checked because only one timer exists
        // here.
        mNeedleAnimation.stop();

        startActivity(new Intent(this, AnalyzeActivity.class));
        finish();
    }


    private void initActivity(){
        //Initialize ApplicationData
        mAppData = ApplicationData.getInstance(this);

        //Initialize SimpleTimer
        mSimpleTimer = new SimpleTimer(0, this);

        //Initialize the VibrationController
        mVibrationController = VibrationController.getInstance(this);

        //Set up animation
        mButtonAnimation = (Button) findViewById(R.id.ButtonAnimation);
        mButtonAnimation.setBackgroundResource(R.anim.needle_animation);
        // The cast requires R.anim.needle_animation to be a frame animation, and the button's own
        // background is what gets animated.
        mNeedleAnimation = (AnimationDrawable) mButtonAnimation.getBackground();
    }

}
