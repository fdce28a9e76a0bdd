/*
 * Opens EndStudentActivity for a tapped ended bidding. The matching failedList entry travels in a
 * Bundle under the key "endbidding".
 */
package com.example.bidding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Item click listener for ended bidding list
 */
class EndBiddingItemClickListener implements AdapterView.OnItemClickListener {
    private final EndBiddingActivity activity;

    EndBiddingItemClickListener(EndBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Taps are ignored while failedList is empty.
        if (activity.failedList.size() != 0) {
            Intent intent = new Intent();
            intent.setClass(activity, EndStudentActivity.class);

            Bundle bundle = new Bundle();
            // The click position runs one ahead of the data index, so a tap at position 1 sends
            // failedList.get(0). The cast throws a ClassCastException unless the entry is
            // Serializable.
            bundle.putSerializable("endbidding",
                    (Serializable) activity.failedList.get(position - 1));

            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
