package com.example.data2;

/**
 * amount defaults to 0, and userName and createTime stay null until set.
 */
public class LevelItem {
	private String userName;
	private int amount;
	private String createTime;
	
	public LevelItem() {
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getAmount() {
		return amount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
