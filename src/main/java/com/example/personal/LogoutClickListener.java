/*
 * Click handler for the logout row; it shows a confirm dialog whose confirm action is
 * LogoutListener.
 */
package com.example.personal;

import android.view.View;

import com.example.R;
import com.example.dialog.ConfirmDialog;
import com.example.util.MessageUtils;

class LogoutClickListener implements View.OnClickListener {
    final SetActvity activity;

    LogoutClickListener(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog and its listener are built on the first click and kept on the activity, so
        // later clicks reuse them.
        if (activity.logoutDialog == null) {
            activity.logoutListener = new LogoutListener(activity);
            activity.logoutDialog = new ConfirmDialog(
                    activity,
                    R.style.AlertDialog, activity.logoutListener, null, "提示",
                    MessageUtils.formatMessage("您确定要退出吗？"));
        }
        activity.logoutDialog.show();
    }
}
