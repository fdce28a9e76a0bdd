package com.example.bidding;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;

/**
 * Pull-to-refresh listener for ended bidding list
 */
class EndBiddingRefreshListener implements n {
    private final EndBiddingActivity activity;

    EndBiddingRefreshListener(EndBiddingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole failed list through the activity.
     */
    @Override
    public void a(e refreshView) {
        activity.loadFailedList();
    }

    /**
     * Starts no load; only calls k() on the activity's refreshView.
     */
    @Override
    public void b(e refreshView) {
        activity.refreshView.k();
    }
}
