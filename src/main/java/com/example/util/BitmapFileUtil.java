/*
 * Saves a bitmap at full quality to a file, creating its directory first; the second argument must
 * end with a path separator.
 */
package com.example.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap to dir + name + "." + suffix (".jpg" when no suffix is given). */
public class BitmapFileUtil {

	public static void saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
		saveBitmap(bitmap, dir, name, "jpg");
	}

	public static void saveBitmap(Bitmap bitmap, String dir, String name, String suffix) throws IOException {
		// If the directory cannot be made, the stream constructor below throws an IOException.
		new File(dir).mkdirs();
		// The path is a plain concatenation, so "cache/", "a" and "jpg" give "cache/a.jpg".
		FileOutputStream out = new FileOutputStream(dir + name + "." + suffix);
		try {
			// Only "png", in any case, gives PNG data; any other suffix, such as "webp", still
			// gets JPEG bytes.
			bitmap.compress("png".equalsIgnoreCase(suffix) ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}
}
