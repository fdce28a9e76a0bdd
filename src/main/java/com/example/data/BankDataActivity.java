/*
 * Collects a bank name, an account holder name and a card number typed twice, checks them in
 * validateInput and sends them with submitBankData. onCreate sets the layout, bindViews looks up
 * the widgets and bindListeners gives each clickable one a BankDataClickListener. The back key
 * opens a reused ConfirmDialog instead of leaving at once. showPopupWindow creates a
 * FullScreenLoadingPopup on first use and shows it only while the resumed flag is true; onPause
 * clears the flag, onResume sets it, and dismissPopup hides the popup.
 */
package com.example.data;

import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.dialog.BankPickerDialog;
import com.example.dialog.ConfirmDialog;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;

/**
 * 银行信息Activity
 */
public class BankDataActivity extends SplashActivity {

	// 银行弹窗选择器
	BankPickerDialog bankPicker;

	private Cursor cursor;
	/**
	 * Null until the first showPopupWindow call creates it, then reused.
	 */
	public FullScreenLoadingPopup popupWindow;
	public String photoFileName = "camera.jpg";
	public String appDirectory = "exampleapp";

	// 显示确定取消框
	ConfirmDialog confirmDialog;

	// 确定取消弹框的事件
	BankDataBackClickListener dialogListener;

	/**
	 * 确认按钮
	 */
	Button submitButton;

	BankDataPickerClickListener bankPickerListener;

	// 开户银行
	TextView bankNameText;

	// 自定义银行
	private EditText bankNameValue;
	/**
	 * Holder name; validateInput needs 2 to 6 characters after trimming, all of them Chinese.
	 */
	EditText accountNameValue;
	/**
	 * Card number as typed; validateInput requires it to match the confirm field exactly.
	 */
	EditText accountNumberValue;
	EditText accountNumberConfirmValue;

	private LinearLayout bankNamePanel;
	private LinearLayout accountNamePanel;
	private LinearLayout accountNumberPanel;
	private LinearLayout accountNumberConfirmPanel;
	private LinearLayout bankBranchPanel;
	LinearLayout bankCustomPanel;

	/**
	 * Starts true so a popup requested before any onPause can still show.
	 */
	private boolean resumed = true;

	/**
	 * 验证数据
	 */
	final boolean validateInput() throws java.text.ParseException {
		// The checks form one else-if chain, so only the first failing rule shows a toast and
		// false is returned; true only when all pass. Order: bank, holder empty, holder length,
		// card empty, all-Chinese holder, card match, custom bank. For example a holder of 张 (1
		// character) stops at too short, while a 2-letter Latin name passes both length checks and
		// fails at all-Chinese once a card number is entered. The card match compares untrimmed
		// text, so a trailing space in one field alone fails it.
		boolean validRes = true;

		// 银行名称验证
		if (bankNameText.getText().toString().trim().equals("")) {
			validRes = false;
			Toast.makeText(this, "开户银行不能为空！", Toast.LENGTH_SHORT).show();
		} else if (accountNameValue.getText().toString().trim().equals("")) {
			validRes = false;
			Toast.makeText(this, "开户名不能为空！", Toast.LENGTH_SHORT).show();
		} else if (accountNameValue.getText().toString().trim().length() < 2) {
			validRes = false;
			Toast.makeText(this, "开户名过短！", Toast.LENGTH_SHORT).show();
		} else if (accountNameValue.getText().toString().trim().length() > 6) {
			validRes = false;
			Toast.makeText(this, "开户名过长！", Toast.LENGTH_SHORT).show();
		} else if (accountNumberValue.getText().toString().trim().equals("")) {
			validRes = false;
			Toast.makeText(this, "银行卡号不能为空！", Toast.LENGTH_SHORT).show();
		} else if (!MessageUtils.isAllChinese(accountNameValue.getText().toString()
				.trim())) {
			Toast.makeText(this, "开户名必须全部为汉字！", Toast.LENGTH_SHORT).show();
			validRes = false;
		} else if (!accountNumberValue.getText().toString()
				.equals(accountNumberConfirmValue.getText().toString())) {
			Toast.makeText(this, "银行卡号和确认卡号不一致！", Toast.LENGTH_SHORT)
					.show();
			validRes = false;
		} else if (bankNameText.getText().toString().equals("其它")
				&& bankNameValue.getText().toString().trim().equals("")) {
			Toast.makeText(this, "自定义银行不能为空！", Toast.LENGTH_SHORT).show();
			validRes = false;
		}
		return validRes;
	}

