/*
 * Screen that shows the user's achievements. onCreate binds the header and four text views, then
 * requests the achievement data for AppSession's user and session id. AchievementCallback handles
 * the reply. The header back button finishes the screen, and any result returned from a started
 * activity also finishes it.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;

import java.util.Map;

/**
 * @description: 我的成就
 */
public class AchievementActivity extends SplashActivity implements View.OnClickListener {
    private LinearLayout backLayout; //返回布局
    private RelativeLayout headerLayout; //头布局
    private TextView titleView; //标题
    /**
     * These four views are package-private, unlike the header fields, so classes in this package
     * such as AchievementCallback can reach them.
     */
    TextView totalView;
    TextView levelView;
    TextView rankView;
    TextView scoreView;

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.situation_title);
        // The title and back views are looked up inside the header layout, so their ids only need
        // to be unique within that header.
        titleView = (TextView) headerLayout.findViewById(R.id.title_name);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("我的成就");

        backLayout = (LinearLayout) headerLayout.findViewById(R.id.title_back);
        totalView = (TextView) findViewById(R.id.tv_myicon_achievement_total);
        levelView = (TextView) findViewById(R.id.tv_myicon_achievement_level);
        rankView = (TextView) findViewById(R.id.tv_myicon_achievement_rank);
        scoreView = (TextView) findViewById(R.id.tv_myicon_achievement_mark);

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
    }

    /**
     * 获取成就
     */
    public void loadAchievements() {
        Map<String, String> parameters = new JsonMap();
        // Concatenating with "" turns a null userId into the text "null" instead of throwing. The
        // session id is passed as is.
        parameters.put("UserID", AppSession.userId + "");
        parameters.put("sid", AppSession.sessionId);

        CachedRequester httpClient = new CachedRequester();

        // A new AchievementCallback bound to this activity is created for every request to the
        // get_myprode endpoint.
        httpClient.request(
                AppConfig.serverUrl + "coachteach/coachTeachAction!get_myprode",
                parameters, "get", this,
                new AchievementCallback(this), false
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result closes this screen, whatever its request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the header back view has this listener set here. A tap on it closes the screen.
            case R.id.title_back:
                // 返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_item_achievement);
        initViews();
        // loadAchievements runs after initViews, so the views exist before any reply can arrive.
        loadAchievements();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
