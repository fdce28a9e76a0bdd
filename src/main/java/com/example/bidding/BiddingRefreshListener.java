package com.example.bidding;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;

/**
 * Pull-to-refresh listener for bidding list
 */
class BiddingRefreshListener implements n {
    private final BiddingActivity activity;

    BiddingRefreshListener(BiddingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole bidding list through the activity.
     */
    @Override
    public void a(e refreshView) {
        activity.loadBiddingList();
    }

    /**
     * Starts no load; only calls k() on the activity's refreshView.
     */
    @Override
    public void b(e refreshView) {
        activity.refreshView.k();
    }
}
