package com.example.model;

import java.io.Serializable;

/**
 * Serializable school entry. schoolId and districtId default to 0 and the strings to null, and no
 * setter checks its input.
 */
public class OrderInfo implements Serializable {
	private int schoolId;
	private int districtId;
	private String orderNo;
	private String orderStatus;
	
	public OrderInfo() {
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getDistrictId() {
		return districtId;
	}

	public String getOrderNo() {
		return orderNo;
	}

}
