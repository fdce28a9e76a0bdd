package com.example.data2;

import java.io.Serializable;

/**
 * Serializable car model description. Ints default to 0 and strings to null, and year, seats,
 * doors, size and stars take any int without a range check.
 */
public class CarModelInfo implements Serializable {
	private int seats;
	private int year;
	private int doors;
	private String color;
	private int size;
	private String series;
	private String brand;
	private int stars;
	
	public CarModelInfo() {
	}

	public String getColor() {
		return color;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getYear() {
		return year;
	}

	public void setSeats(int seats) {
		this.seats = seats;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrand() {
		return brand;
	}

	public void setDoors(int doors) {
		this.doors = doors;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public int getSeats() {
		return seats;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public int getDoors() {
		return doors;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getStars() {
		return stars;
	}

	public int getSize() {
		return size;
	}

}
