/*
 * Signs a seeded coach in by filling and submitting the login screen, then blocks until that
 * screen closes. Tests call it before building any screen that needs a session.
 */
package com.example.data;

import android.content.Intent;
import android.widget.EditText;

import com.example.R;
import com.example.TestServer;
import com.example.main.LoginActvity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: logs a seeded coach in through the login screen (password 123456). */
public final class Coaches {
    public static void login(String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActvity.class)
                .putExtra("denglu", "null"); // the login screen then only stores the session and closes
        LoginActvity login = Robolectric.buildActivity(LoginActvity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.logo2)).setText(account);
        ((EditText) login.findViewById(R.id.logo3)).setText("123456");
        login.findViewById(R.id.logo1).performClick();
        // Finishing is the only signal waited on, so a login that never closes the screen makes
        // await fail after 10 seconds.
        TestServer.await(login::isFinishing);
    }
}
