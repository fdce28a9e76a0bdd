/*
 * Shows the coach's trade-in list. onActivityCreated finds the list, sends the list request, and
 * TradeInCallback fills tradeList and calls updateAdapter. Tapping a row calls loadStudentDetail
 * with that row's user id. StudentDetailCallback then fills studentInfo and opens the student
 * screen. tradeList and studentInfo are package-visible so the callbacks can write them.
 */
package com.example.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.R;
import com.example.adapter.RecordAdapter;
import com.example.data2.AppSession;
import com.example.data2.VehicleSpec;
import com.example.main.AppConfig;
import com.example.net.JsonMap;
import com.example.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradeInListFragment extends BaseFragment {
	private View rootView;
	private ListView listView;
	private BaseAdapter adapter;
	/**
	 * The adapter is built on this same list object, so clear and addAll in place are seen by
	 * notifyDataSetChanged.
	 */
	List tradeList = new ArrayList();
	/**
	 * Replaced with a fresh object on each loadStudentDetail call, then filled by that request's
	 * reply.
	 */
	VehicleSpec studentInfo;

	public void initViews() {
		listView = (ListView) rootView.findViewById(R.id.list);
		listView.setOnItemClickListener(new TradeInItemClickListener(this));
	}

	public void loadStudentDetail(String id) {
		studentInfo = new VehicleSpec();
		Map params = new JsonMap();
		// id + "" turns a null id into the text "null".
		params.put("sp.UserID", id + "");
		params.put("sid", AppSession.sessionId);
		requester.request((new StringBuilder()).append(AppConfig.serverUrl)
				.append("userinfo/userInfoAction!get_userdetails_by_id").toString(), params, "get",
				getActivity(), new StudentDetailCallback(this), false);
	}

	public void updateAdapter() {
		// The adapter is created once, on the first data; later calls only notify it of changes.
		if (adapter == null) {
			adapter = new RecordAdapter(getActivity(), tradeList);
			listView.setAdapter(adapter);
			return;
		} else {
			adapter.notifyDataSetChanged();
			return;
		}
	}

	public void loadTradeInList() {
		Map params = new JsonMap();
		params.put("sp.UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId);
		requester.request((new StringBuilder()).append(AppConfig.serverUrl)
				.append("trade/tradeAction!coach_tradein_list").toString(), params, "get",
				getActivity(), new TradeInCallback(this), false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// listView has to be set before any reply reaches updateAdapter, so the views are set up
		// before the request is sent.
		initViews();
		loadTradeInList();
		setupListView(listView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is kept and reused; detach it from its old parent first
		if (rootView == null) {
			// attachToRoot is false because the fragment system adds the returned view to the
			// container itself.
			rootView = inflater
					.inflate(R.layout.fragment_coach_trade, container, false);
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeAllViews();
		}
		return rootView;
	}

}
