/*
 * Robolectric tests of the user centre: the profile page and its QR code, the links out to web
 * pages, points, messages, settings, face verification and the fingerprint switch. Most tests log
 * in against the local backend, build a screen and wait for the server data to be bound. They then
 * check texts, visibility, the next started Intent, or whether an entry's compound-drawable icon
 * is red. Red marks the entries that have something pending, and iconColour tells red from other
 * colours by sampling the centre pixel. Order matters inside some tests: a second login comes
 * before the next page is built, and HomeActivity must finish its sign-in before points are read.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.activity.JiFenActivity;
import com.gartezo.nsfw12366.activity.MeInfoActivity;
import com.gartezo.nsfw12366.activity.SheZhiActivity;
import com.gartezo.nsfw12366.activity.UserActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.dialog.TipDialog;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.view.ChangeSwitch;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class UserCentreTest extends AppTestCase {

    /** The colour in the middle of a TextView's compound drawable (0 left, 1 top). */
    private static int iconColour(Activity activity, int id, int side) {
        // Expects a BitmapDrawable on that side. Another drawable type fails the cast, and a
        // missing one fails on getBitmap.
        Drawable icon = ((TextView) activity.findViewById(id)).getCompoundDrawables()[side];
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Compared exactly with the sampled ARGB pixel, so a tinted or scaled icon that changes the
     * centre colour will not match.
     */
    private static final int RED = 0xFFE53935;

    private UserActivity userPage() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The label starts as 积分 0 and changes once the account is bound. An account with zero
        // points would keep this wait from ever succeeding.
        waitFor(() -> !text(user, R.id.tv_jifen).equals("积分 0"));
        return user;
    }

    @Test
    public void userPageShowsTheAccountFromTheServer() {
        login("13800000001", "Abc12345");
        UserActivity user = userPage();
        assertEquals("积分 120", text(user, R.id.tv_jifen));
        assertEquals("张三", text(user, R.id.tv_name));
        // The phone number keeps its first three and last four digits, so 13800000001 is shown as
        // 138****0001.
        assertEquals("138****0001", text(user, R.id.tv_dianhua));
        assertEquals(View.VISIBLE, user.findViewById(R.id.img_vip).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.img_wsm).getVisibility());
        assertEquals(RED, iconColour(user, R.id.tv_wsly, 1));
        assertEquals(RED, iconColour(user, R.id.tv_yjjy, 1));
        // Only some entries are red for this account, and tv_ts is not one of them.
        assertFalse(iconColour(user, R.id.tv_ts, 1) == RED);
        assertEquals(RED, iconColour(user, R.id.tv_wdhy, 1));
        assertEquals(RED, iconColour(user, R.id.tv_wdsc, 1));
        // The account is also stored as an object under SP_USER_12.
        assertEquals("zhangsan@example.com", ((User) new PrefsHelper(user).getObject("SP_USER_12")).getUservo().getYhyx());

        // Logging in with a second account replaces the stored user. Its points are above 999, so
        // the label is capped at 999+, and tv_dianhua shows the login name unmasked.
        login("wangwu@example.com", "Abc12345");
        UserActivity expert = userPage();
        assertEquals("积分 999+", text(expert, R.id.tv_jifen));
        assertEquals("wangwu@example.com", text(expert, R.id.tv_dianhua));
        assertEquals(View.VISIBLE, expert.findViewById(R.id.img_zj).getVisibility());
        assertFalse(iconColour(expert, R.id.tv_wdhy, 1) == RED);
    }

    @Test
    public void myQrCarriesTheUserIdAndSaves() throws Exception {
        login("13800000002", "Abc12345");
        UserActivity user = userPage();
        user.findViewById(R.id.img_ewm).performClick();
        assertEquals(View.VISIBLE, user.findViewById(R.id.rl_da).getVisibility());
        // The big QR image is read back from its BitmapDrawable and decoded with ZXing, so the
        // test checks the encoded content and not just the image.
        Bitmap qr = ((BitmapDrawable) ((NetworkImageView) user.findViewById(R.id.img_da)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("u1002", decoded);
        user.findViewById(R.id.img_da).performLongClick();
        // A long press saves the image into a 12366 folder under Pictures. Exactly one file is
        // expected, so the folder must hold nothing else when the test starts.
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "12366").listFiles().length);
        // Tapping the overlay hides it again.
        user.findViewById(R.id.rl_da).performClick();
        assertEquals(View.GONE, user.findViewById(R.id.rl_da).getVisibility());
    }

    @Test
    public void personalEntriesOpenTheirPages() {
        login("13800000001", "Abc12345");
        UserActivity user = userPage();
        // Each row holds a view id, the title extra and the URL extra expected for that entry.
        Object[][] pages = {{R.id.tv_wdhy, "我的好友", AppConfig.webMyHaoyouUrl}, {R.id.tv_wddz, "我的定制", AppConfig.webMyDingzhiUrl},
                {R.id.tv_wdsc, "我的收藏", AppConfig.webMyShoucangUrl}, {R.id.tv_wdzx, "我的咨询", AppConfig.webMyZixunUrl},
                {R.id.tv_zbhz, "众包互助", AppConfig.webMyZongbaohuzuUrl}, {R.id.tv_wsly, "网上留言", AppConfig.webMyWangshangliuyanUrl},
                {R.id.tv_pxbm, "培训报名", AppConfig.webMyPeixunBaomingUrl}, {R.id.tv_xzff, "行政审批", AppConfig.webMyXingzhengfuwuUrl},
                {R.id.tv_ts, "投诉", AppConfig.webMyTousuUrl}, {R.id.tv_jb, "举报", AppConfig.webMyJubaoUrl},
                {R.id.tv_yjjy, "意见建议", AppConfig.webMyYijianjianyiUrl}, {R.id.tv_zxdc, "在线调查", AppConfig.webMyZaixiandiaochaUrl},
                {R.id.tv_dingzhi, "定制服务", AppConfig.webMyDingzhifuwuUrl}, {R.id.tv_qita, "其他", AppConfig.webMyQitaUrl},
                {R.id.img_tx, "用户资料", AppConfig.webYonghuziliaoUrl}};
        for (Object[] page : pages) {
            user.findViewById((Integer) page[0]).performClick();
            // getNextStartedActivity takes the Intent off the queue, so each click must start
            // exactly one page or later rows read the wrong Intent.
            Intent web = shadowOf(user).getNextStartedActivity();
            assertEquals(page[1], web.getStringExtra("title"));
            assertEquals(page[2], web.getStringExtra("url"));
        }
    }

    @Test
    public void pointsShowTheTotalAndPageThroughTheRecords() {
        login("13800000001", "Abc12345");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // HomeActivity signs in for the day. Waiting until SP_QIANDAO_SHIJIAN_12 is set makes sure
        // the sign-in points count before the total is read.
        waitFor(() -> !"".equals(new PrefsHelper(RuntimeEnvironment.getApplication()).getPreference("SP_QIANDAO_SHIJIAN_12", "")));
        UserActivity user = userPage();
        user.findViewById(R.id.tv_jifen).performClick();
        JiFenActivity points = Robolectric.buildActivity(JiFenActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        RecyclerView list = points.findViewById(R.id.rv);
        // The total is 125: the 120 points seen on the user page plus 5 from the sign-in, which
        // appears as a +5 record.
        waitFor(() -> list.getAdapter() != null && text(points, R.id.tv_jifen).equals("125"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("每日签到", rowTexts(list).get(0));
        assertEquals("+5", rowTexts(list).get(2));
        SmartRefreshLayout refresh = points.findViewById(R.id.refreshLayout);
        waitForRest(refresh);
        refresh.autoLoadMore();
        // Load-more appends three records to the first ten, giving 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        waitForRest(refresh);
        refresh.autoRefresh();
        // A refresh reloads only the first page, so the count returns to 10.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        points.findViewById(R.id.tv_jifenguize).performClick();
        assertEquals(AppConfig.webJifenGuizeUrl, shadowOf(points).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void messagesByCategoryMarkTheUnreadAndOpenThem() {
        login("13800000001", "Abc12345");
        MeInfoActivity messages = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // The icons arrive with the server data, so the wait is for the left drawable to be set.
        waitFor(() -> ((TextView) messages.findViewById(R.id.tv_wsly)).getCompoundDrawables()[0] != null);
        // Side 0 is the left drawable on this screen, while the user page reads side 1, the top.
        assertEquals(RED, iconColour(messages, R.id.tv_wsly, 0));
        assertEquals(RED, iconColour(messages, R.id.tv_yjjy, 0));
        assertFalse(iconColour(messages, R.id.tv_jb, 0) == RED);
        Object[][] pages = {{R.id.tv_wsly, AppConfig.webMyWangshangliuyanUrl}, {R.id.tv_ts, AppConfig.webMyTousuUrl},
                {R.id.tv_jb, AppConfig.webMyJubaoUrl}, {R.id.tv_yjjy, AppConfig.webMyYijianjianyiUrl},
                {R.id.tv_zxdc, AppConfig.webMyZaixiandiaochaUrl}, {R.id.tv_dingzhi, AppConfig.webMyDingzhifuwuUrl},
                {R.id.tv_qita, AppConfig.webMyQitaUrl}};
        for (Object[] page : pages) {
            messages.findViewById((Integer) page[0]).performClick();
            assertEquals(page[1], shadowOf(messages).getNextStartedActivity().getStringExtra("url"));
        }
    }

    @Test
    public void settingsShowTheAccountStateTheVersionAndThePages() {
        login("13800000001", "Abc12345");
        // Only create runs here, so the next check sees the state before resume asks the server.
        ActivityController<SheZhiActivity> controller = Robolectric.buildActivity(SheZhiActivity.class).create();
        SheZhiActivity settings = controller.get();
        // before onResume asks the server: the stored avatar path chooses the entries
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_zhuanjia).getVisibility());
        // The remaining lifecycle steps are run in the order that setup would use.
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> settings.findViewById(R.id.tv_wsm).getVisibility() == View.VISIBLE);
        waitFor(() -> settings.findViewById(R.id.tv_zhuanjia).getVisibility() == View.VISIBLE);
        // For this account the vip entry stays hidden even after the server reply.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_vip).getVisibility());
        assertEquals("1.0", text(settings, R.id.tv_banbengengxin));
        settings.findViewById(R.id.ll_banbengengxing).performClick();
        // The version row starts a check that shows an alert dialog, and that dialog is dismissed
        // before the entries are clicked.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        Object[][] pages = {{R.id.tv_zhuanjia, "专家认证", AppConfig.webZhuanjiaRengzhengUrl},
                {R.id.tv_yonghuziliao, "用户资料", AppConfig.webYonghuziliaoUrl},
                {R.id.tv_wodebiaoqian, "我的标签", AppConfig.webWodebiaoqianUrl},
                {R.id.tv_vip, "vip认证", AppConfig.webVipRengzhengUrl},
                {R.id.tv_ysxy, "用户协议与隐私政策", AppConfig.protectionPolicyUrl}};
        ShadowAlertDialog.getLatestDialog().dismiss();
        for (Object[] page : pages) {
            settings.findViewById((Integer) page[0]).performClick();
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(page[1], web.getStringExtra("title"));
            assertEquals(page[2], web.getStringExtra("url"));
        }
    }

    @Test
    public void faceVerificationMarksTheAccountVerified() {
        login("13800000002", "Abc12345");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", AppConfig.webVipRengzhengUrl)).setup().get();
        // shiming starts SheZhiActivity for a result with type web. Building the settings screen
        // from that Intent runs it as the verification step.
        page.shiming();
        Intent ask = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("web", ask.getStringExtra("type"));
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class, ask).setup().get();
        waitFor(() -> settings.findViewById(R.id.tv_wsm).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.ll_shirenrengzheng).performClick();
        // A denied camera permission shows the 没有权限 toast and an alert dialog, and leaves the
        // account unverified.
        settings.onRequestPermissionsResult(12, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        ShadowAlertDialog.getLatestDialog().dismiss();

        settings.onRequestPermissionsResult(12, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // With the permission granted, verification completes: the verified mark and name appear,
        // and RESULT_OK is set for the web page that asked.
        waitFor(() -> settings.findViewById(R.id.img_ysm).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(settings, R.id.tv_ysm));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        settings.findViewById(R.id.ll_shirenrengzheng).performClick();
        // Once verified, tapping the row again only reports that the account is already verified.
        assertEquals("已实名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fingerprintSwitchTurnsOnAfterAuthenticationAndOffAfterConfirming() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        // The shadow reports a strong biometric that can authenticate, so the switch will start a
        // prompt.
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        login("13800000001", "Abc12345");
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        ChangeSwitch toggle = settings.findViewById(R.id.main_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // The looper runs before and after the simulated success, so the prompt is shown first and
        // its callback is delivered afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        // The default passed to getBoolean is the opposite of the expected value, so a key that
        // was never written fails the check.
        assertTrue(SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", false));

        // Turning the switch off asks for confirmation through a TipDialog, and only sure_btn
        // clears both the switch and the stored flag.
        toggle.performClick();
        TipDialog confirm = (TipDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否关闭", ((TextView) confirm.findViewById(R.id.title_tv)).getText().toString());
        confirm.findViewById(R.id.sure_btn).performClick();
        assertFalse(toggle.isChecked());
        assertFalse(SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", true));
    }
}
