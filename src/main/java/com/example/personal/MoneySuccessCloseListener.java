/*
 * Finishes the given MoneySuccessActivity when clicked, closing the success screen without opening
 * another.
 */
package com.example.personal;

import android.view.View;

class MoneySuccessCloseListener implements View.OnClickListener {

    final MoneySuccessActivity activity;

    MoneySuccessCloseListener(MoneySuccessActivity moneysuccessactivity) {
        activity = moneysuccessactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
