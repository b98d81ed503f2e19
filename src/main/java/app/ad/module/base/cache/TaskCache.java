package app.ad.module.base.cache;

import com.tz.sdk.coral.task.RewardTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The Coral reward tasks the app holds between loads. Cleared when Coral reports the task is no
 * longer available, so a stale task is not offered again.
 */
public class TaskCache {
    private static final List<RewardTask> tasks = new ArrayList<>();

    public static synchronized void clear() {
        tasks.clear();
    }
}
