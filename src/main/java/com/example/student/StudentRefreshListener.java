package com.example.student;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StudentRefreshListener
  implements PullToRefreshBase.OnRefreshListener2<ListView>
{
  final StudentActivity activity;

  StudentRefreshListener(StudentActivity studentActivity)
  {
    this.activity = studentActivity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // A pull down reloads the whole list.
    this.activity.loadStudents();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // A pull up only calls onRefreshComplete() and loads nothing.
    this.activity.refreshLayout.onRefreshComplete();
  }
}
