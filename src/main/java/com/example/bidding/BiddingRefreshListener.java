package com.example.bidding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for bidding list
 */
class BiddingRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final BiddingActivity activity;

    BiddingRefreshListener(BiddingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole bidding list through the activity.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadBiddingList();
    }

    /**
     * Starts no load; only calls onRefreshComplete() on the activity's refreshView.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshView.onRefreshComplete();
    }
}
