/*
 * Start-up checks: the launcher's feed loads from the backend, and with the backend down it shows
 * a network toast and leaves the list without an adapter. Every activity declared in the manifest
 * is also created from a plain Intent. The sweep gives all activities the same extras: a title, a
 * page URL and a map bean. A screen that reads any of these therefore finds a value.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.bean.BanSuiDituBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsTheRecommendedFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv);
        // The wait only needs some rows, and the exact first-page size of ten is checked
        // afterwards.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("增值税发票众包互助问答"));
    }

    @Test
    public void withoutTheServerTheFeedSaysToCheckTheNetwork() throws Exception {
        backend.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // A failed first load never sets an adapter.
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv)).getAdapter());
        // The backend is started again on the same port for the tests that follow.
        backend = Backend.start(Backend.PORT);
    }

    @Test
    public void everyActivityInTheManifestOpensFromAnIntent() throws Exception {
        login("13800000001", "Abc12345");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The count must match the manifest exactly, so adding or removing an activity requires
        // changing this number.
        assertEquals(31, activities.length);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(info.packageName, info.name);
            intent.putExtra("title", "纳税人学堂").putExtra("url", "http://127.0.0.1:12366/web/pages/a.html")
                    .putExtra("data", new Gson().fromJson("{\"swjgmc\":\"杭州市税务局\",\"swjgdz\":\"杭州\",\"swjglxdh\":\"0571-12366\",\"x\":\"120.15\",\"y\":\"30.27\"}", BanSuiDituBean.class));
            // Each activity is taken through setup and then destroyed, so only one screen is alive
            // at a time. isDestroyed being false shows that it did not finish itself during
            // start-up.
            ActivityController<?> controller = Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity.class), intent).setup();
            assertFalse(info.name, controller.get().isDestroyed());
            controller.pause().stop().destroy();
        }
    }
}
