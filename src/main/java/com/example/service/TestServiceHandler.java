/*
 * Turns each message from the socket client into a status-bar notification that opens
 * LoginActvity, then briefly wakes the screen. It keeps its working objects in fields of the
 * TestService it was built with.
 */
package com.example.service;

import com.example.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.main.LoginActvity;
import com.example.main.WelcomeActivity;

class TestServiceHandler extends Handler
{

	final TestService service;
	
	TestServiceHandler(TestService service)
	{
		super();
		this.service = service;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg)
	{
		// msg.obj must be a String, or the cast throws. It becomes both the ticker text and the
		// body text.
		service.notifyText = (String) msg.obj;
		// 1)获取NotificationManager对象
		service.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// 2)创建一个Notification对象。参数：1. 图标；2. 提示文字；3. 当前时间
		service.notification = new Notification(R.drawable.add, service.notifyText,

		System.currentTimeMillis());
		// 3)设置flag标志
		service.notification.flags = Notification.FLAG_AUTO_CANCEL;// 点一下就自动消失

		// 4)创建PendingIntent对象
		Intent notificationIntent = new Intent(service.getApplicationContext(), LoginActvity.class);
		notificationIntent.putExtra("denglu", "1");
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed because the intent starts from a non-activity context. CLEAR_TOP
		// removes any activities above an existing LoginActvity in the task.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		// The request code and the notification id are both R.string.app_name, so each message
		// replaces the previous notification. FLAG_UPDATE_CURRENT refreshes the extras of that
		// single PendingIntent.
		service.pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), R.string.app_name,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// 5)设置通知信息
		service.notification.setLatestEventInfo(service.getApplicationContext(), "易驾通", service.notifyText, service.pendingIntent);

		// 6)发通知
		service.notificationManager.notify(R.string.app_name, service.notification);
		// Uses WelcomeActivity.instance as the context. When it is null, no wake lock is taken.
		TestService.acquireWakeLock(WelcomeActivity.instance);
		Log.d("", (String) msg.obj);
		super.handleMessage(msg);
	}

}
