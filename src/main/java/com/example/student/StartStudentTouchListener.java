/*
 * Installed by StartStudentActivity.refreshProcessList on the process list only when the adapter
 * is first built, so the list gets a single instance; the constructor accepts any Activity.
 */
package com.example.student;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class StartStudentTouchListener
  implements android.view.View.OnTouchListener
{
  final Activity activity;

  public StartStudentTouchListener(Activity startStudentActivity)
  {
    this.activity = startStudentActivity;
  }

  // 消费所有触摸事件，进度列表不响应滑动
  @Override
  public boolean onTouch(View view, MotionEvent motionevent)
  {
    return true;
  }
}
