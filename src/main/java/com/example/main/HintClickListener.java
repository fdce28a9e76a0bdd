/*
 * Dials the first phone-number-like run found in the tapped hint text; the tapped view must be a
 * TextView.
 */
package com.example.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HintClickListener implements View.OnClickListener {
    final LoginActvity activity;

    HintClickListener(LoginActvity activity) {
        this.activity = activity;
    }

    // 拨打提示文本中的客服专线
    @Override
    public void onClick(View v) {
        // The pattern needs at least three characters that start and end with a digit and may
        // contain dashes, so "call 12-34" yields "12-34". With no match, nothing happens.
        Matcher matcher = Pattern.compile("\\d[\\d-]+\\d").matcher(((TextView) v).getText());
        if (matcher.find()) {
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + matcher.group()));
            this.activity.startActivity(intent);
        }
    }
}
