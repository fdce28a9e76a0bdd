package com.example.login;

import android.content.Intent;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.data2.IndexedText;
import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginCallback implements ResultCallback
{
  LoginCallback(RegisterActivityVerify registeractivityverify, String username, String password)
  {
    super();

    this.activity = registeractivityverify;
    this.username = username;
    this.password = password;
  }

  public void onDataLoaded(String paramString, int paramInt)
  {
    try {
      JSONObject localJSONObject = new JSONObject(paramString);

      if (localJSONObject.getInt("error") == 0) {
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("userInfoJson", localJSONObject.getJSONObject("data").toString()).commit();
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("name", this.username).commit();
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("password", this.password).commit();
        AppSession.userId = localJSONObject.getJSONObject("data").optString("usersID");
        AppSession.role = localJSONObject.getJSONObject("data").optInt("state");
        AppSession.phone = localJSONObject.getJSONObject("data").optString("createTime");
        AppSession.status = localJSONObject.getJSONObject("data").optInt("surDays");
        AppSession.token = localJSONObject.getJSONObject("data").optString("workID");
        AppSession.sessionId = localJSONObject.getJSONObject("data").optString("user_sessionID");

        AppSession.version = localJSONObject.getJSONObject("data").optInt("checkStatus");

        JSONArray localJSONArray = localJSONObject.getJSONObject("data").getJSONArray("list");

        List localArrayList = new ArrayList();
        for (int i = 0; i < localJSONArray.length(); i++) {
          IndexedText localIndexedText = new IndexedText();
          localIndexedText.setIndex(localJSONArray.getJSONObject(i).getInt("checkStatus"));
          localIndexedText.setText(localJSONArray.getJSONObject(i).getString("operTime"));

          localArrayList.add(localIndexedText);
        }

        AppSession.cartItems = localArrayList;

        AppSession.appName = localJSONObject.getJSONObject("data").optString("reason");

        AppSession.appVersion = localJSONObject.getJSONObject("data").optString("showExpand");

        Intent localIntent = new Intent(this.activity, RegisterSuccessActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
        this.activity.submitButton.setClickable(true);
      } else {
        Toast.makeText(this.activity.getApplicationContext(), "".equals(localJSONObject.optString("errorMsg", "")) ? "数据加载失败" : localJSONObject.getString("errorMsg"), 0).show();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", 0).show();
      this.activity.submitButton.setClickable(true);
    }
    finally {
      this.activity.submitButton.setClickable(true);
    }
  }

  public void onMessage(String paramString) {
    Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", 0).show();

    this.activity.submitButton.setClickable(true);
  }

  final RegisterActivityVerify activity;
  private final String username;
  private final String password;
}
