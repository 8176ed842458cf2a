/*
 * Exercises QR scanning and the friend screens end to end under Robolectric. Scans are faked by
 * drawing a real QR code for a text, decoding it with zxing, and handing the result to a
 * CaptureActivity started from SaoMaActivity's own scan intent. The scanned result then decides
 * the next screen: links open in a browser and are saved to a history, and other text opens the
 * add-friend screen. The friend tests switch between logged-in users with login, so one side sends
 * a request and the other side sees and accepts it.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartezo.nsfw12366.activity.ErweimaListActivity;
import com.gartezo.nsfw12366.activity.HaoYouShenQingActivity;
import com.gartezo.nsfw12366.activity.SaoMaActivity;
import com.gartezo.nsfw12366.activity.TianJiaHaoYouActivity;
import com.gartezo.nsfw12366.activity.WoDeHaoYouActivity;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.zimu.WaveSideBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class FriendTest extends AppTestCase {

    /** What the camera would see: a QR of the text, decoded by zxing. */
    private static BarcodeResult scanned(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, so i % 200 is the column and i / 200 the row; for example, i =
            // 401 reads module (1, 2). Set modules become opaque black and the rest opaque white.
            pixels[i] = matrix.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return new BarcodeResult(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(200, 200, pixels)))), null);
    }

    /** Opens the scanner from SaoMaActivity and hands its answer back; returns the scan screen. */
    private static SaoMaActivity scan(java.util.function.Consumer<CaptureActivity> use) {
        SaoMaActivity scan = Robolectric.buildActivity(SaoMaActivity.class).setup().get();
        String[] asked = shadowOf(scan).getLastRequestedPermission().requestedPermissions;
        // Exactly two grants are passed, one for each permission the screen is expected to ask
        // for; the scan intent is only started after this callback.
        scan.onRequestPermissionsResult(12, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent open = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", open.getAction());
        assertEquals("QR_CODE", open.getStringExtra("SCAN_FORMATS"));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        use.accept(capture);
        assertTrue(capture.isFinishing());
        // Delivers the capture screen's answer as if the system returned it, which is what makes
        // SaoMaActivity act on the scanned text.
        shadowOf(scan).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return scan;
    }

    /**
     * Collects the text of every child that has a tv_name, so rows without one, such as the row
     * that opens friend requests, are skipped.
     */
    private static List<String> friendNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // rowTexts is called only for its effect on the list's children before they are read; its
        // return value is not used.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void scanOpensLinksAddsFriendsAndShowsTheHistory() throws Exception {
        // a browser on the device, to open scanned links
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Registers an activity that accepts ACTION_VIEW for http, so a scanned link resolves to
        // something that can open it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(pm).addIntentFilterForActivity(browser, filter);

        String link = "http://127.0.0.1:12366/web/pages/notice/3.html";
        BarcodeResult linkScan = scanned(link);
        SaoMaActivity first = scan(capture -> capture.barcodeResult(linkScan));
        // A scanned link must be appended to the saved history under this key before the view
        // intent is sent.
        assertEquals(link, new PrefsHelper(first).getPreference("SP_ERWEIMA_LIST_12", ""));
        Intent view = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        assertTrue(first.isFinishing());

        // Text that is not a link is treated as a user's number and passed on as the "num" extra
        // of the add-friend screen.
        BarcodeResult userScan = scanned("13800000002");
        SaoMaActivity second = scan(capture -> capture.barcodeResult(userScan));
        Intent add = shadowOf(second).getNextStartedActivity();
        assertEquals(TianJiaHaoYouActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("13800000002", add.getStringExtra("num"));

        // The third scan presses the history button on the capture screen instead of scanning.
        SaoMaActivity third = scan(capture -> capture.findViewById(R.id.tv_lishi).performClick());
        Intent history = shadowOf(third).getNextStartedActivity();
        assertEquals(ErweimaListActivity.class.getName(), history.getComponent().getClassName());
        ErweimaListActivity list = Robolectric.buildActivity(ErweimaListActivity.class, history).setup().get();
        ListView links = list.findViewById(R.id.lv);
        // Only one entry is expected, because the scanned number was not saved to the history;
        // only the link was.
        assertEquals(1, links.getAdapter().getCount());
        links.performItemClick(links, 0, 0);
        assertEquals(link, shadowOf(list).getNextStartedActivity().getDataString());

        // several browsers and no default: the system's chooser answers, and there is no stock browser
        String other = "http://127.0.0.1:12366/web/pages/notice/4.html";
        // Makes the system chooser the only match for this exact URL. The intent that is sent must
        // still be a plain view intent with no component, so it is not pinned to the chooser.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ResolverActivity";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(other)), chooser);
        BarcodeResult otherScan = scanned(other);
        Intent chosen = shadowOf(scan(capture -> capture.barcodeResult(otherScan))).getNextStartedActivity();
        assertEquals(other, chosen.getDataString());
        assertEquals(null, chosen.getComponent());
    }

    @Test
    public void addAFriendAndTheOtherSideAgrees() {
        login("wangwu@example.com", "Abc12345");
        TianJiaHaoYouActivity add = Robolectric.buildActivity(TianJiaHaoYouActivity.class,
                new Intent().putExtra("num", "13800000001")).setup().get();
        waitFor(() -> add.findViewById(R.id.ll_user).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(add, R.id.tv_name));
        add.findViewById(R.id.tv_tianjia).performClick();
        waitFor(() -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("等待回复", text(add, R.id.tv_zhuangtai));
        // Once the request is sent, the add button is hidden so it cannot be sent twice.
        assertEquals(View.GONE, add.findViewById(R.id.tv_tianjia).getVisibility());

        login("13800000001", "Abc12345");
        WoDeHaoYouActivity friends = Robolectric.buildActivity(WoDeHaoYouActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        rowTexts(list);
        // Child 0 is the entry row for friend requests; clicking it starts HaoYouShenQingActivity,
        // which is built from that started intent.
        list.getChildAt(0).performClick();
        HaoYouShenQingActivity requests = Robolectric.buildActivity(HaoYouShenQingActivity.class,
                shadowOf(friends).getNextStartedActivity()).setup().get();
        ListView rows = requests.findViewById(R.id.lv);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // The row is fetched straight from the adapter because the ListView is never laid out in
        // this test.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_tongyi).performClick();
        waitFor(() -> "已同意".equals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_zhuangtai)).getText().toString()));

        login("wangwu@example.com", "Abc12345");
        HaoYouShenQingActivity mine = Robolectric.buildActivity(HaoYouShenQingActivity.class).setup().get();
        ListView myRows = mine.findViewById(R.id.lv);
        waitFor(() -> myRows.getAdapter() != null);
        assertEquals("添加成功", ((TextView) myRows.getAdapter().getView(0, null, myRows).findViewById(R.id.tv_zhuangtai)).getText().toString());
        WoDeHaoYouActivity myFriends = Robolectric.buildActivity(WoDeHaoYouActivity.class).setup().get();
        RecyclerView myList = myFriends.findViewById(R.id.rv);
        waitFor(() -> myList.getAdapter() != null);
        assertEquals(List.of("张三"), friendNames(myList));
    }

    @Test
    public void myFriendsSortedByLetterJumpDeleteAndMessages() {
        login("13800000001", "Abc12345");
        WoDeHaoYouActivity friends = Robolectric.buildActivity(WoDeHaoYouActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of("阿强", "白雪", "陈晨", "丁一", "方圆", "高山", "韩梅", "李四", "赵六"), friendNames(list));
        // Child 0 is the requests row, so the first friend is child 1, and it carries the letter
        // header A.
        assertEquals("A", ((TextView) list.getChildAt(1).findViewById(R.id.tv_index)).getText().toString());

        // The list is given a fixed 480×400 size so that only some rows are laid out and a jump
        // changes which row is first visible.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        WaveSideBar bar = friends.findViewById(R.id.zimu_bar);
        bar.layout(0, 0, 40, 540);
        // The bar is 540 px tall and split into 27 equal slots of 20 px; y = 540 × 2.5 / 27 = 50,
        // the middle of the third slot.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 540 * 2.5f / 27, 0));
        // A second measure and layout applies the scroll that the touch requested before the first
        // visible row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        int top = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("陈晨", ((TextView) list.getLayoutManager().findViewByPosition(top).findViewById(R.id.tv_name)).getText().toString());

        friends.findViewById(R.id.img_tianjia).performClick();
        assertEquals(TianJiaHaoYouActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

        rowTexts(list);
        // With the requests row at index 0, child 9 is the ninth and last friend, the only name
        // under Z, which must then be gone.
        list.getChildAt(9).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 9);
        assertFalse(friendNames(list).contains("赵六"));

        friends.findViewById(R.id.tv_xiaoxi).performClick();
        // After the messages button, a friend with an unread message is shown with that message in
        // brackets after the name.
        waitFor(() -> friendNames(list).contains("李四(你好，周五一起去办税厅吗？)"));
    }
}
