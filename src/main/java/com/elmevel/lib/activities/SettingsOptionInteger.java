/*
 * A settings option whose value, kept at 0 or above, indexes an array of still image resources.
 * getImageResource returns the entry for the current value, or 0 when there is none.
 */
package com.elmevel.lib.activities;

public class SettingsOptionInteger extends SettingsOptionBase
{
	private int		mIntegerValue=0;
	private int[]	mImageResources=null;

	public SettingsOptionInteger(int newIdentifier, int newIntegerValue, int[] newImageResourceArray)
	{
		super(newIdentifier);
		
		setIntegerValue(newIntegerValue);
		setImageResourceArray(newImageResourceArray);
		
	}
	
	public void setIntegerValue(int newIntegerValue)
	{
		// Negative values become 0, so a value of -3 selects the first image.
		if (newIntegerValue<0)
		{
			mIntegerValue=0;
		}
		else
		{
			mIntegerValue = newIntegerValue;
		}
	}
	
	public int getIntegerValue()
	{
		return mIntegerValue;
	}
	
	public void setImageResourceArray(int[] newImageResources)
	{
		// The array reference is stored as given, so later changes the caller makes to it show up
		// here.
		mImageResources = newImageResources;
	}
	
	public int[] getImageResourceArray()
	{
		return mImageResources;
	}
	
	@Override
	public int getImageResource()
	{
		int returnImage = 0;
		
		if (mImageResources != null)
		{
			int maxIntegerValue = mImageResources.length;
			
			// Example: with 3 images, values 0 to 2 pick an image, and 3 or more return 0.
			if (mIntegerValue>=0 && mIntegerValue<maxIntegerValue)
			{
				returnImage=mImageResources[mIntegerValue];
			}
		}
		
		return returnImage;
	}
}
