/*
 * Fires on the Timer thread every period: it posts a message with what set to timerWhat to the
 * activity's handler, then decrements the shared countdown, and cancels itself once countdown goes
 * below zero.
 */
package com.example.login;

import android.os.Message;

import java.util.TimerTask;

class RegisterVerifyTimerTask extends TimerTask
{
  RegisterVerifyTimerTask(RegisterActivityVerify registeractivityverify)
  {
    this.activity = registeractivityverify;
  }

  public void run() {
    Message msg = this.activity.handler.obtainMessage();
    msg.what = this.activity.timerWhat;
    msg.sendToTarget();

    this.activity.countdown -= 1;

    if (this.activity.countdown < 0)
      cancel();
  }

  final RegisterActivityVerify activity;
}
