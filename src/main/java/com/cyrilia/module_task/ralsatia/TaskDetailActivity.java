/*
 * Fills the detail page from the TaskEntity passed under KEY_TASK: texts for title, sub-title,
 * reward, progress and description, and the logo as an image. Without that extra the page closes
 * at once.
 */
package com.cyrilia.module_task.ralsatia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilia.module_task.R;
import com.belnelin.common_dear.bean.TaskEntity;

import app.ui.ImageLoader;
import app.util.StringUtils;

/**
 * A CPL task's detail (GotoManager.toTaskDetail): logo, title, reward, the user's progress and the
 * task's description, from the task passed in the intent.
 */
public class TaskDetailActivity extends AppCompatActivity {
    /**
     * The key callers must use when they put the serialized TaskEntity into the intent.
     */
    public static final String KEY_TASK = "com.cyrilia.module_task.key_task";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // The back button closes the page; it is wired before the extra is read.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // getSerializableExtra gives null when nothing is stored under the key; an object of
        // another type under this key would make the cast throw.
        TaskEntity task = (TaskEntity) getIntent().getSerializableExtra(KEY_TASK);
        if (task == null) {
            // The return stops the view filling below, which would otherwise read fields of a null
            // task.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(task.title);
        ((TextView) findViewById(R.id.tv_task_title)).setText(task.title);
        ((TextView) findViewById(R.id.tv_sub_title)).setText(task.subTitle);
        ((TextView) findViewById(R.id.tv_reward)).setText(getString(R.string.cpl_detail_reward, StringUtils.formatFloat(task.totalReward, 2)));
        ((TextView) findViewById(R.id.tv_progress)).setText(getString(R.string.cpl_detail_progress, task.stepId, task.stepNum));
        ((TextView) findViewById(R.id.tv_description)).setText(task.description);
        // A blank logo leaves iv_logo showing whatever the layout gives it.
        if (StringUtils.isNotBlank(task.logo)) {
            ImageLoader.loadUrl(this, task.logo, (ImageView) findViewById(R.id.iv_logo));
        }
    }
}
