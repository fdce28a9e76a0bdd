// Stand-in for the pull-to-refresh library's mode: which pulls refresh.
package com.handmark.pulltorefresh.library;

public enum j {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
}
