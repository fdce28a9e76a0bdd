/*
 * Robolectric tests that sign a coach in against the local TestServer, open the my-students list
 * and follow taps from screen to screen, checking the text each screen shows. Each step reads the
 * Intent the last tap started with nextStarted and builds the next activity from it, so a tap must
 * come before its nextStarted. Data arrives asynchronously, so each helper waits on
 * TestServer.await for the expected counts before a test reads Screens.screen.
 */
package com.example.student;

import static com.example.recommend.RecommendTest.nextStarted;
import static com.example.recommend.RecommendTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.example.R;
import com.example.TestServer;
import com.example.data.Coaches;
import com.example.data2.VehicleSpec;
import com.example.main.Screens;
import com.example.personal.MySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My students, their progress and personal data, and the licensed students, as coach 101. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    @Before
    public void signIn() {
        TestServer.start();
        Screens.reset();
        Coaches.login("13800000001");
    }

    /**
     * Builds the activity with the given Intent as its launch intent and runs it through
     * Robolectric's setup (create, start, resume, visible) before returning it.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static StudentActivity myStudents() {
        StudentActivity a = open(StudentActivity.class, new Intent());
        // The wait needs exactly two loaded students and 孙丽 rendered, so the list is read only
        // once both the data and its rows are in.
        TestServer.await(() -> a.students.size() == 2 && Screens.screen(a).contains("孙丽"));
        return a;
    }

    static StartStudentActivity progress(Intent intent) {
        StartStudentActivity p = open(StartStudentActivity.class, intent);
        TestServer.await(() -> p.processes.size() == 5);
        // Populates the list's rows as views so the stage texts are there when the screen is read.
        shadowOf((ListView) p.findViewById(R.id.process_list)).populateItems();
        return p;
    }

    /**
     * Index of the first element whose VehicleSpec label equals name; every element must be a
     * VehicleSpec, and a missing name fails the test with an AssertionError carrying that name.
     */
    static int row(java.util.List list, String name) {
        for (int i = 0; i < list.size(); i++) if (((VehicleSpec) list.get(i)).getLabel().equals(name)) return i;
        throw new AssertionError(name);
    }

    @Test
    public void myStudentsShowStatusAndOpenProgressDialAndPersonalData() {
        StudentActivity a = myStudents();
        String s = Screens.screen(a);
        assertTrue(s, s.contains("陈静, 科目二") && s.contains("孙丽, 已领证"));

        tapRow(a.refreshLayout.getRefreshableView(), row(a.students, "陈静"));
        StartStudentActivity p = progress(nextStarted());
        String t = Screens.screen(p);
        assertTrue(t, t.contains("陈静") && t.contains("总价:￥3600") && t.contains("已缴费") && t.contains("13900000003"));
        assertTrue(t, t.contains("广州市天河区龙洞") && t.contains("2026年11月") && t.contains("包接送") && t.contains("C1"));
        // Stage rows are matched as comma-joined text; only 科目一's time is checked, and 科目二 is
        // matched by its status alone.
        assertTrue(t, t.contains("科目一, 已通过考试, 2026-11-15 10:00:00") && t.contains("科目二, 已通过考试")
                && t.contains("科目三, 正在进行") && t.contains("科目四, 暂未开始") && t.contains("领证, 暂未开始"));

        p.findViewById(R.id.call).performClick();
        Intent dial = nextStarted();
        // Action and data are joined into one string so that a failure message shows both.
        assertEquals(Intent.ACTION_DIAL + " tel://13900000003", dial.getAction() + " " + dial.getData());

        p.findViewById(R.id.hint).performClick();
        PersonalDataActivity d = open(PersonalDataActivity.class, nextStarted());
        String u = Screens.screen(d);
        assertTrue(u, u.contains("陈静") && u.contains("电话：, 13900000003") && u.contains("地址：, 广州市天河区龙洞")
                && u.contains("需要包接送") && u.contains("驾照类型：, C1"));
    }

    @Test
    public void licensedStudentsOpenTheirProgress() {
        StudentActivity a = myStudents();
        a.findViewById(R.id.school_subject_layout).performClick();
        assertTrue(a.filterPopup.isShowing());
        a.filterPopup.getContentView().findViewById(R.id.teacher_content).performClick();
        Intent i = nextStarted();
        assertEquals(MySuccessActivity.class.getName(), i.getComponent().getClassName());
        MySuccessActivity m = open(MySuccessActivity.class, i);
        TestServer.await(() -> Screens.screen(m).contains("孙丽"));
        String s = Screens.screen(m);
        assertTrue(s, s.contains("我的报价：3700") && !s.contains("陈静"));   // 陈静 is still learning

        // The list sits inside a PullToRefreshListView, so the inner ListView is fetched before
        // its rows are populated and tapped.
        ListView list = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                m.findViewById(R.id.simpleListView)).getRefreshableView();
        shadowOf(list).populateItems();
        tapRow(list, 0);
        StartStudentActivity p = progress(nextStarted());
        String t = Screens.screen(p);
        assertTrue(t, t.contains("孙丽") && t.contains("科目四, 已通过考试, 2026-09-01 10:00:00")
                && t.contains("领证, 已通过考试, 2026-09-10 10:00:00"));
    }
}
