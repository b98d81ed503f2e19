/*
 * Hosts RalsaTiaFragment in the fl_container of activity_task_container.
 */
package com.cyrilia.module_task.ralsatia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilia.module_task.R;

import app.ralsatia.ui.RalsaTiaFragment;

/**
 * The CPL task list page (GotoManager.toTabSelectActivity): hosts RalsaTiaFragment, whose back
 * button closes the page.
 */
public class TabSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_container);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new RalsaTiaFragment())
                    .commit();
        }
    }
}
