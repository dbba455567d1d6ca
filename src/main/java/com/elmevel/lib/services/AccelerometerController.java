/*
 * Singleton that, when first created, registers a listener for the default accelerometer at game
 * rate. It forwards each reading, with its timestamp turned into milliseconds, to the callback
 * given to that first getInstance call. Later getInstance calls return the same controller and
 * ignore their callback until releaseServices unregisters the listener and clears the instance.
 * isAccelerometerCapable only reports whether the sensor service was obtained.
 */
package com.elmevel.lib.services;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class AccelerometerController
{
	private static AccelerometerController instance = null;
	
	private AccelerometerCallback   mCallbackObject = null;
	private Context         		mApplicationContext = null;
	private SensorManager 			mSensorManager = null;
		
	private AccelerometerController( Context context, AccelerometerCallback callbackObject )
	{
		// The static instance keeps the application context rather than the caller's, which can be
		// shorter lived.
		mApplicationContext = context.getApplicationContext(); 
		
		if( mApplicationContext != null )
		{	
			initializeController();
		}
		
		mCallbackObject = callbackObject;
	}
	
	public static AccelerometerController getInstance( Context context, AccelerometerCallback callbackObject )
	{
		// A null context never creates a controller, so the call returns whatever instance exists,
		// possibly null.
		if( instance == null && context != null )
		{
			instance = new AccelerometerController( context, callbackObject );
		}
		
		return instance;
	}
	
	public interface AccelerometerCallback
	{		
		public void accelerometerUpdate( long timeStamp, float[] values );
	}

	@Override
	public void finalize()
	{
		releaseServices();
	}
	
	public boolean isAccelerometerCapable()
	{
		boolean isCapable = false;
		
		if( mSensorManager != null )
		{
			isCapable = true;
		}
		
		return isCapable;
	}
	
	public void releaseServices()
	{
		if( mSensorManager != null )
		{
			mSensorManager.unregisterListener( listener );
		}
		
		// Clearing instance lets the next getInstance() build a new controller with a new
		// callback. An older controller, released again by its finalize, leaves a newer one alone.
		if( instance == this )
		{
			instance = null;
		}
	}
	
	private void initializeController()
	{
		mSensorManager = (SensorManager) mApplicationContext.getSystemService( Context.SENSOR_SERVICE );
	    
		mSensorManager.registerListener( listener, 
	    							mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 
	    							SensorManager.SENSOR_DELAY_GAME);
	}
	
	private SensorEventListener listener = new SensorEventListener() 
	{
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) 
		{
		}
		
		@Override
		public void onSensorChanged(SensorEvent newSensorEvent) 
		{		
			// Events are filtered by type, so only accelerometer readings reach the callback.
			if( newSensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				// Convert the timestamp from nanoseconds to milliseconds
				newSensorEvent.timestamp = (long) (newSensorEvent.timestamp * 0.000001);
				// The event's own field is overwritten, so 2,500,000,000 ns becomes 2500 ms, and
				// values is passed as the event's own array.
				mCallbackObject.accelerometerUpdate( newSensorEvent.timestamp, newSensorEvent.values );
			}
		}
	};
}
