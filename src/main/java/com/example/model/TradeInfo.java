package com.example.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable trade record. The options list starts empty, while brand, plate and model stay null
 * until set.
 */
public class TradeInfo implements Serializable {
	String brand;
	List options = new ArrayList();
	String plate;
	private String model;
	
	public TradeInfo() {
	}

	public String getBrand() {
		return brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * Stores the given list reference, so later changes to that list show through getOptions.
	 */
	public void setOptions(List options) {
		this.options = options;
	}

	public String getModel() {
		return model;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public List getOptions() {
		return options;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public String getPlate() {
		return plate;
	}

}
