/*
 * Holds a coach profile in text fields and int fields. The text fields cover names, school,
 * location, media links and bank details. The int fields hold counts, scores, price, level, rank
 * and sex. Each field has a setter that stores its argument as given, with no checks or derived
 * values, so ints start at 0 and strings at null. Every field is non-transient, so all of them are
 * written out when the object is serialized.
 */
package com.example.data2;

import java.io.Serializable;

public class CoachInfo implements Serializable {
	private String intro;
	/**
	 * The name of the coach's city, from the "city" key.
	 */
	private String cityName;
	/**
	 * The int fields accept any value, negatives included; nothing clamps them or checks them
	 * against each other.
	 */
	private int trainingHours;
	private int price;
	private int level;
	/**
	 * Held as a String, so formatting and leading zeros stay exactly as given.
	 */
	private String mobileNumber;
	/**
	 * Separate from imageUrl; setting one never changes the other.
	 */
	private String userImage;
	/**
	 * Kept apart from school; nothing here chooses between the two, so the display code decides
	 * which one to read.
	 */
	private String customSchoolName;
	private String address;
	private int score;
	private String school;
	/**
	 * Independent of cityName, so getCity returns null unless setCity was called, even after
	 * setCityName.
	 */
	private String city;
	private int tradeCount;
	private String carType;
	/**
	 * Separate from viewName and shortName; each name field holds only what its own setter stored.
	 */
	private String realName;
	private String idCard;
	private String region;
	private String schedule;
	private String vehicle;
	private String bankName;
	private String comment;
	private String remark;
	private String viewName;
	private String shortName;
	private String coachType;
	/**
	 * Kept as a String, so leading zeros are preserved.
	 */
	private String coachNo;
	private int rank;
	/**
	 * A raw int code with no mapping in this class.
	 */
	private int sex;
	private int lessonCount;
	private String extra;
	private String tag;
	private String imageUrl;
	private String videoUrl;
	private String cardUrl;
	private String statusText;
	private String courseName;
	private String district;
	
	/**
	 * Creates an empty profile with all ints at 0 and all strings null.
	 */
	public CoachInfo() {
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCustomSchoolName() {
		return customSchoolName;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setCustomSchoolName(String customSchoolName) {
		this.customSchoolName = customSchoolName;
	}

	public String getAddress() {
		return address;
	}

	public void setTradeCount(int tradeCount) {
		this.tradeCount = tradeCount;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchool() {
		return school;
	}

	public void setLessonCount(int lessonCount) {
		this.lessonCount = lessonCount;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getScore() {
		return score;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIntro() {
		return intro;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	/**
	 * Changes cityName only; city keeps its earlier value.
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public int getTradeCount() {
		return tradeCount;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCoachType(String coachType) {
		this.coachType = coachType;
	}

	public String getCityName() {
		return cityName;
	}

	public void setTrainingHours(int trainingHours) {
		this.trainingHours = trainingHours;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCoachType() {
		return coachType;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setCardUrl(String cardUrl) {
		this.cardUrl = cardUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCardUrl() {
		return cardUrl;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getRemark() {
		return remark;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getComment() {
		return comment;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getSex() {
		return sex;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public int getLessonCount() {
		return lessonCount;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getSchedule() {
		return schedule;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getVehicle() {
		return vehicle;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getViewName() {
		return viewName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRealName() {
		return realName;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Returns the stored int as is, with no currency conversion or scaling.
	 */
	public int getPrice() {
		return price;
	}

	public void setCoachNo(String coachNo) {
		this.coachNo = coachNo;
	}

	public int getLevel() {
		return level;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

}
