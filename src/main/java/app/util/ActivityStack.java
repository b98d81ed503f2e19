/*
 * Keeps a process-wide stack of activities through a lazily created singleton whose stack field is
 * static, so every instance shares it. Callers push activities as they open and remove them as
 * they close. finishToTabs takes activities off the top and finishes them until the tabs screen is
 * on top, leaving that screen and everything beneath it in place.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈类，管理所有Activity
 */
public class ActivityStack {
    /**
     * Created on the first push, so peek and remove expect push to have run at least once.
     */
    public static Stack<Activity> stack;
    public static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized(ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    /**
     * 添加一个Activity到堆栈
     * @param activity
     */
    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.add(activity);
    }

    public Activity peek() {
        if (!stack.isEmpty()) {
            return stack.lastElement();
        }
        return null;
    }

    public void remove(Activity activity, boolean isFinished) {
        if (activity != null) {
            if (isFinished){
                activity.finish();
            }
            stack.remove(activity);
        }
    }

    public void finishToTabs() {
        while (stack != null && stack.size()>0) {
            Activity activity = peek();
            if (activity != null) {
                // Matches by fully qualified class name string, so the check only works while that
                // class keeps this exact name and package.
                if ("com.landario.module_project.main.TabsActivity".equals(activity.getClass().getName())) {
                    break;
                } else {
                    // Finishes and removes the top activity, so the next peek sees the one below
                    // it; if the tabs screen is not in the stack, the loop empties it.
                    remove(activity, true);
                }
            }
        }
    }
}
