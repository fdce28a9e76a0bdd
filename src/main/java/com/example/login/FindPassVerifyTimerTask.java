/*
 * Runs on a Timer thread once per period: it posts a tick message to the activity's handler, then
 * decrements the shared countdown, and cancels itself once countdown drops below zero.
 */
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
    Message msg = this.activity.handler.obtainMessage();
    msg.what = this.activity.timerWhat;
    msg.sendToTarget();

    this.activity.countdown -= 1;

    if (this.activity.countdown < 0)
      cancel();
  }

  final FindPassVerifyActivity activity;
}
