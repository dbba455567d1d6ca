package com.elmevel.lib.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elmevel.BloodTestFree.ApplicationData;
import com.elmevel.BloodTestFree.R;
import com.elmevel.lib.audio.SimpleAudio;
import com.elmevel.lib.audio.SimpleAudioClip;
import com.elmevel.lib.utilities.GameDice;
import com.elmevel.lib.utilities.SimpleTimer;

/**
 * Types mAppName into the box one letter per tick, then clicks the start button, then ends on the
 * tick after that. Subclasses must set mAppName before onResume.
 */
public abstract class CompanySplashActivityBase extends Activity implements SimpleTimer.SimpleTimerCallback
{
	protected	String		mAppName;
	
	
	private static final int	TYPE_LETTER_DELAY_TIME = 200;
	
	private static final int	SOUND_KEYBOARD_TYPE			= 0;
	private static final int	SOUND_BUTTON_CLICK			= 1;
	
	private int mTypingDelayTime;
	
	private String		mTypedCharacters;
	private EditText	mEditText;
	private Button		mStartAppButton;
	
	private boolean		typingSkipped;
	private boolean		hasButtonBeenClicked;
	
	private ApplicationData	mAppData;
	private SimpleAudio		mSimpleAudio;
	private SimpleTimer		mSimpleTimer;
	
	private View.OnClickListener startButtonListener = new View.OnClickListener()
	{
	    public void onClick(View v)
	    {
	    	// The click only sets the result; it does not finish or change screens.
	    	setResult(RESULT_OK);
	    }
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call parent onCreate()
	    super.onCreate(savedInstanceState);
	    
	    // set layout for screen
	    setContentView(R.layout.company_splash_layout);
	    
	    // create access to application data
	    mAppData = ApplicationData.getInstance(this);
	    
	    // create objects
	    mSimpleTimer = new SimpleTimer(0, this);
	    initAudio();
	    initViews();
	}

	@Override
	public void onPause()
	{
		// call parent onPause()
		super.onPause();
		
		// cancel timers
		if (mSimpleTimer!=null)
		{
			// On pause the animation stops; onResume clears the typed text and the click flag, so
			// it restarts from the first letter.
			mSimpleTimer.cancelTimer();
		}
		
		// stop sound
		if (mSimpleAudio!=null)
		{
			mSimpleAudio.stopAudio();
		}
	}
	
	@Override
	public void onResume()
	{
		// call parent onResume()
		super.onResume();
		
		// prepare splash animation
		int typingAnimationTime = TYPE_LETTER_DELAY_TIME * mAppName.length();
		// For a 5 letter name: 200 * 5 = 1000, and 1000 / 6 = 166 ms per tick with integer
		// division. An empty name gives 0 ms.
		mTypingDelayTime = typingAnimationTime / (mAppName.length()+1);	// calculate time for the timer
		mTypedCharacters = "";	// this holds the text characters in the animation
		hasButtonBeenClicked = false;
		
		// start animation
		mSimpleTimer.startTimer(mTypingDelayTime);		
	}
	
	public void simpleTimerTick(int timerID)
	{
		// A skipped tick is never followed by another skip, so at most one idle tick falls between
		// letters.
		if (mTypedCharacters.length() < mAppName.length())
		{
			// there are still characters left to type
			if (GameDice.FlipCoin() && !typingSkipped)
			{
				// skip typing this character and propagate skipping + 50%
				typingSkipped = true;
			}
			else
			{
				// simulate pressing a letter on the keyboard
				typingSkipped = false;
				simulateLetterTyped();
			}
		}
		else
		{
			// all the characters have been typed
			if (!hasButtonBeenClicked)
			{
				// simulate pressing the "Start App" button
				simulateButtonPressed();
			}
			else
			{
				// Animation is complete
				timerComplete();
			}
		}
	}

	// call this at the end of animation time
	protected void timerComplete()
	{
		// destroy the timer object
		if (mSimpleTimer!=null)
		{
			mSimpleTimer.cancelTimer();
			// Ticks stop here; onPause checks for null because of this.
			mSimpleTimer = null;
		}
	}

	private void simulateLetterTyped()
	{
		// simulate typing a letter, this is done by adding a letter to the EditText box
		
		if (mTypedCharacters.length()==0)
		{
			// Each branch takes the next prefix of mAppName, so the box shows "B", "Bl", "Blo" and
			// so on.
			mTypedCharacters = mAppName.substring(0, 1);
		}
		else
		{
			mTypedCharacters = mAppName.substring(0, mTypedCharacters.length()+1);
		}
		
		mEditText.setText(mTypedCharacters);
		playTypingSound();
	}

	private void simulateButtonPressed()
	{
		// this method simulates click on the "Start App" button
		
		hasButtonBeenClicked = true;
		// performClick runs startButtonListener, which sets RESULT_OK.
		mStartAppButton.performClick();
		playButtonClickSound();
	}

	private void playTypingSound()
	{
		// Sounds play only when the app's sound setting from ApplicationData is on.
		if (mSimpleAudio!=null && mAppData.getSounds())
		{
			mSimpleAudio.playAudio(SOUND_KEYBOARD_TYPE, false);
		}
	}

	private void playButtonClickSound()
	{
		if (mSimpleAudio!=null && mAppData.getSounds())
		{
			mSimpleAudio.playAudio(SOUND_BUTTON_CLICK, false);
		}
	}

	/**
	 * The ids given to each clip must match the ids later passed to playAudio.
	 */
	private void initAudio()
	{
		// setup audio clips
		mSimpleAudio = new SimpleAudio(
				new SimpleAudioClip[] {
					new SimpleAudioClip(this, SOUND_KEYBOARD_TYPE,		R.raw.company_splash_sound_keyboard_type),
					new SimpleAudioClip(this, SOUND_BUTTON_CLICK,		R.raw.company_splash_sound_button_click) });
	}
	
	private void initViews()
	{
		// create views
		mEditText = (EditText) findViewById(R.id.app_name_box);
		mStartAppButton = (Button) findViewById(R.id.start_app_button);
		
		
		// init views
		mEditText.setFocusable(false);
		// The box is disabled so only the animation fills it and the user cannot type in it.
		mEditText.setEnabled(false);
		mStartAppButton.setOnClickListener(startButtonListener);
	}
}
