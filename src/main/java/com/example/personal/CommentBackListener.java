/*
 * Finishes the given CommentActivity when clicked, returning to whichever screen started it.
 */
package com.example.personal;

import android.view.View;

class CommentBackListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentBackListener(CommentActivity commentactivity) {
        activity = commentactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
