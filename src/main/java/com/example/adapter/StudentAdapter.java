/*
 * Binds VehicleSpec items to rows that show an async-loaded avatar, a name, a status text with its
 * colour and background, and the item's age. Rows are inflated once and reused through a
 * StudentViewHolder stored in the view's tag. Every bind sets all fields again, so a recycled row
 * carries nothing over from its previous item. All avatars share one ImageCache created with the
 * adapter.
 */
package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.cache.ImageCacheStore;
import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.cache.ImageCache;
import com.example.data2.VehicleSpec;
import com.example.main.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员列表适配器
 * 
 */

public class StudentAdapter extends BaseAdapter {
	private List items=new ArrayList();
	private Activity activity;
	private LayoutInflater inflater;
	private ImageCacheStore imageCallback;
	public StudentAdapter(Activity activity,List items) {  
		this.activity=activity;
		this.inflater = LayoutInflater.from(activity);
		// One cache callback for the whole adapter, handed to every row's avatar in getView.
		this.imageCallback=new ImageCache();
		this.items=items;
	} 
	@Override
	public int getCount() { 
		return items.size(); 
	} 
	@Override
	public Object getItem(int pos) { 
		return items.get(pos);
	} 
	@Override
	public long getItemId(int pos) { 
		return pos; 
	} 
	@Override
	public View getView(final int pos, View view, ViewGroup parent) { 
		final StudentViewHolder holder; 
		VehicleSpec student=(VehicleSpec)items.get(pos);
		if (view == null) { 
			holder=new StudentViewHolder(this);
			view = inflater.inflate(R.layout.student_manage_course_row,null);
			holder.avatar=(AsyncImageView)view.findViewById(R.id.studysubject_course_student_avatar);
			holder.nameText=(TextView)view.findViewById(R.id.studysubject_course_student_name);
			holder.statusBackground=(LinearLayout)view.findViewById(R.id.studysubject_course_student_status);
			holder.statusText=(TextView)view.findViewById(R.id.studysubject_course_student_status_text);
			holder.timeText=(TextView)view.findViewById(R.id.studysubject_course_student_time);
			view.setTag(holder); 
		} else { 
			holder = (StudentViewHolder)view.getTag(); 
		} 
		holder.nameText.setText(student.getLabel()+"");
		// The status text comes from AppConfig's mapping of the status code; the switch below only
		// chooses its colour.
		String statusText=AppConfig.getOrderStatusText(student.getStatus());
		// Status 19 shows in red; every other code, including the listed ones, shows in the same
		// green.
		switch(student.getStatus()){
		case 19:
			holder.statusText.setTextColor(Color.parseColor("#B42525"));
			break;
		case 25:
			holder.statusText.setTextColor(Color.parseColor("#01A03C"));
			break;
		case 39:case 45:case 49:case 55:case 59:
			holder.statusText.setTextColor(Color.parseColor("#01A03C"));
			break;
		default:
			holder.statusText.setTextColor(Color.parseColor("#01A03C"));
			break;
		}
		holder.statusText.setText(statusText+"");
		// Alpha 230 of 255 gives a near-opaque black, about 90%.
		holder.nameText.setTextColor(Color.argb(230, 0, 0, 0));
		holder.avatar.setDefaultImageResource(R.drawable.head_picture);
		// Sex 1 picks the first status background; any other value picks the second.
		if(student.getSex()==1){
			holder.statusBackground.setBackgroundResource(R.drawable.studysubject_course_student_text1);
		}else{
			holder.statusBackground.setBackgroundResource(R.drawable.studysubject_course_student_text2);
		}
		holder.avatar.setCacheCallback(imageCallback);
		// The avatar address is the website base followed by the item's user image.
		holder.avatar.setPath(AppConfig.websiteUrl+student.getUserImage());
		// The time text is filled with the item's age, turned into text by concatenation.
		holder.timeText.setText(student.getAge()+"");
		return view; 
	} 
}
