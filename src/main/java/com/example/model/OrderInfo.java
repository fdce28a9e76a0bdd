package com.example.model;

import java.io.Serializable;

/**
 * Serializable order summary. count and total default to 0 and the strings to null, and no setter
 * checks its input.
 */
public class OrderInfo implements Serializable {
	private int count;
	private int total;
	private String orderNo;
	private String orderStatus;
	
	public OrderInfo() {
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getCount() {
		return count;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getTotal() {
		return total;
	}

	public String getOrderNo() {
		return orderNo;
	}

}
