/*
 * Lets the user edit a coach's profile: the form is filled from a CoachInfo passed in the
 * launching intent, and the user can change sex, city and range, hometown, school and a square
 * avatar. Picker screens and the camera, gallery and crop steps return through onActivityResult,
 * which stores the picked ids in shared fields. The avatar goes camera (request 123) or gallery
 * (request 0), then startCrop into a new MediaStore row, then request 111, which hands that row to
 * a PhotoSaveTask thread. uploadHeadImage posts the file as multipart and handleUploadResponse
 * stores the returned path in headImageUrl. validateInput gates the two POSTs, submitBaseInfo and
 * submitCooperateInfo, which read those fields together with AppSession and SortActivity.cityId.
 */
package com.example.data;

import com.example.R;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.angel.devil.view.AsyncImageView;
import com.example.base.SplashActivity;
import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.data2.SelectionInfo;
import com.example.dialog.ConfirmDialog;
import com.example.dialog.MenuDialog;
import com.example.dialog.MenuDialogAlt;
import com.example.main.AppConfig;
import com.example.model.StatusInfo;
import com.example.net.CachedRequester;
import com.example.net.JsonMap;
import com.example.sortlist.SortActivity;
import com.example.util.CoachValidator;
import com.example.util.FullScreenLoadingPopup;
import com.example.util.MessageUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

