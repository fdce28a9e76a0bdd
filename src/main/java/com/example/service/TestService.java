/*
 * Android service that keeps the socket connection. Each onStart starts a new thread running
 * ConnectRunnable, which stores the SocketClient singleton in the static client field and connects
 * it with this service's handler. When a message arrives, TestServiceHandler reads and writes the
 * notification fields below, and acquireWakeLock turns the screen on for it. Binding is not
 * supported, since onBind returns null.
 */
package com.example.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.example.socket.SocketClient;

/**
 * 服务
 */
public class TestService extends Service
{

	public static SocketClient client;
	/**
	 * Built when Android constructs the service on the main thread. The no-argument Handler
	 * therefore binds to the main Looper, and handleMessage runs there.
	 */
	Handler handler = new TestServiceHandler(this);

	Runnable connectRunnable = new ConnectRunnable(this);

	/**
	 * Default text, overwritten by each received message.
	 */
	String notifyText = "有新的通知!!"; //通知文字
	NotificationManager notificationManager;
	Notification notification;
	PendingIntent pendingIntent;

	/**
	 * 点亮屏幕
	 * @param context
	 */
	public static void acquireWakeLock(Context context)
	{
		// A null context does nothing, and no wake lock is taken.
		if (null != context)
		{
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			// ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, rather than
			// only keeping an already-lit screen on. The lock lets go by itself after 10 s.
			PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
					PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
			wakeLock.acquire(10 * 1000L);
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{

		return null;
	}

	@Override
	public void onCreate()
	{

		Log.i("Test", "Service onCreate--->");

		super.onCreate();

	}

	@Override
	public void onDestroy()
	{
		Log.i("Test", "Service onDestroy--->");
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onStart(Intent intent, int startId)
	{
		// A new connection thread starts on every start request, repeated ones included.
		new Thread(connectRunnable).start();
		Log.i("Test", "Service onStart--->");

		super.onStart(intent, startId);

	}
}
