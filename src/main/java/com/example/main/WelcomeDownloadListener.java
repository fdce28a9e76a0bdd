/*
 * Handles the click that starts an app download from the update dialog. Unless a download is
 * already running, it starts a download service and passes it the file name "xueche.apk" and the
 * given URL in a Bundle. It then closes the update dialog. Finally it either shows the
 * background-update dialog or finishes the welcome activity.
 */
package com.example.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.example.https.DownloadFileService;
import com.example.https.DownloadFileService23;
import com.example.util.MessageUtils;

class WelcomeDownloadListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;
    private final String fileUrl;

    WelcomeDownloadListener(WelcomeActivity activity, String fileUrl) {
        this.activity = activity;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static isDownloading flag is checked first, so a second tap while a download runs
        // does not start another service.
        if (!DownloadFileService.isDownloading) {

            Intent intent = new Intent(
                    activity.getApplicationContext(),
                    MessageUtils.getSdkVersion() < 11 ?
                            DownloadFileService23.class : DownloadFileService.class
            );

            Bundle bundle = new Bundle();
            bundle.putString(
                    "fileName",
                    "xueche.apk"
            );
            bundle.putString(
                    "fileUrl",
                    fileUrl
            );
            intent.putExtras(bundle);
            activity.startService(intent);

        }
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
        }
        // The flag is read again after startService. If it is still false, the background-update
        // dialog is shown; otherwise the welcome activity finishes.
        if (!DownloadFileService.isDownloading) {
            activity.showBackgroundUpdateDialog();
        } else {
            activity.finish();
        }

    }
}
