/*
 * Keeps one Volley request queue for the app, created lazily from the first context passed in;
 * later contexts are ignored.
 */
package com.example.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueHolder
{
	private static RequestQueue queue;
	public static RequestQueue getQueue(Context context)
	{
		if(queue==null)
		{
			queue=Volley.newRequestQueue(context);
		}
		return queue;
	}
}
