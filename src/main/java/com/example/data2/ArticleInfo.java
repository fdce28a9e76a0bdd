package com.example.data2;

import java.io.Serializable;

/**
 * Serializable record of a recommended student. The remainTime, coachNum, age, sex and orderId
 * values default to 0 and have no bounds or overflow handling.
 */
public class ArticleInfo implements Serializable {
	private int userId;
	private String viewName;
	private String userName;
	private int orderId;
	private String orderTime;
	private int remainTime;
	private int coachNum;
	private int age;
	private String userImage;
	private String userDesc;
	private int sex;
	
	public ArticleInfo() {
	}

	public String getViewName() {
		return viewName;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getAge() {
		return age;
	}

	/**
	 * userId is stored as given; nothing here checks that it is positive.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}

	public int getSex() {
		return sex;
	}

	public void setCoachNum(int coachNum) {
		this.coachNum = coachNum;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public int getCoachNum() {
		return coachNum;
	}

	public int getUserId() {
		return userId;
	}

	public void setRemainTime(int remainTime) {
		this.remainTime = remainTime;
	}

	public String getUserImage() {
		return userImage;
	}

	/**
	 * The picture path, the same value as getUserImage.
	 */
	public String getImagePath() {
		return userImage;
	}

}
