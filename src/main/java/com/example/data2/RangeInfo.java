package com.example.data2;

import java.io.Serializable;

/**
 * Serializable range. min, max and step default to 0, and nothing checks that min is at most max
 * or that step is positive.
 */
public class RangeInfo implements Serializable {
	private String name;
	private int minValue;
	private int maxValue;
	private int stepValue;
	
	public RangeInfo() {
	}

	public String getName() {
		return name;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setStepValue(int stepValue) {
		this.stepValue = stepValue;
	}

	public int getStepValue() {
		return stepValue;
	}

}
