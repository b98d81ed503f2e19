/*
 * Feeds the activity's CPL list into a RecyclerView. Each row inflates one item layout, and
 * binding is handed to the activity's inner CplViewHolder. The list is read from the activity on
 * every call, so the adapter has to be notified after the activity changes it.
 */
package app.everyday.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ddfun.sdk.R;
import com.ddfun.sdk.everyday_188.Everyday188Activity;

/**
 * Activity适配器，用于显示推荐列表
 */
public class CplAdapter extends RecyclerView.Adapter {

    public final Everyday188Activity activity;

    public CplAdapter(Everyday188Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Everyday188Activity.CplViewHolder) holder)
                .bind(activity.cplList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ddfun_section_middle_cpl_rv_item, parent, false);
        // CplViewHolder is an inner class of the activity, so it is created through the activity
        // instance.
        return activity.new CplViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before the activity sets the list.
        return activity.cplList == null ? 0 : activity.cplList.size();
    }
}
