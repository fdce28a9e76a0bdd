// Stand-in for the image library's cache callback type, which can't be had here.
package com.angel.devil.a;

import android.graphics.Bitmap;

public interface a_2 {
    Bitmap loadBitmap(String url, int width, int height);

    boolean storeBitmap(String url, Bitmap bitmap, int width, int height);
}
