/*
 * Activity holding a form of a coach's teaching details: licence class, training car, driving and
 * coaching years, training and test sites, recruitment target and make-up exam fee. onCreate
 * inflates the layout, then bindViews looks up every widget and bindClickListeners routes their
 * clicks to MajorDataClickListener. submitUpdate turns the form text into request parameters and
 * posts them with an UpdateCallback. The resumed flag, kept by onPause and onResume, controls
 * whether the loading popup may appear. The back key asks for confirmation before leaving, because
 * the entered data is not saved.
 */
package com.example.data;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.R;
import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.dialog.ConfirmDialog;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;

import java.util.Map;

public class MajorDataActivity  extends SplashActivity{

	public String photoFileName="camera.jpg";
	 public String appDirName="drivecoach"; 
	 public FullScreenLoadingPopup popupWindow;
	 

	TextView coachCarType,trainCarType,driveAge,
	 coachAge,recruitTarget;
	EditText trainArea,testArea,makeUpInfo;
	private LinearLayout coachTypeRow,carTypeRow,driveAgeRow,
	 coachAgeRow,trainAreaRow,testAreaRow,
	 recruitTargetRow,makeUpInfoRow,titleRow;
	LinearLayout customCarRow;
	Button submitButton;
	Dialog dialog;
	private EditText customCarType;
	com.example.dialog.WheelPickerDialog recruitTargetPicker;
	com.example.dialog.YearsPickerDialog yearsPicker;
	PickFirstListener driveAgeListener;
	PickSecondListener coachAgeListener;
	ItemChoiceListener recruitTargetListener;
	com.example.dialog.CarBrandPickerDialog carTypePicker;
	MajorTypeListener carTypeListener;
	ChooseC1Listener c1Listener;	
	MajorOptionListener c2Listener;
	FinishListener exitListener;
	ConfirmDialog exitDialog;
	private Cursor cursor;

	ChooseC1C2Listener c1c2Listener;
	/**
	 * Starts true and mirrors the pause state, so showPopupWindow does not open a popup while the
	 * activity is paused.
	 */
	private boolean resumed=true;
	
	
	/**
	 * 提交数据
	 */
	public void submitUpdate() {
		// Reads every field as it currently stands, and substring(0, 1) fails on empty text, so
		// the fields should be checked with validateInput first.
		Map params = new JsonMap();
		params.put("spl.DriverType", coachCarType.getText().toString());
		// Choosing "其它" as the training car makes the typed custom car type the value sent
		// instead.
		if(trainCarType.getText().toString().equals("其它")){
			params.put("spl.CarType", customCarType.getText().toString());
		}else{
			params.put("spl.CarType", trainCarType.getText().toString());
		}
		// "10年以上" is sent as the sentinel "-1". Any other label sends only its first character, so
		// text beginning with 3 sends "3".
		if(coachAge.getText().toString().equals("10年以上")){
			params.put("spl.CoachTime","-1");
		}else{
			params.put("spl.CoachTime",coachAge.getText().toString().substring(0, 1));
		}
		if(driveAge.getText().toString().equals("10年以上")){
			params.put("spl.DriveTime","-1");
		}else{
			params.put("spl.DriveTime",driveAge.getText().toString().substring(0, 1));
		}
		
		params.put("spl.TrainArea",trainArea.getText().toString());
		params.put("spl.TrainTreet",testArea.getText().toString());
		// "不限" maps to "-1" in the same way as the year pickers. Any other target sends its first
		// character.
		if(recruitTarget.getText().toString().equals("不限")){
			params.put("spl.TrainTarget","-1");
		}else{
			params.put("spl.TrainTarget",recruitTarget.getText().toString().substring(0, 1));
		}
		params.put("spl.MakeUpFee",makeUpInfo.getText().toString());
		params.put("spl.UpdateType","50");
		// Concatenating with "" turns the numeric session user id into the string the parameter
		// map carries.
		params.put("spl.UserID", AppSession.userId+"");
		params.put("sid", AppSession.sessionId);
		// Posts the form to the coach update action on the configured server. The response is
		// handled by an UpdateCallback bound to this activity.
		new CachedRequester().request(AppConfig.serverUrl
				+ "usermanager/userManagerAction!coach_updatecooperate", params, "post", 
				this, new UpdateCallback(MajorDataActivity.this), false);
	}

	
	
	
	
	
	
	/**
	 * 显示弹出窗口
	 * @param target
	 */
	public void showPopupWindow(View target) {
		// The popup is created lazily on first use and then reused for every later call.
		if(popupWindow==null){
			popupWindow=new FullScreenLoadingPopup(this);
		}
		if(resumed){
			popupWindow.showAt(target);
		}
	}
	
	/**
	 * 隐藏弹出窗口
	 */
	public void dismissPopup() {
		// Checking isShowing makes dismissal a no-op when the popup was never created or is
		// already hidden.
		if(popupWindow!=null&&popupWindow.isShowing()){
			popupWindow.dismiss();
		}
	}
	
