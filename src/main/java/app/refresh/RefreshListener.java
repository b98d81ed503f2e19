/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to a callback, tagged with the item position fixed
 * at construction, so one callback can serve several refresh layouts.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    // 回调
    public final RefreshCallback callback;
    public final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onRefreshItem(position);
    }


    /**
     * Item刷新的回调
     **/
    public interface RefreshCallback {
        void onRefreshItem(int position);
    }
}
