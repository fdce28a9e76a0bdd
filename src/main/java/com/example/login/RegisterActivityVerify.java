/*
 * Second registration step: checks the SMS code sent to the mobile number from the launching
 * intent, together with the chosen password, then registers and logs in. initViews sends the code
 * on a SmsCodeSender thread and starts a one-second Timer. Its RegisterVerifyTimerTask posts ticks
 * to RegisterVerifyHandler, which redraws resendText from the shared countdown field. A valid
 * submit calls register(); RegisterCallback then calls login(), and LoginCallback opens
 * RegisterSuccessActivity.
 */
package com.example.login;

import com.example.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.SplashActivity;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;
import com.example.util.SmsCodeSender;

import java.util.Map;
import java.util.Timer;

public class RegisterActivityVerify
  extends SplashActivity
  implements View.OnClickListener
{
  Handler handler;
  private EditText codeInput;
  /**
   * Seconds before a resend is allowed. It is decremented by the Timer thread, read by the
   * handler, and reset to 59 by startCountdown.
   */
  int countdown = 59;
  // message id sent to the handler on every countdown tick
  int timerWhat = 1;
  private String mobile = "";
  private EditText passwordInput;
  public FullScreenLoadingPopup popupWindow;
  private LinearLayout backLayout;
  private RelativeLayout titleBar;
  private TextView titleText;
  private String type;
  private TextView tipText;
  TextView resendText;
  Button submitButton;
  private TextView mobileHintText;
  private static Thread smsThread;

  /**
   * Cleared in onPause and set in onResume, so showPopupWindow skips showing the popup while the
   * activity is not in the foreground.
   */
  private boolean resumed = true;

  /**
   * Handler's no-argument constructor binds it to the constructing thread's looper, which is the
   * main thread for an activity. Ticks posted from the Timer thread are therefore handled where
   * views may be touched.
   */
  public RegisterActivityVerify() {
    this.handler = new RegisterVerifyHandler(this);
  }

  public void showPopupWindow(View v)
  {
    if (this.popupWindow == null) {
      this.popupWindow = new FullScreenLoadingPopup(this);
    }
    if (this.resumed)
      this.popupWindow.showAt(v);
  }

  private void initViews() {
    this.type = getIntent().getStringExtra("type");
    this.titleBar = ((RelativeLayout)findViewById(R.id.titleBar));

    this.titleText = ((TextView)this.titleBar.findViewById(R.id.titleText));
    this.titleText.setVisibility(View.VISIBLE);
    this.titleText.setText("注册帐号");
    this.backLayout = ((LinearLayout)this.titleBar.findViewById(R.id.backLayout));
    this.backLayout.setVisibility(View.VISIBLE);
    this.backLayout.setOnClickListener(this);
    this.tipText = ((TextView)findViewById(R.id.tipText));
    this.tipText.setTextColor(Color.argb(104, 0, 0, 0));

    this.resendText = ((TextView)findViewById(R.id.yzmText));
    this.mobileHintText = ((TextView)findViewById(R.id.mobile_hint_text));
    this.resendText.setOnClickListener(this);

    this.submitButton = ((Button)findViewById(R.id.nextButton));
    this.submitButton.setOnClickListener(this);
    this.codeInput = ((EditText)findViewById(R.id.codeInput));
    this.passwordInput = ((EditText)findViewById(R.id.pass_input));
    this.passwordInput.setKeyListener(new PasswordKeyListener(this));
    this.mobile = getIntent().getExtras().getString("mobile");
    this.mobileHintText.setText("验证码已发送至" + this.mobile );
    startSmsTask();
    startCountdown();
  }

  private void startCountdown()
  {
    this.countdown = 59;
    // The task fires at once and then every 1000 ms. Starting from 59, it cancels itself on the
    // 60th tick, when countdown reaches -1.
    new Timer().scheduleAtFixedRate(new RegisterVerifyTimerTask(this), 0L, 1000L);
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_verify);
    initViews();
  }

  /**
   * Returns true only when the trimmed text has 6 to 16 characters and is not one character
   * repeated, and shows a toast with the reason otherwise. For example, "aaaaaa" fails the repeat
   * test and "abc123" passes.
   */
  private boolean isPasswordValid()
  {
    boolean bool = false;

    if ((this.passwordInput.getText().toString().trim().equals("")) || (this.passwordInput.getText().toString().trim().length() < 6)) {
      Toast.makeText(getApplicationContext(), "密码不能为空且不能少于6位", Toast.LENGTH_SHORT).show();
      return bool;
    }

    String str = this.passwordInput.getText().toString().substring(0, 1);

    int i = 0;
    int j = 0;

    // i stays 1 only if every character equals the first one
    while (j < this.passwordInput.getText().toString()
      .length()) {
      if (str.equals(this.passwordInput.getText().toString()
        .substring(j, j + 1))) {
        j++;
        i = 1;
      } else {
        i = 0;
        break;
      }
    }
    if (i == 0) {
      if (this.passwordInput.getText().toString().trim().length() <= 16)
        return true;
      Toast.makeText(getApplicationContext(), "密码不能不能大于16位", Toast.LENGTH_SHORT).show(); } else {
      Toast.makeText(getApplicationContext(), "密码不能为重复的数字或字母！", Toast.LENGTH_SHORT).show();
    }
    return bool;
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onPause() {
    super.onPause();

    this.resumed = false;
  }

  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.nextButton:
      if (isPasswordValid()) {
        // The code must match AppConfig.smsCode exactly; it is not trimmed before the comparison.
        if (this.codeInput.getText().toString().equals(AppConfig.smsCode)) {
          String[] chars = new String[this.passwordInput.getText().toString().trim().length()];
          for (int j = 0; j < this.passwordInput.getText().toString().length(); j++) {
            chars[j] = this.passwordInput.getText().toString().substring(j, j + 1);
          }
          // countConsecutiveRepeats returns one less than the longest run of equal neighbours, so
          // a run of four or more is refused. For example, "abbbb1" gives 3 and stops here, while
          // "abbb12" gives 2 and goes on.
          if (countConsecutiveRepeats(chars) >= 3) {
            Toast.makeText(getApplicationContext(), "密码不能连续同一字符3位以上！！！", Toast.LENGTH_SHORT).show();
            return;
          }
          // The popup and the disabled button stay until RegisterCallback or LoginCallback
          // answers.
          showPopupWindow(this.passwordInput);
          this.submitButton.setClickable(false);
          register(this.passwordInput.getText().toString().trim(), this.mobile);
          return;
        }
        Toast.makeText(getApplicationContext(), "验证码错误！！！", Toast.LENGTH_SHORT).show();
      }
      break;

    case R.id.backLayout:
      finish();
      break;

    // Resend sends a fresh code and restarts the countdown. The handler enables this label only
    // after countdown goes negative.
    case R.id.yzmText:
      startSmsTask();
      startCountdown();
    }
  }

  protected void onResume()
  {
    super.onResume();

    this.resumed = true;
  }

  public void dismissPopup() {
    if ((this.popupWindow != null) && (this.popupWindow.isShowing()))
      this.popupWindow.dismiss();
  }

  /**
   * Sends RegType 1, the encrypted password and the mobile as UserName. RegisterCallback receives
   * the plain password and encrypts it itself when it calls login.
   */
  public void register(String password, String mobile)
  {
    Map params = new JsonMap();
    params.put("sp.RegType", "1");
    params.put("sp.Password", MessageUtils.encrypt(password));
    params.put("sp.UserName", mobile);

    new CachedRequester().request(AppConfig.serverUrl + "usermanager/userManagerAction!coach_register", params, "get", this, new RegisterCallback(this, mobile, password), true);
  }

  public void startSmsTask()
  {
    SmsCodeSender sender = new SmsCodeSender(this.mobile, this);
    smsThread = new Thread(sender);
    smsThread.start();
  }

  /**
   * The password argument is expected to be already encrypted, as RegisterCallback passes it, and
   * LoginCallback stores it in that form. The request uses a 5000 ms timeout.
   */
  public void login(String username, String password)
  {
    Map params = new JsonMap();
    params.put("cl.WorkId", username);
    params.put("cl.Password", password);
    params.put("cl.Token", "");
    CachedRequester requester = new CachedRequester();
    requester.setTimeoutMs(5000);
    requester.request(AppConfig.serverUrl + "usermanager/userManagerAction!coachusers_loginv11", params, "post", this, new LoginCallback(this, username, password), false);
  }

  /**
   * Walks adjacent pairs. str holds the character of the current run and is reset to "" when a
   * neighbour differs, and i counts repeated pairs in that run, so a run of L equal entries yields
   * L-1. The continue skips equal entries further ahead. For example, "aa" gives 1, "aaab" gives
   * 2, and "ab" or an empty array give 0.
   */
  public int countConsecutiveRepeats(String[] chars)
  {
    int i = 0;
    int max = 0;
    String str = "";

    for (int j = 0; j < chars.length - 1; j++)
      for (int k = j + 1; k < chars.length; k++) {
        if (!chars[j].equals(chars[k])) {
          if (k == j + 1) str = "";
          break;
        }
        if (k != j + 1) {
          continue;
        }
        if ((!str.equals(chars[k]))
          || (str.equals(""))) {
          str = chars[k];
          i = 1;
          break;
        }

        i++;
        max = Math.max(max, i);
      }
    return Math.max(max, i);
  }
}
