/*
 * Mutable pair of a text and an int index; index starts at 0, text at null.
 */
package com.example.data2;

public class IndexedText {
	private String text;
	private int index;
	
	public IndexedText() {
	}

	public int getIndex() {
		return index;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getText() {
		return text;
	}

}
