/*
 * Back-area handler for StartStudentActivity: a click finishes the activity, closing the detail
 * screen and returning to the previous one.
 */
package com.example.student;

import android.view.View;

class StartStudentClickListener
  implements View.OnClickListener
{
  final StartStudentActivity activity;

  StartStudentClickListener(StartStudentActivity startStudentActivity)
  {
    this.activity = startStudentActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
