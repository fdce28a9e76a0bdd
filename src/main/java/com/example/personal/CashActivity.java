/*
 * Withdrawal screen. It reads a CoachInfo and the available amount from the intent extras and
 * shows the bank name with a masked account string. The amount appears as the input hint.
 * CashSubmitListener handles the confirm button, submitCash sends the entered amount, and
 * CashWithdrawCallback handles the reply. relogin posts the workId and the encrypted
 * PasswordDialog.password to the login endpoint, with CashPasswordCallback as its handler, and
 * delayRunnable simply calls relogin.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.PasswordDialog;
import com.example.util.MessageUtils;
import com.example.util.TipPopup;

import java.util.Map;

/**
 * @description: 取现
 */
public class CashActivity extends SplashActivity {

    /**
     * The flag is set by onResume and cleared by onPause. showErrorPopup checks it so the popup is
     * not shown on a paused screen.
     */
    private boolean visible = true;
    private TextView accountView;

    private LinearLayout cashLayout;

    EditText amountInput;// 输入金额

    TextView confirmView;// 确认提现

    private CoachInfo coach;

    public TipPopup popupWindow;

    private CachedRequester httpClient;

    /**
     * Holds the "money" extra, the same value used in the input hint.
     */
    String money;

    final Handler handler = new Handler();

    /**
     * Created when the activity is constructed, before onCreate binds any views.
     */
    final Runnable dismissTask = new CashRefreshRunnable(this);

    PasswordDialog passwordDialog;

    /**
     * Posting this runnable on a handler later runs relogin on that handler's thread.
     */
    Runnable delayRunnable = new Runnable() {

        @Override
        public void run() {
            relogin();
        }
    };


    CashDialogListener listener;

    /**
     * 提交取现
     */
    public void submitCash() {
        Map<String, String> parameters = new JsonMap();

        parameters.put("sp.UsersID", AppSession.userId + "");

        // The amount is sent exactly as typed, with no parsing here; for example, "12.5" is sent
        // as "12.5".
        parameters.put("sp.Amount", amountInput.getText().toString() + "");

        parameters.put("sid", AppSession.sessionId);

        httpClient.request(
                AppConfig.serverUrl + "trade/tradeAction!coach_take_cash",
                parameters,
                "get",
                this,
                new CashWithdrawCallback(this), false
        );
    }

    /**
     * 关闭浮动层
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 登录
     */
    public void relogin() {
        Map<String, String> parameters = new JsonMap();
        parameters.put("cl.WorkId", AppSession.workId + "");
        // PasswordDialog.password is a static field read at call time, so it must hold the
        // password before relogin runs. The token is sent empty.
        parameters.put("cl.Password", MessageUtils.encrypt(PasswordDialog.password));

        parameters.put(
                "cl.Token",
                ""
        );


        // relogin uses POST, while submitCash uses GET.
        httpClient.request(AppConfig.serverUrl + "usermanager/userManagerAction!coachusers_loginv11",
                parameters, "post", this, new CashPasswordCallback(this), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The requester is created here, before any request method can run.
        httpClient = new CachedRequester();
        setContentView(R.layout.activity_my_item_cash);

        Bundle bundle = this.getIntent().getExtras();

        // The intent must carry extras with a "coach" entry; a missing Bundle or coach causes a
        // NullPointerException here or on the next line.
        coach = (CoachInfo) bundle.getSerializable("coach");

        if (coach.getBankName() == null) {
            finish();
        }

        String actualFunds = bundle.getString("money");

        amountInput = (EditText) findViewById(R.id.et_myitem_cash);
        confirmView = (TextView) findViewById(R.id.tv_myitem_cash_submit);
        accountView = (TextView) findViewById(R.id.tv_myitem_cash_account);

        amountInput.setHint("本次可提现" + actualFunds + "元");
        amountInput.setHintTextColor(Color.argb(77, 0, 0, 0));
        money = bundle.getString("money");

        // Keeps the first and last four characters of getSchedule() with seven stars between them.
        // For example, "1234567890123456" is shown as "1234*******3456". The string must have at
        // least four characters, or substring throws.
        String accountHead = coach.getSchedule().substring(
                0,
                4
        );
        String accountTail = coach.getSchedule().substring(
                coach.getSchedule().length() - 4,
                coach.getSchedule().length()
        );
        accountView.setText(coach.getBankName() + "  " + accountHead + "*******" + accountTail);

        cashLayout = (LinearLayout) findViewById(R.id.cash_info);

        // Taps on the cash_info layout go to CashFinishClickListener.
        cashLayout.setOnClickListener(new CashFinishClickListener(this));

        confirmView.setOnClickListener(new CashSubmitListener(this));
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

    /**
     * The popup is created once with a fixed over-balance message and then reused. While the
     * screen is paused the call does nothing.
     */
    public void showErrorPopup(View parent) {
        if (this.popupWindow == null) {
            this.popupWindow = new TipPopup(
                    this, "输入的价格有误，您取现金额不能高于余额"
            );
        }

        if (this.visible) {
            this.popupWindow.showAt(parent);
        }
    }


}
