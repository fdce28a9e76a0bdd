/*
 * Shared helpers for the personal tests. signIn starts a fresh TestServer, resets Screens and the
 * static PersonalActivity.coach, then signs in the way a user would. open runs an activity through
 * its full setup lifecycle. screen delegates to Screens. rows and texts flatten a list adapter's
 * rows into one string that a test can compare.
 */
package com.example.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.R;
import com.example.TestServer;
import com.example.main.LoginActvity;
import com.example.main.Screens;

import org.robolectric.Robolectric;

import stubserver.CoachServer;

/** Test support: a fresh stand-in and app state, signed in through the login screen. */
final class Session {
    static CoachServer signIn(String account, String password) {
        CoachServer server = TestServer.start();
        Screens.reset();
        // PersonalActivity.coach is static and outlives each test, so it is cleared here; without
        // this, a wait on coach != null would pass at once with the previous test's coach.
        PersonalActivity.coach = null;
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class,
                new Intent().putExtra("denglu", "1")).setup().get();
        ((EditText) login.findViewById(R.id.logo2)).setText(account);
        ((EditText) login.findViewById(R.id.logo3)).setText(password);
        login.findViewById(R.id.logo1).performClick();
        // Sign-in counts as done only when the login screen finishes; the server is returned so
        // tests can read or change its data.
        TestServer.await(login::isFinishing);
        return server;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String screen(Activity activity) {
        return Screens.screen(activity);
    }

    /** The texts of every row the list's adapter makes, rows split by '|'. */
    static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row comes from the adapter with a null convertView, so every adapter position
            // is inflated fresh, including rows not on screen. A row with texts "a" and "b" adds
            // "a b |".
            texts(list.getAdapter().getView(i, null, list), b);
            b.append('|');
        }
        return b.toString();
    }

    /**
     * Walks the view tree depth first, appending each TextView's text and a space in child order.
     */
    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }
}
