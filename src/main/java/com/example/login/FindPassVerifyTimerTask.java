package com.example.login;

import android.os.Message;

import java.util.TimerTask;

class FindPassVerifyTimerTask extends TimerTask
{
  FindPassVerifyTimerTask(FindPassVerifyActivity findpassverifyactivity)
  {
    this.activity = findpassverifyactivity;
  }

  public void run() {
    Message localMessage = this.activity.handler.obtainMessage();
    localMessage.what = this.activity.timerWhat;
    localMessage.sendToTarget();

    this.activity.countdown -= 1;

    if (this.activity.countdown < 0)
      cancel();
  }

  final FindPassVerifyActivity activity;
}
