/*
 * Runs the first step of password recovery: it reads a phone number, checks its format locally,
 * then asks the server whether the number belongs to an existing account. A click on next
 * validates the input, shows a full-screen loading popup and sends the check through
 * CachedRequester with caching off. The reply goes to FindPassPhoneCallback. The resumed flag,
 * kept by onPause and onResume, stops the popup from being shown while the page is not in the
 * foreground.
 */
package com.example.login;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.Map;

public class FindPassPhoneActivity extends SplashActivity implements View.OnClickListener{
	EditText phoneEdit;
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
	 * 下一步
	 */
	private Button nextButton;
	/**
	 * 页面是否再次启动
	 */
	boolean restarted=true;
	/**
	 * 页面是否恢复执行
	 */
	private boolean resumed=true;
	/**
	 * 覆盖在请求按钮上的全屏loading对象
	 */
	public FullScreenLoadingPopup popupWindow;
	
	/**
	 * Starts cls with the phone number under the "mobile" extra and request code 101;
	 * onActivityResult then finishes this page whatever that screen returns.
	 */
	final void startNextActivity(Class cls,String phone)
	{
		Intent intent=new Intent(this,cls);
		intent.putExtra("mobile",phone);
		startActivityForResult(intent, 101);
	}
	/**
	 * 初始化界面控件，设置点击事件
	 */
	private void initViews()
	{
		phoneEdit=(EditText)this.findViewById(R.id.register_phone);
		//标题栏及文本
		titleBar=(RelativeLayout)this.findViewById(R.id.title_bar);
		titleText=(TextView)titleBar.findViewById(R.id.title_text);
		//标题文字设置
		titleText.setVisibility(View.VISIBLE);
		// A caller may set its own title through the "title" extra; without it the built-in title
		// is used.
		if(getIntent().getStringExtra("title")!=null)
		{
			titleText.setText(getIntent().getStringExtra("title"));
		}
		else
		{
			titleText.setText("\u627e\u56de\u5bc6\u7801");
		}
		//返回按钮
		backButton=(LinearLayout)titleBar.findViewById(R.id.title_backBtn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		//下一步
		nextButton=(Button)this.findViewById(R.id.register_next);
		nextButton.setOnClickListener(this);
	}
	/**
	 * 输入验证
	 * @return
	 */
	private boolean validateInput()
	{
		boolean rs=false;
		// The number is trimmed first, so input of only spaces counts as empty;
		// MessageUtils.isPhoneNumber decides whether the rest is a valid number.
		if(phoneEdit.getText().toString().trim().equals(""))
		{
			Toast.makeText(getApplicationContext(), "\u7535\u8bdd\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT).show();
		}
		else if(this.phoneEdit.getText().toString().trim().equals(""))
		{
			Toast.makeText(getApplicationContext(), "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT)
					.show();
		}
		else if(MessageUtils.isPhoneNumber(this.phoneEdit.getText().toString().trim()))
		{
			rs=true;
		}
		else
		{
			Toast.makeText(getApplicationContext(), "\u7535\u8bdd\u683c\u5f0f\u4e0d\u5bf9\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165",
					Toast.LENGTH_SHORT).show();
		}
		return rs;
	}
	public void dismissPopupWindow()
	{
		// Does nothing when the popup was never created or is already hidden, so it may be called
		// at any time.
		if (popupWindow!=null&&popupWindow.isShowing())
		{
			popupWindow.dismiss();
		}
	}
	/**
	 * 请求服务器查看手机号码是否已经注册
	 * @param phone
	 */
	public void checkPhoneRegistered(String phone)
	{
		Map params=new JsonMap();
		params.put("sp.UserName",phone);
		// Caching is off here, so the answer comes from the network or, when offline, as a message
		// sent synchronously from inside request.
		new CachedRequester().request(AppConfig.serverUrl+"usermanager/userManagerAction!coachs_exist",params,"get",this,new FindPassPhoneCallback(this), false);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		this.finish();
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
			if(validateInput())
            {
              // The popup is shown before the request, so an offline message delivered
              // synchronously by request finds it already showing.
              showPopupWindow(phoneEdit);
              checkPhoneRegistered(phoneEdit.getText().toString().trim());
            }
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.findpass_register_activity);
		initViews();
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		resumed = false;
	}
	@Override
	protected void onRestart()
	{
		super.onRestart();
		restarted=true;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		resumed = true;
	}
	public void showPopupWindow(View parent)
	{
		// One popup is created lazily and reused for every later request; showing it is skipped
		// between onPause and onResume.
		if(popupWindow==null)
		{
			popupWindow=new FullScreenLoadingPopup(this);
		}
         if (resumed)
          {
             popupWindow.showAt(parent);
          }
	}
}
