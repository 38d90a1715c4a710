/*
 * Robolectric tests that drive the account screens with real clicks and typed text, then check
 * both the UI and the in-memory records from MallServer.state(). Each test starts from the home
 * screen via StartTest.startToHome, moves between activities with follow, and waits on
 * asynchronous results with waitFor and toast checks. Helpers make unique phone numbers, fill
 * forms in the order the screens validate them, and read the SMS codes the server recorded.
 * signedOut runs before and after every test, so no test inherits a signed-in member or a chosen
 * country.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.MyAccountActivity;
import com.privaria.yijiamall.view.activity.PersonalActivity;
import com.privaria.yijiamall.view.activity.RegisterActivity;
import com.privaria.yijiamall.view.activity.RegistrationAgreementActivity;
import com.privaria.yijiamall.view.fragment.NewHomeFragment;
import com.privaria.yijiamall.view.fragment.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import standin.server.MallServer;
import standin.server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account jobs from the launcher: sign in, register, reset / change password, country and
 * language, account and personal info and the my page, against the stand-in server.
 */
public class AccountJobsTest extends AppTest {
    /**
     * Seeded from the clock and reduced modulo 10^8, so numbers differ between runs as well as
     * within one. It is static, so every test in a run shares the counter.
     */
    private static long seq = System.currentTimeMillis() % 100000000L;

    @Before
    @After
    public void signedOut() {
        // A null member and a null country id are the starting point every test assumes.
        AppHolder.getInstance().setMemberInfo(null);
        AppHolder.setCountryId(null);
    }

    private static MallState st() {
        return MallServer.state();
    }

