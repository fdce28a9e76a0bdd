/*
 * Dialog button handler behind the optional-update dialog's decline button in SetActvity; it only
 * dismisses the dialog it was pressed on.
 */
package com.example.personal;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SetActvity activity;

    DismissClickListener(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check keeps a missing dialog from throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
