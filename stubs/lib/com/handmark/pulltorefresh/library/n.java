// Stand-in for the pull-to-refresh library's listener: a is a pull down from the top, b a pull up
// from the end.
package com.handmark.pulltorefresh.library;

public interface n {
    void a(e refreshView);

    void b(e refreshView);
}
