/*
 * Ratings screen. onCreate binds and greys the views, clears the star container and requests the
 * grade list, and CommentLoadCallback handles the reply. drawStars, refreshList and dismissPopup
 * are public helpers for filling the stars, showing the list and closing the loading popup. The
 * popup appears when the window attaches and is dismissed in onDestroy. The visible flag, kept by
 * onPause and onResume, stops the popup from showing on a paused screen.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.R;
import com.example.adapter.ReviewAdapter;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;

import java.util.ArrayList;
import java.util.Map;

/**
 * @description: 评价
 */
public class CommentActivity extends SplashActivity {
    /**
     * Package-private view and score fields can be reached by other classes in this package, such
     * as CommentLoadCallback.
     */
    RelativeLayout contentLayout;
    private LinearLayout headerLayout;

    private TextView emptyView;
    private TextView emptyHintView;

    TextView titleText;
    private ListView listView;

    LinearLayout starsLayout;

    private boolean visible = true;
    public FullScreenLoadingPopup popupWindow;

    LinearLayout starsContainer;

    /**
     * Raw list of comment entries. loadComments creates it anew, and the first refreshList hands
     * it to ReviewAdapter.
     */
    ArrayList commentList;

    private ReviewAdapter adapter;

    TextView averageScoreView;

    private TextView label1;
    TextView score2View;

    private TextView label2;
    TextView score3View;

    private TextView label3;
    TextView score4View;

    private TextView label4;
    TextView score5View;

    private TextView label5;
    TextView score6View;

    TextView countView;

    TextView label6;
    TextView label7;
    TextView label8;
    TextView label9;
    TextView label10;

    private CachedRequester httpClient;//

    int score1;
    int score2;
    int score3;
    int score4;
    int score5;
    int score6;

    public void initViews() {
        this.starsLayout = ((LinearLayout) this.findViewById(R.id.ll_comment_step2));
        this.contentLayout = ((RelativeLayout) this.findViewById(R.id.rl_comment_content));
        this.label1 = ((TextView) this.findViewById(R.id.tv_commnet_label1));
        this.label2 = ((TextView) this.findViewById(R.id.tv_commnet_label2));
        this.label3 = ((TextView) this.findViewById(R.id.tv_commnet_label3));
        this.label4 = ((TextView) this.findViewById(R.id.tv_commnet_label4));
        this.label5 = ((TextView) this.findViewById(R.id.tv_commnet_label5));

        // The view mapping is shifted: score2View binds to value1 and so on up to score6View on
        // value5, while countView binds to value6.
        this.score6View = ((TextView) this.findViewById(R.id.tv_commnet_value5));
        this.score5View = ((TextView) this.findViewById(R.id.tv_commnet_value4));
        this.score4View = ((TextView) this.findViewById(R.id.tv_commnet_value3));
        this.score3View = ((TextView) this.findViewById(R.id.tv_commnet_value2));
        this.countView = ((TextView) this.findViewById(R.id.tv_commnet_value6));
        this.score2View = ((TextView) this.findViewById(R.id.tv_commnet_value1));

        this.averageScoreView = ((TextView) this.findViewById(R.id.tv_comment_rating));

        this.label6 = ((TextView) this.findViewById(R.id.tv_commnet_label6));
        this.label7 = ((TextView) this.findViewById(R.id.tv_commnet_label7));
        this.label8 = ((TextView) this.findViewById(R.id.tv_commnet_label8));
        this.label9 = ((TextView) this.findViewById(R.id.tv_commnet_label9));
        this.label10 = ((TextView) this.findViewById(R.id.tv_commnet_label10));

        this.titleText = ((TextView) this.findViewById(R.id.tv_comment_title));

        this.emptyView = ((TextView) this.findViewById(R.id.tv_empty));
        this.emptyHintView = ((TextView) this.findViewById(R.id.tv_empty_hint));

        this.starsContainer = ((LinearLayout) this.findViewById(R.id.ll_comment_step1));
        this.headerLayout = ((LinearLayout) this.findViewById(R.id.cash_info));
        // argb(127,0,0,0) is black at 127 of 255 opacity, about 50 percent. The title uses 230,
        // about 90 percent.
        this.label1.setTextColor(Color.argb(127, 0, 0, 0));
        this.label2.setTextColor(Color.argb(127, 0, 0, 0));
        this.label3.setTextColor(Color.argb(127, 0, 0, 0));
        this.label4.setTextColor(Color.argb(127, 0, 0, 0));
        this.label5.setTextColor(Color.argb(127, 0, 0, 0));

        this.label6.setTextColor(Color.argb(127, 0, 0, 0));
        this.label7.setTextColor(Color.argb(127, 0, 0, 0));
        this.label8.setTextColor(Color.argb(127, 0, 0, 0));
        this.label9.setTextColor(Color.argb(127, 0, 0, 0));
        this.label10.setTextColor(Color.argb(127, 0, 0, 0));
        this.titleText.setTextColor(Color.argb(230, 0, 0, 0));
    }

    /**
     * 绘制评论星星
     */
    public void drawStars(LinearLayout starsLayout, int level) {
        // Appends one active star for each level, up to five, and returns at the first index not
        // below level. Level 3 adds three stars, level 7 still adds five, and 0 or a negative
        // level adds none. Stars are appended rather than replaced, which is why onCreate clears
        // starsContainer first.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(this);

            if (i < level) {
                imageView.setImageResource(R.drawable.row_comment_star_active);
                // LinearLayout.LayoutParams takes pixels, so each star is 40 by 40 pixels whatever
                // the screen density.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                starsLayout.addView(imageView);
            } else {
                return;
            }
        }

    }

    /**
     * 获取评论
     */
    public void loadComments() {
        // A fresh list is created before every request.
        commentList = new ArrayList();

        Map<String, String> parameters = new JsonMap();
        parameters.put("UserID", "" + AppSession.userId);
        parameters.put("sid", AppSession.sessionId);
        httpClient.request(AppConfig.serverUrl + "coachteach/coachTeachAction!get_grade_list",
                parameters, "get", this, new CommentLoadCallback(this), false);
    }

    public void refreshList() {
        // The first call creates the adapter and attaches it to the list view, and later calls
        // only notify it. listView must already be bound, which onCreate does before loadComments.
        if (adapter == null) {
            adapter = new ReviewAdapter(CommentActivity.this, commentList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 关闭浮动层
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shows the loading popup once the window is attached, anchored on the list view bound in
        // onCreate.
        showPopupWindow(listView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_item_comment);
        httpClient = new CachedRequester();

        initViews();

        this.headerLayout.setOnClickListener(new CommentBackListener(this));

        // listView is bound after initViews but before loadComments, so it exists by the time any
        // reply arrives.
        listView = ((ListView) this.findViewById(R.id.list_comment));

        // Clearing the container first keeps stars drawn later from stacking on anything already
        // there.
        this.starsContainer.removeAllViews();

        loadComments();
    }

    @Override
    protected void onDestroy() {
        // The activity leaves ActivityStack.activities and closes its popup before the superclass
        // tears it down.
        ActivityStack.activities.remove(this);
        this.dismissPopup();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    public void showPopupWindow(View parent) {
        // The popup is created lazily and reused. A call while paused creates it but does not show
        // it.
        if (this.popupWindow == null) {
            this.popupWindow = new FullScreenLoadingPopup(this);
        }

        if (this.visible) {
            this.popupWindow.showAt(parent);
        }
    }

}
