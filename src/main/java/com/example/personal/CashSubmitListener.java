package com.example.personal;

import android.view.View;
import android.widget.Toast;

import com.example.R;
import com.example.util.MessageUtils;
import com.example.util.PasswordDialog;

/**
 * Submit handler for the cash screen. It checks the typed amount against activity.money before the
 * password dialog is opened.
 */
class CashSubmitListener implements View.OnClickListener {
    final CashActivity activity;

    CashSubmitListener(CashActivity cashactivity) {
        activity = cashactivity;
    }

    @Override
    public void onClick(View view) {
        // An empty box, one without a digit (a lone ".") or an unknown balance stops here. Past
        // this point both strings are parsed as floats, so the compare is numeric, not textual.
        if (activity.money == null
                || !activity.amountInput.getText().toString().matches(".*[0-9].*"))
            Toast.makeText(activity, "\u8F93\u5165\u6570\u5B57\u4E0D\u80FD\u4E3A\u7A7A\uFF01",
                    Toast.LENGTH_SHORT).show();
        else if (Float.parseFloat(activity.amountInput.getText().toString()) > Float
                .parseFloat(activity.money)) {
            // An amount above the balance shows the error popup and schedules dismissTask 2000 ms
            // later.
            activity.showErrorPopup(activity.confirmView);
            activity.handler.postDelayed(activity.dismissTask, 2000L);
        } else if (Float.parseFloat(activity.amountInput.getText().toString()) != 0.0F) {
            // A new listener and dialog are made on each valid click and kept on the activity.
            activity.listener = new CashDialogListener(activity);
            activity.passwordDialog = new PasswordDialog(activity,
                    R.style.dialog_theme, activity.listener, null, "\u8BF7\u8F93\u5165\u767B\u5F55\u5BC6\u7801",
                    MessageUtils
                            .format("\u60A8\u6B63\u5728\u8FD4\u56DE\u767B\u5F55\u9875\u9762\uFF0C\u662F\u5426\u7EE7\u7EED?"));
            activity.passwordDialog.show();
        } else {
            Toast.makeText(activity, "\u63D0\u73B0\u91D1\u989D\u4E0D\u80FD\u4E3A0\uFF01",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
