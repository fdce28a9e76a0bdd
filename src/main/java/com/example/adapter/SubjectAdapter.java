/*
 * Shows five fixed licence stages, each labelled by its position, and marks each one passed, in
 * progress or not started from the NamedType at the same index. A row counts as passed when its
 * type is one of five codes. Of the remaining rows, the first one bound after position 0 is shown
 * in progress, which relies on firstItem being carried between getView calls. Rows are reused
 * through a SubjectViewHolder in the view's tag.
 */
package com.example.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.R;
import com.example.data2.NamedType;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员课程列表适配器
 * 
 */

public class SubjectAdapter extends BaseAdapter {
	private List items=new ArrayList();
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * True until the first unfinished row has been shown in progress; it is reset whenever
	 * position 0 is bound.
	 */
	private boolean firstItem=true;
	public SubjectAdapter(Activity activity,List items) {  
		this.activity=activity;
		this.inflater = LayoutInflater.from(activity);
		this.items=items;
	} 
	@Override
	public int getCount() { 
		// Always five rows, one per stage label, whatever the list size. Because getView reads
		// items.get(pos) for each row, items must hold at least five entries.
		return 5; 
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
		final SubjectViewHolder holder; 
		NamedType process=(NamedType)items.get(pos);
		// Rows are classified in the order getView is called, so rebinding position 0 lets the
		// next unfinished row become the current one again. For example, types 39, 45, 0, 0, 0
		// give two passed rows, row 2 in progress, and rows 3 and 4 not started.
		if(pos==0){
			firstItem=true;
		}
		if (view == null) { 
			holder=new SubjectViewHolder(this);
			view = inflater.inflate(R.layout.student_subject_subject_row,null);
			holder.scoreText=(TextView)view.findViewById(R.id.studysubject_subject_state_score);
			holder.statusText=(TextView)view.findViewById(R.id.studysubject_subject_state_status);
			holder.subjectName=(TextView)view.findViewById(R.id.studysubject_subject_state_project);
			holder.progressText=(TextView)view.findViewById(R.id.studysubject_subject_state_remain_time);
			holder.badgeIcon=(ImageView)view.findViewById(R.id.studysubject_subject_state_pass_icon);
			view.setTag(holder); 
		} else { 
			holder = (SubjectViewHolder)view.getTag(); 
		} 
		switch(pos){
		case 0:
			holder.subjectName.setText("科目一");
			break;
		case 1:
			holder.subjectName.setText("科目二");
			break;
		case 2:
			holder.subjectName.setText("科目三");
			break;
		case 3:
			holder.subjectName.setText("科目四");
			break;
		case 4:
			holder.subjectName.setText("领证");
			break;
		}
		
		// Only these five type codes render a row as passed, with the item's createTime shown as the
		// score.
		if(process.getType()==39||process.getType()==45||process.getType()==49||process.getType()==55||process.getType()==59){
			holder.subjectName.setBackgroundResource(R.drawable.subjectfinish_block);
			holder.progressText.setVisibility(View.GONE);
			holder.statusText.setText("已通过考试");
			holder.scoreText.setText(process.getCreateTime());
			holder.scoreText.setVisibility(View.VISIBLE);
			holder.badgeIcon.setVisibility(View.VISIBLE);
		}else{
			if(this.firstItem){
				holder.subjectName.setBackgroundResource(R.drawable.subjectstart_block);
				holder.progressText.setVisibility(View.VISIBLE);
				holder.statusText.setText("正在进行");
				holder.scoreText.setVisibility(View.GONE);
				holder.badgeIcon.setVisibility(View.GONE);
				firstItem=false;
			}else{
				holder.subjectName.setBackgroundResource(R.drawable.subjectnew_block);
				holder.progressText.setVisibility(View.GONE);
				holder.statusText.setText("暂未开始");
				holder.scoreText.setVisibility(View.GONE);
				holder.badgeIcon.setVisibility(View.GONE);
			}
		}
		
		// (int)(255*0.4) is 102, giving a 40% black for the score text.
		holder.scoreText.setTextColor(Color.argb((int)(255*0.4), 0, 0, 0));
		return view; 
	} 
}
