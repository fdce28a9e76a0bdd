// Stand-in for the pull-to-refresh library's base view, which can't be had here: a layout around
// one view that calls its listener when the user pulls down past the top or up past the end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /** Which pulls refresh. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /** Called on a pull down from the top and on a pull up from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float PULL_DISTANCE = 60f;
    protected final T refreshableView;
    private OnRefreshListener2<T> listener;
    private Mode mode = Mode.PULL_FROM_START;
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

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Ends a refresh. */
    public void onRefreshComplete() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            // This stub calls the listener at once on release after more than 60 pixels of pull,
            // with no loading header or refreshing state; the library shows its header and stays
            // refreshing until onRefreshComplete.
            float pulled = event.getY() - downY;
            if (pulled > PULL_DISTANCE && isAtStart() && (mode == Mode.BOTH || mode == Mode.PULL_FROM_START)) {
                listener.onPullDownToRefresh(this);
            } else if (-pulled > PULL_DISTANCE && isAtEnd() && (mode == Mode.BOTH || mode == Mode.PULL_FROM_END)) {
                listener.onPullUpToRefresh(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
