// Stand-in for the Kuaishou hot-list page (an ad service, not served here): a placeholder entry view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsHotspotPage {
    private int refreshCount;

    KsHotspotPage() {
    }

    public View getHotspotEntryView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("热榜");
        return view;
    }

    public void refresh() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
