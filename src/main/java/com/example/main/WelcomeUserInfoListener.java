/*
 * Callback for the user-info request. On error 0 it saves the data object to preferences, copies
 * its fields into the static AppSession and builds the IndexedText list. It then starts
 * TestService and opens FooterMenu with "Men" set to 1. A network failure, a non-zero error or any
 * parsing failure sends the user back to the login screen and finishes the welcome activity.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class WelcomeUserInfoListener implements ResultCallback {

    final WelcomeActivity activity;

    WelcomeUserInfoListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        // A transport failure shows the network toast and goes to login. Finishing the welcome
        // activity removes it from the back stack.
        Toast.makeText(
                activity.getApplicationContext(),
                "数据获取失败，请检查网络是否通畅",
                Toast.LENGTH_SHORT
        ).show();
        activity.startActivity(activity.loginIntent);
        activity.finish();
    }

    @Override
    public void onDataLoaded(String message, int type) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            int error = jsonObject.getInt("error");
            // 0 success
            if (error == 0) {

                // The raw data object is stored under userInfoJson. WelcomeRetryListener and
                // WelcomeRunnable send the user to login while this key is empty. commit() writes
                // it synchronously before the code continues.
                PreferenceProvider.getPrefs(
                        activity.getApplicationContext()
                ).edit().putString(
                        "userInfoJson",
                        jsonObject.getJSONObject(
                                "data"
                        ).toString()
                ).commit();

                // The opt readers return "" or 0 for missing keys, so a missing field leaves an
                // empty or zero session value instead of failing. Note that status is filled from
                // surDays and version from checkStatus.
                AppSession.userId = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "usersID"
                );
                AppSession.state = jsonObject.getJSONObject(
                        "data"
                ).optInt(
                        "state"
                );

                AppSession.createTime = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "createTime"
                );

                AppSession.status = jsonObject.getJSONObject(
                        "data"
                ).optInt(
                        "surDays"
                );
                AppSession.workId = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "workID"
                );

                AppSession.sessionId = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "user_sessionID"
                );
                AppSession.version = jsonObject.getJSONObject(
                        "data"
                ).optInt(
                        "checkStatus"
                );

                // Unlike the opt reads, getJSONObject and getJSONArray throw when "data" or "list"
                // is missing. The exception jumps to the catch, which leads to the login screen.
                JSONArray jsonArray = jsonObject.getJSONObject(
                        "data"
                ).getJSONArray(
                        "list"
                );
                List<IndexedText> cartItems = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); ++i) {
                    IndexedText indexedText = new IndexedText();
                    indexedText.setIndex(jsonArray.getJSONObject(i).getInt("checkStatus"));
                    // Each operTime loses its last two characters; for example, "abcdef" is stored
                    // as "abcd". An operTime shorter than two characters makes substring throw,
                    // which lands in the catch.
                    indexedText.setText(jsonArray.getJSONObject(i).getString("operTime").substring(0, jsonArray.getJSONObject(i).getString("operTime").length() - 2));

                    cartItems.add(indexedText);
                }

                // The new list replaces AppSession.cartItems as a whole. An empty "list" array
                // gives an empty list.
                AppSession.cartItems = cartItems;

                AppSession.checkReason = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "reason"
                );
                AppSession.appVersion = jsonObject.getJSONObject(
                        "data"
                ).optString(
                        "showExpand"
                );

                // This code runs only after every read above has succeeded. TestService and
                // FooterMenu start before the welcome activity finishes.
                Intent serverIntent = new Intent(activity, TestService.class);
                activity.startService(serverIntent);

                Intent intent = new Intent();
                intent.setClass(activity, FooterMenu.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Men", 1);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                activity.finish();

            } else {
                activity.startActivity(activity.loginIntent);
                activity.finish();
            }
        } catch (Exception e) {
            // Bad JSON, a missing required key or a malformed operTime all end here. They show the
            // same toast as a network failure and return to login.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "数据获取失败，请检查网络是否通畅", Toast.LENGTH_SHORT).show();

            activity.startActivity(activity.loginIntent);
            activity.finish();
        }
    }
}
