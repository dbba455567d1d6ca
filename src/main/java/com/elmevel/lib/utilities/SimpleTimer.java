package com.elmevel.lib.utilities;

import android.os.Handler;

// ===========================================================================
// SimpleTimer Class 
// This is a simple code snippet that facilitates game component tick counting...
// ===========================================================================
public class SimpleTimer
{
	// =========================================================
	// Class Fields
	// =========================================================
	private int mId;
	private Object mUserObject;
	/**
	 * new Handler() binds to the Looper of the constructing thread. The timer must be built on a
	 * thread with a Looper, and ticks run on that thread.
	 */
	private final Handler mHandler;
	private Runnable mUpdateTimer;
	private long mTimerInterval;
	private boolean isTimerCancelled;
	
	// =========================================================
	// Constructor(s)
	// =========================================================
	public SimpleTimer(int timerId, Object userObject)
	{
		mHandler = new Handler();
		mTimerInterval = 0;
		mId = 0;
		mUserObject = null;
		
		// A single Runnable instance is kept so that removeCallbacks in cancelTimer can find and
		// remove the pending post.
		mUpdateTimer = new Runnable()
		{
			public void run()
			{
				updateTimer();
			} // End of run()...
		};	  // End of Runnable...
		
		mId = timerId;
		// Must implement SimpleTimerCallback. The cast happens only at the first tick, so a wrong
		// type fails there with ClassCastException.
		mUserObject = userObject;
		
		isTimerCancelled = false;
	} // End of Constructor...
	
	// =========================================================
	// Interface
	// =========================================================
	public interface SimpleTimerCallback
	{
		void simpleTimerTick(int timerId);
	} // End of interface...
	
	// =========================================================
	// Timer Method(s)
	// =========================================================
	// ==================================================================================
	// startTimer()
	// 
	// Purpose: - Get the timer going...
	// Parameters: timerInterval - delay between ticks in milliseconds.
	// Local Variables: none
	// Returns: none
	// Notes: none
	// ==================================================================================
	public void startTimer(long timerInterval)
	{
		// Clearing the flag first lets a cancelled timer be started again. A pending tick is
		// removed, so a running timer starts over rather than ticking twice.
		isTimerCancelled = false;
		mTimerInterval = timerInterval;
		mHandler.removeCallbacks(mUpdateTimer);
		mHandler.postDelayed(mUpdateTimer, mTimerInterval);
	} // End of startTimer
	
	// ==================================================================================
	// cancelTimer()
	// 
	// Purpose: - Stops the timer
	// Parameters: none
	// Local Variables: none
	// Returns: none
	// Notes: none
	// ==================================================================================
	public void cancelTimer()
	{
		// The flag covers a tick already running: if the callback cancels, updateTimer still posts
		// once, and that later run sees the flag and stops.
		isTimerCancelled = true;
		mHandler.removeCallbacks(mUpdateTimer);
	} // End of cancelTimer()...

	// ==================================================================================
	// updateTimer()
	// 
	// Purpose: - Timer tick; notifies the callback and reschedules itself.
	// Parameters: none
	// Local Variables: none
	// Returns: none
	// Notes: none
	// ==================================================================================
	private void updateTimer()
	{
		if (!isTimerCancelled)
		{
			((SimpleTimerCallback) mUserObject).simpleTimerTick(mId);
			// Rescheduled after the callback returns, so the gap between ticks is the interval
			// plus the callback's run time. A tick that the callback's own startTimer posted is
			// replaced, so the timer keeps one chain at the new interval.
			mHandler.removeCallbacks(mUpdateTimer);
			mHandler.postDelayed(mUpdateTimer, mTimerInterval);
		} // End of if...
	} // End of updateTimer...

} // End of SimpleTimer snippet...
