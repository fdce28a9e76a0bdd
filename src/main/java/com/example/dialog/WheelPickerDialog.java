/*
 * Wheel picker dialog for one of six fixed labels. onCreate sets a cycling WheelView with a
 * WheelAdapter and a WheelChangeListener, then calls syncSelection once, so selectedValue holds
 * the starting position's label before any scroll. Each later selection change calls syncSelection
 * again, and the confirm listener can read the result with getSelectedValue. initialText is shown
 * in a separate text view. Cancel runs the caller's listener, or dismisses when that listener is
 * null.
 */
package com.example.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.R;
import com.example.util.ItemSelectionListener;
import com.example.util.WheelView;

public class WheelPickerDialog extends Dialog {

	String[] options = new String[] { "5人", "6人", "7人", "8人", "9人", "不限" };

	// 滚轮
	WheelView wheelView = null;
	View decorView = null;
	/**
	 * Created with the dialog but only attached to the wheel in onCreate.
	 */
	private ItemSelectionListener wheelListener = new WheelChangeListener(this);

	private Context context;

	// 下拉框选中记录
	private String selectedValue;

	// 初始化传递过来的选中结果
	private String initialText;

	// 确定按钮
	private Button confirmButton;
	private View.OnClickListener confirmListener;

	// 取消按钮
	private Button cancelButton;
	private View.OnClickListener cancelListener;

	// 输入框
	private TextView valueText;

	public WheelPickerDialog(Context context, int theme,
			View.OnClickListener confirmListener, View.OnClickListener lis,
			String initialText) {
		super(context, theme);
		this.context = context;
		this.confirmListener = confirmListener;
		this.cancelListener = lis;
		this.initialText = initialText;
	}

	/**
	 * Needs wheelView set by onCreate and a position inside options; position 0 gives 5人 and
	 * position 5 gives 不限.
	 */
	final void syncSelection() {
		int pos = wheelView.getSelectedItemPosition();
		String val = options[pos];
		setSelectedValue(val);
	}

	public String getSelectedValue() {
		return selectedValue;
	}

	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}

	/**
	 * 设置新的文本
	 */
	public void updateValueText() {
		// Shows the text given to the constructor, not the wheel selection.
		valueText.setText(this.initialText);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_wheel_picker);
		confirmButton = (Button) findViewById(R.id.wheel_confirm);
		cancelButton = (Button) findViewById(R.id.wheel_cancel);
		confirmButton.setOnClickListener(confirmListener);

		wheelView = (WheelView) findViewById(R.id.demo);
		// Cycle scrolling lets the wheel wrap from the last label back to the first.
		wheelView.setScrollCycle(true);
		wheelView.setAdapter(new WheelAdapter(this));
		wheelView.setOnItemSelectedListener(wheelListener);

		// Fills selectedValue right away, so it is set even if the user never scrolls.
		syncSelection();
		decorView = WheelPickerDialog.this.getWindow().getDecorView();

		// With a null cancel listener, cancel falls back to a WheelCancelListener that only
		// dismisses.
		if (cancelListener != null)
			cancelButton.setOnClickListener(cancelListener);
		else
			cancelButton.setOnClickListener(new WheelCancelListener(this));
		valueText = (TextView) findViewById(R.id.value_text);
		updateValueText();
	}
}