	/**
	 * The order matters: setContentView must come before bindViews so findViewById can find the
	 * views. bindViews must come before bindClickListeners, which dereferences the fields it
	 * fills.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_majordata);
		
		bindViews();
		bindClickListeners();
		
	}
	

	
	protected void onPause() {
		super.onPause();
		resumed=false;
	}
	
	protected void onResume() {
		super.onResume();
		resumed=true;
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed only when it is set and still open, so a null or already closed
		// cursor is skipped.
		if (cursor != null && !cursor.isClosed()) //关闭游标
			cursor.close();		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press opens the dialog. Repeats and other keys go to
		// the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// The confirmation dialog and its listener are built on the first back press and
			// reused afterwards.
			if(exitDialog==null){
				exitListener=new FinishListener(this);
				exitDialog=new ConfirmDialog(this, R.style.PickDialog, exitListener, null, "提示", MessageUtils.format("返回操作您填写的资料将不会保存，您确定此操作吗？"));
			}
			exitDialog.show();
			// Returning true consumes the event, so the default back action does not run while the
			// dialog is up.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 判断输入是否合法
	 */
	final boolean validateInput() throws java.text.ParseException {
		// The fields are checked in the order the form shows them, and a toast names only the
		// first empty one. Trimming makes whitespace-only input count as empty. The custom car
		// type is required only when "其它" is selected.
		boolean result=false;
		if (coachCarType.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "准教车型不能为空！", Toast.LENGTH_SHORT).show();
		} else if (trainCarType.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "教练车型不能为空！", Toast.LENGTH_SHORT).show();
		} else if (driveAge.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "驾龄不能为空！", Toast.LENGTH_SHORT).show();
		} else if (coachAge.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "教龄不能为空！", Toast.LENGTH_SHORT).show();
		} else if (trainArea.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "训练场地不能为空！", Toast.LENGTH_SHORT).show();
		} else if (testArea.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "考试场地不能为空！", Toast.LENGTH_SHORT).show();
		}  else if (recruitTarget.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "招收指标不能为空！", Toast.LENGTH_SHORT).show();
		} else if (makeUpInfo.getText().toString().trim().equals("")) {
			Toast.makeText(MajorDataActivity.this, "补考信息不能为空！", Toast.LENGTH_SHORT).show();
		}else if(trainCarType.getText().toString().equals("其它")&&customCarType.getText().toString().trim().equals("")){
			Toast.makeText(MajorDataActivity.this, "自定义车型不能为空！", Toast.LENGTH_SHORT).show();
		}else{
			result=true;
		}
		return result;
	}

	/**
	 * 绑定点击事件
	 */
	public void bindClickListeners() {
		// Each row, the submit button and the five value TextViews get their own
		// MajorDataClickListener bound to this activity. Tapping either a row or its value text
		// therefore reaches the same handler.
		coachTypeRow.setOnClickListener(new MajorDataClickListener(this));
		carTypeRow.setOnClickListener(new MajorDataClickListener(this));
		driveAgeRow.setOnClickListener(new MajorDataClickListener(this));
		coachAgeRow.setOnClickListener(new MajorDataClickListener(this));
		trainAreaRow.setOnClickListener(new MajorDataClickListener(this));
		testAreaRow.setOnClickListener(new MajorDataClickListener(this));
		recruitTargetRow.setOnClickListener(new MajorDataClickListener(this));
		makeUpInfoRow.setOnClickListener(new MajorDataClickListener(this));
		titleRow.setOnClickListener(new MajorDataClickListener(this));
		submitButton.setOnClickListener(new MajorDataClickListener(this));
		recruitTarget.setOnClickListener(new MajorDataClickListener(this));
		coachAge.setOnClickListener(new MajorDataClickListener(this));
		trainCarType.setOnClickListener(new MajorDataClickListener(this));
		coachCarType.setOnClickListener(new MajorDataClickListener(this));
		driveAge.setOnClickListener(new MajorDataClickListener(this));
	}

	/**
	 * 绑定View
	 */
	public void bindViews() {
		// Every field must be assigned here before bindClickListeners runs. An id missing from the
		// layout leaves its field null, and binding that field's listener then throws.
		coachTypeRow=(LinearLayout)findViewById(R.id.major_coach_type_row);//准教车型
		carTypeRow=(LinearLayout)findViewById(R.id.major_car_type_row);//教练车型
		driveAgeRow=(LinearLayout)findViewById(R.id.major_drive_age_row);//驾龄
		coachAgeRow=(LinearLayout)findViewById(R.id.major_coach_age_row);//教龄
		trainAreaRow=(LinearLayout)findViewById(R.id.major_train_area_row);//训练场地
		testAreaRow=(LinearLayout)findViewById(R.id.major_test_area_row);//考试场地
		recruitTargetRow=(LinearLayout)findViewById(R.id.major_recruite_terget_row);//招收指标
		makeUpInfoRow=(LinearLayout)findViewById(R.id.major_makeup_row);//补考信息
		titleRow=(LinearLayout)findViewById(R.id.major_title_row);//title
		makeUpInfo=(EditText)findViewById(R.id.major_makeup_info_et);//补考费用
		recruitTarget=(TextView) findViewById(R.id.major_recruite_terget_tv);//招收指标
		coachAge=(TextView) findViewById(R.id.major_coach_age_tv);//教龄
		driveAge=(TextView) findViewById(R.id.major_drive_age_tv);//驾龄
		trainCarType=(TextView)findViewById(R.id.major_car_type_tv);//训练车型
		submitButton=(Button)findViewById(R.id.next_btn);
		testArea=(EditText)findViewById(R.id.major_test_area_et);//考试场地
		customCarRow=(LinearLayout)findViewById(R.id.major_custom_car_row);//自定义车型
		trainArea=(EditText)findViewById(R.id.major_train_area_et);//训练场地
		customCarType=(EditText)findViewById(R.id.major_custom_car_et);//自定义车型
		coachCarType=(TextView)findViewById(R.id.major_coach_type_tv);//准教车型
	}
	
}