    /** A new phone number for this run. */
    private static String phone() {
        // Example: seq 12345677 becomes 12345678 and gives 13912345678; %08d pads small values, so
        // 5 gives 13900000005.
        return "139" + String.format("%08d", ++seq % 100000000L);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_newpassword, password);
        // btn_save is the sign-in button on the login screen.
        click(login, R.id.btn_save);
    }

    /** Taps save on an empty form: each refusal in the code's order, then the field it names is filled. */
    private static void refusals(Activity a, String[] toasts, int[] fields, String... values) {
        // toasts can be one longer than fields: the last refusal is checked with nothing filled
        // after it, as with the missing code in registration.
        for (int i = 0; i < toasts.length; i++) {
            // Each tap must be refused with exactly toasts[i], read at once from toast(), before
            // the next field is filled.
            click(a, R.id.btn_save);
            assertEquals(toasts[i], toast());
            if (i < fields.length) {
                type(a, fields[i], values[i]);
            }
        }
    }

    private static String[] strings(Activity a, int... ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = a.getString(ids[i]);
        }
        return out;
    }

    private static String wrong(String code) {
        // Any six-digit value other than the real code; 111111 is used only when the code is
        // itself 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void toastIs(String text) {
        // Waits instead of asserting at once because the toast may follow an asynchronous server
        // reply.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** From the home tab's person image: the login screen, signed in as phone / password; returns the new main screen. */
    private MainActivity signIn(MainActivity main, String phone, String password) {
        click(main, R.id.personImg);
        logIn(follow(LoginActivity.class), phone, password);
        return follow(MainActivity.class);
    }

    /** The user tab of a signed-in main screen. */
    private UserFragment userTab(MainActivity main) {
        click(main, R.id.personImg);
        // Looks the fragment up with its class name as the tag and requires it to be visible,
        // which proves the person image switched to the user tab.
        UserFragment user = (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
        assertTrue(user != null && user.isVisible());
        return user;
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs the pending main-looper work so the click's effects can be seen before the next
        // step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String sms(String phone, String kind) {
        // Codes are keyed as phone|kind; these tests use kind 1 for registration, 2 for passwords
        // and 5 for a phone change.
        waitFor("sms code", () -> st().smsCodes.containsKey(phone + "|" + kind));
        return st().smsCodes.get(phone + "|" + kind);
    }

    @Test
    public void signInFromThePersonImage() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        // An empty form is refused first, with the phone prompt.
        click(login, R.id.btn_save);
        toastIs(login.getString(R.string.Your_phone));
        // The same account is refused with 1234567 and accepted with 123456, after which its id
        // must be m1.
        logIn(login, "13800000001", "1234567");
        toastIs(login.getString(R.string.wrong_password));
        logIn(login, "13800000001", "123456");
        MainActivity home = follow(MainActivity.class);
        // Sign-in is checked in four places: the saved id preference, AppHolder, the NimUIKit
        // account matching m1's accid, and a stored alias preference.
        assertEquals("m1", SharePrefUtil.getString(app, "id", ""));
        assertEquals("m1", AppHolder.getInstance().getMemberInfo().getId());
        assertEquals(st().member("m1").accid, NimUIKit.getAccount());
        assertEquals("m1", app.getSharedPreferences("jpush_standin", 0).getString("alias", ""));
        UserFragment user = userTab(home);
        TextView name = user.getView().findViewById(R.id.user_name);
        // The nickname arrives asynchronously, so the test waits until it equals m1's firstname.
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
        // Six refusals for five fields: the confirmation 'pass1' gives the six-character refusal,
        // 'pass13' the mismatch, and 'pass12' leaves only the missing code.
        refusals(reg, strings(reg, R.string.number_empty, R.string.password_empty, R.string.confirmation_empty,
                R.string.password_six, R.string.not_match, R.string.code_filled),
                new int[]{R.id.ed_phone, R.id.ed_newpassword, R.id.ed_surepassword, R.id.ed_surepassword, R.id.ed_surepassword},
                phone, "pass12", "pass1", "pass13", "pass12");
        click(reg, R.id.get_code_btn);
        toastIs(reg.getString(R.string.verification_code_success));
        String code = sms(phone, "1");
        // After a successful request, the code button stays disabled.
        assertFalse(reg.findViewById(R.id.get_code_btn).isEnabled());
        type(reg, R.id.ed_code, wrong(code));
        // m1's onlyId is the referral code; after registration the new member's parentId must be
        // m1.
        type(reg, R.id.ed_referralcode, st().member("m1").onlyId);
        click(reg, R.id.btn_save);
        toastIs("Wrong verification code");
        // No member may exist for the phone after the wrong code.
        assertNull(st().memberByMobile(phone));
        type(reg, R.id.ed_code, code);
        click(reg, R.id.btn_save);
        toastIs(reg.getString(R.string.registration_success));
        // A successful registration closes its screen, leaving the earlier login activity in use.
        assertTrue(reg.isFinishing());
        assertEquals("m1", st().memberByMobile(phone).parentId);
        // the same phone cannot ask for a registration code again
        click(login, R.id.register);
        RegisterActivity again = follow(RegisterActivity.class);
        type(again, R.id.ed_phone, phone);
        // Refused because the phone is now registered.
        click(again, R.id.get_code_btn);
        toastIs(again.getString(R.string.verification_code_failue));
        click(again, R.id.zhucexieyi);
        follow(RegistrationAgreementActivity.class);
        // the new account signs in
        logIn(login, phone, "pass12");
        follow(MainActivity.class);
        assertEquals(st().memberByMobile(phone).id, SharePrefUtil.getString(app, "id", ""));
    }

    /** Fills the password form field by field, checking each refusal in the code's order, and asks for an m=2 code. */
    private String passwordForm(ChangePassWordActivity a, String phone, String password) {
        // Five refusals for four fields: the confirmation is first the password plus 'x', so the
        // mismatch refusal comes before the code refusal.
        refusals(a, strings(a, R.string.number_empty, R.string.new_password_empty, R.string.confirmation_empty,
                R.string.not_match, R.string.code_filled),
                new int[]{R.id.ed_phone, R.id.ed_newpassword, R.id.ed_surepassword, R.id.ed_surepassword},
                phone, password, password + "x", password);
        click(a, R.id.get_code_btn);
        toastIs(a.getString(R.string.verification_code_success));
        // Returns the kind 2 code so the caller can type it or a wrong one.
        return sms(phone, "2");
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        String phone = phone();
        st().addMember(phone, "oldpw1", "");
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.forget_password);
        ChangePassWordActivity reset = follow(ChangePassWordActivity.class);
        // lin_bottom is visible when the screen is opened from login and gone when it is opened
        // from the account page, as checked later.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.lin_bottom).getVisibility());
        // phone() plus a ninth digit gives an unregistered 12-digit number, so the code request is
        // refused.
        type(reset, R.id.ed_phone, phone() + "9");
        click(reset, R.id.get_code_btn);
        toastIs(reset.getString(R.string.verification_code_failue));
        // Cleared so that passwordForm's first tap meets the empty-number refusal.
        type(reset, R.id.ed_phone, "");
        String code = passwordForm(reset, phone, "newpw1");
        type(reset, R.id.ed_code, wrong(code));
        click(reset, R.id.btn_save);
        toastIs("验证码错误");
        type(reset, R.id.ed_code, code);
        click(reset, R.id.btn_save);
        // A successful reset opens the login screen.
        login = follow(LoginActivity.class);
        assertEquals("newpw1", st().memberByMobile(phone).password);
        // The old password must now be refused.
        logIn(login, phone, "oldpw1");
        toastIs(login.getString(R.string.wrong_password));
        logIn(login, phone, "newpw1");
        follow(MainActivity.class);
    }

    @Test
    public void accountPageChangesPasswordNicknameAndPhone() throws Exception {
        // Two fresh numbers: the member's current phone and the phone it moves to.
        String phone = phone(), newPhone = phone();
        MallState.Member m = st().addMember(phone, "oldpw1", "");
        MainActivity main = signIn(StartTest.startToHome(this), phone, "oldpw1");
        tap(userTab(main).getView(), R.id.user_head);
        MyAccountActivity account = follow(MyAccountActivity.class);
        TextView shownPhone = account.findViewById(R.id.myphone);
        waitFor("phone shown", () -> phone.equals(shownPhone.getText().toString()));
        // nickname: empty sends nothing, a name is saved and shown
        click(account, R.id.rela_nikename);
        ChangenikeNameActivity nick = follow(ChangenikeNameActivity.class);
        click(nick, R.id.btn_save);
        // Saving an empty nickname leaves the screen open.
        assertFalse(nick.isFinishing());
        type(nick, R.id.nikename, "Nick" + phone);
        click(nick, R.id.btn_save);
        toastIs("昵称修改成功");
        TextView shownNick = account.findViewById(R.id.nikename);
        waitFor("nickname shown", () -> ("Nick" + phone).equals(shownNick.getText().toString()));
        // m is the live server record, so the saved nickname can be read from it directly.
        assertEquals("Nick" + phone, m.firstname);
        // phone: the code's checks, the server's password check, then the new number
        click(account, R.id.rela_phone);
        ChangePhoneActivity change = follow(ChangePhoneActivity.class);
        // Three refusals for two fields; ed_password gets 'wrong1', which passes the form checks
        // and is then rejected by the server.
        refusals(change, new String[]{"登录密码不可为空", "新手机号不可为空", "验证码不可为空"},
                new int[]{R.id.ed_password, R.id.ed_newphone}, "wrong1", newPhone);
        click(change, R.id.get_code_btn);
        toastIs(change.getString(R.string.verification_code_success));
        // The kind 5 code is sent to the new number.
        type(change, R.id.ed_code, sms(newPhone, "5"));
        click(change, R.id.btn_save);
        // The server rejects 'wrong1', and the correct password is then typed.
        toastIs("密码错误");
        type(change, R.id.ed_password, "oldpw1");
        click(change, R.id.btn_save);
        waitFor("new phone shown", () -> newPhone.equals(shownPhone.getText().toString()));
        assertTrue(change.isFinishing());
        assertEquals(newPhone, m.mobile);
        // password while signed in: no login links, own phone and an m=2 code
        click(account, R.id.rela_password);
        ChangePassWordActivity pw = follow(ChangePassWordActivity.class);
        // Opened from the account page, the login links are hidden.
        assertEquals(View.GONE, pw.findViewById(R.id.lin_bottom).getVisibility());
        type(pw, R.id.ed_code, passwordForm(pw, newPhone, "newpw2"));
        click(pw, R.id.btn_save);
        // Changing the password while signed in also ends on the login screen.
        follow(LoginActivity.class);
        assertEquals("newpw2", m.password);
    }

    @Test
    public void personalInfoIsEditedWithIdCardPicture() throws Exception {
        String phone = phone();
        MallState.Member m = st().addMember(phone, "pass12", "");
        MainActivity main = signIn(StartTest.startToHome(this), phone, "pass12");
        tap(userTab(main).getView(), R.id.user_head);
        MyAccountActivity account = follow(MyAccountActivity.class);
        click(account, R.id.li_head);
        PersonalActivity personal = follow(PersonalActivity.class);
        click(personal, R.id.editor);
        EditorPersonalActivity editor = follow(EditorPersonalActivity.class);
        type(editor, R.id.edit_userName, "张三");
        click(editor, R.id.edit_sex);
        // The sex choice appears in a popup; its list is measured and laid out by hand so that
        // view holders exist to click.
        RecyclerView sexes = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        sexes.measure(0, 0);
        sexes.layout(0, 0, 500, 500);
        // Position 1 must read as the woman string, and it is saved as gender 0.
        sexes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(editor.getString(R.string.woman), ((TextView) editor.findViewById(R.id.edit_sex)).getText().toString());
        click(editor, R.id.edit_birthday);
        // The birthday dialog holds a DatePicker whose month is zero-based, so 1990, 4, 6 is saved
        // as 1990-05-06.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.DatePicker) find(picker.getWindow().getDecorView(), v -> v instanceof android.widget.DatePicker)).updateDate(1990, 4, 6);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // ID card front: the image picker's album, a chosen picture, the upload
        click(editor, R.id.imgcardfront);
        ((ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView)).performItemClick(null, 1, 1);
        // Item 1 of the chooser list starts the image picker's grid, which the test answers with a
        // result instead of running it.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageItem item = new ImageItem();
        // Writes a few bytes to a cache file as the chosen picture; only its path is handed back.
        item.path = java.nio.file.Files.write(new File(app.getCacheDir(), "card.jpg").toPath(), new byte[]{-1, -40, 1, -1, -39}).toString();
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(item);
        shadowOf(editor).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
        // The upload shows a dialog, and its closing marks the upload as done.
        waitFor("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(editor, R.id.editor);
        toastIs("修改资料成功");
        assertEquals("张三", m.truename);
        assertEquals(Integer.valueOf(0), m.gender);
        assertEquals("1990-05-06", m.birthday);
        // The message argument prints the stored path if it lacks /oss/.
        assertTrue(m.cardFront, m.cardFront.contains("/oss/"));
        TextView name = personal.findViewById(R.id.tv_userName);
        waitFor("personal page reloaded", () -> "张三".equals(name.getText().toString()));
        // Gender 0 is shown as 女 on the reloaded personal page.
        assertEquals("女", ((TextView) personal.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("1990-05-06", ((TextView) personal.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void countryAndLanguageAreChosen() throws Exception {
        // A slide only for country 2, so the home banner gains exactly one item after switching to
        // that country.
        MallState.Slide onlyAe = new MallState.Slide();
        onlyAe.id = "acct-ae";
        onlyAe.img = "img/banner-1.png";
        onlyAe.sort = 1;
        onlyAe.countryId = "2";
        st().slides.add(onlyAe);
        MainActivity main = StartTest.startToHome(this);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.class.getName());
        cn.bingoogolapple.bgabanner.BGABanner banner = home.getView().findViewById(R.id.home_banner);
        waitFor("home banner", () -> banner.getItemCount() > 0);
        // Banner count before the switch.
        int shown = banner.getItemCount();
        home.getView().findViewById(R.id.toolbarReturn).performClick();
        ChoiceCountryActivity choice = follow(ChoiceCountryActivity.class);
        RecyclerView list = choice.findViewById(R.id.countryRcycler);
        // Waits until every country in the server state is listed.
        waitFor("countries", () -> list.getAdapter().getItemCount() == st().countries.size());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 1 must be country id 2, as the next wait requires.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.countryRb).performClick();
        waitFor("country id", () -> "2".equals(AppHolder.getCountryId()));
        assertEquals("阿联酋", AppHolder.getInstance().getCountryName());
        choice.findViewById(R.id.toolbarReturn).performClick();
        waitFor("home banner of the country", () -> banner.getItemCount() == shown + 1);
        // Removed so the extra slide does not stay in the server state.
        st().slides.remove(onlyAe);
        // language: the device's English is checked; Arabic lays out right to left, Chinese left to right
        click(main, R.id.languageRadioBtn);
        // Item 1, the device's English, starts checked; per the assertions below, item 2 is Arabic
        // and item 0 is Chinese.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("ar", Store.getLanguageLocal(app));
        // Changing the language finishes this main screen and starts a new one.
        assertTrue(main.isFinishing());
        MainActivity arabic = follow(MainActivity.class);
        assertEquals("الرئيسية", ((TextView) arabic.findViewById(R.id.homeRadioBtn)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById(R.id.mainConstraint).getLayoutDirection());
        click(arabic, R.id.languageRadioBtn);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        MainActivity chinese = follow(MainActivity.class);
        assertEquals("中文", ((TextView) chinese.findViewById(R.id.languageRadioBtn)).getText().toString());
        assertEquals("首页", ((TextView) chinese.findViewById(R.id.homeRadioBtn)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, chinese.findViewById(R.id.mainConstraint).getLayoutDirection());
    }

    @Test
    public void myPageShowsTotalsOpensTilesAndLogsOut() throws Exception {
        String phone = phone();
        MallState.Member m = st().addMember(phone, "pass12", "");
        // Gives the member an advance balance of 88.5, which the user tab must show.
        standin.server.TradeState.of(st()).advance.put(m.id, 88.5);
        MainActivity main = signIn(StartTest.startToHome(this), phone, "pass12");
        UserFragment user = userTab(main);
        TextView balance = user.getView().findViewById(R.id.yijiabi);
        waitFor("balance", () -> balance.getText().toString().startsWith("88.5"));
        assertTrue(((TextView) user.getView().findViewById(R.id.xiaofeizonge)).getText().toString().startsWith("0"));
        // Twelve tiles: the first five open OrderListActivity with typeo 1, 2, 3, 7 and empty, and
        // the other seven map in order to screens.
        int[] tiles = {R.id.li_unpayment, R.id.li_consignment, R.id.li_received, R.id.li_refundment, R.id.more_orde,
                R.id.my_recy_inform, R.id.my_recy_feedback, R.id.my_recy_persion, R.id.my_recy_call, R.id.my_recy_chat,
                R.id.open_store, R.id.my_recy_apply};
        String[] types = {"1", "2", "3", "7", ""};
        String[] screens = {"CollectionActivity", "PublishActivity", "GerenGoodsPingjiaActivity", "ContactServiceActivity",
                "ChatListActivity", "OpenStoreActivity", "FeedBackActivity"};
        // 0 means the text of that row is not checked.
        int[] labels = {R.string.My_favorite, R.string.My_release, R.string.Product_review, 0, 0, 0, R.string.Feedback};
        for (int i = 0; i < tiles.length; i++) {
            tap(user.getView(), tiles[i]);
            Intent next = nextStarted();
            String screen = next.getComponent().getShortClassName();
            // Compares only the simple class name, whatever the package.
            assertEquals(i < types.length ? "OrderListActivity" : screens[i - types.length], screen.substring(screen.lastIndexOf('.') + 1));
            // Tiles that do not open orders must carry no typeo extra.
            assertEquals(i < types.length ? types[i] : null, next.getStringExtra("typeo"));
            if (i >= types.length && labels[i - types.length] != 0) {  // a row reads as the screen it opens
                View label = find(user.getView().findViewById(tiles[i]), v -> v instanceof TextView);
                assertEquals(main.getString(labels[i - types.length]), ((TextView) label).getText().toString());
            }
        }
        tap(user.getView(), R.id.edit_btn);
        // Confirms logout by clicking the dialog's view whose text is the determine string.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && main.getString(R.string.determine).equals(((TextView) v).getText().toString())).performClick();
        Intent relogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        // Logout opens LoginActivity marked reLogin, and the saved id, the NimUIKit account and
        // the member id must all then be empty.
        assertEquals("reLogin", relogin.getStringExtra("mark"));
        assertEquals("", SharePrefUtil.getString(app, "id", ""));
        assertEquals("", NimUIKit.getAccount());
        assertTrue(android.text.TextUtils.isEmpty(AppHolder.getInstance().getMemberInfo().getId()));
        assertTrue(main.isFinishing());
    }
}
