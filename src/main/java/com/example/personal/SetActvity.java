/*
 * Settings screen whose onCreate binds five rows to listeners for back, logout, account, update
 * check and password change. The update check sends a request whose reply VersionCheckCallback
 * turns into showUpdateDialog. That dialog's buttons lead to DownloadClickListener and then
 * showExitNotice. The isResumed flag, set by onPause and onResume, keeps popups from being shown
 * while the screen is not in front.
 */
package com.example.personal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.dialog.ConfirmDialog;
import com.example.util.LoadingPopup;
import com.example.util.TipPopup;
import com.example.util.version.VersionUpdater;

import java.util.Map;

public class SetActvity extends SplashActivity {

	private LinearLayout updateLayout;
	private LinearLayout logoutLayout;
	private LinearLayout backLayout;
	private LinearLayout accountLayout;
	private LinearLayout passwordLayout;
	public TipPopup errorPopup;

	/**
	 * Created lazily in checkVersion and read by VersionCheckCallback to compare version strings.
	 */
	VersionUpdater versionChecker;
	private CachedRequester httpClient;
	/**
	 * The dialog fields are package-visible because the listener classes in this package dismiss
	 * or show them.
	 */
	Dialog updateDialog;
	Dialog exitDialog;

	ConfirmDialog logoutDialog;
	LogoutListener logoutListener;

	/**
	 * Set from versionsRequire in the server reply, where 1 means a forced update.
	 */
	int requireLevel = 0;
	private boolean isResumed = true;
	private long lastExitTime = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);

		httpClient = new CachedRequester();
		passwordLayout = (LinearLayout) findViewById(R.id.mine_pass_update_layout);
		updateLayout = (LinearLayout) findViewById(R.id.mine_update_layout);
		logoutLayout = (LinearLayout) findViewById(R.id.mine_logout_layout);
		backLayout = (LinearLayout) findViewById(R.id.mine_back_layout);
		accountLayout = (LinearLayout) findViewById(R.id.mine_account_layout);

		backLayout.setOnClickListener(new SetBackClickListener(this));
		logoutLayout.setOnClickListener(new LogoutClickListener(this));
		accountLayout.setOnClickListener(new MyActivityClickListener(this));
		updateLayout.setOnClickListener(new CheckUpdateClickListener(this));
		passwordLayout.setOnClickListener(new PasswordChangeClickListener(this));

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen from the shared activity list when it is destroyed.
		ActivityStack.activities.remove(this);
	}

	// 进入Home时
	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
	}
	//密码错误消息
	public void showErrorPopup(View parent) {
		if (errorPopup == null) {
			errorPopup = new TipPopup(SetActvity.this, "登录失败请检查用户名和密码");
		}
		// The popup is still created while paused, but showing it is skipped until a later call
		// made while resumed.
		if (isResumed) {
			errorPopup.showAt(parent);
		}
	}


	public LoadingPopup popupWindow;

	// 提示信息
	public void showPopupWindow(View parent) {
		if (popupWindow == null) {
			popupWindow = new LoadingPopup(SetActvity.this);
		}
		if (isResumed) {
			popupWindow.showAt(parent);
		}
	}


	/**
	 * 检查版本信息
	 */
	public void checkVersion() {
		if (versionChecker == null) {
			versionChecker = new VersionUpdater();
		}

		Map<String, String> params = new JsonMap();
		params.put("UserType", "1");
		// A 5000 ms timeout is set on the shared requester before each check.
		httpClient.setTimeoutMs(5000);
		httpClient.request(AppConfig.serverUrl + "config/configAction!get_version", params, "get", SetActvity.this, new VersionCheckCallback(this), false);
	}

	public void showUpdateDialog(int dialogType, String msg, final String updateURL) {
		AlertDialog.Builder builder = new AlertDialog.Builder(SetActvity.this);
		builder.setTitle("提示");

		// Type 1 is a forced update, with no decline button, no cancel and a key listener that
		// swallows Back, so the upgrade button is the only way out.
		if (dialogType == 1) {
			builder.setMessage("检测到新版本v" + msg + "，请立即升级");
			builder.setOnKeyListener(new ForceUpdateKeyListener(this, dialogType)).setCancelable(false);
		} else {
			builder.setMessage("检测到新版本v" + msg);
			builder.setNegativeButton("暂不升级", new DismissClickListener(this));

		}
		builder.setPositiveButton("马上升级", new DownloadClickListener(this, updateURL));

		updateDialog = builder.create();
		// Touching outside never closes the dialog, whatever its type.
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.show();
	}

	public String getVersionName() {

		// This fallback is returned if the package lookup throws.
		String version = "1.0.0";

		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	public void showExitNotice() {
		// The notice is built once and reused on later calls.
		if (exitDialog == null) {
			exitDialog = new AlertDialog.Builder(SetActvity.this).setTitle("提示")
					.setMessage("程序将在后台更新，程序将关闭").setPositiveButton("好的", new ExitConfirmListener(this)).create();
		}
		exitDialog.show();
	}

	public void dismissLoadingDialog() {
		// Does nothing if the loading popup was never created or is already hidden.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
