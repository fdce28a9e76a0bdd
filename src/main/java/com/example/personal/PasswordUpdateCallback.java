/*
 * Handles the server reply to the password change sent by UpdatePassVerifyActivity. On success it
 * stores the new password locally and closes that screen, and on any failure it shows a toast.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

import org.json.JSONObject;

class PasswordUpdateCallback implements ResultCallback {
    final UpdatePassVerifyActivity activity;
    PasswordUpdateCallback(UpdatePassVerifyActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onMessage(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onDataLoaded(String response, int statusCode) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("error") == 0) {
                // The value is discarded, but a missing or non-integer data field throws here, so
                // success requires it and nothing is stored otherwise.
                json.getInt("data");
                Toast.makeText(activity.getApplicationContext(), "密码修改成功，请重新登录", Toast.LENGTH_SHORT)
                        .show();
                // The stored value is read again from the activity's new-password field, trimmed,
                // at the moment the reply arrives.
                PreferenceProvider.getPrefs(activity).edit().putString("password", MessageUtils.encrypt(activity.newPasswordInput.getText().toString().trim()))
                        .commit();

                activity.finish();
            } else {
                String errorMsg = "";
                // optString turns a missing errorMsg into an empty string, so a missing and an
                // empty message both fall back to the default text.
                errorMsg = "".equals(json.optString("errorMsg", "")) ? "数据加载失败"
                        : json.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
