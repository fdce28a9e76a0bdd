/*
 * Finishes the given NewsActivity when the bound view is clicked.
 */
package com.example.personal;

import android.view.View;

class NewsCloseListener implements View.OnClickListener {

    final NewsActivity activity;

    NewsCloseListener(NewsActivity newsactivity) {
        activity = newsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
