// Stand-in for the image library's AsyncImageView, which can't be had here: an ImageView that shows
// its default image, then loads the URL given to setPath off the main thread (through the cache
// callback when there is one) and shows it.
package com.angel.devil.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.angel.devil.a.a_2;

import java.io.InputStream;
import java.net.URL;

public class AsyncImageView extends ImageView {
    private a_2 cache;
    private String path;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResource(int resId) {
        setImageResource(resId);
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setCacheCallback(a_2 cache) {
        this.cache = cache;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String url) {
        path = url;
        if (url == null || url.length() == 0) return;
        final a_2 store = cache;
        new Thread(new Runnable() {
            public void run() {
                Bitmap bitmap = store == null ? null : store.loadBitmap(url, 0, 0);
                if (bitmap == null) {
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        return;
                    }
                    if (bitmap != null && store != null) store.storeBitmap(url, bitmap, 0, 0);
                }
                final Bitmap shown = bitmap;
                if (shown != null) post(new Runnable() {
                    public void run() {
                        if (url.equals(path)) setImageBitmap(shown);
                    }
                });
            }
        }).start();
    }
}
