/*
 * Receives a successful network reply for CachedRequester and stores it as the cached answer when
 * it reports no error. It then passes the reply to the caller's callback unless the activity is
 * finishing.
 */
package com.example.net;

import android.util.Log;

import com.android.volley.Response.Listener;

import java.util.Map;

import org.json.JSONObject;

class CacheResponseListener implements Listener
{
	final CachedRequester owner;
	private final String url;
	private final Map params;
	private final ResultCallback callback;
	
	CacheResponseListener(CachedRequester owner,String url,Map params,ResultCallback callback)
	{
		this.owner=owner;
		this.url=url;
		this.params=params;
		this.callback=callback;
	}
	public void handleResponse(String res)
	{
		try
		{
			try
			{
				// Only a reply that contains "{" and whose "error" field is 0 is stored, under the
				// same buildUrl key that request reads from; commit writes it before the callback
				// runs.
				if(res.indexOf("{")>=0)
				{
					JSONObject json=new JSONObject(res);
					if(json.getInt("error")==0)
					{
						String universalUrl=owner.buildUrl(url,this.params);
						SharedPrefsHolder.getPrefs(owner.activity).edit().putString(universalUrl,res).commit();
					}
				}
			}
			catch (Exception ex)
			{
				// Not cached; the callback below still gets the reply and reports it.
				ex.printStackTrace();
			}
			if(!owner.activity.isFinishing())
			{
				callback.onDataLoaded(res, CachedRequester.SOURCE_NETWORK);
			}
			else
			{
				Log.i("info", "\u754c\u9762\u5df2\u9500\u6bc1");
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object response)
	{
		handleResponse((String)response);
	}
}
