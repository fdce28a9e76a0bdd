/*
 * Applies the server list returned to FooterMenu. On error 0 it walks data.list, and for entries
 * whose serType is 5 it takes serAddress as AppConfig.websiteUrl. Other types are ignored, and
 * when several type-5 entries appear the last one wins. Failed requests reach onMessage and are
 * ignored, while a malformed reply only produces a toast.
 */
package com.example.main;

import android.widget.Toast;

import com.example.net.ResultCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class ServerListCallback implements ResultCallback {
    final FooterMenu menu;

    ServerListCallback(FooterMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDataLoaded(String data, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int error = jsonObject.getInt("error");
            if (error == 0) {
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray(
                        "list");
                int len = jsonArray.length();
                for (int index = 0; index < len; index++) {
                    JSONObject json = jsonArray.getJSONObject(index);
                    // A missing serType counts as 0 and falls into the default branch.
                    switch (json.optInt("serType", 0)) {
                        case 5:
                            // A type-5 entry without serAddress sets websiteUrl to the empty
                            // string.
                            AppConfig.websiteUrl = json.optString("serAddress", "");
                            break;

                        default:
                            break;
                    }
                }
                return;
            }
            String errorMsg = "";
            if (!"".equals(jsonObject.optString("errorMsg", ""))) {
                errorMsg = jsonObject.getString("errorMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.menu.getApplicationContext(),
                    "请求发送失败，请检查获取是否通畅", Toast.LENGTH_SHORT).show();
        }
    }
}
