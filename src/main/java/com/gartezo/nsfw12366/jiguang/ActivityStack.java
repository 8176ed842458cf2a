/*
 * Keeps a process-wide, static list of live activities in the order they were added, so that code
 * without an activity reference can count them, reach the newest, look one up by class, or finish
 * many at once. Callers push an activity with addActivity and take it out with removeActivity, and
 * every query and bulk operation reads that same list. All members are static, so the instance
 * returned by getInstance carries no state of its own.
 */
package com.gartezo.nsfw12366.jiguang;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    private static List<Activity> activities = new ArrayList<Activity>();
    private static ActivityStack instance;

    /**
     * @return ActivityStack实例
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 将当前Activity推入栈中
     *
     * @param activity 当前Activity
     */
    public static void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<Activity>();
        }
        activities.add(activity);
    }

    public static int getActivityCount(){
        if(activities!=null){
            return activities.size();
        }
        return 0;
    }

    public static Activity getTopActivity(){
        if(activities!=null&&activities.size()>0){
            // The newest entry counts as the top, because addActivity appends at the end.
            return activities.get(activities.size()-1);
        }
        return null;
    }

    /**
     * 将当前Activity移除出栈
     *
     * @param activity 当前Activity
     */
    public static void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /**
     * 查找指定类名的Activity
     *
     * @param cls class
     * @return 返回指定类名的Activity
     */
    public static Activity findActivity(Class<?> cls) {
        if (activities == null) {
            return null;
        }

        for (Activity activity : activities){
            // Classes must be exactly equal, so a subclass of cls does not match, and the oldest
            // matching entry is the one returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }

        return null;
    }

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        if (activities == null) {
            return;
        }

        int activitySize = activities.size();
        for (int i = 0; i < activitySize; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * 结束其它Activity(只留下指定Activity)
     */
    public static void finishOthers(Activity keep) {
        if (activities == null) {
            return;
        }
        // Walking from the end keeps the indexes of unvisited entries stable while remove(i)
        // shifts later ones. The comparison is by reference, so a keep that is null or not in the
        // list means every entry is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (keep != activities.get(i)) {
                activities.get(i).finish();
                activities.remove(i);
            }
        }
    }
    
    /**
     * 移除指定类名的Activity
     */
    public static void finishActivitiesOf(Class<?> cls) {
        if (activities == null) {
            return;
        }

        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            // Matching entries are only taken off the list; finish is not called on them.
            if (iterator.next().getClass().equals(cls)) {
                iterator.remove();
            }
        }
    }
}
