/*
 * Tests the bank-account form while signed in as a seeded coach. The bank comes from a wheel
 * picker dialog through the shared spin helper, and the other fields are typed directly. Submit
 * either shows a validation toast or, once every rule passes, sends the data and finishes the
 * activity. The first test checks the coach record stored on the server; the second walks the
 * rules one at a time, so its assertion order follows the order in which the form checks its
 * fields.
 */
package com.example.data;

import static com.example.data.MajorDataActivityTest.spin;
import static com.example.data.NewDataActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.data2.AppSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoachServer;

/** The bank data form. */
@RunWith(RobolectricTestRunner.class)
public class BankDataActivityTest {
    private CoachServer server;
    private BankDataActivity form;

    @Before
    public void setUp() {
        server = TestServer.start();
        Coaches.login("13800000004");
        // The form is built only after the login completes, so it opens with that coach's session
        // in place.
        form = Robolectric.buildActivity(BankDataActivity.class).setup().get();
    }

    private void pickBank(int index) {
        form.findViewById(R.id.item_bank_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Checking the title makes sure the latest dialog is the bank picker and not some other
        // dialog.
        assertEquals("开户行", ((TextView) picker.findViewById(R.id.dialog_title)).getText().toString());
        spin(picker, R.id.wheel_view, index, R.id.button_ensure);
    }

    private void type(int id, String s) {
        ((TextView) form.findViewById(id)).setText(s);
    }

    private String submit() {
        form.findViewById(R.id.bank_submit).performClick();
        // If a click shows no toast, the previous toast text comes back, so each expected message
        // must differ from the one asserted before it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void coachEntersBankDataAndSubmits() throws Exception {
        pickBank(2);
        assertEquals("中国银行", text(form, R.id.item_value_bank_name));
        type(R.id.item_value_bank_account, "陈红");
        type(R.id.item_value_bank_number, "6013820000011112222");
        type(R.id.item_value_bank_confirm, "6013820000011112223");
        assertEquals("银行卡号和确认卡号不一致！", submit());
        type(R.id.item_value_bank_confirm, "6013820000011112222");
        // Valid data goes to the server, so instead of reading a toast the test waits for the form
        // to finish.
        form.findViewById(R.id.bank_submit).performClick();
        TestServer.await(form::isFinishing);

        assertEquals(202, shadowOf(form).getResultCode());
        assertEquals("10", AppSession.appVersion);
        JSONObject coach = server.coach("13800000004");
        assertEquals("中国银行", coach.getString("bankName"));
        assertEquals("陈红", coach.getString("bankAcountName"));
        assertEquals("6013820000011112222", coach.getString("bankAcount"));
    }

    @Test
    public void eachRuleGivesItsMessage() throws Exception {
        assertEquals("开户银行不能为空！", submit());
        // The option at index 21 reveals the item_bank_self field for a custom bank name, which is
        // checked last.
        pickBank(21);
        assertEquals(View.VISIBLE, form.findViewById(R.id.item_bank_self).getVisibility());
        assertEquals("开户名不能为空！", submit());
        type(R.id.item_value_bank_account, "陈");
        assertEquals("开户名过短！", submit());
        type(R.id.item_value_bank_account, "陈红陈红陈红陈");
        assertEquals("开户名过长！", submit());
        type(R.id.item_value_bank_account, "Chen");
        assertEquals("银行卡号不能为空！", submit());
        type(R.id.item_value_bank_number, "6013820000011112222");
        // The all-Chinese rule is reached only after the card number is filled, so the form checks
        // name length, then the empty card number, then the name's characters.
        assertEquals("开户名必须全部为汉字！", submit());
        type(R.id.item_value_bank_account, "陈红");
        assertEquals("银行卡号和确认卡号不一致！", submit());
        type(R.id.item_value_bank_confirm, "6013820000011112222");
        assertEquals("自定义银行不能为空！", submit());
        type(R.id.item_value_bank_self, "武汉农商银行");
        form.findViewById(R.id.bank_submit).performClick();
        TestServer.await(form::isFinishing);
        // The server stores the typed custom bank name, not the wheel entry.
        assertEquals("武汉农商银行", server.coach("13800000004").getString("bankName"));
    }
}
