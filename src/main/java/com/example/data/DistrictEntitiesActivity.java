/*
 * Shows a grid of entries passed in by the starting intent. onCreate reads the serializable list
 * extra and the city extra, attaches a DistrictEntityAdapter built on this activity to the grid,
 * and gives the back row a DistrictConfirmClickListener.
 */
package com.example.data;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.example.R;
import com.example.base.SplashActivity;

// 区县列表Activity
public class DistrictEntitiesActivity extends SplashActivity {

	private GridView districtGrid;

	private LinearLayout backRow;

	private BaseAdapter gridAdapter;

	List entities;

	String cityName;

	/**
	 * Both lists start empty and are not filled in onCreate.
	 */
	List cachedEntities = new ArrayList();

	List pendingEntities = new ArrayList();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.district_result);
		// Null when the intent has no list extra.
		entities = (List) getIntent().getSerializableExtra("list");
		cityName = getIntent().getStringExtra("city");

		districtGrid = (GridView) findViewById(R.id.district_list);

		backRow = (LinearLayout) findViewById(R.id.item_go_back);
		gridAdapter = new DistrictEntityAdapter(this);
		districtGrid.setAdapter(gridAdapter);

		backRow.setOnClickListener(new DistrictConfirmClickListener(this));
	}
}
