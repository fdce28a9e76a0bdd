// Stand-in for the analytics library's b_2 class, which can't be had here: it records nothing.
package com.c.a;

import android.content.Context;

public class b_2 {
    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }
}
