package com.example.data;

import android.view.View;

class BankDataPickerClickListener implements View.OnClickListener {
    final BankDataActivity activity;

    BankDataPickerClickListener(BankDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Copies the picked bank into the field. Only the one matching option shows customBankRow
        // (0 is VISIBLE); any other hides it (8 is GONE).
        this.activity.bankNameView.setText(this.activity.bankPicker.getSelectedValue());
        if (this.activity.bankNameView.getText().toString().equals("\u5176\u5b83")) {
            this.activity.customBankRow.setVisibility(0);
        } else {
            this.activity.customBankRow.setVisibility(8);
        }
        this.activity.bankPicker.dismiss();
    }
}
