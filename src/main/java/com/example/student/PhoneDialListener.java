/*
 * Dial-button handler created by StartStudentCallback with the contact number from the server. A
 * click with a non-empty number opens the dialer through the callback's activity, and an empty
 * number does nothing.
 */
package com.example.student;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhoneDialListener
  implements View.OnClickListener
{
  private final String phone;

  PhoneDialListener(StartStudentCallback startStudentCallback, String phoneNumber)
  {
	  owner=startStudentCallback;
    this.phone = phoneNumber;
  }

  @Override
  public void onClick(View view)
  {
    if (this.phone.length() != 0)
    {
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel://" + this.phone));
      owner.activity.startActivity(intent);
    }
  }
final StartStudentCallback owner;
}
