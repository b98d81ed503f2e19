/*
 * Feeds a RecyclerView with cash-out banner rows that seem to repeat without end. The adapter
 * reports a huge item count and maps each position back onto its banner list by remainder.
 * replaceBanners swaps the list contents and rebinds every row. onCreateViewHolder inflates a row
 * binding with the activity's inflater, and onBindViewHolder passes the chosen entity to the inner
 * holder, which loads the avatar and writes the one-line notice. The inner holder reads the outer
 * adapter's activity for image loading, so the activity must stay set for rows to bind.
 */
package calmemex.task;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.module_project.cash.CashBannerEntity;

import ui.adapter.BindableViewHolder;
import app.ui.ImageLoader;
import app.util.StringUtils;
import app.modules.calmemex.databinding.CashBannerBinding;

import java.util.ArrayList;
import java.util.List;

public class CashBannerAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    public Activity activity;
    /**
     * Owned by the adapter: replaceBanners copies the caller's elements into this list instead of
     * keeping the caller's list. Later edits to the caller's list show only after another
     * replaceBanners call.
     */
    public List<CashBannerEntity> banners;

    public CashBannerAdapter(Activity activity) {
        this.activity = activity;
        banners = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The count stays at Integer.MAX_VALUE whatever the list holds, so the list can be
        // scrolled almost endlessly and onBindViewHolder wraps positions onto the real data. With
        // no banners, rows are still created but bind nothing.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        if (banners != null && banners.size() > 0) {
            // Example: with 3 banners, position 7 gives 7 % 3 = 1, so the second banner binds, and
            // 1 is also the pos handed to bind.
            int pos = position % banners.size();
            holder.bind(banners.get(pos), pos);
        }
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CashBannerBinding binding = CashBannerBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new CashBannerViewHolder(binding);
    }

    public void replaceBanners(List<CashBannerEntity> list) {
        banners.clear();
        banners.addAll(list);
        // The item count never changes, so a full data-set change is what makes visible rows
        // rebind with the new banners.
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so bind can reach the adapter's activity for ImageLoader.
     */
    public class CashBannerViewHolder extends BindableViewHolder {

        public CashBannerBinding binding;
        public CashBannerEntity banner;

        public CashBannerViewHolder(CashBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Object object, int pos) {
            if(object != null){
                // Any non-null object that is not a CashBannerEntity would fail this cast with a
                // ClassCastException.
                banner = (CashBannerEntity)object;
                if(binding != null){
                    ImageLoader.loadRoundedUrl(activity, banner.getFaceUrl(), binding.ivFace);
                    if(StringUtils.isNotBlank(banner.getNickName())){
                        // Names longer than two characters are masked to their first and last
                        // character, so "abcd" shows as "a**d". Shorter names are shown whole. A
                        // blank name clears the text.
                        if(banner.getNickName().length() > 2){
                            binding.tvText.setText(String.format("%s**%s 刚刚提现了%s",
                                    banner.getNickName().substring(0,1),
                                    banner.getNickName().substring(banner.getNickName().length()-1),
                                    banner.getCashTitle()));
                        }else{
                            binding.tvText.setText(String.format("%s 刚刚提现了%s", banner.getNickName(), banner.getCashTitle()));
                        }
                    }else{
                        binding.tvText.setText("");
                    }
                }
            }
        }
    }


}
