package com.elmevel.BloodTestFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;

/**
 * Holds the main menu's two buttons: play sounds a click and moves on to NeedleActivity, finishing
 * this screen, while options opens SettingsActivity on top of it. Sound playback is set up once in
 * initActivity and stopped whenever the activity pauses.
 */
public class MenuActivity extends Activity {
    private static final int SOUND_BLOOD_TEST_MENU_BUTTON_PRESS = 0;

    private SimpleAudio mSimpleAudio;
    private ApplicationData mAppData;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set window layout file
        setContentView(R.layout.menu_activity);

        initActivity();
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
    }


    /**
     * Finishing pauses this activity, and onPause stops the audio, so the click sound can be cut
     * short by the change of screen.
     */
    public void playButtonPressed(final View view){
        playSound(SOUND_BLOOD_TEST_MENU_BUTTON_PRESS);

        startActivity(new Intent(this, NeedleActivity.class));
        finish();
    }

    
    public void optionsButtonPressed(final View view){
        // This screen is not finished here, so leaving the settings screen returns to this menu.
        startActivity(new Intent(this, SettingsActivity.class));
    }

    
    private void playSound(final int index){
        //Play sound
        if(mSimpleAudio != null && mAppData.getSounds()){
            mSimpleAudio.playAudio(index, false);
        }
    }


    private void initActivity(){
        //Initialize ApplicationData
        mAppData = ApplicationData.getInstance(this);

        //Create the SimpleAudio object
        mSimpleAudio = new SimpleAudio(
                new SimpleAudioClip[]
                                    {
                                        new SimpleAudioClip(this, SOUND_BLOOD_TEST_MENU_BUTTON_PRESS, R.raw.blood_test_sound_button)
                                    }
                );
    }

}
