/*
 * Fills rows of layout_competitor_item from a list of ArticleInfo objects. getView inflates a row
 * only when no recycled view is given, keeps the child views in a CompetitorHolder set as the
 * row's tag, and rebinds every field on each call. The sex value picks both the row background and
 * the drawable that becomes the image's default. MessageUtils.getRemainingMinutes turns the order
 * time into the remaining-time text. Each adapter owns one ImageCache that it passes to every
 * row's image view.
 */
package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.example.data2.ArticleInfo;
import com.example.main.AppConfig;
import com.example.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitorAdapter extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private List items = new ArrayList();
	
	/**
	 * One ImageCache per adapter, handed to each row's image view as its cache callback.
	 */
	private a_2 imageCache;

	public CompetitorAdapter(Activity activity, List items) {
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
		CompetitorHolder holder;
		// Items must be ArticleInfo, so any other type throws ClassCastException.
		ArticleInfo student = (ArticleInfo)items.get(position);
		if (convertView == null) {
			holder = new CompetitorHolder(this);
			convertView = inflater.inflate(R.layout.layout_competitor_item, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_bid_item_phone);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_competitor_bj);
			holder.image = (AsyncImageView) convertView.findViewById(R.id.img_competitor_item_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_competitor_item_name);
			holder.countView = (TextView) convertView.findViewById(R.id.tv_competitor_item_price);
			holder.remainView = (TextView) convertView.findViewById(R.id.tv_competitor_item_remain_time);
			convertView.setTag(holder);
		} else {
			holder = (CompetitorHolder) convertView.getTag();
		}
		
		// Holds the sex-based avatar drawable until it is given to the image view further down.
		Drawable drawable=null;
		// A sex of 0 selects bj2 with the female avatar. Any other value, negative
		// included, selects bj1 with the male avatar.
		if (student.getSex() == 0) {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj2);
			drawable=convertView.getResources().getDrawable(R.drawable.personal_product_authenticate_female_default_avatar);
		} else {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj1);
			drawable=convertView.getResources().getDrawable(R.drawable.personal_product_authenticate_male_default_avatar);
		}
		
		holder.nameView.setText(student.getViewName()+"");
		
		// Appending "" turns the int age into text.
		holder.dateView.setText(student.getAge()+"");
		
		// The getCoachNum value is appended after the label with no formatting.
		holder.countView.setText("竞价人数：" + student.getCoachNum());
		
		holder.nameView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		holder.countView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		holder.remainView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		
		String orderTime = student.getOrderTime();
		String status = "";
		String remain = "";
		long time = 0;
		// No offset is subtracted here, unlike in BidItemAdapter; the minute count comes straight
		// from getRemainingMinutes, so a value of 125 reads 2小时5分.
		time = MessageUtils.getRemainingMinutes(orderTime);
		// Exactly 60 takes the minutes-only branch, and zero or a negative count shows the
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
		// The avatar drawable picked from the sex value becomes the image's default before the
		// path is set.
		holder.image.setDefaultImageDrawable(drawable);
		holder.image.setCacheCallback(imageCache);
		// The image path is appended to websiteUrl with no separator.
		String itemUrl = AppConfig.websiteUrl + student.getImagePath();
		holder.image.setPath(itemUrl);
		holder.image.setDefaultImageResource(R.drawable.default_avatar);
		return convertView;
	}
}
