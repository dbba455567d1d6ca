/*
 * Keeps one shared set of six test results and turns them into report and bacteria images. The
 * singleton builds its array with ids 100 to 105 on first use. randomlyCreateResults then rolls
 * each result, infected summarizes them, and the two image lookups and getBacteriaArray read the
 * current flags. Callers get the same array object, so rolling or clearing affects every holder of
 * it.
 */
package com.elmevel.BloodTestFree;

import com.elmevel.lib.utilities.GameDice;

public class STDManager {
	public static final int STD_MONO = 100;
	public static final int STD_TRICH = 101;
	public static final int STD_GONHORRHEA = 102;
	public static final int STD_CHLAMYDIA = 103;
	public static final int STD_SYPHILIS = 104;
	public static final int STD_HERPES = 105;
	
	public static final int STD_COOTIES = 200;
	public static final int STD_ZOMBIE = 201;
	public static final int STD_NANOBOTS = 202;
	public static final int STD_WEREWOLF = 203;
	public static final int STD_VAMPIRE = 204;
	public static final int STD_ALIEN = 205;
	
	/**
	 * Size of the result array. Every loop here assumes dataArray holds exactly this many entries.
	 */
	public static final int NUMBER_OF_STDS = 6;
	
	/**
	 * Out of 100: a roll at or below 25 marks a result positive.
	 */
	public static final int INFECTION_CHANCE = 25;
	
	/**
	 * Created on the first getInstance call and kept in a static field from then on.
	 */
	private static STDManager instance=null;
	private STDData[] dataArray=null;
	
