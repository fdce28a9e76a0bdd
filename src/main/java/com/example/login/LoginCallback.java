/*
 * Handles the login reply that RegisterActivityVerify requests right after a successful
 * registration. On error 0 it stores the raw user JSON, the username and the password in the
 * PreferenceProvider prefs, and copies fields of the data object into static AppSession fields. It
 * then builds a list of IndexedText entries from data.list, opens RegisterSuccessActivity and
 * finishes the verify screen. Any other error value shows errorMsg or a fallback toast. The submit
 * button is made clickable again on every path, including onMessage.
 */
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

  public void onDataLoaded(String data, int type)
  {
    try {
      JSONObject jsonObject = new JSONObject(data);

      if (jsonObject.getInt("error") == 0) {
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("userInfoJson", jsonObject.getJSONObject("data").toString()).commit();
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("name", this.username).commit();
        PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit().putString("password", this.password).commit();
        // The opt getters set AppSession fields to "" or 0 when a key is absent.
        // getJSONObject("data") and getJSONArray("list") throw instead, which sends control to the
        // catch block after the preference writes have already been committed.
        AppSession.userId = jsonObject.getJSONObject("data").optString("usersID");
        AppSession.state = jsonObject.getJSONObject("data").optInt("state");
        AppSession.createTime = jsonObject.getJSONObject("data").optString("createTime");
        AppSession.status = jsonObject.getJSONObject("data").optInt("surDays");
        AppSession.workId = jsonObject.getJSONObject("data").optString("workID");
        AppSession.sessionId = jsonObject.getJSONObject("data").optString("user_sessionID");

        AppSession.version = jsonObject.getJSONObject("data").optInt("checkStatus");

        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

        List items = new ArrayList();
        // Each list entry must carry an int checkStatus and a string operTime, since getInt and
        // getString throw otherwise. AppSession.cartItems then keeps its previous value, because
        // it is only assigned after the loop.
        for (int i = 0; i < jsonArray.length(); i++) {
          IndexedText item = new IndexedText();
          item.setIndex(jsonArray.getJSONObject(i).getInt("checkStatus"));
          item.setText(jsonArray.getJSONObject(i).getString("operTime"));

          items.add(item);
        }

        AppSession.cartItems = items;

        AppSession.checkReason = jsonObject.getJSONObject("data").optString("reason");

        AppSession.appVersion = jsonObject.getJSONObject("data").optString("showExpand");

        Intent intent = new Intent(this.activity, RegisterSuccessActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
        this.activity.submitButton.setClickable(true);
      } else {
        Toast.makeText(this.activity.getApplicationContext(), "".equals(jsonObject.optString("errorMsg", "")) ? "数据加载失败" : jsonObject.getString("errorMsg"), Toast.LENGTH_SHORT).show();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();
      this.activity.submitButton.setClickable(true);
    }
    finally {
      this.activity.submitButton.setClickable(true);
    }
  }

  public void onMessage(String message) {
    Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();

    this.activity.submitButton.setClickable(true);
  }

  final RegisterActivityVerify activity;
  private final String username;
  /**
   * RegisterCallback passes this already through MessageUtils.encrypt, so it is stored exactly as
   * received.
   */
  private final String password;
}
