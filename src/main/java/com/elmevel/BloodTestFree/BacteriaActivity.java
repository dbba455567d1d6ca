/*
 * Displays six bacteria images chosen by STDManager and plays an infected or clean sound to match
 * its result. initActivity gathers the six ImageViews into one array and gives each the drawable
 * at the same index in the manager's array. onResume picks the sound from manager.infected(), and
 * a press on the background returns to MenuActivity.
 */
package com.elmevel.BloodTestFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;

public class BacteriaActivity extends Activity {
    private static final int SOUND_BLOOD_TEST_BACTERIA_INFECTED = 0;
    private static final int SOUND_BLOOD_TEST_BACTERIA_CLEAN = 1;

    private SimpleAudio mSimpleAudio;
    private ApplicationData mAppData;

    private STDManager manager;
    private ImageView[] sprites;
    private ImageView std1, std2, std3, std4, std5, std6;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set window layout file
        setContentView(R.layout.bacteria_activity);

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

        //Play sound
        if(manager.infected()){
            playSound(SOUND_BLOOD_TEST_BACTERIA_INFECTED);
        } else{
            playSound(SOUND_BLOOD_TEST_BACTERIA_CLEAN);
        }
    }


    /**
     * Public and taking a View so it can serve as a click handler; finishing removes this screen
     * from the back stack.
     */
    public void backgroundButtonPressed(final View view){
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }


    private void playSound(final int index){
        //Play sound
        if(mSimpleAudio != null && mAppData.mSoundsOn){
            mSimpleAudio.playAudio(index, false);
        }
    }


    private void initActivity(){
        //Initialize ApplicationData
        mAppData = ApplicationData.getInstance(this);

        manager= STDManager.getInstance();

        //Create the SimpleAudio object
        mSimpleAudio = new SimpleAudio(
                new SimpleAudioClip[]
                                    {
                                        new SimpleAudioClip(this, SOUND_BLOOD_TEST_BACTERIA_INFECTED, R.raw.blood_test_sound_bacteria_infected),
                                        new SimpleAudioClip(this, SOUND_BLOOD_TEST_BACTERIA_CLEAN, R.raw.blood_test_sound_bacteria_clean)
                                    }
                );

        std1 = (ImageView) findViewById(R.id.std1);
        std2 = (ImageView) findViewById(R.id.std2);
        std3 = (ImageView) findViewById(R.id.std3);
        std4 = (ImageView) findViewById(R.id.std4);
        std5 = (ImageView) findViewById(R.id.std5);
        std6 = (ImageView) findViewById(R.id.std6);
        // The array order matches std1 to std6, so sprite i receives entry i of the manager's
        // array.
        sprites = new ImageView[]{std1, std2, std3, std4, std5, std6};
        int tempSprites[]=manager.getBacteriaArray();

        // The loop runs over the sprite count, so getBacteriaArray must return at least six
        // entries or it throws ArrayIndexOutOfBoundsException; any extra entries are ignored.
        for(int i = 0; i < sprites.length; ++i){
            sprites[i].setBackgroundResource(tempSprites[i]);
        }
    }

}
