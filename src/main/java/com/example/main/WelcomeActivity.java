/*
 * Start-up screen that checks for a newer app version as soon as it is created. checkVersion sends
 * the user type to the version endpoint with a 5000 ms timeout and passes the reply to
 * WelcomeVersionListener. showUpdateDialog offers the update, either forced (mode 1) or optional.
 * login resends credentials with a 3000 ms timeout to WelcomeUserInfoListener. onCreate also
 * records the screen in the static instance and prepares loginIntent with "denglu" set to 1, the
 * value that lets a successful LoginActvity continue to FooterMenu.
 */
package com.example.main;

import com.example.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.version.VersionUpdater;

import java.util.Map;

public class WelcomeActivity extends SplashActivity {
    int updateMode = 0;
    final Handler handler = new Handler();
    Runnable delayRunnable = new WelcomeRunnable(this);
    Dialog updateDialog;
    Dialog backgroundUpdateDialog;
    public static WelcomeActivity instance;
    VersionUpdater versionUpdater;
    Intent loginIntent;

    private CachedRequester httpRequester;

    // 检查更新
    public void checkVersion() {
        // The updater is created once and kept for later checks.
        if (this.versionUpdater == null) {
            this.versionUpdater = new VersionUpdater();
        }
        Map params = new JsonMap();
        params.put("UserType", "1");
        // The timeout is set on the shared requester before each call, so checkVersion and login
        // each overwrite the other's value.
        this.httpRequester.setTimeoutMs(5000);
        this.httpRequester.request(AppConfig.serverUrl
                + "config/configAction!get_version", params, "get", this,
                new WelcomeVersionListener(this), false);
    }

    /**
     * Mode 1 is a forced update: there is no decline button, the dialog is not cancelable, and the
     * key listener receives the mode. Any other mode adds a decline button handled by
     * WelcomeRetryListener. Both kinds offer an upgrade button that hands fileUrl to
     * WelcomeDownloadListener, and neither closes on an outside touch.
     */
    public void showUpdateDialog(final int mode, String versionNum,
                                 final String fileUrl) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        if (mode == 1) {
            dialogBuilder.setMessage("检测到新版本v" + versionNum + "，请立即升级");

            dialogBuilder.setOnKeyListener(
                    new WelcomeKeyListener(this, mode))
                    .setCancelable(false);
        } else {
            dialogBuilder.setMessage("检测到新版本v" + versionNum);

            dialogBuilder.setNegativeButton("暂不升级",
                    new WelcomeRetryListener(this));
        }
        dialogBuilder.setPositiveButton("马上升级",
                new WelcomeDownloadListener(this, fileUrl));

        this.updateDialog = dialogBuilder.create();
        this.updateDialog.setCanceledOnTouchOutside(false);
        this.updateDialog.show();
    }

    public void login(String account, String password) {
        Map params = new JsonMap();
        params.put("cl.WorkId", account);
        // The password is passed through as given rather than run through MessageUtils.encrypt as
        // LoginActvity.login does. The preference value stored by LoginResponseCallback is already
        // encrypted.
        params.put("cl.Password", password);
        params.put("cl.Token", "");

        this.httpRequester.setTimeoutMs(3000);
        this.httpRequester.request(
                AppConfig.serverUrl
                        + "usermanager/userManagerAction!coachusers_loginv11",
                params, "post", this, new WelcomeUserInfoListener(this), false);
    }

    /**
     * Falls back to 1.0.0 when the package lookup throws.
     */
    public String getVersionName() {
        String versionName = "1.0.0";
        try {
            PackageInfo packInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void showBackgroundUpdateDialog() {
        // The dialog is built once and reused; its only button goes to WelcomeExitListener.
        if (backgroundUpdateDialog == null) {
            backgroundUpdateDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("程序将在后台更新，程序将关闭").setPositiveButton("好的", new WelcomeExitListener(this)).create();
        }
        backgroundUpdateDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        this.httpRequester = new CachedRequester();
        this.checkVersion();
        instance = this;
        loginIntent = new Intent(this, LoginActvity.class);
        // A value of 1 makes LoginResponseCallback continue to FooterMenu after a successful login
        // instead of only closing the login screen.
        loginIntent.putExtra("denglu", "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }
}
