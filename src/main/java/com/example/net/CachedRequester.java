/*
 * Sends a GET or POST through a shared Volley queue and keeps successful replies in shared
 * preferences. request may first hand a stored reply to the callback, and it always sends a
 * network request when online. CacheResponseListener stores and delivers the answer, and
 * RequestErrorListener reports failures. The awaitingResult flag links them: a cached or offline
 * delivery clears it, so a later network error is not reported on top of it.
 */
package com.example.net;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.example.util.MessageUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CachedRequester
{
	boolean awaitingResult=true;
	private boolean useCache=true;
	private List pendingRequests=new ArrayList();
	//volley的超时时间
	private int timeoutMs=60000;
	Activity activity;
	/**
	 * Builds the cache key by appending every parameter as "&key=value" with its raw value, the
	 * first included, then passing the whole string through MessageUtils.encode, so the key
	 * differs from the request URL.
	 */
	final String buildUrl(String url,Map params)
	{
		String realUrl=url;
		Set keySet=params.keySet();
		for(Iterator it=keySet.iterator();it.hasNext();)
		{
			String key=(String)it.next();
			String param=(String)params.get(key);
			realUrl+="&"+key+"="+param;
		}
		realUrl=MessageUtils.encode(realUrl);
		return realUrl;
	}
	/**
	 * 设置超时时间
	 * @param ms
	 */
	public void setTimeoutMs(int ms)
	{
		this.timeoutMs=ms;
	}
	/**
	 * 支持post与get两种方式
	 * @param url
	 * @param params
	 * @param method 请求方法
	 * @param act
	 * @param callback 接口
	 * @param cache 是否使用缓存
	 */
	public void request(String url,Map params,String method,Activity act,ResultCallback callback,boolean cache)
	{
		try
		{
			String requestUrl;
			if("get".equals(method))
			{
				StringBuffer b = new StringBuffer(url);
		        Iterator it = params.keySet().iterator();
		        while (it.hasNext()) {
		          String key = (String)it.next();
		          // While the buffer still equals the base URL no parameter has been added, so the
		          // first one gets "?" and the rest get "&". For example, url U with a=1 and b
		          // empty gives U?a=1&b=. Only values are URL-encoded, and empty or null values
		          // become empty.
		          if (url.equals(b.toString()))
		          {
		            String temp = (String)params.get(key);
		            if(TextUtils.isEmpty(temp))
		            {
		              temp="";
		            }else{
		              temp=URLEncoder.encode(temp, "UTF-8");
		            }
		            b.append("?").append(key).append("=").append(temp);
		          }
		          else {
		            String temp = (String)params.get(key);
		            if(TextUtils.isEmpty(temp))
		            {
		              temp="";
		            }else{
		              temp=URLEncoder.encode(temp, "UTF-8");
		            }
		            b.append("&").append(key).append("=").append(temp);
		          }
		        }
		        requestUrl=b.toString();
			}
			else
			{
				requestUrl=url;
			}
			activity=act;
			useCache=cache;
			//取缓存
			if(useCache)
			{
				SharedPreferences prefs=SharedPrefsHolder.getPrefs(activity);
				String cached=prefs.getString(buildUrl(url,params),"");
				if(!"".equals(cached))
				{
					if(!activity.isFinishing())
					{
						callback.onDataLoaded(cached,SOURCE_CACHE);
						awaitingResult=false;
					}
					else
					{
						Log.i("info", "\u754c\u9762\u5df2\u9500\u6bc1");
					}
				}
			}
			//判断网络
			if(act==null||NetworkUtils.isNetworkAvailable(act))
			{
				//请求网络
				StringRequest request=new ParamsStringRequest("get".equals(method)?Method.GET:Method.POST,requestUrl,new CacheResponseListener(this,url,params,callback),new RequestErrorListener(this,callback),params);
				// Volley's own cache is off, so replies are cached only through shared
				// preferences; the retry policy uses timeoutMs, one retry and a backoff multiplier
				// of 1.
				request.setShouldCache(false);
				request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,1,1));
				RequestQueueHolder.getQueue(activity).add(request);
			}
			else
			{
				if(!activity.isFinishing())
				{
					callback.onMessage("\u5f53\u524d\u5904\u4e8e\u79bb\u7ebf\u72b6\u6001");
					awaitingResult=false;
				}
				else
				{
					Log.i("info", "\u754c\u9762\u5df2\u9500\u6bc1");
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	//数据来源标志
	public static int SOURCE_CACHE=1;
	public static int SOURCE_NETWORK=2;
}
