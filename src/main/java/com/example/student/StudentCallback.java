/*
 * Handles the student-list reply for StudentActivity. Error 0 appends the parsed list into
 * students and rebinds the adapter, other replies and exceptions toast a message, and every path
 * ends the loading popup and the pull-to-refresh indicator.
 */
package com.example.student;

import android.widget.Toast;

import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class StudentCallback
  implements ResultCallback
{
  final StudentActivity activity;

  StudentCallback(StudentActivity studentActivity)
  {
	  activity=studentActivity;
  }

  @Override
  public void onDataLoaded(String data, int source)
  {
    String message = "数据加载失败";
    try
    {
      JSONObject json = new JSONObject(data);
      if (json.getInt("error") == 0)
      {
        // Only a network result clears the list first; a result from any other source is appended
        // to what is already there.
        if (CachedRequester.SOURCE_NETWORK == source)
          this.activity.students.clear();
        this.activity.students.addAll(JsonParser.parseOrders(json.getJSONObject("data").getJSONArray("list")));
        this.activity.bindAdapter();
        return;
      }
      if ("".equals(json.getString("errorMsg")))
      {
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        return;
      }
      // getString throws if errorMsg is missing, which sends control to the catch block and its
      // generic message.
      Toast.makeText(this.activity.getApplicationContext(), json.getString("errorMsg"), Toast.LENGTH_SHORT).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }finally
    {
      // This runs on every outcome, including early returns and errors, so the popup always closes
      // and onRefreshComplete() is always called.
      this.activity.dismissPopup();
      this.activity.refreshLayout.onRefreshComplete();
    }
  }

  @Override
  public void onMessage(String error)
  {
    // A failure still has to close the popup and the refresh indicator, since no finally block
    // covers this path.
    this.activity.dismissPopup();
    this.activity.refreshLayout.onRefreshComplete();
    Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();
  }
}
