// Stand-in for the ddfun task SDK's limited-time red packet dialog (outside code): the packet and
// its action button, which shows the countdown and then opens the packet.
package com.ddfun.sdk.everyday_188;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LimitedRedPackageDialog extends AlertDialog {
    public final TextView amountText;
    public final TextView actionButton;

    public LimitedRedPackageDialog(Context context, Everyday188ModelBean.LimitedRedPackage packet) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        amountText = new TextView(context);
        amountText.setText(packet.amount + "元");
        actionButton = new TextView(context);
        actionButton.setGravity(Gravity.CENTER);
        root.addView(amountText);
        root.addView(actionButton);
        setView(root);
    }
}
