/*
 * Handles the study-process reply for StartStudentActivity. On error 0 it copies the data object
 * into the activity's detail record and views, wires the call button, keeps only list items of
 * five item types, pads the list to five rows and refreshes the list view. Otherwise it toasts the
 * server's errorMsg or a generic failure message, and that generic message is also shown for any
 * parse exception.
 */
package com.example.student;

import android.widget.Toast;

import com.example.data2.NamedType;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class StartStudentCallback
  implements ResultCallback
{
  final StartStudentActivity activity;

  StartStudentCallback(StartStudentActivity startStudentActivity)
  {
    this.activity = startStudentActivity;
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
        this.activity.detail.setAddress(json.getJSONObject("data").optString("address"));
        this.activity.addressText.setText(json.getJSONObject("data").optString("address"));
        this.activity.detail.setCurProcess(json.getJSONObject("data").optInt("curProcess"));
        this.activity.detail.setContact(json.getJSONObject("data").optString("contact"));
        this.activity.contactText.setText(json.getJSONObject("data").optString("contact"));
        this.activity.callButton.setOnClickListener(new PhoneDialListener(this, json.getJSONObject("data").optString("contact")));
        this.activity.detail.setPayStatus(json.getJSONObject("data").optInt("payStatus"));
        this.activity.detail.setDriverType(json.getJSONObject("data").optString("driverType"));
        // Only the first two hyphen-separated parts are shown, as year and month. A startTime with
        // no hyphen splits into one part and leaves the date view as it was.
        String[] dateParts = json.getJSONObject("data").optString("startTime").split("-");
        if (dateParts.length > 1)
          this.activity.startDateText.setText(dateParts[0] + "年" + dateParts[1] + "月");
        this.activity.detail.setPickUp(json.getJSONObject("data").optInt("pickUp"));
        if (json.getJSONObject("data").optInt("pickUp") == 0)
          this.activity.pickUpText.setText("不接送");
        else
          this.activity.pickUpText.setText("包接送");
        this.activity.driverTypeText.setText(json.getJSONObject("data").optString("driverType"));
        this.activity.detail.setUserId(json.getJSONObject("data").optInt("userID"));
        for (int i = 0; i < json.getJSONObject("data").getJSONArray("list").length(); i++)
        {
          NamedType process = new NamedType();
          JSONObject item = json.getJSONObject("data").getJSONArray("list").getJSONObject(i);
          process.setCreateTime(item.optString("createTime"));
          process.setType(item.optInt("itemType"));
          // Items with any other itemType are dropped. A missing itemType reads as 0 through
          // optInt, so it is dropped too.
          if ((process.getType() == 39) || (process.getType() == 45) || (process.getType() == 49) || (process.getType() == 55) || (process.getType() == 59))
            this.activity.processes.add(process);
        }
        // 进度不足5项时补空项
        if (this.activity.processes.size() < 5)
        {
          // Example: two matching items give missing = 3, so three blank entries with type 0 and
          // an empty createTime bring the list to five rows.
          int missing = 5 - this.activity.processes.size();
          for (int index = 0; index < missing; index++)
          {
            NamedType namedType = new NamedType();
            namedType.setCreateTime("");
            namedType.setType(0);
            this.activity.processes.add(namedType);
          }
        }
        // A curProcess above 19 counts as paid; optInt returns 0 when the field is absent, which
        // shows the unpaid text.
        if (json.getJSONObject("data").optInt("curProcess") > 19)
          this.activity.paymentText.setText("已缴费");
        else
          this.activity.paymentText.setText("未交费缴费");

        this.activity.refreshProcessList();

        return;
      }

      // getString throws when errorMsg is absent, which lands in the catch block and shows the
      // same generic message.
      if ("".equals(json.getString("errorMsg")))
      {
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        return;
      }
      Toast.makeText(this.activity.getApplicationContext(), json.getString("errorMsg"), Toast.LENGTH_SHORT).show();
      return;
    }catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onMessage(String error)
  {
    // Network failures ignore the error text and always show the fixed connectivity message.
    Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();
  }
}
