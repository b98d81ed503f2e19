/*
 * Shows a plain list in an adapter view, one TextView per element with the element's
 * String.valueOf as its text, and reuses a recycled view when it is already a TextView.
 */
package app.question.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The list of an AdDialogFactory dialog: one line of text per item.
 */
public class ItemListAdapter extends BaseAdapter {
    public final List list;

    public ItemListAdapter(List list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an element's id changes if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; any other view is dropped and a new
        // TextView is built from the parent's context.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // String.valueOf shows a null element as the text "null" instead of throwing.
        tv.setText(String.valueOf(list.get(position)));
        return tv;
    }
}
