/*
 * Opens PersonalDataActivity with the student from this screen's intent and the details this
 * activity holds.
 */
package com.example.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens PersonalDataActivity with the student and the details StartStudentCallback filled in.
 */
class PersonalDataOpenListener implements View.OnClickListener
{
  final StartStudentActivity activity;

  PersonalDataOpenListener(StartStudentActivity startStudentActivity)
  {
    this.activity = startStudentActivity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, PersonalDataActivity.class);
    Bundle bundle = new Bundle();
    // getExtras() must not be null here, so the activity has to be started with extras.
    bundle.putSerializable("student", this.activity.getIntent().getExtras().getSerializable("student"));
    bundle.putSerializable("startstudent", this.activity.detail);
    intent.putExtras(bundle);
    this.activity.startActivity(intent);
  }
}
