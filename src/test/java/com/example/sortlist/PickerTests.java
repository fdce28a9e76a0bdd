/*
 * Tests the city and district, hometown and school pickers of EditDateActivity. setUp starts the
 * server, logs in account 13800000002 and builds the form. Each picker is started from a form row
 * for a result; openPicker builds it from that captured intent. After the test acts on the picker,
 * backToForm passes the picker's result code and intent back through receiveResult. rows and tap
 * read rows from adapters with fresh views, so they work whether or not the rows are on screen.
 */
package com.example.sortlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data.Coaches;
import com.example.data.DistrictEntitiesActivity;
import com.example.data.EditDateActivity;
import com.example.model.StatusInfo;
import com.example.model.TradeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city and district, hometown and school pickers of the basic data form. */
@RunWith(RobolectricTestRunner.class)
public class PickerTests {
    private EditDateActivity form;

    @Before
    public void setUp() {
        TestServer.start();
        Coaches.login("13800000002");
        form = Robolectric.buildActivity(EditDateActivity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of the form and opens the picker it asked for. */
    private <T extends Activity> T openPicker(int row, Class<T> type) {
        form.findViewById(row).performClick();
        // Peeks instead of popping, so the request stays queued for backToForm, which pops it;
        // calling backToForm without a matching openPicker would find no request.
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands what the picker finished with back to the form. */
    private void backToForm(Activity picker) {
        // The form gets exactly the result code and intent the picker set when it finished.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The text each grid row shows: its letter on the first row of a letter, else its name. */
    private static List<String> rows(AdapterView<?> grid) {
        // Gives one entry per adapter position: the letter text when the letter view is visible,
        // otherwise the school_name_tv text.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            TextView letter = row.findViewById(R.id.school_letter_tv);
            shown.add((letter.getVisibility() == View.VISIBLE ? letter : (TextView) row.findViewById(R.id.school_name_tv))
                    .getText().toString());
        }
        return shown;
    }

    private static void tap(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.school_name_tv);
            // The pickers use different row layouts, so the name view is looked up under three ids
            // in turn.
            if (name == null) name = row.findViewById(R.id.multi_row_title);
            if (name == null) name = row.findViewById(R.id.nameview);
            // Only a visible name matches, so a hidden name view with the same text is skipped.
            if (name.getVisibility() == View.VISIBLE && name.getText().toString().equals(label)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Fails the test when no visible row carries the label.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void cityAndTwoDistrictsComeBackToTheForm() {
        SortActivity cities = openPicker(R.id.layout_edit_city, SortActivity.class);
        // Cities load from the server, so the grid is read only after the adapter is set.
        TestServer.await(() -> cities.adapter != null);
        GridView grid = cities.findViewById(R.id.allcity_lv);
        assertEquals(Arrays.asList("B", "北京", "G", "贵阳", "广州", "H", "杭州", "S", "深圳", "W", "武汉"), rows(grid));

        SideBar bar = cities.findViewById(R.id.sidrbar);
        float y = bar.getHeight() * (22.5f / 27); // the row of W
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", text(cities, R.id.dialog));
        // Touching the sidebar at W shows W in the letter dialog and selects position 9, W's index
        // in the list above: B0, 北京1, G2, 贵阳3, 广州4, H5, 杭州6, S7, 深圳8, W9.
        assertEquals(9, grid.getSelectedItemPosition());

        EditText search = cities.findViewById(R.id.filter_edit);
        // Typing narrows the grid to the matching city under its letter; pinyin and Chinese
        // characters both match, and the match need not be the first city of its letter.
        search.setText("hang");
        assertEquals(Arrays.asList("H", "杭州"), rows(grid));
        search.setText("gui"); // 贵阳 is not the first city under G
        assertEquals(Arrays.asList("G", "贵阳"), rows(grid));
        search.setText("广");
        assertEquals(Arrays.asList("G", "广州"), rows(grid));
        tap(grid, "广州");
        // Tapping a city stores its code in the static SortActivity.cityId.
        assertEquals("440100", SortActivity.cityId);

        // The city tap also starts the district picker for a result, and the test builds that
        // picker from the same request.
        Intent toDistricts = shadowOf(cities).getNextStartedActivityForResult().intent;
        DistrictEntitiesActivity districts = Robolectric.buildActivity(DistrictEntitiesActivity.class, toDistricts).setup().get();
        GridView boxes = districts.findViewById(R.id.district_list);
        // The grid's children exist only after the main looper runs, so idling comes before
        // getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) boxes.getChildAt(0).findViewById(R.id.check)).performClick();
        ((CheckBox) boxes.getChildAt(1).findViewById(R.id.check)).performClick();
        districts.findViewById(R.id.item_go_back).performClick();
        shadowOf(cities).receiveResult(toDistricts, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
        // Once the district result reaches the city picker, the city picker finishes.
        assertTrue(cities.isFinishing());
        backToForm(cities);
        // The form shows the city name, the first district, then the second after three spaces.
        assertEquals("广州天河区   越秀区", text(form, R.id.edit_text_city));
    }

    @Test
    public void noMoreThanTwoDistrictsStayTicked() {
        List<StatusInfo> list = new ArrayList<>();
        for (String name : new String[] {"朝阳区", "海淀区", "东城区"}) {
            StatusInfo district = new StatusInfo();
            district.setName(name);
            district.setCode(name);
            list.add(district);
        }
        // This skips the city picker and opens the district picker directly with three districts
        // under "list".
        Intent intent = new Intent(form, DistrictEntitiesActivity.class).putExtra("city", "北京")
                .putExtra("list", new ArrayList<>(list));
        DistrictEntitiesActivity districts = Robolectric.buildActivity(DistrictEntitiesActivity.class, intent).setup().get();
        GridView boxes = districts.findViewById(R.id.district_list);
        shadowOf(Looper.getMainLooper()).idle();
        // Three ticks are tried, but the third is refused, so at most two stay ticked.
        for (int i = 0; i < 3; i++) ((CheckBox) boxes.getChildAt(i).findViewById(R.id.check)).performClick();
        assertTrue(!((CheckBox) boxes.getChildAt(2).findViewById(R.id.check)).isChecked());
        // the refused row shows unticked in a row recycled from a ticked one, and after a tick is freed
        View ticked = boxes.getAdapter().getView(0, null, boxes);
        ((CheckBox) ticked.findViewById(R.id.check)).setChecked(true); // as the grid's own row 0 shows it
        // Row 2 is drawn into a recycled view from the ticked row 0 and must come out unticked, so
        // getView resets the box and does not keep the old state.
        assertTrue(!((CheckBox) boxes.getAdapter().getView(2, ticked, boxes).findViewById(R.id.check)).isChecked());
        ((CheckBox) boxes.getChildAt(1).findViewById(R.id.check)).performClick();
        // After row 1 is unticked, a fresh view of row 2 is still unticked: the refused tick is
        // not stored for later.
        assertTrue(!((CheckBox) boxes.getAdapter().getView(2, null, boxes).findViewById(R.id.check)).isChecked());
        ((CheckBox) boxes.getChildAt(1).findViewById(R.id.check)).performClick();
        districts.findViewById(R.id.item_go_back).performClick();
        List<?> picked = (List<?>) shadowOf(districts).getResultIntent().getSerializableExtra("returnlist");
        // Row 1 is ticked again, so the result list under "returnlist" holds two districts, with
        // 海淀区 second.
        assertEquals(2, picked.size());
        assertEquals("海淀区", ((StatusInfo) picked.get(1)).getName());
    }

    @Test
    public void hometownPickedOverThreeLevelsComesBackToTheForm() {
        MultiCityActivity places = openPicker(R.id.layout_edit_home_town, MultiCityActivity.class);
        // Down at y 100, move to y 200 and up on the second-level list before any data is loaded;
        // the picker must accept a pull on an empty list.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}})
            places.subListView.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 5, touch[1], 0)); // a pull down while it is empty
        TestServer.await(() -> places.cityAdapter != null);
        tap(places.findViewById(R.id.multi_city_list), "广东");
        tap(places.subListView, "广州");
        tap(places.placeListView, "越秀区");
        // A pick at the third level finishes with result code 105 and a "placeID" extra.
        assertEquals(105, shadowOf(places).getResultCode());
        backToForm(places);
        assertEquals("广东广州越秀区", text(form, R.id.edit_text_home_town));
        assertEquals("440104", shadowOf(places).getResultIntent().getStringExtra("placeID"));
    }

    @Test
    public void hometownWithoutThirdLevelIsPickedOnTheSecond() {
        // The text field itself also opens the hometown picker, as the layout row does.
        MultiCityActivity places = openPicker(R.id.edit_text_home_town, MultiCityActivity.class);
        TestServer.await(() -> places.cityAdapter != null);
        tap(places.findViewById(R.id.multi_city_list), "北京");
        tap(places.subListView, "海淀区");
        // A second-level entry with no third level ends the pick right away.
        assertTrue(places.isFinishing());
        backToForm(places);
        assertEquals("北京海淀区", text(form, R.id.edit_text_home_town));
    }

    @Test
    public void twoEntriesOfOneMarkerSortAsEqualBothWays() {
        TradeInfo first = new TradeInfo(), second = new TradeInfo();
        first.setSortLetter("#");
        second.setSortLetter("#");
        assertEquals(0, new CityComparator().compare(first, second));
        // Both orders compare as 0 for the same "#" marker, so the comparator stays symmetric for
        // equal entries.
        assertEquals(0, new CityComparator().compare(second, first));
    }

    private void chooseGuangzhou() {
        StatusInfo tianhe = new StatusInfo();
        tianhe.setCode("440106");
        tianhe.setName("天河区");
        // The school list is chosen by the static cityId, so it is set just as the city tap would
        // set it.
        SortActivity.cityId = "440100"; // as SortActivity sets it when the city is tapped
        form.findViewById(R.id.layout_edit_city).performClick();
        // The city picker's result is faked with code 101 and a single district, so the form holds
        // a chosen city before the school picker opens.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 101, new Intent()
                .putExtra("city", "广州").putExtra("returnlist", new ArrayList<>(Arrays.asList(tianhe))));
    }

    @Test
    public void schoolOfTheChosenCityIsSearchedAndPicked() {
        chooseGuangzhou();
        SchoolActivity schools = openPicker(R.id.layout_edit_school, SchoolActivity.class);
        TestServer.await(() -> schools.adapter != null);
        // Schools are grouped under letters like the cities; the search below can match a school
        // that is not the first under its letter.
        assertEquals(Arrays.asList("G", "广园驾校", "广州安达驾校", "Y", "越秀驾校"), rows(schools.gridView));
        ((EditText) schools.findViewById(R.id.filter_edit)).setText("园"); // not the first school under G
        assertEquals(Arrays.asList("G", "广园驾校"), rows(schools.gridView));
        ((EditText) schools.findViewById(R.id.filter_edit)).setText("yue");
        assertEquals(Arrays.asList("Y", "越秀驾校"), rows(schools.gridView));
        tap(schools.gridView, "越秀驾校");
        // Picking a school finishes with result code 103 and the school's id under "schoolid".
        assertEquals(103, shadowOf(schools).getResultCode());
        assertEquals(12, shadowOf(schools).getResultIntent().getIntExtra("schoolid", 0));
        backToForm(schools);
        assertEquals("越秀驾校", text(form, R.id.edit_text_school_selected));
        // A listed school keeps the custom-school row hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_custom_school).getVisibility());
    }

    @Test
    public void otherSchoolAsksForItsName() {
        chooseGuangzhou();
        SchoolActivity schools = openPicker(R.id.edit_text_school_selected, SchoolActivity.class);
        // button_hot is clicked without waiting for the school list; its result alone sets the
        // other-school text and shows the custom-school row.
        schools.findViewById(R.id.button_hot).performClick();
        backToForm(schools);
        assertEquals("其它驾校", text(form, R.id.edit_text_school_selected));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_custom_school).getVisibility());
    }
}
