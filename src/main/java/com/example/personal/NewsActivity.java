/*
 * Shows a web page in a WebView, using the "title" and "url" extras from the launching intent. The
 * activity registers itself in ActivityStack, enables JavaScript, hands page navigation to
 * NewsWebViewClient, and closes through NewsCloseListener.
 */
package com.example.personal;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.ActivityStack;

public class NewsActivity extends SplashActivity {

	private LinearLayout backLayout;
	
	private TextView titleView;
	
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because feature requests are rejected once content
		// exists.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		ActivityStack.activities.add(this);
		
		titleView = (TextView) findViewById(R.id.title);
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new NewsCloseListener(this));
		
		webView = (WebView) findViewById(R.id.news_webview);

		String title = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("url");
		titleView.setText(title);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new NewsWebViewClient(this));
		webView.loadUrl(url);
	}
	
}
