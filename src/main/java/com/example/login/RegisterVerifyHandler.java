/*
 * Redraws RegisterActivityVerify's resend label on the main thread for each tick with what 1 from
 * RegisterVerifyTimerTask. A countdown of 0 or more shows the seconds and disables the label. A
 * negative countdown restores the resend text and enables the click.
 */
package com.example.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class RegisterVerifyHandler extends Handler
{
  RegisterVerifyHandler(RegisterActivityVerify registeractivityverify)
  {
    this.activity = registeractivityverify;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what) {
    case 1:
      if (this.activity.countdown >= 0) {
        this.activity.resendText.setText("倒计时" + this.activity.countdown + "s");
        this.activity.resendText.setTextColor(Color.parseColor("#cccccc"));
        this.activity.resendText.setEnabled(false);
      } else {
        this.activity.resendText.setText("重送");
        this.activity.resendText.setTextColor(Color.parseColor("#87CEEB"));
        this.activity.resendText.setEnabled(true);
      }
    default:
      return;
    }
  }

  final RegisterActivityVerify activity;
}
