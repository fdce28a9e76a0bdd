/*
 * Titled group holding a subtitle and a list of items.
 */
package com.example.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeGroup implements Serializable {
	String title;
	String subtitle;
	
	public TradeGroup() {
	}

	public List getItems() {
		return items;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Though declared last, this initializer runs before the constructor body, so getItems returns
	 * an empty list until setItems replaces it.
	 */
	List items = new ArrayList();

}
