/*
 * Shows the student for one finished bidding, reading a CarModelInfo passed under "endbidding".
 * fillData uses it to fill the avatar, name, gender with age, end price and the coach's own bid.
 * loadStudentInfo then requests the student's details with that item's user id, and
 * EndStudentDataCallback is handed the response. onCreate runs bindViews, fillData and
 * loadStudentInfo in that order, because each step needs the views or the item set by the one
 * before. The bidder count, start date, pick-up and address text fields are not filled here and
 * are package-visible.
 */
package com.example.bidding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.cache.ImageCacheStore;
import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.data2.CarModelInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;

import java.util.ArrayList;
import java.util.Map;

public class EndStudentActivity extends SplashActivity {
	private AsyncImageView avatar;
	private LinearLayout backButton;
	ArrayList studentList;
	private CachedRequester requestClient;
	/**
	 * The item read from the intent in fillData; loadStudentInfo reads its userId, so it is null
	 * until fillData has run.
	 */
	private CarModelInfo bidding;
	private ImageCacheStore imageCallback;

	private TextView nameText;
	private TextView genderText;
	TextView bidderCountText;
	TextView startDateText;
	TextView pickUpText;
	TextView addressText;
	private TextView myPriceText;
	private TextView finalPriceText;

	private TextView bidderCountLabel;
	private TextView addressLabel;
	private TextView startDateLabel;
	private TextView pickUpLabel;
	private TextView finalPriceLabel;
	private TextView myPriceLabel;

	//实现控件绑定的方法
	public void bindViews() {
		// Each view is looked up once here and kept in a field; fillData writes to these fields,
		// so this must run first.
		avatar = (AsyncImageView) this
				.findViewById(R.id.bidding_end_student_main_student_avatar);
		nameText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_name);
		genderText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_gender);
		finalPriceText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_subject);
		bidderCountText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_phone);
		myPriceText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_price);
		addressText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_email);
		startDateText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_address);
		pickUpText = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_school);

		bidderCountLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_phone_label);
		startDateLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_address_label);
		addressLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_email_label);
		pickUpLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_school_label);
		finalPriceLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_subject_label);
		myPriceLabel = (TextView) this
				.findViewById(R.id.bidding_end_student_main_student_price_label);

		// Labels get alpha 128 (about half-opaque black) and values get alpha 230 (about 90%), set
		// in label/value pairs.
		bidderCountLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		finalPriceText
				.setTextColor(Color.argb(230, 0, 0, 0));

		startDateLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		bidderCountText
				.setTextColor(Color.argb(230, 0, 0, 0));

		addressLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		myPriceText
				.setTextColor(Color.argb(230, 0, 0, 0));

		pickUpLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		addressText
				.setTextColor(Color.argb(230, 0, 0, 0));

		finalPriceLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		startDateText
				.setTextColor(Color.argb(230, 0, 0, 0));

		myPriceLabel
				.setTextColor(Color.argb(128, 0, 0, 0));
		pickUpText
		.setTextColor(Color.argb(230, 0, 0, 0));
		
		backButton = (LinearLayout) this
				.findViewById(R.id.course_quote_record_list_back);
		backButton.setOnClickListener(new EndStudentBackListener(this));

	}

	//填充页面数据的方法
	public void fillData() {
		// Assumes the starting intent carries extras with a CarModelInfo under "endbidding";
		// getExtras() returns null when there are none.
		bidding = (CarModelInfo) this.getIntent().getExtras()
				.getSerializable("endbidding");

		// Sex 1 selects the male avatar and gender text; any other value selects female.
		if (bidding.getSex() == 1) {
			avatar.setDefaultImageResource(R.drawable.head_male_big);
		} else {
			avatar.setDefaultImageResource(R.drawable.head_female_big);
		}
		// imageCallback must already exist here; onCreate creates it before calling fillData.
		avatar.setCacheCallback(imageCallback);
		avatar.setPath(AppConfig.websiteUrl + bidding.getUserImage());
		nameText.setText(bidding.getViewName() + "");
		String gender = "男";
		if (bidding.getSex() != 1) {
			gender = "女";
		}
		// Gender, then a space and comma, then the age, e.g. "男 ,3".
		genderText.setText(gender + " ,"+bidding.getAge());
		finalPriceText.setText(bidding.getEndPrice() + "");
		myPriceText.setText(bidding.getMyBidding() + "");
	}

	// 加载学员详细信息的方法
	public void loadStudentInfo() {
		studentList = new ArrayList();
		Map map = new JsonMap();
		// The student's id comes from the passed item's userId, so fillData must have run
		// first.
		map.put("UsersID", bidding.getUserId() + "");
		map.put("sid", AppSession.sessionId);

		requestClient.request(AppConfig.serverUrl
				+ "coachenroll/coachEnrollAction!get_studyuser_info", map,
				"get", this, new EndStudentDataCallback(this), false);
	}

	//重写父类生命周期方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bidding_end_student_main);

		ActivityStack.activities.add(this);

		requestClient = new CachedRequester();
		imageCallback = new ImageCache();
		this.bindViews();
		this.fillData();
		this.loadStudentInfo();
	}
}
