/*
 * Tests the wallet, its two list tabs, cash withdrawal and the success screen. setUp signs in,
 * loads the personal centre and clicks menu_my_orders, which opens the wallet. The started wallet
 * intent is left queued, and each test builds MyWalletActivity from it so the wallet gets the
 * centre's extras. The withdrawal tests read the server's remainMoney to check that money left
 * only when the password was right.
 */
package com.example.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.R;
import com.example.TestServer;
import com.example.data.BankDataActivity;
import com.example.data2.CoachInfo;
import com.example.data2.VehicleSpec;
import com.example.student.StartStudentActivity;
import com.example.util.PasswordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.CoachServer;

/** Wallet (MyWalletActivity with its two tabs), cash withdrawal (CashActivity) and its success screen. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    Application app;
    CoachServer server;

    @Before
    public void setUp() {
        server = Session.signIn("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        PersonalActivity centre = Session.open(PersonalActivity.class, new Intent());
        TestServer.await(() -> PersonalActivity.coach != null);
        shadowOf(app).clearNextStartedActivities();
        // The intent this click starts stays queued; each test's first getNextStartedActivity
        // takes it.
        centre.findViewById(R.id.menu_my_orders).performClick();
    }

    MyWalletActivity wallet(Intent intent) {
        MyWalletActivity w = Session.open(MyWalletActivity.class, intent);
        ListView in = (ListView) w.findViewById(R.id.list);
        ListView out = (ListView) w.findViewById(R.id.listview_outwallet);
        // Balance, income list and outgoing list all load separately, so all three must be filled
        // before rows are read. out is looked up before the wait, so its null check sits inside
        // the condition.
        TestServer.await(() -> w.amountView.getText().length() > 0 && in.getCount() > 0 && out != null && out.getCount() > 0);
        return w;
    }

    @Test
    public void walletShowsBalanceBothTabsAndOpensStudentAndHelp() {
        MyWalletActivity w = wallet(shadowOf(app).getNextStartedActivity());
        String s = Session.screen(w);
        assertTrue(s, s.contains("余额, ￥2600, 积分, ￥300"));
        ListView in = (ListView) w.findViewById(R.id.list);
        assertEquals("首批款 孙丽 2026-06-02 ￥1850 |Sample佣金 孙丽 2026-06-02 -￥200 |首批款 陈静 2026-11-02 ￥1800 |"
                + "科目一 陈静 2026-11-15 ￥600 |", Session.rows(in));
        w.findViewById(R.id.coordinate_tab_two).performClick();
        // Clicking the second tab moves the pager to page 1, and moving the pager back to page 0
        // checks tab one; tabs and pager follow each other both ways.
        assertEquals(1, w.viewPager.getCurrentItem());
        assertEquals("中国工商银行(5678) 2026-11-20 ￥1450 |",
                Session.rows((ListView) w.findViewById(R.id.listview_outwallet)));
        w.viewPager.setCurrentItem(0);
        assertEquals(R.id.coordinate_tab_one, w.tabGroup.getCheckedRadioButtonId());

        in.performItemClick(in.getChildAt(0), 0, 0);
        // Tapping an income row starts the student screen only after a server answer, so the test
        // waits for a started activity before popping it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent student = shadowOf(app).getNextStartedActivity();
        assertEquals(StartStudentActivity.class.getName(), student.getComponent().getClassName());
        assertEquals("孙丽", ((VehicleSpec) student.getSerializableExtra("student")).getLabel());

        // The recharge text opens the help page with a title and URL extra.
        w.findViewById(R.id.my_wallet_recharge_text).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals("常见问题", help.getStringExtra("title"));
        assertEquals("http://www.coachapp.example/coachHelp/", help.getStringExtra("url"));
    }

    @Test
    public void withdrawalChecksThePasswordTakesTheCashAndTheWalletShowsIt() {
        MyWalletActivity w = Session.open(MyWalletActivity.class, shadowOf(app).getNextStartedActivity());
        TestServer.await(() -> w.amountView.getText().length() > 0);
        w.findViewById(R.id.my_wallet_balance_tab).performClick();
        // The balance tab finishes the wallet as it opens the cash screen.
        assertTrue(w.isFinishing());
        CashActivity cash = Session.open(CashActivity.class, shadowOf(app).getNextStartedActivity());
        String s = Session.screen(cash);
        assertTrue(s, s.contains("本次可提现2600元") && s.contains("中国工商银行  6222*******5678"));

        ((EditText) cash.findViewById(R.id.et_myitem_cash)).setText("500");
        cash.findViewById(R.id.tv_myitem_cash_submit).performClick();
        // A valid amount does not send money at once; it opens a PasswordDialog first.
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_dialog_input)).setText("123456");
        dialog.findViewById(R.id.password_dialog_confirm).performClick();
        TestServer.await(cash::isFinishing);
        assertFalse(dialog.isShowing());
        // The server balance drops by the amount: 2600 - 500 = 2100. It is read with opt and
        // toString so the number type does not matter.
        assertEquals("2100", server.coach("13800000001").opt("remainMoney").toString());

        MoneySuccessActivity ok = Session.open(MoneySuccessActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(Session.screen(ok).contains("您已成功提现￥500，提现的金额将于3个工作日到账"));
        ok.findViewById(R.id.ll_my_item_gotowallet).performClick();
        // A new wallet is built from the success screen's intent and must show the lowered
        // balance.
        MyWalletActivity again = wallet(shadowOf(app).getNextStartedActivity());
        assertTrue(Session.screen(again).contains("余额, ￥2100"));
        String out = Session.rows((ListView) again.findViewById(R.id.listview_outwallet));
        // The new withdrawal follows the earlier row. Its date is not pinned down: only its
        // leading "20" and the trailing amount are checked.
        assertTrue(out, out.startsWith("中国工商银行(5678) 2026-11-20 ￥1450 |中国工商银行(5678) 20") && out.endsWith(" ￥500 |"));
    }

    @Test
    public void withdrawalRulesAndAWrongPasswordSendNoCash() {
        MyWalletActivity w = Session.open(MyWalletActivity.class, shadowOf(app).getNextStartedActivity());
        TestServer.await(() -> w.amountView.getText().length() > 0);
        w.findViewById(R.id.my_wallet_balance_tab).performClick();
        CashActivity cash = Session.open(CashActivity.class, shadowOf(app).getNextStartedActivity());
        EditText amount = (EditText) cash.findViewById(R.id.et_myitem_cash);
        // An empty field and a lone "." both count as no number and give the same toast.
        cash.confirmView.performClick();
        assertEquals("输入数字不能为空！", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        cash.confirmView.performClick();
        assertEquals("输入数字不能为空！", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        cash.confirmView.performClick();
        assertEquals("提现金额不能为0！", ShadowToast.getTextOfLatestToast());
        // 2600.5 is above the 2600 balance. This is shown in a popup window instead of a toast,
        // and no password dialog opens.
        amount.setText("2600.5");
        cash.confirmView.performClick();
        assertTrue(cash.popupWindow.isShowing());
        assertEquals("输入的价格有误，您取现金额不能高于余额", cash.popupWindow.message);
        // The popup hides itself; two seconds of main-looper time are enough for it to close.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(cash.popupWindow.isShowing());
        assertEquals(null, ShadowDialog.getLatestDialog());

        amount.setText("100");
        cash.confirmView.performClick();
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_dialog_input)).setText("12345");
        dialog.findViewById(R.id.password_dialog_confirm).performClick();
        // A wrong password shows a toast and keeps the dialog open, so the user can retry without
        // re-entering the amount.
        TestServer.await(() -> "密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(cash.isFinishing());
        // The balance is unchanged at 2600, so neither refused attempt reached the server's money.
        assertEquals("2600", server.coach("13800000001").opt("remainMoney").toString());
    }

    @Test
    public void withdrawWithoutBankDataOpensTheBankForm() {
        // Signing in again restarts the server, and the session becomes this second account's.
        Session.signIn("13800000002", "123456");
        MyWalletActivity w = Session.open(MyWalletActivity.class, new Intent().putExtra("coach", new CoachInfo()));
        TestServer.await(() -> w.amountView.getText().length() > 0);
        assertEquals("￥0", w.amountView.getText().toString());
        // With this account the balance tab opens the bank data form instead of the cash screen.
        w.findViewById(R.id.my_wallet_balance_tab).performClick();
        assertEquals(BankDataActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
