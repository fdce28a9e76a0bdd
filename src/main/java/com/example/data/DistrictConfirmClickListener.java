/*
 * Returns the chosen city name and the cached district list to the caller with result code 101,
 * then closes the activity.
 */
package com.example.data;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class DistrictConfirmClickListener implements View.OnClickListener {
    final DistrictEntitiesActivity activity;

    DistrictConfirmClickListener(DistrictEntitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        mIntent.putExtra("city", this.activity.cityName);
        // The cast throws ClassCastException unless the list's runtime type is Serializable.
        mIntent.putExtra("returnlist", (Serializable) this.activity.cachedEntities);
        this.activity.setResult(101, mIntent);
        this.activity.finish();
    }
}
