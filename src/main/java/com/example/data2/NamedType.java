package com.example.data2;

/**
 * Pairs an int type with a createTime; type defaults to 0 and createTime to null when unset.
 */
public class NamedType {
	private int type;
	private String createTime;
	
	public NamedType() {
	}

	public int getType() {
		return type;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCreateTime() {
		return createTime;
	}

}
