/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to a RefreshCallback, along with the position
 * fixed at construction.
 */
package app.withdraw.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 刷新监听器
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshCallback callback;
    /**
     * Fixed per listener and passed unchanged on every refresh.
     */
    public final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.requestRefresh(position);
    }

    public interface RefreshCallback {
        void requestRefresh(int position);
    }
}
