package com.example.data2;

import java.io.Serializable;

/**
 * Serializable ranking row. curProcess, payStatus, pickUp and userId default to 0 and are stored
 * without checks, so 0 cannot be told apart from an unset value.
 */
public class RankItem implements Serializable {
	private int payStatus;
	private String address;
	private String title;
	private int curProcess;
	private String driverType;
	private int pickUp;
	private int userId;
	private String contact;
	
	public RankItem() {
	}

	public String getTitle() {
		return title;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContact() {
		return contact;
	}

	public void setCurProcess(int curProcess) {
		this.curProcess = curProcess;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setPickUp(int pickUp) {
		this.pickUp = pickUp;
	}

	public int getPickUp() {
		return pickUp;
	}
}
