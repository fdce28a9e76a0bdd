package com.example.data2;

import java.io.Serializable;

/**
 * Serializable. StudentDetailCallback fills it from user detail JSON and passes it to
 * StartStudentActivity under the "student" key.
 */
public class VehicleSpec implements Serializable {
	private String brand;
	private String model;
	private int height;
	private int width;
	private int price;
	private int speed;
	private int duration;
	private String label;
	
	public VehicleSpec() {
	}

	public String getLabel() {
		return label;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getDuration() {
		return duration;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getSpeed() {
		return height;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getPrice() {
		return price;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public String getModel() {
		return model;
	}

	/**
	 * Returns the value stored by setSpeed.
	 */
	public int getSpeedLimit() {
		return speed;
	}

}
