/*
 * Opens StartStudentActivity for the tapped row, passing the student object as the serializable
 * "student" extra that the activity reads in bindStudent.
 */
package com.example.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StudentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final StudentActivity activity;

  StudentItemClickListener(StudentActivity studentActivity)
  {
    this.activity = studentActivity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (this.activity.students.size() != 0)
    {
      Intent intent = new Intent(this.activity, StartStudentActivity.class);
      Bundle bundle = new Bundle();
      // The list index is position minus one, so tapping position 1 opens students.get(0); the
      // element must be Serializable or the cast throws.
      bundle.putSerializable("student", (Serializable)this.activity.students.get(-1 + position));
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
    }
  }
}
