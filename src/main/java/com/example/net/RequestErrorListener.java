/*
 * Reports a failed network request through the callback's onMessage, unless a cached or offline
 * result was already delivered, and then resets the owner's awaitingResult flag.
 */
package com.example.net;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RequestErrorListener implements ErrorListener
{
	final CachedRequester owner;
	private final ResultCallback callback;
	RequestErrorListener(CachedRequester owner,ResultCallback callback)
	{
		this.owner=owner;
		this.callback=callback;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		if(owner.awaitingResult)
		{
			if(!owner.activity.isFinishing())
			{
				System.out.println("error:"+error.toString());
				callback.onMessage("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
			}
			else
			{
				Log.i("info", "\u754c\u9762\u5df2\u9500\u6bc1");
			}
		}
		// Reset so that the next failure is reported again.
		owner.awaitingResult=true;
	}
}
