package com.elmevel.lib.utilities;

import java.util.Random;

/************************************************************************
* This library provides support for the implementation of gaming dice.
* The base RollDie returns integer values from 1 to the number of sides.
* The custom range version maps such a roll onto a minimum..maximum
* range and adds a modifier.
************************************************************************/

public class GameDice
{
	// =========================================================
	// Class Fields
	// =========================================================
	static private Random roller = new Random();
	
	// Note that because of the necessary default behavior regarding
	// the number of sides, it makes sense to make this finalized...
	
	static private final int defaultNumberOfSides = 6;
	
	// =========================================================
	// FlipCoin method(s)
	// =========================================================
	// ==================================================================================
	// FlipCoin()
	// 
	// Purpose: - Provides the simplest model for flipping a coin (noninterlaced).
	// Parameters: none
	// Local Variables: none
	// Returns: boolean: true = heads; false = tails.
	// Notes: none
	// ==================================================================================
	static public boolean FlipCoin()
	{
		// Three of six faces gives an even chance of heads.
		return RollDie(6) <= 3 ? true : false;
	} // End of FlipCoin...
	
	// =========================================================
	// RollDie method(s)
	// =========================================================
	// ==================================================================================
	// RollDie()
	// 
	// Purpose: - Rolls a default six sided die.
	// Parameters: none
	// Local Variables: none
	// Returns: n
	// Notes: none
	// ==================================================================================
	static public int RollDie()
	{
		return RollDie(defaultNumberOfSides);
	} // End of RollDie()...
	
	// ==================================================================================
	// RollDie(int numberOfSides)
	// 
	// Purpose: - Provides the most general method for generating a
	// random integer within the specified range (1 to numberOfSides).
	// Parameters: numberOfSides - represents the modulo of the result.
	// Local Variables: none
	// Returns: n
	// Notes: numberOfSides must be > 0 and no more than Integer.MAX_VALUE.
	// ==================================================================================
	static public int RollDie(int numberOfSides)
	{
		// Starting at 0, outside 1..numberOfSides, forces the loop body below to run at least
		// once.
		int n = 0;
		
		// The logic below guards against invalid numberOfSides values...
		
		if ((numberOfSides < 1) || (numberOfSides > Integer.MAX_VALUE))
			numberOfSides = defaultNumberOfSides;
		
		// Guard against the result being outside of the range...
		
		while ((n < 1) || (n > numberOfSides))
			n = roller.nextInt(numberOfSides) + 1;
		
		// Always within 1..numberOfSides, since nextInt(k) returns 0..k-1 and one is added.
		return n;
	} // End of RollDie(numberOfSides)...
	
	// ==================================================================================
	// RollDice(numberOfDice, numberOfSides);
	// 
	// Purpose: - Uses RollDie(numberOfSides) to generate x random integers within the specified
	// range (1 to numberOfSides).
	// Parameters: numberOfDice - how many dice to roll.
	// numberOfSides - represents the modulo of each roll.
	// Local Variables: none
	// Returns: sum of all die rolls with a minimum of 1.
	// Notes: numberOfSides must be > 0 and no more than Integer.MAX_VALUE.
	// ==================================================================================
	static public int RollDice(int numberOfDice, int numberOfSides)
	{
		// With numberOfDice zero or negative the loop never runs, and the sum of 0 is raised to 1
		// below.
		int sum = 0;
		
		try
		{
			for (int i = 0; i < numberOfDice; i++)
				sum += RollDie(numberOfSides);
		} 				// End of try...
		
		catch(Exception e)
		{
			sum = 1;
		}				// End of catch...
		
		// Enforces the documented minimum of 1. For example, RollDice(3, 6) returns 3..18.
		if (sum < 1) sum = 1;
		
		return sum;
	} // End of RollDice(numberOfDice, numberOfSides)...
	
	// =========================================================
	// RollCustomValueDie method(s)
	// =========================================================
	// ==================================================================================
	// RollCustomValueDie(minimum, maximum, modifier);
	// 
	// Purpose: uses RollDie to return a random value within the provided range...
	// Parameters: 
	// minimum - the lowest value of the range.
	// maximum - the highest value of the range.
	// modifier - represents the added or subtracted modifer value to be applied 
	// to the result.
	// Local Variables: none
	// Returns: a value from minimum to maximum, plus the modifier.
	// Notes: none
	// ==================================================================================
	static public int RollCustomValueDie(int minimum, int maximum, int modifier)
	{
		// Side count is the size of the range, so minimum 3 and maximum 8 give a six sided roll.
		// If maximum is below minimum the count drops under 1 and RollDie falls back to six sides.
		int returnValue = RollDie((maximum - minimum) + 1);
		
		// Remember to subtract 1 from the starting value because RollDie
		// generates a 1 based count (1 to numberOfSides); therefore, we must
		// shift the roll by (minimum - 1).
		
		returnValue += (minimum - 1) + modifier; 
		
		// Continuing the example with modifier 2: a roll of 1..6 plus (3 - 1) + 2 gives 5..10.
		return returnValue;
	} // End of RollCustomValueDie...
	
	// =========================================================
	// RollSet method(s)
	// =========================================================
	// ==================================================================================
	// RandomizeNumbers
	// 
	// Purpose: - Randomizes the next RollDie value...
	// Parameters: none
	// Local Variables: none
	// Returns: none
	// Notes: none
	// ==================================================================================
	static public void RandomizeNumbers()
	{
		// Replaces the shared generator with an unseeded one, ending any repeatable sequence set
		// by SeedNumbers. Because roller is static, this affects every caller.
		roller = new Random();
	} // End of RandomizeNumbers...

	// ==================================================================================
	// SeedNumbers
	// 
	// Purpose: - Seeds the next number set based on the long provided.
	// Parameters: Seed (long)
	// Local Variables: none
	// Returns: none
	// Notes: none
	// ==================================================================================
	static public void SeedNumbers(long paramSeed)
	{
		// java.util.Random is deterministic, so the same seed reproduces the same sequence of
		// rolls, coin flips and dice sums for all callers until reseeded.
		roller = new Random(paramSeed);
	} // End of SeedNumbers...
} // End of GameDice class...