	/**
	 * 绑定控件
	 */
	public void bindViews() {
		// Must run after setContentView, since findViewById only finds views in the content
		// layout; bindListeners uses these fields.
		bankNamePanel = (LinearLayout) findViewById(R.id.item_bank_name);
		accountNamePanel = (LinearLayout) findViewById(R.id.item_bank_account);
		accountNumberPanel = (LinearLayout) findViewById(R.id.item_bank_number);
		accountNumberConfirmPanel = (LinearLayout) findViewById(R.id.item_bank_confirm);
		bankBranchPanel = (LinearLayout) findViewById(R.id.item_bank_branch);

		/**
		 * 表单项
		 */
		bankNameValue = (EditText) findViewById(R.id.item_value_bank_self);
		accountNumberValue = (EditText) findViewById(R.id.item_value_bank_number);
		bankCustomPanel = (LinearLayout) findViewById(R.id.item_bank_self);
		accountNumberConfirmValue = (EditText) findViewById(R.id.item_value_bank_confirm);
		accountNameValue = (EditText) findViewById(R.id.item_value_bank_account);
		bankNameText = (TextView) findViewById(R.id.item_value_bank_name);
		submitButton = (Button) findViewById(R.id.bank_submit);
	}

	/**
	 * 绑定事件
	 */
	public void bindListeners() {
		// Each row, the submit button, the bank name text and the back layout get a separate
		// BankDataClickListener bound to this activity.
		bankNamePanel.setOnClickListener(new BankDataClickListener(this));
		accountNamePanel.setOnClickListener(new BankDataClickListener(this));
		accountNumberPanel.setOnClickListener(new BankDataClickListener(this));
		accountNumberConfirmPanel
				.setOnClickListener(new BankDataClickListener(this));
		bankBranchPanel.setOnClickListener(new BankDataClickListener(this));
		submitButton.setOnClickListener(new BankDataClickListener(this));
		bankNameText.setOnClickListener(new BankDataClickListener(this));
		findViewById(R.id.backLayout).setOnClickListener(new BankDataClickListener(this));
	}

	/**
	 * 提交表单
	 */
	public void submitBankData() {
		// Built from AppConfig.serverUrl plus a fixed action path.
		String apiUrl = AppConfig.serverUrl
				+ "usermanager/userManagerAction!coach_updatebank";
		Map params = new JsonMap();
		// With 其它 selected the typed custom bank name is sent; otherwise the displayed bank name.
		if (bankNameText.getText().toString().equals("其它")) {
			params.put("sp.BankName", bankNameValue.getText().toString());
		} else {
			params.put("sp.BankName", bankNameText.getText().toString());
		}
		params.put("sp.BankfAcountName", accountNameValue.getText().toString());
		// The confirm field is sent; validateInput has already required it to equal the first card
		// field.
		params.put("sp.BankAcount", accountNumberConfirmValue.getText()
				.toString());
		params.put("sp.UpdateType", "0");
		// Concatenating an empty string turns the user id into text.
		params.put("sp.UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);
		// The reply goes to BankDataCallback; the post string and false flag are passed to
		// CachedRequester as they are.
		BankDataCallback handler = new BankDataCallback(this);
		CachedRequester requester = new CachedRequester();
		requester.request(apiUrl, params, "post", this, handler, false);
	}

	/**
	 * 关闭加载面板
	 */
	public void dismissPopup() {
		// Does nothing when the popup was never created or is hidden.
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	/**
	 * Order matters: layout first, then views, then listeners on those views.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
		bindViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor only if one was set and it is not already closed.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press, with repeat count 0, is caught. It shows the
		// confirm dialog, built once with BankDataBackClickListener as the confirm action and a
		// null cancel listener so cancel just dismisses, and returns true so the default back
		// handling is skipped. Repeats and other keys go to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (event.getRepeatCount() == 0) {
					if (confirmDialog == null) {
						this.dialogListener = new BankDataBackClickListener(
								this);
						String msg = MessageUtils
								.formatMessage("返回操作您填写的资料将不会保存，您确定此操作吗？");
						confirmDialog = new ConfirmDialog(BankDataActivity.this,
								R.style.wheel_picker_dlg, this.dialogListener,
								null, "提示", msg);
					}
					confirmDialog.show();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops showPopupWindow from showing the popup while the activity is paused.
		resumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	public void showPopupWindow(View view) {
		// The popup may be created while paused, but it is only shown while resumed.
		if (this.popupWindow == null)
			this.popupWindow = new FullScreenLoadingPopup(this);
		if (resumed)
			this.popupWindow.showAt(view);
	}
}
