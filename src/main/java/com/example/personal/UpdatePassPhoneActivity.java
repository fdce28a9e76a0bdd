/*
 * First step of a password change: the user enters the current password, which is checked against
 * the stored one before UpdatePassVerifyActivity opens for the new password. When that screen
 * returns, onActivityResult finishes this one too, so both close together.
 */
package com.example.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

/**忘记密码第一步*/
public class UpdatePassPhoneActivity  extends SplashActivity implements View.OnClickListener {
    private RelativeLayout headerLayout;// 头部布局
    private LinearLayout backLayout;//返回键
    private Button next;//下一步
    private EditText password;//密码
    private boolean isRefresh=true;//是否刷新
    private TextView titleView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassphone);
        initView();
    }

    private void initView() {
        password = (EditText) findViewById(R.id.password);
        headerLayout = (RelativeLayout) findViewById(R.id.toplayout);
        titleView = (TextView) headerLayout.findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        // PasswordChangeClickListener passes a title, and without a title extra the default
        // forgotten-password title is used.
        if (getIntent().getStringExtra("title") != null) {
            titleView.setText(getIntent().getStringExtra("title"));
        } else {
            titleView.setText("找回密码");
        }
        backLayout = (LinearLayout) headerLayout.findViewById(R.id.top_back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        next = (Button) findViewById(R.id.next);
        next.setOnClickListener(this);
    }

    private void openVerifyActivity(Class<?> target) {
        Intent intent = new Intent(UpdatePassPhoneActivity.this, target);
        // Uses request code 101, and the result is not inspected (see onActivityResult).
        startActivityForResult(intent, 101);
    }

    /**
     * Rejects only input that is empty after trimming, so any non-empty value passes.
     */
    private boolean validatePassword() {
        String powValue = password.getText().toString().trim();
        if (powValue.equals("")) {
            Toast.makeText(getApplicationContext(), "密码不能为空！", Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this step whatever the request or result code, including when the user backs out
        // of the second step.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The header back row and the next button both route through this one handler by view id.
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.next:
                if (validatePassword()) {
                    String pasValue = password.getText().toString().trim();
                    //与登录密码校验
                    if (PreferenceProvider.getPrefs(UpdatePassPhoneActivity.this).getString("password", "").equals(MessageUtils.encodePassword(pasValue))) {
                        openVerifyActivity(UpdatePassVerifyActivity.class);//校验成功进入修改密码页面
                    } else {
                        // On a mismatch the screen stays open for another try.
                        Toast.makeText(UpdatePassPhoneActivity.this, "输入密码错误，请重新输入！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRefresh=true;
    }
}
