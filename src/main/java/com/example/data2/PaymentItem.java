/*
 * A row of a payment or trade list, holding an amount, user name, user id, view name, an int item
 * type and a creation time string.
 */
package com.example.data2;

/**
 * Not Serializable. The trade-in list reads userId from it and sends that value for the detail
 * request.
 */
public class PaymentItem {
	private int amount;
	private String userName;
	/**
	 * A String here, while VehicleSpec stores an int; loadStudentDetail sends it after only a + ""
	 * conversion.
	 */
	private String userId;
	private String viewName;
	private int itemType;
	private String createTime;
	
	public PaymentItem() {
	}

	public String getUserId() {
		return userId;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getViewName() {
		return viewName;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public int getItemType() {
		return itemType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getAmount() {
		return amount;
	}

}
