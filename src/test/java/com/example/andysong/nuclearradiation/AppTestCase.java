/*
 * Shared setup and helpers for the app tests. RadiationServer is started once for each class on
 * port 8088, and each test begins with the listed classes' static fields emptied and SPUtils given
 * a context. Helpers open screens, type into fields, read text and sign in. waitFor sleeps 25 ms
 * and idles the main looper in turns, so the callbacks that network threads post to it run while
 * the test waits.
 */
package com.example.andysong.nuclearradiation;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.example.andysong.nuclearradiation.Activity.Data1Fragment;
import com.example.andysong.nuclearradiation.Activity.FunctionSeetingActivity;
import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Activity.MainActivity;
import com.example.andysong.nuclearradiation.Frgment.EquipmentFragment;
import com.example.andysong.nuclearradiation.Frgment.FunctionFragment;
import com.example.andysong.nuclearradiation.Frgment.InformationFragment;
import com.example.andysong.nuclearradiation.Frgment.MyFragment;
import com.example.andysong.nuclearradiation.Uitl.GPS.LocationUtils;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;
import com.example.andysong.nuclearradiation.Uitl.SignOut.TwiceConfirmExitUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import standin.RadiationServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, signed in as the seeded account. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once, before any test in the class runs.
        RadiationServer.start(8088);
    }

    /** The app keeps its screens and fragments in static fields; each test starts without them. */
    @Before
    public void clearSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{Data1Fragment.class, FunctionSeetingActivity.class, FunctionFragment.class,
                EquipmentFragment.class, InformationFragment.class, MyFragment.class, LocationUtils.class,
                TwiceConfirmExitUtil.class, LoginActivity.class, BleManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                // For BleManager only, the instance fields of its singleton whose names begin with
                // scan are cleared as well.
                boolean ble = c == BleManager.class && !Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getName().startsWith("scan");
                // Primitive and final statics are skipped, because Field.set with null would throw
                // for them.
                if (ble || Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    // A static field is set with a null receiver, and the BleManager fields are
                    // set on its current instance.
                    f.set(ble ? BleManager.getInstance() : null, null);
                }
            }
        }
        // SPUtils needs a context before any get or put, and login writes to it.
        SPUtils.setApplicationContext(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds, while the server's answers come in. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, before the assert reports a timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Gives the app a client whose requests waitForAnswers can wait for. */
    protected static OkHttpClient watchRequests() {
        // A fresh client for each call, so its dispatcher counts only the requests made after it
        // is installed.
        OkHttpClient client = new OkHttpClient();
        OkHttpUtils.initClient(client);
        return client;
    }

    /** Runs the main looper until every request on client is answered and its callback has run. */
    protected static void waitForAnswers(OkHttpClient client) throws InterruptedException {
        // Zero running calls means each response has arrived; the extra idle then runs the
        // callbacks that were posted to the main looper.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Robolectric's setup drives the activity through create, start and resume until it is
        // visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity that the given one started by its class. */
    protected static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as implicit ones, are skipped.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signs in on the login screen with the seeded account, past the consent dialog. */
    protected static LoginActivity login(String account, String password) throws InterruptedException {
        SPUtils.put("flag", "1");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_username, account);
        type(login, R.id.et_userpwd, password);
        // Returns right after the click, so callers wait for the answer themselves, as main does
        // with isFinishing.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Signs in as demo, waits for the login screen to finish, then opens MainActivity with the
     * intent that screen started, and idles the looper so the work posted during creation runs.
     */
    protected static MainActivity main() throws InterruptedException {
        LoginActivity login = login("demo", "123456");
        waitFor(login::isFinishing);
        MainActivity main = open(MainActivity.class, next(login));
        shadowOf(getMainLooper()).idle();
        return main;
    }
}
