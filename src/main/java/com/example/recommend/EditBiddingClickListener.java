/*
 * Gathers the chosen student's order data and its quote list into a bundle and opens
 * MyBiddingActvity with them. The key "intents" holds activity.intentType, which decides the
 * extras that go with it.
 */
package com.example.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.data2.RangeInfo;

/**
 * Opens MyBiddingActvity for this student: a first bid for a recommended student ("intent" 1),
 * otherwise a change of the bid shown, with the quotes and the lowest quote so far.
 */
class EditBiddingClickListener implements View.OnClickListener {
	final StudentDataActivity activity;

	EditBiddingClickListener(StudentDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The lowest quote so far; "null" while nobody has quoted.
		String lowest = "null";
		// The loop keeps the minimum as text. Quotes 300, 280 and 290 give "280", and an empty
		// list leaves "null".
		for (int i = 0; i < activity.dataList.size(); i++) {
			int quote = ((RangeInfo) activity.dataList.get(i)).getNowPrice();
			if (lowest.equals("null") || quote < Integer.parseInt(lowest)) {
				lowest = quote + "";
			}
		}

		Bundle bundle = new Bundle();
		bundle.putInt("intents", activity.intentType);
		// Type 1 only needs the recommendation's order id. Other types also pass the current bid,
		// the bidding id and the lowest quote.
		if (activity.intentType == 1) {
			bundle.putInt("orderID", activity.recommend.getOrderId());
		} else {
			bundle.putInt("orderID", activity.orderId);
			bundle.putInt("mybidding", activity.price);
			bundle.putInt("BiddingID", activity.biddingId);
			bundle.putString("forprice", lowest);
		}
		// The quote list and the bidder count are sent in every mode.
		bundle.putSerializable("list", activity.dataList);
		bundle.putInt("renshu", activity.bidderCount);

		Intent intent = new Intent(activity, MyBiddingActvity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
