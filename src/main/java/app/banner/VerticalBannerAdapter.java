/*
 * Abstract adapter that feeds a list of items to a VerticalBannerView: subclasses create an item
 * view and bind one item into it, while the banner reads the count and the items by position.
 * Replacing the list calls the registered listener so the banner can redraw.
 */
package app.banner;

import android.view.View;

import com.taobao.library.VerticalBannerView;

import java.util.List;

/**
 * @ClassName VerticalBannerAdapter
 * @Description 上下滚动Banner adapter
 */

public abstract class VerticalBannerAdapter<T> {

    public List<T> items;
    public DataChangeListener listener;

    public VerticalBannerAdapter(List<T> items) {
        this.items = items;
        // A null or empty list is rejected only here; setItems does not check, which is why
        // getCount still handles null.
        if (items == null || items.size() < 1) {
            throw new RuntimeException("nothing to show");
        }
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View view, T t);

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        listener.onChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public void setOnDataChangedListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public interface DataChangeListener {
        void onChanged();
    }
}
