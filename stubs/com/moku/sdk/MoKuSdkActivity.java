// Stand-in for the MoKu search-task SDK's task page (an outside service, not served here): a plain page
// naming the SDK and the user it was opened for.
package com.moku.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MoKuSdkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("MoKu tasks\nuser " + getIntent().getStringExtra(MoKuSdk.KEY_USER_ID));
        setContentView(text);
    }
}
