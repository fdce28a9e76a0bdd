/*
 * Shows the coach's trade-out list. onActivityCreated finds the list view and sends the list
 * request for the session user. TradeOutCallback fills tradeList and calls updateAdapter, which
 * binds a WalletAdapter to the list. This screen sets no row click handling.
 */
package com.example.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.R;
import com.example.adapter.WalletAdapter;
import com.example.data2.AppSession;
import com.example.main.AppConfig;
import com.example.net.JsonMap;
import com.example.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeOutListFragment extends BaseFragment {
	private View rootView;
	private ListView listView;
	private BaseAdapter adapter;
	/**
	 * Shared with TradeOutCallback and the adapter; it is cleared and refilled in place so the
	 * adapter sees the changes.
	 */
	List tradeList = new ArrayList();

	public void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listview_outwallet);
	}

	public void updateAdapter() {
		// The adapter is created once, on the first data; later calls only notify it of changes.
		if (adapter == null) {
			adapter = new WalletAdapter(getActivity(), tradeList);
			listView.setAdapter(adapter);
			return;
		} else {
			adapter.notifyDataSetChanged();
			return;
		}
	}

	public void loadTradeOutList() {
		Map params = new JsonMap();
		// A null userId is sent as the text "null".
		params.put("sp.UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);
		requester.request((new StringBuilder()).append(AppConfig.serverUrl)
				.append("trade/tradeAction!coach_tradeout_list").toString(), params, "get",
				getActivity(), new TradeOutCallback(this), false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// listView has to be found before the request, because the reply calls updateAdapter.
		initViews();
		loadTradeOutList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is kept and reused; detach it from its old parent first
		if (rootView == null) {
			// attachToRoot is false because the fragment system adds the returned view to the
			// container itself.
			rootView = inflater
					.inflate(R.layout.fragment_coach_appoint, container, false);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

}
