/*
 * Hosts the four-tab main screen that a signed-in user lands on. onCreate first redirects to login
 * when AppSession has no user id. Otherwise it fires the server-list request, binds the footer
 * views, attaches one TabClickListener per tab, and only then builds the tabs, because initTabs
 * colors the labels bound by initViews. The activity behind three of the tabs depends on
 * AppSession.version, which LoginResponseCallback sets from the login reply's checkStatus. The
 * "Men" extra picks the initial tab, and TabClickListener later reads the icon, label and tabHost
 * fields directly.
 */
package com.example.main;

import com.example.R;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.bidding.BiddingActivity;
import com.example.data2.AppSession;
import com.example.data.NewDataActivity;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.personal.PersonalActivity;
import com.example.recommend.RecommendActivity;
import com.example.student.StudentActivity;

public class FooterMenu extends TabActivity {
    private LinearLayout menuContainer;
    private LinearLayout raceTabLayout;
    private LinearLayout informationTabLayout;
    private LinearLayout quizTabLayout;
    private LinearLayout setupTabLayout;
    /**
     * These fields are package-visible so TabClickListener can recolor them; they are assigned
     * only in initViews.
     */
    ImageView raceIcon;
    ImageView informationIcon;
    ImageView quizIcon;
    ImageView setupIcon;
    TextView raceLabel;
    TextView informationLabel;
    TextView quizLabel;
    TextView setupLabel;
    /**
     * Assigned in initTabs; TabClickListener switches tabs through this field.
     */
    TabHost tabHost;
    private TextView overlayView;
    private long lastBackPressTime = 0;

    private void initViews() {
        // 初始化菜单容器
        this.menuContainer = (LinearLayout) findViewById(R.id.menub);

        // 赛事Tab
        this.raceTabLayout = (LinearLayout) findViewById(R.id.biao1b);
        this.raceIcon = (ImageView) findViewById(R.id.img1);
        this.raceLabel = (TextView) findViewById(R.id.tx1);

        // 信息Tab
        this.informationTabLayout = (LinearLayout) findViewById(R.id.biao2b);
        this.informationIcon = (ImageView) findViewById(R.id.img2);
        this.informationLabel = (TextView) findViewById(R.id.tx2);

        // 测验Tab
        this.quizTabLayout = (LinearLayout) findViewById(R.id.biao3b);
        this.quizIcon = (ImageView) findViewById(R.id.img3);
        this.quizLabel = (TextView) findViewById(R.id.tx3);

        // 设置Tab
        this.setupTabLayout = (LinearLayout) findViewById(R.id.biao4b);
        this.setupIcon = (ImageView) findViewById(R.id.img4);
        this.setupLabel = (TextView) findViewById(R.id.tx4);

        // 覆盖层
        this.overlayView = (TextView) findViewById(R.id.nnnnq);
        // This is black at alpha 51 of 255, about 20 percent opacity.
        this.overlayView.setBackgroundColor(Color.argb(51, 0, 0, 0));
    }

    private void initTabs() {
        Intent informationIntent;
        // The "Men" value read below comes from this bundle; LoginResponseCallback puts 1 there
        // when opening this screen after login.
        Bundle bundle = getIntent().getExtras();
        tabHost = getTabHost();
        Intent raceIntent;
        Intent quizIntent;

        // Version 12 shows three distinct screens. Any other value fills the first three tabs with
        // the same NewDataActivity.
        if (AppSession.version == 12) {
            informationIntent = new Intent(this, BiddingActivity.class);
            raceIntent = new Intent(this, RecommendActivity.class);
            quizIntent = new Intent(this, StudentActivity.class);
        } else {
            informationIntent = new Intent(this, NewDataActivity.class);
            raceIntent = new Intent(this, NewDataActivity.class);
            quizIntent = new Intent(this, NewDataActivity.class);
        }
        
        Intent settingsIntent = new Intent(this, PersonalActivity.class);
        // These tag strings are the keys TabClickListener switches on, so they must stay identical
        // in both places. Tabs are added in race, information, quiz, setup order.
        tabHost.addTab(tabHost.newTabSpec("RACE_ACTIVITY")
                .setIndicator("RACE_ACTIVITY")
                .setContent(raceIntent));
        tabHost.addTab(tabHost.newTabSpec("INFORMATION_ACTIVITY")
                .setIndicator("INFORMATION_ACTIVITY")
                .setContent(informationIntent));
        tabHost.addTab(tabHost.newTabSpec("QUIZ_ACTIVITY")
                .setIndicator("QUIZ_ACTIVITY")
                .setContent(quizIntent));
        tabHost.addTab(tabHost.newTabSpec("SETUP_ACTIVITY")
                .setIndicator("SETUP_ACTIVITY")
                .setContent(settingsIntent));

        // A "Men" value of 2 opens the information tab highlighted. Any other value, including the
        // 1 sent after login, opens the race tab. Only the selected item's icon is given a
        // drawable here.
        if (bundle.getInt("Men") == 2) {
            tabHost.setCurrentTabByTag("INFORMATION_ACTIVITY");
            raceLabel.setTextColor(Color.parseColor("#7a7e83"));
            tabHost.setCurrentTabByTag("INFORMATION_ACTIVITY");
            informationLabel.setTextColor(Color.parseColor("#1ca4df"));
            informationIcon.setBackgroundResource(R.drawable.tab_information_selected);
            quizLabel.setTextColor(Color.parseColor("#7a7e83"));
            setupLabel.setTextColor(Color.parseColor("#7a7e83"));
        } else {
            tabHost.setCurrentTabByTag("RACE_ACTIVITY");
            raceLabel.setTextColor(Color.parseColor("#1ca4df"));
            tabHost.setCurrentTabByTag("RACE_ACTIVITY");
            raceIcon.setBackgroundResource(R.drawable.tab_race_selected);
            informationLabel.setTextColor(Color.parseColor("#7a7e83"));
            quizLabel.setTextColor(Color.parseColor("#7a7e83"));
            setupLabel.setTextColor(Color.parseColor("#7a7e83"));
        }
    }

    /**
     * Each tab gets its own listener instance, but all instances run the same logic and pick the
     * tab from the clicked view's id.
     */
    public void setClickListeners() {
        raceTabLayout.setOnClickListener(new TabClickListener(this));
        informationTabLayout.setOnClickListener(new TabClickListener(this));
        quizTabLayout.setOnClickListener(new TabClickListener(this));
        setupTabLayout.setOnClickListener(new TabClickListener(this));
    }

    /**
     * 获取服务器列表
     */
    public void loadServerList() {
        JsonMap serverParams = new JsonMap();

        CachedRequester serverRequester = new CachedRequester();
        serverRequester.request(AppConfig.serverUrl + "config/configAction!get_server_list",
                serverParams, "get", this, new ServerListCallback(this),
                false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, which the framework
        // requires for feature requests.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.footer_menu);

        // 用户未登录
        if (AppSession.userId == null) {
            Intent intent = new Intent(this, LoginActvity.class);
            intent.putExtra("denglu", "1");
            startActivity(intent);
            this.finish();
            return;
        }
        
        // 加载服务器配置
        this.loadServerList();

        // 初始化视图
        initViews();

        // 设置点击监听
        setClickListeners();

        // 初始化Tab页
        initTabs();
    }

}
