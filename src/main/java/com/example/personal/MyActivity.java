/*
 * Screen that shows the installed version name after the prefix "版本号V". MyCloseListener handles
 * the cash_info layout, and the screen removes itself from ActivityStack.activities on destroy.
 */
package com.example.personal;

import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;

/**
 * @description: 我的
 */
public class MyActivity extends SplashActivity {

    private LinearLayout layout;
    private TextView versionView;

    public String getVersionName() {
        String versionName;
        try {
            // The version comes from PackageManager for this package. Any exception is printed and
            // replaced with "1.0.0", so the label then reads 版本号V1.0.0.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(),
                    0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }

        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_item3);
        versionView = ((TextView) this.findViewById(R.id.tv_myset_version));
        layout = ((LinearLayout) this.findViewById(R.id.cash_info));
        String versionName = this.getVersionName();

        versionView.setText(("版本号V" + versionName));

        layout.setOnClickListener(new MyCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

}
