/*
 * Fills rows from a list of VehicleSpec objects, using the same layout_offer_item layout and view
 * ids as OfferAdapter. getView inflates a row only when no recycled view is passed in and keeps
 * its views in a ProductHolder set as the row's tag. On every call it rebinds the age, label,
 * price lines, text colors, sex-based avatar and background, and the image path. The constructor's
 * list is kept by reference and read by getCount, getItem and getView.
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
import com.example.data2.VehicleSpec;
import com.example.main.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private List items = new ArrayList();
	
	/**
	 * One ImageCache per adapter, passed to each row's image view as its cache callback.
	 */
	private a_2 imageCache;

	public ProductAdapter(Activity activity, List items) {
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
		ProductHolder holder;
		// Items must be VehicleSpec, so any other type throws ClassCastException.
		VehicleSpec student = (VehicleSpec)items.get(position);
		if (convertView == null) {
			holder = new ProductHolder(this);
			// Inflated with a null root, so the row is not attached to the parent here.
			convertView = inflater.inflate(R.layout.layout_offer_item, null);
			holder.image = (AsyncImageView) convertView.findViewById(R.id.img_news_item_image);
			holder.background = (LinearLayout) convertView.findViewById(R.id.ll_fragment_offer_bj);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_news_item_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_date);
			holder.myPriceView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_myprice);
			holder.finalPriceView = (TextView) convertView.findViewById(R.id.tv_fragment_offer_finalprice);
			convertView.setTag(holder);
		} else {
			holder = (ProductHolder) convertView.getTag();
		}
		
		// Appending "" turns the age into text.
		holder.dateView.setText(student.getAge() + "");
		holder.titleView.setText(student.getLabel() + "");
		
		holder.myPriceView.setText("我的报价：" + student.getPrice());
		
		holder.finalPriceView.setText("最终价格：" + student.getPrice());
		
		// The text is black, at alpha 0xe6 for the title and 0x99 for the two price lines.
		holder.titleView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		holder.myPriceView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		holder.finalPriceView.setTextColor(Color.argb(0x99, 0x00, 0x00, 0x00));
		
		// A sex of exactly 1 selects the male default avatar with bj1. Any other value selects
		// the female avatar with bj2. Both are reset on every bind, so recycled rows switch
		// together.
		if (student.getSex() == 1) {
			holder.image.setDefaultImageResource(R.drawable.personal_product_authenticate_male_default_avatar);
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj1);
		} else {
			holder.image.setDefaultImageResource(R.drawable.personal_product_authenticate_female_default_avatar);
			holder.background.setBackgroundResource(R.drawable.personal_claim_item_bj2);
		}
		// Set on every bind, after the sex-based default image, so each recycled row keeps using
		// this adapter's cache.
		holder.image.setCacheCallback(imageCache);
		// The user image is appended to websiteUrl with no separator.
		String itemUrl = AppConfig.websiteUrl + student.getUserImage();
		holder.image.setPath(itemUrl);
		return convertView;
	}
}
