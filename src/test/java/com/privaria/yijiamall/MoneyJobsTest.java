/*
 * Robolectric tests that drive the distributor centre, the commission screens, cash withdrawal and
 * bank-card management of the app against the in-process MallServer, starting each time from a
 * saved login. Each test builds fresh members and orders in the shared MallState and TradeState,
 * then walks the screens with the helper methods. The helpers find views, read every TextView
 * under a row into one '|'-joined string, and follow activity starts. They also wait on
 * asynchronous server answers. Expected figures come from the order amounts set in tree(): for
 * example, 99.95 + 4.45 = 104.40 for level one.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.view.activity.*;
import com.privaria.yijiamall.view.dialog.ErweimaDialog;
import com.privaria.yijiamall.view.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Collections;

import standin.server.MallServer;
import standin.server.MallState;
import standin.server.MallState.Member;
import standin.server.TradeState;
import standin.server.TradeState.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Distributor centre and withdraw cash / bank cards, from the start as a saved member,
 * against the stand-in server. Each test builds its own referral tree a → b → c (state persists
 * across tests). Rates of the stand-in's data: level one 5 %, level two 2 %, fee 0.6 %.
 */
public class MoneyJobsTest extends AppTest {
    /**
     * One server state shared by all tests in the class; members and orders added here stay for
     * later tests, so each test creates new members instead of reusing old ones.
     */
    private final MallState st = MallServer.state();
    /**
     * Order, card and withdrawal records built on top of st; the tests read balances and saved
     * cards back from it to check what the app sent.
     */
    private final TradeState t = TradeState.of(st);

    /** {a, b under a, c under b} with settled and pending orders; a's balance is 112.00. */
    private Member[] tree() {
        // Random eight-digit suffixes keep mobile numbers unique, because members from earlier
        // tests remain in st. The empty referrer makes a the root; b and c pass the id of their
        // parent.
        Member a = st.addMember("136" + st.digits(8), "123456", "");
        Member b = st.addMember("137" + st.digits(8), "123456", a.id);
        Member c = st.addMember("135" + st.digits(8), "123456", b.id);
        // lastMonth is one hour after TradeState.monthStart(1). The tests expect it under the
        // last-month tab, while orders dated now show under this month.
        long now = System.currentTimeMillis(), lastMonth = TradeState.monthStart(1) + 3600000L;
        // Judging by the figures the tests assert, status "4" and "5" orders count as settled
        // commission, and "2" and "3" as expected (pending) commission.
        order(b, "g6-1", 1, "4", now);        // level one 1999 x 5 % = 99.95
        order(b, "g1-1", 1, "4", lastMonth);  // level one 89 x 5 % = 4.45
        order(c, "g2-1", 2, "5", now);        // level two 79.80 x 2 % = 1.60
        order(a, "g4-1", 1, "4", now);        // own cash-back 6.00
        // Expected total for a is 2.00 + 4.45 (next line) + 2.58 (level two, below) = 9.03.
        // Settled total is 104.40 + 1.60 + 6.00 = 112.00, which is also a's withdrawable balance.
        order(a, "g2-1", 1, "2", now);        // expected: own 2.00
        order(b, "g1-1", 1, "3", now);        // level one 4.45
        order(c, "g4-1", 1, "2", now);        // level two 2.58
        return new Member[]{a, b, c};
    }

    /**
     * Places a one-item order for member m. It then overwrites status and creation time after the
     * fact, so any order can be made settled or pending and dated in any month.
     */
    private void order(Member m, String spec, int n, String status, long when) {
        // The empty strings and null are passed straight to newOrder. The item list holds a single
        // entry built from the goods and spec looked up by the spec key, such as "g6-1", with
        // quantity n.
        Order o = t.newOrder(m, null, Collections.singletonList(t.item(st.goodsOfSpec(spec), st.spec(spec), n)), "", "");
        t.restock(o);
        o.status = status;
        o.created = when;
    }

    /** Starts the app with the member's saved login (as LoginActivity leaves it) and opens my page. */
    private UserFragment myPage(Member m) throws Exception {
        // Writes the same two preferences a login leaves, the member id and the member view as
        // JSON. The app therefore starts already signed in and skips the login screen.
        SharePrefUtil.saveString(app, "id", m.id);
        SharePrefUtil.saveString(app, "login_user", new Gson().toJson(st.memberView(m)));
        launch();
        MainActivity main = follow(MainActivity.class);
        // Currency figures on the distributor page need the exchange rates, so the test blocks
        // until AppHolder has them before opening my page.
        waitFor("rates", () -> AppHolder.getInstance().getAedRateB() != null);
        click(main, R.id.personImg);
        // The user page is looked up by its class name as fragment tag; a null result here means
        // MainActivity added it under another tag.
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag(UserFragment.class.getName());
    }

