// Stand-in for the DouDou (ddfun) task SDK's task page (an outside service, not served here): a plain
// page naming the SDK and the user it was opened for, with the entries to the SDK's daily sign and
// everyday red packet pages.
package com.ddfun.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ddfun.sdk.daily_sign.DailySignActivity;
import com.ddfun.sdk.everyday_188.Everyday188Activity;

public class DDFunSdkActivity extends Activity {
    public TextView dailySignEntry;
    public TextView everydayEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("DouDou tasks\nuser " + getIntent().getStringExtra(DDFunSdk.KEY_USER_ID));
        dailySignEntry = new TextView(this);
        dailySignEntry.setText("每日签到");
        dailySignEntry.setOnClickListener(v -> startActivity(new Intent(this, DailySignActivity.class)));
        everydayEntry = new TextView(this);
        everydayEntry.setText("天天领红包");
        everydayEntry.setOnClickListener(v -> startActivity(new Intent(this, Everyday188Activity.class)));
        root.addView(text);
        root.addView(dailySignEntry);
        root.addView(everydayEntry);
        setContentView(root);
    }
}
