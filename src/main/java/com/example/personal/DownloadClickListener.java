/*
 * Handles the upgrade button of the update dialog. It starts a background service that downloads
 * the APK from the given URL and closes the dialog. It then either tells the user the app will
 * close or finishes SetActvity at once.
 */
package com.example.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.example.https.DownloadFileService;
import com.example.https.DownloadFileService23;
import com.example.util.MessageUtils;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final SetActvity activity;
    private final String apkUrl;

    DownloadClickListener(SetActvity activity, String apkUrl) {
        this.activity = activity;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Devices below SDK 11 get DownloadFileService23, and all others get DownloadFileService.
        Intent downloadService = new Intent(
                activity.getApplicationContext(),
                (MessageUtils.getSdkVersion() < 11 ? DownloadFileService23.class
                        : DownloadFileService.class));
        Bundle bundler = new Bundle();
        bundler.putString("fileName", "xueche.apk");
        bundler.putString("fileUrl", apkUrl);
        downloadService.putExtras(bundler);
        activity.startService(downloadService);

        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }

        // The static isDownloading flag is read right after startService: false shows the exit
        // notice, and true finishes the screen without it.
        if (!DownloadFileService.isDownloading) {
            activity.showExitNotice();
        } else {
            activity.finish();
        }
    }
}
