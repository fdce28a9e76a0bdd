/*
 * Shows one student's profile read from the launching intent's extras: a VehicleSpec under
 * "student" supplies avatar, label, sex and age, and a RankItem under "startstudent" supplies
 * contact, address, pick-up flag and driver type. onCreate creates the image cache, then initViews
 * finds the views and wires the back button, and bindData fills them. bindData relies on both
 * earlier steps having run.
 */
package com.example.student;

import com.example.R;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;
import com.angel.devil.cache.ImageCacheStore;
import com.example.base.SplashActivity;
import com.example.cache.ImageCache;
import com.example.data2.RankItem;
import com.example.data2.VehicleSpec;
import com.example.main.AppConfig;

public class PersonalDataActivity extends SplashActivity {
	 private TextView idText;
	 private TextView genderAgeText;
	 private TextView contactText;
	 private TextView addressText;
	 private TextView pickUpText;
	 private TextView driverTypeText;
     private AsyncImageView avatarImage;
     private ImageCacheStore imageCache;
     private VehicleSpec student;
     private RankItem startStudent;
     private ImageView backButton;

	/**
	 * Must run after setContentView, since every lookup reads the student_personal_data layout;
	 * the back listener finishes this activity.
	 */
	public void initViews() {
		  avatarImage=(AsyncImageView)findViewById(R.id.avatar);
		  idText=(TextView)findViewById(R.id.id);
		  contactText=(TextView)findViewById(R.id.contact);
		  genderAgeText=(TextView)findViewById(R.id.gender_age);
		  addressText=(TextView)findViewById(R.id.address);
		  pickUpText=(TextView)findViewById(R.id.pickup);
		  driverTypeText=(TextView)findViewById(R.id.driver_type);
		  backButton=(ImageView)findViewById(R.id.back_button);
		  backButton.setOnClickListener(new PersonalDataClickListener(this));
	}

	public void bindData() {
		 // getExtras() and both keys must be present; a missing key leaves student or startStudent
		 // null, and the first getter call on it throws.
		 Bundle bundle = getIntent().getExtras(); 
	     student=(VehicleSpec) bundle.getSerializable("student");
	     startStudent=(RankItem) bundle.getSerializable("startstudent");
		 // getSex() picks the default avatar: 0 gives the female image, and any other value
		 // gives the male one.
		 if(student.getSex()==0){
		    	avatarImage.setDefaultImageResource(R.drawable.student_female_avatar);
	        }
	        else{
	        avatarImage.setDefaultImageResource(R.drawable.student_male_avatar);
	        }
		 avatarImage.setCacheCallback(imageCache);
	     avatarImage.setPath(AppConfig.websiteUrl+student.getUserImage());
		 // Appending "" turns each value into a String, so setText takes the CharSequence overload
		 // whatever type the getter returns.
		 idText.setText(student.getLabel()+"");
		 contactText.setText(startStudent.getContact()+"");
			 String gender = "";
			 // Here 1 gives the male label and every other value gives the female one, a different
			 // test from the avatar choice above.
			 if (student.getSex() == 1) {
				 gender = "男";
			   } else {
				 gender = "女";
			   }
			 genderAgeText.setText("("+gender+","+student.getAge()+" 岁)");
			 addressText.setText(startStudent.getAddress());
             String pickUp="";
			 // A pickUp of 0 means no pick-up. Any other value means pick-up is needed.
			 if(startStudent.getPickUp()==0){
				 pickUp="不需要包接送";				 
			 }
			 else{
				 pickUp="需要包接送";
			 }		
			 pickUpText.setText(pickUp+"");
			 driverTypeText.setText(startStudent.getDriverType()+"");
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView adds content, which is
		// why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_personal_data);
		imageCache=new ImageCache();
		initViews();
		bindData();		
	}


}
