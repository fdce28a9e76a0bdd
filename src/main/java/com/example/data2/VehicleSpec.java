/*
 * Serializable student detail that StudentDetailCallback fills from a reply and passes to
 * StartStudentActivity as the "student" extra.
 */
package com.example.data2;

import java.io.Serializable;

public class VehicleSpec implements Serializable {
	private String userName;
	private String userImage;
	private int age;
	private int sex;
	private int userId;
	/**
	 * Filled from the reply's "state" key, while userId comes from "usersID"; a missing key leaves
	 * 0.
	 */
	private int status;
	private int price;
	/**
	 * Filled from the reply's "viewName" key; a missing key leaves an empty string.
	 */
	private String label;
	
	public VehicleSpec() {
	}

	public String getLabel() {
		return label;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getPrice() {
		return price;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getSex() {
		return sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public int getAge() {
		return age;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUserImage() {
		return userImage;
	}

	public int getStatus() {
		return status;
	}

}
