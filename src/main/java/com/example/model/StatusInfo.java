/*
 * Named option with a code and an enabled flag that starts false; name and code start null, and
 * the setters store values unchecked.
 */
package com.example.model;

import java.io.Serializable;

public class StatusInfo implements Serializable {
	String name;
	String code;
	boolean enabled = false;
	
	public StatusInfo() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
