/*
 * Makes a blocking HTTP request, which Android does not allow on the main thread, so run belongs
 * on a worker thread. It reads the whole reply as UTF-8 JSON and, when its error field is 0,
 * stores the data field as the expected code in the shared AppConfig.
 */
package com.example.util;

import android.app.Activity;

import com.example.main.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Asks the server to text a verification code to the mobile number, and keeps the code it answers
 * in AppConfig.smsCode, where the register and reset screens compare it with the typed code.
 */
public class SmsCodeSender implements Runnable {
	private final String mobile;
	private final Activity activity;

	public SmsCodeSender(String mobile, Activity activity) {
		this.mobile = mobile;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The number is URL-encoded so characters such as '+' or spaces reach the server
			// inside the parameter.
			URL url = new URL(AppConfig.serverUrl + "other/otherAction!send_sms?sp.Mobile="
					+ URLEncoder.encode(mobile, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			JSONObject json = new JSONObject(out.toString("UTF-8"));
			// On any other error value, or on any exception such as a 5-second timeout or
			// unparsable JSON, smsCode keeps its previous value and the caller is not told.
			if (json.getInt("error") == 0) {
				AppConfig.smsCode = json.getString("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
