/*
 * Connects the recommended list's pull gestures to the activity. A pull down reloads, and a pull
 * up just ends the gesture.
 */
package com.example.recommend;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the recommended student list
 */
class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final RecommendActivity activity;

    RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole list through the activity.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The load's callback (DataLoadCallback) stops the spinner when its answer arrives.
        activity.loadStudents();
    }

    /**
     * Starts no load; only calls onRefreshComplete() on the activity's refreshListView.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without this call, the pull-up spinner would keep turning, since no page is fetched.
        activity.refreshListView.onRefreshComplete();
    }
}
