package com.example.coach;

import android.view.View;
import android.widget.AdapterView;

import com.example.data2.PaymentItem;

/**
 * Ignores taps while tradeList is empty; otherwise the row's PaymentItem userId is sent to
 * loadStudentDetail.
 */
class TradeInItemClickListener implements AdapterView.OnItemClickListener {

	final TradeInListFragment fragment;

	TradeInItemClickListener(TradeInListFragment tradeinlistfragment) {
		fragment = tradeinlistfragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (fragment.tradeList.size() != 0) {
			PaymentItem item = (PaymentItem) fragment.tradeList.get(position);
			fragment.loadStudentDetail(item.getUserId());
			return;
		} else {
			return;
		}
	}
}
