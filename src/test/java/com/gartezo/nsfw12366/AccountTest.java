/*
 * Runs the account flows end to end under Robolectric: login, the fingerprint offer, registration,
 * password reset and change, binding, profile editing, logout and forced logout, and a login asked
 * for by a web page. Activities are built and clicked as a user would, and outcomes are checked
 * through toasts, started intents, stored preferences and the backend's outbox of sent codes,
 * reached through AppTestCase helpers such as captcha, login, waitFor and call. Server replies
 * arrive asynchronously, so they are awaited with waitFor or waitForToast, while local form checks
 * are read right after idling the main looper.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartezo.nsfw12366.activity.BangDingShouJiActivity;
import com.gartezo.nsfw12366.activity.BangDingYouXiangActivity;
import com.gartezo.nsfw12366.activity.HomeActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.activity.SheZhiActivity;
import com.gartezo.nsfw12366.activity.UserActivity;
import com.gartezo.nsfw12366.activity.WangJiActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.activity.XiugaimimaActivity;
import com.gartezo.nsfw12366.activity.YongHuZiLiaoActivity;
import com.gartezo.nsfw12366.activity.ZhuCeActivity;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.dialog.BiometricDialog;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AccountTest extends AppTestCase {

    /**
     * Returns the last code sent to the address. The outbox is scanned newest first, so a resent
     * code wins over an earlier one; entries look like "to <address>: <code>", so "to 13700000007:
     * 123456" gives 123456.
     */
    private String codeSentTo(String address) {
        List<String> outbox = backend.outbox();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).startsWith("to " + address + ": ")) {
                return outbox.get(i).substring(("to " + address + ": ").length());
            }
        }
        throw new AssertionError("no code to " + address + " in " + outbox);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * For checks that answer synchronously. Old toasts are cleared first so a stale one cannot
     * pass, then the action runs, the main looper is idled so posted work shows its toast, and the
     * newest toast is compared.
     */
    private static void toast(String expected, Runnable action) {
        ShadowToast.reset();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /**
     * For answers that come after a server reply: polls until the newest toast matches.
     */
    private static void waitForToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A fresh helper reads the same nsfw12366 file the app writes, so assertions see what the app
     * stored.
     */
    private static PrefsHelper prefs() {
        return new PrefsHelper(RuntimeEnvironment.getApplication());
    }

    /** The key of the in-app keyboard that shows this text. */
    private static View key(ViewGroup keyboard, String label) {
        // Searches the keyboard tree depth first; the first TextView whose text equals the label
        // wins, and null comes back if none does.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View child = keyboard.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(label)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = key((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Makes the shadowed BiometricManager report strong biometrics as available, so the app sees a
     * usable fingerprint sensor.
     */
    private void enableFingerprint() {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(manager);
        shadow.setCanAuthenticate(true);
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @Test
    public void logInWithThePasswordTypedOnTheSafeKeyboard() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, "13800000001");
        EditText password = login.findViewById(R.id.et_mima);
        // Focusing the password field is what brings up the in-app keyboard.
        password.requestFocus();
        ViewGroup keyboard = login.findViewById(R.id.keyboardViewPlace);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // The first key in the row holding z toggles capitals: it is pressed once so that an A key
        // exists, then again to return to lower case.
        View capital = ((ViewGroup) key(keyboard, "z").getParent()).getChildAt(0);
        capital.performClick();
        key(keyboard, "A").performClick();
        capital.performClick();
        // split("") yields one string per character (b, c, 1, 2, 3, 4, 5), and each is pressed as
        // its own key.
        for (String k : "bc12345".split("")) {
            key(keyboard, k).performClick();
        }
        assertEquals("Abc12345", password.getText().toString());
        // Login then offers fingerprint, and cancelling that offer goes on to the home screen.
        type(login, R.id.et_yanzhengma, captcha(login));
        login.findViewById(R.id.tv_denglu).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BiometricDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(true, prefs().getPreference("IS_LOGIN_12", false));
        // The default is a single space, so this passes only if some token was stored.
        assertNotEquals(" ", prefs().getPreference("SP_APP_TOKEN_12", " "));
        assertEquals("张三", ((User) prefs().getObject("SP_USER_12")).getUservo().getYhnc());
        assertEquals("张三", ((User) SharedPreferencesUtil.get("user", new User())).getUservo().getYhnc());
        Context app = RuntimeEnvironment.getApplication();
        // The tags show up after login has returned, so the test waits for them before comparing.
        waitFor(() -> app.getSharedPreferences("jpush", 0).getStringSet("tags", null) != null);
        assertEquals(new HashSet<>(Arrays.asList("vip", "zhejiang")), app.getSharedPreferences("jpush", 0).getStringSet("tags", null));
    }

    @Test
    public void loginChecksEachFieldAndTheServersAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.tv_denglu);
        // Empty fields are reported in order: name, then password, then captcha.
        toast("用户名不能为空", button::performClick);
        type(login, R.id.et_name, "13800000001");
        toast("密码不能为空", button::performClick);
        type(login, R.id.et_mima, "Abc12345");
        toast("验证码不能为空", button::performClick);

        String first = captcha(login);
        String session = MyApplication.getInstance().getCookie();
        // Picks whichever of two guesses differs from the real captcha, so the guess is always
        // wrong.
        type(login, R.id.et_yanzhengma, first.equals("0000") ? "1111" : "0000");
        button.performClick();
        waitForToast("验证码错误");
        // After a wrong captcha the session cookie changes, so the next attempt reads a fresh
        // captcha.
        waitFor(() -> !session.equals(MyApplication.getInstance().getCookie()));

        type(login, R.id.et_mima, "Wrong999");
        type(login, R.id.et_yanzhengma, captcha(login));
        button.performClick();
        waitForToast("用户名或密码错误");
        // A rejected password leaves the login flag unset.
        assertEquals(false, prefs().getPreference("IS_LOGIN_12", false));
    }

    @Test
    public void fingerprintOfferEnablesItAndTheNextLoginNeedsOnlyTheFinger() {
        enableFingerprint();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_mima, "Abc12345");
        type(login, R.id.et_yanzhengma, captcha(login));
        login.findViewById(R.id.tv_denglu).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BiometricDialog);
        // Accepting the offer leads to the biometric prompt, which the shadow then passes.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("指纹登陆设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", false));

        // Removing only the login keys leaves a logged-out user whose fingerprint flag is still
        // set.
        prefs().removePreference("IS_LOGIN_12");
        prefs().removePreference("SP_USER_12");
        prefs().removePreference("SP_APP_TOKEN_12");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new login screen opens the fingerprint prompt on its own; passing it logs in without
        // typing and closes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, prefs().getPreference("IS_LOGIN_12", false));
        assertEquals("张三", ((User) prefs().getObject("SP_USER_12")).getUservo().getYhnc());
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningTheFingerprintOfferStoresTheChoice() {
        login("13800000001", "Abc12345");
        // The default of true means this passes only if declining actually stored false.
        assertFalse(SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", true));
    }

    @Test
    public void registerByPhoneAndByEmailThenLogIn() {
        // The same steps run once for a phone account and once for an email account, each with its
        // own nickname.
        String[][] accounts = {{"13900000009", "小赵"}, {"zhao@example.com", "小钱"}};
        for (String[] account : accounts) {
            ZhuCeActivity register = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
            type(register, R.id.et_name, account[0]);
            type(register, R.id.et_tupianyanzhengma, captcha(register));
            // Getting a code needs the image captcha; after that the button counts down under a
            // 重新发送 label.
            register.findViewById(R.id.tv_getcode).performClick();
            waitForToast("验证码发送成功");
            waitFor(() -> text(register, R.id.tv_getcode).startsWith("重新发送"));
            // The code is read from the backend outbox, standing in for the SMS or mail the user
            // would receive.
            type(register, R.id.et_yanzhengma, codeSentTo(account[0]));
            type(register, R.id.et_mima, "Xyz98765");
            type(register, R.id.et_mima1, "Xyz98765");
            type(register, R.id.et_nicheng, account[1]);
            ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
            register.findViewById(R.id.tv_zhuce).performClick();
            waitForToast("注册成功");
            assertTrue(register.isFinishing());
            // Logging in with the new credentials and reading back the nickname shows the account
            // exists on the server.
            login(account[0], "Xyz98765");
            assertEquals(account[1], ((User) prefs().getObject("SP_USER_12")).getUservo().getYhnc());
        }
    }

    @Test
    public void registerChecksTheFieldsInOrderAndTheCodes() {
        ZhuCeActivity register = Robolectric.buildActivity(ZhuCeActivity.class).setup().get();
        View submit = register.findViewById(R.id.tv_zhuce);
        // Each click adds one more field and expects the next complaint, which pins down the order
        // of the checks.
        toast("手机号或邮箱不能为空", submit::performClick);
        type(register, R.id.et_name, "12345");
        toast("密码不能为空", submit::performClick);
        type(register, R.id.et_mima, "abc");
        toast("确认密码不能为空", submit::performClick);
        // abd differs from abc, but the mismatch is only reported once the code has been filled
        // in.
        type(register, R.id.et_mima1, "abd");
        toast("验证码不能为空", submit::performClick);
        type(register, R.id.et_yanzhengma, "123456");
        toast("两次密码不同", submit::performClick);
        type(register, R.id.et_mima1, "abc");
        // 12345 passes every earlier check and fails only the phone-or-email format check.
        toast("请填入正确的手机号和邮箱", submit::performClick);
        type(register, R.id.et_name, "13900000008");
        // abc has 3 characters, under the minimum of 6; the next value has 21, over the maximum of
        // 20.
        toast("密码不得小于6位！", submit::performClick);
        type(register, R.id.et_mima, "abcdefghijklmnopqrstu");
        type(register, R.id.et_mima1, "abcdefghijklmnopqrstu");
        toast("密码不得大于20位！", submit::performClick);
        type(register, R.id.et_mima, "abcdef12");
        type(register, R.id.et_mima1, "abcdef12");
        toast("昵称不能为空！", submit::performClick);
        type(register, R.id.et_nicheng, "小孙");
        toast("图片验证码不能为空！", submit::performClick);
        // 0 is a wrong image captcha, but the terms checkbox and the password strength are checked
        // before the server sees it.
        type(register, R.id.et_tupianyanzhengma, "0");
        toast("请勾选条款！", submit::performClick);
        ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        // abcdef12 has no capital letter, so the strength rule fails locally.
        toast("密码必须包含大小写字母、数字", submit::performClick);
        type(register, R.id.et_mima, "Abcdef12");
        type(register, R.id.et_mima1, "Abcdef12");
        // The real captcha is fetched but not typed, so the server still receives 0 and rejects
        // it.
        captcha(register);
        ((ImageView) register.findViewById(R.id.img_yanzhengma)).setImageDrawable(null);
        submit.performClick();
        waitForToast("图片验证码错误");

        type(register, R.id.et_name, "bad-address");
        // The code button checks the address format itself, with wording that differs from the
        // submit check.
        toast("请填入正确的手机号或邮箱", () -> register.findViewById(R.id.tv_getcode).performClick());
        type(register, R.id.et_name, "13800000001");
        type(register, R.id.et_tupianyanzhengma, captcha(register));
        ((ImageView) register.findViewById(R.id.img_yanzhengma)).setImageDrawable(null);
        register.findViewById(R.id.tv_getcode).performClick();
        // A code is refused for an address that already has an account.
        waitForToast("该账号已注册");
        type(register, R.id.et_name, "13900000008");
        type(register, R.id.et_tupianyanzhengma, captcha(register));
        submit.performClick();
        // A new number with the right captcha still fails, because 123456 was never sent to it.
        waitForToast("验证码错误");
    }

    @Test
    public void resetThePasswordByPhoneAndByEmail() {
        String[] addresses = {"13800000002", "wangwu@example.com"};
        for (String address : addresses) {
            WangJiActivity reset = Robolectric.buildActivity(WangJiActivity.class).setup().get();
            type(reset, R.id.et_name, address);
            type(reset, R.id.et_tupianyanzhengma, captcha(reset));
            reset.findViewById(R.id.tv_getcode).performClick();
            // The reset screen answers with its own wording for a sent code.
            waitForToast("验证码已发送，请查收");
            type(reset, R.id.et_yanzhengma, codeSentTo(address));
            type(reset, R.id.et_mima, "New12345");
            reset.findViewById(R.id.tv_wangji).performClick();
            waitForToast("新密码设置成功");
            assertTrue(reset.isFinishing());
            // Logging in with the new password confirms the reset for this address.
            login(address, "New12345");
        }
        WangJiActivity reset = Robolectric.buildActivity(WangJiActivity.class).setup().get();
        View get = reset.findViewById(R.id.tv_getcode);
        toast("手机号或邮箱不能为空", get::performClick);
        type(reset, R.id.et_name, "13800000002");
        toast("图片验证码不能为空！", get::performClick);
        // 000000 was never sent, so the server rejects the submission.
        type(reset, R.id.et_yanzhengma, "000000");
        type(reset, R.id.et_mima, "New12345");
        reset.findViewById(R.id.tv_wangji).performClick();
        waitForToast("验证码错误");
    }

    @Test
    public void changeThePasswordFromSettings() {
        login("13800000002", "Abc12345");
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        settings.findViewById(R.id.tv_xiugaimima).performClick();
        // The intent that settings started is reused to build the change screen, so that screen
        // receives whatever extras settings put in it.
        Intent open = shadowOf(settings).getNextStartedActivity();
        XiugaimimaActivity change = Robolectric.buildActivity(XiugaimimaActivity.class, open).setup().get();
        type(change, R.id.et_mm1, "Abc12345");
        type(change, R.id.et_mm2, "Def67890");
        // The confirmation field is required even when the new password has been typed.
        toast("确认新密码不能为空", () -> change.findViewById(R.id.tv_denglu).performClick());
        type(change, R.id.et_mm3, "Def67890");
        change.findViewById(R.id.tv_denglu).performClick();
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        login("13800000002", "Def67890");

        // The old password has to fail now.
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_name, "13800000002");
        type(old, R.id.et_mima, "Abc12345");
        type(old, R.id.et_yanzhengma, captcha(old));
        old.findViewById(R.id.tv_denglu).performClick();
        waitForToast("用户名或密码错误");
    }

    @Test
    public void bindAPhoneAndAMail() {
        // The account logs in by email, binds a phone, and then binds a new mail address.
        login("wangwu@example.com", "Abc12345");
        BangDingShouJiActivity phone = Robolectric.buildActivity(BangDingShouJiActivity.class).setup().get();
        type(phone, R.id.et_shoujihao, "13700000007");
        phone.findViewById(R.id.tv_getcode).performClick();
        waitForToast("发送成功");
        // During the countdown the label shows the seconds left and the button cannot be clicked.
        waitFor(() -> text(phone, R.id.tv_getcode).contains("59"));
        assertFalse(phone.findViewById(R.id.tv_getcode).isClickable());
        type(phone, R.id.et_yanzhengma, codeSentTo("13700000007"));
        phone.findViewById(R.id.tv_denglu).performClick();
        waitForToast("绑定手机成功");
        assertEquals("13700000007", ((User) prefs().getObject("SP_USER_12")).getUservo().getYhsjhm());

        BangDingYouXiangActivity mail = Robolectric.buildActivity(BangDingYouXiangActivity.class).setup().get();
        type(mail, R.id.et_youxiang, "ww@example.com");
        mail.findViewById(R.id.tv_getcode).performClick();
        waitForToast("发送成功");
        // A made-up code is refused before the real one is used.
        type(mail, R.id.et_yanzhengma, "000000");
        mail.findViewById(R.id.tv_denglu).performClick();
        waitForToast("验证码错误");
        type(mail, R.id.et_yanzhengma, codeSentTo("ww@example.com"));
        mail.findViewById(R.id.tv_denglu).performClick();
        waitForToast("绑定邮箱成功");
        assertEquals("ww@example.com", ((User) prefs().getObject("SP_USER_12")).getUservo().getYhyx());
        // Logging in with the bound phone and the unchanged password shows the binding reached the
        // server.
        login("13700000007", "Abc12345");
    }

    @Test
    public void editTheProfile() throws Exception {
        login("13800000002", "Abc12345");
        YongHuZiLiaoActivity profile = Robolectric.buildActivity(YongHuZiLiaoActivity.class).setup().get();
        // The profile screen fills from the stored user: nickname, phone, and an add-email link
        // when no email is bound.
        assertEquals("李四", ((EditText) profile.findViewById(R.id.et_nicheng)).getText().toString());
        assertEquals("13800000002", text(profile, R.id.tv_shoujihao));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_youxiang_tianjia).getVisibility());
        profile.findViewById(R.id.tv_youxiang_tianjia).performClick();
        assertEquals(BangDingYouXiangActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        type(profile, R.id.et_nashuiren, "李四商贸有限公司");
        type(profile, R.id.et_xinyongdaima, "91330100MA000000X1");
        profile.findViewById(R.id.tv_queding).performClick();
        String info = call(AppConfig.renzhengUrl).getAsJsonObject("data").getAsJsonObject("userInfo").toString();
        // The save reaches the server asynchronously, so its record is polled every 50 ms for up
        // to 5 seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (!info.contains("李四商贸有限公司") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            info = call(AppConfig.renzhengUrl).getAsJsonObject("data").getAsJsonObject("userInfo").toString();
        }
        assertTrue(info, info.contains("李四商贸有限公司") && info.contains("91330100MA000000X1"));
        // Before face verification, the name field can still be edited.
        assertTrue(profile.findViewById(R.id.et_xingming).isFocusable());

        call(AppConfig.renlianUrl);  // the face verification, as settings runs it
        YongHuZiLiaoActivity verified = Robolectric.buildActivity(YongHuZiLiaoActivity.class).setup().get();
        // After verification, a fresh profile screen locks both the name and the ID number.
        waitFor(() -> !verified.findViewById(R.id.et_xingming).isFocusable());
        assertFalse(verified.findViewById(R.id.et_shengfenzheng).isFocusableInTouchMode());
    }

    @Test
    public void logOutFromSettingsAndTheForcedLogout() {
        login("13800000001", "Abc12345");
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class).setup().get();
        // Waits for the settings screen's own requests to return before logging out.
        waitForReplies(settings);
        settings.findViewById(R.id.tv_tuichu).performClick();
        waitFor(settings::isFinishing);
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Logout returns to home with type loginout and clears the stored login flag and user.
        assertEquals("loginout", home.getStringExtra("type"));
        assertEquals(false, prefs().getPreference("IS_LOGIN_12", false));
        assertNull(prefs().getObject("SP_USER_12"));

        login("13800000001", "Abc12345");
        // Overwriting the token makes the next authorized request fail as an expired login.
        prefs().putPreference("SP_APP_TOKEN_12", "expired");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        waitFor(() -> shadowOf(user).peekNextStartedActivity() != null);
        Intent relogin = shadowOf(user).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        // The forced logout opens login with loginType error301, shows a toast and clears the
        // login flag.
        assertEquals("error301", relogin.getStringExtra("loginType"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(false, prefs().getPreference("IS_LOGIN_12", false));
    }

    @Test
    public void aWebPageAsksForTheLoginAndReloadsWhatComesBack() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("title", "我的定制").putExtra("url", AppConfig.webMyDingzhiUrl)).setup().get();
        // The page's JavaScript bridge named android is the activity itself; its login call asks
        // for a login, passing the page to return to.
        android.webkit.WebView page = web.findViewById(R.id.webview);
        ((WebActivity) shadowOf(page).getJavascriptInterface("android")).login(AppConfig.webMyDingzhiUrl + "?step=2");
        Intent ask = shadowOf(web).getNextStartedActivityForResult().intent;
        // The login is started for a result and tagged with type web.
        assertEquals("web", ask.getStringExtra("type"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, ask).setup().get();
        type(login, R.id.et_name, "13800000001");
        type(login, R.id.et_mima, "Abc12345");
        type(login, R.id.et_yanzhengma, captcha(login));
        login.findViewById(R.id.tv_denglu).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BiometricDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(login.isFinishing());
        // In web mode the login screen ends with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Handing that result back to the web screen makes it load the URL that was passed to
        // login.
        shadowOf(web).receiveResult(ask, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals(AppConfig.webMyDingzhiUrl + "?step=2", shadowOf(page).getLastLoadedUrl());
    }
}
