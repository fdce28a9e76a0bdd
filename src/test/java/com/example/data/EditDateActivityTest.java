/*
 * Tests the coach's basic-data form under Robolectric. Option dialogs are answered by tapping
 * their buttons. Screens the form starts for a result, namely gallery, camera, cropper, place,
 * city and school pickers, and login, are answered by feeding results back through the shadow
 * activity. The main test uploads a cropped avatar to the CoachServer, fills every field and
 * checks each value the server stored. The others walk the validation messages in order, the
 * camera path, the city-before-school rule and the back confirmation.
 */
package com.example.data;

import static com.example.data.NewDataActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.main.LoginActvity;
import com.example.model.StatusInfo;
import com.example.sortlist.SortActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** The basic data form with its avatar. */
@RunWith(RobolectricTestRunner.class)
public class EditDateActivityTest {
    private CoachServer server;
    private EditDateActivity form;

    @Before
    public void setUp() {
        server = TestServer.start();
        Coaches.login("13800000002");
        form = Robolectric.buildActivity(EditDateActivity.class).setup().get();
    }

    private void type(int id, String s) {
        ((TextView) form.findViewById(id)).setText(s);
    }

    private String save() {
        form.findViewById(R.id.main_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens a row's choice dialog and taps one option in the most recently shown dialog.
     */
    private void choose(int row, int option) {
        form.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** Taps the row, then hands the form what the picker it opened sends back. */
    private void pick(int row, int resultCode, Intent result) {
        form.findViewById(row).performClick();
        // receiveResult hands the form's onActivityResult the reply as if the started picker had
        // returned it, with the given result code.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), resultCode, result);
    }

    private static Intent pickedCity() {
        StatusInfo tianhe = new StatusInfo(), yuexiu = new StatusInfo();
        tianhe.setCode("440106");
        tianhe.setName("天河区");
        yuexiu.setCode("440104");
        yuexiu.setName("越秀区");
        // cityId is a static field the form reads when it saves, so it must be set before the
        // result is delivered; the stored cityID checks that.
        SortActivity.cityId = "440100"; // as SortActivity sets it when the city is tapped
        // Two districts are ticked, and the form later joins them into the city text and the
        // district fields.
        return new Intent().putExtra("city", "广州").putExtra("returnlist", new ArrayList<>(Arrays.asList(tianhe, yuexiu)));
    }

    private static byte[] jpeg() throws Exception {
        // A real blank 600 by 400 JPEG encoded with the JVM's ImageIO, so the bytes read from the
        // cropped URI form a valid image.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(600, 400,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void newCoachPicksAnAvatarFillsTheFormAndSaves() throws Exception {
        choose(R.id.avatar_placehoder, R.id.option2); // from the gallery
        // The first start-for-result intent is the gallery pick; replying with a content URI sends
        // the form on to the cropper.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The form reads the crop from the cropper's output URI, so the image bytes are registered
        // under that URI before the reply.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] image = jpeg();
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(cropped, () -> new ByteArrayInputStream(image));
        // Returning from the cropper starts the upload; the wait ends when headImageUrl holds the
        // server path, and that file must then exist on the server.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        TestServer.await(() -> form.headImageUrl.startsWith("upload/head/"));
        assertNotNull(server.file(form.headImageUrl));
        // handleUploadResponse is called directly with a refusal from a separate thread, and its
        // toast only shows once await has run the main looper.
        Thread upload = new Thread(() -> form.handleUploadResponse("{\"error\":1,\"errorMsg\":\"图片上传失败\",\"data\":\"\"}"));
        upload.start(); // a refused upload answers on the upload's thread
        upload.join();
        TestServer.await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.edit_text_name, "张伟");
        choose(R.id.layout_edit_sex, R.id.option3);
        assertEquals("男", text(form, R.id.edit_text_sex));
        // Each reply carries the result code the form checks for that picker, with the extras that
        // picker returns.
        pick(R.id.layout_edit_home_town, 105, new Intent().putExtra("placeName", "湖北武汉武昌区").putExtra("placeID", "420106"));
        pick(R.id.layout_edit_city, 101, pickedCity());
        // The city text is the city name followed by the district names joined by three spaces;
        // trim drops padding around it.
        assertEquals("广州天河区   越秀区", text(form, R.id.edit_text_city).trim());
        pick(R.id.layout_edit_school, 103, new Intent().putExtra("schoolname", "广州安达驾校").putExtra("schoolid", 11));
        type(R.id.edit_text_cert_num, "GZ2020000999");
        type(R.id.edit_text_salesman, "周经理");
        type(R.id.edit_text_id, "440106198506120011"); // a slip in the check digit
        assertEquals("身份证号码校验位错误！", save());
        type(R.id.edit_text_id, "440106198506120010");
        form.findViewById(R.id.main_btn).performClick();
        TestServer.await(form::isFinishing);

        assertEquals(3, AppSession.version);
        JSONObject coach = server.coach("13800000002");
        assertEquals("张伟", coach.getString("viewName"));
        assertEquals(1, coach.getInt("sex"));
        assertEquals("440106198506120010", coach.getString("identify"));
        assertEquals("湖北武汉武昌区", coach.getString("homeTown"));
        // The place ID, passed as a string extra, is stored as a number.
        assertEquals(420106, coach.getInt("homeTownID"));
        assertEquals(form.headImageUrl, coach.getString("userImage"));
        assertEquals("440100", coach.getString("cityID"));
        // Districts are stored as their codes wrapped in commas, e.g. 440106 and 440104 give
        // ",440106,440104,", and as their names joined by three spaces.
        assertEquals(",440106,440104,", coach.getString("districtID"));
        assertEquals("天河区   越秀区", coach.getString("district"));
        assertEquals(11, coach.getInt("schoolID"));
        assertEquals("GZ2020000999", coach.getString("certificate"));
        assertEquals("周经理", coach.getString("salesManager"));
        assertEquals(3, coach.getInt("checkStatus"));
    }

    @Test
    public void cameraPhotoGoesToTheCropper() {
        choose(R.id.avatar_placehoder, R.id.option1);
        // Clearing the started list before the cancelled reply lets the null check below prove
        // that no cropper was started.
        Intent cancelled = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).clearNextStartedActivities();
        shadowOf(form).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(form).getNextStartedActivity()); // a cancelled camera crops nothing

        choose(R.id.avatar_placehoder, R.id.option1);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropper gets the same URI that was given to the camera as its output, plus an output
        // width of 400.
        assertEquals(photo, crop.getData());
        assertEquals(400, crop.getIntExtra("outputX", 0));
    }

