/*
 * Runs the coach login screen. A tap on the login button (LoginClickListener) disables the button,
 * shows the loading popup and calls login, which posts the work id and the encrypted password.
 * LoginResponseCallback then stores session data and may call registerDevice. After that it either
 * opens FooterMenu, or it shows the error popup and schedules LoginRetryTask through uiHandler to
 * re-enable the button. isActive, kept by onPause and onResume, gates both popups so they are not
 * shown on a paused screen. The activity adds itself to ActivityStack on create and removes itself
 * on destroy, which lets the double-back exit close every tracked screen.
 */
package com.example.main;

import com.example.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.LoadingPopup;
import com.example.util.MessageUtils;
import com.example.util.TipPopup;

import java.util.Map;

public class LoginActvity extends SplashActivity {
    /**
     * These fields are package-visible so the listeners and callbacks can disable and re-enable
     * the button and read the inputs.
     */
    RelativeLayout loginButton;
    EditText accountInput;
    EditText passwordInput;
    public TipPopup messageDialog;
    public LoadingPopup loadingDialog;
    private RelativeLayout registerButton;
    private String registerHint = "<font color='#93B3D0'>还没有教练账号？马上点击</font><font color='#144B75'> 【教练报名】  </font>成为教练吧";
    private String supportHint = "<font color='#ffffff'>有问题请拨打教练客服专线</font><font color='#144B75'>  000-0000-0000  </font>";
    String supportHintText = "";
    String registerHintText = "";
    private boolean isActive = true;
    /**
     * A value of 0 selects the wrong-credentials message in showErrorPopup, and anything else
     * selects the not-yet-approved message. LoginResponseCallback sets it just before calling
     * showErrorPopup.
     */
    int loginErrorType = 0;
    private TextView registerHintView;
    private TextView forgotPasswordView;
    private CachedRequester httpRequester;

    /**
     * The password goes through MessageUtils.encrypt, the token field is always sent empty, and
     * the shared httpRequester is reused for every attempt.
     */
    public void login() {
        Map params = new JsonMap();
        params.put("cl.WorkId", accountInput.getText().toString());
        params.put("cl.Password",
                MessageUtils.encrypt(passwordInput.getText().toString()));
        params.put("cl.Token", "");

        this.httpRequester.request(
                AppConfig.serverUrl
                        + "usermanager/userManagerAction!coachusers_loginv11",
                params, "post", this, new LoginResponseCallback(this), false);
    }

    /**
     * The null and isShowing checks let this be called when no loader exists or it is already
     * hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    /**
     * Sends the session's user id and work id, with the work id also used as the token, plus fixed
     * device-type and user-type values. DeviceRegisterCallback receives this activity and handles
     * the answer, including finishing the screen after a successful login.
     */
    public void registerDevice() {
        Map cacheParams = new JsonMap();
        cacheParams.put("sp.UserID", AppSession.getUserId());
        cacheParams.put("sp.DeviceType", "0");
        cacheParams.put("sp.IdenValue", AppSession.getWorkId());
        cacheParams.put("sp.UserType", "1");
        cacheParams.put("token", AppSession.getWorkId());
        CachedRequester registerRequester = new CachedRequester();
        registerRequester.request(
                AppConfig.serverUrl + "other/otherAction!addDevices",
                cacheParams, "get", this, new DeviceRegisterCallback(
                        this), false);
    }
    /**
     * This main-thread handler runs retryRunnable 2000 ms after a rejected login.
     */
    final Handler uiHandler = new Handler();
    Runnable retryRunnable = new LoginRetryTask(
            this);
    private Handler delayedHandler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        delayedHandler.sendEmptyMessageDelayed(0, 4000);
        ActivityStack.activities.add(this);
        this.httpRequester = new CachedRequester();
        this.registerButton = (RelativeLayout) this.findViewById(R.id.zhuce);
        this.loginButton = (RelativeLayout) this.findViewById(R.id.logo1);

        this.accountInput = (EditText) this.findViewById(R.id.logo2);
        this.passwordInput = (EditText) this.findViewById(R.id.logo3);
        this.forgotPasswordView = (TextView) this
                .findViewById(R.id.passping);
        this.forgotPasswordView.setOnClickListener(new FindPasswordClickListener(this));
        this.registerHintView = (TextView) this.findViewById(R.id.regtxt);
        // The hint view displays the support text rather than the register text, and its click
        // goes to HintClickListener.
        this.supportHintText = String.format(this.supportHint);
        this.registerHintText = String.format(this.registerHint);
        this.registerHintView.setText(Html.fromHtml(this.supportHintText));
        this.registerHintView.setOnClickListener(new HintClickListener(
                this));
        accountInput.setHintTextColor(Color.argb(102, 0, 0, 0));
        passwordInput.setHintTextColor(Color.argb(102, 0, 0, 0));
        // When a user id is still in AppSession, the account field is prefilled with the stored
        // work id and the cursor is placed after it.
        if (AppSession.userId != null) {
            this.accountInput.setText(AppSession.workId + "");
            /**将光标移动到文本框后面*/
            this.accountInput.setSelection((AppSession.workId + "").length());
        }
        this.registerButton.setOnClickListener(new RegisterClickListener(
                this));
        loginButton.setOnClickListener(new LoginClickListener(this));

    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
    private long lastBackPressTime = 0;

    // 点击两次返回键退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the first down event of a back press counts, so holding the key does not reach the
        // exit branch.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyEvent.getRepeatCount() == 0) {
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime - lastBackPressTime;
            // Two presses within 1000 ms exit. For example, presses at 5000 and 5600 ms give an
            // interval of 600, so finishAll runs. A second press at 6200 ms after one at 5000 ms
            // only shows the toast again and restarts the window. The initial value of 0 makes the
            // very first press always show the toast.
            if (intervalTime > 1000) {
                // 弹出提示
                Toast.makeText(this, "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                // 记录下本次点击返回键的时间
                lastBackPressTime = currentTime;
            } else {
                ActivityStack.finishAll();
            }
            // Returning true consumes the event, so the default back handling does not also close
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isActive = true;

    }

    /**
     * The popup is rebuilt on every call so its text matches the current loginErrorType, but it is
     * only shown while the screen is active.
     */
    public void showErrorPopup(View parent) {
        if (loginErrorType == 0) {//用户名或密码错误
            messageDialog = new TipPopup(this,
                    "登录失败请检查用户名和密码");
        } else {//账号未审核或未签约
            messageDialog = new TipPopup(this,
                    "账号还未通过审核或签约,请耐心等待或登录官网查询.");
        }
        if (isActive) {
            messageDialog.showAt(parent);

        }
    }

    /**
     * The loading popup is created once and reused across attempts.
     */
    public void showPopupWindow(View parent) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingPopup(
                    this);
        }
        if (isActive) {
            loadingDialog.showAt(parent);
        }
    }
}
