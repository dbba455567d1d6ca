/*
 * Singleton wrapping the system Vibrator, which is fetched once from the application context. Each
 * vibrate call cancels any running vibration first, so the newest request replaces the old one,
 * and non-positive durations become DURATION_SHORT. If the service could not be obtained, every
 * method does nothing.
 */
package com.elmevel.lib.services;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

public class VibrationController
{
	private static final String CLASS_NAME = "VibrationController";
	
	/**
	 * Durations are in milliseconds.
	 */
	public static final int DURATION_SHORT = 100;
	public static final int DURATION_LONG = 250;
	public static final int DURATION_VERY_SHORT = 50;
	private static VibrationController instance = null;
	private Context appContext = null;
	private Vibrator vibrator = null;

	private VibrationController( Context context )
	{
		appContext = context.getApplicationContext(); 
		
		if( appContext != null )
		{
			initVibrator();
		}
	}

	public static VibrationController getInstance( Context context )
	{
		if ( instance == null && context != null )
		{
			instance = new VibrationController( context );
		}

		return instance;
	}

	@Override
	public void finalize()
	{
		releaseServices();
	}

	public boolean isVibrationCapable()
	{
		return ( vibrator != null ); 
	}

	public void vibrateOn()
	{
		if ( vibrator != null )
		{
			vibrator.cancel();
			// Integer.MAX_VALUE ms, the longest the framework takes, runs until vibrateOff().
			vibrator.vibrate( Integer.MAX_VALUE );
		}
	}
	
	public void vibrateOn( long duration )
	{
		if ( vibrator != null )
		{
			vibrator.cancel();
			
			// For example, 0 or -5 becomes 100 ms.
			if ( duration <= 0 )
				duration = DURATION_SHORT;
			
			vibrator.vibrate( duration );
		}
	}

	public void vibrateOn( long[] pattern )
	{
		if ( vibrator != null && pattern != null )
		{
			vibrator.cancel();
			
			// The caller's array is changed in place, so {0, 200, -1} becomes {100, 200, 100}.
			verifyPattern( pattern );
			
			// A repeat index of -1 plays the pattern once.
			vibrator.vibrate( pattern, -1 );
		}
	}
	
	public void vibrateOnRepeating( long[] pattern, int startRepeatIndex )
	{
		if ( vibrator != null && pattern != null )
		{
			vibrator.cancel();
			
			verifyPattern( pattern );
			
			// Valid start indexes run up to length minus 2: for a length-4 pattern, 2 is kept and
			// 3 falls back to 0, while a negative index passes through unchanged.
			if( startRepeatIndex <= pattern.length - 2 )
				vibrator.vibrate( pattern, startRepeatIndex );
			else
				vibrator.vibrate( pattern, 0 );
		}
	}

	public void vibrateOff()
	{
		if ( vibrator != null )
		{
			vibrator.cancel();
		}
	}
	
	// Replaces non-positive durations in the pattern with the short duration
	private void verifyPattern( long[] pattern )
	{
		for ( int i = 0; i < pattern.length; i++ )
		{
			if ( pattern[i] <= 0 )
				pattern[i] = DURATION_SHORT;
		}
	}

	private void releaseServices()
	{
		vibrateOff();
		
		vibrator = null;
	}

	private void initVibrator()
	{
		try
		{
			vibrator = (Vibrator) appContext.getSystemService( Context.VIBRATOR_SERVICE );
		}
		catch( Exception e )
		{
			Log.d( CLASS_NAME, "Error in initVibrator: " + e.toString() );
			// A failed lookup leaves vibrator null, so isVibrationCapable returns false.
			vibrator = null;
		}
	}
}
