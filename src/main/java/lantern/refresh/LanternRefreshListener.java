/*
 * Turns a swipe-to-refresh gesture into a refreshAt call carrying the position fixed at
 * construction, so one callback can serve several refresh layouts.
 */
package lantern.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LanternRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface RefreshCallback {
        void refreshAt(int position);
    }

    public final RefreshCallback callback;
    public final int position;

    public LanternRefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.refreshAt(position);
    }
}
