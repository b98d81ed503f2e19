/*
 * Turns a swipe-to-refresh gesture into a callback carrying a position fixed at construction, so
 * one handler can serve several lists and tell which one refreshed.
 */
package app.answer.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 刷新位置监听
 */
public final class RefreshPositionListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PositionCallback callback;
    public final int position;

    public RefreshPositionListener(PositionCallback cb, int pos) {
        this.callback = cb;
        this.position = pos;
    }

    @Override
    public void onRefresh() {
        // callback is not null-checked and must be non-null by the time the refresh fires.
        callback.onPosition(position);
    }

    public interface PositionCallback {
        /**
         * 下拉刷新
         */
        void onPosition(int pos);
    }
}
