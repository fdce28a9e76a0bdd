package com.example.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable trade record. The options list starts empty, while cityName, cityId and sortLetter
 * stay null until set.
 */
public class TradeInfo implements Serializable {
	String cityName;
	List options = new ArrayList();
	String cityId;
	private String sortLetter;
	
	public TradeInfo() {
	}

	public String getCityName() {
		return cityName;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	/**
	 * Stores the given list reference, so later changes to that list show through getOptions.
	 */
	public void setOptions(List options) {
		this.options = options;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public List getOptions() {
		return options;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityId() {
		return cityId;
	}

}
