/*
 * Read-only detail screen for a CoachInfo passed in the intent. onCreate creates the image cache,
 * then initViews finds and tints the views, renders the HTML tip and attaches the click listeners.
 * fillData then copies the coach's fields into text views, masks two values, reformats a date and
 * switches between each filled layout and its empty counterpart. An "intent" extra of 2 hides the
 * school section. Request codes 201 and 202 coming back from launched screens close this one.
 */
package com.example.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.cache.ImageCacheStore;
import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.CoachInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;

public class PersonalsDateActivity extends SplashActivity {
	
	private CachedRequester httpClient;
	
	private CoachInfo coach;
	
	private Button callButton;
	
	private Button chatButton;
	
	private LinearLayout wechatEmptyLayout;
	
	private LinearLayout wechatLayout;
	
	private LinearLayout cardLayout;

	private LinearLayout cardEmptyLayout;
	
	private LinearLayout backLayout;
	
	private LinearLayout certLayout;
	
	private LinearLayout schoolLayout;
	
	private TextView hintView;
	
	private TextView incomeView;
	
	private TextView phoneView;
	
	private TextView contactView;
	
	private TextView noteView;
	
	private TextView remarkView;
	
	private TextView scoreView;
	
	private TextView genderView;
	
	private TextView cardNumberView;
	
	private TextView priceView;
	
	private TextView graduationView;
	
	private TextView heightView;
	
	private TextView weightView;
	
	private TextView teachYearsView;

	private TextView experienceView;
	
	private TextView educationView;
	
	private TextView hobbyView;
	
	private TextView schoolTypeView;
	
	private TextView subjectView;
	
	private TextView majorView;
	
	private TextView ageView;
	
	private TextView nativePlaceView;
	
	private TextView addressView;
	
	private TextView studentCountView;
	
	private TextView emailView;
	
	private TextView nameView;
	
	private TextView tipView;

private AsyncImageView avatarView;
	
	private ImageCacheStore imageCallback;
	
	/**
	 * Two differently coloured runs of HTML text, rendered with Html.fromHtml in initViews.
	 */
	private String contactTipHtml = "<font color='#C0C0C4'>如需修改个人资料请拨打客服电话</font><font color='#144B75'>  400-0000-000  </font>"; 
	
	String tipText = "";	

