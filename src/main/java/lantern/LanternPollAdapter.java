/*
 * Feeds a RecyclerView an endlessly repeating list of poll entries. Item positions wrap onto
 * pollList by modulo, and each LanternPollViewHolder shows an entry's face image, masked nickname
 * and title. updatePolls swaps the contents of the one list instance and redraws every row.
 */
package lantern;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.module_lantern.entity.LanternPollEntity;

import ui.adapter.BindableViewHolder;
import app.ui.ImageLoader;
import app.util.StringUtils;
import lantern.databinding.LanternPollItemBinding;

import java.util.ArrayList;
import java.util.List;

public class LanternPollAdapter extends RecyclerView.Adapter<BindableViewHolder> {
    public List<LanternPollEntity> pollList;
    public Activity activity;

    public LanternPollAdapter(Activity activity) {
        this.activity = activity;
        pollList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        if (pollList != null && pollList.size() > 0) {
            // For example, with 3 entries position 7 maps to index 1. When the list is empty
            // nothing is bound, and the holder keeps whatever it showed before.
            int finalPosition = position % pollList.size();
            holder.bind(pollList.get(finalPosition), finalPosition);
        }
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanternPollItemBinding mBinding = LanternPollItemBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new LanternPollViewHolder(mBinding);
    }

    /**
     * The list is cleared first, so a null argument leaves it empty and addAll then throws a
     * NullPointerException. An empty argument leaves rows unbound by onBindViewHolder.
     */
    public void updatePolls(List<LanternPollEntity> data) {
        pollList.clear();
        pollList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // effectively endless list; positions wrap around pollList in onBindViewHolder
        return Integer.MAX_VALUE;
    }


    public class LanternPollViewHolder extends BindableViewHolder {
        public LanternPollItemBinding binding;
        /**
         * The entry most recently bound to this holder.
         */
        public LanternPollEntity poll;

        public LanternPollViewHolder(LanternPollItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Object object, int position) {
            if (object != null) {
                // The cast assumes callers pass a LanternPollEntity; any other type throws a
                // ClassCastException.
                poll = (LanternPollEntity) object;
                if (binding != null) {
                    // The image is loaded on every bind, whether or not the URL is blank.
                    ImageLoader.loadRoundedUrl(activity, poll.getFaceUrl(), binding.faceImage);
                    // A blank nickname or title clears that text view. The nickname is
                    // shown masked.
                    if (StringUtils.isNotBlank(poll.getNickName()))
                        binding.nicknameText.setText(StringUtils.maskMiddle(poll.getNickName()));
                    else
                        binding.nicknameText.setText("");
                    if (StringUtils.isNotBlank(poll.getTitle()))
                        binding.titleText.setText(" 已点亮 " + poll.getTitle());
                    else
                        binding.titleText.setText("");
                }
            }
        }
    }
}