	public static STDManager getInstance() {
		if (STDManager.instance==null) STDManager.instance=new STDManager();
		return STDManager.instance;
	}
	private STDManager() {
		createSTDArray();
	}
	/**
	 * Returns the live array, not a copy, so callers see later rolls and can change entries.
	 */
	protected STDData[] getSTDArray() {
		return dataArray;
	}
	/**
	 * Stops at the first positive. If all six are negative, it returns false.
	 */
	protected Boolean infected() {
		boolean result=false;
		
		for (int i=0;i<NUMBER_OF_STDS;i++) {
			if (dataArray[i].isPositive()) {
				result=true;
				break;
			}
		}
		return result;
	}
	protected void randomlyCreateResults() {
		for (int i=0;i<NUMBER_OF_STDS;i++) {
			STDData tempData=dataArray[i];
			// Each entry is overwritten, so earlier results do not carry over into a new roll.
			if (GameDice.RollDie(100)<=INFECTION_CHANCE) {
				tempData.positive=true;
			} else {
				tempData.positive=false;
			}
		}
	}
	protected int getReportResultImageForSTDNumber(int number,boolean positive) {
		// Ids outside the twelve constants fall through the switch and return 0. Passed to
		// setBackgroundResource, 0 clears the background.
		int result=0x0;
		
		switch(number) {
			case STD_MONO:if (positive) result=R.drawable.report_mono_pos;else result=R.drawable.report_mono_neg;break;
			case STD_TRICH:if (positive) result=R.drawable.report_trich_pos;else result=R.drawable.report_trich_neg;break;
			case STD_GONHORRHEA:if (positive) result=R.drawable.report_gon_pos;else result=R.drawable.report_gon_neg;break;
			case STD_CHLAMYDIA:if (positive) result=R.drawable.report_chlam_pos;else result=R.drawable.report_chlam_neg;break;
			case STD_SYPHILIS:if (positive) result=R.drawable.report_syp_pos;else result=R.drawable.report_syp_neg;break;
			case STD_HERPES:if (positive) result=R.drawable.report_herp_pos;else result=R.drawable.report_herp_neg;break;
			
			case STD_COOTIES:if (positive) result=R.drawable.report_coot_pos;else result=R.drawable.report_coot_neg;break;
			case STD_ZOMBIE:if (positive) result=R.drawable.report_zomb_pos;else result=R.drawable.report_zomb_neg;break;
			case STD_NANOBOTS:if (positive) result=R.drawable.report_nano_pos;else result=R.drawable.report_nano_neg;break;
			case STD_WEREWOLF:if (positive) result=R.drawable.report_were_pos;else result=R.drawable.report_were_neg;break;
			case STD_VAMPIRE:if (positive) result=R.drawable.report_vamp_pos;else result=R.drawable.report_vamp_neg;break;
			case STD_ALIEN:if (positive) result=R.drawable.report_alien_pos;else result=R.drawable.report_alien_neg;break;
		}
		return result;
	}
	/**
	 * Builds six slots for the bacteria screen. Positives are repeated so that one infection fills
	 * three slots and two fill four. The rest is padded with unhappy blood, and the array is
	 * shuffled.
	 */
	protected int[] getBacteriaArray() {
		int bacteria[]=new int[NUMBER_OF_STDS];
		
		//set bacteria images to those for STDs that are positive
		int stdCount=0;
		int i;
		for (i=0;i<NUMBER_OF_STDS;i++) {
			STDData data=dataArray[i];
			if (data.isPositive()) {
				bacteria[stdCount]=getBacteriaImageForSTDNumber(data.idNumber);
				stdCount++;
			}
		}
		// Example: only chlamydia positive gives [chlam, chlam, chlam, unhappy, unhappy, unhappy]
		// before the shuffle. Mono and herpes positive give [mono, herp, mono, herp, unhappy,
		// unhappy]. With three or more positives, nothing is repeated.
		if (stdCount==0) {
			//no STDs
			for (i=0;i<bacteria.length;i++) bacteria[i]=R.drawable.bacteria_happy;
			// Returned unshuffled, since all six slots hold the same image.
			return bacteria;
		} else if (stdCount==1) {
			bacteria[1]=bacteria[0];
			bacteria[2]=bacteria[0];
			// stdCount now marks the first slot left for padding.
			stdCount+=2;
		} else if (stdCount==2) {
			bacteria[2]=bacteria[0];
			bacteria[3]=bacteria[1];
			stdCount+=2;
		}
		//fill in all the other bacteria with unhappy blood images
		for (i=stdCount;i<NUMBER_OF_STDS;i++) {
			bacteria[i]=R.drawable.blood_unhappy;
		}
		
		//shuffle the bacteria array
		for (i=bacteria.length;i>1;i--) {
			int j=GameDice.RollDie(i)-1;
			int tempInt=bacteria[j];
			bacteria[j]=bacteria[i-1];
			bacteria[i-1]=tempInt;
		}
				
		return bacteria;
	}
	protected int getBacteriaImageForSTDNumber(int number) {
		// Same fall-through rule as the report lookup: unknown ids return 0.
		int result=0x0;
		
		switch(number) {
			case STD_MONO:result=R.drawable.bacteria_mono;break;
			case STD_TRICH:result=R.drawable.bacteria_trich;break;
			case STD_GONHORRHEA:result=R.drawable.bacteria_gonorrhea;break;
			case STD_CHLAMYDIA:result=R.drawable.bacteria_chlamydia;break;
			case STD_SYPHILIS:result=R.drawable.bacteria_syphilis;break;
			case STD_HERPES:result=R.drawable.bacteria_herpes;break;
			
			case STD_COOTIES:result=R.drawable.bacteria_cooties;break;
			case STD_ZOMBIE:result=R.drawable.bacteria_zombie;break;
			case STD_NANOBOTS:result=R.drawable.bacteria_nano;break;
			case STD_WEREWOLF:result=R.drawable.bacteria_werewolf;break;
			case STD_VAMPIRE:result=R.drawable.bacteria_vampire;break;
			case STD_ALIEN:result=R.drawable.bacteria_alien;break;
		}
		return result;
	}
	/**
	 * Sets every result negative without rolling, so infected returns false until the next roll.
	 */
	protected void clearInfections() {
		for (int i=0;i<NUMBER_OF_STDS;i++) {
			STDData tempData=dataArray[i];
			tempData.positive=false;
		}
	}
	private void createSTDArray() {
		dataArray=new STDData[NUMBER_OF_STDS];
		// Ids run consecutively from STD_MONO, giving 100 to 105, so this builds only the first
		// six constants.
		int offset=STD_MONO;
		for (int i=0;i<NUMBER_OF_STDS;i++) {
			dataArray[i]=new STDData(offset,false);
			offset++;
		}
	}
}
