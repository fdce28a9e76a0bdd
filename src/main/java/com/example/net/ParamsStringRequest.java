/*
 * A Volley StringRequest that returns the given map from getParams, so POST requests send the
 * parameters as their form body.
 */
package com.example.net;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ParamsStringRequest extends StringRequest
{
	private final Map params;
	ParamsStringRequest(int method, String url, Listener<String> listener,
			ErrorListener errorListener,Map params)
	{
		super(method, url, listener, errorListener);
		this.params=params;
	}
	@Override
	protected Map getParams()
	{
		return this.params;
	}
}
