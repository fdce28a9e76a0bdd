package com.example.model;

import java.io.Serializable;

/**
 * Serializable school entry. schoolId and districtId default to 0 and the strings to null, and no
 * setter checks its input.
 */
public class OrderInfo implements Serializable {
	private int schoolId;
	private int districtId;
	private String schoolName;
	private String sortLetter;
	
	public OrderInfo() {
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public int getSchoolId() {
		return schoolId;
	}

	public void setDistrictId(int districtId) {
		this.districtId = districtId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public int getDistrictId() {
		return districtId;
	}

	public String getSchoolName() {
		return schoolName;
	}

}
