/*
 * Builds the settings screen's option list and handles its four buttons. Two options toggle the
 * sound and vibration settings stored in ApplicationData and swap the button's animation. The
 * other two launch intents, one to the company software screen and one to a website address from a
 * string resource. Each button handler maps to a fixed slot in mSettingsArray, and slots 2 and 3
 * stay empty.
 */
package com.elmevel.BloodTestFree;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elmevel.lib.activities.CompanySoftwareActivity;
import com.elmevel.lib.activities.SettingsActivityBase;
import com.elmevel.lib.activities.SettingsOptionBase;
import com.elmevel.lib.activities.SettingsOptionBoolean;
import com.elmevel.lib.activities.SettingsOptionIntent;

public class SettingsActivity extends SettingsActivityBase {
	private static final String CLASS_NAME="SettingsActivity";
	
	//option numbers
	private static final int OPTION_SOUND = 0;
	private static final int OPTION_VIBRATION = 1;
	private static final int OPTION_SOFTWARE = 4;
	private static final int OPTION_WEBSITE = 5;
	
	//variables
	private ApplicationData mAppData=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must be set before initOptions, which reads the stored sound and vibration values.
		mAppData=ApplicationData.getInstance(this);
		
		initOptions();
		// Called after initOptions so that mSettingsArray is already filled when the base class
		// sets up the option images.
		super.initOptionImages();
	}
	@Override
	public void b0Clicked(View v) {
		buttonClicked(OPTION_SOUND);
	}
	@Override
	public void b1Clicked(View v) {
		buttonClicked(OPTION_VIBRATION);
	}
	@Override
	public void b4Clicked(View v) {
		buttonClicked(OPTION_SOFTWARE);
	}
	@Override
	public void b5Clicked(View v) {
		buttonClicked(OPTION_WEBSITE);
	}
	private void buttonClicked(int option) {
		// These guards check the array and the index before any cast. Failures only write a debug
		// log.
		if (mSettingsArray==null) {
			Log.d(CLASS_NAME,"Error in buttonClicked, mSettingsArray == null");
		} else if (option>=mSettingsArray.length || option<0) {
			Log.d(CLASS_NAME,"Error in buttonClicked, optionNumber >= mSettingsArray.length || optionNumber < 0");
		} else {
			SettingsOptionBase tempBase=mSettingsArray[option];
			// Dispatch compares exact class names, so a subclass of either option type reaches the
			// final log branch. A null slot such as 2 or 3 would throw here, and only options 0,
			// 1, 4 and 5 are called from the handlers.
			String className=tempBase.getClass().getName();
			if (className.compareTo(SettingsOptionBoolean.class.getName())==0) {
				boolean value;
				SettingsOptionBoolean tempOption=(SettingsOptionBoolean)tempBase;
				switch(tempOption.getIdentifier()) {
				case OPTION_SOUND:
					// Flips the stored value, e.g. sounds on becomes off. It is written to
					// ApplicationData before the option and the button image follow.
					value=mAppData.getSounds()?false:true;
					mAppData.setSounds(value);
					tempOption.setOptionOn(value);
					// The running animation is stopped before the background is replaced, and
					// getAnimationResource is read after setOptionOn has stored the new value. The
					// cast below throws ClassCastException if that resource is not an
					// AnimationDrawable.
					tempOption.getAnimationDrawable().stop();
					mImageButtonArray[option].setBackgroundResource(tempOption.getAnimationResource());
					AnimationDrawable ad=(AnimationDrawable)mImageButtonArray[option].getBackground();
					ad.start();
					break;
				case OPTION_VIBRATION:
					value=mAppData.getVibrationOn()?false:true;
					mAppData.setVibrationOn(value);
					tempOption.setOptionOn(value);
					tempOption.getAnimationDrawable().stop();
					mImageButtonArray[option].setBackgroundResource(tempOption.getAnimationResource());
					ad=(AnimationDrawable)mImageButtonArray[option].getBackground();
					ad.start();
					break;
				default:
					Log.d(CLASS_NAME,"Error in buttonClicked, couldn't find option");
				}
			} else if (className.compareTo(SettingsOptionIntent.class.getName())==0) {
				SettingsOptionIntent tempOption=(SettingsOptionIntent)tempBase;
				// Launches the intent the option was built with. For the website option,
				// startActivity throws ActivityNotFoundException if nothing handles ACTION_VIEW
				// for that URI.
				startActivity(tempOption.getIntentAction());
			} else {
				Log.d(CLASS_NAME,"Error in buttonClicked, couldn't find class match: "+className);
			}
		}
	}
	private void initOptions() {
		// Six slots line up with the button array indexes. Slots 2 and 3 are left null and have no
		// handler here.
		mSettingsArray=new SettingsOptionBase[6];
		mSettingsArray[OPTION_SOUND]=new SettingsOptionBoolean(OPTION_SOUND,mAppData.getSounds(),R.anim.settings_sounds_on_animation,R.anim.settings_sounds_off_animation);
		mSettingsArray[OPTION_VIBRATION]=new SettingsOptionBoolean(OPTION_VIBRATION,mAppData.getVibrationOn(),R.anim.settings_vibrations_on_animation,R.anim.settings_vibrations_off_animation);
		mSettingsArray[2]=null;
		mSettingsArray[3]=null;
		mSettingsArray[OPTION_SOFTWARE]=new SettingsOptionIntent(OPTION_SOFTWARE,new Intent(this,CompanySoftwareActivity.class),R.drawable.settings_company_software);
		mSettingsArray[OPTION_WEBSITE]=new SettingsOptionIntent(OPTION_WEBSITE,new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.settings_activity_company_website))),R.drawable.settings_company_website);
	}
}
