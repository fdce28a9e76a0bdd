/*
 * Handles the phone-availability reply for RegisterActivityPhone. A data value of 0 opens
 * RegisterActivityVerify with the trimmed number, and 1 shows a toast saying the number is taken.
 * Errors show errorMsg or a fallback toast, and the activity's loading popup is always dismissed.
 */
package com.example.login;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class RegisterPhoneCallback implements ResultCallback
{
  RegisterPhoneCallback(RegisterActivityPhone registeractivityphone)
  {
    super();
    this.activity = registeractivityphone;
  }

  public void onDataLoaded(String data, int type)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(data);

      // restarted acts as a one-shot gate: it is cleared before acting and restored only when the
      // number is taken, so a duplicate reply cannot open RegisterActivityVerify twice. When
      // restarted is already false, even a reply with error 0 falls to the else branch and shows
      // errorMsg or the fallback.
      if ((jsonObject.getInt("error") == 0) && (this.activity.restarted)) {
        this.activity.restarted = false;
        int registered = jsonObject.getInt("data");
        if (registered == 1) {
          Toast.makeText(this.activity.getApplicationContext(), "该号码已注册！", Toast.LENGTH_SHORT).show();
          this.activity.restarted = true;
        } else if (registered == 0) {
          this.activity.startNextActivity(RegisterActivityVerify.class, this.activity.phoneEdit.getText().toString().trim());
        }
      } else {
        String errorMsg;

        if ("".equals(jsonObject.optString("errorMsg", "")))
          errorMsg = "数据加载失败";
        else {
          errorMsg = jsonObject.getString("errorMsg");
        }
        Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
    }
    finally {
      this.activity.dismissPopupWindow();
    }
  }

  public void onMessage(String message) {
    this.activity.dismissPopupWindow();

    Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  final RegisterActivityPhone activity;
}
