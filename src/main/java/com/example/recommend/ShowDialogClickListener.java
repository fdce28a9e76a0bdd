/*
 * Opens the confirmation dialog that asks whether to submit the bid when the quote area is tapped.
 * The dialog and its DialogListener are built on the first tap and stored on MyBiddingActvity.
 * Later taps show the same dialog again.
 */
package com.example.recommend;

import com.example.R;
import android.view.View;

import com.example.dialog.ConfirmDialog;
import com.example.util.MessageUtils;

class ShowDialogClickListener implements View.OnClickListener {
    final MyBiddingActvity activity;

    ShowDialogClickListener(MyBiddingActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.dialog == null) {
            activity.dialogListener = new DialogListener(activity);
            activity.dialog = new ConfirmDialog(activity,
                    R.style.Popup_Dialog, activity.dialogListener, null, "提示",
                    MessageUtils.format("是否提交您的报价？"));
        }

        activity.dialog.show();
    }
}
