/*
 * Screen where a coach enters a price bid for an order or changes an existing one. onCreate reads
 * the launching Intent's extras. Mode 1 starts a new bid with no bidding id, and any other mode
 * fills in the current bid and keeps the ids needed to change it. Tapping the quote area opens a
 * confirmation dialog through ShowDialogClickListener. submitPrice and changePrice send the typed
 * text as the price and pass the reply to SubmitPriceCallback or ChangePriceCallback. A TipPopup
 * with priceErrorMessage is shown only while the screen is resumed.
 */
package com.example.recommend;

import com.example.R;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.data2.RangeInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.dialog.ConfirmDialog;
import com.example.util.TipPopup;

import java.util.ArrayList;
import java.util.Map;

public class MyBiddingActvity extends SplashActivity {

    LinearLayout bidLayout;
    /**
     * 返回按钮
     */
    private LinearLayout backButton;

    private TextView titleView;
    private TextView currentPriceView;
    private TextView originPriceView;
    private TextView bidderCountView;
    private TextView lowestPriceView;

    private CachedRequester httpClient;

    EditText priceInput;

    private int bidderCount;

    /**
     * Read from the extra "intents": 1 means a new bid, any other value means changing an existing
     * bid.
     */
    int mode;

    /**
     * In change mode this is the existing bid, filled into the price input; it is 0 for a new bid.
     */
    int currentBid;

    private int biddingId;
    private int orderId;
    /**
     * Starts as "0" and in change mode takes the "forprice" extra; it is shown as the lowest
     * price.
     */
    private String forPrice;

    private ArrayList bidList;

    DialogListener dialogListener;

    /**
     * Created on the first tap of the quote area and reused after that.
     */
    ConfirmDialog dialog;

    public TipPopup popupWindow;
    /**
     * Set by onResume and onPause so the tip popup is shown only while the screen is in the
     * foreground.
     */
    private boolean resumed = true;

    /**
     * Filled in onCreate from the bidder list passed in the extras.
     */
    int myPrice;

    String priceErrorMessage = "输入的价格有误，您只能降低报价，不能提高，且每次报价至少降低50";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bidding_list);

        myPrice = 0;

        forPrice = "0";

        httpClient = new CachedRequester();

        Bundle bundle = this.getIntent().getExtras();

        // Extras must be present; callers must start this screen with a bundle holding at least
        // "intents", "orderID", "list" and "renshu".
        mode = bundle.getInt("intents");

        backButton = (LinearLayout) findViewById(R.id.title_backBtn);
        backButton.setOnClickListener(new FinishClickListener(this));

        bidLayout = (LinearLayout) findViewById(R.id.my_bidding_quote_button);
        titleView = (TextView) findViewById(R.id.my_bidding_price_title);
        priceInput = (EditText) findViewById(R.id.my_bidding_price);

        currentPriceView = (TextView) findViewById(R.id.tv_privilege_price);
        originPriceView = (TextView) findViewById(R.id.tv_privilege_car_price);
        bidderCountView = (TextView) findViewById(R.id.tv_privilege_price_quantity);
        lowestPriceView = (TextView) findViewById(R.id.tv_privilege_lowest_price);

        priceInput.setHintTextColor(Color.argb(128, 0, 0, 0));

        originPriceView.setTextColor(Color.argb(179, 0, 0, 0));
        bidderCountView.setTextColor(Color.argb(179, 0, 0, 0));

        if (mode != 1) {
            currentBid = bundle.getInt("mybidding");
            biddingId = bundle.getInt("BiddingID");
            forPrice = bundle.getString("forprice");
            orderId = bundle.getInt("orderID");

            // Prefills the input with the integer bid and puts the cursor after its last digit;
            // for 1200 the selection index is 4.
            priceInput.setText(currentBid + "");

            priceInput.setSelection((currentBid + "").length());

            titleView.setText("第二次修改报价");
        } else {
            currentBid = 0;
            orderId = bundle.getInt("orderID");
        }

        // A "forprice" value of the text "null" is shown as 0; any other value is shown unchanged.
        if(forPrice.equals("null")){
            lowestPriceView.setText("0");
        }else{
            lowestPriceView.setText(forPrice);
        }



        // Entries are RangeInfo. myPrice ends up as the priceLevel of the last entry whose name
        // equals the session token as text, and stays 0 if no entry matches.
        bidList = (ArrayList) bundle.getSerializable("list");
        // The "list" extra must be present; the size check only skips the loop when the list is
        // empty.
        if(bidList.size() != 0)
        {
            for(int i = 0; i < bidList.size(); i++)
            {
                RangeInfo bidder = (RangeInfo) bidList.get(i);

                if(bidder.getName().equals(AppSession.workId+""))
                {
                    myPrice = bidder.getPriceLevel();
                }
            }

        }

        // The bidder count comes from the extra "renshu" and is only displayed.
        bidderCount = bundle.getInt("renshu");

        bidderCountView.setText("竞价人数：" + bidderCount);

        bidLayout.setOnClickListener(new ShowDialogClickListener(this));
    }

    /**
     * Handler() uses the looper of the thread that creates it, which here is the thread building
     * the activity.
     */
    final Handler handler = new Handler();

    Runnable dismissTask = new DismissPopupTask(this);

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

    /**
     * Does nothing when no popup was created or it is already hidden.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The popup is built once with priceErrorMessage and reused; v is the anchor passed to showAt.
     */
    public void showErrorPopup(View v) {
        if (popupWindow == null) {
            popupWindow = new TipPopup(this, priceErrorMessage);
        }
        if (resumed) {
            popupWindow.showAt(v);
        }
    }

    /**
     * Sends the input text as typed, without parsing it, together with BiddingID, so it depends on
     * the ids set in change mode.
     */
    public void changePrice() {
        Map<String, String> params = new JsonMap();
        params.put("UsersID", AppSession.userId);
        params.put("BiddingID", biddingId + "");
        params.put("Price", priceInput.getText().toString());
        params.put("OrderID", orderId + "");
        params.put("sid", AppSession.sessionId);

        httpClient.request(AppConfig.serverUrl
                        + "coachenroll/coachEnrollAction!get_change_myprice", params,
                "get", this, new ChangePriceCallback(this), false);
    }

    /**
     * For a new bid: sends the same fields as changePrice except BiddingID, to a different server
     * action.
     */
    public void submitPrice() {
        Map<String, String> params = new JsonMap();
        params.put("UsersID", AppSession.userId);
        params.put("Price", priceInput.getText().toString());
        params.put("OrderID", orderId + "");
        params.put("sid", AppSession.sessionId);

        httpClient.request(AppConfig.serverUrl
                + "coachenroll/coachEnrollAction!get_do_myprice", params,
                "get", this, new SubmitPriceCallback(this), false);
    }
}
