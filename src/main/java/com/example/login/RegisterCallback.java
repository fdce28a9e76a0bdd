/*
 * Handles the registration reply for RegisterActivityVerify. On error 0 it chains straight into
 * activity.login with the mobile and the encrypted password. Otherwise it shows errorMsg or a
 * fallback toast and re-enables submitButton. The loading popup is dismissed on every path.
 */
package com.example.login;

import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.util.MessageUtils;

import org.json.JSONObject;

class RegisterCallback implements ResultCallback
{
  RegisterCallback(RegisterActivityVerify registeractivityverify, String mobile, String password)
  {
    super();

    this.activity = registeractivityverify;
    this.mobile = mobile;
    this.password = password;
  }

  public void onDataLoaded(String data, int type)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(data);

      // submitButton stays disabled on success; LoginCallback re-enables it when the login reply
      // or a failure message arrives.
      if (jsonObject.getInt("error") == 0)
        this.activity.login(this.mobile, MessageUtils.encrypt(this.password));
      else {
        String errorMsg;

        if ("".equals(jsonObject.optString("errorMsg", "")))
          errorMsg = "数据加载失败";
        else {
          errorMsg = jsonObject.getString("errorMsg");
        }
        Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        this.activity.submitButton.setClickable(true);
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.activity.dismissPopup();

      Toast.makeText(this.activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
      this.activity.submitButton.setClickable(true);
    }
    finally {
      // dismissPopup checks isShowing, so this second call after the catch block's own dismiss
      // does nothing.
      this.activity.dismissPopup();
    }
  }

  public void onMessage(String message) {
    this.activity.dismissPopup();

    Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    this.activity.submitButton.setClickable(true);
  }

  final RegisterActivityVerify activity;
  private final String mobile;
  private final String password;
}
