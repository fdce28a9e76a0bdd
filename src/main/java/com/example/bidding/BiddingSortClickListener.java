/*
 * Toggles the activity's shared pageType for the sort button, closes the activity's dialog and
 * reloads the list with the new value.
 */
package com.example.bidding;

import android.view.View;

/**
 * Switches the page type between 0 and 1 and reloads the list
 */
class BiddingSortClickListener implements View.OnClickListener {
    private final BiddingActivity activity;

    BiddingSortClickListener(BiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: the filter values 2 and 3 both become 0, and only 0 becomes 1, so repeated taps
        // alternate between 0 and 1.
        if (activity.pageType != 0) {
            activity.pageType = 0;
        } else {
            activity.pageType = 1;
        }
        activity.dialog.dismiss();
        activity.loadBiddingList();
    }
}
