/*
 * Handles the login reply for LoginActvity. onMessage covers a failed request: it hides the
 * loader, shows a network toast and re-enables the button. onDataLoaded parses the JSON. On error
 * 0 it saves the raw user data, the account and the encrypted password in preferences and copies
 * fields of "data" into AppSession. It registers the device when the stored Token differs from the
 * typed account, then opens FooterMenu with "Men" set to 1 unless the screen was launched with
 * "denglu" set to the text null. A nonzero error picks the message type, shows the error popup and
 * schedules the retry task. Any exception falls back to a toast.
 */
package com.example.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.data2.IndexedText;
import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;
import com.example.service.TestService;
import com.example.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginResponseCallback implements ResultCallback {
    final LoginActvity activity;

    LoginResponseCallback(LoginActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅",
                Toast.LENGTH_SHORT).show();
        this.activity.loginButton.setEnabled(true);
    }

    @Override
    public void onDataLoaded(String data, int flag) {
        // This is the fallback toast text used by the catch block when the reply cannot be parsed.
        String errorMsg = "数据加载失败";
        try {
            JSONObject jsonObject = new JSONObject(data);
            int error = jsonObject.getInt("error");
            if (error == 0) {
                // Each write is a separate edit with a synchronous commit, so the values are
                // persisted one after another in this order.
                PreferenceProvider.getPrefs(this.activity.getApplicationContext()).edit()
                        .putString("userInfoJson", jsonObject.getJSONObject("data").toString()).commit();
                PreferenceProvider
                        .getPrefs(this.activity.getApplicationContext())
                        .edit()
                        .putString("name", this.activity.accountInput.getText().toString())
                        .commit();
                PreferenceProvider
                        .getPrefs(this.activity.getApplicationContext())
                        .edit()
                        .putString("password",
                                MessageUtils.encrypt(this.activity.passwordInput.getText().toString())).commit();
                // optString and optInt return an empty string or 0 for missing keys, so a reply
                // without these fields still proceeds. "list" is read with getJSONArray instead
                // and throws when absent, which sends control to the catch block.
                AppSession.userId = jsonObject.getJSONObject("data").optString("usersID");
                AppSession.appVersion = jsonObject.getJSONObject("data").optString("showExpand");
                AppSession.state = jsonObject.getJSONObject("data").optInt("state");
                AppSession.createTime = jsonObject.getJSONObject("data").optString("createTime");
                AppSession.status = jsonObject.getJSONObject("data").optInt("surDays");
                AppSession.workId = jsonObject.getJSONObject("data").optString("workID");
                AppSession.sessionId = jsonObject.getJSONObject("data").optString("user_sessionID");
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                List<IndexedText> cartItems = new ArrayList<IndexedText>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    IndexedText item = new IndexedText();
                    item.setIndex(jsonArray.getJSONObject(i).getInt("checkStatus"));
                    // Drops the last two characters of operTime; for example, a value of length 21
                    // keeps its first 19. A value shorter than two characters makes substring
                    // throw into the catch block.
                    item.setText(jsonArray.getJSONObject(i).getString("operTime")
                            .substring(0, jsonArray.getJSONObject(i).getString("operTime").length() - 2));
                    cartItems.add(item);
                }
                AppSession.cartItems = cartItems;
                AppSession.checkReason = jsonObject.getJSONObject("data").optString("reason");
                // checkStatus is stored as AppSession.version, which FooterMenu compares with 12
                // to choose its tab screens.
                AppSession.version = jsonObject.getJSONObject("data").optInt("checkStatus");
                String token = PreferenceProvider.getPrefs(this.activity.getApplicationContext()).getString("Token", "");
                // Registration runs when no Token is stored or when the stored Token differs from
                // the typed account. For example, a stored Token equal to the account text skips
                // registration.
                boolean registering = token.equals("") || !token.equals(this.activity.accountInput.getText().toString());
                if (registering) {
                    this.activity.registerDevice();
                }
                // Only the exact extra text null closes the screen without opening FooterMenu.
                // FooterMenu and WelcomeActivity pass 1, which continues below.
                if (this.activity.getIntent().getStringExtra("denglu")
                        .equals("null")) {
                    this.activity.finish();
                    return;
                }

                Intent serviceIntent = new Intent(this.activity, TestService.class);
                this.activity.startService(serviceIntent);
                Toast.makeText(this.activity, "登录成功!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setClass(this.activity, FooterMenu.class);

                Bundle bundle = new Bundle();
                bundle.putInt("Men", 1);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
                if (!registering) {
                    // else DeviceRegisterCallback finishes it: a finishing screen drops the answer
                    this.activity.finish();
                }
                return;
            }
            // An empty server message is replaced by a generic failure text.
            errorMsg = "".equals(jsonObject.getString("errorMsg")) ? "登录失败"
                    : jsonObject.getString("errorMsg");
            // The error type is chosen by exact comparison with the not-approved text that
            // showErrorPopup prints. Any difference between the two strings leaves the type at 0,
            // the wrong-credentials message.
            if ("账号还未通过审核或签约,请耐心等待或登录官网查询."
                    .equals(jsonObject.getString("errorMsg"))) {
                this.activity.loginErrorType = 1;
            } else {
                this.activity.loginErrorType = 0;
            }
            this.activity.dismissLoadingDialog();
            this.activity.showErrorPopup(this.activity.accountInput);
            // The button stays disabled while the error popup shows; LoginRetryTask closes the
            // popup and re-enables the button 2000 ms later.
            this.activity.uiHandler.postDelayed(
                    this.activity.retryRunnable, 2000);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.dismissLoadingDialog();
            Toast.makeText(this.activity.getApplicationContext(), errorMsg,
                    Toast.LENGTH_SHORT).show();
            this.activity.loginButton.setEnabled(true);
        } finally {
            // This runs on every path, including the returns above, so the loader is hidden
            // whichever branch was taken.
            this.activity.dismissLoadingDialog();
        }
    }
}
