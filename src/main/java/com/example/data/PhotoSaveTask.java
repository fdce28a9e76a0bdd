/*
 * Reads the chosen image from a content URI, decodes it downscaled, saves it as a JPEG under
 * LearnCar/PostImage on external storage, and posts the paths to PhotoResultHandler. The handler
 * is created in the constructor and binds to that thread's Looper, so the task must be built on a
 * thread with a Looper, normally the UI thread, while run() can execute elsewhere.
 */
package com.example.data;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.example.util.BitmapFileUtil;

import java.io.InputStream;

class PhotoSaveTask implements Runnable {
	Bitmap bitmap;
	final EditDateActivity activity;
	private final ContentResolver resolver;
	private final Uri uri;
	Handler uiHandler;

	PhotoSaveTask(EditDateActivity editDateActivity,
			ContentResolver contentResolver, Uri imageUri) {
		this.activity = editDateActivity;
		this.resolver = contentResolver;
		this.uri = imageUri;
		this.uiHandler = new PhotoResultHandler(this);
	}

	@Override
	public void run() {
		try {
			// First pass reads only the image bounds to pick a sample size
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream boundsStream = this.resolver.openInputStream(this.uri);
			this.bitmap = BitmapFactory.decodeStream(boundsStream, null, options);
			boundsStream.close();
			options.inJustDecodeBounds = false;
			int width = options.outWidth;
			int height = options.outHeight;
			int sampleSize;
			// The larger of width/500 and height/800, each truncated, becomes the sample size:
			// 2000x1600 gives 4 and 2, so 4, while an image under 500x800 gives 0, which is raised
			// to 1.
			if ((int) (options.outWidth / 500.0F) > (int) (options.outHeight / 800.0F))
				sampleSize = (int) (options.outWidth / 500.0F);
			else
				sampleSize = (int) (options.outHeight / 800.0F);
			if (sampleSize <= 0)
				sampleSize = 1;
			options.inSampleSize = sampleSize;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inPurgeable = true;
			options.inInputShareable = true;
			InputStream imageStream = this.resolver.openInputStream(this.uri);
			this.bitmap = BitmapFactory.decodeStream(imageStream, null,
					options);
			imageStream.close();
			// The millisecond time names the file, and the message carries "fullpath;name.jpg" for
			// ImageUploadRunnable to split.
			String fileName = System.currentTimeMillis() + "";
			BitmapFileUtil.saveBitmap(this.bitmap, Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/LearnCar/PostImage/", fileName);
			Message message = new Message();
			message.obj = (Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/LearnCar/PostImage/" + fileName + ".jpg"
					+ ";" + fileName + ".jpg");
			this.uiHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
