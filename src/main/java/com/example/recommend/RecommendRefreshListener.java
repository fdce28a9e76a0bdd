package com.example.recommend;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;

/**
 * Pull-to-refresh listener for the recommended student list
 */
class RecommendRefreshListener implements n {
    private final RecommendActivity activity;

    RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the whole list through the activity.
     */
    @Override
    public void a(e refreshView) {
        activity.loadStudents();
    }

    /**
     * Starts no load; only calls k() on the activity's refreshListView.
     */
    @Override
    public void b(e refreshView) {
        activity.refreshListView.k();
    }
}
