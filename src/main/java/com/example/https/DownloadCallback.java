/*
 * Receives a download's outcome: an error with its message, or a success result.
 */
package com.example.https;

public interface DownloadCallback {
    public abstract void onError(Exception e, String message);
	public abstract void onSuccess(Object object);
}
