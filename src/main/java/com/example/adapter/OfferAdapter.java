/*
 * Fills rows of layout_offer_item from a list of CarModelInfo objects. getView inflates a row only
 * when no recycled view is given and stores the looked-up views in an OfferHolder as the row's
 * tag. On every call it then sets the age, name, bid and final price, the text colors, a sex-based
 * background and the user image path. The list given to the constructor is kept by reference and
 * read by getCount, getItem and getView.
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
import com.example.data2.CarModelInfo;
import com.example.main.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class OfferAdapter extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private List items = new ArrayList();
	
	/**
	 * One ImageCache per adapter, set as the cache callback on each row's image view.
	 */
	private a_2 imageCache;

	public OfferAdapter(Activity activity, List items) {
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
		OfferHolder holder;
		// Items must be CarModelInfo, so any other type throws ClassCastException.
		CarModelInfo bid = (CarModelInfo)items.get(position);
		if (convertView == null) {
			holder = new OfferHolder(this);
			convertView = inflater.inflate(R.layout.layout_offer_item, null);
			holder.image = (AsyncImageView) convertView.findViewById(R.id.img_news_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_item_title);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_fragment_offer_bj);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_date);
			holder.myPriceView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_myprice);
			holder.finalPriceView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_finalprice);
			convertView.setTag(holder);
		} else {
			holder = (OfferHolder) convertView.getTag();
		}
		// Appending "" turns the age into text.
		holder.dateView.setText(bid.getAge() + "");
		holder.titleView.setText(bid.getViewName()+"");
		// Both price lines are rewritten on every bind, so a recycled row never keeps the previous
		// item's figures.
		holder.myPriceView.setText("我的报价：" + bid.getMyBidding());
		holder.finalPriceView.setText("最终价格：" + bid.getEndPrice());
		
		// All three colors are black, at alpha 0xe6 for the title and 0x99 for both prices.
		holder.titleView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		holder.myPriceView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		holder.finalPriceView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		
		// The default image is reset on every bind, before the new path is set.
		holder.image.setDefaultImageResource(R.drawable.default_avatar);
		// Only a sex of exactly 1 selects bj1. Any other value selects bj2.
		if (bid.getSex() == 1) {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj1);
		} else {
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj2);
		}
		holder.image.setCacheCallback(imageCache);
		// The user image is appended to websiteUrl with no separator.
		String itemUrl = AppConfig.websiteUrl + bid.getUserImage();
		holder.image.setPath(itemUrl);
		return convertView;
	}
}
