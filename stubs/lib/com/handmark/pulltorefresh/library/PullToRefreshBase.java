// Stand-in for the pull-to-refresh library's base view, which can't be had here: a layout around
// one view that calls its listener when the user pulls down past the top or up past the end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements e {
    /** The same modes as j, under the name the library's callers also use. */
    public static final class Mode {
        public static final j DISABLED = j.DISABLED;
        public static final j PULL_FROM_START = j.PULL_FROM_START;
        public static final j PULL_FROM_END = j.PULL_FROM_END;
        public static final j BOTH = j.BOTH;
    }

    private static final float PULL_DISTANCE = 60f;
    protected final T refreshableView;
    private n listener;
    private j mode = j.PULL_FROM_START;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isAtStart();

    protected abstract boolean isAtEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(n listener) {
        this.listener = listener;
    }

    public void setMode(j mode) {
        this.mode = mode;
    }

    /** Ends a refresh. */
    public void k() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float pulled = event.getY() - downY;
            if (pulled > PULL_DISTANCE && isAtStart() && (mode == j.BOTH || mode == j.PULL_FROM_START)) {
                listener.a(this);
            } else if (-pulled > PULL_DISTANCE && isAtEnd() && (mode == j.BOTH || mode == j.PULL_FROM_END)) {
                listener.b(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
