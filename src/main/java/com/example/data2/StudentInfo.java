package com.example.data2;

import java.io.Serializable;

/**
 * Serializable, so it can travel in a Bundle. Ints default to 0 and strings to null until set, and
 * no setter validates its input.
 */
public class StudentInfo implements Serializable {
	private int sex;
	private String userName;
	private String nickname;
	private int age;
	private int state;
	private int usersId;
	private int rating;
	private int price;
	private String userImage;
	private String remark;
	private String viewName;
	
	public StudentInfo() {
	}

	public String getViewName() {
		return viewName;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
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

	public String getUserName() {
		return userName;
	}

	/**
	 * usersId is an int here, while AppSession holds user ids as Strings.
	 */
	public void setUsersId(int usersId) {
		this.usersId = usersId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getAge() {
		return age;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getUsersId() {
		return usersId;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public int getState() {
		return state;
	}

	public String getNickname() {
		return nickname;
	}

	public void setRemainTime(String remark) {
		this.remark = remark;
	}
}
