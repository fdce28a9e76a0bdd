// Stand-in for the analytics library's a_2 class, which can't be had here: it does nothing.
package com.c.a;

public class a_2 {
    public static void a(boolean enabled) {
    }
}
