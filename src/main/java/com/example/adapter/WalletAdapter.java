/*
 * Fills rows of layout_wallet_item from a list of LevelItem objects. getView inflates a row only
 * when no recycled view is given and caches the three text views in a WalletHolder as the row's
 * tag. It then sets the account text, the date part of createTime and the amount. The list given
 * to the constructor is kept by reference and read by getCount, getItem and getView.
 */
package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.R;
import com.example.data2.LevelItem;
import com.example.personal.MyWalletActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	
	private List items = new ArrayList();

	public WalletAdapter(Activity activity, List items) {
		this.inflater = LayoutInflater.from(activity);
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
		WalletHolder holder;
		// Items must be LevelItem, so any other type throws ClassCastException.
		LevelItem record = (LevelItem)items.get(position);
		if (convertView == null) {
			holder = new WalletHolder(this);
			convertView = inflater.inflate(R.layout.layout_wallet_item, null);
			holder.accountView = (TextView) convertView.findViewById(R.id.tv_wallet_item_bank);
			holder.typeView = (TextView) convertView.findViewById(R.id.tv_wallet_item_discription);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_wallet_item_balance);
			
			convertView.setTag(holder);
		} else {
			holder = (WalletHolder) convertView.getTag();
		}
		
		// Every row shows the same account text, taken from static MyWalletActivity fields and not
		// from the item. A null bankAccount throws NullPointerException.
		if (MyWalletActivity.bankAccount.length() > 4) {
			// Keeps the last four characters, so an account of 12345678 shows as the bank name
			// followed by (5678). Four characters or fewer are shown as is, without the bank name.
			String lastFour = MyWalletActivity.bankAccount.substring(MyWalletActivity.bankAccount.length() - 4, MyWalletActivity.bankAccount.length());
			holder.accountView.setText(MyWalletActivity.bankName + "(" + lastFour + ")");
		} else {
			holder.accountView.setText(MyWalletActivity.bankAccount);
		}
		
		holder.accountView.setTextColor(Color.argb(0xe6, 0x00, 0x00, 0x00));
		
		// Only the createTime text before the first space is shown. An empty createTime still
		// yields one element.
		String[] timeParts = record.getCreateTime().split(" ");
		
		holder.typeView.setText(timeParts[0]+"");
		holder.typeView.setTextColor(Color.argb(0x7f, 0x00, 0x00, 0x00));
		// No color is set for the amount, so it keeps the layout's.
		holder.amountView.setText("￥" + record.getAmount());
		
		return convertView;
	}
}
