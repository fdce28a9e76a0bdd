/*
 * Turns the server reply to SetActvity.checkVersion into either an update dialog or an up-to-date
 * toast. The loading popup is dismissed on every path, by the finally block or by onMessage.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONObject;

class VersionCheckCallback implements ResultCallback {
    final SetActvity activity;

    VersionCheckCallback(SetActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String response, int statusCode) {
        try {
            JSONObject json = new JSONObject(response);
            // A non-zero error code shows nothing beyond dismissing the popup.
            if (json.getInt("error") == 0) {
                JSONObject data = json.getJSONObject("data");
                // The update dialog opens only on a positive compareVersions result, with the
                // server's versionsDesc passed first and the installed versionName second.
                if (0 < activity.versionChecker.compareVersions(
                        data.getString("versionsDesc"),
                        activity.getVersionName())) {
                    // This value is stored on the activity and passed on as the dialog type, where
                    // 1 makes the dialog forced.
                    activity.requireLevel = data.getInt("versionsRequire");
                    if (1 == activity.requireLevel) {
                        activity.showUpdateDialog(activity.requireLevel,
                                data.optString("versionsDesc", ""),
                                data.optString("versionsUrl", ""));
                    } else {
                        activity.showUpdateDialog(activity.requireLevel,
                                data.optString("versionsDesc", ""),
                                data.optString("versionsUrl", ""));
                    }

                } else {
                    Toast.makeText(activity, "已是最新的版本",
                            Toast.LENGTH_SHORT).show();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure or missing key ends here. The popup is dismissed here and again in
            // finally, and the second call does nothing.
            activity.dismissLoadingDialog();
            Toast.makeText(activity.getApplicationContext(), "数据加载失败,请检查网络是否通畅",
                    Toast.LENGTH_SHORT).show();

        } finally {
            activity.dismissLoadingDialog();
        }

    }
}
