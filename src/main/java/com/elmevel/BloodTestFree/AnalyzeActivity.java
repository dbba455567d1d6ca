/*
 * Runs the timed analysis screen between the needle screen and the report screen. onResume starts
 * a short 100 ms timer, and the first simpleTimerTick starts the sound, the vibration pattern and
 * the frame animation, then swaps in a second timer of ANIMATION_DURATION. The next tick opens
 * ReportActivity and finishes. The animationStarted flag is what tells the two ticks apart, and
 * onPause stops the audio, vibration, timer and animation.
 */
package com.elmevel.BloodTestFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;
import com.elmevel.lib.services.VibrationController;
import com.elmevel.lib.utilities.SimpleTimer;

public class AnalyzeActivity extends Activity implements SimpleTimer.SimpleTimerCallback {
    /**
     * Milliseconds between the tick that starts the animation and the tick that leaves for the
     * report, passed to SimpleTimer.startTimer.
     */
    private static final int ANIMATION_DURATION = 5000;

    private SimpleAudio mSimpleAudio;
    private SimpleTimer mSimpleTimer;
    private VibrationController mVibrationController;
    private ApplicationData mAppData;

    private ImageView mImageViewAnalyzeAnimation;
    private AnimationDrawable mAnalyzeAnimation;
    private static final int SOUND_BLOOD_TEST_ANALYZE = 0;

    /**
     * False until the first tick and never reset afterwards, so any tick after a pause and resume
     * goes straight to ReportActivity.
     */
    private boolean animationStarted;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set window layout file
        setContentView(R.layout.analyze_activity);

        initActivity();
    }


    @Override
	public void onPause() {
		super.onPause();

        if(mSimpleAudio != null){
            mSimpleAudio.stopAudio();
        }

        if(mVibrationController != null){
            mVibrationController.vibrateOff();
        }

        if(mSimpleTimer != null){
            mSimpleTimer.cancelTimer();
        }

        // No null check is needed because initActivity assigns the drawable in onCreate, before
        // any pause can happen.
        mAnalyzeAnimation.stop();
	}


    @Override
    public void onResume() {
        super.onResume();

        // Fires simpleTimerTick after 100 ms; after a pause this restarts whichever timer
        // mSimpleTimer holds, which is the second one if analysis had begun.
        mSimpleTimer.startTimer(100);
    }


    @Override
    public void simpleTimerTick(final int timerID) {
        if(animationStarted){
            mSimpleTimer.cancelTimer();
            startActivity(new Intent(this, ReportActivity.class));
            finish();
        } else{
            animationStarted = true;

            playSound(SOUND_BLOOD_TEST_ANALYZE);

            //Setup vibrations
            if(mVibrationController != null && mAppData.mVibrationOn){
                mVibrationController.vibrateOn(new long[]{200, 200, 200, 200,
                        160, 160, 160, 160,
                        140, 140, 140, 140,
                        120, 120, 120, 120,
                        100, 100, 100, 100,
                        120, 120, 120, 120,
                        140, 140, 140, 140,
                        160, 160, 160, 160,
                        180, 180, 180, 180,
                        200, 200, 200, 200});
            }

            //Set a timer to end the animation
            mSimpleTimer.cancelTimer();
            // A fresh timer with ID 1 replaces the initial one; simpleTimerTick ignores timerID
            // and relies on animationStarted to pick its branch.
            mSimpleTimer = new SimpleTimer(1, this);
            mSimpleTimer.startTimer(ANIMATION_DURATION);

            mAnalyzeAnimation.start();
        }
    }


    private void playSound(final int index){
        //Play sound
        if(mSimpleAudio != null && mAppData.mSoundsOn){
            // Plays only when sounds are enabled in ApplicationData, and the clip never loops.
            mSimpleAudio.playAudio(index, false);
        }
    }


    private void initActivity(){
        animationStarted = false;

        //Initialize ApplicationData
        mAppData = ApplicationData.getInstance(this);

        //Initialize SimpleTimer
        mSimpleTimer = new SimpleTimer(0, this);

        //Initialize the VibrationController
        mVibrationController = VibrationController.getInstance(this);

        //Create the SimpleAudio object
        mSimpleAudio = new SimpleAudio(
                new SimpleAudioClip[]
                                    {
                                        new SimpleAudioClip(this, SOUND_BLOOD_TEST_ANALYZE, R.raw.blood_test_sound_analysis)
                                    }
                );

        //Set up animation
        mImageViewAnalyzeAnimation = (ImageView) findViewById(R.id.AnalyzeAnimation);
        // The background is cast to AnimationDrawable, so R.anim.analyze_animation has to be a
        // frame-animation resource or the cast throws ClassCastException.
        mImageViewAnalyzeAnimation.setBackgroundResource(R.anim.analyze_animation);
        mAnalyzeAnimation = (AnimationDrawable) mImageViewAnalyzeAnimation.getBackground();
    }

}
