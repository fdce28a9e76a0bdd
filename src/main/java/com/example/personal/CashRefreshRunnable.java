/*
 * Runnable that, whenever it runs, only dismisses the CashActivity popup through dismissPopup.
 */
package com.example.personal;

class CashRefreshRunnable implements Runnable {
    final CashActivity activity;
    CashRefreshRunnable(CashActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.dismissPopup();
    }

}
