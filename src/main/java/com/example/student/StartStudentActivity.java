/*
 * Detail screen for one student chosen from the student list. onCreate builds the requester and
 * image cache, finds the views, fills name, price, sex, age and avatar from the "student" extra,
 * then asks the server for the study process. When the reply arrives, StartStudentCallback fills
 * the remaining views, the detail record and the processes list, then calls refreshProcessList;
 * that is why those fields are package-visible.
 */
package com.example.student;

import com.example.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;
import com.angel.devil.cache.ImageCacheStore;
import com.example.adapter.SubjectAdapter;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.AppSession;
import com.example.data2.RankItem;
import com.example.data2.VehicleSpec;
import com.example.main.AppConfig;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;

import java.util.ArrayList;
import java.util.Map;

public class StartStudentActivity extends SplashActivity {
       private TextView genderAgeText;
       private TextView nameText;
       private TextView priceText;
       private TextView hintText;
       /**
        * Left package-visible because StartStudentCallback writes into these views from its reply
        * handler.
        */
       TextView paymentText;
       TextView startDateText;
       TextView addressText;
       TextView pickUpText;
       TextView driverTypeText;
       TextView contactText;
       ImageView callButton;
       private LinearLayout backLayout;
       private ScrollView scrollView;
       private AsyncImageView avatarImage;
	   private VehicleSpec  student;
	   private CachedRequester httpClient;
	   private ImageCacheStore imageCache;
	   /**
	    * Filled by StartStudentCallback and shared with the SubjectAdapter, so the adapter sees
	    * later additions after notifyDataSetChanged.
	    */
	   ArrayList processes=new ArrayList();
	   private int minProcessCount = 5;
	   private ListView  processList;
	   private BaseAdapter  processAdapter;
	   private LayoutInflater inflater;
	   /**
	    * Filled field by field by StartStudentCallback from the process reply.
	    */
	   RankItem detail=new RankItem();
	   
	public void initViews() {
		   driverTypeText=(TextView)findViewById(R.id.start_driver_type);  
		   callButton=(ImageView)findViewById(R.id.call);
		   scrollView=(ScrollView)findViewById(R.id.scrollview);
		   avatarImage=(AsyncImageView)findViewById(R.id.start_avatar);
	       startDateText=(TextView)findViewById(R.id.start_date);  
		   addressText=(TextView)findViewById(R.id.start_address);  
		   pickUpText=(TextView)findViewById(R.id.start_pickup); 
		   hintText=(TextView)findViewById(R.id.hint); 
		   nameText=(TextView)findViewById(R.id.name); 
		   genderAgeText=(TextView)findViewById(R.id.start_gender_age); 
		   priceText=(TextView)findViewById(R.id.price);
		   paymentText=(TextView)findViewById(R.id.payment);
		   contactText=(TextView)findViewById(R.id.start_contact);
		   processList=(ListView)findViewById(R.id.process_list);
		   // Alpha 153 of 255 draws the hint in black at 60 percent opacity.
		   hintText.setTextColor(Color.argb(153, 0, 0, 0));
		   hintText.setOnClickListener(new PersonalDataOpenListener(this));
		   backLayout=(LinearLayout)findViewById(R.id.back_button);
		   backLayout.setOnClickListener(new StartStudentClickListener(this));
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resets the scroll position to the top once the window is attached and the layout exists.
		scrollView.smoothScrollTo(0, 0);
	} 
	public void bindStudent(){
		     Bundle bundle = getIntent().getExtras(); 
		     student=(VehicleSpec) bundle.getSerializable("student");
		     avatarImage.setCacheCallback(imageCache);
		     avatarImage.setPath(AppConfig.websiteUrl+student.getUserImage());
		     priceText.setText("总价:￥"+student.getPrice());
		     avatarImage.setDefaultImageResource(R.drawable.student);
		     String gender = "";
			 if (student.getSex() == 1) {
				 gender = "男";
			   } else {
				 gender = "女";
			   }
			 genderAgeText.setText(gender+" , "+student.getAge()+"岁");
		     nameText.setText(student.getLabel());
	}
	/**
	 * Sends UserID and the session id in a GET request; the reply goes to StartStudentCallback,
	 * which updates this activity.
	 */
	public void loadProcesses() {
		Map params = new JsonMap();
		// student.getUserId() is sent as the UserID, so student must be bound before this runs.
		params.put("UserID", student.getUserId()+"");
		params.put("sid",AppSession.sessionId);
		httpClient.request(AppConfig.serverUrl
				+ "coachteach/coachTeachAction!get_studyuser_process", params,
				"get", this, new StartStudentCallback(this), false);
	}
	/**
	 * The first call builds the adapter and the touch listener. Later calls only notify, which
	 * works because the adapter was given this same processes list.
	 */
	public void refreshProcessList() {
		if (processAdapter == null) {
			processAdapter = new SubjectAdapter(this, processes);
			processList.setAdapter(processAdapter);
			processList.setOnTouchListener(
			new StartStudentTouchListener(this)); 
		} else {
			processAdapter.notifyDataSetChanged();
		}

	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_start);
		// The requester and cache must exist before bindStudent and loadProcesses use them, and
		// bindStudent must run before loadProcesses reads student.
		httpClient=new CachedRequester();
		imageCache=new ImageCache();
		inflater = LayoutInflater.from(this);
		initViews();
		bindStudent();
		loadProcesses();
	}

}
