/*
 * Serializable bid record linking a student (name, image, age, sex, user id) with an order id, a
 * bidding id, a price, an order time and a remaining time.
 */
package com.example.data2;

import java.io.Serializable;

public class StudentInfo implements Serializable {
	private int studentAge;
	private String orderTime;
	private String studentImage;
	private int orderId;
	/**
	 * biddingId and orderId are separate ints; nothing checks that they refer to the same order.
	 */
	private int biddingId;
	private int myPrice;
	private int userId;
	/**
	 * A raw int code with no mapping in this class.
	 */
	private int studentSex;
	private String studentName;
	/**
	 * A String here, while ArticleInfo keeps remainTime as an int, so copying between them needs a
	 * conversion.
	 */
	private String remainTime;
	private String viewName;
	
	/**
	 * All ints start at 0 and all strings at null until set.
	 */
	public StudentInfo() {
	}

	public String getViewName() {
		return viewName;
	}

	public void setStudentSex(int studentSex) {
		this.studentSex = studentSex;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public int getStudentSex() {
		return studentSex;
	}

	public void setStudentAge(int studentAge) {
		this.studentAge = studentAge;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public int getStudentAge() {
		return studentAge;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	/**
	 * The student's bid price, which the list shows and passes on under the "pirce" key.
	 */
	public void setMyPrice(int myPrice) {
		this.myPrice = myPrice;
	}

	public void setStudentImage(String studentImage) {
		this.studentImage = studentImage;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setBiddingId(int biddingId) {
		this.biddingId = biddingId;
	}

	public int getMyPrice() {
		return myPrice;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getBiddingId() {
		return biddingId;
	}

	public String getStudentImage() {
		return studentImage;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}
}
