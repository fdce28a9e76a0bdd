/*
 * Confirmation screen shown after a withdrawal. It puts the "money" extra into a fixed message.
 * MoneySuccessWalletListener handles ll_my_item_gotowallet and MoneySuccessCloseListener handles
 * the cash_info layout. On destroy it removes itself from ActivityStack.activities.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;

/**
 * @description: 提现成功
 */
public class MoneySuccessActivity extends SplashActivity {

    private LinearLayout layout;
    private TextView messageView;
    private LinearLayout backLayout;

    private String money;

    public void showMessage() {
        // The intent must carry extras. A missing "money" key reads as null and shows as "null" in
        // the text; an amount of "12.5" shows as ￥12.5.
        this.money = this.getIntent().getExtras().getString("money");
        this.messageView.setText(("您已成功提现￥" + this.money + "，提现的金额将于3个工作日到账"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate and setContentView, as Android
        // requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_item_money_ok);
        this.layout = ((LinearLayout) this.findViewById(R.id.cash_info));

        this.messageView = ((TextView) this.findViewById(R.id.tv_money_ok_message));
        this.messageView.setTextColor(Color.argb(127, 0, 0, 0));

        this.backLayout = ((LinearLayout) this.findViewById(R.id.ll_my_item_gotowallet));
        this.backLayout.setOnClickListener(new MoneySuccessWalletListener(this));

        layout.setOnClickListener(new MoneySuccessCloseListener(this));

        showMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

}