//编辑资料
@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public class EditDateActivity extends SplashActivity {

	// Each of these rows is given its own EditDateClickListener in bindClickListeners; that
	// listener decides what a click on each row does.
	private LinearLayout layoutName, layoutSex, layoutCert, layoutCity, layoutHomeTown,
			layoutSchool, layoutAddress, layoutSalesManager, layoutAvatar,
			unusedLayout, customSchoolLayout;
	private ImageView avatarPlaceholder;
	AsyncImageView avatarImage;
	EditText nameEdit, idEdit, certNumEdit, salesManagerEdit;
	private EditText customSchoolEdit;
	TextView sexText, cityText, uploadTipText;
	private TextView homeTownText, schoolText;
	Button saveButton;
	// 教练data
	public static CoachInfo coachInfo;
	private String city;// 选择的城市名称
	private String homeTownId;// 选择的城市或地区ID
	public String photoFileName = "camera.jpg";
	// 头像图片路径
	String headImageUrl = "";
	MenuDialogAlt sexPicker;
	ProfilePickerListener profilePicker;
	// Target of the camera capture; the result for request 123 crops this uri, and the first one
	// is also copied into pendingUri.
	Uri photoUri;
	private Uri pendingUri;
	MenuDialog photoMenu;
	CameraCaptureListener cameraListener;
	// Created on first use in showPopupWindow and hidden by dismissPopup.
	public FullScreenLoadingPopup popupWindow;
	SelectionInfo cooperateInfo;
	// Comma-joined area codes built in onActivityResult for request 101, or taken from
	// coachInfo.getSchool() in populateForm.
	private String addressId;
	// A value of -1 means a custom school: the custom-name row is shown and its text becomes
	// required.
	private int schoolId;// 驾校ID
	public String uploadPrefix = "uuxueche";
	ConfirmDialog exitDialog;
	FinishClickListener exitListener;
	private Cursor cursor;
	// Request code for the camera result, checked before the data null test in onActivityResult.
	private final int photoRequestCode = 123;

	private final int initialCode = 0; // 系统相册
	private HashMap cache = new HashMap();
	// MediaStore row made by the latest startCrop call; each call replaces it, so request 111 only
	// sees the most recent crop.
	private Uri outputUri;

	
	// Must run after setContentView and before bindClickListeners and populateForm, because both
	// of those use these fields directly.
	public void bindViews() {

		layoutName = (LinearLayout) findViewById(R.id.layout_edit_name);
		layoutSex = (LinearLayout) findViewById(R.id.layout_edit_sex);
		layoutCert = (LinearLayout) findViewById(R.id.layout_edit_cert_num);
		layoutCity = (LinearLayout) findViewById(R.id.layout_edit_city);
		layoutHomeTown = (LinearLayout) findViewById(R.id.layout_edit_home_town);
		layoutSchool = (LinearLayout) findViewById(R.id.layout_edit_school);
		layoutAddress = (LinearLayout) findViewById(R.id.layout_edit_address);
		layoutSalesManager = (LinearLayout) findViewById(R.id.layout_edit_salesman);
		layoutAvatar = (LinearLayout) findViewById(R.id.layoutAvatar);
		avatarPlaceholder = (ImageView) findViewById(R.id.avatar_placehoder);
		avatarImage = (AsyncImageView) findViewById(R.id.image_edit_avatar);
		unusedLayout = (LinearLayout) findViewById(R.id.layout_list2);
		salesManagerEdit = (EditText) findViewById(R.id.edit_text_salesman);
		customSchoolLayout = (LinearLayout) findViewById(R.id.ll_custom_school);
		certNumEdit = (EditText) findViewById(R.id.edit_text_cert_num);
		idEdit = (EditText) findViewById(R.id.edit_text_id);
		nameEdit = (EditText) findViewById(R.id.edit_text_name);
		uploadTipText = (TextView) findViewById(R.id.text_upload_tip);
		customSchoolEdit = (EditText) findViewById(R.id.edit_text_school);
		sexText = (TextView) findViewById(R.id.edit_text_sex);
		cityText = (TextView) findViewById(R.id.edit_text_city);
		homeTownText = (TextView) findViewById(R.id.edit_text_home_town);
		schoolText = (TextView) findViewById(R.id.edit_text_school_selected);
		saveButton = (Button) findViewById(R.id.main_btn);
	}

	// Sixteen views each get a fresh listener bound to this activity, so all clicks on the form go
	// through the same handler class.
	public void bindClickListeners() {
		layoutAvatar.setOnClickListener(new EditDateClickListener(this));
		avatarPlaceholder.setOnClickListener(new EditDateClickListener(this));
		saveButton.setOnClickListener(new EditDateClickListener(this));
		layoutName.setOnClickListener(new EditDateClickListener(this));
		layoutSex.setOnClickListener(new EditDateClickListener(this));
		layoutCert.setOnClickListener(new EditDateClickListener(this));
		layoutCity.setOnClickListener(new EditDateClickListener(this));
		layoutHomeTown.setOnClickListener(new EditDateClickListener(this));
		layoutSchool.setOnClickListener(new EditDateClickListener(this));
		layoutAddress.setOnClickListener(new EditDateClickListener(this));
		layoutSalesManager.setOnClickListener(new EditDateClickListener(this));
		schoolText.setOnClickListener(new EditDateClickListener(this));
		sexText.setOnClickListener(new EditDateClickListener(this));
		cityText.setOnClickListener(new EditDateClickListener(this));
		homeTownText.setOnClickListener(new EditDateClickListener(this));
		findViewById(R.id.image_back).setOnClickListener(new EditDateClickListener(this));
	}

	// Sends the system crop action with a 1:1 aspect and an outputX by outputY size, which is 400
	// by 400 from onActivityResult. With return-data false, the image is written to a new external
	// MediaStore row rather than returned in the intent. The row's title is the current time
	// formatted as yyyy_MM_dd_HH_mm_ss. The result comes back under requestCode, which is 111
	// here.
	private void startCrop(Uri fileUri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(fileUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("return-data", false);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE,
				new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()));
		outputUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);

	}

	// 后台加载图片
	public void loadImageInBackground(ContentResolver resolver, Uri uri) {
		// Runs the save on a new thread so the UI thread is not blocked by the image read.
		new Thread(new PhotoSaveTask(this, resolver, uri)).start();
	}

	// 处理拍照、相册、裁剪及各选择页面的返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery picks (0), crops (111), address (101), school (103) and hometown (105) are
		// handled only when data is non-null; unknown codes fall through to default.
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = this.getContentResolver();

		// This branch sits outside the data null check, so a photo taken for request 123 starts a
		// crop of photoUri even when data is null. A cancelled camera starts nothing.
		if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
			// pendingUri keeps the first camera uri; later shots do not replace it once it is set.
			if (pendingUri == null && photoUri != null) {
				pendingUri = photoUri;
			}
			startCrop(photoUri, 400, 400, 111);
		}

		if (data != null) {
			switch (requestCode) {
			case 0: // 系统相册
				try {
					// The gallery returns the picked image's uri in data; any exception while
					// starting the crop shows a retry toast.
					startCrop(data.getData(), 400, 400, 111);
				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(getApplicationContext(), "图片资源获取失败,请重新选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 111:
				try {
					// The cropped image is read from outputUri, not from data, because startCrop
					// asked for the output to go to that MediaStore row.
					data.getData();
					if (outputUri != null) {
						loadImageInBackground(resolver, outputUri);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
					Toast.makeText(getApplicationContext(), "图片资源获取失败,请重新选择",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 101:// 请求代码101---地址请求码
				List<StatusInfo> addressInfos = (List<StatusInfo>) data
						.getSerializableExtra("returnlist");
				city = data.getStringExtra("city");
				// Two entries give a comma-wrapped pair, so codes 12 and 34 become ",12,34,". One
				// entry gives "12,". No list gives returncityid followed by ",". An empty list
				// changes nothing.
				if (addressInfos != null && addressInfos.size() == 2) {
					cityText.setText(city + addressInfos.get(0).getName() + "   ");
					addressId = "," + addressInfos.get(0).getCode() + ","
							+ addressInfos.get(1).getCode() + ",";
					cityText.append(addressInfos.get(1).getName());
				} else if (addressInfos != null && addressInfos.size() > 0) {
					addressId = addressInfos.get(0).getCode() + ",";
					cityText.setText(city + addressInfos.get(0).getName() + "   ");
				} else if (addressInfos == null) {
					addressId = data.getStringExtra("returncityid") + ",";
					cityText.setText(city + "   ");
				}
				break;
			case 103:// 驾校选择返回
				// Reads the picked school name and id from the returned extras; id -1 switches on
				// the custom-name input.
				schoolText.setText(data.getExtras().getString("schoolname"));
				schoolId = data.getExtras().getInt("schoolid");
				if (schoolId == -1) {
					customSchoolLayout.setVisibility(View.VISIBLE);
				} else {
					customSchoolLayout.setVisibility(View.GONE);
				}
				break;
			case 105:
				homeTownText.setText(data.getExtras().getString("placeName"));
				// Kept as a string and sent as sp.HomeTownID by submitBaseInfo.
				homeTownId = data.getExtras().getString("placeID");
				break;
			default:
				break;
			}
		}
	}

	// Expects JSON with an int "error" field. When it is 0, "data" becomes headImageUrl; otherwise
	// the toast shows errorMsg if it is present and non-empty, or the default failure message. If
	// the JSON fails to parse, or "error" or "data" is missing, the stack trace is printed and
	// headImageUrl keeps its old value.
	public void handleUploadResponse(String responseText) {

		try {
			String errorMessage = "图片上传失败";
			JSONObject obj = new JSONObject(responseText);

			if (obj.getInt("error") == 0)
			{
				headImageUrl = obj.getString("data");
			} else {

				if (!"".equals(obj.optString("errorMsg", ""))) {
					errorMessage = obj.getString("errorMsg");
				}
				// The upload answers on its own thread; the toast is shown on the UI thread.
				final String shownMessage = errorMessage;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), shownMessage,
								Toast.LENGTH_SHORT).show();
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 图片上传接口
	public String uploadHeadImage(File file, String fileName) {

		// Returns "1" only when a file was given and the server answered 200; a null file, a bad
		// URL or an IOException all leave "0".
		String result = "0";
		// A random UUID as the boundary makes it very unlikely that the marker also appears inside
		// the image bytes.
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
		// 设置http post是数据连接
		String urlStr = AppConfig.fileServerUrl
				+ "/upload/uploadAction!uploadHeadFile?sp.FileName=" + fileName
				+ "&sp.SaveType=0&sp.SmallName=" + fileName;
		System.out.println("上传地址" + urlStr);

		try {
			URL url = new URL(urlStr);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setReadTimeout(60 * 1000); // 读取超时为60秒
			con.setConnectTimeout(60 * 1000);// 超时为60秒
			con.setDoInput(true); // 允许输入
			con.setDoOutput(true); // 允许输出
			con.setUseCaches(false); // 不允许使用缓存
			con.setRequestMethod("POST");
			con.setRequestProperty("Charset", "utf-8");
			con.setRequestProperty("connection", "keep-alive");
			con.setRequestProperty("Content-Type", "multipart/form-data"
					+ ";boundary=" + BOUNDARY);

			if (file != null) {
				/**
				 * 当文件不为空，把文件包装并且上传
				 */
				OutputStream outputSteam = con.getOutputStream();

				DataOutputStream dos = new DataOutputStream(outputSteam);
				StringBuffer sb = new StringBuffer();
				// The part is written as a boundary line, disposition and type headers, a blank
				// line, the raw file bytes, CRLF and then the closing boundary with a trailing
				// "--".
				sb.append("--" + BOUNDARY + "\r\n");
				sb.append("Content-Disposition: form-data; name=\"uploadheadfile\"; filename=\""
						+ fileName + "\"\r\n");
				sb.append("Content-Type: multipart/form-data; charset="
						+ "utf-8" + "\r\n");
				sb.append("\r\n");

				// getBytes() uses the platform default charset for the header text.
				dos.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				byte[] bytes = new byte[1024];
				int len = 0;
				// Copies the file in 1024-byte chunks; for example, a 2500-byte file is written as
				// 1024, 1024 and 452 bytes.
				while ((len = is.read(bytes)) != -1) {
					dos.write(bytes, 0, len);
				}
				is.close();
				dos.write("\r\n".getBytes());
				String afterFixString = "--" + BOUNDARY + "--" + "\r\n";
				dos.write(afterFixString.getBytes());
				dos.flush();
				// Opening the response stream is what sends the buffered request and waits for the
				// reply.
				InputStream is2 = con.getInputStream();

				BufferedReader br = new BufferedReader(new InputStreamReader(
						con.getInputStream(), "utf-8"));

				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = br.readLine()) != null) {
					builder.append(line);
				}

				String responseText = builder.toString();

				is2.close();

				// The body is parsed before the status is checked, so headImageUrl may be set even
				// when the status is not 200.
				this.handleUploadResponse(responseText);

				int res = con.getResponseCode();
				if (res == 200) {
					result = "1";

				}
				con.disconnect();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;

	}

	// Requires coachInfo and its getUserImage() to be non-null. The comments name the field each
	// getter fills.
	public void populateForm() {
		// 驾校名称
		customSchoolEdit.setText(coachInfo.getCustomSchoolName() + "");
		// 教练证编号
		certNumEdit.setText(coachInfo.getCoachType() + "");
		// 城市及招收范围
		cityText.setText(coachInfo.getCityName() + coachInfo.getCourseName());
		// 教练名称
		nameEdit.setText(coachInfo.getViewName());
		// 身份证号码
		idEdit.setText(coachInfo.getVehicle());
		// 籍贯
		homeTownText.setText(coachInfo.getRemark());
		// 驾校
		schoolText.setText(coachInfo.getComment());
		// 销售经理
		salesManagerEdit.setText(coachInfo.getIntro());
		// 教练性别
		String gender = coachInfo.getSex() == 0 ? "女" : "男";
		// A sex of 0 shows female and anything else shows male; submitBaseInfo maps male back to
		// "1" and everything else to "0".
		sexText.setText(gender);

		// Restores the picked ids so that saving without re-picking sends the stored values; for
		// example, a score of 37 becomes homeTownId "37".
		this.homeTownId = coachInfo.getScore() + "";
		this.schoolId = coachInfo.getTradeCount();
		this.addressId = coachInfo.getSchool();
		this.city = coachInfo.getCityName();
		SortActivity.cityId = coachInfo.getAddress();
		headImageUrl = coachInfo.getUserImage();

		avatarImage.setDefaultImageResource(R.drawable.defaultpic);
		// The avatar field can hold several names joined by ";". Only the first is shown, so
		// "a.jpg;b.jpg" loads websiteUrl + "a.jpg", while headImageUrl keeps the whole string.
		String[] fileNames = coachInfo.getUserImage().split(";");
		avatarImage.setPath(AppConfig.websiteUrl + fileNames[0]);
		uploadTipText.setVisibility(View.GONE);// 头像已经存在,不需要提示

		// 自定义驾校时显示自定义驾校输入框
		if (schoolId == -1) {
			customSchoolLayout.setVisibility(View.VISIBLE);

		} else {
			customSchoolLayout.setVisibility(View.GONE);
		}

	}

	// 验证输入信息
	final boolean validateInput() throws java.text.ParseException {
		boolean valid = false;
		if (headImageUrl.equals("")) {
			Toast.makeText(this, "头像不能为空！", Toast.LENGTH_SHORT).show();
		} else if (headImageUrl.equals("1")) {
			Toast.makeText(this, "头像上传中，请稍后提交！", Toast.LENGTH_SHORT).show();
		} else if (nameEdit.getText().toString().trim().equals("")) {
			Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
		} else if (!MessageUtils.isAllChinese(nameEdit.getText().toString().trim())) {
			Toast.makeText(this, "姓名必须全部为汉字！", Toast.LENGTH_SHORT).show();
		}else if(nameEdit.getText().toString().trim().length()>6){
			Toast.makeText(this, "姓名过长！", Toast.LENGTH_SHORT).show();
		}
		else if(nameEdit.getText().toString().trim().length()<2){
			Toast.makeText(this, "姓名过短！", Toast.LENGTH_SHORT).show();
		}
		else if (sexText.getText().toString().trim().equals("")) {
			Toast.makeText(this, "性别不能为空！", Toast.LENGTH_SHORT).show();
		} else if (homeTownText.getText().toString().trim().equals("")) {
			Toast.makeText(this, "籍贯不能为空！", Toast.LENGTH_SHORT).show();
		} else if (cityText.getText().toString().trim().equals("")) {
			Toast.makeText(this, "城市及招收范围不能为空！", Toast.LENGTH_SHORT).show();
		} else if (schoolText.getText().toString().trim().equals("")) {
			Toast.makeText(this, "所属驾校不能为空！", Toast.LENGTH_SHORT).show();
		} else if (certNumEdit.getText().toString().trim().equals("")) {
			Toast.makeText(this, "教练证号不能为空！", Toast.LENGTH_SHORT).show();
		} else if (customSchoolEdit.getText().toString().trim().equals("")
				&& schoolId == -1) {
			Toast.makeText(this, "自定义驾校不能为空！", Toast.LENGTH_SHORT).show();
		} else if (!CoachValidator.validateIdNumber(idEdit.getText().toString().trim())
				.equals("")) {
			Toast.makeText(this,
					CoachValidator.validateIdNumber(idEdit.getText().toString().trim()),
					Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		return valid;
	}

	public void submitBaseInfo() {

		// Sends the personal fields to coach_updatebase; the server's answer goes to
		// EditDateLoadCallback.
		Map params = new JsonMap();
		params.put("sp.ViewName", nameEdit.getText().toString() + "");
		params.put("sp.Id", idEdit.getText().toString() + "");
		if (sexText.getText().toString().equals("男")) {
			params.put("sp.Sex", "1");
		} else {
			params.put("sp.Sex", "0");
		}

		// Appending "" turns a null id into the text "null" before fillEmptyValues runs.
		params.put("sp.HomeTownID", homeTownId + "");
		params.put("sp.HeadImage", headImageUrl + "");
		params.put("sp.UpdateType", "0");
		params.put("sp.UserID", AppSession.userId + "");
		params.put("sp.HomeTown", homeTownText.getText().toString() + "");
		params.put("sid", AppSession.sessionId + "");
		params = this.fillEmptyValues(params);

		CachedRequester req = new CachedRequester();
		req.request(AppConfig.serverUrl + "usermanager/userManagerAction!coach_updatebase",
				params, "post", this,
				new EditDateLoadCallback(this), false);

	}
	public void submitCooperateInfo() {
		// Sends the placement fields to coach_updatecooperate; the answer goes to
		// CooperateInfoCallback.
		Map params = new JsonMap();
		params.put("spl.City", city + "");
		// The city id is read from the static SortActivity.cityId, which populateForm sets from
		// coachInfo.getAddress().
		params.put("spl.CityID", SortActivity.cityId + "");
		params.put("spl.AddressID", addressId + "");
		params.put("spl.SchoolId", schoolId + "");
		// The custom school name is sent only when schoolId is -1; otherwise the key is left out.
		if (schoolId == -1)
			params.put("spl.CustomSchoolName", customSchoolEdit.getText()
					.toString() + "");
		params.put("spl.CoachCertNum", certNumEdit.getText().toString() + "");
		params.put("spl.SalesManager", salesManagerEdit.getText().toString()
				+ "");
		params.put("spl.UpdateType", "0");
		params.put("spl.UserID", AppSession.userId + "");
		params.put("sid", AppSession.sessionId + "");
		params = this.fillEmptyValues(params);

		CachedRequester req = new CachedRequester();
		req.request(
				AppConfig.serverUrl
						+ "usermanager/userManagerAction!coach_updatecooperate",
				params, "post", this,
				new CooperateInfoCallback(this), false);

	}
	// Replaces each null value with "" in the given map and returns that same map, so callers may
	// ignore the result.
	private Map fillEmptyValues(Map paramsMap) {
		for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) paramsMap
				.entrySet()) {
			if (entry.getValue() == null) {
				paramsMap.put(entry.getKey(), "");
			}
		}
		return paramsMap;
	}

	// Does nothing if the popup was never created or is already hidden.
	public void dismissPopup() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.edit_data_main);
		this.bindViews();
		this.bindClickListeners();
		// The form is filled only when the intent carries a coach; otherwise the fields stay empty
		// and coachInfo becomes null.
		coachInfo = (CoachInfo) this.getIntent().getSerializableExtra("coach");
		if (coachInfo != null) {
			this.populateForm();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor only if one was set and is still open.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;

		// Only the first down event of the back key opens the exit confirmation. Repeats and other
		// keys go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// The dialog and its FinishClickListener are built once and reused on later back
			// presses.
			if (exitDialog == null) {
				exitListener = new FinishClickListener(this);
				exitDialog = new ConfirmDialog(this,
						R.style.ConfirmDialogTheme, exitListener, null, "提示",
						MessageUtils.formatMessage("返回操作您填写的资料将不会保存，您确定此操作吗？"));

			}
			exitDialog.show();
			// Returning true consumes the back key, so the activity stays open until the dialog's
			// listener acts.
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	// False from onPause until onResume, so showPopupWindow does not show the popup while the
	// screen is paused.
	private boolean isVisible = true;

	@Override
	protected void onPause() {
		super.onPause();
		this.isVisible = false;

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.isVisible = true;
	}
	public void showPopupWindow(final View view) {
		// Creates the loading popup on first use; when the activity is paused it is created but
		// not shown.
		if (popupWindow == null) {
			popupWindow = new FullScreenLoadingPopup(this);

		}
		if (isVisible) {
			popupWindow.showAt(view);
		}
	}

}
