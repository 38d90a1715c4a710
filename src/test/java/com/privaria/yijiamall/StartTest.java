/*
 * Runs the app from the launcher intent through LoadingActivity and the ad to MainActivity,
 * printing and screenshotting each screen through reached. startToHome is static and takes the
 * test object, so other test classes such as QiugouJobsTest reuse the first-time start. The
 * remaining tests cover a saved member skipping the ad, a country lookup that fails or names an
 * unknown country, and denied location permission, each checking that no further screen starts.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.view.activity.LoadingActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.ad.AdsActivity;
import standin.server.MallServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher intent, the loading screen, the ad and the home tab with the server's data.
 * README's start command runs this class: it prints each screen reached and saves a screenshot of each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @After
    public void resetCountry() {
        // A test that sets this property would otherwise leave it set for later tests in the same
        // JVM.
        System.clearProperty("mall.location.country");
    }

    private static void reached(Activity a) throws Exception {
        System.out.println("[start] screen reached: " + a.getClass().getSimpleName());
        shoot(a, a.getClass().getSimpleName());
    }

    /** Starts the app from the launcher as a first-time user and returns the main screen. */
    static MainActivity startToHome(AppTest t) throws Exception {
        Activity loading = t.launch();
        assertTrue(loading instanceof LoadingActivity);
        reached(loading);
        AdsActivity ads = t.follow(AdsActivity.class);
        reached(ads);
        // Clicking tv_time leaves the ad for MainActivity.
        click(ads, R.id.tv_time);
        MainActivity main = t.follow(MainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.recommendationRecycler);
        waitFor("recommended goods", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void launcherReachesHomeWithServerData() throws Exception {
        MainActivity main = startToHome(this);
        reached(main);
        TextView dollar = main.findViewById(R.id.dollar);
        waitFor("exchange rates", () -> dollar.getText().length() > 0);
        // At least one attached fragment shows the home tab was put in.
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void bottomBarOpensTheOtherTabs() throws Exception {
        MainActivity main = startToHome(this);
        click(main, R.id.classifyRadioBtn);
        RecyclerView classify = main.findViewById(R.id.classifyRecycler);
        waitFor("categories", () -> classify.getAdapter() != null && classify.getAdapter().getItemCount() > 1);
        reached(main);
        click(main, R.id.shopCarRadioBtn);
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginShopCarLinear).getVisibility());
        click(main, R.id.languageRadioBtn);
        // Exactly three language entries are offered; the dialog is dismissed so it does not cover
        // the next click.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // With no member signed in, the person tab leads to LoginActivity.
        click(main, R.id.personImg);
        follow(LoginActivity.class);
    }

    @Test
    public void savedMemberSkipsTheAd() throws Exception {
        // Only the id is saved, with no login_user, and that is enough to skip the ad.
        SharePrefUtil.saveString(app, "id", "m1");
        launch();
        follow(MainActivity.class);
    }

    @Test
    public void unknownCountryStaysOnLoadingWithToast() throws Exception {
        System.setProperty("mall.location.country", "Atlantis");
        launch();
        waitFor("country toast", () -> "获取国家ID失败，请重新运行程序".equals(toast()));
        // No next screen starts, so the app stays on LoadingActivity.
        assertNull(nextStarted());
        // the same when the request fails
        ShadowToast.reset();
        // put returns the real handler, which finally restores even if the wait fails.
        MallServer.Api real = handlers().put("askbuy/gainCountry", r -> new MallServer.Raw(500, "text/plain", new byte[0]));
        try {
            launch();
            waitFor("country toast after a failed request", () -> "获取国家ID失败，请重新运行程序".equals(toast()));
            assertNull(nextStarted());
        } finally {
            handlers().put("askbuy/gainCountry", real);
        }
    }

    @Test
    public void locationDeniedShowsTheDialog() throws Exception {
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity loading = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(loading).getLastRequestedPermission();
        // The result is fed in by hand, with both permissions denied in the order they were
        // requested.
        loading.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor("hint dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());
    }
}
