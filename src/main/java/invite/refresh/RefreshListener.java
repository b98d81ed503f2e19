/*
 * Turns a SwipeRefreshLayout pull-to-refresh into a callback that carries the fixed position given
 * at construction, so one callback can tell several refresh layouts apart.
 */
package invite.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int position;
    public final PositionCallback callback;

    public RefreshListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onPosition(position);
    }

    public interface PositionCallback {
        void onPosition(int position);
    }
}
