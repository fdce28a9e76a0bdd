/*
 * Completes the device-registration request for LoginActvity. On error 0 it saves the account
 * field's text in preferences under "Token"; otherwise it shows a toast. In every case the loading
 * dialog is dismissed and the activity is finished.
 */
package com.example.main;

import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.prefs.PreferenceProvider;

import org.json.JSONObject;

class DeviceRegisterCallback implements ResultCallback {

    final LoginActvity activity;

    DeviceRegisterCallback(LoginActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // A network failure shows the message passed in, then closes the screen just as
        // onDataLoaded does.
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void onDataLoaded(String message, int type) {
        String warningMsg = "添加手机标识失败";
        try {
            JSONObject jsonObject = new JSONObject(message);
            int error = jsonObject.getInt("error");
            if (0 == error) {
                //成功
                PreferenceProvider.getPrefs(
                        activity.getApplicationContext()
                ).edit().putString(
                        "Token",
                        activity.accountInput
                                .getText()
                                .toString()
                ).commit();
            } else {
                // optString avoids a throw when errorMsg is missing and falls back to warningMsg.
                // getString runs only when a non-empty message exists.
                String errorMsg = "".equals(
                        jsonObject.optString("errorMsg", "")
                ) ? warningMsg : jsonObject.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
        } finally {
            activity.dismissLoadingDialog();
            activity.finish();
        }
    }
}
