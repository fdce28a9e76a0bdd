package com.example.data;

import android.view.View;

class BankDataPickerClickListener implements View.OnClickListener {
    final BankDataActivity activity;

    BankDataPickerClickListener(BankDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Copies the picked bank into the field. Only the one matching option shows bankCustomPanel
        // (0 is VISIBLE); any other hides it (8 is GONE).
        this.activity.bankNameText.setText(this.activity.bankPicker.getSelectedValue());
        if (this.activity.bankNameText.getText().toString().equals("\u5176\u5b83")) {
            this.activity.bankCustomPanel.setVisibility(View.VISIBLE);
        } else {
            this.activity.bankCustomPanel.setVisibility(View.GONE);
        }
        this.activity.bankPicker.dismiss();
    }
}
