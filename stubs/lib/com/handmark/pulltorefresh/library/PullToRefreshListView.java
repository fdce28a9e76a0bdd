// Stand-in for the pull-to-refresh library's list view, which can't be had here: a ListView that
// refreshes on a pull and shows a title and a subtitle while its list is empty.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private TextView emptyView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        // The library's list keeps its pull indicator as header row 0, so rows start at position 1.
        list.addHeaderView(new View(context), null, false);
        return list;
    }

    @Override
    protected boolean isAtStart() {
        ListView list = refreshableView;
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= 0);
    }

    @Override
    protected boolean isAtEnd() {
        ListView list = refreshableView;
        int count = list.getCount();
        return count == 0 || list.getLastVisiblePosition() >= count - 1;
    }

    /** Sets the texts shown while the list is empty. */
    public void a(String title, String subtitle) {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            refreshableView.setEmptyView(emptyView);
        }
        emptyView.setText(title + "\n" + subtitle);
    }
}
