package com.example.bidding;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for ended bidding list
 */
class EndBiddingRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final EndBiddingActivity activity;

    EndBiddingRefreshListener(EndBiddingActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole failed list through the activity.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadFailedList();
    }

    /**
     * Starts no load; only calls onRefreshComplete() on the activity's refreshView.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refreshView.onRefreshComplete();
    }
}
