/*
 * Drives the teaching-data form against the stub coach server. Each test logs a coach in, builds
 * the activity, and then works it like a user would: it clicks rows to open picker dialogs, taps
 * wheel entries, types into fields and presses the next button. It then checks either the toast
 * text or the record the server stored. The helpers open, spin and submit all act on the form
 * field, so they only work after setUp has built it.
 */
package com.example.data;

import static com.example.data.NewDataActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;
import com.example.util.WheelView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** The teaching data form and its wheel pickers. */
@RunWith(RobolectricTestRunner.class)
public class MajorDataActivityTest {
    /**
     * A fresh stub server for each test; coach(account) reads back the JSON record the form's
     * submission wrote.
     */
    private CoachServer server;
    private MajorDataActivity form;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Login runs before the activity is built, so anything the form reads from the session
        // when it is created already belongs to this coach.
        Coaches.login("13800000004");
        form = Robolectric.buildActivity(MajorDataActivity.class).setup().get();
    }

    /**
     * Returns whatever dialog Robolectric saw shown last; if the click opened nothing, that is an
     * older dialog or null.
     */
    private Dialog open(int row) {
        form.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the wheel's row of that item (the wheel turns it to the middle), then presses a button. */
    static void spin(Dialog picker, int wheel, int index, int button) {
        // The wheel's first child is taken to be the ListView of its entries; the cast throws if
        // the layout differs.
        ListView rows = (ListView) ((WheelView) picker.findViewById(wheel)).getChildAt(0);
        // Builds the entry's view through the adapter and fires an item click at the same index,
        // as a tap on that row would.
        rows.performItemClick(rows.getAdapter().getView(index, null, rows), index, 0);
        // The button is pressed only after the item click, so the confirm or cancel button acts on
        // the entry just picked.
        picker.findViewById(button).performClick();
    }

    private String submit() {
        form.findViewById(R.id.next_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void coachFillsTeachingDataWithThePickersAndSubmits() throws Exception {
        // The third bottom option sets the coach type to "C1/C2".
        open(R.id.major_coach_type_row).findViewById(R.id.bottom_option3).performClick();
        assertEquals("C1/C2", text(form, R.id.major_coach_type_tv));
        // Entry 7 of the car-type wheel is "其它", which also makes the custom car row visible.
        spin(open(R.id.major_car_type_row), R.id.wheel_view, 7, R.id.button_ensure);
        assertEquals("其它", text(form, R.id.major_car_type_tv));
        assertEquals(View.VISIBLE, form.findViewById(R.id.major_custom_car_row).getVisibility());
        // Both types are set, so the first empty field reported is the drive age; the custom car
        // name is only checked later, once every other field is filled.
        assertEquals("驾龄不能为空！", submit());
        spin(open(R.id.major_drive_age_row), R.id.wheel_view, 9, R.id.button_ensure);
        // Clicking the coach-age text view itself opens its picker; entry 2 reads "3年".
        spin(open(R.id.major_coach_age_tv), R.id.wheel_view, 2, R.id.button_ensure);
        assertEquals("10年以上", text(form, R.id.major_drive_age_tv));
        assertEquals("3年", text(form, R.id.major_coach_age_tv));
        ((TextView) form.findViewById(R.id.major_train_area_et)).setText("武昌训练场");
        ((TextView) form.findViewById(R.id.major_test_area_et)).setText("武昌科目二考场");
        // The recruit-target picker uses a different dialog layout: wheel R.id.demo with confirm
        // button R.id.wheel_confirm; entry 5 is "不限".
        spin(open(R.id.major_recruite_terget_row), R.id.demo, 5, R.id.wheel_confirm);
        assertEquals("不限", text(form, R.id.major_recruite_terget_tv));
        ((TextView) form.findViewById(R.id.major_makeup_info_et)).setText("150元/次");
        assertEquals("自定义车型不能为空！", submit());
        ((TextView) form.findViewById(R.id.major_custom_car_et)).setText("捷达");
        form.findViewById(R.id.next_btn).performClick();
        // Submission goes through the server asynchronously, so the test polls until the form is
        // finishing.
        TestServer.await(form::isFinishing);

        assertEquals(201, shadowOf(form).getResultCode());
        // After a successful submit the session's appVersion string is "0".
        assertEquals("0", AppSession.appVersion);
        JSONObject coach = server.coach("13800000004");
        assertEquals("C1/C2", coach.getString("driverType"));
        assertEquals("捷达", coach.getString("carName"));
        // The open-ended choices are sent as -1: "10年以上" becomes driveTime -1 and "不限" becomes
        // trainTarget -1, while "3年" is sent as coachTime 3.
        assertEquals(-1, coach.getInt("driveTime"));
        assertEquals(3, coach.getInt("coachTime"));
        assertEquals("武昌训练场", coach.getString("trainArea"));
        assertEquals("武昌科目二考场", coach.getString("trainTreet"));
        assertEquals(-1, coach.getInt("trainTarget"));
        assertEquals("150元/次", coach.getString("makeUpFee"));
    }

    @Test
    public void emptyFieldsAreNamedInTurn() {
        // Field names in the order the form checks them; names[i] pairs with fields[i].
        String[] names = {"准教车型", "教练车型", "驾龄", "教龄", "训练场地", "考试场地", "招收指标", "补考信息"};
        int[] fields = {R.id.major_coach_type_tv, R.id.major_car_type_tv, R.id.major_drive_age_tv, R.id.major_coach_age_tv,
                R.id.major_train_area_et, R.id.major_test_area_et, R.id.major_recruite_terget_tv, R.id.major_makeup_info_et};
        // Each submit names the first empty field; filling it with "5人" moves the next one to the
        // front. For example, the first pass expects "准教车型不能为空！", and the second expects
        // "教练车型不能为空！".
        for (int i = 0; i < fields.length; i++) {
            assertEquals(names[i] + "不能为空！", submit());
            ((TextView) form.findViewById(fields[i])).setText("5人");
        }
    }

    @Test
    public void cancelLeavesThePickedValueAlone() {
        // Entry 2 of the car-type wheel is "夏利".
        spin(open(R.id.major_car_type_tv), R.id.wheel_view, 2, R.id.button_ensure);
        assertEquals("夏利", text(form, R.id.major_car_type_tv));
        Dialog picker = open(R.id.major_car_type_tv);
        // Entry 4 is tapped but the dialog is cancelled, so the text keeps "夏利" and the dialog
        // closes.
        spin(picker, R.id.wheel_view, 4, R.id.button_cancel);
        assertEquals("夏利", text(form, R.id.major_car_type_tv));
        assertTrue(!picker.isShowing());
    }

    @Test
    public void titleRowAsksBeforeLeaving() {
        // The title row opens a confirmation dialog, and its confirm button finishes the form.
        open(R.id.major_title_row).findViewById(R.id.wheel_confirm).performClick();
        assertTrue(form.isFinishing());
    }
}
