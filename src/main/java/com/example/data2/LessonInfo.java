/*
 * Holds one user's rated comment: writer, image, text, an int score and a creation time kept as a
 * String. Unlike most holders here it is not Serializable, so it cannot go into a Bundle as a
 * Serializable extra.
 */
package com.example.data2;

public class LessonInfo {
	private String userName;
	private int userId;
	private String userImage;
	private String content;
	private int score;
	private String createTime;
	
	public LessonInfo() {
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
