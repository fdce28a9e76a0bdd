/*
 * EditText that shows a clear icon at its right end while it has focus and holds text, and empties
 * itself when a tap is released over that icon. The icon is the right compound drawable from the
 * layout, or a default image if none is set. It is shown or hidden by swapping the right compound
 * drawable.
 */
package com.example.sortlist;

import com.example.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** 
 * 带删除功能的EditText
 */
public class ClearEditText extends EditText implements 
        View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private Drawable drawable;

    /**
     * 构造方法
     * @param context
     */
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Uses the platform editTextStyle, so the view looks like a normal EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 初始化 
     * -获取EditText的DrawableRight,如果没有设置我们就使用默认的图片
     * -设置焦点改变的监听
     * -设置文件改变的监听
     */
    private void initView() {
        // Index 2 is the right drawable in the left, top, right, bottom order.
        drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            drawable=getResources().getDrawable(R.drawable.guanbi_shuru);
            
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们抬起的位置来模拟点击事件
     * 当我们抬起的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间
     * 我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is shown, so taps do nothing while it is
        // hidden.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            
            // Example: width 600, right padding 20 and icon width 40 give a hit range of x
            // strictly between 540 and 580.
            boolean touchable = event.getX() > (getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()) 
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (touchable) {
                // Clearing the text triggers onTextChanged, which hides the icon.
                this.setText("");
            }
        }

        // The event still reaches EditText, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置clearIconVisible的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置删除图标的显示与隐藏
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? drawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
            int after) {
        // Runs on every edit, whether or not the view has focus.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
