/*
 * Stores bitmaps as files under storageRoot plus imageDir. Each file name is MessageUtils.digest
 * of the URL without its extension plus the width and height, followed by the URL's last three
 * characters. storeBitmap and loadBitmap build the same path, so an image saved for one URL and
 * size is found only when it is loaded with that same URL and size. The constructor sets the
 * static storageRoot, which every instance shares.
 */
package com.example.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.angel.devil.cache.ImageCacheStore;
import com.example.util.BitmapFileUtil;
import com.example.util.MessageUtils;

import java.io.File;

/**
 * @ClassName:  ImageCache
 * @Description: 缓存 图片
 *
 */
public class ImageCache implements ImageCacheStore {
    private int cacheVersion = 1;
    /**
     * The field is static, so each new instance recomputes it for all instances.
     */
    public static String storageRoot;
    public static String imageDir = "/XueChe/Cache/image/";

    public ImageCache() {
        initStoragePath();
    }

    public static boolean isSdCardMounted() {
        return android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public Bitmap loadBitmap(String url, int w, int h) {
        // Empty, null or three-character-or-shorter URLs return null. "".equals(null) is false, so
        // the null test after it still runs before any substring call.
        if ("".equals(url) || url == null || url.length() <= 3) return null;
        String suffix = url.substring(url.length() - 3, url.length());
        String name = url.substring(0, url.length() - 4);

        String filePath = storageRoot
                + imageDir
                + MessageUtils.digest(name + w + h) + "." + suffix;

        File cacheFile = new File(filePath);
        // A missing file is a cache miss and is reported as null.
        if (!cacheFile.exists()) return null;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
        // The bitmap is decoded at full resolution; w and h only select the file and never scale
        // the result.
        return BitmapFactory.decodeFile(filePath, opts);
    }

    public void initStoragePath() {
        // External storage is used when it is mounted; otherwise the system root directory is
        // used.
        if (ImageCache.isSdCardMounted()) {
            storageRoot = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        } else {
            storageRoot = Environment.getRootDirectory().getAbsolutePath();
        }
    }

    @Override
    public boolean storeBitmap(String url, Bitmap image, int w, int h) {
        try {
            // Unlike loadBitmap there is no length check, so a URL under four characters throws in
            // substring and the method returns false.
            String suffix = url.substring(url.length() - 3, url.length());
            String name = url.substring(0, url.length() - 4);

            File imgDir = new File(storageRoot + imageDir);
            if (!imgDir.exists()) {
                // The directory chain is created on the first store so saveBitmap has a folder to
                // write into.
                imgDir.mkdirs();
            }

            BitmapFileUtil.saveBitmap(image,
                    storageRoot
                            + imageDir,
                    MessageUtils.digest(name + w + h), suffix);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
