/*
 * Holds a tagged action with its delay and a cancelled flag. run() calls the action whenever it is
 * non-null without checking the flag; DelayedTaskRunner checks it instead.
 */
package app.task;

public class DelayedTask implements Runnable{
    public String tag;
    public long delay;
    public boolean cancelled;
    public Runnable action;

    public DelayedTask(String tag, long delay, Runnable action){
        this.tag = tag;
        this.delay = delay;
        this.action = action;
    }

    @Override
    public void run() {
        if(action != null){
            action.run();
        }
    }

}
