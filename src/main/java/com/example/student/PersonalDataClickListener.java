/*
 * Back-button handler for PersonalDataActivity: any click finishes the activity it was built with
 * and returns to the previous screen.
 */
package com.example.student;

import android.view.View;

class PersonalDataClickListener
  implements View.OnClickListener
{
  final PersonalDataActivity activity;

  PersonalDataClickListener(PersonalDataActivity personalDataActivity)
  {
    this.activity = personalDataActivity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
