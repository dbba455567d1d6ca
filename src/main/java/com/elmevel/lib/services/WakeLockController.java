/*
 * Singleton holding one PowerManager wake lock, created with the flags passed to the first
 * getInstance call; later calls ignore their flags. turnOnWakeLock acquires the lock,
 * turnOffWakeLock releases it and isWakeLockOn asks whether it is held. releaseServices, run from
 * finalize, releases the lock, drops both references and clears the instance so the next
 * getInstance builds a new controller.
 */
package com.elmevel.lib.services;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public final class WakeLockController
{
	private static final String CLASS_NAME = "WakeLockController";
	
	private int wakeLockFlags;
	private static WakeLockController instance = null;
	private Context appContext = null;
	private PowerManager pm = null;
	private PowerManager.WakeLock wl = null;

	private WakeLockController( Context context, int powerManagerWakeLockFlags )
	{
		wakeLockFlags = powerManagerWakeLockFlags;
		
		appContext = context.getApplicationContext(); 
		
		if( appContext != null )
		{
			initializeServices();
		}
	}

	public static WakeLockController getInstance( Context context, int powerManagerWakeLockFlags )
	{
		if ( instance == null && context != null )
		{
			instance = new WakeLockController( context, powerManagerWakeLockFlags );
		}

		return instance;
	}
	
	@Override
	public void finalize()
	{
		releaseServices();
	}

	public boolean isWakeLockCapable()
	{
		return ( pm != null && wl != null );
	}
	
	public boolean isWakeLockOn()
    {
        boolean isOn = false;
        
        if ( instance != null && wl != null )
        {
            isOn = wl.isHeld();
        }
        
        return isOn;
    }

	public void turnOnWakeLock()
	{
        if ( instance != null && wl != null )
        {
        	try
        	{
        		// Wake locks count references by default, so each acquire needs its own release
        		// before isHeld turns false.
        		wl.acquire();
        	}
			catch( Exception e )
			{
				Log.d( CLASS_NAME, "Error in turnOnWakeLock(): " + e.toString() );
			}
        }
	}
	
	public void turnOffWakeLock()
	{
		if ( wl != null )
		{
			try
			{
				// Errors here, such as releasing a lock that is not held, are logged rather than
				// thrown.
				wl.release();
			}
			catch( Exception e )
			{
				Log.d( CLASS_NAME, "Error in turnOffWakeLock(): " + e.toString() );
			}
		}
	}
	
	private void releaseServices()
	{
		turnOffWakeLock();
		
		wl = null;
		pm = null;
		
		instance = null;
	}

	private void initializeServices()
	{
		initPowerManager();
		// Order matters because initWakeLock calls pm.newWakeLock; with no power manager that call
		// throws, the catch leaves wl null and isWakeLockCapable reports false.
		initWakeLock();
	}

	private void initPowerManager()
	{
		try
		{
			pm = (PowerManager) appContext.getSystemService( Context.POWER_SERVICE );
		}
		catch( Exception e )
		{
			Log.d( CLASS_NAME, "Error in initPowerManager, couldn't get power manager: " + e.toString() );
		}
	}
	
	private void initWakeLock()
	{
		try
		{
			wl = pm.newWakeLock( wakeLockFlags, "My Tag" );
		}
		catch( Exception e )
		{
			Log.d( CLASS_NAME, "Error in initWakeLock, couldn't get newWakeLock: " + e.toString() );
			wl = null;
		}
	}
}
