/*
 * Holds a named entry with an int rate, price level and current price.
 */
package com.example.data2;

import java.io.Serializable;

/**
 * Serializable. rate, priceLevel and nowPrice default to 0 and are stored without checks.
 */
public class RangeInfo implements Serializable {
	private String name;
	/**
	 * No relation among rate, priceLevel and nowPrice is enforced; each setter stores only its own
	 * value.
	 */
	private int rate;
	private int priceLevel;
	private int nowPrice;
	
	public RangeInfo() {
	}

	public String getName() {
		return name;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRate() {
		return rate;
	}

	public void setPriceLevel(int priceLevel) {
		this.priceLevel = priceLevel;
	}

	public int getPriceLevel() {
		return priceLevel;
	}

	public void setNowPrice(int nowPrice) {
		this.nowPrice = nowPrice;
	}

	public int getNowPrice() {
		return nowPrice;
	}

}
