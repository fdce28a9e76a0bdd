/*
 * Second step of a password change: the user types the new password twice, and validateNewPassword
 * and countConsecutiveRepeats check it. submitPassword then sends it with the stored old password,
 * and PasswordUpdateCallback handles the reply. The new-password field is package-visible because
 * that callback reads it again to store the new value.
 */
package com.example.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.prefs.PreferenceProvider;
import com.example.util.MessageUtils;

import java.util.Map;

public class UpdatePassVerifyActivity  extends SplashActivity implements View.OnClickListener {
    private TextView titleView;
    private RelativeLayout headerLayout;// 头部布局
    EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private LinearLayout backLayout;//返回键
    private Button submitButton;//提交
    private TextView tip;

    private int recLen = 59;
    private String codeValue="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassverify);
        initView();
    }

    private void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.toplayout);
        titleView = (TextView) headerLayout.findViewById(R.id.top_title);
        newPasswordInput = (EditText) findViewById(R.id.new_password);
        // The confirmation field is the view with id imgcode.
        confirmPasswordInput = (EditText) findViewById(R.id.imgcode);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("修改密码");
        backLayout = (LinearLayout) headerLayout.findViewById(R.id.top_back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        tip = (TextView) findViewById(R.id.textview);
        // An alpha of 102 out of 255 draws the tip in black at about 40 percent opacity.
        tip.setTextColor(Color.argb(102, 0, 0, 0));
        submitButton = (Button) findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(this);
        // This key listener limits typed characters to digits, ASCII letters, '@' and '.', and its
        // input type reports a password variation.
        newPasswordInput.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data;
                int numberOfChars = 72;
                data = new char[numberOfChars];
                // k is the next free slot, and digits, lowercase letters, uppercase letters and
                // the two symbols are written in that order.
                int k = 0;
                for (char i = '0'; i <= '9'; i++) {
                    data[k++] = i;
                }
                for (char i = 'a'; i <= 'z'; i++) {
                    data[k++] = i;
                }
                for (char i = 'A'; i <= 'Z'; i++) {
                    data[k++] = i;
                }
                data[k++] = '@';
                data[k++] = '.';
                return data;
            }
        });
    }
    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * empty or under 6 trimmed characters, every character the same, a differing confirmation,
     * then over 16 trimmed characters.
     */
    private boolean validateNewPassword() {
        if (newPasswordInput.getText().toString().trim().equals("")
                || newPasswordInput.getText().toString().trim().length() < 6) {
            Toast.makeText(getApplicationContext(), "密码不能为空且不能少于6位",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        String firstString = newPasswordInput.getText().toString().substring(0, 1);
        boolean repetition = false;
        // repetition stays true only if every character equals the first, and the first different
        // character breaks out with false; so "aaaaaa" is rejected and "aaaaab" passes.
        for (int i = 0; i < newPasswordInput.getText().toString().length(); i++) {
            if (firstString.equals(newPasswordInput.getText().toString().substring(i, i + 1))) {
                repetition = true;
            } else {
                repetition = false;
                break;
            }
        }
        if (repetition == true) {
            Toast.makeText(getApplicationContext(),
                    "密码不能为重复的数字或字母！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This comparison uses the untrimmed texts, unlike the length checks.
        if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
            Toast.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if(newPasswordInput.getText().toString().trim().length()>16){
            Toast.makeText(getApplicationContext(), "密码不能为空且不能大于16位",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Returns the longest run of equal neighbours, counted as equal adjacent pairs (run length
     * minus one). The inner loop acts only when j is i + 1, so only neighbours are compared. For
     * a, a, a, b the pairs give count 1, then count 2, then (a,b) resets, so it returns 2. An
     * array of length 0 or 1 returns 0.
     */
    public int countConsecutiveRepeats(String[] chars) {
        String recordValue = "";
        int count = 0;
        int max = 0;
        for (int i = 0; i < (chars.length - 1); i++) {
            for (int j = i + 1; j < chars.length; j++) {
                // recordValue holds the character of the current run: an equal pair that continues
                // the run adds one, and otherwise a new run starts at 1.
                if (chars[i].equals(chars[j]) && j == i + 1) {
                    if (recordValue.equals(chars[j])
                            && !recordValue.equals("")) {
                        count += 1;
                    } else {
                        count = 1;
                        recordValue = chars[j];
                    }
                    max = Math.max(max, count);
                } else if (j == i + 1) {
                    // A differing neighbour ends the run, so the next equal pair restarts at 1.
                    recordValue = "";
                }
            }
        }
        return max;
    }
    //提交修改密码
    /**
     * 更新到数据中心
     *
     */
    public void submitPassword(String password) {
        // The stored name value is sent as both the mobile number and the user name.
        String phone = PreferenceProvider.getPrefs(this).getString("name", "");
        Map<String, String> updatePassparams = new JsonMap();
        updatePassparams.put("sp.Password", MessageUtils.encodePassword(password));
        updatePassparams.put("sp.Mobile", phone);
        updatePassparams.put("sp.UserName", phone);
        updatePassparams.put("sp.UpdateType", "0");//修改密码时为0
        // The old password is sent exactly as stored in preferences, while the new one goes
        // through encodePassword.
        updatePassparams.put("sp.OldPassword", PreferenceProvider.getPrefs(this).getString("password", ""));
        CachedRequester httpClient = new CachedRequester();
        httpClient.request(AppConfig.serverUrl + "usermanager/userManagerAction!coach_modify", updatePassparams, "get", UpdatePassVerifyActivity.this, new PasswordUpdateCallback(this), true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.submitBtn:
                if (validateNewPassword()) {
                    // The password is split into one-character strings for
                    // countConsecutiveRepeats.
                    int passlength=newPasswordInput.getText().toString().trim().length();
                    String[] chars = new String[passlength];
                    for (int i = 0; i < newPasswordInput.getText().toString().length(); i++) {
                        chars[i] = newPasswordInput.getText().toString().substring(i, i + 1);
                    }
                    int repeats = countConsecutiveRepeats(chars);
                    // A repeat count below 3 allows at most three equal characters in a row:
                    // "aaab" gives 2 and is sent, while "aaaab" gives 3 and is refused.
                    if (repeats < 3) {
                        submitPassword(newPasswordInput.getText().toString().trim());
                    }else {
                        Toast.makeText(getApplicationContext(), "密码不能连续同一字符3位以上！！！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
