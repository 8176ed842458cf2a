/*
 * Exercises HomeActivity's feed and menus under Robolectric against the test backend set up by
 * AppTestCase. The feed is a RecyclerView inside a SmartRefreshLayout, with pages of 10 items and
 * a last page of 8. The tests cover tabs, search and region changes, and each of those reloads the
 * feed. Other tests follow intents the screen starts, dialogs it shows, values it saves through
 * PrefsHelper and broadcasts it receives. Most checks poll with waitFor, because loads finish
 * asynchronously, and they settle the refresh layout with waitForRest before starting another
 * refresh or load.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.gartezo.nsfw12366.activity.DiQuActivity;
import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.activity.NaShuiRenAcitivity;
import com.gartezo.nsfw12366.activity.SaoMaActivity;
import com.gartezo.nsfw12366.activity.UserActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.activity.YiJian12366Activity;
import com.gartezo.nsfw12366.adapter.RecommendAdapter;
import com.gartezo.nsfw12366.bean.TuiJianBean;
import com.gartezo.nsfw12366.dialog.TabManageDialog;
import com.gartezo.nsfw12366.dialog.VoiceSearchDialog;
import com.gartezo.nsfw12366.jiguang.ActivityStack;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class HomeTest extends AppTestCase {

    /**
     * Builds a fresh HomeActivity and returns it only after the feed list has its adapter, which
     * the other checks rely on.
     */
    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        return home;
    }

    private static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.rv);
    }

    /**
     * Finds a feed row by its title; rowTexts runs first so the list's children are in place
     * before they are searched.
     */
    private static View rowWithTitle(RecyclerView list, String title) {
        rowTexts(list);
        return rowWithTitle(list, R.id.tv_title, title);
    }

    /**
     * For tv_title it returns the whole row, which is what gets clicked. For any other id it
     * returns the matching text view itself. When no child matches, the test fails with the title
     * in the message.
     */
    private static View rowWithTitle(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(id);
            if (((TextView) text).getText().toString().equals(title)) {
                return id == R.id.tv_title ? list.getChildAt(i) : text;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int count(HomeActivity home) {
        return list(home).getAdapter().getItemCount();
    }

    @Test
    public void feedTabsRefreshAndLoadMoreToTheLastPage() {
        HomeActivity home = startHome();
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        waitFor(() -> count(home) == 10);
        waitForRest(refresh);
        // Each auto action is started only after the layout has come to rest from the one before.
        refresh.autoLoadMore();
        waitFor(() -> count(home) == 18);
        waitForRest(refresh);
        refresh.autoRefresh();
        waitFor(() -> count(home) == 10);

        tab(home, "法规");
        waitFor(() -> rowTexts(list(home)).contains("法规：增值税发票政策要点"));
        tab(home, "视频");
        waitFor(() -> rowTexts(list(home)).contains("[视频访谈]增值税发票视频讲解"));
        assertEquals("例：视频点播 个人所得税", ((EditText) home.findViewById(R.id.et_search)).getHint().toString());
    }

    @Test
    public void followTabAsksForALoginFirst() {
        HomeActivity home = startHome();
        tab(home, "关注");
        TextView hint = home.findViewById(R.id.tv_qq);
        waitFor(() -> hint.getText().toString().contains("登录"));
        hint.performClick();
        Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("tologin", login.getStringExtra("type"));
    }

    @Test
    public void the12366TabPagesThroughEveryCard() {
        HomeActivity home = startHome();
        tab(home, "12366");
        ViewPager pager = home.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // The counter shows the total of 5 cards, with the current number in a separate view.
        assertEquals(" /5", text(home, R.id.tv_frag_num));
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", text(home, R.id.tv_frag));
        // Paging past the fifth card shows card 1 again, so the pager wraps around rather than
        // stopping at the end.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(home, R.id.tv_frag));
    }

    @Test
    public void searchSuggestsAsYouTypeThenSearchesAndClears() {
        HomeActivity home = startHome();
        waitForRest(home.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count(home) == 18);
        EditText search = home.findViewById(R.id.et_search);
        search.setText("发票");
        ListView suggestions = home.findViewById(R.id.lv_search);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_sousuo).getVisibility());
        assertEquals("增值税发票众包互助问答", suggestions.getAdapter().getItem(0));
        // The second suggestion leaves exactly one row, the item it names.
        suggestions.performItemClick(suggestions, 1, 1);
        waitFor(() -> count(home) == 1 && rowTexts(list(home)).contains("增值税发票在线调查"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_sousuo).getVisibility());
        search.setText("发票");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(home) == 2);
        // A repeated search with unchanged text must leave the clear button working as usual.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        home.findViewById(R.id.img_qingkong).performClick();
        waitFor(() -> count(home) == 10);
        assertEquals("", search.getText().toString());

        // typed, then deleted: the list pages again
        search.setText("发票");
        waitFor(() -> home.findViewById(R.id.ll_sousuo).getVisibility() == View.VISIBLE);
        search.setText("");
        waitForRest(home.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitForRest(home.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count(home) == 18);
    }

    @Test
    public void manageTabsSelectsAndDragsToReorder() {
        HomeActivity home = startHome();
        home.findViewById(R.id.img_guanli).performClick();
        TabManageDialog dialog = (TabManageDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycleView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("法规", ((TextView) grid.getChildAt(0).findViewById(R.id.tv)).getText().toString());

        // 视频 (second row) onto 法规 (first cell), cells that are not neighbours: the drag ends a
        // pixel past the target's centre, inside the grid, so ItemTouchHelper does not scroll
        View from = grid.getChildAt(3), to = grid.getChildAt(0);
        float x = from.getX() + from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f;
        float dx = to.getX() - from.getX(), dy = to.getY() - from.getY() - 1;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held past the long-press timeout so that ItemTouchHelper starts a drag
        // before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten steps 50 ms apart let the drag pass over intermediate cells and swap one at a time.
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Object saved = new PrefsHelper(home).getObject("SP_HENG_NEW");
        assertEquals(Arrays.asList("推荐", "关注", "视频", "指南", "问答", "法规", "12366"), saved);
        List<String> tabTexts = new ArrayList<>();
        collect(home.findViewById(R.id.ll_heng), tabTexts);
        assertEquals(saved, tabTexts);
        // the grid's cells, by row and then column, show the tabs' order
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cells.add(grid.getChildAt(i));
        }
        // Child order can differ from on-screen order after a move, so cells are sorted by top and
        // then left to read them row by row.
        cells.sort(Comparator.comparing(View::getTop).thenComparing(View::getLeft));
        List<String> shown = new ArrayList<>();
        for (View cell : cells) {
            collect(cell, shown);
        }
        // The grid lists every tab except the first two, so it must match the header from index 2
        // on.
        assertEquals(tabTexts.subList(2, tabTexts.size()), shown);

        rowWithTitle(grid, R.id.tv, "问答").performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> rowTexts(list(home)).contains("问答：增值税发票政策要点"));
    }

    @Test
    public void choosingARegionReloadsTheFeedForIt() {
        HomeActivity home = startHome();
        waitFor(() -> count(home) == 10);
        assertFalse(rowTexts(list(home)).contains("关于个人所得税的服务通知"));
        home.findViewById(R.id.tv_didian).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        DiQuActivity regions = Robolectric.buildActivity(DiQuActivity.class, pick).setup().get();
        RecyclerView grid = regions.findViewById(R.id.rv);
        waitFor(() -> grid.getAdapter() != null);
        // A 20000 px tall measure lays out every cell, so child 10 exists to be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        grid.getChildAt(10).performClick();
        assertTrue(regions.isFinishing());
        assertEquals("33000000", new PrefsHelper(home).getPreference("SP_BIANMA_12", ""));
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, null);
        waitFor(() -> rowTexts(list(home)).contains("关于个人所得税的服务通知"));
    }

    @Test
    public void openingARowOpensItsPageAndCountsTheClick() throws Exception {
        HomeActivity home = startHome();
        waitFor(() -> count(home) == 10);
        rowTexts(list(home));
        list(home).getChildAt(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("众包互助", page.getStringExtra("title"));
        assertEquals(AppConfig.webZhongbaohuzuByIdUrl + "tj002", page.getStringExtra("url"));

        rowWithTitle(list(home), "印花税在线直播").performClick();
        String ping = shadowOf((WebView) home.findViewById(R.id.webview_js)).getLastLoadedUrl();
        // The ping URL must start with the counting address and the row's id; anything after that
        // is not checked.
        assertTrue(ping, ping.startsWith(AppConfig.webJsUrl + "?id=tj007"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        // the WebView's own fetch of the ping, which the host has no engine for
        HttpURLConnection get = (HttpURLConnection) new URL(ping).openConnection();
        try (InputStream in = get.getInputStream()) {
            in.readAllBytes();
        }
        waitForRest(home.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> rowTexts(list(home)).contains("29"));

        // a row reused for a source that the feed does not list keeps no tag and no page of the last one
        ArrayList<TuiJianBean.ResultListBean> items = new Gson().fromJson("[{\"ID\":\"n1\",\"TITLE\":\"通知\",\"DJCS\":\"1\",\"SOURCE\":\"NSFW_FWTZ\"},"
                + "{\"ID\":\"n2\",\"TITLE\":\"新栏目\",\"DJCS\":\"1\",\"SOURCE\":\"NSFW_NEW\"}]", new TypeToken<ArrayList<TuiJianBean.ResultListBean>>() {
        }.getType());
        RecommendAdapter feed = new RecommendAdapter(home, items, new ArrayList<>(), home);
        // A single view holder is bound first to a known source and then to an unknown one, so
        // anything left over from the first binding would show.
        RecyclerView.ViewHolder row = feed.createViewHolder(list(home), feed.getItemViewType(0));
        feed.bindViewHolder(row, 0);
        feed.bindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_kk)).getText().toString());
        // Drains every intent already started, so the null check below sees only what the click
        // starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the screen opened before
        }
        row.itemView.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void autoLocateStoresTheRegionOfTheFix() {
        locateAt(30.27, 120.15);
        HomeActivity home = startHome();
        waitForRest(home.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> count(home) == 18);
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        // Two grants answer the request that HomeActivity made under its own request code.
        home.onRequestPermissionsResult(322, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PrefsHelper prefs = new PrefsHelper(home);
        waitFor(() -> "33000000".equals(prefs.getPreference("SP_BIANMA_12", "")));
        assertEquals("浙江", prefs.getPreference("SP_CHENGSHI_12", ""));
        assertEquals("浙江省", prefs.getPreference("SP_SHENG_12", ""));
        assertEquals("33000000", prefs.getPreference("SP_DINGWEI_BIANMA_12", ""));
        assertEquals("浙江", text(home, R.id.tv_didian));
        waitFor(() -> count(home) == 10);

        home.onRequestPermissionsResult(322, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("地点获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailySignInAddsPointsOncePerDay() throws Exception {
        login("13800000001", "Abc12345");
        HomeActivity home = startHome();
        PrefsHelper prefs = new PrefsHelper(home);
        waitFor(() -> !"".equals(prefs.getPreference("SP_QIANDAO_SHIJIAN_12", "")));
        assertEquals(java.time.LocalDate.now().toString(), prefs.getPreference("SP_QIANDAO_SHIJIAN_12", ""));
        assertEquals("125", call(AppConfig.jifenZongfenUrl).get("data").getAsString());
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> list(home).getAdapter() != null);
        assertEquals("125", call(AppConfig.jifenZongfenUrl).get("data").getAsString());
    }

    @Test
    public void headerShowsTheAvatarOfTheLevelAndOpensTheUserPage() {
        HomeActivity guest = startHome();
        guest.findViewById(R.id.img_user).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivityForResult().intent.getComponent().getClassName());

        login("13800000001", "Abc12345");
        HomeActivity home = startHome();
        waitFor(() -> home.findViewById(R.id.img_hongdian).getVisibility() == View.VISIBLE);
        Bitmap avatar = ((RoundedBitmapDrawable) ((android.widget.ImageView) home.findViewById(R.id.img_user)).getDrawable()).getBitmap();
        assertEquals(0xFFFFB300, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        home.findViewById(R.id.img_user).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionOffersTheDownload() {
        HomeActivity home = startHome();
        // The update dialog shows up after the version check returns, so the test polls until it
        // is showing.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog update = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("发现新版本，是否下载新版本？", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:12366/download/app.apk", download.getDataString());
    }

    @Test
    public void pushTagsReachJPushAndANotificationOpensItsPage() {
        // Clearing the activity stack makes the first broadcast go through the path with no
        // running screen.
        ActivityStack.finishAll();
        Context app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "通知");
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opened.putExtra("cn.jpush.android.EXTRA", "{\"url\":\"/pages/notice/7.html\"}");
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppConfig.webUrl + "/pages/notice/7.html", launch.getStringExtra("url"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.webUrl + "/pages/notice/7.html", page.getStringExtra("url"));
        // The saved tag set is polled, because registering tags completes after the screen has
        // started.
        waitFor(() -> app.getSharedPreferences("jpush", 0).getStringSet("tags", null) != null);
        assertEquals(new HashSet<>(Arrays.asList("all")), app.getSharedPreferences("jpush", 0).getStringSet("tags", null));

        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.webUrl + "/pages/notice/7.html", web.getStringExtra("url"));
    }

    @Test
    public void shareOffersThePlatformsAndReportsSuccess() {
        HomeActivity home = startHome();
        home.findViewById(R.id.tv_fx).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(share.isShowing());
        assertEquals(3, share.getListView().getAdapter().getCount());
        shadowOf(share).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrMenuShowsSavesAndHidesTheAppQrAndOpensTheScanner() {
        HomeActivity home = startHome();
        home.findViewById(R.id.tv_saoma).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jianyi).performClick();
        NetworkImageView qr = home.findViewById(R.id.img_da);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_da).getVisibility());
        Bitmap shown = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(600, shown.getWidth());
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "12366");
        qr.performLongClick();
        assertEquals(1, pictures.listFiles().length);
        home.findViewById(R.id.rl_da).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.rl_da).getVisibility());

        home.findViewById(R.id.tv_saoma).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shouye).performClick();
        assertEquals(SaoMaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menusOpenTheirEntries() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Object[][] entries = {
                {R.id.tv_zixun, R.id.tv_wangshangliuyan, AppConfig.webWangshangliuyanUrl},
                {R.id.tv_zixun, R.id.tv_12366, YiJian12366Activity.class.getName()},
                {R.id.tv_zixun, R.id.tv_zhinengzhixun, AppConfig.webZhinengZhixunUrl},
                {R.id.tv_zixun, R.id.tv_zaixianzhixun, AppConfig.webZaixianZhixunUrl},
                {R.id.tv_zixun, R.id.tv_zongbaohuzu, AppConfig.webZhongbaohuzuUrl},
                {R.id.tv_gongju, R.id.tv_bansuiditu, AppConfig.webTaxMapUrl},
                {R.id.tv_gongju, R.id.tv_rili, AppConfig.webUrl + "/pages/taxcalendar/tax-calendar.html"},
                {R.id.tv_gongju, R.id.tv_yuyuebanshui, AppConfig.webUrl + "/pages/booktax/booktax.html"},
                {R.id.tv_gongju, R.id.tv_nashuiren, NaShuiRenAcitivity.class.getName()},
                {R.id.tv_gongju, R.id.tv_shesuizhuanti, AppConfig.webUrl + "/pages/taxspecial/tax-special.html"},
                {R.id.tv_hudong, R.id.tv_zaixiandiaocha, AppConfig.webZaixiandiaochaUrl},
                {R.id.tv_hudong, R.id.tv_wenzifangtan, AppConfig.webWenzifangtanUrl},
                {R.id.tv_hudong, R.id.tv_shipingfangtan, AppConfig.webShipinfangtanUrl},
                {R.id.tv_hudong, R.id.tv_tousu, AppConfig.webTousuUrl},
                {R.id.tv_hudong, R.id.tv_jubao, AppConfig.webJubaoUrl},
                {R.id.tv_hudong, R.id.tv_yijianjianyi, AppConfig.webYijianjianyiUrl}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            ShadowDialog.getLatestDialog().findViewById((Integer) entry[1]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // A component other than WebActivity is compared by class name. Otherwise the data URI
            // is used if present, and the "url" extra if not.
            String target = started.getComponent() != null && !started.getComponent().getClassName().equals(WebActivity.class.getName())
                    ? started.getComponent().getClassName() : started.getData() != null ? started.getDataString() : started.getStringExtra("url");
            assertEquals(entry[2], target);
            ShadowDialog.getLatestDialog().dismiss();
        }
        home.findViewById(R.id.tv_baoming).performClick();
        assertEquals("纳税人学堂", shadowOf(home).getNextStartedActivity().getStringExtra("title"));

        // a push for the consult menu after the button's menu has closed
        shadowOf(Looper.getMainLooper()).idle();
        controller.newIntent(new Intent().putExtra("type", "tankuang"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Object background = shadowOf(ShadowDialog.getLatestDialog().getWindow()).getBackgroundDrawable();
        assertFalse(background instanceof BitmapDrawable && ((BitmapDrawable) background).getBitmap().isRecycled());
    }

    @Test
    public void voiceSearchFillsTheBoxAndSearches() {
        // The property supplies the recognised speech for this run and is cleared in finally, so
        // other tests see none.
        System.setProperty("iflytek.microphone", "增值税 发票");
        try {
            HomeActivity home = startHome();
            home.findViewById(R.id.img_yuyin).performClick();
            // The microphone permission is granted in the callback before the voice dialog is
            // used.
            home.onRequestPermissionsResult(18, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
            VoiceSearchDialog voice = (VoiceSearchDialog) ShadowDialog.getLatestDialog();
            View mic = voice.findViewById(R.id.img_yuyin);
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // The recognised words fill the search box with the space removed; searching from the
            // dialog hides the suggestion panel and leaves the two matches.
            assertEquals("增值税发票", ((EditText) home.findViewById(R.id.et_search)).getText().toString());
            voice.findViewById(R.id.tv_sousuo).performClick();
            waitFor(() -> home.findViewById(R.id.ll_sousuo).getVisibility() == View.GONE && count(home) == 2);
        } finally {
            System.clearProperty("iflytek.microphone");
        }
    }

    @Test
    public void firstBackPressAsksForASecond() {
        HomeActivity home = startHome();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
