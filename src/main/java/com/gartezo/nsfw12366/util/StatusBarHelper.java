/*
 * Makes the activity's content view shrink while the soft keyboard is shown. attach creates a
 * helper whose constructor registers a global layout listener on the first child of
 * android.R.id.content. On each layout the listener compares that container's height with the
 * window's visible frame height, then sets the child's LayoutParams height either to the room left
 * above the keyboard or back to MATCH_PARENT. No reference to the helper is returned; the listener
 * it registers keeps it alive.
 */
package com.gartezo.nsfw12366.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarHelper {

    private static final String NAV_BAR_HEIGHT_RES = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES = "navigation_bar_width";
    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";

    private int statusBarHeight = 0;
    /**
     * Because this starts at 0, the first layout with a nonzero visible height always gets past
     * the unchanged check.
     */
    private int lastVisibleHeight = 0;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int extra = 0;

    /**
     * setContentView must have run before this, or getChildAt(0) returns null and the next line
     * fails.
     */
    private StatusBarHelper(Activity activity) {
        statusBarHeight = getStatusBarHeight(activity);
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int contentHeight = content.getHeight();
                        int visibleHeight = getVisibleHeight();

                        // Returning early when the height is unchanged also ignores the layout
                        // pass that the helper's own requestLayout triggers.
                        if(visibleHeight == lastVisibleHeight)
                            return;
                        lastVisibleHeight = visibleHeight;
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&  activity.isInMultiWindowMode())
                        {
                            // In multi-window mode any positive gap is treated as the keyboard, so
                            // the new height equals the visible height exactly.
                            int keyboardHeight = contentHeight - visibleHeight;
                            if (keyboardHeight > 0) {
                                setContentHeight(contentHeight-keyboardHeight);
                            } else {
                                setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                            }
                        }
                        else {
                            int keyboardHeight = contentHeight - visibleHeight;
                            // A quarter of the content height separates the keyboard from small
                            // inset changes. For example, with content 2000 and visible 1200 the
                            // gap is 800, which exceeds 500, so the child shrinks; with visible
                            // 1900 the gap is 100, and the child is restored to MATCH_PARENT.
                            if (keyboardHeight > contentHeight / 4) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    //加上状态栏的高度
                                    setContentHeight(contentHeight - keyboardHeight + statusBarHeight);
                                } else {
                                    setContentHeight(contentHeight - keyboardHeight);
                                }
                            } else {
                                setContentHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                            }
                        }
                    }
                });

    }

    private int getVisibleWidth() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.right - r.left);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Skipping equal values avoids a requestLayout, and the layout pass that would follow, when
     * the height is unchanged.
     */
    private void setContentHeight(int height) {
        if (contentParams.height != height) {
            contentParams.height = height;
            contentView.requestLayout();
        }
    }

    /**
     * Each call registers one more listener, so attaching twice to the same activity makes two
     * listeners resize the same view.
     */
    public static void attach(Activity activity) {
        new StatusBarHelper(activity);
    }

    private static int getResourceDimen(Context ctx, String resName) {
        Resources res = ctx.getResources();
        // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = res.getIdentifier(resName, "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }

    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getResourceDimen(activity, NAV_BAR_HEIGHT_RES);
        }

        return 0;
    }

    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getResourceDimen(activity, NAV_BAR_WIDTH_RES);
        }

        return 0;
    }

    private static int getStatusBarHeight(Activity activity) {
        return getResourceDimen(activity, STATUS_BAR_HEIGHT_RES);
    }

    private static boolean hasNavigationBar(Activity activity) {
        // a difference between real and usable display size means a soft navigation bar
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Below KitKat the real metrics stay at zero, so both differences are negative and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // For example, a real size of 1080x2340 against a usable 1080x2214 gives a height
        // difference of 126, which yields true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
