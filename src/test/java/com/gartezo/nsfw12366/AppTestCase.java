/*
 * Base class for Robolectric tests that drive the app's screens against a local backend started
 * fresh for each test. startBackend resets the app's static preference and request-queue holders,
 * starts Backend on Backend.PORT and routes the JVM's HTTP connections through it with the proxy
 * properties; stopBackend shuts it down afterwards. Every waiting helper builds on waitFor, which
 * advances the main looper in short slices until a condition holds, because the app's replies are
 * delivered there. login, captcha and call read the backend's state and the stored token so that
 * tests can act as a signed-in user.
 */
package com.gartezo.nsfw12366;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.android.volley.RequestQueue;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.dialog.BiometricDialog;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh backend stand-in on the address that strings.xml names; the
 * JVM's HTTP proxy setting sends the Baidu geocoder there too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // the app's static preference facade outlives each test's application: point it at this one
        Field instance = SharedPreferencesUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object passed to set is null; clearing it before init
        // means the facade is built on the current test's application.
        instance.set(null, null);
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication(), "sp");
        // so does the app's request queue, whose replies would go to an earlier test's main looper
        Field queue = RequestQueueHolder.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        // The previous queue is stopped before its field is cleared, so its worker threads cannot
        // go on delivering replies that belong to a finished test.
        RequestQueue previous = (RequestQueue) queue.get(null);
        if (previous != null) {
            previous.stop();
        }
        queue.set(null, null);
        backend = Backend.start(Backend.PORT);
        // With these properties set, the JDK's URL connections for http addresses on other hosts
        // go to the backend as their proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(Backend.PORT));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (replies from the backend arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        // The wall-clock limit is 10 seconds; it is checked only after the condition fails, so a
        // condition that is already true returns after one looper slice.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor moves the looper's clock forward 20 ms and runs every task due in that
            // window, including delayed ones such as refresh animations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // A real sleep gives the network threads time to post their reply; the looper's
                // clock does not advance with wall time.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs the main looper until every request in the app's queue has been answered, as before a
     * logout: a reply that comes after it finds the session ended (301) and opens the login.
     */
    protected static void waitForReplies(Context context) {
        RequestQueue queue = RequestQueueHolder.getRequestQueue(context);
        waitFor(() -> {
            // A one-element array lets the lambda keep a count it is allowed to change.
            int[] open = {0};
            // The filter always returns false, so nothing is cancelled; cancelAll serves only to
            // visit and count the requests the queue still holds, and zero means every reply has
            // been delivered.
            queue.cancelAll(request -> {
                open[0]++;
                return false;
            });
            return open[0] == 0;
        });
    }

    /**
     * Runs the main looper until the refresh layout is back at rest: it starts a refresh or a load
     * only from None, so a test waits for this before each autoRefresh() or autoLoadMore().
     */
    protected static void waitForRest(RefreshLayout layout) {
        waitFor(() -> layout.getState() == RefreshState.None);
    }

    /** The texts of the TextViews in the RecyclerView's rows, laid out on a tall screen. */
    protected static List<String> rowTexts(RecyclerView list) {
        // Measuring and laying out at 1080 by 20000 px makes the RecyclerView bind and attach
        // every row that fits; without this pass getChildCount sees no rows. Rows beyond 20000 px
        // would still be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Depth-first walk that adds each TextView's text in child order; EditText and Button count
     * too, because they extend TextView, and other leaf views add nothing.
     */
    protected static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Logs in through LoginActivity as a user types it: account, password, the captcha text that
     * the backend keeps for the image's session; the fingerprint offer is declined.
     */
    protected void login(String account, String password) {
        // setup runs create, start and resume, so the captcha image request is already under way
        // before the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_mima)).setText(password);
        ((EditText) login.findViewById(R.id.et_yanzhengma)).setText(captcha(login));
        login.findViewById(R.id.tv_denglu).performClick();
        // The fingerprint dialog appears only after a successful login reply, so waiting for it
        // also waits for that reply.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BiometricDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Idling runs the work posted by the cancel click, after which the login screen must be
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        // Drains the application's queue of started activities, so the caller's next
        // getNextStartedActivity sees only intents from its own steps.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home screen that the login opened: not part of what the caller checks
        }
    }

    /**
     * The text of the captcha image that the screen shows, once it has loaded: the image answer
     * carries the session cookie. Clear the image before an action that loads a new one.
     */
    protected String captcha(Activity screen) {
        ImageView image = screen.findViewById(R.id.img_yanzhengma);
        // Once the drawable is set, the image reply has arrived and the cookie held by
        // MyApplication belongs to it; the backend keys the expected text by that cookie.
        waitFor(() -> image.getDrawable() != null);
        return backend.captcha(MyApplication.getInstance().getCookie());
    }

    /** Asks the backend directly, as the logged-in app would: a form POST with the stored token. */
    protected static JsonObject call(String url, String... params) throws Exception {
        // The token is read from the app's preferences on every call, so it reflects the last
        // login in this test.
        StringBuilder form = new StringBuilder("rooter=android&app_token=");
        form.append(new PrefsHelper(RuntimeEnvironment.getApplication()).getPreference("SP_APP_TOKEN_12", " "));
        // params holds name and value pairs in turn: names are appended as given, and values are
        // URL-encoded. For example, call(url, "page", "1") appends "&page=1". An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes the request a POST; it is sent when the body is written and the input
        // stream is opened.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            // getInputStream throws IOException on an error status, and getAsJsonObject throws if
            // the reply is not a JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The host's last known position, which the Baidu location stand-in reports. */
    protected static void locateAt(double latitude, double longitude) {
        // Must be called before the screen that reads the location is started; the fix is stored
        // on the shadow LocationManager under the GPS provider.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Taps the tab of the screen's tab row (ll_heng) that shows the label. */
    protected static void tab(Activity screen, String label) {
        ViewGroup tabs = screen.findViewById(R.id.ll_heng);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every child of ll_heng is cast to TextView, and only the first child whose label
            // matches is clicked.
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(label)) {
                tabs.getChildAt(i).performClick();
                return;
            }
        }
        // Failing here names the missing label instead of letting the test time out in a later
        // waitFor.
        throw new AssertionError("no tab " + label);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the
     * activity's layout lacks it.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
