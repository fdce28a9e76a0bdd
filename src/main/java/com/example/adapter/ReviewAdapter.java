/*
 * Fills rows of layout_review_item from a list of LessonInfo objects. getView inflates a row only
 * when no recycled view is given and keeps its views in a ReviewHolder set as the row's tag. On
 * each call it clears the star container and refills it through addStars from the score, then sets
 * the masked user name, the content and the date. addStars relies on the activity passed to the
 * constructor to build its image views.
 */
package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.R;
import com.example.data2.LessonInfo;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends BaseAdapter {
	
	private Activity activity;
	private LayoutInflater inflater;
	
	private List items = new ArrayList();

	public ReviewAdapter(Activity activity, List items) {
		this.activity  = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
	}
	
	/**
	 * 生成子view显示
	 * @param parentLayout 显示用的容器view
	 */
	public void addStars(LinearLayout parentLayout,int stars) {
		// Draws min(stars, 5) stars: a score of 3 adds three 40 by 40 pixel images, 7 adds five,
		// and zero or a negative score adds none.
		for (int i = 0; i < 5; i++) {
			ImageView img = new ImageView(activity);
			if (i >= stars) {
				break;
			}
			img.setImageResource(R.drawable.personal_review_my_review_star1);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(40, 40);
			img.setLayoutParams(param);
			parentLayout.addView(img);
		}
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
		ReviewHolder holder;
		// Items must be LessonInfo, so any other type throws ClassCastException.
		LessonInfo comment = (LessonInfo)items.get(position);
		if (convertView == null) {
			holder = new ReviewHolder(this);
			convertView = inflater.inflate(R.layout.layout_review_item, null);
			holder.starLayout = (LinearLayout) convertView.findViewById(R.id.ll_review_item_level);
			holder.phoneView = (TextView) convertView.findViewById(R.id.tv_review_item_shenyou);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_review_item_name);
			holder.scoreView = (TextView) convertView.findViewById(R.id.tv_review_item_score);
			convertView.setTag(holder);
		} else {
			holder = (ReviewHolder) convertView.getTag();
		}
		
		// Recycled rows still hold the previous item's stars, so without clearing them the new
		// stars would be added after the old ones.
		holder.starLayout.removeAllViews();
		addStars(holder.starLayout, comment.getScore());
		
		// At most the first 3 characters are kept. For example, "13812345678" shows as
		// "138********".
		String phonePrefix = comment.getUserName().substring(0, Math.min(3, comment.getUserName().length()));
		holder.phoneView.setText(phonePrefix + "********");
		holder.nameView.setText(comment.getContent()+"");
		// Only the text before the first space is kept, so "abc def" shows "abc". An empty createTime
		// splits to [""], so index 0 always exists.
		String[] timeParts = comment.getCreateTime().split(" ");
		holder.scoreView.setText(timeParts[0]+"");
		
		holder.nameView.setTextColor(Color.argb(0xcc, 0x00, 0x00, 0x00));
		holder.phoneView.setTextColor(Color.argb(0x7f, 0x00, 0x00, 0x00));
		holder.scoreView.setTextColor(Color.argb(0x7f, 0x00, 0x00, 0x00));
		return convertView;
	}
}
