/*
 * Checks the price typed into the bid dialog and then either submits a first bid or changes an
 * existing one.
 */
package com.example.recommend;

import android.view.View;

/**
 * Confirm button of the bid dialog. A changed bid must be at least 50 below the previous one;
 * otherwise, or when the price is not a number, the error popup shows for 2000 ms and nothing is
 * sent.
 */
class DialogListener implements View.OnClickListener {
    final MyBiddingActvity activity;

    DialogListener(MyBiddingActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before validation, so a rejected price is reported only through the
        // error popup.
        activity.dialog.dismiss();

        int price;
        try {
            price = Integer.parseInt(activity.priceInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Non-numeric or empty input becomes -1, which the check below always rejects.
            price = -1;
        }

        // Mode 1 only needs a positive price. In other modes, with currentBid 500, a price of 450
        // passes and 451 fails.
        if (price <= 0 || (activity.mode != 1 && price > activity.currentBid - 50)) {
            activity.showErrorPopup(activity.bidLayout);
            activity.handler.postDelayed(activity.dismissTask, 2000L);
        } else if (activity.mode == 1) {
            activity.submitPrice();
        } else {
            activity.changePrice();
        }
    }
}
