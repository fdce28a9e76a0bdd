/*
 * Builds a dropdown popup from the my_success_popup layout, about a third of the screen wide,
 * whose teacher_content view opens MySuccessActivity through MySuccessClickListener when tapped.
 * Callers construct it with an activity, then call showBelow to anchor it to a view, and close it
 * with dismissPopup or a touch outside.
 */
package com.example.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.R;

public class MySuccessPopup extends PopupWindow{

	private TextView button;
	private View contentView;
	
	public MySuccessPopup(final Activity context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.my_success_popup, null);
		int h = context.getWindowManager().getDefaultDisplay().getHeight();
		int w = context.getWindowManager().getDefaultDisplay().getWidth();
		
		this.setContentView(contentView);
		// The width is a third of the display width plus 50 pixels, e.g. 1080 gives 410.
		this.setWidth(w/3 +50);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// A background is set so that the outside-touch setting can dismiss the popup.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		
		button = (TextView)contentView.findViewById(R.id.teacher_content);
		button.setOnClickListener(new MySuccessClickListener(this,context));
	}

	public void dismissPopup(){
		this.dismiss();
	}
	
	public void showBelow(View v){
		// The x offset is a third of the anchor's layout width, so a view sized MATCH_PARENT (-1)
		// or WRAP_CONTENT (-2) gets 0; the popup sits 30 pixels lower.
		this.showAsDropDown(v, v.getLayoutParams().width/3, 30);
	}
}
