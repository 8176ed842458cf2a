/*
 * Robolectric tests that drive the secondary screens against the local backend set up by
 * AppTestCase: hotline dialling, region grids, training sign-up, live broadcasts, online messages,
 * favourites, booking, the tax-office map and a wrapping tag layout. Each test builds an activity
 * with setup() and uses waitFor until the asynchronous loads fill the RecyclerView. It then clicks
 * rows found by their visible text through row and checks the next started Intent or the latest
 * toast. Paging tests call waitForRest on the refresh layout before every autoLoadMore or
 * autoRefresh. Tests that stop the backend start it again on Backend.PORT and log in again before
 * going on.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.gartezo.nsfw12366.activity.BaoMingActivity;
import com.gartezo.nsfw12366.activity.DiQuActivity;
import com.gartezo.nsfw12366.activity.DiTuActivity;
import com.gartezo.nsfw12366.activity.MapWebAcitivity;
import com.gartezo.nsfw12366.activity.NaShuiRenAcitivity;
import com.gartezo.nsfw12366.activity.SearchActivity;
import com.gartezo.nsfw12366.activity.WangShangLiuYanActivity;
import com.gartezo.nsfw12366.activity.WoDeShouChangActivity;
import com.gartezo.nsfw12366.activity.YiJian12366Activity;
import com.gartezo.nsfw12366.activity.YuYueBanShuiActivity;
import com.gartezo.nsfw12366.activity.ZaiXianZhiBoActivity;
import com.gartezo.nsfw12366.bean.BanSuiDituBean;
import com.gartezo.nsfw12366.dialog.ActionSheetDialog;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.view.FlowGroupView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class OtherScreensTest extends AppTestCase {

    /**
     * Paired with two GRANTED results in grantCall, so the permissions and results arrays have the
     * same length.
     */
    private static final String[] CALL = {Manifest.permission.CALL_PHONE, Manifest.permission.GET_ACCOUNTS};

    /**
     * Only the attached children of the RecyclerView are scanned, so a row that is not currently
     * bound cannot be found. The first child whose view with that id shows exactly text is
     * returned. On failure the error lists every row text, so the message shows what the list
     * actually held.
     */
    private static View row(RecyclerView list, int id, String text) {
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }

    /**
     * Reads tv_title from child 0, so the answer is the title of the first attached row in the
     * current sort order.
     */
    private static String firstTitle(RecyclerView list) {
        rowTexts(list);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Delivers the permission result straight to the activity, as the system would after its
     * dialog, so a call held back until permission is granted goes ahead and its dial Intent
     * appears among the started activities.
     */
    private static void grantCall(Activity activity) {
        activity.onRequestPermissionsResult(1001, CALL, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void hotlinesShowTheLocalBureauAndDial() {
        // The region code stored under SP_DINGWEI_BIANMA_12 before the activity starts decides
        // which bureau the header shows and which number its img button dials.
        new PrefsHelper(RuntimeEnvironment.getApplication()).putPreference("SP_DINGWEI_BIANMA_12", "33000000");
        YiJian12366Activity hotlines = Robolectric.buildActivity(YiJian12366Activity.class).setup().get();
        RecyclerView list = hotlines.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("当前位置：国家税务总局浙江省税务局", text(hotlines, R.id.tv_title));
        hotlines.findViewById(R.id.img).performClick();
        grantCall(hotlines);
        Intent dial = shadowOf(hotlines).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-12366", dial.getDataString());

        // Every row has its own img button. The number expected for this row has no hyphen, unlike
        // the header's, so the dial string follows each bureau's own number.
        row(list, R.id.tv_title, "国家税务总局北京市税务局").findViewById(R.id.img).performClick();
        grantCall(hotlines);
        assertEquals("tel:01012366", shadowOf(hotlines).getNextStartedActivity().getDataString());
    }

    @Test
    public void taxpayerSitesOpenTheRegionsPageOrSayItIsNotOpen() {
        // Both titles open the same activity. Only the title extra decides which family of pages a
        // region opens, school or taxpayer, as the two expected URLs show.
        for (String title : new String[]{"纳税人学堂", "纳税人信息查询"}) {
            NaShuiRenAcitivity sites = Robolectric.buildActivity(NaShuiRenAcitivity.class, new Intent().putExtra("title", title)).setup().get();
            assertEquals(title, text(sites, R.id.title_tv));
            RecyclerView grid = sites.findViewById(R.id.rv);
            waitFor(() -> grid.getAdapter() != null);
            row(grid, R.id.tv_dangqian, "北京").performClick();
            String page = shadowOf(sites).getNextStartedActivity().getDataString();
            assertEquals(title.equals("纳税人学堂") ? "http://127.0.0.1:12366/web/pages/school/11000000.html"
                    : "http://127.0.0.1:12366/web/pages/taxpayer/11000000.html", page);
            // Each title has a different region that is not open, so clicking it shows the toast
            // instead of starting an Intent.
            row(grid, R.id.tv_dangqian, title.equals("纳税人学堂") ? "黑龙江" : "内蒙古").performClick();
            assertEquals("该地区暂未开放", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void trainingSignUpSortsPagesAndSignsUp() {
        // Signing up needs a logged-in account.
        login("13800000001", "Abc12345");
        BaoMingActivity training = Robolectric.buildActivity(BaoMingActivity.class).setup().get();
        RecyclerView list = training.findViewById(R.id.rv);
        // Waiting for exactly ten rows, not just for an adapter, makes sure the first page has
        // been bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("个人所得税专题培训", firstTitle(list));
        TextView button = row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn);
        assertEquals("我要报名", button.getText().toString());
        // The button switches between 我要报名 and 取消报名. After each click the row is looked up again,
        // because the list rebinds and the old child view may now hold another row.
        button.performClick();
        waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "取消报名".equals(((TextView) row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn)).getText().toString()));
        // A sign-up raises the row's count from 0 to 1 of 30.
        assertTrue(rowTexts(list).contains("人次：1/30"));
        row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn).performClick();
        waitFor(() -> "我要报名".equals(((TextView) row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn)).getText().toString()));

        // Clicking tv_dianji a second time changes which course comes first, so the two clicks
        // give two different orders. tv_shijian then brings the income-tax course back to the top.
        training.findViewById(R.id.tv_dianji).performClick();
        waitFor(() -> "个人所得税专题培训".equals(firstTitle(list)) && rowTexts(list).contains("人次：30/30"));
        training.findViewById(R.id.tv_dianji).performClick();
        waitFor(() -> "消费税专题培训".equals(firstTitle(list)));
        training.findViewById(R.id.tv_shijian).performClick();
        waitFor(() -> "个人所得税专题培训".equals(firstTitle(list)));

        waitForRest(training.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) training.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more appends page two to the ten rows already shown, giving 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn).performClick();
        // Signing up while two pages are shown reloads only the first page, so the count drops
        // from 12 back to 10 and the button shows the new state.
        waitFor(() -> list.getAdapter().getItemCount() == 10
                && "取消报名".equals(((TextView) row(list, R.id.tv_title, "个人所得税专题培训").findViewById(R.id.btn)).getText().toString()));
        // tv_zaixian switches the list to another category, which contains the online-live course.
        training.findViewById(R.id.tv_zaixian).performClick();
        waitFor(() -> rowTexts(list).contains("个人所得税在线直播"));
    }

    @Test
    public void liveBroadcastsTabsPagingAndRefreshThatFinishes() {
        ZaiXianZhiBoActivity live = Robolectric.buildActivity(ZaiXianZhiBoActivity.class).setup().get();
        RecyclerView list = live.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        // The first load gives seven broadcasts.
        assertEquals(7, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = live.findViewById(R.id.refreshLayout);
        waitForRest(refresh);
        refresh.autoRefresh();
        // The refresh must return to RefreshState.None with the same seven rows. A refresh that
        // never finishes would leave the state elsewhere and the wait would fail.
        waitFor(() -> refresh.getState() == RefreshState.None && list.getAdapter().getItemCount() == 7);
        // The tv_wangqi tab replaces the rows with a list that contains the invoice broadcast.
        live.findViewById(R.id.tv_wangqi).performClick();
        waitFor(() -> rowTexts(list).contains("增值税发票在线直播"));
        row(list, R.id.tv_title, "增值税发票在线直播").performClick();
        Intent page = shadowOf(live).getNextStartedActivity();
        assertEquals("在线直播", page.getStringExtra("title"));
        // The page URL is built by placing the item's code, zb014, between
        // AppConfig.webShipingHeadUrl and AppConfig.webShipingWeiUrl.
        assertEquals(AppConfig.webShipingHeadUrl + "zb014" + AppConfig.webShipingWeiUrl, page.getStringExtra("url"));
    }

    @Test
    public void onlineMessagesByAreaPageAndChangeArea() {
        // The controller is kept so that the messages activity can be cycled through its lifecycle
        // after the region screen.
        ActivityController<WangShangLiuYanActivity> controller = Robolectric.buildActivity(WangShangLiuYanActivity.class).setup();
        WangShangLiuYanActivity messages = controller.get();
        RecyclerView list = messages.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(rowTexts(list).contains("国家税务总局北京市税务局"));
        waitForRest(messages.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) messages.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        row(list, R.id.tv_title, "关于个人所得税的咨询").performClick();
        // A message opens its detail page by id, using the msgdetail page under AppConfig.webUrl.
        assertEquals(AppConfig.webUrl + "/pages/onlinemsg/msgdetail.html?id=ly001", shadowOf(messages).getNextStartedActivity().getStringExtra("url"));
        messages.findViewById(R.id.img_woyaoliuyan).performClick();
        assertEquals(AppConfig.webWoyaoliuyanUrl, shadowOf(messages).getNextStartedActivity().getStringExtra("url"));

        messages.findViewById(R.id.tv_didian).performClick();
        // The Intent that tv_didian started is passed straight to DiQuActivity, so the region
        // screen runs with exactly the extras the messages screen sent.
        DiQuActivity regions = Robolectric.buildActivity(DiQuActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        RecyclerView grid = regions.findViewById(R.id.rv);
        waitFor(() -> grid.getAdapter() != null);
        row(grid, R.id.tv_dangqian, "广东").performClick();
        // Running the main looper lets the work posted by the click finish before the messages
        // screen comes back.
        shadowOf(Looper.getMainLooper()).idle();
        // Going through pause, stop, restart, start and resume plays the return to the messages
        // screen. The test expects the chosen region to be applied there, so both the label and
        // the list move away from the Beijing bureau.
        controller.pause().stop().restart().start().resume();
        assertEquals("广东省", text(messages, R.id.tv_didian));
        waitFor(() -> rowTexts(list).contains("国家税务总局广东省税务局"));
        assertFalse(rowTexts(list).contains("国家税务总局北京市税务局"));
    }

    @Test
    public void favouritesByCategoryWithPaging() throws Exception {
        login("13800000001", "Abc12345");
        WoDeShouChangActivity favourites = Robolectric.buildActivity(WoDeShouChangActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        waitForRest(favourites.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) favourites.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        ViewGroup tabs = favourites.findViewById(R.id.ll_heng);
        // There is one tab view for each entry in AppConfig.categoryCodes.
        assertEquals(AppConfig.categoryCodes.size(), tabs.getChildCount());
        tab(favourites, "服务通知");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        for (String text : rowTexts(list)) {
            // Favourites of another category begin with 收藏的 followed by that category's name. Any
            // text that starts with 收藏的 but not with 收藏的服务通知 therefore means the filter failed.
            // Texts that do not start with 收藏的 are ignored.
            assertFalse(text, text.startsWith("收藏的") && !text.startsWith("收藏的服务通知"));
        }
        // 服务通知 had one page; 全部 pages again
        tab(favourites, "全部");
        // Going back to 全部 resets paging to the first page of ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        waitForRest(favourites.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) favourites.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // offline, the first page and a load-more fail; back online, load-more brings page 2
        backend.stop();
        // A fresh activity is built while the backend is down, so its first-page request fails.
        WoDeShouChangActivity offline = Robolectric.buildActivity(WoDeShouChangActivity.class).setup().get();
        SmartRefreshLayout refresh = offline.findViewById(R.id.refreshLayout);
        waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the next wait see the load-more failure and not the toast left
        // over from the first page.
        ShadowToast.reset();
        waitForRest(refresh);
        refresh.autoLoadMore();
        waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        waitForRest(refresh);
        backend = Backend.start(Backend.PORT);
        // The restarted backend needs a new login before the retry.
        login("13800000001", "Abc12345");
        refresh.autoLoadMore();
        RecyclerView offlineList = offline.findViewById(R.id.rv);
        waitFor(() -> offlineList.getAdapter() != null);
        // The first page never loaded, but load-more still asks for page two. That page holds the
        // last 2 of the 12 favourites, so the adapter is created holding only those two.
        assertEquals(2, offlineList.getAdapter().getItemCount());
    }

    @Test
    public void bookingUsesTheLocatedRegionAndOpensTheBookingPage() {
        // The location is set before the activity starts, so locating resolves to that point.
        locateAt(23.13, 113.26);
        YuYueBanShuiActivity booking = Robolectric.buildActivity(YuYueBanShuiActivity.class).setup().get();
        RecyclerView grid = booking.findViewById(R.id.rv_sheng);
        waitFor(() -> grid.getAdapter() != null);
        // After the location grant the activity shows the region it located and stores that
        // region's code under SP_BIANMA_12.
        booking.onRequestPermissionsResult(15, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> text(booking, R.id.tv_dangqian).equals("广东省"));
        assertEquals("44000000", new PrefsHelper(booking).getPreference("SP_BIANMA_12", ""));

        // Every Intent started so far is drained, so the peek below sees only the one the region
        // click starts.
        while (shadowOf(booking).getNextStartedActivity() != null) {
            // the permission request
        }
        // An open region starts a browser Intent for the booking page named by its region code,
        // and the wait covers a start that happens later.
        row(grid, R.id.tv_dangqian, "浙江").performClick();
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:12366/web/pages/booktax/33000000.html", shadowOf(booking).getNextStartedActivity().getDataString());
        // A region without booking shows a toast and starts no page.
        row(grid, R.id.tv_dangqian, "河北").performClick();
        waitFor(() -> "该地区暂未开通预约办税".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taxOfficeOnTheMapCallsAndRoutes() {
        // The phone field holds two numbers separated by a semicolon, and the second has text
        // after 转. The chooser is expected to list 0571-88888 alone. x is read as longitude and y
        // as latitude, as the map centre assertions show.
        BanSuiDituBean office = new Gson().fromJson("{\"swjgmc\":\"杭州市税务局\",\"swjgdz\":\"杭州市解放东路\",\"swjgjj\":\"税费征收\","
                + "\"swjglxdh\":\"0571-12366;0571-88888转123\",\"x\":\"120.15\",\"y\":\"30.27\"}", BanSuiDituBean.class);
        DiTuActivity map = Robolectric.buildActivity(DiTuActivity.class, new Intent().putExtra("data", office)
                .putExtra("url_js", AppConfig.webJsUrl + "?id=office")).setup().get();
        assertEquals("杭州市税务局", text(map, R.id.tv_title));
        assertEquals("主要职责：税费征收", text(map, R.id.tv_zhizhe));
        // The map is centred on the office at zoom 18.
        MapStatus status = ((MapView) map.findViewById(R.id.map)).getMap().getMapStatus();
        assertEquals(30.27, status.target.latitude, 1e-9);
        assertEquals(120.15, status.target.longitude, 1e-9);
        assertEquals(18, status.zoom, 0);

        map.findViewById(R.id.tv_dianhua).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof ActionSheetDialog);
        // The dialog's views are searched by text, so the option is found whatever its position in
        // the sheet.
        View second = findText(chooser.getWindow().getDecorView(), "0571-88888");
        second.performClick();
        grantCall(map);
        assertEquals("tel:0571-88888", shadowOf(map).getNextStartedActivity().getDataString());

        // With activity checking on, a started Intent that resolves to no declared activity
        // throws. The route must therefore name a registered activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        map.findViewById(R.id.tv_luxian).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(MapWebAcitivity.class.getName(), route.getComponent().getClassName());
        // The route URL puts latitude before longitude, the reverse of the x, y order in the bean.
        assertTrue(route.getStringExtra("url").startsWith("http://api.map.baidu.com/marker?location=30.27,120.15"));
    }

    /**
     * Searches depth-first in child order and returns the first view whose text matches exactly,
     * or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tagDemoWrapsTheTagsAndShowsATappedOne() {
        SearchActivity demo = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FlowGroupView tags = demo.findViewById(R.id.flow_view_group);
        // A width of 100 px measured EXACTLY with an unbounded height makes the fifteen tags wrap
        // onto several lines. layout then applies the positions the checks below read.
        int width = 100;
        tags.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, width, tags.getMeasuredHeight());
        assertEquals(15, tags.getChildCount());
        View first = tags.getChildAt(0), last = tags.getChildAt(14);
        // The last tag sitting lower than the first proves the tags wrapped.
        assertTrue(last.getTop() > first.getTop());
        for (int i = 0; i < tags.getChildCount(); i++) {
            // No tag may extend past the given width.
            assertTrue(tags.getChildAt(i).getRight() <= width);
        }
        // Tapping the fourth tag shows its own text in a toast.
        tags.getChildAt(3).performClick();
        assertEquals("七十二路空明拳", ShadowToast.getTextOfLatestToast());
        assertEquals(7, ((android.widget.ListView) demo.findViewById(R.id.lv)).getAdapter().getCount());
    }
}
