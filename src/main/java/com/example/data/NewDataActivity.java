/*
 * Shows a coach's registration progress as five steps, each made of an icon, a title, a value and
 * a status view, all driven by the shared AppSession state. onCreate reads the saved work id and
 * password and binds the views. Each onResume fires the coach short-info and registration
 * short-info requests, then redraws through updateStepViews. That method picks sizes, drawables,
 * colors and texts for the current AppSession.version, fills step values from AppSession.cartItems
 * and installs the matching click listener on actionLayout. A loading popup is created lazily and
 * shown only while the activity is in the foreground.
 */
package com.example.data;

import com.example.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.data2.IndexedText;
import com.example.login.RegisterSuccessActivity;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.prefs.PreferenceProvider;
import com.example.util.FullScreenLoadingPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class NewDataActivity extends SplashActivity {

	/**
	 * Read from preferences in onCreate under the keys name and password, with an empty string
	 * when nothing is saved. requestRegShortInfo sends both.
	 */
	String workId;
	String password;
	private RelativeLayout rootLayout;
	private LinearLayout loadingLayout;

	private TextView step1Icon;
	private TextView step2Icon;
	private TextView step3Icon;
	private TextView step4Icon;
	private TextView step5Icon;

	private TextView step1Title;
	private TextView step2Title;
	private TextView step3Title;
	private TextView step5Title;

	private TextView step1Value;
	private TextView step2Value;
	private TextView step3Value;
	/**
	 * Package-private, unlike the other step views, so classes in this package can reach it
	 * directly.
	 */
	TextView step4Value;
	private TextView step5Value;

	private TextView step2Status;
	private TextView step3Status;
	private TextView step4Status;
	private TextView step5Status;

	private TextView actionText;

	/**
	 * Binds every step view by id. It must run after setContentView, because later methods use
	 * these fields without null checks.
	 */
	public void initViews() {
		// The loading indicator is looked up inside the title bar rather than the whole content
		// view, and it is hidden from the start.
		this.rootLayout = ((RelativeLayout) findViewById(R.id.title_bar));
		this.loadingLayout = ((LinearLayout) this.rootLayout
				.findViewById(R.id.loadingLayout));
		this.loadingLayout.setVisibility(View.GONE);
		this.step1Icon = ((TextView) findViewById(R.id.step1Icon));
		this.step2Icon = ((TextView) findViewById(R.id.step2Icon));
		this.step3Icon = ((TextView) findViewById(R.id.step3Icon));
		this.step4Icon = ((TextView) findViewById(R.id.step4Icon));
		this.step5Icon = ((TextView) findViewById(R.id.step5Icon));
		this.step5Title = ((TextView) findViewById(R.id.step5Title));
		this.step3Title = ((TextView) findViewById(R.id.step3Title));
		this.step2Title = ((TextView) findViewById(R.id.step2Title));
		this.step1Title = ((TextView) findViewById(R.id.step1Title));
		this.step1Value = ((TextView) findViewById(R.id.step1Value));
		this.step2Value = ((TextView) findViewById(R.id.step2Value));
		this.step3Value = ((TextView) findViewById(R.id.step3Value));
		this.step4Value = ((TextView) findViewById(R.id.step4Value));
		this.step5Value = ((TextView) findViewById(R.id.step5Value));
		this.step2Status = ((TextView) findViewById(R.id.step2Status));
		this.step3Status = ((TextView) findViewById(R.id.step3Status));
		this.step4Status = ((TextView) findViewById(R.id.step4Status));
		this.step5Status = ((TextView) findViewById(R.id.step5Status));
		this.actionText = ((TextView) findViewById(R.id.action));
	}

	public void updateStepViews() {
		// All five icons are first reset to 70 pixels, so that only the current step's icon ends
		// up at 80. Without this reset, an icon enlarged by an earlier redraw would stay large
		// after the state moves on.
		ViewGroup.LayoutParams params1 = this.step1Icon.getLayoutParams();
		params1.height = 70;
		params1.width = 70;
		this.step1Icon.setLayoutParams(params1);

		ViewGroup.LayoutParams params2 = this.step2Icon.getLayoutParams();
		params2.height = 70;
		params2.width = 70;
		this.step2Icon.setLayoutParams(params2);

		ViewGroup.LayoutParams params3 = this.step3Icon.getLayoutParams();
		params3.height = 70;
		params3.width = 70;
		this.step3Icon.setLayoutParams(params3);

		ViewGroup.LayoutParams params4 = this.step4Icon.getLayoutParams();
		params4.height = 70;
		params4.width = 70;
		this.step4Icon.setLayoutParams(params4);

		ViewGroup.LayoutParams params5 = this.step5Icon.getLayoutParams();
		params5.height = 70;
		params5.width = 70;
		this.step5Icon.setLayoutParams(params5);

		// Registration progress: 0 fill in, 3 under review, 6 awaiting contract,
		// 9 ready to recruit, 15 rejected
		switch (AppSession.version) {
		// Step 2 is current. Only step 1 shows a value, and every later value and status view is
		// hidden.
		case 0:
			ViewGroup.LayoutParams step2Params = this.step2Icon.getLayoutParams();
			step2Params.height = 80;
			step2Params.width = 80;
			this.step2Icon.setLayoutParams(step2Params);
			this.step1Icon.setBackgroundResource(R.drawable.finish_step);
			this.step2Icon.setBackgroundResource(R.drawable.in_step);
			this.step3Icon.setBackgroundResource(R.drawable.wait_step);
			this.step4Icon.setBackgroundResource(R.drawable.wait_step);
			this.step5Icon.setBackgroundResource(R.drawable.wait_step);

			this.step1Title.setTextColor(Color.parseColor("#F99065"));
			this.step2Title.setTextColor(Color.parseColor("#adadad"));
			this.step3Title.setTextColor(Color.parseColor("#adadad"));
			this.step5Title.setTextColor(Color.parseColor("#adadad"));

			// Each matching item overwrites the text, so when several cart items share an index
			// the last one wins. A null list leaves step1Value unchanged.
			if (AppSession.cartItems != null) {
				for (int arrayIndex = 0; arrayIndex < AppSession.cartItems.size(); arrayIndex++)
					if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==0)
						this.step1Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
			}
			this.step2Value.setVisibility(View.GONE);
			this.step3Value.setVisibility(View.GONE);
			this.step4Value.setVisibility(View.GONE);
			this.step5Value.setVisibility(View.GONE);

			this.step2Status.setVisibility(View.GONE);
			this.step3Status.setVisibility(View.GONE);
			this.step4Status.setVisibility(View.GONE);
			this.step5Status.setVisibility(View.GONE);

			this.actionText.setText("继续下一步");

			this.actionLayout.setOnClickListener(new NextStepListener(this));
			break;
		// Step 3 is current. Steps 1 and 2 take their values from cart items with index 0 and 3.
		// Step 3 shows a fixed review notice, and the state-6 branch later checks for that exact
		// text.
		case 3:
			ViewGroup.LayoutParams step3Params = this.step3Icon.getLayoutParams();
			step3Params.height = 80;
			step3Params.width = 80;
			this.step3Icon.setLayoutParams(step3Params);
			this.step1Icon.setBackgroundResource(R.drawable.finish_step);
			this.step2Icon.setBackgroundResource(R.drawable.finish_step);
			this.step3Icon.setBackgroundResource(R.drawable.in_step);
			this.step4Icon.setBackgroundResource(R.drawable.wait_step);
			this.step5Icon.setBackgroundResource(R.drawable.wait_step);

			if (AppSession.cartItems != null)
				for (int arrayIndex = 0; arrayIndex < AppSession.cartItems.size(); arrayIndex++)
					if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==0)
						this.step1Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==3)
						this.step2Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
			this.step2Title.setTextColor(Color.parseColor("#F99065"));
			this.step3Title.setTextColor(Color.parseColor("#adadad"));
			this.step5Title.setTextColor(Color.parseColor("#adadad"));

			this.step3Value.setTextColor(Color.parseColor("#F99065"));
			this.step1Title.setTextColor(Color.parseColor("#585858"));

			this.step2Value.setVisibility(View.VISIBLE);
			this.step2Value.setTextColor(Color.parseColor("#b8b8b8"));

			this.step3Value.setVisibility(View.VISIBLE);
			this.step3Value
					.setText("恭喜您成功提交报名资料。Acme将在一个工作日内审核，审核结果将以短信发送，您也可登录该页面查询");

			this.step4Value.setVisibility(View.GONE);
			this.step5Value.setVisibility(View.GONE);

			this.step2Status.setVisibility(View.VISIBLE);
			this.step3Status.setVisibility(View.GONE);
			this.step4Status.setVisibility(View.GONE);
			this.step5Status.setVisibility(View.GONE);

			this.actionText.setText("查看报名资料");
			this.actionLayout.setOnClickListener(new ViewRegistrationListener(this));
			break;
		// Step 4 is current, and steps 1 to 3 are drawn as finished, with values from cart items
		// indexed 0, 3 and 6.
		case 6:
			this.step1Icon.setBackgroundResource(R.drawable.finish_step);
			this.step2Icon.setBackgroundResource(R.drawable.finish_step);
			this.step3Icon.setBackgroundResource(R.drawable.finish_step);
			ViewGroup.LayoutParams step4Params = this.step4Icon.getLayoutParams();
			step4Params.height = 80;
			step4Params.width = 80;
			this.step4Icon.setLayoutParams(step4Params);
			this.step4Icon.setBackgroundResource(R.drawable.in_step);
			this.step5Icon.setBackgroundResource(R.drawable.wait_step);

			if (AppSession.cartItems != null)
				for (int arrayIndex = 0; arrayIndex < AppSession.cartItems.size(); arrayIndex++)
					if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==0)
						this.step1Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==3)
						this.step2Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==6)
						this.step3Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
			this.step2Title.setTextColor(Color.parseColor("#585858"));
			this.step3Value.setTextColor(Color.parseColor("#b8b8b8"));

			this.step3Value.setVisibility(View.VISIBLE);
			// When no cart item with index 6 exists, step3Value keeps its earlier text, which may
			// be empty or the review notice from a state-3 draw. In either case it is replaced by
			// the current local time in yyyy-MM-dd HH:mm:ss form. Any other existing text is kept.
			if ((this.step3Value.getText().toString().equals(""))
					|| (this.step3Value
							.getText()
							.toString()
							.equals("恭喜您成功提交报名资料。Acme将在一个工作日内审核，审核结果将以短信发送，您也可登录该页面查询"))) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				this.step3Value.setText(sDateFormat.format(new Date()));
			}

			this.step4Value.setVisibility(View.VISIBLE);

			this.step3Title.setTextColor(Color.parseColor("#F99065"));
			this.step5Title.setTextColor(Color.parseColor("#adadad"));

			this.step5Value.setVisibility(View.GONE);

			this.step2Status.setVisibility(View.VISIBLE);
			this.step3Status.setVisibility(View.VISIBLE);

			this.step3Status.setText("已通过");
			this.step3Status.setBackgroundResource(R.drawable.st_ok);
			this.step2Status.setText("已通过");
			this.step2Status.setBackgroundResource(R.drawable.st_ok);
			this.step4Value.setTextColor(Color.parseColor("#F99065"));
			// This request is issued from inside the branch, so every redraw while the version is
			// 6 sends it again.
			requestCoachById();

			this.step4Status.setVisibility(View.GONE);
			this.step5Status.setVisibility(View.GONE);

			this.actionText.setText("等待签署合同...");
			this.actionLayout.setOnClickListener(new ContractPendingListener(this));
			break;
		// Step 5 is current and all earlier icons show as finished. Values come from cart items
		// indexed 0, 3, 6 and 9.
		case 9:
			ViewGroup.LayoutParams step5Params = this.step5Icon.getLayoutParams();
			step5Params.height = 80;
			step5Params.width = 80;
			this.step5Icon.setLayoutParams(step5Params);
			this.step1Icon.setBackgroundResource(R.drawable.finish_step);
			this.step2Icon.setBackgroundResource(R.drawable.finish_step);
			this.step3Icon.setBackgroundResource(R.drawable.finish_step);
			this.step4Icon.setBackgroundResource(R.drawable.finish_step);
			this.step5Icon.setBackgroundResource(R.drawable.in_step);

			this.step3Status.setText("已通过");
			this.step3Status.setBackgroundResource(R.drawable.st_ok);
			if (AppSession.cartItems != null)
				for (int arrayIndex = 0; arrayIndex < AppSession.cartItems.size(); arrayIndex++)
					if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==0)
						this.step1Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==3)
						this.step2Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==6)
						this.step3Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==9)
						this.step4Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
			this.step4Value.setVisibility(View.VISIBLE);
			// When no item with index 9 set step4Value and it was still empty, it falls back to
			// the current time in the same format as in state 6.
			if (this.step4Value.getText().toString().equals("")) {
				SimpleDateFormat sDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				this.step4Value.setText(sDateFormat.format(new Date()));
			}
			this.step3Status.setText("已通过");
			this.step3Status.setBackgroundResource(R.drawable.st_ok);

			this.step4Status.setVisibility(View.VISIBLE);
			this.step3Status.setVisibility(View.VISIBLE);

			this.step2Title.setTextColor(Color.parseColor("#585858"));
			this.step3Title.setTextColor(Color.parseColor("#585858"));

			this.step3Value.setTextColor(Color.parseColor("#b8b8b8"));
			this.step4Value.setTextColor(Color.parseColor("#b8b8b8"));

			this.step5Value.setVisibility(View.GONE);
			this.step5Title.setTextColor(Color.parseColor("#F99065"));

			this.step5Status.setVisibility(View.GONE);
			this.actionText.setText("开始招生");

			this.actionLayout.setOnClickListener(new StartRecruitingListener(this));
			break;
		// The rejected state enlarges step 3 with the notok drawable and marks its status with the
		// error badge. Step 2's title and step 3's value use the same red.
		case 15:
			ViewGroup.LayoutParams rejectedStepParams = this.step3Icon.getLayoutParams();
			rejectedStepParams.height = 80;
			rejectedStepParams.width = 80;
			this.step3Icon.setLayoutParams(rejectedStepParams);
			this.step1Icon.setBackgroundResource(R.drawable.finish_step);
			this.step2Icon.setBackgroundResource(R.drawable.finish_step);
			this.step3Icon.setBackgroundResource(R.drawable.notok_step);
			this.step4Icon.setBackgroundResource(R.drawable.wait_step);
			this.step5Icon.setBackgroundResource(R.drawable.wait_step);

			if (AppSession.cartItems != null)
				for (int arrayIndex = 0; arrayIndex < AppSession.cartItems.size(); arrayIndex++)
					if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==0)
						this.step1Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
					else if (((IndexedText) AppSession.cartItems.get(arrayIndex))
							.getIndex()==3)
						this.step2Value.setText(((IndexedText) AppSession.cartItems
										.get(arrayIndex)).getText());
			this.step2Title.setTextColor(Color.parseColor("#fd3e25"));
			this.step3Title.setTextColor(Color.parseColor("#adadad"));
			this.step5Title.setTextColor(Color.parseColor("#adadad"));
			this.step3Value.setTextColor(Color.parseColor("#F99065"));

			this.step3Value.setVisibility(View.VISIBLE);
			// The bracketed part is filled from AppSession.checkReason.
			this.step3Value
					.setText("对不清，您的资料未通过审核，原因为【"
							+ AppSession.checkReason
							+ "】，请修改并重新提交资料");
			this.step3Value.setTextColor(Color.parseColor("#fd3e25"));
			this.step4Value.setVisibility(View.GONE);
			this.step5Value.setVisibility(View.GONE);

			this.step3Status.setVisibility(View.VISIBLE);
			this.step3Status.setText("未通过");
			this.step3Status.setBackgroundResource(R.drawable.st_err);
			this.step4Status.setVisibility(View.GONE);
			this.step5Status.setVisibility(View.GONE);

			this.actionText.setText("重新提交資料");

			this.actionLayout.setOnClickListener(new ResubmitListener(this));
			break;
		// Any other version gets only the 70-pixel reset above. Texts, colors and the actionLayout
		// listener stay as the previous draw left them.
		default:
			break;
		}
	}

	// Whether the activity is in the foreground and may show the popup
	private boolean isForeground = true;
	/**
	 * Bound in onCreate. Because onResume always follows onCreate, it is set before
	 * updateStepViews replaces its listener.
	 */
	LinearLayout actionLayout;

	/**
	 * Sends the user id, converted to a string, and the session id by GET to the coach_updatecomp
	 * action. The reply goes to UpdateCompCallback, which holds this activity.
	 */
	public void requestUpdateComp() {
		Map params;
 		params = new JsonMap();
 		params.put("sp.UserID",AppSession.userId+"");
 		params.put("sid",AppSession.sessionId);
 		CachedRequester cachedHttpClient = new CachedRequester();
 		String url = AppConfig.serverUrl+"usermanager/userManagerAction!coach_updatecomp";
 		cachedHttpClient.request(url, params, "get", this, new UpdateCompCallback(this), false);
 	}

	/**
	 * Built like the other requests, plus an empty cl.Token. It runs on every onResume, and
	 * CoachShortInfoCallback handles the reply.
	 */
	public void requestCoachShortInfo() {
		Map params;
 		params = new JsonMap();
 		params.put("sp.UsersID",AppSession.userId+"");
 		params.put("sid",AppSession.sessionId);
 		params.put("cl.Token","");
 		CachedRequester cachedHttpClient = new CachedRequester();
 		String url = AppConfig.serverUrl+"usermanager/userManagerAction!get_coach_shortinfo";
 		cachedHttpClient.request(url, params, "get", this, new CoachShortInfoCallback(this), false);
 	}

	/**
	 * Fetches the coach record for the current user id. Its only caller shown is the state-6
	 * branch of updateStepViews.
	 */
	public void requestCoachById() {
		Map params;
 		params = new JsonMap();
 		params.put("sp.UsersID",AppSession.userId+"");
 		params.put("sid",AppSession.sessionId);
 		CachedRequester cachedHttpClient = new CachedRequester();
 		String url = AppConfig.serverUrl+"userinfo/userInfoAction!get_coach_by_id";
 		cachedHttpClient.request(url, params, "get", this, new CoachByIdCallback(this), false);
 	}

	/**
	 * Unlike the other requests, this one identifies the user by the stored work id and password
	 * rather than the session id. It therefore depends on onCreate having loaded them, and it
	 * sends empty strings when nothing was saved.
	 */
	public void requestRegShortInfo() {
		Map params;
 		params = new JsonMap();
 		params.put("cl.WorkId",workId);
 		params.put("cl.Password",password);
 		params.put("cl.Token","");
 		CachedRequester cachedHttpClient = new CachedRequester();
 		String url = AppConfig.serverUrl+"usermanager/userManagerAction!coach_regshortinfo";
 		cachedHttpClient.request(url, params, "get", this, new RegShortInfoCallback(this), false);
 	}

	/**
	 * Null until the first showPopupWindow call, then reused for the life of the activity.
	 */
	public FullScreenLoadingPopup popupWindow;
	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * instance.
	 */
	public static CoachInfo userInfo;

	/**
	 * Does nothing when the popup was never created or is already hidden, so callbacks can call it
	 * on any outcome.
	 */
	public void dismissPopup() {
		if ((this.popupWindow != null) && (this.popupWindow.isShowing()))
			this.popupWindow.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_info_top);
		this.workId = PreferenceProvider.getPrefs(
				getApplicationContext()).getString("name", "");
		this.password = PreferenceProvider.getPrefs(
				getApplicationContext()).getString("password", "");
		initViews();
		this.actionLayout = ((LinearLayout) findViewById(R.id.actionLayout));
		// When RegisterSuccessActivity.menuRequested is 1, EditDateActivity opens on top.
		// Resetting the flag to 0 keeps later creations of this activity from opening it again.
		if (RegisterSuccessActivity.menuRequested == 1) {
			Intent intent = new Intent(NewDataActivity.this,
			EditDateActivity.class);
			startActivity(intent);
			RegisterSuccessActivity.menuRequested = 0;
		}
	}

	/**
	 * Starts at 0, so the first back press is always more than a second later and only shows the
	 * hint.
	 */
	private long lastBackPressTime = 0L;

	// A second back press within one second exits the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// Only the first down event of the back key counts, and auto-repeats from holding the key
		// are ignored. For example, presses at t and t+800 ms give a gap of 800, which is not
		// above 1000, so all activities are finished. A gap of exactly 1000 ms also exits.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0)) {
			if (System.currentTimeMillis() - this.lastBackPressTime > 1000L) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = System.currentTimeMillis();
			} else {
				ActivityStack.finishAll();
			}
			// Returning true consumes the key, so the default back handling does not simply finish
			// this activity.
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With the flag cleared, showPopupWindow will not display the popup while the activity is
		// paused.
		this.isForeground = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both requests are only issued here. updateStepViews draws from the current AppSession
		// state now, and again when the registration record arrives.
		requestCoachShortInfo();
		requestRegShortInfo();

		updateStepViews();
		this.isForeground = true;
	}

	/**
	 * The popup is shown anchored at parent. When the activity is not in the foreground, the popup
	 * is still created but not shown, and nothing here shows it later on resume.
	 */
	public void showPopupWindow(View parent) {
		if (this.popupWindow == null)
			this.popupWindow = new FullScreenLoadingPopup(this);
		if (this.isForeground)
			this.popupWindow.showAt(parent);
	}
}
