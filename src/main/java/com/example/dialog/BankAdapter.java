/*
 * Supplies the bank wheel's rows. Each row is a fixed-height, centred, black TextView at 25dp
 * showing the dialog's bankNames entry at that position. The row count follows the array length,
 * so positions and names stay in step.
 */
package com.example.dialog;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.util.DensityUtil;
import com.example.util.FixedHeightLayoutParams;

/**
 * Adapter for bank wheel view
 */
class BankAdapter extends BaseAdapter {
    /**
     * The value starts as 50 dp and the constructor converts it to pixels using the dialog's
     * context.
     */
    int itemHeight = 50;
    private final BankPickerDialog dialog;

    public BankAdapter(BankPickerDialog dialog) {
        this.dialog = dialog;
        this.itemHeight = (int) DensityUtil.dpToPx(
                dialog.getContext(), this.itemHeight);
    }

    @Override
    public int getCount() {
        // A null array gives zero rows instead of throwing.
        return dialog.bankNames != null ? dialog.bankNames.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are read by position in getView, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        View itemView = convertView;
        // Only a freshly created row gets its size and style. A recycled convertView already has
        // them, so it is just cast and given new text.
        if (itemView == null) {
            itemView = new TextView(dialog.getContext());
            itemView.setLayoutParams(new FixedHeightLayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, itemHeight));
            textView = (TextView) itemView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
        }

        String text = dialog.bankNames[position];

        textView = textView == null ? (TextView) itemView : textView;
        textView.setText(text);
        return textView;
    }
}
