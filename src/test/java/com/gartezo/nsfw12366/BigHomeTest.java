/*
 * Tests of BigHomeActivity against the backend: switching between it and HomeActivity through the
 * stored "viewVersion" value, the home tab's paged feed, categories, search, carousel, scan and
 * share, the region, location, login and push changes the host passes to the home tab, the tools
 * grid's targets, and the account tab with logout. Each test opens the screen through
 * startBigHome, which waits until the first feed page has rows. Tabs are chosen in two ways: by
 * index on CustomTabView for the screen's main tabs, and by label through AppTestCase.tab for the
 * category row.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartezo.nsfw12366.activity.BigHomeActivity;
import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.activity.MeInfoActivity;
import com.gartezo.nsfw12366.activity.NaShuiRenAcitivity;
import com.gartezo.nsfw12366.activity.SaoMaActivity;
import com.gartezo.nsfw12366.activity.SheZhiActivity;
import com.gartezo.nsfw12366.activity.UserActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.activity.YiJian12366Activity;
import com.gartezo.nsfw12366.dialog.TabManageDialog;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BigHomeTest extends AppTestCase {

    private BigHomeActivity startBigHome(Intent intent) {
        // The mode is written before the activity is built, as switching to it would store it.
        SharedPreferencesUtil.putString("viewVersion", "big");
        BigHomeActivity big = Robolectric.buildActivity(BigHomeActivity.class, intent).setup().get();
        // The adapter is checked for null first, because getAdapter returns null until the screen
        // sets one.
        waitFor(() -> list(big).getAdapter() != null && list(big).getAdapter().getItemCount() > 0);
        return big;
    }

    private static RecyclerView list(Activity big) {
        return big.findViewById(R.id.rv);
    }

    /**
     * Index-based overload for the main tabs: in these tests, 1 shows the tools grid and 2 shows
     * the account page.
     */
    private static void tab(Activity big, int index) {
        ((ViewGroup) big.findViewById(R.id.CustomTabView)).getChildAt(index).performClick();
    }

    @Test
    public void switchingModesFollowsViewVersion() {
        // The user page must be logged in so that it can be opened. tv_guanhuai then stores "big",
        // opens BigHomeActivity and finishes.
        login("13800000001", "Abc12345");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.tv_guanhuai).performClick();
        assertEquals("big", SharedPreferencesUtil.getString("viewVersion", ""));
        assertEquals(BigHomeActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        assertTrue(user.isFinishing());

        // While the mode is "big", the login screen's back arrow leads to BigHomeActivity instead
        // of the normal home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_back).performClick();
        assertEquals(BigHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        BigHomeActivity big = startBigHome(null);
        tab(big, 2);
        // out_btn on the account tab reverses the switch: it stores "normal", opens HomeActivity
        // and finishes.
        big.findViewById(R.id.out_btn).performClick();
        assertEquals("normal", SharedPreferencesUtil.getString("viewVersion", ""));
        assertEquals(HomeActivity.class.getName(), shadowOf(big).getNextStartedActivity().getComponent().getClassName());
        assertTrue(big.isFinishing());
    }

    @Test
    public void homeTabFeedPagesAndSearches() {
        BigHomeActivity big = startBigHome(null);
        // The first page has 10 rows, loading more brings the count to 18, and a refresh goes back
        // to the first page's 10.
        assertEquals(10, list(big).getAdapter().getItemCount());
        waitForRest(big.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) big.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list(big).getAdapter().getItemCount() == 18);
        waitForRest(big.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) big.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list(big).getAdapter().getItemCount() == 10);

        tab(big, "法规");
        waitFor(() -> rowTexts(list(big)).contains("法规：增值税发票政策要点"));
        // Returning to the recommended category reloads its first page, so loading more must again
        // bring the count from 10 to 18.
        tab(big, "推荐");
        waitFor(() -> list(big).getAdapter().getItemCount() == 10);
        waitForRest(big.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) big.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list(big).getAdapter().getItemCount() == 18);
        ((EditText) big.findViewById(R.id.et_search)).setText("发票");
        ListView suggestions = big.findViewById(R.id.lv_search);
        // Typing fills the suggestion list with 2 entries; clicking the first one replaces the
        // feed with the single matching row.
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 2);
        suggestions.performItemClick(suggestions, 0, 0);
        waitFor(() -> list(big).getAdapter().getItemCount() == 1 && rowTexts(list(big)).contains("增值税发票众包互助问答"));

        // typed without a search, then another category: its list replaces the feed
        ((EditText) big.findViewById(R.id.et_search)).setText("发票");
        // The search panel is open with suggestions, and no search has been run; the category tap
        // must still load that category's list.
        waitFor(() -> big.findViewById(R.id.ll_sousuo).getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() == 2);
        tab(big, "法规");
        waitFor(() -> rowTexts(list(big)).contains("法规：增值税发票政策要点"));

    }

    @Test
    public void homeTabCarouselTabsQrAndShare() {
        BigHomeActivity big = startBigHome(null);
        tab(big, "12366");
        ViewPager pager = big.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Index 4 is the fifth page, and tv_frag shows the 1-based position, so "5" is expected.
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", text(big, R.id.tv_frag));

        big.findViewById(R.id.img_guanli).performClick();
        TabManageDialog manage = (TabManageDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = manage.findViewById(R.id.recycleView);
        // Idling lets the dialog's grid lay out its cells so that getChildCount can find them.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.tv);
            if (cell.getText().toString().equals("指南")) {
                // Dividing the size in px by scaledDensity gives sp: the cell is expected to show
                // 20 sp, within 0.1.
                assertEquals(20, cell.getTextSize() / big.getResources().getDisplayMetrics().scaledDensity, 0.1);
                cell.performClick();
            }
        }
        waitFor(() -> rowTexts(list(big)).contains("指南：增值税发票政策要点"));

        big.findViewById(R.id.tv_saoma).performClick();
        // tv_jianyi is expected to show the rl_da overlay; tapping rl_da afterwards lets the scan
        // dialog be opened a second time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jianyi).performClick();
        assertEquals(View.VISIBLE, big.findViewById(R.id.rl_da).getVisibility());
        big.findViewById(R.id.rl_da).performClick();
        big.findViewById(R.id.tv_saoma).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shouye).performClick();
        // tv_shouye is the choice that opens SaoMaActivity.
        assertEquals(SaoMaActivity.class.getName(), shadowOf(big).getNextStartedActivity().getComponent().getClassName());

        big.findViewById(R.id.tv_fx).performClick();
        // Choosing the first entry in the share list is expected to show the success toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hostTellsTheHomeTabOfRegionLoginLocationAndPush() {
        // The location is set before the activity starts, so it is available when the screen reads
        // its last known position.
        locateAt(29.87, 121.54);
        BigHomeActivity big = startBigHome(new Intent().putExtra("url", "http://127.0.0.1:12366/web/pages/notice/1.html"));
        // A "url" extra from the launching intent is forwarded at once to the activity the screen
        // starts.
        assertEquals("http://127.0.0.1:12366/web/pages/notice/1.html", shadowOf(big).getNextStartedActivity().getStringExtra("url"));

        waitForRest(big.findViewById(R.id.refreshLayout));
        ((SmartRefreshLayout) big.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The feed is first grown to 18 rows, so that its return to 10 proves the location result
        // reloaded it.
        waitFor(() -> list(big).getAdapter().getItemCount() == 18);
        // The permission result is delivered directly as granted, with the request code the
        // activity checks.
        big.onRequestPermissionsResult(322, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        PrefsHelper prefs = new PrefsHelper(big);
        // The region code is stored from the location lookup, the feed then reloads to 10 rows,
        // and the region label shows the resolved city.
        waitFor(() -> "33020000".equals(prefs.getPreference("SP_BIANMA_12", "")));
        waitFor(() -> list(big).getAdapter().getItemCount() == 10);
        assertEquals("宁波", text(big, R.id.tv_didian));

        big.findViewById(R.id.tv_didian).performClick();
        Intent pick = shadowOf(big).getNextStartedActivityForResult().intent;
        // The test writes the picked region code itself and returns RESULT_OK with no data, so the
        // activity must take the region from preferences; the feed then shows a notice for that
        // region.
        prefs.putPreference("SP_BIANMA_12", "33000000");
        shadowOf(big).receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(() -> rowTexts(list(big)).contains("关于个人所得税的服务通知"));

        tab(big, "关注");
        TextView hint = big.findViewById(R.id.tv_qq);
        // When logged out, the follow tab shows a hint asking the user to log in; clicking the
        // hint opens login for a result.
        waitFor(() -> hint.getText().toString().contains("登录"));
        hint.performClick();
        Intent login = shadowOf(big).getNextStartedActivityForResult().intent;
        // The login happens on a separate LoginActivity; the screen learns of it only through the
        // RESULT_OK returned afterwards, which makes the hint switch to the user's customized
        // content.
        login("13800000002", "Abc12345");
        shadowOf(big).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> hint.getText().toString().contains("我的定制"));
    }

    @Test
    public void toolsTabTilesOpenTheirTargets() {
        BigHomeActivity big = startBigHome(null);
        tab(big, 1);
        RecyclerView tiles = big.findViewById(R.id.tool_recycler);
        Object[][] targets = {{"智能咨询", AppConfig.webZhinengZhixunUrl}, {"网上留言", AppConfig.webWangshangliuyanUrl},
                {"在线咨询", AppConfig.webZaixianZhixunUrl}, {"转接12366", YiJian12366Activity.class.getName()},
                {"预约办税", AppConfig.webUrl + "/pages/booktax/booktax.html"}, {"办税地图", AppConfig.webTaxMapUrl},
                {"办税日历", AppConfig.webUrl + "/pages/taxcalendar/tax-calendar.html"},
                {"纳税人信息查询", NaShuiRenAcitivity.class.getName()},
                {"涉税专题", AppConfig.webUrl + "/pages/taxspecial/tax-special.html"}};
        // Exactly 9 tiles are expected, one for each entry in targets, in order.
        assertEquals(9, tiles.getAdapter().getItemCount());
        // Called only for its layout pass, so that getChildAt returns every tile; the texts it
        // returns are not used.
        rowTexts(tiles);
        for (int i = 0; i < targets.length; i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(targets[i][0], ((TextView) tile.findViewById(R.id.title_tv)).getText().toString());
            tile.performClick();
            // Each click must start exactly one activity: for WebActivity the "url" extra is
            // compared, and for any other activity its class name is compared.
            Intent started = shadowOf(big).getNextStartedActivity();
            String target = started.getComponent().getClassName().equals(WebActivity.class.getName())
                    ? started.getStringExtra("url") : started.getComponent().getClassName();
            assertEquals(targets[i][1], target);
        }
    }

    @Test
    public void meTabShowsTheAccountOpensPagesAndABigLogoutClosesTheOldHome() {
        // The account tab shows the user's name only after a login, so the test logs in before
        // opening the screen.
        login("13800000001", "Abc12345");
        BigHomeActivity big = startBigHome(null);
        tab(big, 2);
        waitFor(() -> text(big, R.id.tv_name).equals("张三"));
        assertEquals(View.VISIBLE, big.findViewById(R.id.img_wsm).getVisibility());
        big.findViewById(R.id.tv_wsly).performClick();
        assertEquals(AppConfig.webMyWangshangliuyanUrl, shadowOf(big).getNextStartedActivity().getStringExtra("url"));
        big.findViewById(R.id.more_btn).performClick();
        assertEquals(MeInfoActivity.class.getName(), shadowOf(big).getNextStartedActivity().getComponent().getClassName());

        big.findViewById(R.id.tv_shezhi).performClick();
        Intent open = shadowOf(big).getNextStartedActivityForResult().intent;
        assertEquals(SheZhiActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen is built from the captured intent, so its result returns to the
        // request that the home screen opened.
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class, open).setup().get();
        // Waits for every reply before logging out, as AppTestCase.waitForReplies describes.
        waitForReplies(settings);
        settings.findViewById(R.id.tv_tuichu).performClick();
        waitFor(settings::isFinishing);
        // Logging out finishes the settings screen with result code 441 and starts a new
        // BigHomeActivity.
        assertEquals(441, shadowOf(settings).getResultCode());
        assertEquals(BigHomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Handing code 441 back to the old home screen makes it finish, so only the new one is
        // left.
        shadowOf(big).receiveResult(open, 441, null);
        assertTrue(big.isFinishing());
    }
}
