/*
 * Supplies rows to a vertical banner from a list of CashBannerEntity. createView inflates one row
 * layout, and bindView fills it with the entity's face image and a line built from its nick name
 * and cash title.
 */
package app.cash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landario.module_project.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taobao.library.VerticalBannerView;
import com.landario.module_project.cash.CashBannerEntity;

import app.banner.VerticalBannerAdapter;
import app.ui.ImageLoader;
import app.util.StringUtils;

import java.util.List;

public class CashBannerAdapter extends VerticalBannerAdapter<CashBannerEntity> {

    public CashBannerAdapter(List<CashBannerEntity> dataList) {
        super(dataList);
    }

    @Override
    public View createView(VerticalBannerView verticalBannerView) {
        Context context = verticalBannerView.getContext();
        // With a null root, layout attributes on the row's root are not resolved against any
        // parent during inflation.
        return LayoutInflater.from(context).inflate(R.layout.item_cash_banner, null);
    }

    @Override
    public void bindView(View view, CashBannerEntity entity) {
        RoundedImageView faceView = view.findViewById(R.id.iv_face);
        ImageLoader.loadRoundedUrl(faceView.getContext(), entity.getFaceUrl(), faceView);
        TextView textView = view.findViewById(R.id.tv_text);
        // A null or blank nick name clears tv_text, so a reused view drops the previous text.
        if (StringUtils.isNotBlank(entity.getNickName())) {
            // Longer nick names only show their first and last character
            if (entity.getNickName().length() > 2) {
                // For example, nick name "abcd" with cash title "X" gives "a**d 刚刚 提现X"; names of
                // one or two characters are shown whole.
                textView.setText(String.format("%s**%s 刚刚 提现%s", entity.getNickName().substring(0, 1), entity.getNickName().substring(entity.getNickName().length() - 1), entity.getCashTitle()));
            } else {
                textView.setText(String.format("%s 刚刚 提现%s", entity.getNickName(), entity.getCashTitle()));
            }
        } else {
            textView.setText("");
        }
    }
}
