package com.example.data2;

/**
 * Pairs an int type with a name; type defaults to 0 and name to null when unset.
 */
public class NamedType {
	private int type;
	private String name;
	
	public NamedType() {
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

}
