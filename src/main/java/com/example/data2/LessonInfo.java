package com.example.data2;

/**
 * Not Serializable, so unlike the Serializable models it cannot be put in a Bundle as a
 * Serializable extra.
 */
public class LessonInfo {
	private String subtitle;
	private int sortOrder;
	private String extra;
	private String content;
	private int count;
	private String title;
	
	public LessonInfo() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * sortOrder is stored as given, and nothing in this class orders instances by it.
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
