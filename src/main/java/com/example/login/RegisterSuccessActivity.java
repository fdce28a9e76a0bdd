/*
 * Final registration screen, opened by LoginCallback. The enter layout opens FooterMenu with extra
 * "Men" set to 1 and records this in the static menuRequested field before finishing. The back
 * layout just finishes the screen. onActivityResult also finishes on any result.
 */
package com.example.login;

import com.example.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.base.SplashActivity;
import com.example.main.FooterMenu;

public class RegisterSuccessActivity extends SplashActivity
  implements View.OnClickListener
{
  private LinearLayout backLayout;
  private LinearLayout enterLayout;
  private RelativeLayout titleBar;
  private TextView titleText;
  /**
   * Public static, so once the enter layout is tapped it keeps the value 1 across activities for
   * the rest of the process; nothing here sets it back to 0.
   */
  public static int menuRequested = 0;

  private void initViews() {
    this.enterLayout = ((LinearLayout)findViewById(R.id.enter_layout));
    this.titleBar = ((RelativeLayout)findViewById(R.id.titleBar));
    this.titleText = ((TextView)this.titleBar.findViewById(R.id.titleText));
    this.titleText.setVisibility(View.VISIBLE);
    this.titleText.setText("注册成功");
    this.backLayout = ((LinearLayout)this.titleBar.findViewById(R.id.backLayout));
    this.backLayout.setVisibility(View.VISIBLE);
    this.enterLayout.setOnClickListener(this);
    this.backLayout.setOnClickListener(this);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Any returning result closes this screen, whatever its requestCode or resultCode.
    finish();
  }

  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.backLayout:
      finish();

      break;
    case R.id.enter_layout:
      Intent intent = new Intent(this, FooterMenu.class);

      Bundle bundle = new Bundle();
      bundle.putInt("Men", 1);

      menuRequested = 1;
      intent.putExtras(bundle);
      startActivity(intent);
      // finish() follows startActivity, so the success screen leaves the back stack and Back from
      // FooterMenu does not return here.
      finish();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registersuccess);
    initViews();
  }

  protected void onDestroy()
  {
    super.onDestroy();
  }

  protected void onRestart()
  {
    super.onRestart();
  }
}
