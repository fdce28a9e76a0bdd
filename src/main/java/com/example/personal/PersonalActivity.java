/*
 * Personal-center screen showing the coach's profile fields and menu entries, with the profile
 * reloaded from the server. onCreate finds and tints the views in initViews, picks between
 * notLoggedLayout and statusView using AppSession.version, and gives the header and every menu its
 * own PersonalClickListener. It then calls loadCoachInfo, which sends its result to
 * PersonalInfoCallback. onResume calls loadCoachInfo again, so the first appearance sends the
 * request twice. A back press needs a second press within one second to finish every activity in
 * ActivityStack.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.angel.devil.cache.ImageCacheStore;
import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;

import java.util.Map;

public class PersonalActivity extends SplashActivity {
	
	public static CoachInfo coach;

	LinearLayout menuWallet;
	
	LinearLayout menuAchievement;
	
	LinearLayout menuComment;
	
	LinearLayout menuSettings;
	
	RelativeLayout headerLayout;
	
	TextView nameView;
	
	TextView hintView;
	
	private TextView genderLabelView;
	
	private TextView ageView;
	
	private TextView teachYearsView;
	
	private TextView schoolView;
	
	private TextView addressView;

	private TextView priceView;
	
	private TextView levelView;
	
	private CachedRequester httpClient;
	
	AsyncImageView avatarView;
	
	ImageCacheStore imageCache;
	
	/**
	 * Time of the back press that last showed the toast. Starting at 0 means the first press
	 * always shows the toast, because now − 0 exceeds 1000.
	 */
	private long lastBackTime = 0;

	private LinearLayout notLoggedLayout;
	TextView statusView;

	/**
	 * Must run before the rest of onCreate, which reads these fields to set visibility and attach
	 * listeners.
	 */
	public void initViews() {
		avatarView = (AsyncImageView) findViewById(R.id.personal_avatar);
		nameView = (TextView) findViewById(R.id.personal_name);
		notLoggedLayout = (LinearLayout) findViewById(R.id.menu_my_logout_layout);
		menuHotline = (LinearLayout) findViewById(R.id.menu_my_coupons);
		hintView = (TextView) findViewById(R.id.personal_hint);
		menuNews = (LinearLayout) findViewById(R.id.menu_my_feedback);
		headerLayout = (RelativeLayout) findViewById(R.id.personal_header);
		menuWallet = (LinearLayout) findViewById(R.id.menu_my_orders);
		menuComment = (LinearLayout) findViewById(R.id.menu_my_coach);
		menuSettings = (LinearLayout) findViewById(R.id.menu_my_wallet);
		menuAchievement = (LinearLayout) findViewById(R.id.menu_my_settings);
		genderLabelView = (TextView) findViewById(R.id.menu_my_gender_text);
		levelView = (TextView) findViewById(R.id.menu_my_cert_value);
		priceView = (TextView) findViewById(R.id.menu_my_price_value);
		addressView = (TextView) findViewById(R.id.menu_my_address_value);
		schoolView = (TextView) findViewById(R.id.menu_my_school_value);
		teachYearsView = (TextView) findViewById(R.id.menu_my_coupons_text);
		ageView = (TextView) findViewById(R.id.menu_my_age_text);
		statusView = (TextView) findViewById(R.id.menu_my_settings_text);
		
		// In these alphas, 128 gives about 50% black, 230 about 90%, and 153 about 60%.
		genderLabelView.setTextColor(Color.argb(128, 0, 0, 0));
		ageView.setTextColor(Color.argb(230, 0, 0, 0));
		teachYearsView.setTextColor(Color.argb(230, 0, 0, 0));
		schoolView.setTextColor(Color.argb(230, 0, 0, 0));
		addressView.setTextColor(Color.argb(230, 0, 0, 0));
		priceView.setTextColor(Color.argb(230, 0, 0, 0));
		levelView.setTextColor(Color.argb(230, 0, 0, 0));
		nameView.setTextColor(Color.argb(230, 0, 0, 0));
		hintView.setTextColor(Color.argb(153, 0, 0, 0));
		
	}

	public void loadCoachInfo() {

		Map<String, String> params = new JsonMap();

		params.put("sp.UsersID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);

		String url = AppConfig.serverUrl
				+ "userinfo/userInfoAction!get_coach_by_id";
		httpClient.request(url, params, "get", this,
				new PersonalInfoCallback(this), false);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		
		imageCache = new ImageCache();		
		httpClient = new CachedRequester();
		
		initViews();
		
		// Version 12 shows notLoggedLayout and hides statusView; any other value does the reverse.
		if(AppSession.version != 12) {
			notLoggedLayout.setVisibility(View.GONE);
			statusView.setVisibility(View.VISIBLE);
		} else {
			statusView.setVisibility(View.GONE);
			notLoggedLayout.setVisibility(View.VISIBLE);
		}
		
		// Each view gets its own listener instance bound to this activity.
		menuWallet.setOnClickListener(new PersonalClickListener(this));
		menuAchievement.setOnClickListener(new PersonalClickListener(this));
		menuComment.setOnClickListener(new PersonalClickListener(this));
		menuSettings.setOnClickListener(new PersonalClickListener(this));
		headerLayout.setOnClickListener(new PersonalClickListener(this));
		menuHotline.setOnClickListener(new PersonalClickListener(this));
		menuNews.setOnClickListener(new PersonalClickListener(this));
		
		loadCoachInfo();
	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}

	/**
	 * These are declared here but assigned in initViews before onCreate uses them.
	 */
	LinearLayout menuHotline;

	LinearLayout menuNews;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a press counts, so auto-repeat from holding the key is
		// never read as a second press.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Example: a press at t=5000 shows the toast and stores 5000. The next at 5800 is 800
			// ms later, at most 1000, so it finishes all activities. A press at 6200 instead would
			// toast again and store 6200.
			if(System.currentTimeMillis() - lastBackTime > 1000){
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
				return true;
			}else{
				ActivityStack.finishAll();
				return true;
			}
			
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads every time the screen returns to the foreground, including the first resume
		// right after onCreate.
		loadCoachInfo();
	}

}
