/*
 * Routes play, loop, pause and stop requests by sound id to one clip from a fixed array, found
 * through findSound, and can stop every clip at once. Null entries and a null array are skipped
 * throughout. When the collector reclaims this object, finalize releases each clip's player.
 */
package com.elmevel.lib.audio;

public class SimpleAudio
{
    protected static final String CLASS_NAME = "SimpleAudio";

	/**
	 * Held as passed in, not copied, so later changes to the caller's array show here.
	 */
	private SimpleAudioClip[] mSounds;

    public SimpleAudio( SimpleAudioClip[] newSounds )
    {
        mSounds = newSounds; 
	}
	
	public void playAudio( int pSoundId, boolean isLooping )
	{
        SimpleAudioClip tempClip = findSound( pSoundId );
        
        if (tempClip != null)
        {
            // loop() restarts the clip on every completion, while play() does nothing if the clip
            // is already marked playing.
            if (isLooping == true)
                tempClip.loop();
            else
                tempClip.play();
        }
	}
	
	public void pauseAudio( int pSoundId )
	{
        SimpleAudioClip tempClip = findSound( pSoundId );
        
        if (tempClip != null)
        {
            tempClip.pause();
        }
	}
	
    public void stopAudio()
    {      
        if (mSounds != null)
        {
            int length = mSounds.length;
            
            for (int i = 0; i < length; i++)
            {
                if (mSounds[i] != null)
                mSounds[i].stop();
            }
        }
    }
    
    public void stopAudio( int pSoundId )
    {
        SimpleAudioClip tempClip = findSound( pSoundId );
        
        if (tempClip != null)
        {
            tempClip.stop();
        }
    }
    
    // Returns the last clip with the given id, or null if none matches
    private SimpleAudioClip findSound( int pSoundId )
    {
        // There is no early break, so with ids {3, 5, 3} a search for 3 returns the clip at index
        // 2.
        SimpleAudioClip tempClip = null;
        
        if (mSounds != null)
        {
            int length = mSounds.length;
            
            for (int i = 0; i < length; i++)
            {
                if (mSounds[i] != null)
                {
                    if ( mSounds[i].mSoundId == pSoundId )
                    {
                        tempClip = mSounds[i];
                    }
                }
            }
        }
                
        return tempClip;
    }
    
    @Override
    protected void finalize()
    {
        if (mSounds != null)
        {
            int length = mSounds.length;
            
            for (int i = 0; i < length; i++)
            {
                if (mSounds[i] != null)
                mSounds[i].release();
            }
        }
    }
}
