/*
 * Runs the second step of password recovery: it sends a verification code to the phone number
 * passed in, counts down before a resend, and submits a new password. onCreate builds the views,
 * starts the code request on a background thread and starts a one-second timer, and the resend
 * link repeats both. A click on next checks the password length and compares the typed code with
 * AppConfig.smsCode. It then rejects long runs of one character, disables the button, shows the
 * loading popup and sends the reset to FindPassVerifyCallback.
 */
package com.example.login;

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

import com.example.R;
import com.example.base.SplashActivity;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;
import com.example.util.SmsCodeSender;

import java.util.Map;
import java.util.Timer;

public class FindPassVerifyActivity extends SplashActivity implements View.OnClickListener{
	EditText newPasswordEdit;
	/**
	 * 重新获取验证码
	 */
	TextView resendText;
	/**
	 * 下一步
	 */
	Button nextButton;
	/**
	 * 覆盖在请求按钮上的全屏loading对象
	 */
	public FullScreenLoadingPopup popupWindow;
	/**
	 * 提示已经发送验证码的文本，如：你的验证码已经发送至xxxx
	 */
	private TextView sentToText;
	private EditText codeEdit;
	/**
	 * 页面标题栏
	 */
	private RelativeLayout titleBar;
	/**
	 * 页面标题栏中的文本
	 */
	private TextView titleText;
	/**
	 * 页面标题栏中的返回按钮
	 */
	private LinearLayout backButton;
	/**
	 * 提示文本
	 */
	private TextView hintText;
	/**
	 * 倒计时相关
	 */
	int countdown = 59;
	/**
	 * 手机号码
	 */
	private String mobile = "";
	/**
	 * 页面是否恢复执行
	 */
	private boolean resumed=true;
	int timerWhat=1;
	Handler handler=new FindPassVerifyHandler(this);
	/**
	 * 初始化界面控件，设置点击事件
	 */
	private void initViews()
	{
		titleBar=(RelativeLayout)this.findViewById(R.id.title_bar);
		titleText=(TextView)titleBar.findViewById(R.id.title_text);
		newPasswordEdit=(EditText)this.findViewById(R.id.new_word);
		codeEdit=(EditText)this.findViewById(R.id.find_pass_password);
		//标题文字设置
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("\u627e\u56de\u5bc6\u7801");
		//返回按钮
		backButton=(LinearLayout)titleBar.findViewById(R.id.title_backBtn);
		backButton.setVisibility(View.VISIBLE);
		//已发送txt
		sentToText = (TextView) findViewById(R.id.find_pass_sent_prompt);
		backButton.setOnClickListener(this);
		//提示文本
		hintText=(TextView)this.findViewById(R.id.pass_verify_hint);
		// Alpha 102 out of 255 gives black at about 40% opacity.
		hintText.setTextColor(Color.argb(102, 0,0,0));
		//重发
		resendText=(TextView)this.findViewById(R.id.pass_verify_resend);
		resendText.setOnClickListener(this);
		//下一步
		nextButton=(Button)this.findViewById(R.id.register_next);
		nextButton.setOnClickListener(this);
		//获取手机号
		mobile = getIntent().getExtras().getString("mobile");
		//设置已发送提示文本
		sentToText.setText("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3" + mobile);
		newPasswordEdit.setKeyListener(( new CodeKeyListener(this)));
	}
	private void startCountdown()
	{
		// Each start resets the count to 59 and schedules FindPassVerifyTimerTask every 1000 ms,
		// with the first run at once.
		countdown = 59;
		new Timer().scheduleAtFixedRate(new FindPassVerifyTimerTask(this), 0, 1000);
	}
	private static Thread smsThread;
	/**
	 * 输入验证
	 * @return
	 */
	private boolean validateInputs() {
		boolean rs = false;
		// Lengths are checked on the trimmed text: fewer than 6 characters, empty included, fails
		// the first branch and more than 16 fails the second, so only 6 to 16 passes.
		if (newPasswordEdit.getText().toString().trim().equals("") || (newPasswordEdit.getText().toString().trim().length() < 6)) {
				Toast.makeText(getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\u4e14\u4e0d\u80fd\u5c11\u4e8e6\u4f4d",
						Toast.LENGTH_SHORT).show();
			} else if (newPasswordEdit.getText().toString().trim().length() > 16|| newPasswordEdit.getText().toString().trim().equals("")) {
				Toast.makeText(getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\u4e14\u4e0d\u80fd\u5927\u4e8e16\u4f4d",
						Toast.LENGTH_SHORT).show();
			} else {
				rs = true;
			}
			return rs;
	}
	
