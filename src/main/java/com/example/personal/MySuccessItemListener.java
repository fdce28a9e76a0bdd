/*
 * Opens StartStudentActivity for a tapped row of the MySuccessActivity list, passing that row's
 * element of items under "student".
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.student.StartStudentActivity;

import java.io.Serializable;

class MySuccessItemListener implements AdapterView.OnItemClickListener {

    final MySuccessActivity activity;

    MySuccessItemListener(MySuccessActivity MySuccessactivity) {
        activity = MySuccessactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int pos, long id) {
        // With no items the tap does nothing.
        if (activity.items.size() != 0) {
            Intent intent = new Intent(activity,
                    StartStudentActivity.class);
            // Each element of items must be Serializable, or the cast below throws
            // ClassCastException.
            Bundle bundle = new Bundle();
            // position 0 belongs to the list header
            bundle.putSerializable("student", (Serializable) activity.items.get(pos - 1));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
