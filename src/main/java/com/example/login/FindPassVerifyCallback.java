/*
 * Processes the server reply to a password change submitted from FindPassVerifyActivity. On error
 * 0 it shows a toast, stores the trimmed new password under "password" after passing it through
 * MessageUtils.encrypt, and finishes the activity. Otherwise it toasts the server's errorMsg or a
 * fallback text. The next button is made clickable again and the popup dismissed on every outcome,
 * including a transport message arriving through onMessage.
 */
package com.example.login;

import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

import org.json.JSONObject;

class FindPassVerifyCallback implements ResultCallback
{
  FindPassVerifyCallback(FindPassVerifyActivity findpassverifyactivity)
  {
    super();
    this.activity = findpassverifyactivity;
  }

  public void onDataLoaded(String data, int type)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(data);

      if (jsonObject.getInt("error") == 0) {
        int i = jsonObject.getInt("data");
        Toast.makeText(this.activity.getApplicationContext(), "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show();
        PreferenceProvider.getPrefs(this.activity).edit().putString("password", MessageUtils.encrypt(this.activity.newPasswordEdit.getText().toString().trim())).commit();
        this.activity.finish();
      } else {
        String errorMsg;

        // optString with a "" default covers both a missing and an empty errorMsg, so either case
        // falls back to the generic text.
        if ("".equals(jsonObject.optString("errorMsg", "")))
          errorMsg = "数据加载失败";
        else {
          errorMsg = jsonObject.getString("errorMsg");
        }
        Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.activity.nextButton.setClickable(true);
      Toast.makeText(this.activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
    }
    finally {
      this.activity.nextButton.setClickable(true);
      this.activity.dismissPopupWindow();
    }
  }

  public void onMessage(String message)
  {
    this.activity.nextButton.setClickable(true);

    this.activity.dismissPopupWindow();

    Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
  }

  final FindPassVerifyActivity activity;
}
