/*
 * Runnable that, when run, asks MyBiddingActvity to hide its tip popup if it is showing.
 */
package com.example.recommend;

class DismissPopupTask implements Runnable {
    final MyBiddingActvity activity;

    DismissPopupTask(MyBiddingActvity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissPopup();
    }
}