	public void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.back);
		avatarView = (AsyncImageView) findViewById(R.id.callout_avatar);
		certLayout = (LinearLayout) findViewById(R.id.callout_cert_layout);
		phoneView = (TextView) findViewById(R.id.callout_bank_card_text);
		graduationView = (TextView) findViewById(R.id.callout_graduation_time_text);
		contactView = (TextView) findViewById(R.id.callout_contact_text);
		noteView = (TextView) findViewById(R.id.callout_height_text);
		remarkView = (TextView) findViewById(R.id.callout_email_text);
		scoreView = (TextView) findViewById(R.id.callout_experience_text);
		genderView = (TextView) findViewById(R.id.callout_stay_period_text);
		cardNumberView = (TextView) findViewById(R.id.callout_graduation_text);
		heightView = (TextView) findViewById(R.id.callout_grade_text);
		weightView = (TextView) findViewById(R.id.callout_age_text);
		priceView = (TextView) findViewById(R.id.callout_median_text);
		incomeView = (TextView) findViewById(R.id.callout_nickname_text);
		tipView = (TextView) findViewById(R.id.callout_temp_work_tip);
		educationView = (TextView) findViewById(R.id.callout_type_text);
		teachYearsView = (TextView) findViewById(R.id.callout_income_text);
		experienceView = (TextView) findViewById(R.id.callout_job_text);
		hobbyView = (TextView) findViewById(R.id.callout_intro_text);
		schoolTypeView = (TextView) findViewById(R.id.callout_license_type_text);
		subjectView = (TextView) findViewById(R.id.callout_interest_text);
		majorView = (TextView) findViewById(R.id.callout_city_text);
		ageView = (TextView) findViewById(R.id.callout_school_text);
		nativePlaceView = (TextView) findViewById(R.id.callout_phone_text);
		emailView = (TextView) findViewById(R.id.callout_birthday_text);
		studentCountView = (TextView) findViewById(R.id.callout_base_salary_text);
		addressView = (TextView) findViewById(R.id.callout_bank_card_id_text);
		nameView = (TextView) findViewById(R.id.callout_real_name_text);
		schoolLayout = (LinearLayout) findViewById(R.id.callout_school_layout);
		
		cardLayout = (LinearLayout) findViewById(R.id.callout_cert_req_layout);
		cardEmptyLayout = (LinearLayout) findViewById(R.id.callout_cert_empty_layout);
		callButton = (Button) findViewById(R.id.callout_call_button);
		wechatLayout = (LinearLayout) findViewById(R.id.callout_teacher_layout);
		wechatEmptyLayout = (LinearLayout) findViewById(R.id.callout_teacher_empty_layout);
		chatButton = (Button) findViewById(R.id.callout_chat_button);
		
		// 230 alpha is about 90% black for values; 153 and 152 are about 60% for secondary text.
		nameView.setTextColor(Color.argb(230, 0, 0, 0));
		studentCountView.setTextColor(Color.argb(230, 0, 0, 0));
		nativePlaceView.setTextColor(Color.argb(230, 0, 0, 0));
		ageView.setTextColor(Color.argb(230, 0, 0, 0));
		majorView.setTextColor(Color.argb(230, 0, 0, 0));
		genderView.setTextColor(Color.argb(230, 0, 0, 0));
		schoolTypeView.setTextColor(Color.argb(230, 0, 0, 0));
		hobbyView.setTextColor(Color.argb(230, 0, 0, 0));
		scoreView.setTextColor(Color.argb(230, 0, 0, 0));
		cardNumberView.setTextColor(Color.argb(230, 0, 0, 0));
		priceView.setTextColor(Color.argb(230, 0, 0, 0));
		graduationView.setTextColor(Color.argb(230, 0, 0, 0));
		heightView.setTextColor(Color.argb(230, 0, 0, 0));
		weightView.setTextColor(Color.argb(230, 0, 0, 0));
		emailView.setTextColor(Color.argb(230, 0, 0, 0));
		teachYearsView.setTextColor(Color.argb(230, 0, 0, 0));
		incomeView.setTextColor(Color.argb(230, 0, 0, 0));
		educationView.setTextColor(Color.argb(230, 0, 0, 0));
		subjectView.setTextColor(Color.argb(230, 0, 0, 0));
		addressView.setTextColor(Color.argb(230, 0, 0, 0));
		phoneView.setTextColor(Color.argb(230, 0, 0, 0));
		experienceView.setTextColor(Color.argb(230, 0, 0, 0));
		contactView.setTextColor(Color.argb(153, 0, 0, 0));
		noteView.setTextColor(Color.argb(152, 0, 0, 0));
		remarkView.setTextColor(Color.argb(153, 0, 0, 0));
		// 解析Html代码
		tipText = String.format(contactTipHtml);
		// fromHtml turns the font tags into coloured spans rather than literal markup.
		tipView.setText(Html.fromHtml(tipText));
		
		
		
		// The certificate row and both buttons get listeners bound to this activity.
		certLayout.setOnClickListener(new CertDataClickListener(this));
		callButton.setOnClickListener(new MajorDataClickListener(this));
		chatButton.setOnClickListener(new BankDataClickListener(this));
		backLayout.setOnClickListener(new PersonalsDateFinishListener(this));
		
	}
	
	/**
	 * Requires extras with a "coach" entry. getUserImage, getComment, getStatusText and getBankName
	 * are dereferenced, so none of them may be null.
	 */
	public void fillData() {
		// getInt returns 0 when "intent" is missing, so only an explicit 2 hides the school
		// section.
		Bundle bundle = this.getIntent().getExtras();
		int flag = bundle.getInt("intent");
		if(flag==2){
			schoolLayout.setVisibility(View.GONE);
		}
		
		coach = (CoachInfo) bundle.getSerializable("coach");
		
		// The avatar placeholder follows the same rule as the gender text below: 0 picks the
		// female icon and any other value the male one.
		if (coach.getSex() == 0) { // 0 表示女教练
			avatarView.setDefaultImageResource(R.drawable.user_icon_female);
		} else { // 1表示男教练
			avatarView.setDefaultImageResource(R.drawable.user_icon_male);
		}
		avatarView.setCacheCallback(imageCallback);
		// The image field can hold several paths separated by ';' and only the first is used. For
		// example, "a.jpg;b.jpg" loads websiteUrl + "a.jpg". An empty value splits to [""], so
		// path[0] always exists.
		String[] path = coach.getUserImage().split(";");
		avatarView.setPath(AppConfig.websiteUrl + path[0]);

		// Concatenating "" makes a null field display as the text "null" instead of throwing.
		scoreView.setText(coach.getViewName()+"");
		if(coach.getVehicle()!=null&&coach.getVehicle().length()>=4){
			// Keeps the first and last 4 characters with 8 stars between. For example,
			// "ABCDEFGHIJ" becomes "ABCD********GHIJ". A value under 4 characters leaves the view
			// as it is, and one under 8 shows overlapping ends.
			String fronStr = coach.getVehicle().substring(0, 4);
			String lastStr = coach.getVehicle().substring(coach.getVehicle().length()-4, coach.getVehicle().length());
			cardNumberView.setText(fronStr +"********"+ lastStr);
		}
		heightView.setText(coach.getMobileNumber()+"");
		weightView.setText(coach.getCoachType()+"");
		incomeView.setText(coach.getRealName() + "");
		educationView.setText(coach.getVideoUrl()+"");
		// −1 shows the fixed "over 10 years" label; any other value shows the number plus "年", so
		// 3 becomes "3年".
		if (coach.getLevel() == -1) {
			teachYearsView.setText("10年以上");
		} else {
			teachYearsView.setText(coach.getLevel()+"年");
		}
		// Uses the same −1 rule as above, applied to the price field.
		if (coach.getPrice() == -1) {
			experienceView.setText("10年以上");
		} else {
			experienceView.setText(coach.getPrice()+"年");
		}
		// Expects "Y-M-D rest". Splitting on "-" gives [Y, M, "D rest"], and the space split keeps
		// D, so the view shows Y年M月D日. Fewer than three parts, or null, leaves the view unchanged.
		if(coach.getCity()!=null){
			String[] str = coach.getCity().split("-");
			if(str.length>2){
				String[] time = str[2].split(" ");
				graduationView.setText(str[0]+ "年"+str[1]+"月"+time[0]+"日");
			}
		}
		
		// Values longer than 8 characters keep their first and last 4 with 7 stars between, so
		// "ABCDEFGHIJK" becomes "ABCD*******HIJK". Lengths 2 to 8 are shown whole. Null or a
		// single character leaves the view unchanged.
		if (coach.getSchedule() != null && coach.getSchedule().length() > 8) {
			String firstFour = coach.getSchedule().substring(0, 4);
			String lastFour = coach.getSchedule().substring(coach.getSchedule().length()-4, coach.getSchedule().length());
			phoneView.setText(firstFour + "*******" + lastFour);
		} else {
			if(coach.getSchedule() != null && coach.getSchedule().length()>1){
				phoneView.setText(coach.getSchedule()+"");
			}
		}
		
		// The count is written first, then overwritten with "不限" when it is −1.
		studentCountView.setText(coach.getLessonCount() + "人");
		if (coach.getLessonCount() == -1) {
			studentCountView.setText("不限");
		}
		
		subjectView.setText(coach.getImageUrl()+"");
		nativePlaceView.setText(coach.getIntro()+"");
		ageView.setText(coach.getTag()+"");
		majorView.setText(coach.getStatusText()+"");
		// Only this one literal school value gets the review note appended.
		if(coach.getComment().equals("自定义驾校")){
			schoolTypeView.setText(coach.getComment()+"，审核后显示");
		}else{
			schoolTypeView.setText(coach.getComment()+"");
		}
		
		hobbyView.setText(coach.getCityName()+"");
		priceView.setText(coach.getCourseName()+"");
		
		
		// 0 gives "女" and any other value gives "男", consistent with the avatar choice above.
		String gender = "女";
		if (coach.getSex() != 0) { // 0:女教练
			gender = "男";
		}
		genderView.setText(gender+"");
		nameView.setText(coach.getRemark()+"");
		emailView.setText(coach.getBankName()+"");
		addressView.setText(coach.getCardUrl() + "");
		// The literal text "null" is treated the same as empty, and both show the empty-state
		// layout instead of the filled one.
		if(coach.getStatusText().equals("null")||coach.getStatusText().equals("")){
			cardLayout.setVisibility(View.GONE);
			cardEmptyLayout.setVisibility(View.VISIBLE);
		}else{
			cardLayout.setVisibility(View.VISIBLE);
			cardEmptyLayout.setVisibility(View.GONE);
		}
		// Uses the same "null"-or-empty test on the bank name, and switches the other pair of
		// layouts.
		if(coach.getBankName().equals("null")||coach.getBankName().equals("")){
			wechatEmptyLayout.setVisibility(View.VISIBLE);
			wechatLayout.setVisibility(View.GONE);
		}else{
			wechatLayout.setVisibility(View.VISIBLE);
			wechatEmptyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes finish this screen whatever resultCode is; any other code is ignored.
		switch (requestCode) {
		case 201:
			this.finish();
			break;
		case 202:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personals_date);
		// Must exist before fillData hands it to the avatar view.
		imageCallback = new ImageCache();
		httpClient = new CachedRequester();

		// initViews must run first because fillData writes into the views it finds.
		initViews();
		fillData();
	}

}
