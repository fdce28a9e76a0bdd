/*
 * Shows one student's details and the bids for them, in one of two modes chosen by the "intent"
 * extra. Mode 1 takes an ArticleInfo and requests student info by that student's user id. Any
 * other mode takes a StudentInfo, the bidding ids, an order time and the coach's paid price, then
 * requests the bidding detail. Both modes then show the order time and a time one day later, and
 * start a countdown from the seconds left. setupList shows dataList through a QuoteAdapter that is
 * built on the first call and only notified on later calls.
 */
package com.example.recommend;

import com.example.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.angel.devil.cache.ImageCacheStore;
import com.angel.devil.view.AsyncImageView;
import com.example.adapter.QuoteAdapter;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.data2.ArticleInfo;
import com.example.data2.StudentInfo;
import com.example.main.AppConfig;
import com.example.student.StartStudentTouchListener;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;
import com.example.util.RushBuyCountDownTimerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class StudentDataActivity extends SplashActivity {
	LinearLayout headerLayout;
	private LinearLayout backLayout;
	/**
	 * 推荐学员姓名
	 */
	private TextView nameView;
	private TextView subtitleView;
	/**
	 * 推荐学员头像
	 */
	AsyncImageView avatarView;

	TextView titleView;
	private TextView minPriceView;
	TextView maxPriceView;
	private TextView avgPriceView;
	private TextView countView;
	TextView priceView;
	private TextView timeRangeView;
	TextView statusView;
	TextView bidderView;
	TextView contactView;
	private LinearLayout detailLayout;
	TextView genderAgeView;
	TextView paidView;
	private TextView remarkView;

	private ScrollView scrollView;

	/**
	 * Set only in mode 1.
	 */
	ArticleInfo recommend;

	ArrayList dataList;
	private ListView listView;
	private ImageCacheStore imageCallback;
	/**
	 * Copied from the "intent" extra and passed to QuoteAdapter.
	 */
	int intentType = 0;

	/**
	 * orderId, biddingId and price are filled only outside mode 1.
	 */
	int orderId;
	int biddingId;

	int bidderCount;

	int price;

	private String orderTime;

	private StudentInfo bidding;

	/**
	 * Counts down the seconds left on the order; it is stopped in onDestroy.
	 */
	private RushBuyCountDownTimerView countDownView;

	public FullScreenLoadingPopup popupWindow;
	
	String pictureUrl;
	
	private boolean resumed = true;
	
	private QuoteAdapter adapter;


	private CachedRequester httpClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.student_data);

		// Image cache given to the avatar view in mode 1.
		imageCallback = new ImageCache();

		httpClient = new CachedRequester();

		// Views must be looked up before listeners are bound and before loadData writes into them.
		findViews();
		bindListeners();
		loadData();
	}

	public void findViews() {
		scrollView = (ScrollView)findViewById(R.id.student_scroll_view);
		headerLayout = (LinearLayout) findViewById(R.id.student_data_header);
		titleView = (TextView) findViewById(R.id.student_data_title);
		subtitleView = (TextView) findViewById(R.id.student_data_subtitle);
		timeRangeView = (TextView) findViewById(R.id.student_data_time_range);
		paidView = (TextView) findViewById(R.id.student_data_paid);
		contactView = (TextView) findViewById(R.id.student_data_contact);
		listView = (ListView) findViewById(R.id.student_data_list);
		detailLayout = (LinearLayout) findViewById(R.id.student_data_detail);
		backLayout = (LinearLayout) findViewById(R.id.title_backBtn);

		nameView = (TextView) findViewById(R.id.student_title);
		genderAgeView = (TextView) findViewById(R.id.student_data_gender_age);
		priceView = (TextView) findViewById(R.id.student_data_price);
		statusView = (TextView)findViewById(R.id.student_data_status);
		bidderView = (TextView)findViewById(R.id.student_data_bidder_count);
		countView = (TextView) findViewById(R.id.student_data_count);
		remarkView = (TextView) findViewById(R.id.student_data_remark);

		avgPriceView = (TextView)findViewById(R.id.student_data_average_price);

		minPriceView = (TextView) findViewById(R.id.lowest_price);
		maxPriceView = (TextView) findViewById(R.id.highest_price);

		// Alpha values set shades of black: 230 is about 90% opaque, 153 about 60%, 128 about 50%
		// and 76 about 30%.
		countView.setTextColor(Color.argb(128, 0, 0, 0));
		remarkView.setTextColor(Color.argb(128, 0, 0, 0));
		avgPriceView.setTextColor(Color.argb(128, 0, 0, 0));
		bidderView.setTextColor(Color.argb(230, 0, 0, 0));
		subtitleView.setTextColor(Color.argb(128, 0, 0, 0));
		titleView.setTextColor(Color.argb(230, 0, 0, 0));
		statusView.setTextColor(Color.argb(230, 0, 0, 0));
		priceView.setTextColor(Color.argb(230, 0, 0, 0));
		minPriceView.setTextColor(Color.argb(76, 0, 0, 0));
		maxPriceView.setTextColor(Color.argb(153, 0, 0, 0));

		avatarView = (AsyncImageView) findViewById(R.id.student_avatar);

		nameView.setTextColor(Color.argb(230, 0, 0, 0));
		genderAgeView.setTextColor(Color.argb(153, 0, 0, 0));

		countDownView = (RushBuyCountDownTimerView)findViewById(R.id.student_data_count_down_timer);
	}

	/**
	 * Runs once from onCreate after findViews; fills the header, starts the request for the mode,
	 * then sets the time range and the countdown.
	 */
	public void loadData() {
		Bundle bundle = this.getIntent().getExtras();

		// Extras must be present, and both modes need orderTime in the "yyyy-MM-dd HH:mm:ss"
		// pattern.
		intentType = bundle.getInt("intent");

		if (bundle.getInt("intent") == 1) {
			recommend = (ArticleInfo) bundle.getSerializable("recommend");

			avatarView
					.setDefaultImageResource(R.drawable.recommend_avatar_default);
			avatarView.setCacheCallback(imageCallback);

			nameView.setText(recommend.getViewName());

			// Sex 1 means male; any other value is shown as female.
			String gender = recommend.getSex() == 1 ? "男" : "女";

			genderAgeView.setText(gender + " , " + recommend.getAge()
					+ "岁");

			// In this mode the order time comes from getOrderTime and must match "yyyy-MM-dd
			// HH:mm:ss".
			orderTime = recommend.getOrderTime();

			// Requests student info; the reply goes to StudentDataCallback.
			loadStudentInfo();
		}else{
			orderId = bundle.getInt("orderID");
			biddingId = bundle.getInt("BiddingID");
			orderTime = bundle.getString("orderTime");

			bidding = (StudentInfo) bundle.getSerializable("Bidding");

			nameView.setText(bidding.getViewName() + "");

			// The avatar path is the website URL followed by the "Biddingpic" extra.
			avatarView.setPath(AppConfig.websiteUrl
					+ bundle.getString("Biddingpic"));

			// Read from the extra key "pirce", which must match what the launching screen writes.
			price = bundle.getInt("pirce");
			paidView.setText("已报价：￥" + price);

			loadBiddingDetail();
		}

		try {
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// Text that does not match the pattern throws ParseException, and the time range is
			// then left unset.
			date = formatter.parse(orderTime);

			String startTime = formatter.format(date);

			Calendar calendar = Calendar.getInstance();

			calendar.setTime(date);
		    // Adds one calendar day at the same clock time, rolling into the next month or year
		    // when needed.
		    calendar.add(Calendar.DAY_OF_MONTH, 1);
			date = calendar.getTime();
			
			String endTime = formatter.format(date);


			timeRangeView.setText( startTime+ " 至 " + endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Splits the seconds left into hours, minutes and seconds. For example, 3725 s gives
		// (1, 2, 5) and 45 s gives (0, 0, 45). Zero or negative gives (0, 0, 0), and the timer is
		// still started.
		long timeLeft = MessageUtils.getSecondsLeft(orderTime);

		// Exactly 60 seconds takes this branch: min is 1 and sec 0, shown as 0 h 1 m 0 s.
		if(timeLeft >= 60) {
			long min = timeLeft/60;
			long sec = timeLeft%60;

			// Hours are not capped: 90000 s gives min 1500, shown as 25 h 0 m 0 s.
			countDownView.setTime((int)(min/60),(int)(min%60),(int)sec);
			countDownView.start();
		}else if(timeLeft > 0){
			countDownView.setTime(0,0,(int)timeLeft);
			countDownView.start();
		}else {
			countDownView.setTime(0,0,0);
			countDownView.start();
		}
	}

	public void bindListeners() {
		backLayout.setOnClickListener(new FinishClickListener(this));
		listView.setOnItemClickListener(new EmptyItemClickListener(this));
		detailLayout.setOnClickListener(new EditBiddingClickListener(this));
	}

	public void loadStudentInfo() {
		dataList = new ArrayList();

		Map<String,String> params = new JsonMap();
		// UsersID is the recommended student's id, not the session user's.
		params.put("UsersID",recommend.getUserId()+"");
		params.put("sid",AppSession.sessionId);

		httpClient.request(AppConfig.serverUrl
						+ "coachenroll/coachEnrollAction!get_studyuser_info", params,
				"get", this, new StudentDataCallback(this), false);
	}

	public void loadBiddingDetail() {
		// dataList is reset before the request, and the reply goes to StudentDataLoadCallback.
		dataList = new ArrayList();

		Map<String,String> params = new JsonMap();
		params.put("BiddingID",biddingId+"");
		params.put("sid",AppSession.sessionId);

		httpClient.request(AppConfig.serverUrl
						+ "coachenroll/coachEnrollAction!get_bidding_detail", params,
				"get", this, new StudentDataLoadCallback(this), false);
	}

	public void setupList() {
		// The adapter, the list height and the touch listener are set up only on the first call;
		// later calls only notify the adapter.
		if(adapter == null) {
			adapter = new QuoteAdapter(this, dataList, intentType);
			listView.setAdapter(adapter);
			ListViewHeightUtils.setListViewHeight(listView);
			listView.setOnTouchListener(new StartStudentTouchListener(this));
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
	}

	public void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	/**
	 * The loading popup needs an attached window to anchor to, so it is shown here rather than in
	 * onCreate.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		showPopupWindow(listView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();

		resumed = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer keeps it from ticking after the screen is gone.
		countDownView.stop();
		ActivityStack.activities.remove(this);
		dismissPopup();
	}

	
	public void showPopupWindow(View v) {
		if(popupWindow == null)
			popupWindow = new FullScreenLoadingPopup(this);
		
		// The popup shows only while resumed, but the scroll view is moved back to the top in
		// either case.
		if(resumed)
			popupWindow.showAt(v);

		scrollView.smoothScrollTo(0,0);
	}
}
