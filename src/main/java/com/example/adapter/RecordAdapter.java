package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.R;
import com.example.data2.PaymentItem;
import com.example.main.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows PaymentItem rows in layout_payment_record_item_1, reusing row views
 * through RecordHolder tags.
 */
public class RecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items = new ArrayList();

	public RecordAdapter(Activity activity, List items) {
		inflater = LayoutInflater.from(activity);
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
		RecordHolder holder;
		PaymentItem item = (PaymentItem)items.get(position);
		if (convertView == null) {
			holder = new RecordHolder(this);
			convertView = inflater.inflate(R.layout.layout_payment_record_item_1, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_payment_record_item_1_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_payment_record_item_1_date);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_payment_record_item_1_name);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_payment_record_item_1_price);
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		
		// The same getItemType value that picks the sign below also picks the status text.
		String statusText = AppConfig.getDetailedStatusText(item.getItemType());
		holder.titleView.setText(statusText+"");
		holder.titleView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		
		holder.dateView.setText(item.getViewName()+"");
		
		// Only the createTime text before the first space is shown, so "abc def" gives "abc". An
		// empty createTime still yields one element.
		String[] timeParts = item.getCreateTime().split(" ");
		holder.nameView.setText(timeParts[0]+"");
		holder.nameView.setTextColor(Color.argb(0x7f, 0x00, 0x00, 0x00));
		
		// Only an item type of 63 gets the minus sign and the color #f36b4e. Every other value shows
		// no sign in #18C86A.
		if (item.getItemType() == 63) {
			holder.amountView.setText("-￥" + item.getAmount());
			holder.amountView.setTextColor(Color.parseColor("#f36b4e"));
		} else {
			holder.amountView.setText("￥" + item.getAmount());
			holder.amountView.setTextColor(Color.parseColor("#18C86A"));
		}
		return convertView;
	}
}
