/*
 * Receives either a message text or loaded data with its source flag.
 */
package com.example.net;

public interface ResultCallback
{
	void onMessage(String message);
	public void onDataLoaded(String data, int source);
}
