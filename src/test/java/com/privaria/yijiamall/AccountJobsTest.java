package com.privaria.yijiamall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.view.activity.ChangePassWordActivity;
import com.privaria.yijiamall.view.activity.ChangePhoneActivity;
import com.privaria.yijiamall.view.activity.ChangenikeNameActivity;
import com.privaria.yijiamall.view.activity.ChoiceCountryActivity;
import com.privaria.yijiamall.view.activity.EditorPersonalActivity;
import com.privaria.yijiamall.view.activity.FeedBackActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.MyAccountActivity;
import com.privaria.yijiamall.view.activity.OrderListActivity;
import com.privaria.yijiamall.view.activity.PersonalActivity;
import com.privaria.yijiamall.view.activity.RegisterActivity;
import com.privaria.yijiamall.view.activity.RegistrationAgreementActivity;
import com.privaria.yijiamall.view.fragment.BuyerFragment;
import com.privaria.yijiamall.view.fragment.NewHomeFragment;
import com.privaria.yijiamall.view.fragment.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.MallServer;
import standin.server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the launcher: sign in (J2), register (J3), reset / change password (J4), country and
 * language (J21), account and personal info (J22) and the my page (J23), against the stand-in server.
 */
public class AccountJobsTest extends AppTest {
    private static long seq = System.currentTimeMillis() % 100000000L;

    @Before
    public void signedOut() {
        AppHolder.getInstance().setMemberInfo(null);
    }

    @After
    public void resetCountry() {
        AppHolder.setCountryId(null);
    }

    private static MallState st() {
        return MallServer.state();
    }

    /** A new phone number for this run. */
    private static String phone() {
        return "139" + String.format("%08d", ++seq % 100000000L);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toastIs(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** From the home tab's person image: the login screen, signed in as phone / password; returns the new main screen. */
    private MainActivity signIn(MainActivity main, String phone, String password) {
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_newpassword, password);
        click(login, R.id.btn_save);
        return follow(MainActivity.class);
    }

    /** The user tab of a signed-in main screen. */
    private UserFragment userTab(MainActivity main) {
        click(main, R.id.personImg);
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
        assertTrue(user != null && user.isVisible());
        return user;
    }

    private String sms(String phone, String kind) {
        waitFor("sms code", () -> st().smsCodes.containsKey(phone + "|" + kind));
        return st().smsCodes.get(phone + "|" + kind);
    }

    @Test
    public void signInFromThePersonImage() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.btn_save);
        toastIs(login.getString(R.string.Your_phone));
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_newpassword, "1234567");
        click(login, R.id.btn_save);
        toastIs(login.getString(R.string.wrong_password));
        type(login, R.id.ed_newpassword, "123456");
        click(login, R.id.btn_save);
        MainActivity home = follow(MainActivity.class);
        assertEquals("m1", SharePrefUtil.getString(app, "id", ""));
        assertEquals("m1", AppHolder.getInstance().getMemberInfo().getId());
        assertEquals(st().member("m1").accid, NimUIKit.getAccount());
        assertEquals("m1", app.getSharedPreferences("jpush_standin", 0).getString("alias", ""));
        UserFragment user = userTab(home);
        TextView name = user.getView().findViewById(R.id.user_name);
        waitFor("nickname", () -> st().member("m1").firstname.equals(name.getText().toString()));
    }

    @Test
    public void registerChecksThenSignsIn() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.register);
        RegisterActivity reg = follow(RegisterActivity.class);
        String phone = phone();
        int[][] steps = {{R.id.ed_phone, R.string.number_empty}, {R.id.ed_newpassword, R.string.password_empty},
                {R.id.ed_surepassword, R.string.confirmation_empty}};
        String[] values = {phone, "pass12", "pass1"};
        for (int i = 0; i < steps.length; i++) {
            click(reg, R.id.btn_save);
            assertEquals(reg.getString(steps[i][1]), toast());
            type(reg, steps[i][0], values[i]);
        }
        click(reg, R.id.btn_save);
        assertEquals(reg.getString(R.string.password_six), toast());
        type(reg, R.id.ed_surepassword, "pass13");
        click(reg, R.id.btn_save);
        assertEquals(reg.getString(R.string.not_match), toast());
        type(reg, R.id.ed_surepassword, "pass12");
        click(reg, R.id.btn_save);
        assertEquals(reg.getString(R.string.code_filled), toast());
        click(reg, R.id.get_code_btn);
        toastIs(reg.getString(R.string.verification_code_success));
        String code = sms(phone, "1");
        assertFalse(reg.findViewById(R.id.get_code_btn).isEnabled());
        type(reg, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.ed_referralcode, st().member("m1").onlyId);
        click(reg, R.id.btn_save);
        toastIs("Wrong verification code");
        assertNull(st().memberByMobile(phone));
        type(reg, R.id.ed_code, code);
        click(reg, R.id.btn_save);
        toastIs(reg.getString(R.string.registration_success));
        assertTrue(reg.isFinishing());
        assertEquals("m1", st().memberByMobile(phone).parentId);
        // the same phone cannot ask for a registration code again
        click(login, R.id.register);
        RegisterActivity again = follow(RegisterActivity.class);
        type(again, R.id.ed_phone, phone);
        click(again, R.id.get_code_btn);
        toastIs(again.getString(R.string.verification_code_failue));
        click(again, R.id.zhucexieyi);
        follow(RegistrationAgreementActivity.class);
        // the new account signs in
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_newpassword, "pass12");
        click(login, R.id.btn_save);
        follow(MainActivity.class);
        assertEquals(st().memberByMobile(phone).id, SharePrefUtil.getString(app, "id", ""));
    }
}
