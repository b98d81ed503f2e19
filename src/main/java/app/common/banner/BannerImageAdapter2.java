/*
 * Adapts a list of BannerEntity items to a carousel. onCreateHolder inflates a BannerItemBinding
 * and wraps it in a BannerViewHolder. onBindView then hands each entity and its position to that
 * holder, which keeps the entity and loads its imgSrc into the banner image view with Glide.
 */
package app.common.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.belnelin.common_dear.bean.BannerEntity;

import app.ui.binding.BannerItemBinding;
import app.util.StringUtils;
import ui.adapter.BindableViewHolder;

import java.util.List;

/**
 * 轮播图Adapter
 *
 */
public class BannerImageAdapter2 extends BannerAdapter<BannerEntity, BindableViewHolder> {

    public BannerImageAdapter2(List<BannerEntity> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BindableViewHolder holder, BannerEntity data, int position, int size) {
        holder.bind(data, position);
    }

    @Override
    public BindableViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params; the view is not added
        // to it here.
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(binding);
    }

    /**
     * BannerViewHolder
     */
    public static class BannerViewHolder extends BindableViewHolder {

        public BannerItemBinding binding;

        public BannerEntity bannerEntity;

        public BannerViewHolder(BannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Object item, int position) {
            if (item != null) {
                bannerEntity = (BannerEntity) item;
                // A null item or a blank imgSrc skips the load, so a reused holder keeps whatever
                // image it last showed.
                if (StringUtils.isNotBlank(bannerEntity.imgSrc)) {
                    Glide.with(binding.getRoot()).load(bannerEntity.imgSrc).into(binding.bannerImage);
                }
            }
        }
    }
}
