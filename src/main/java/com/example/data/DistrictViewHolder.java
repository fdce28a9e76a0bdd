/*
 * Caches one list row's check box and label, stored as the row's tag.
 */
package com.example.data;

import android.widget.CheckBox;
import android.widget.TextView;

class DistrictViewHolder {
    CheckBox checkBox;
    TextView label;

    DistrictViewHolder() {
    }
}
