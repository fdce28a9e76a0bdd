package com.example.data2;

/**
 * level defaults to 0, and code and label stay null until set.
 */
public class LevelItem {
	private String code;
	private int level;
	private String label;
	
	public LevelItem() {
	}

	public String getLabel() {
		return label;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getLevel() {
		return level;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
