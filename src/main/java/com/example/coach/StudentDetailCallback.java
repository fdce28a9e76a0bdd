/*
 * Handles the reply to the student-detail request. On a success code it copies fields from the
 * reply's "data" object into the fragment's studentInfo, then opens StartStudentActivity with that
 * object in the bundle under "student". Otherwise it shows a toast. The fragment's loading
 * indicator is dismissed on every path, in onMessage or in the finally block.
 */
package com.example.coach;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.net.ResultCallback;
import com.example.student.StartStudentActivity;

import org.json.JSONObject;

class StudentDetailCallback implements ResultCallback {

	final TradeInListFragment fragment;

	StudentDetailCallback(TradeInListFragment tradeinlistfragment) {
		fragment = tradeinlistfragment;
	}

	@Override
	public void onMessage(String message) {
		// Failed requests arrive here; the passed message is not shown, only the fixed network
		// text.
		fragment.dismissLoading();
		Toast.makeText(fragment.getActivity(), "数据获取失败，请检查网络是否通畅",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onDataLoaded(String data, int source) {
		// Preset so the catch block always has text to show when parsing fails.
		String errorMsg = "数据加载失败";
		try {
			JSONObject object = new JSONObject(data);
			// Only error == 0 counts as success; a missing "error" key or a missing "data" object
			// throws and ends in the catch toast.
			if (object.getInt("error") == 0) {
				// Missing keys become 0 or "".
				fragment.studentInfo.setPrice(object.getJSONObject("data")
						.optInt("price", 0));
				// studentInfo was created by loadStudentDetail just before the request, so these
				// setters fill that fresh object.
				fragment.studentInfo.setStatus(object.getJSONObject("data")
						.optInt("state", 0));
				fragment.studentInfo.setAge(object.getJSONObject("data")
						.optInt("age", 0));
				fragment.studentInfo.setUserId(object.getJSONObject("data")
						.optInt("usersID", 0));
				fragment.studentInfo.setUserImage(object.getJSONObject("data")
						.optString("userImage", ""));
				fragment.studentInfo.setUserName(object.getJSONObject("data")
						.optString("userName", ""));
				fragment.studentInfo.setSex(object.getJSONObject("data")
						.optInt("sex", 0));
				fragment.studentInfo.setLabel(object.getJSONObject("data")
						.optString("viewName", ""));

				Intent intent = new Intent(fragment.getActivity(),
						StartStudentActivity.class);
				Bundle bundle = new Bundle();
				// The object travels as a Serializable extra.
				bundle.putSerializable("student", fragment.studentInfo);
				intent.putExtras(bundle);
				fragment.startActivity(intent);
			} else {
				// An empty errorMsg falls back to the default text; a missing errorMsg key throws
				// and the catch shows the default instead.
				if ("".equals(object.getString("errorMsg"))) {
					errorMsg = "数据加载失败";
				} else {
					errorMsg = object.getString("errorMsg");
				}
				Toast.makeText(fragment.getActivity(), errorMsg,
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(fragment.getActivity(), errorMsg,
					Toast.LENGTH_SHORT).show();
		} finally {
			fragment.dismissLoading();
		}
	}
}
