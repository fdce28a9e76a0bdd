/*
 * Fills rows of layout_bid_item for a list view from a list of StudentInfo objects. getView
 * inflates a row only when no recycled view is passed in. It keeps the row's child views in a
 * BidItemHolder stored as the view's tag, then rewrites the text, colors, background and image
 * path on every call, so a recycled row carries nothing over from its last item. The list passed
 * to the constructor is held by reference, and getCount, getItem and getView all read from it.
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

import com.angel.devil.a.a_2;
import com.angel.devil.view.AsyncImageView;
import com.example.R;
import com.example.cache.ImageCache;
import com.example.data2.StudentInfo;
import com.example.main.AppConfig;
import com.example.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class BidItemAdapter extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private List items = new ArrayList();
	
	/**
	 * One ImageCache per adapter, set as the cache callback of every row's image view.
	 */
	private a_2 imageCache;

	public BidItemAdapter(Activity activity, List items) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.imageCache = new ImageCache();
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BidItemHolder holder;
		// Each item is cast to StudentInfo, so any other element type throws ClassCastException
		// here.
		StudentInfo student = (StudentInfo)items.get(position);
		if (convertView == null) {
			holder = new BidItemHolder(this);
			// Inflated with a null root, so the row is not attached to the parent here.
			convertView = inflater.inflate(R.layout.layout_bid_item, null);
			holder.image = (AsyncImageView) convertView.findViewById(R.id.img_bid_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_bid_item_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_bid_item_bid);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_bid_item_status);
			holder.remainView = (TextView) convertView.findViewById(R.id.tv_bid_item_remain_time);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tv_bid_item_phone);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_personal_bid_bj);
			convertView.setTag(holder);
		} else {
			holder = (BidItemHolder) convertView.getTag();
		}
		holder.nameView.setText(student.getViewName() + "");
		holder.priceView.setText(student.getMyPrice() + "");
		holder.phoneView.setText(student.getStudentAge() + "");
		
		String status = "";
		String remain = "";
		long time = 0;
		// 86400*1/10 evaluates to 8640, which is taken off the minute count from getMinutes. If
		// that count is 8750, time is 110 and the text reads 1小时50分.
		time = MessageUtils.getMinutes(student.getOrderTime()) - 86400*1/10;
		// Exactly 60 falls to the next branch and shows as 60分, while zero or less shows the
		// overtime text.
		if (time > 60) {
			long hour = time / 60;
			long minute = time % 60;
			remain = "剩余时间：" + hour + "小时" + minute + "分";
		} else if(time > 0){
			remain = "剩余时间：" + time +"分";
		} else {
			remain = "剩余时间：" + "超过时间";
		}
		status = remain;
		holder.remainView.setText(status);
		
		holder.nameView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		holder.remainView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		holder.statusView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		
		holder.image.setDefaultImageResource(R.drawable.default_avatar);
		// Only a sex of exactly 1 selects bj1. Every other value selects bj2.
		if (student.getStudentSex() == 1) {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj1);
		} else {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj2);
		}
		holder.image.setCacheCallback(imageCache);
		// No separator is added, so the image path must carry any path text itself.
		String itemUrl = AppConfig.websiteUrl + student.getStudentImage();
		holder.image.setPath(itemUrl);
		return convertView;
	}
}
