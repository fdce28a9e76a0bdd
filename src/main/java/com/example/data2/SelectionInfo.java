/*
 * Two boolean flags, both false after construction, plus a remark set through setRemark.
 */
package com.example.data2;

import java.io.Serializable;

public class SelectionInfo implements Serializable {
	private boolean checked;
	private boolean selected;
	private String remark;
	
	public SelectionInfo() {
		checked = false;
		selected = false;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
