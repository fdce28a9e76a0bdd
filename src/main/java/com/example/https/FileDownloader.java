/*
 * Streams an HTTP response into a file and exposes its size and progress through volatile fields.
 * Another thread can poll getFileSize and getDownloadedSize while start runs on its own thread.
 * start either reuses an existing file, when overwrite is false, or fetches and writes a new one,
 * and then calls onSuccess or onError.
 */
package com.example.https;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into saveDir/fileName on the calling thread and reports the end to the callback:
 * onError(e, "no file") when the server has no such file, onError(e, other) on any other failure,
 * onSuccess(file) when the whole file is written. The file is fetched over one connection.
 */
public class FileDownloader {
	private final String url;
	private final File saveDir;
	private final String fileName;
	private final int threadCount;
	private final DownloadCallback callback;
	private final boolean overwrite;
	private volatile long fileSize = 0;
	private volatile long downloadedSize = 0;

	public FileDownloader(String url, File saveDir, String fileName, int threadCount,
			DownloadCallback callback, boolean overwrite) {
		this.url = url;
		this.saveDir = saveDir;
		this.fileName = fileName;
		this.threadCount = threadCount;
		this.callback = callback;
		this.overwrite = overwrite;
	}

	public long getFileSize() {
		return fileSize;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void start() {
		File file = new File(saveDir, fileName);
		if (file.exists() && !overwrite) {
			// A reused file reports its length as both total and downloaded size, so a poller
			// reads 100%.
			fileSize = downloadedSize = file.length();
			callback.onSuccess(file);
			return;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Only 404 takes the no-file path. Other error codes fall through, and getInputStream
			// then throws into the catch.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				callback.onError(new FileNotFoundException(url), "no file");
				return;
			}
			fileSize = connection.getContentLength();
			saveDir.mkdirs();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream. The loop condition also stops on a
				// read of 0.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
					downloadedSize += n;
				}
			} finally {
				out.close();
				in.close();
				connection.disconnect();
			}
			// getContentLength gives -1 when the length is unknown. The counted byte total then
			// becomes the size.
			if (fileSize < 0) {
				fileSize = downloadedSize;
			}
			callback.onSuccess(file);
		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(e, e.toString());
		}
	}
}
