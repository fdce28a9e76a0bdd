/*
 * Keeps tests independent and readable. `reset` wipes both preference stores and every static
 * field the app keeps between screens. `next` takes the last intent the app started, checks its
 * target class and builds that activity. `screen` flattens an activity's visible texts into one
 * string that tests search with `contains`.
 */
package com.example.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.data2.ActivityStack;
import com.example.data2.AppSession;
import com.example.https.DownloadFileService;
import com.example.login.RegisterSuccessActivity;
import com.example.net.SharedPrefsHolder;
import com.example.prefs.PreferenceProvider;

import java.util.ArrayList;
import java.util.List;

/** Test support: clears the app's static state between tests and reads a screen's texts. */
public final class Screens {
    public static void reset() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // `commit` writes synchronously, so the stores are empty before the test's first read.
        PreferenceProvider.getPrefs(app).edit().clear().commit();
        SharedPrefsHolder.getPrefs(app).edit().clear().commit();
        AppSession.userId = null;
        AppSession.workId = null;
        AppSession.sessionId = null;
        AppSession.version = 0;
        // The code is reset to a fixed value so every test starts from the same one.
        AppConfig.smsCode = "sample";
        DownloadFileService.isDownloading = false;
        ActivityStack.activities.clear();
        WelcomeActivity.instance = null;
        RegisterSuccessActivity.menuRequested = 0;
    }

    /** Starts the screen the app opened last, after checking that it is the expected one. */
    public static <T extends Activity> T next(Class<T> cls) {
        // This takes the intent off Robolectric's queue. If no activity was started it returns
        // null, and the next line fails with an exception rather than an assertion message.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity's name and the texts it shows (an empty field shows its hint). */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Walks the whole window from the decor view, depth first in child order, so texts appear
        // in layout order.
        collect(activity.getWindow().getDecorView(), texts);
        // The list prints as "[a, b]", so a label and the value after it read as "label, value" in
        // the result.
        return activity.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty `EditText` contributes its hint, and an empty plain `TextView` contributes
            // nothing. For example, an empty password field with a hint adds the hint, while a
            // blank label adds no entry.
            CharSequence s = t.getText().length() == 0 && t instanceof EditText ? t.getHint() : t.getText();
            if (s != null && s.length() > 0) texts.add(s.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
