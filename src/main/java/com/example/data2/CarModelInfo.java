/*
 * Plain holder for one user's bid: name, image, view name, age, sex, end price and own bid.
 */
package com.example.data2;

import java.io.Serializable;

/**
 * Serializable. Ints default to 0 and strings to null, and userId, sex, age, endPrice and
 * myBidding take any int without a range check.
 */
public class CarModelInfo implements Serializable {
	/**
	 * sex is a raw int code; nothing here maps it to a meaning.
	 */
	private int sex;
	private int userId;
	private int age;
	private String viewName;
	private int endPrice;
	private String userName;
	private String userImage;
	/**
	 * myBidding and endPrice are stored independently; neither setter checks the other's value.
	 */
	private int myBidding;
	
	public CarModelInfo() {
	}

	public String getViewName() {
		return viewName;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public int getUserId() {
		return userId;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getSex() {
		return sex;
	}

	public void setMyBidding(int myBidding) {
		this.myBidding = myBidding;
	}

	public int getAge() {
		return age;
	}

	public void setEndPrice(int endPrice) {
		this.endPrice = endPrice;
	}

	public int getMyBidding() {
		return myBidding;
	}

	public int getEndPrice() {
		return endPrice;
	}

}
