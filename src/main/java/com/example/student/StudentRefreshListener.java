package com.example.student;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.n;

class StudentRefreshListener
  implements n
{
  final StudentActivity activity;

  StudentRefreshListener(StudentActivity studentActivity)
  {
    this.activity = studentActivity;
  }

  @Override
  public void a(e refreshView)
  {
    // Callback a reloads the whole list.
    this.activity.loadStudents();
  }

  @Override
  public void b(e refreshView)
  {
    // Callback b only calls k() and loads nothing.
    this.activity.refreshLayout.k();
  }
}
