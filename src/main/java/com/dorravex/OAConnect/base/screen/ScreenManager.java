/*
 * Tracks the open screens in the order they were created, so other code can reach the one in
 * front. Screens call pushActivity in onCreate and popActivity in onDestroy, as
 * GroupNoticeActivity does, and the single shared instance holds the stack.
 */
package com.dorravex.OAConnect.base.screen;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面管理: the open screens in order; each screen adds itself when created and removes itself
 * when destroyed.
 */
public class ScreenManager {

    private static ScreenManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Removes this screen wherever it sits, not only from the top, so screens may close out of
     * order. Removing one that is not in the stack changes nothing.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The screen in front, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.peek();
    }
}
