package com.privaria.yijiamall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.InflateException;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every activity of the manifest and every fragment of the app is created with its layout bound: each view its
 * *_ViewBinding or lookups need is in the layout, of the right class. (Screens opened without their extras may
 * stop later in their own code; only layout and binding faults count here.)
 */
public class ScreensTest extends AppTest {

    private static boolean layoutFault(Throwable t) {
        for (; t != null; t = t.getCause()) {
            if (t instanceof InflateException || t instanceof android.content.res.Resources.NotFoundException) {
                return true;
            }
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith("butterknife.internal")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void everyScreenBindsItsLayout() throws Exception {
        List<String> broken = new ArrayList<>();
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                open(Class.forName(a.name).asSubclass(Activity.class), new Intent());
            } catch (Throwable t) {
                if (layoutFault(t)) {
                    broken.add(a.name + ": " + t);
                }
            }
        }
        File dir = new File("target/classes/com/privaria/yijiamall/view/fragment");
        for (String name : dir.list()) {
            if (!name.endsWith("Fragment.class")) {
                continue;
            }
            String cls = "com.privaria.yijiamall.view.fragment." + name.replace(".class", "");
            try {
                Fragment f = (Fragment) Class.forName(cls).newInstance();
                f.setArguments(new Bundle());
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            } catch (Throwable t) {
                if (layoutFault(t)) {
                    broken.add(cls + ": " + t);
                }
            }
        }
        assertEquals(new ArrayList<String>(), broken);
    }
}
