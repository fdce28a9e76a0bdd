/*
 * Dismisses the bottom panel dialog on click; BottomPanelDialog attaches it to its cancel row.
 */
package com.example.dialog;

import android.view.View;

/**
 * Listener that dismisses the bottom panel dialog
 */
class PanelDismissListener implements View.OnClickListener {
    private final BottomPanelDialog dialog;

    PanelDismissListener(BottomPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