    private View distributorPage(Member m) throws Exception {
        UserFragment user = myPage(m);
        tap(user.getView(), R.id.user_distributor_tab);
        View page = user.fragemnt01.getView();
        // The recommendation code field is filled from the same server answer as the figures.
        // Seeing the member's onlyId there shows the page has loaded before any figure is read.
        waitFor("distributor figures", () -> m.onlyId.equals(text(page, R.id.tuijianma)));
        return page;
    }

    private static void tap(View root, int id) {
        // The click runs the view's listener directly. The waitFor after it passes a condition
        // that is true from its first check.
        root.findViewById(id).performClick();
        waitFor("click", () -> true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(root(a), id);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /**
     * Joins the texts of the given ids in order, each followed by '|'; a trailing '|' is always
     * present, which the expected strings include.
     */
    private static String texts(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(text(root, id)).append('|');
        }
        return sb.toString();
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** All texts of a list row (row 0 = first data row; position 0 is the list's refresh header). */
    private static String row(View root, int id, int row) {
        // Data row r sits at adapter position r + 1 because position 0 is the refresh header. The
        // wait therefore needs more than r + 1 items and a bound view holder at that position.
        RecyclerView list = root.findViewById(id);
        waitFor("row " + row, () -> list.getAdapter().getItemCount() > row + 1
                && list.findViewHolderForAdapterPosition(row + 1) != null);
        return texts(list.findViewHolderForAdapterPosition(row + 1).itemView);
    }

    /**
     * Depth first over the view tree, each TextView contributes its text plus '|'; EditTexts and
     * buttons are TextViews too, so their texts appear in the result. A view that is neither a
     * TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            sb.append(texts(((ViewGroup) v).getChildAt(k)));
        }
        return sb.toString();
    }

    private static void clickRow(View root, int id, int row) {
        // Called only for its wait, so the row is laid out before its holder is clicked; without
        // it findViewHolderForAdapterPosition could return null.
        row(root, id, row);
        ((RecyclerView) root.findViewById(id)).findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        waitFor("click", () -> true);
    }

    /**
     * Returns the view of the first fragment of class c in the activity's fragment manager, which
     * holds the tab fragments of a pager. An AssertionError stops the test when none is attached.
     */
    private static <F extends Fragment> View page(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /**
     * Unlike follow, this returns the ActivityController, which the tests need to pause, resume or
     * recreate the screen. It takes the next intent the app started, checks it names activity c,
     * and builds c from that very intent so its extras reach the activity.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> c) {
        Intent[] next = new Intent[1];
        waitFor("start of " + c.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(c, next[0]).setup();
    }

    @Test
    public void distributorCentreShowsTheTreeAndItsCommissions() throws Exception {
        Member[] m = tree();
        View page = distributorPage(m[0]);
        // Fans 1 (only b), distributors 2 (b and c). Level one 99.95 + 4.45 = 104.40, level two
        // 1.60, own 6.00, expected 9.03, produced and withdrawable 112.00.
        assertEquals("1|2|104.40|1.60|6.00|9.03|112.00|112.00|", texts(page, R.id.fensi_numb, R.id.fenxiaoshang_numb,
                R.id.l1_money, R.id.l2_money, R.id.l1_gerenshouyi, R.id.expected_money, R.id.produced_money, R.id.shouyi_cny_usd));
        tap(page, R.id.erweimaImg);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErweimaDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(page, R.id.fenxiaoguize);
        // The rules screen is the agreement activity opened with type "2" in its intent.
        assertEquals("2", follow(RegistrationAgreementActivity.class).getIntent().getStringExtra("type"));
        tap(page, R.id.li_produced_commissions);
        SalesCommissionsActivity sales = follow(SalesCommissionsActivity.class);
        assertEquals(3, ((android.support.design.widget.TabLayout) sales.findViewById(R.id.tabLayout)).getTabCount());
        tap(page, R.id.fans);
        assertTrue(row(root(follow(FansActivity.class)), R.id.recycler, 0).contains(m[1].firstname));
        tap(page, R.id.fenxiaoshang);
        DistributorActivity dist = follow(DistributorActivity.class);
        View one = page(dist, LevelOneDistributorFragment.class), two = page(dist, LevelTwoDistributorFragment.class);
        assertTrue(row(one, R.id.recycler, 0).contains(m[1].firstname));
        assertTrue(row(two, R.id.recycler, 0).contains(m[2].firstname));
        assertEquals("1", text(one, R.id.all));
        // Searching by the last four digits of b's mobile number still finds b as the first
        // level-one row.
        type(one, R.id.search_edit, m[1].mobile.substring(7));
        tap(one, R.id.inquiry);
        assertTrue(row(one, R.id.recycler, 0).contains(m[1].firstname));
    }

    @Test
    public void commissionsByLevelAndPeriod() throws Exception {
        Member[] m = tree();
        View page = distributorPage(m[0]);
        tap(page, R.id.li_sales);
        View levelOne = root(follow(DownlineCommissionActivity.class));
        // The level-one list's first row shows b's settled total of 104.40.
        assertTrue(row(levelOne, R.id.recycler, 0).contains("104.40"));
        clickRow(levelOne, R.id.recycler, 0);
        ActivityController<DownlineDetailedActivity> detailCtl = open(DownlineDetailedActivity.class);
        DownlineDetailedActivity detail = detailCtl.get();
        View month = page(detail, DownlineThisMonthFragment.class);
        // This month has one settled order from b, 1999 × 5 % = 99.95; last month has the 89 × 5 %
        // = 4.45 order. The total tab sums to two orders and 104.40.
        waitFor("this month", () -> texts(month, R.id.xiaoliang, R.id.sales_commission_cny).equals("1|¥99.95|"));
        View last = page(detail, DownlineLastMonthFragment.class);
        waitFor("last month", () -> texts(last, R.id.xiaoliang, R.id.sales_commission_cny).equals("1|¥4.45|"));
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The total tab's fragment is looked up only after the pager moves to index 2.
        waitFor("total tab", () -> true);
        View total = page(detail, DownlineTotalFragment.class);
        waitFor("total", () -> texts(total, R.id.xiaoliang, R.id.sales_commission_cny).equals("2|¥104.40|"));
        // the range from the first of this month: only this month's order
        Calendar first = Calendar.getInstance();
        tap(total, R.id.start_time);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) find(root(picker), v -> v instanceof DatePicker)).updateDate(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date reaches start_time through the dialog's positive button; the check only
        // looks for the "-01" day ending.
        waitFor("date", () -> text(total, R.id.start_time).endsWith("-01"));
        tap(total, R.id.inquiry);
        waitFor("range", () -> texts(total, R.id.xiaoliang, R.id.sales_commission_cny).equals("1|¥99.95|"));
        // a range the server answers without a list: the rows of the earlier range go
        MallServer.Api real = handlers().put("shop/OneOrderList", r -> MallServer.ok(MallServer.map("orderNumber", "0")));
        try {
            tap(total, R.id.inquiry);
            // After an answer without rows, the earlier range's rows must disappear and the empty
            // layout must show.
            waitFor("no list", () -> total.findViewById(R.id.empty_layout).isShown());
        } finally {
            handlers().put("shop/OneOrderList", real);
        }
        // the system rebuilds the screen (a rotation): the restored tabs keep the member and level
        DownlineDetailedActivity again = detailCtl.recreate().get();
        View last2 = page(again, DownlineLastMonthFragment.class), total2 = page(again, DownlineTotalFragment.class);
        waitFor("restored tabs", () -> texts(last2, R.id.xiaoliang, R.id.sales_commission_cny).equals("1|¥4.45|")
                && texts(total2, R.id.xiaoliang, R.id.sales_commission_cny).equals("2|¥104.40|"));
        // level two and own income lists
        tap(page, R.id.li_downline);
        assertTrue(row(root(follow(DownlineCommissionActivity.class)), R.id.recycler, 0).contains("1.60"));
        tap(page, R.id.li_gerenshouyi);
        assertTrue(row(root(follow(DownlineCommissionActivity.class)), R.id.recycler, 0).contains("6.00"));
    }

    @Test
    public void expectedCommissionTabsByLevel() throws Exception {
        Member[] m = tree();
        tap(distributorPage(m[0]), R.id.li_expected_commissions);
        ActivityController<ExpectedCompletionActivity> ctl = open(ExpectedCompletionActivity.class);
        ExpectedCompletionActivity expected = ctl.get();
        // a's own pending order gives 2.00; b's pending order gives level one 89 × 5 % = 4.45.
        assertTrue(row(page(expected, GerenshouyiFragment.class), R.id.recycler, 0).contains("2.00"));
        assertTrue(row(page(expected, MyExpectedFragment.class), R.id.recycler, 0).contains("4.45"));
        // ten more pending level-one orders: a refresh brings a full first page, and scrolling on the eleventh
        for (int i = 0; i < 10; i++) {
            order(m[1], "g1-1", 1, "3", System.currentTimeMillis());
        }
        LRecyclerView mine = page(expected, MyExpectedFragment.class).findViewById(R.id.recycler);
        // Counts come from the inner adapter, because the wrapping adapter also counts header and
        // footer.
        RecyclerView.Adapter<?> rows = ((LRecyclerViewAdapter) mine.getAdapter()).getInnerAdapter();
        mine.forceToRefresh();
        waitFor("full first page", () -> rows.getItemCount() == 10);
        // The scroll is repeated on each check until the list asks for and receives the next page.
        waitFor("second page", () -> {
            mine.scrollBy(0, 10000);
            return rows.getItemCount() == 11;
        });
        ((android.support.v4.view.ViewPager) expected.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor("tab", () -> true);
        // Level two's pending order from c: 129 × 2 % = 2.58.
        assertTrue(row(page(expected, DownLineForecastFragment.class), R.id.recycler, 0).contains("2.58"));
        // rebuilt by the system, the tabs keep the member
        ExpectedCompletionActivity again = ctl.recreate().get();
        assertTrue(row(page(again, MyExpectedFragment.class), R.id.recycler, 0).contains("4.45"));
        assertTrue(row(page(again, DownLineForecastFragment.class), R.id.recycler, 0).contains("2.58"));
    }

    @Test
    public void withdrawCashWithANewCard() throws Exception {
        Member a = tree()[0];
        View page = distributorPage(a);
        tap(page, R.id.withdrawCash);
        ActivityController<ApplicationForCashActivity> ctl = open(ApplicationForCashActivity.class);
        ApplicationForCashActivity cash = ctl.get();
        // The withdrawable amount is a's balance of 112.00; startsWith allows text after the
        // figure.
        assertTrue(text(cash, R.id.tixianjine).startsWith("¥112.00"));
        click(cash, R.id.bank);
        Dialog cards = ShadowDialog.getLatestDialog();
        // a has no card yet, so the card dialog shows its no-card entry, which opens the card
        // form.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.no_bank).getVisibility());
        cards.findViewById(R.id.no_bank).performClick();
        BanckCardActivity form = follow(BanckCardActivity.class);
        fillCard(form, "王芳", "6222020200001234", "工商银行");
        waitFor("card saved", () -> "保存成功".equals(toast()));
        cards.findViewById(R.id.bank_delete).performClick();
        // Pausing and resuming makes the cash screen load the saved card, shown as bank name plus
        // the last four digits.
        ctl.pause().resume();
        waitFor("card shown", () -> text(cash, R.id.bank_number).equals("工商银行1234"));
        type(root(cash), R.id.money, "110");
        // The fee is 0.6 % of the amount, held in the field shouxu: 110 × 0.006 = 0.66.
        waitFor("fee of 110", () -> "0.66".equals(ReflectionHelpers.getField(cash, "shouxu")));
        // withdraw at once after changing the amount: the confirmation shows no fee of the old one
        type(root(cash), R.id.money, "105");
        click(cash, R.id.withdrawCash);
        assertNotEquals("0.66", text(root(ShadowDialog.getLatestDialog()), R.id.shouxufei));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("fee", () -> "0.63".equals(ReflectionHelpers.getField(cash, "shouxu")));
        click(cash, R.id.withdrawCash);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("0.63", text(root(confirm), R.id.shouxufei));
        // Received amount is 105 − 0.63 = 104.37, and the balance left on the server is 112 − 105
        // = 7.00.
        assertEquals("104.37", text(root(confirm), R.id.shijijine));
        confirm.findViewById(R.id.withdrawCash).performClick();
        waitFor("withdrawn", () -> "提现成功".equals(toast()));
        assertEquals(7.0, t.balance(a), 0.001);
        tap(page, R.id.withdrawCash);
        click(follow(ApplicationForCashActivity.class), R.id.btn_right);
        // The right-hand button of the cash screen opens the withdrawal record, whose first row
        // shows the 105.00 just withdrawn.
        assertTrue(row(root(follow(PresentRecordActivity.class)), R.id.recycler, 0).contains("¥105.00"));
    }

    /**
     * The three texts go into holder, card number and bank fields before save; each test then
     * checks the toast or the server for the outcome.
     */
    private static void fillCard(Activity form, String holder, String number, String bank) {
        View v = root(form);
        type(v, R.id.ed_username, holder);
        type(v, R.id.ed_card, number);
        type(v, R.id.tv_banckname, bank);
        click(form, R.id.btn_save);
    }

    /** Types the amount and taps withdraw; returns the toast or, when the confirmation opens, confirms it. */
    private static String withdraw(ApplicationForCashActivity cash, String amount) {
        // Clearing the last toast lets a null toast after the click mean no check refused the
        // amount and the confirmation opened instead.
        ShadowToast.reset();
        type(root(cash), R.id.money, amount);
        click(cash, R.id.withdrawCash);
        if (toast() == null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.withdrawCash).performClick();
            // Waits for the server's answer toast after confirming in the dialog.
            waitFor("answer", () -> toast() != null);
        }
        return toast();
    }

    @Test
    public void withdrawalLimitsInEachCurrencyAndTheCardCheck() throws Exception {
        Member a = tree()[0];
        tap(distributorPage(a), R.id.withdrawCash);
        ActivityController<ApplicationForCashActivity> ctl = open(ApplicationForCashActivity.class);
        ApplicationForCashActivity cash = ctl.get();
        // The checks run in a fixed order: empty amount, minimum 100.00, maximum 5000.00, more
        // than the balance of 112.00, then a missing card. An amount of 100 passes every amount
        // check and fails only on the card.
        String min = app.getString(R.string.min), max = app.getString(R.string.max2), none = app.getString(R.string.no_bank_card_yet);
        assertEquals("请输入提现金额", withdraw(cash, ""));
        assertEquals(min + "100.00", withdraw(cash, "99.99"));
        assertEquals(max + "5000.00", withdraw(cash, "5000.01"));
        assertEquals("提现金额不能大于可提现金额", withdraw(cash, "112.01"));
        assertEquals(none, withdraw(cash, "100"));
        ((android.widget.RadioButton) cash.findViewById(R.id.USD)).setChecked(true);
        // In USD the limits are the same CNY bounds converted, shown as 14.06 and 703.00. The
        // balance of 112.00 converts to less than 15.76, while 15 passes the amount checks.
        assertEquals(min + "14.06", withdraw(cash, "14.05"));
        assertEquals(max + "703.00", withdraw(cash, "703.01"));
        assertEquals("提现金额不能大于可提现金额", withdraw(cash, "15.76"));
        assertEquals(none, withdraw(cash, "15"));
        ((android.widget.RadioButton) cash.findViewById(R.id.ADE)).setChecked(true);
        // In the third currency the bounds appear as 51.63 and 2581.50.
        assertEquals(min + "51.63", withdraw(cash, "51.62"));
        assertEquals(max + "2581.50", withdraw(cash, "2581.51"));
        // two cards; the second picked in the list; 15 USD kept as 106.69 CNY
        for (String n : new String[]{"6217000011112222", "6225880033334444"}) {
            TradeState.Card c = new TradeState.Card();
            c.id = t.nextId("bk");
            c.member = a.id;
            c.name = "王芳";
            c.bank = n.startsWith("6217") ? "中国银行" : "招商银行";
            c.cardNumber = n;
            t.cards.add(c);
        }
        ctl.pause().resume();
        waitFor("cards", () -> text(cash, R.id.bank_number).matches(".*(2222|4444)"));
        click(cash, R.id.bank);
        View list = root(ShadowDialog.getLatestDialog());
        String second = row(list, R.id.recycler, 1);
        // Each bound row's radio image is checked by its drawable resource; exactly one of the two
        // rows may show the selected image.
        int chosen = 0;  // only the card in use shows chosen
        for (int k = 1; k <= 2; k++) {
            View radio = ((RecyclerView) list.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.bank_radio);
            chosen += org.robolectric.Shadows.shadowOf(((android.widget.ImageView) radio).getDrawable()).getCreatedFromResId() == R.drawable.select_yes ? 1 : 0;
        }
        assertEquals(1, chosen);
        clickRow(list, R.id.recycler, 1);
        // The card row shows the number's last four digits in full-width parentheses; the regex
        // pulls them out to match against the card line on the cash screen.
        String last4 = second.replaceAll(".*（(\\d{4})）.*", "$1");
        assertTrue(text(cash, R.id.bank_number).endsWith(last4));
        ((android.widget.RadioButton) cash.findViewById(R.id.USD)).setChecked(true);
        assertEquals("提现成功", withdraw(cash, "15"));
        TradeState.Withdrawal w = t.withdrawals.get(0);
        // The record holds currency "1" for USD and the amount kept in CNY, 15 USD as 106.69.
        // Characters from 12 on of the 16-digit account are its last four digits.
        assertEquals(a.id + "|1|106.69|" + last4, w.member + "|" + w.currency + "|" + w.amount + "|" + w.bankAccount.substring(12));
    }

    @Test
    public void bankCardsAddEditDefaultDelete() throws Exception {
        // A new member with no referrer and no cards, so the card list starts hidden.
        Member a = st.addMember("134" + st.digits(8), "123456", "");
        tap(myPage(a).getView(), R.id.user_head);
        click(follow(MyAccountActivity.class), R.id.rela_card);
        TakeBanckCardActivity cards = follow(TakeBanckCardActivity.class);
        ListView lv = cards.findViewById(R.id.listview);
        waitFor("no cards", () -> lv.getVisibility() == View.GONE);
        click(cards, R.id.rl_bottom);
        BanckCardActivity form = follow(BanckCardActivity.class);
        // Form checks run holder, card number, then bank; a number of only spaces counts as
        // missing. The short number "1234" passes them but the server refuses to save it.
        fillCard(form, "", "", "");
        assertEquals("请填写持卡人信息", toast());
        fillCard(form, "王芳", "   ", "");
        assertEquals("请填写银行卡号", toast());
        fillCard(form, "王芳", "6222020200001234", "");
        assertEquals("请填写银行信息", toast());
        fillCard(form, "王芳", "1234", "工商银行");
        waitFor("refused number", () -> "保存失败".equals(toast()));
        fillCard(form, "王芳", "6222020200001234", "工商银行");
        waitFor("first card", () -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() == 1);
        click(cards, R.id.rl_bottom);
        fillCard(follow(BanckCardActivity.class), "王芳", "6225880099998888", "招商银行");
        waitFor("second card", () -> lv.getAdapter().getCount() == 2);
        // The first card saved is already the default, so tapping it gives a toast and no change.
        rowView(lv, 0, R.id.cb_default_address).performClick();
        assertEquals("已经是默认银行卡", toast());
        rowView(lv, 1, R.id.cb_default_address).performClick();
        waitFor("default set", () -> "默认银行卡设置成功！".equals(toast()));
        // After the change the server lists the default card first, so card 0 is the second
        // number.
        assertEquals("6225880099998888", t.cardsOf(a.id).get(0).cardNumber);
        waitFor("list again", () -> ((com.privaria.yijiamall.model.TakeBank) lv.getAdapter().getItem(0)).getCardNumber().equals("6225880099998888"));
        // Row 1 is now the first card; the edit form opens prefilled with its number.
        rowView(lv, 1, R.id.iv_edit).performClick();
        BanckCardActivity edit = follow(BanckCardActivity.class);
        assertEquals("6222020200001234", text(edit, R.id.ed_card));
        fillCard(edit, "王芳", "6222020200001234", "中国银行");
        waitFor("edited", () -> "中国银行".equals(t.cardsOf(a.id).get(1).bank));
        // Row 0 is the default card; once it is deleted the one remaining card must become the
        // default.
        rowView(lv, 0, R.id.iv_delete).performClick();
        waitFor("deleted", () -> "银行卡删除成功！".equals(toast()));
        assertEquals(1, t.cardsOf(a.id).size());
        assertTrue(t.cardsOf(a.id).get(0).def);
    }

    /**
     * Builds a fresh row view from the adapter with no view to reuse. Clicks on its children reach
     * the listeners the adapter attached, even though the view is not shown in the list.
     */
    private static View rowView(ListView lv, int row, int id) {
        return lv.getAdapter().getView(row, null, lv).findViewById(id);
    }
}
