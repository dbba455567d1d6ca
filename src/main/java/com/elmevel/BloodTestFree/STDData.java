/*
 * Holds one test result, an id from the STDManager constants and a positive flag. STDManager
 * writes the fields directly instead of using the setters.
 */
package com.elmevel.BloodTestFree;

public class STDData {
	int idNumber=0;
	boolean positive=false;
	
	public STDData(int idNumber, boolean positive) {
		super();
		this.idNumber = idNumber;
		this.positive = positive;
	}
	public int getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(int idNumber) {
		this.idNumber = idNumber;
	}
	public boolean isPositive() {
		return positive;
	}
	public void setPositive(boolean positive) {
		this.positive = positive;
	}
}
