/*
 * Updates FindPassVerifyActivity's resend label on the main thread for each countdown tick with
 * what 1, sent by FindPassVerifyTimerTask. While countdown is 0 or more, the label shows the
 * remaining seconds and is disabled. Once countdown goes negative, the label is enabled again for
 * a new send.
 */
package com.example.login;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class FindPassVerifyHandler extends Handler
{
  FindPassVerifyHandler(FindPassVerifyActivity findpassverifyactivity)
  {
    this.activity = findpassverifyactivity;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what) {
    case 1:
      if (this.activity.countdown >= 0) {
        this.activity.resendText.setText("剩余" + this.activity.countdown + "秒");
        this.activity.resendText.setTextColor(Color.parseColor("#cccccc"));
        this.activity.resendText.setEnabled(false);
      } else {
        this.activity.resendText.setText("重新发送");
        this.activity.resendText.setTextColor(Color.parseColor("#87CEEB"));
        this.activity.resendText.setEnabled(true);
      }
    default:
      return;
    }
  }

  final FindPassVerifyActivity activity;
}
