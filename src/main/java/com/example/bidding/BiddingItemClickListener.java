/*
 * Opens StudentDataActivity for a tapped bidding, passing its bidding id, image, order id, order
 * time, price and the item itself in the extras.
 */
package com.example.bidding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.data2.StudentInfo;
import com.example.recommend.StudentDataActivity;

import java.io.Serializable;

class BiddingItemClickListener implements AdapterView.OnItemClickListener {

	final BiddingActivity activity;

	BiddingItemClickListener(BiddingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long index) {
		// The tapped position is one ahead of its biddings index; for example, position 1 opens
		// biddings.get(0).
		position = position - 1;
		// Skips a tap whose index equals the list size, and any tap while the list is empty.
		if (activity.biddings.size() != position
				&& activity.biddings.size() != 0) {

			Intent intent = new Intent();
			Bundle mbundle = new Bundle();
			mbundle.putInt("intent", 2);
			mbundle.putInt("BiddingID",
					((StudentInfo) activity.biddings.get(position)).getBiddingId());
			mbundle.putString("Biddingpic", ((StudentInfo) activity.biddings.get(position)).getStudentImage());
			mbundle.putInt("orderID",
					((StudentInfo) activity.biddings.get(position)).getOrderId());
			mbundle.putString("orderTime",
					((StudentInfo) activity.biddings.get(position)).getOrderTime());
			// The price is stored under the key "pirce" as written, so a receiver must read that
			// exact key.
			mbundle.putInt("pirce",
					((StudentInfo) activity.biddings.get(position)).getMyPrice());
			mbundle.putSerializable("Bidding", (Serializable) activity.biddings
					.get(position));
			intent.putExtras(mbundle);
			intent.setClass(activity, StudentDataActivity.class);
			activity.startActivity(intent);

		}
	}
}
