package com.example.personal;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener. A pull down reloads the list. A pull up only calls refreshView.onRefreshComplete() and loads nothing.
 */
class MySuccessRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MySuccessActivity activity;

    MySuccessRefreshListener(MySuccessActivity mysuccessactivity) {
        activity = mysuccessactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshview) {
        activity.loadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshview) {
        activity.refreshView.onRefreshComplete();
    }
}
