/*
 * Runs a DelayedTask's action unless the task is cancelled or has no action. It then removes the
 * task from AppHelper.delayedTasks while holding that collection's lock, so a cancelled task is
 * removed as well.
 */
package app.task;

import app.sdk.core.common.AppHelper;

public class DelayedTaskRunner implements Runnable{
    public final DelayedTask task;
    public DelayedTaskRunner(DelayedTask task){
        this.task = task;
    }

    @Override
    public void run() {
        if(!task.cancelled && task.action != null){
            task.action.run();
        }

        synchronized (AppHelper.delayedTasks){
            AppHelper.delayedTasks.remove(task);
        }
    }
}
