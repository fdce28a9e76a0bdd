package com.example.personal;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;

/**
 * Pull-to-refresh listener. a reloads the list. b only calls listView.k() and loads nothing.
 */
class MySuccessRefreshListener implements n {

    final MySuccessActivity activity;

    MySuccessRefreshListener(MySuccessActivity mysuccessactivity) {
        activity = mysuccessactivity;
    }

    @Override
    public void a(e refreshview) {
        activity.loadList();
    }

    @Override
    public void b(e refreshview) {
        activity.listView.k();
    }
}
