/*
 * Reveals the blood test report one step per timer tick: each of the six result images in turn,
 * then a pass or fail stamp, then the next button that leads to the bacteria screen. Results are
 * rolled once in initActivity through the shared STDManager, and the infected flag is cached
 * there, so a resume replays the same report. onPause halts sound, vibration and the timer.
 * onResume hides everything, resets the counters and restarts the timer.
 */
package com.elmevel.BloodTestFree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;
import com.elmevel.lib.services.VibrationController;
import com.elmevel.lib.utilities.SimpleTimer;

public class ReportActivity extends Activity implements SimpleTimer.SimpleTimerCallback {
	/**
	 * Sound ids double as the ids given to each SimpleAudioClip in initActivity, so playSound(id)
	 * picks the matching clip.
	 */
	private static final int SOUND_BLOOD_TEST_REPORT_SHOW_ITEM=0;
	private static final int SOUND_BLOOD_TEST_REPORT_STAMP=1;
	private static final int SOUND_BLOOD_TEST_REPORT_INFECTED=2;
	private static final int SOUND_BLOOD_TEST_REPORT_CLEAN=3;
	private static final int SOUND_BLOOD_TEST_BUTTON_PRESS=4;
	
	//variables
	private ApplicationData mAppData;
	private SimpleTimer mSimpleTimer;
	private VibrationController mVibrationController;
	private SimpleAudio mSimpleAudio;
	
	private static final int REPORT_DELAY_TIME = 1000;
	
	private STDManager manager;
	/**
	 * Index of the next result to reveal. It also indexes images, which relies on both arrays
	 * holding six entries.
	 */
	int stdCount;
	
	private ImageView std1;
	private ImageView std2;
	private ImageView std3;
	private ImageView std4;
	private ImageView std5;
	private ImageView std6;
	private ImageView images[];
	
	private Button nextButton;
	/**
	 * Set one tick after the stamp shows, so the button appears on the tick after that.
	 */
	boolean showNextButton;
	
	private ImageView stamp;
	
	boolean infected;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_activity);
		
		initActivity();
	}
	@Override
	public void onPause() {
		super.onPause();
		
		if (mSimpleAudio!=null) mSimpleAudio.stopAudio();
		if (mVibrationController!=null) mVibrationController.vibrateOff();
		if (mSimpleTimer!=null) mSimpleTimer.cancelTimer();
	}
	@Override
	public void onResume() {
		super.onResume();
		
		// Resetting here restarts the reveal from the first result each time the screen returns,
		// since onPause may cancel the timer partway through the sequence.
		stdCount=0;
		showNextButton=false;
		for (int i=0;i<images.length;i++) {
			images[i].setVisibility(View.INVISIBLE);
		}
		nextButton.setVisibility(View.INVISIBLE);
		stamp.setVisibility(View.INVISIBLE);
		mSimpleTimer.startTimer(REPORT_DELAY_TIME);
	}
	public void nextButtonPressed(View v) {
		playSound(SOUND_BLOOD_TEST_BUTTON_PRESS);
		startActivity(new Intent(this,BacteriaActivity.class));
		finish();
	}
	@Override
	public void simpleTimerTick(int id) {
		// With six results the ticks run as follows: ticks 1 to 6 reveal one image each, tick 7
		// shows the stamp, tick 8 sets showNextButton, and tick 9 shows the button and cancels the
		// timer.
		if (showNextButton) {
			mSimpleTimer.cancelTimer();
			nextButton.setVisibility(View.VISIBLE);
		} else if (stdCount<manager.getSTDArray().length) {
			STDData data=manager.getSTDArray()[stdCount];
			images[stdCount].setBackgroundResource(manager.getReportResultImageForSTDNumber(data.idNumber,data.positive));
			images[stdCount].setVisibility(View.VISIBLE);
			//play sound to introduce result
			playSound(SOUND_BLOOD_TEST_REPORT_SHOW_ITEM);
			stdCount++;
		} else {
			// Stamp visibility acts as the state flag: onResume hides it, so the first pass here
			// shows the stamp and the next pass arms the button.
			if (stamp.getVisibility()==View.INVISIBLE) {
				//show stamp
				//play sound to indicate stamp
				playSound(SOUND_BLOOD_TEST_REPORT_STAMP);
				if (infected) {
					playSound(SOUND_BLOOD_TEST_REPORT_INFECTED);
					stamp.setBackgroundResource(R.drawable.stamp_fail);
					// Vibration only accompanies a failing stamp, and only when the vibration
					// setting is on.
					if (mVibrationController!=null && mAppData.mVibrationOn)
						mVibrationController.vibrateOn(VibrationController.DURATION_SHORT);
				} else {
					playSound(SOUND_BLOOD_TEST_REPORT_CLEAN);
					stamp.setBackgroundResource(R.drawable.stamp_pass);
				}
				stamp.setVisibility(View.VISIBLE);
			} else {
				//stamp already shown, show button
				showNextButton=true;
			}
		}
	}
	private void playSound(int id) {
		// Every sound is skipped when the sound setting is off.
		if (mSimpleAudio!=null && mAppData.mSoundsOn) mSimpleAudio.playAudio(id, false);
	}
	private void initActivity() {
		mAppData=ApplicationData.getInstance(this);
		
		mSimpleTimer=new SimpleTimer(0,this);
		mVibrationController=VibrationController.getInstance(this);
		
		SimpleAudioClip[] clips=new SimpleAudioClip[5];
		clips[0]=new SimpleAudioClip(this,SOUND_BLOOD_TEST_REPORT_SHOW_ITEM,R.raw.blood_test_sound_report_show_item);
		clips[1]=new SimpleAudioClip(this,SOUND_BLOOD_TEST_REPORT_STAMP,R.raw.blood_test_sound_report_stamp);
		clips[2]=new SimpleAudioClip(this,SOUND_BLOOD_TEST_REPORT_INFECTED,R.raw.blood_test_sound_report_infected);
		clips[3]=new SimpleAudioClip(this,SOUND_BLOOD_TEST_REPORT_CLEAN,R.raw.blood_test_sound_report_clean);
		clips[4]=new SimpleAudioClip(this,SOUND_BLOOD_TEST_BUTTON_PRESS,R.raw.blood_test_sound_button);
		mSimpleAudio=new SimpleAudio(clips);
		
		manager=STDManager.getInstance();
		// Rolling happens in onCreate, not onResume, so the results stay fixed while this activity
		// lives.
		manager.randomlyCreateResults();
		infected=manager.infected();
		
		std1=(ImageView) findViewById(R.id.std1);
		std2=(ImageView) findViewById(R.id.std2);
		std3=(ImageView) findViewById(R.id.std3);
		std4=(ImageView) findViewById(R.id.std4);
		std5=(ImageView) findViewById(R.id.std5);
		std6=(ImageView) findViewById(R.id.std6);
		// The order here sets which view shows which entry of the manager's array.
		images=new ImageView[] {std1,std2,std3,std4,std5,std6};
		
		nextButton=(Button)findViewById(R.id.nextButton);
		stamp=(ImageView) findViewById(R.id.stamp);
	}
}