	/**
	 * Returns the longest run of equal neighbours counted as pairs, that is the run length minus
	 * one. For a, a, a, b the pairs 0–1 and 1–2 give 1 then 2, and b ends the run, so the result
	 * is 2. Only neighbours (j == i + 1) count, and a differing neighbour clears temp so the next
	 * run restarts at 1. An empty or one-element array returns 0.
	 */
	public int countConsecutiveRepeats(String[] str) {
		int counter = 0;
		int max = 0;
		String temp = "";
		for (int i = 0; i < str.length - 1; i++) {
			for (int j = i + 1; j < str.length; j++) {
				if (str[i].equals(str[j])) {
					if (j == i + 1) {
						if (temp.equals(str[j]) && !temp.equals("")) {
							counter++;
						} else {
							temp = str[j];
							counter = 1;
						}
						max = Math.max(max, counter);
					}
				} else if (j == i + 1) {
					temp = "";
				}
			}
		}
		return max;
	}
	/**
	 * 请求验证码
	 */
	public void requestVerifyCode()
	{
		// The sender runs on a new thread, so onCreate and the resend click return at once.
		SmsCodeSender sender=new SmsCodeSender(mobile,this);
		smsThread = new Thread(sender);
		smsThread.start();
	}
	/**
	 * 重设密码
	 * @param pass
	 * @param phone
	 */
	public void submitPasswordReset(String pass,String phone)
	{
		Map params=new JsonMap();
		// Only the password goes through MessageUtils.encode; the typed code is sent as is, and
		// the phone number fills both the mobile and user name fields.
		params.put("sp.Password", MessageUtils.encode(pass));
		params.put("sp.Mobile", phone);
		params.put("sp.UserName", phone);
		params.put("sp.UpdateType", "0");
		params.put("sp.Code", codeEdit.getText().toString());
		// Caching is on, so a stored reply for the same parameters may reach the callback first,
		// marked SOURCE_CACHE, before the network reply.
		new CachedRequester().request(AppConfig.serverUrl+"usermanager/userManagerAction!coach_modify",params,"get",this,new FindPassVerifyCallback(this), true);
	}
	public void dismissPopupWindow()
	{
		if(popupWindow!=null&&popupWindow.isShowing())
		{
			popupWindow.dismiss();
		}
	}
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.title_backBtn:
			this.finish();
			break;
		case R.id.register_next:
			if(validateInputs())
			{
				String code=codeEdit.getText().toString();
				// The code is compared locally with AppConfig.smsCode, so on a mismatch no request
				// is sent.
				if(code.equals(AppConfig.smsCode))
				{
					// The trimmed password is split into one-character strings. A result below 3
					// allows up to three equal characters in a row: "aaab" passes with 2 and
					// "aaaab" fails with 3.
					String chars[] = new String[newPasswordEdit.getText().toString().trim().length()];  
					for(int i=0 ; i < chars.length; i++)
					{  
					chars[i] = newPasswordEdit.getText().toString().trim().substring(i, i+1);
					}
					if(countConsecutiveRepeats(chars)<3)
					{
						
						// Disabling the button keeps a second click from sending another reset
						// while this one is pending.
						nextButton.setClickable(false);
						showPopupWindow(newPasswordEdit);
						submitPasswordReset(newPasswordEdit.getText().toString().trim(),mobile);
						
					}else
					{
						Toast.makeText(getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u8fde\u7eed\u540c\u4e00\u5b57\u7b263\u4f4d\u4ee5\u4e0a\uff01\uff01\uff01", Toast.LENGTH_SHORT).show();
					}			
				}
				else
				{
					Toast.makeText(getApplicationContext(), "\u9a8c\u8bc1\u7801\u9519\u8bef\uff01\uff01\uff01", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.pass_verify_resend://重新发送验证码
			requestVerifyCode();
			startCountdown();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.findpass_verify_activity);
		initViews();
		requestVerifyCode();
		startCountdown();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		resumed = false;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		resumed = true;
	}
	public void showPopupWindow(View parent) {
		if (popupWindow==null) {
			popupWindow=new FullScreenLoadingPopup(this);
		}
         if (resumed) {
              popupWindow.showAt(parent);
         }
	}
}
