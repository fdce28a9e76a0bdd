/*
 * Wallet screen with two tabs, each a fragment in a ViewPager, plus a bar under the selected tab
 * and the balance loaded from the server. onCreate reads the display metrics first, because
 * initViews sizes the bar to half the screen width and moveIndicator moves it by that width. After
 * that, initViews finds the views, initData builds the tab and fragment maps and the pager
 * adapter, loadAccountInfo requests the balance through WalletInfoCallback, and bindListeners
 * attaches the tab and balance-area listeners. currentTab and indicatorStartX hold the tab
 * position, and moveIndicator keeps the two in step.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.R;
import com.example.adapter.TabPagerAdapter;
import com.example.coach.TradeInListFragment;
import com.example.coach.TradeOutListFragment;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public class MyWalletActivity extends FragmentActivity {

	/**
	 * Static, so these values persist across instances of this activity within the process.
	 */
	public static String bankName = null;
	public static String bankAccount;
	
	/**
	 * Two-way lookup filled by initTabMap. It maps position 0 or 1 to a radio button id, and each
	 * radio id back to its position.
	 */
	HashMap tabIndexMap = new HashMap();

	ViewPager viewPager;

	boolean isFirstLoad = true;

	TextView amountView;

	TextView balanceView;

	private DisplayMetrics metrics;

	RadioGroup tabGroup;

	private ViewPager.OnPageChangeListener pageListener = new WalletPageChangeListener(this);

	int currentTab = 0;
	

	BaseFragment currentFragment;
	
	int indicatorStartX = 0;
	
	int indicatorTargetX;

	/**
	 * Maps position to fragment and is handed whole to TabPagerAdapter.
	 */
	HashMap fragments = new HashMap();

	private TabPagerAdapter pagerAdapter;

	private View indicator;

	private RadioButton leftTab;

	private RadioButton rightTab;

	private RelativeLayout tabContainer;
	
	private TextView rechargeView;
	
	private LinearLayout backLayout;

	private CachedRequester httpClient;

	CoachInfo coach;

	String remainMoney;
	
    final void moveIndicator(int position) {
    	// Each tab is half the screen wide. With widthPixels 1080, moving from tab 0 to 1 gives 0
    	// + 540 × 1 = 540, and moving back gives 540 + 540 × (0 − 1) = 0.
    	int widthOne = metrics.widthPixels / 2;
    	indicatorTargetX = indicatorStartX + widthOne * (position - currentTab);
    	Log.d("currentTabIndex1", currentTab + "");
    	currentTab = position;
    	Log.d("currentTabIndex2", currentTab + "");
    	TranslateAnimation anim = new TranslateAnimation(indicatorStartX,
    			indicatorTargetX, 0, 0);
    	// A zero duration with fillAfter holds the bar at the target at once. The translation is
    	// measured from the bar's layout position, so each start must be the previous end.
    	anim.setDuration(0);
    	anim.setFillAfter(true);
    	anim.setFillBefore(true);
    	indicator.startAnimation(anim);
    	// Saved so the next move starts where this one ended.
    	indicatorStartX = indicatorTargetX; 
    }

	private void initFragments() {
		fragments.put(0, new TradeInListFragment());
		fragments.put(1, new TradeOutListFragment());
		// Tab 0 starts as current, matching the initial currentTab of 0.
		currentFragment = (BaseFragment) fragments.get(0);
	}
	
	private void initTabMap() {
		tabIndexMap.put(0,R.id.coordinate_tab_one);
		tabIndexMap.put(1,R.id.coordinate_tab_two);
		tabIndexMap.put(R.id.coordinate_tab_one, 0);
		tabIndexMap.put(R.id.coordinate_tab_two, 1);
	}

	public void initData() {
		// Requires intent extras holding a serializable "coach"; if there are no extras at all,
		// getExtras returns null and this line throws.
		coach = (CoachInfo) getIntent().getExtras().getSerializable("coach");
		
		initTabMap();

		initFragments();

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		Log.i("info", "设置第一个页面");
		leftTab.setTextColor(Color.argb(127, 0, 0, 0));
		// currentTab is still 0 here, so the pager opens on the first fragment.
		viewPager.setCurrentItem(currentTab);
	}

	/**
	 * Both tabs are reset to 50% black and then the one matching id is highlighted. An id that
	 * matches neither tab leaves both dimmed.
	 */
	public void updateTabColor(int id) {
		rightTab.setTextColor(Color.argb(127, 0, 0, 0));
		leftTab.setTextColor(Color.argb(127, 0, 0, 0));

		if (leftTab.getId() == id) {
			leftTab.setTextColor(Color.parseColor("#1ca4df"));
		} else if (rightTab.getId() == id) {
			rightTab.setTextColor(Color.parseColor("#1ca4df"));
		}
	}

	public void bindListeners() {
		// Installs a new WalletTabCheckListener in place of the one set in initViews.
		tabGroup.setOnCheckedChangeListener(new WalletTabCheckListener(this));
		tabContainer.setOnClickListener(new WalletWithdrawListener(this));
	}

	public void initViews() {
		indicator = findViewById(R.id.my_wallet_tab_indicator);
		tabGroup =(RadioGroup) findViewById(R.id.coordinate_tab_group);
		leftTab = (RadioButton) findViewById(R.id.coordinate_tab_one);
		rightTab = (RadioButton) findViewById(R.id.coordinate_tab_two);
		viewPager = (ViewPager) findViewById(R.id.my_wallet_pager);
		balanceView = (TextView) findViewById(R.id.my_wallet_balance_text);
		tabContainer = (RelativeLayout) findViewById(R.id.my_wallet_balance_tab);
		amountView = (TextView) findViewById(R.id.my_wallet_balance_amount);
		rechargeView = (TextView) findViewById(R.id.my_wallet_recharge_text);
		
		viewPager.setOnPageChangeListener(pageListener);
		tabGroup.setOnCheckedChangeListener(new WalletTabCheckListener(this));

		View tabLine = findViewById(R.id.my_wallet_tab_line);
		// The bar takes its height from the tab line's layout params, so that view needs an
		// explicit height in the layout.
		int indicatorHeight = tabLine.getLayoutParams().height;
		RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(
				metrics.widthPixels / 2, indicatorHeight);
		// Places the bar directly below the tab group.
		lparams.addRule(RelativeLayout.BELOW, R.id.coordinate_tab_group);
		indicator.setLayoutParams(lparams);

		backLayout = (LinearLayout) findViewById(R.id.back);
		rechargeView.setOnClickListener(new WalletHelpListener(this));
		backLayout.setOnClickListener(new WalletCloseListener(this));

	}

	public void loadAccountInfo() {

		Map<String, String> params = new JsonMap();

		params.put("sp.UsersID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);

		String url = AppConfig.serverUrl
				+ "trade/tradeAction!coach_account_info";
		httpClient.request(url, params, "get", this,
				new WalletInfoCallback(this), false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		ActivityStack.activities.add(this);
		httpClient = new CachedRequester();
		// Filled before initViews, which divides widthPixels to size the bar.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		initViews();
		initData();
		loadAccountInfo();
		bindListeners();
	}


}
