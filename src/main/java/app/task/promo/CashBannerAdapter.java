/*
 * Fills each row of a vertical banner with a winner's rounded avatar, a masked nickname followed
 * by "just won", and the prize title followed by the WeChat suffix. createView inflates a new row
 * layout, and bindView fills it from one CashBannerEntity. The constructor's context is used only
 * to load the avatar.
 */
package app.task.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landario.common_conmon.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taobao.library.VerticalBannerView;
import com.landario.module_project.cash.CashBannerEntity;

import app.banner.VerticalBannerAdapter;
import app.ui.ImageLoader;
import app.util.StringUtils;

import java.util.List;

public class CashBannerAdapter extends VerticalBannerAdapter<CashBannerEntity> {
    public Context context;

    public CashBannerAdapter(Context con, List<CashBannerEntity> mList) {
        super(mList);
        this.context = con;
    }

    @Override
    public View createView(VerticalBannerView parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tequan_banner, null);
    }

    @Override
    public void bindView(View view, CashBannerEntity bean) {
        RoundedImageView imgFace = view.findViewById(R.id.iv_face);
        ImageLoader.loadRoundedUrl(context, bean.getFaceUrl(), imgFace);

        TextView tvText = view.findViewById(R.id.tv_text);
        TextView tvPrize = view.findViewById(R.id.tv_prize);
        if (StringUtils.isNotBlank(bean.getNickName())) {
            // Names longer than two characters keep only their first and last character with two
            // asterisks between them, so "Alice" becomes "A**e". Names of one or two characters
            // are shown whole, and a blank name or title leaves that field empty.
            if (bean.getNickName().length() > 2) {
                String nick = String.format("%s**%s刚刚获得", bean.getNickName().substring(0, 1), bean.getNickName().substring(bean.getNickName().length() - 1));
                tvText.setText(nick);
            } else {
                tvText.setText(String.format("%s刚刚获得", bean.getNickName()));
            }
        } else {
            tvText.setText("");
        }
        if (StringUtils.isNotBlank(bean.getCashTitle())) {
            tvPrize.setText(String.format("%s微信", bean.getCashTitle()));
        } else {
            tvPrize.setText("");
        }

    }

}
