// Stand-in for the DouDou (ddfun) task SDK's task page (an outside service, not served here): a plain
// page naming the SDK and the user it was opened for.
package com.ddfun.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DDFunSdkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("DouDou tasks\nuser " + getIntent().getStringExtra(DDFunSdk.KEY_USER_ID));
        setContentView(text);
    }
}
