package com.example.data2;

import java.io.Serializable;

/**
 * Serializable ranking row. rank, count, total and sortNo default to 0 and are stored without
 * checks, so 0 cannot be told apart from an unset value.
 */
public class RankItem implements Serializable {
	private int count;
	private String code;
	private String title;
	private int rank;
	private String extra;
	private int total;
	private int sortNo;
	private String tag;
	
	public RankItem() {
	}

	public String getTitle() {
		return title;
	}

	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return extra;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}
}
