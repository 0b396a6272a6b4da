package com.evnetix.quanyou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.https.ThreadPool;
import com.evnetix.quanyou.mine.activity.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import com.facebook.soloader.SoLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine: the setting
 * "quanyou.server" points MainApplication at it before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @BeforeClass
    public static void startBackend() throws IOException {
        // Robolectric has no native library folder for Fresco's SoLoader to scan
        SoLoader.setInTestMode();
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("quanyou.server", "http://127.0.0.1:" + server.getPort() + "/");
        // the OSS host (uploads and pictures) is reached through the stand-in as a proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Posts a form to the stand-in outside the app (test set-up) and returns its JSON answer. */
    protected static JSONObject post(String path, String token, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Registers a user with the stand-in (SMS code, register) and returns its login data. */
    protected static JSONObject registerUser(String mobile, String password) throws IOException {
        post("common", null, "action", "captcha_get", "mobile", mobile, "type", "1");
        post("common", null, "action", "captcha_validate", "mobile", mobile, "captcha", server.lastSmsCode(mobile));
        post("common", null, "action", "register", "mobile", mobile, "password", password, "nickName", "测试" + mobile.substring(7), "sex", "0");
        return post("common", null, "action", "login", "mobile", mobile, "password", password).getJSONObject("data");
    }

    /**
     * Lets the requests a test started come back while its screens are alive, so that no answer
     * reaches the views of a finished test.
     */
    @After
    public void settleRequests() throws Exception {
        OkHttpClient client = (OkHttpClient) staticField(OkHttpUtil.class, "client");
        ThreadPoolExecutor pool = (ThreadPoolExecutor) staticField(ThreadPool.class, "pool");
        waitFor(() -> pool.getActiveCount() == 0
                && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object staticField(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive there). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The next intent the activity started, leaving out the permission requests every screen makes. */
    protected static Intent started(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            next.set(started(activity));
            return next.get() != null;
        });
        return next.get();
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start: the launcher screen, with the phone and password typed in and sent. */
    protected static LoginActivity typeLogin(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_psd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Registers a user, logs in from the launcher screen and returns the main screen. */
    protected static MainActivity loginToMain(String mobile, String password) throws IOException {
        registerUser(mobile, password);
        Intent main = nextStarted(typeLogin(mobile, password));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return launch(main);
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return "139" + String.format("%08d", phones.incrementAndGet() % 100000000);
    }
}
