/*
 * Binds a list of RangeInfo quotes to ListView rows, reusing each inflated row through a
 * QuoteViewHolder kept in the view's tag. On every bind it resets the three text colours, then
 * highlights the row in orange when type is not 1 and the quote's name equals the session's
 * workId. It also rebuilds a five-star rating strip and picks a round label from the price level.
 * The items list belongs to the caller and is only read by position.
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
import com.example.data2.AppSession;
import com.example.data2.RangeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价列表适配器
 * 
 */

public class QuoteAdapter extends BaseAdapter {
	private int type=0;
	private List items=new ArrayList();
	private Activity activity;
	private LayoutInflater inflater;
	public QuoteAdapter(Activity activity,List items,int type) {  
		this.activity=activity;
		this.inflater = LayoutInflater.from(activity);
		this.items=items;
		this.type=type;
	} 
	/**
	 * Appends five 40x40-pixel star images, where the first `stars` of them are orange and the
	 * rest grey. For example, stars 3 gives three orange and two grey, 0 or less gives all grey,
	 * and 5 or more gives all orange. It only adds views, so the caller must clear the container
	 * first.
	 */
	public void addStars(LinearLayout starContainer, int stars) { 
		for (int i = 0; i < 5; i++) { 
			ImageView star = new ImageView(activity); 
			if(i>=stars){
				star.setImageResource(R.drawable.child_grey1);
			}else{
				star.setImageResource(R.drawable.child_orange);
			}
			star.setLayoutParams(new LinearLayout.LayoutParams(40,40));
			starContainer.addView(star);
		} 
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
		final QuoteViewHolder holder; 
		RangeInfo quote=(RangeInfo)items.get(pos);
		if (view == null) { 
			holder=new QuoteViewHolder(this);
			view = inflater.inflate(R.layout.student_quote_row,null);
			holder.starContainer=(LinearLayout)view.findViewById(R.id.studysubject_quote_row_list_star_container);
			holder.nameText=(TextView)view.findViewById(R.id.studysubject_quote_row_name);
			holder.priceText=(TextView)view.findViewById(R.id.studysubject_quote_row_price);
			holder.roundText=(TextView)view.findViewById(R.id.studysubject_quote_row_round);
			// Captured once from the freshly inflated name text, so every later bind can restore
			// the layout's own colours.
			holder.defaultColors=holder.nameText.getTextColors();
			view.setTag(holder); 
		} else { 
			holder = (QuoteViewHolder)view.getTag(); 
		}
		// The colours are set on every bind, so a recycled row shows this quote's highlight only.
		holder.nameText.setTextColor(holder.defaultColors);
		holder.priceText.setTextColor(holder.defaultColors);
		holder.roundText.setTextColor(holder.defaultColors);
		if(type!=1){
			if(quote.getName().equals(AppSession.workId+"")){
				holder.nameText.setTextColor(Color.parseColor("#f35a1e"));
				holder.priceText.setTextColor(Color.parseColor("#f35a1e"));
				holder.roundText.setTextColor(Color.parseColor("#f35a1e"));
			}
		}
		// A recycled row still holds the previous quote's stars; without this, each bind would
		// stack five more.
		holder.starContainer.removeAllViews();
		addStars(holder.starContainer, quote.getRate());
		
		holder.nameText.setText(quote.getName()+"");
		String curStep="最终报价：";
		// Price level 0 picks the first-round label and 1 the second-round label; any other level
		// keeps the final-quote label.
		switch(quote.getPriceLevel()){
		case 0:
			curStep="一次报价：";
			break;
		case 1:
			curStep="二次报价：";
			break;
		}
		
		holder.roundText.setText(curStep+"");
		holder.priceText.setText("￥"+quote.getNowPrice());
		return view; 
	} 
}
