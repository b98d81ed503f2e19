/*
 * Feeds the vertical scrolling banner. Each row is inflated from one layout and filled with the
 * user's face image, loaded rounded, and the comment from a `CalviRixGunEntity`.
 */
package app.calvirix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.module_task.R;
import com.cyrilia.module_task.entity.CalviRixGunEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taobao.library.VerticalBannerView;

import app.banner.VerticalBannerAdapter;
import app.ui.ImageLoader;
import app.util.StringUtils;

import java.util.List;

public class GameBannerAdapter extends VerticalBannerAdapter<CalviRixGunEntity> {

    public GameBannerAdapter(List<CalviRixGunEntity> datas) {
        super(datas);
    }

    @Override
    public View createView(VerticalBannerView parent) {
        // Inflating with a null parent means the root's `layout_*` attributes from the XML are not
        // applied.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_game_banner, null);
    }

    @Override
    public void bindView(View itemView, CalviRixGunEntity item) {
        RoundedImageView iconView = itemView.findViewById(R.id.iv_face);
        ImageLoader.loadRoundedUrl(iconView.getContext(), item.getUserFaceUrl(), iconView);
        TextView textView = itemView.findViewById(R.id.tv_text);
        // A blank comment skips `setText`, so the TextView keeps whatever text it already held.
        if (StringUtils.isNotBlank(item.getComment())) {
            textView.setText(item.getComment());
        }
    }
}
