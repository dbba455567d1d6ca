/*
 * Wraps one MediaPlayer built from a resource and tagged with an id that SimpleAudio matches on.
 * The flags mIsPlaying and mIsLooping track state that play, loop, pause and stop read and write
 * under the object lock. The completion listener uses mIsLooping to decide whether to start again.
 * release frees the player for good.
 */
package com.elmevel.lib.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class SimpleAudioClip
{
    protected static final String CLASS_NAME = "SimpleAudioClip";
    
    private MediaPlayer mMediaPlayer;
    private boolean     mIsPlaying = false;
    private boolean     mIsLooping = false;
    protected int       mSoundId;
    
    public SimpleAudioClip( Context context, int soundId, int resourceId ) 
    {
    	mSoundId = soundId;
    	mMediaPlayer = MediaPlayer.create( context, resourceId );
    	
    	mMediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion( MediaPlayer mp )
            {         
            	// On each completion a looping clip starts again at once; otherwise it stays
            	// marked as not playing, so play() can start it.
            	mIsPlaying = false;
            	
            	if( mIsLooping == true )
            	{
            		mIsPlaying = true;
                    mp.start();
            	}
            	else
            		mIsLooping = false;  
            }
        });
    }
	    
	public synchronized void play()
	{
		if( mIsPlaying == false && mMediaPlayer != null)
		{
			// Clearing looping here means a clip looped earlier plays only once when started
			// through play().
			mIsLooping = false;
			mIsPlaying = true;
			
			mMediaPlayer.start();
		}
	}
	
    public synchronized void loop()
    {
        mIsLooping = true;
        mIsPlaying = true;
        
        mMediaPlayer.start();
    }
    
	// Pausing means you can then resume
	public synchronized void pause()
	{
		try
		{
			// Looping is cleared even when nothing is playing, so a later play() resumes the clip
			// once and only loop() brings repeating back.
			mIsLooping = false;
			
			if( mIsPlaying == true )
			{
				mIsPlaying = false;
				
				mMediaPlayer.pause();
			}
		}
		catch(Exception e)
	    {
	        Log.d( CLASS_NAME, "Error in AudioClip pause method: " + e.toString() );
	    }	
	}
	
	// Stopping prepares the player again, so that play() or loop() can start it
	public synchronized void stop()
	{
		try
		{
            mIsLooping = false;
            
            if( mIsPlaying == true )
            {
                mIsPlaying = false;
			
                mMediaPlayer.stop();
                mMediaPlayer.prepare();
            }
        }
        catch(Exception e)
        {
            Log.d( CLASS_NAME, "Error in AudioClip stop method: " + e.toString() );
        }
	}
    
    public void release()
    {
        if( mMediaPlayer != null )
        {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
