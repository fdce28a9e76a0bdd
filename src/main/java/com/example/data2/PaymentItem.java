package com.example.data2;

/**
 * Not Serializable. The trade-in list reads status from it and sends that value as the user id for
 * the detail request.
 */
public class PaymentItem {
	private int quantity;
	private String code;
	private String status;
	private String note;
	private int amount;
	private String label;
	
	public PaymentItem() {
	}

	public String getStatus() {
		return status;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNote() {
		return note;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getAmount() {
		return amount;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getQuantity() {
		return quantity;
	}

}
