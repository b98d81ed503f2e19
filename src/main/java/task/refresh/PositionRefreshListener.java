/*
 * Adapts pull-to-refresh to a callback that also receives a position fixed at construction, so one
 * callback can serve several refresh layouts.
 */
package task.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新监听器，刷新时把位置转交给回调
 */
public final class PositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 刷新回调接口
     */
    public interface RefreshCallback {
        /**
         * 下拉刷新时调用
         * @param position 创建监听器时传入的位置
         */
        void onPositionRefresh(int position);
    }

    public final RefreshCallback callback;
    public final int position;

    public PositionRefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        // A null callback throws here on the first refresh.
        callback.onPositionRefresh(position);
    }
}