    @Test
    public void saveChecksEachFieldInTurn() {
        assertEquals("头像不能为空！", save());
        // A headImageUrl of "1" gets the upload-in-progress message, while a path under
        // upload/head/ passes the avatar check.
        form.headImageUrl = "1";
        assertEquals("头像上传中，请稍后提交！", save());
        form.headImageUrl = "upload/head/coach102.jpg";
        assertEquals("姓名不能为空！", save());
        type(R.id.edit_text_name, "Wang");
        assertEquals("姓名必须全部为汉字！", save());
        // Seven characters are too long and one is too short; the three-character name passes.
        type(R.id.edit_text_name, "欧阳王李张赵钱");
        assertEquals("姓名过长！", save());
        type(R.id.edit_text_name, "王");
        assertEquals("姓名过短！", save());
        type(R.id.edit_text_name, "王小明");
        assertEquals("性别不能为空！", save());
        choose(R.id.edit_text_sex, R.id.option4);
        assertEquals("女", text(form, R.id.edit_text_sex));
        assertEquals("籍贯不能为空！", save());
        type(R.id.edit_text_home_town, "广东广州");
        assertEquals("城市及招收范围不能为空！", save());
        type(R.id.edit_text_city, "广州天河区");
        assertEquals("所属驾校不能为空！", save());
        // School id -1 is the other-school entry. It reveals the custom school field, which is
        // checked after the certificate number.
        pick(R.id.edit_text_school_selected, 103, new Intent().putExtra("schoolname", "其它驾校").putExtra("schoolid", -1));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_custom_school).getVisibility());
        assertEquals("教练证号不能为空！", save());
        type(R.id.edit_text_cert_num, "GZ2020000999");
        assertEquals("自定义驾校不能为空！", save());
        type(R.id.edit_text_school, "阳光驾校");
        assertEquals("身份证号码不能为空！", save());
        type(R.id.edit_text_id, "44010619850612");
        // Fourteen digits fail the length rule, which allows only 15 or 18.
        assertEquals("身份证号码长度应该为15位或18位！", save());
        type(R.id.edit_text_id, "4401061985061200X0");
        // An X anywhere but in the last place fails the digit rule.
        assertEquals("身份证号码除最后一位外都应为数字！", save());
        type(R.id.edit_text_id, "990106198506120010");
        // The area-code check comes before the birth-date check, and month 13 in the next number
        // fails the date.
        assertEquals("身份证号码地区编码错误！", save());
        type(R.id.edit_text_id, "440106198513120010");
        assertEquals("身份证号码出生日期无效！", save());

        // All valid but not signed in: the login screen opens and comes back
        type(R.id.edit_text_id, "440106850612001");
        // The 15-digit number typed above passes every check, so only the missing user id stops
        // the save from being sent.
        AppSession.userId = null;
        form.findViewById(R.id.main_btn).performClick();
        Intent login = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActvity.class.getName(), login.getComponent().getClassName());
        assertEquals("null", login.getStringExtra("denglu"));
        assertTrue(form.saveButton.isClickable()); // back from the login screen, save still works
    }

    @Test
    public void schoolNeedsACityFirst() {
        pick(R.id.layout_edit_city, 101, new Intent().putExtra("city", "广州").putExtra("returnlist", new ArrayList<>()));
        assertEquals("", text(form, R.id.edit_text_city)); // no district ticked: nothing chosen
        form.findViewById(R.id.layout_edit_school).performClick();
        assertEquals("请先选择城市及招收范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeLeavingWithoutSaving() {
        form.findViewById(R.id.image_back).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("返回操作您填写的资料将不会保存，您确定此操作吗？",
                ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.wheel_cancel).performClick();
        assertTrue(!form.isFinishing());
        form.findViewById(R.id.image_back).performClick();
        // The confirm clicked here belongs to the dialog fetched after the first back tap, not one
        // fetched after the second.
        confirm.findViewById(R.id.wheel_confirm).performClick();
        assertTrue(form.isFinishing());
    }
}
