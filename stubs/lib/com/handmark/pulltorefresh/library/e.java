// Stand-in for the pull-to-refresh library's refresh-view type, which can't be had here.
package com.handmark.pulltorefresh.library;

public interface e {
}
