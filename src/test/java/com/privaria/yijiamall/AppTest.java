package com.privaria.yijiamall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.privaria.yijiamall.update.UpdateService;

import standin.server.MallServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in mall server on 127.0.0.1, the app pointed at it, the device's
 * permissions and location fix, and the ways a user moves through the app (follow the started activity,
 * wait for the server's answers on the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String SERVER = MallServer.start();

    static {
        System.setProperty("mall.api.url", SERVER);
        System.setProperty("mall.oss.endpoint", SERVER + "oss");
    }

    protected Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void device() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a new process: ButterKnife's click debouncer starts enabled (a test may end before it re-enables itself)
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // the system's part of bindService: the app's update service, created and bound
        Intent bind = new Intent(app, UpdateService.class).setAction("com.privaria.yijiamall.update.UpdateService")
                .setPackage(app.getPackageName());
        UpdateService service = Robolectric.setupService(UpdateService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, UpdateService.class), service.onBind(bind));
    }

    /** The test's screens end as the process does, so the next test starts afresh (the app reuses static fragments). */
    @After
    public void endProcess() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException ignored) {
                // already finished by the app, or a screen's own late work on the way out
            }
        }
    }

    /** Creates the activity as the system would, for the given intent. */
    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().get();
    }

    /** The next activity of this app that the app started (the system's permission screens are passed over). */
    protected Intent nextStarted() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                return next;
            }
        }
        return null;
    }

    /** Runs the main looper until cond holds: the server's answers arrive from Rx io threads. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, created as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return open(expected, next[0]);
    }

    /** The launcher activity of the manifest, started by its launch intent. */
    protected Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(cls, intent);
    }

    /** The stand-in's handlers by path, so that a test can have one path answer with a server error for a while. */
    protected static Map<String, MallServer.Api> handlers() {
        return ReflectionHelpers.getField(MallServer.get(), "handlers");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (itself included, depth first) that which accepts, or null. */
    protected static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), which);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Saves what the screen shows under target/screenshots. */
    protected static void shoot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
