/*
 * Drives whole shopping journeys through the app's own activities against the mall server that
 * AppTest starts, and checks both what the screens show and what the server's trade state
 * recorded. Each test seeds server data with post (cart lines, orders, payments), signs in either
 * through the login screen or through startAs's saved preferences, then moves through screens with
 * click, tap and follow, waiting on the main looper for answers that arrive asynchronously.
 * Assertions read t after the app acts, so orders, carts and addresses the app changed are seen
 * directly. The member in AppHolder is cleared before each test and the billing flag after it.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.TakeAddress;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.view.activity.AddressActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.LogisticsActivity;
import com.privaria.yijiamall.view.activity.MakeSureOrderActivity;
import com.privaria.yijiamall.view.activity.MyAccountActivity;
import com.privaria.yijiamall.view.activity.OrderDetailsActivity;
import com.privaria.yijiamall.view.activity.OrderListActivity;
import com.privaria.yijiamall.view.activity.OrderReturnActivity;
import com.privaria.yijiamall.view.activity.PayActivity;
import com.privaria.yijiamall.view.activity.PaySuccessActivity;
import com.privaria.yijiamall.view.activity.SpellGroupActivity;
import com.privaria.yijiamall.view.activity.TakeOverAddressActivity;
import com.privaria.yijiamall.view.activity.TuihuoYuanyinActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import standin.billing.BillingStandIn;
import standin.server.MallServer;
import standin.server.TradeState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, place order and pay, orders, addresses, from the start against the stand-in server. */
@Config(qualifiers = "w400dp-h2000dp")
public class BuyingJobsTest extends AppTest {
    /**
     * Tests read orders, carts and addresses from t after the app acts; an Order taken before
     * paying later shows its new status, so these objects follow the server's state rather than
     * holding a copy.
     */
    private final TradeState t = TradeState.of(MallServer.state());

    @Before
    public void signedOut() {
        // Each test starts signed out, so a member left in the singleton by an earlier test can't
        // change the first screens; cartJob depends on this to see the cart's sign-in entry.
        AppHolder.getInstance().setMemberInfo(null);
    }

    @After
    public void unpaid() {
        // The billing answer is a static flag that orderRulesAndBillingPaid turns on; resetting it
        // after every test keeps a later test from being paid by it.
        BillingStandIn.paid = false;
    }

    /** A request as the app sends it (form POST) to the stand-in server. */
    static JSONObject post(String path, String... kv) throws Exception {
        // kv holds alternating keys and values; an odd count throws at kv[k + 1]. Only values are
        // URL-encoded, so post("p", "a", "x y") sends the body "a=x+y".
        StringBuilder body = new StringBuilder();
        for (int k = 0; k < kv.length; k += 2) {
            body.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8"));
        }
        // The URL is SERVER followed directly by path, as AppTest also builds the OSS endpoint.
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written before getInputStream, which sends the request and reads the answer;
        // an error status makes getInputStream throw an IOException, which fails the test.
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole stream as one token; an empty answer
            // would throw NoSuchElementException.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The start with a saved login, as LoadingActivity restores it. */
    private MainActivity startAs(String phone, String password) throws Exception {
        // Logs in on the server directly and stores the first member of data under the preference
        // keys "id" and "login_user", so the app starts already signed in without the login form.
        JSONObject m = post("member/login", "username", phone, "password", password).getJSONArray("data").getJSONObject(0);
        SharePrefUtil.saveString(app, "id", m.getString("id"));
        SharePrefUtil.saveString(app, "login_user", m.toString());
        // Launch starts the loading screen; follow then creates the MainActivity it starts.
        launch();
        MainActivity main = follow(MainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.recommendationRecycler);
        // Home is ready once the recommendation list has items, which means its requests have
        // answered before the test clicks anything.
        waitFor("home", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Collects every shown view with the id, depth first in tree order; isShown also needs every
     * ancestor visible, so rows inside hidden parents are not counted.
     */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                out.addAll(views(((ViewGroup) root).getChildAt(k), id));
            }
        }
        return out;
    }

    /**
     * n is zero-based among shown matches: view(main, R.id.shopCarPPTv, 1) waits until two store
     * names are shown and returns the second. waitFor gives up with an AssertionError after 15
     * seconds.
     */
    private static View view(Activity a, int id, int n) {
        // A one-element array lets the lambda hand out the list it found.
        List<View>[] found = new List[1];
        waitFor("view " + a.getResources().getResourceEntryName(id) + " #" + n,
                () -> (found[0] = views(a.getWindow().getDecorView(), id)).size() > n);
        return found[0].get(n);
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView; a missing id gives a NullPointerException and another view
        // type a ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        // Unlike AppTest.click, this takes a view already found, such as one row's button, then
        // idles the looper so the click's work runs.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clearCart(String member) {
        // Removes all of that member's earlier lines, so totals depend only on the lines this test
        // posts.
        t.carts.removeIf(c -> c.member.equals(member));
    }

    /**
     * The quantity of the first line matching member and spec, or 0 when none; used to see that
     * the server took a quantity change or deletion.
     */
    private int cartNum(String member, String spec) {
        for (TradeState.CartLine c : t.carts) {
            if (c.member.equals(member) && c.spec.equals(spec)) {
                return c.num;
            }
        }
        return 0;
    }

    /**
     * String.valueOf keeps the decimal form of each double, so no binary error enters the product;
     * with a rate of 0.14, conv(89, 0.14) gives "12.46", and HALF_UP turns a third decimal of 5
     * upward. A rate of 1 just formats yuan to two places.
     */
    private static String conv(double cny, double rate) {
        return new BigDecimal(String.valueOf(cny)).multiply(new BigDecimal(String.valueOf(rate)))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private MainActivity cartTab(MainActivity main, int stores) {
        // stores is the number of store groups expected; waiting for the checkbox at index stores
        // - 1 means every group is shown.
        click(main, R.id.shopCarRadioBtn);
        view(main, R.id.shopCarParentCb, stores - 1);
        return main;
    }

    /** The my-page tile of an order list. */
    private OrderListActivity orders(MainActivity main, int tile) {
        // The person tab shows the my page; tile is the order-list entry to tap there, and the
        // list it starts is followed.
        click(main, R.id.personImg);
        tap(view(main, tile, 0));
        return follow(OrderListActivity.class);
    }

    @Test
    public void cartJob() throws Exception {
        clearCart("m1");
        // Two lines in two stores: two of g1-1 and one of g9-1.
        post("cart/addCart", "userId", "m1", "goodsId", "g1", "itemId", "g1-1", "goodsNum", "2");
        post("cart/addCart", "userId", "m1", "goodsId", "g9", "itemId", "g9-1", "goodsNum", "1");
        // signed out, the cart shows its sign-in entry; the user signs in from there
        MainActivity first = StartTest.startToHome(this);
        click(first, R.id.shopCarRadioBtn);
        assertEquals(View.VISIBLE, first.findViewById(R.id.loginShopCarLinear).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.shopCarcst).getVisibility());
        click(first, R.id.shopCarLogin);
        // The login screen is started from the cart's sign-in entry.
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_newpassword)).setText("123456");
        click(login, R.id.btn_save);
        // After signing in the app starts MainActivity again, and the cart tab should list both
        // stores.
        MainActivity main = cartTab(follow(MainActivity.class), 2);
        // Rates are read after the app loaded them, so expected conversions use the same numbers
        // the screen does.
        double usd = AppHolder.getInstance().dollarRate;
        double aed = AppHolder.getInstance().aedRate;
        assertEquals("美佳超市", ((TextView) view(main, R.id.shopCarPPTv, 0)).getText().toString());
        assertEquals("义佳旗舰店", ((TextView) view(main, R.id.shopCarPPTv, 1)).getText().toString());
        // The store name's grandparent is the store row; matching the list's width checks that the
        // row fills it.
        View store = (View) view(main, R.id.shopCarPPTv, 1).getParent().getParent();
        assertEquals(main.findViewById(R.id.shopCarLRecycler).getWidth(), store.getWidth());
        // Index 1 is the g1-1 line in the second store, priced 89.
        assertEquals("$" + conv(89, usd), ((TextView) view(main, R.id.shopCarChildDolor, 1)).getText().toString());
        assertEquals("AED" + conv(89, aed), ((TextView) view(main, R.id.shopCarChildAED, 1)).getText().toString());
        // tick the shirt line (2 x 89), then one more
        tap(view(main, R.id.shopCarChildCb, 1));
        // Two of 89 ticked gives 178.00.
        assertEquals("￥178.00", text(main, R.id.shopCarRmbTv));
        tap(view(main, R.id.shopCarChildNumAdd, 1));
        // The server must record quantity 3 and the total show 3 × 89 = 267.00 before the
        // converted totals are checked.
        waitFor("quantity 3", () -> cartNum("m1", "g1-1") == 3 && text(main, R.id.shopCarRmbTv).equals("￥267.00"));
        assertEquals("$" + conv(267, usd), text(main, R.id.shopCarDollorTv));
        assertEquals("AED" + conv(267, aed), text(main, R.id.shopCarAEDTv));
        // one more of the unticked nuts line: the total still counts the ticked shirt line
        tap(view(main, R.id.shopCarChildNumAdd, 0));
        // Index 0 is the unticked g9-1 line; its quantity rises to 2 while the total stays 267.00.
        waitFor("nuts 2", () -> ((TextView) view(main, R.id.shopCarChildNum, 0)).getText().toString().equals("2"));
        assertEquals("￥267.00", text(main, R.id.shopCarRmbTv));
        // the footer: the first store's freight and the totals each beside its label, the AED line in full
        assertTrue(rowText(main, R.id.textView4).startsWith("运费: ¥8.0 $"));
        // The yuan total's grandparent is the totals row, whose first child is its label.
        ViewGroup totals = (ViewGroup) main.findViewById(R.id.shopCarRmbTv).getParent().getParent();
        assertEquals("合计:", ((TextView) totals.getChildAt(0)).getText().toString());
        TextView aedTotal = main.findViewById(R.id.shopCarAEDTv);
        Rect shownPart = new Rect();
        // getGlobalVisibleRect is true when any part shows; equal heights check that no part of
        // the AED total is cut off, and the layout height check that its text fits.
        assertTrue(aedTotal.getGlobalVisibleRect(shownPart));
        assertEquals(aedTotal.getHeight(), shownPart.height());
        assertTrue(aedTotal.getHeight() >= aedTotal.getLayout().getHeight());
        // delete the nuts line
        tap(view(main, R.id.imageView7, 0));
        waitFor("line deleted", () -> cartNum("m1", "g9-1") == 0);
        // Only the g1-1 line in one store is ticked, so settling opens the confirm page for that
        // store with 267.00.
        click(main, R.id.shopCarToSettleTv);
        MakeSureOrderActivity order = follow(MakeSureOrderActivity.class);
        assertEquals("义佳旗舰店", text(order, R.id.makeSureOrderPPTv));
        assertEquals("￥267.00", text(order, R.id.makeSureOrderRmbTv));
        // The default address is loaded after the confirm page opens, hence the wait.
        waitFor("default address", () -> text(order, R.id.makeSureOrderAddress).contains("工人北路88号"));
    }

    @Test
    public void cartSettleChecks() throws Exception {
        clearCart("m2");
        post("cart/addCart", "userId", "m2", "goodsId", "g2", "itemId", "g2-1", "goodsNum", "1");
        post("cart/addCart", "userId", "m2", "goodsId", "g6", "itemId", "g6-1", "goodsNum", "1");
        MainActivity main = cartTab(startAs("13800000002", "654321"), 2);
        // Nothing is ticked yet, so settling is refused with a toast.
        click(main, R.id.shopCarToSettleTv);
        assertEquals("请选择商品", toast());
        tap(view(main, R.id.shopCarParentCb, 0));
        tap(view(main, R.id.shopCarParentCb, 1));
        // Ticking both stores' checkboxes sums one of each: 39.9 + 1999 = 2038.90.
        assertEquals("￥" + conv(39.9 + 1999, 1), text(main, R.id.shopCarRmbTv));
        click(main, R.id.shopCarToSettleTv);
        // Lines from two stores can't be settled together; nextStarted being null shows no screen
        // was started.
        assertEquals("一次只能结算一个店铺", toast());
        assertNull(nextStarted());
    }

    /** Cart → confirm order with a note → pay: WeChat answers unpaid, offline payment reports and succeeds. */
    @Test
    public void placeOrderAndPayJob() throws Exception {
        clearCart("m1");
        // Two of g2-1 at 39.9 each.
        post("cart/addCart", "userId", "m1", "goodsId", "g2", "itemId", "g2-1", "goodsNum", "2");
        MainActivity main = cartTab(startAs("13800000001", "123456"), 1);
        tap(view(main, R.id.shopCarParentCb, 0));
        click(main, R.id.shopCarToSettleTv);
        MakeSureOrderActivity confirm = follow(MakeSureOrderActivity.class);
        waitFor("default address", () -> text(confirm, R.id.makeSureOrderUserName).equals("张明"));
        ((EditText) view(confirm, R.id.makeSureOrderDes, 0)).setText("请用纸箱包装");
        // The order count before submitting, to see that exactly one order is added.
        int before = t.orders.size();
        click(confirm, R.id.makeSureOrderToSettleTv);
        PayActivity pay = follow(PayActivity.class);
        assertEquals(before + 1, t.orders.size());
        // Index 0 is taken as the order just placed; the note and total below confirm it is.
        TradeState.Order o = t.orders.get(0);
        assertEquals("请用纸箱包装", o.note);
        // 2 × 39.9 = 79.8.
        assertEquals(79.8, o.total, 0.001);
        // Placing the order removes the cart line it came from.
        assertEquals(0, cartNum("m1", "g2-1"));
        assertEquals(o.orderNum, text(pay, R.id.payOrderNum));
        assertEquals("￥79.80", text(pay, R.id.payMoneyNum));
        // Choosing dollars converts the shown amount; choosing yuan again restores it for the
        // checks after.
        click(pay, R.id.payTheDollarCb);
        assertEquals("$" + conv(79.8, AppHolder.getInstance().dollarRate), text(pay, R.id.payMoneyNum));
        click(pay, R.id.payTheYuanCb);

        // Paying with no method chosen is refused with a toast.
        click(pay, R.id.payBtn);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.payWxCb);
        click(pay, R.id.payBtn);
        // The WeChat payment answers unpaid, and the order keeps status "1".
        assertEquals("支付失败，订单未支付", toast());
        assertEquals("1", o.status);
        click(pay, R.id.payContinueTv1);
        // s1 allows offline payment in China
        assertEquals(View.VISIBLE, pay.findViewById(R.id.payOfflinePaymentLinear).getVisibility());
        // Offline payment leads to the success screen, and the server records status "2" with
        // payMent "4".
        click(pay, R.id.payOfflinePaymentCb);
        click(pay, R.id.payBtn);
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertEquals("2", o.status);
        assertEquals("4", o.payMent);
        click(done, R.id.paySuccessCheckOrder);
        OrderListActivity list = follow(OrderListActivity.class);
        // The list fills after its request answers, so the first row is awaited before its state
        // text is read.
        waitFor("order row", () -> !views(list.getWindow().getDecorView(), R.id.order_type).isEmpty());
        assertEquals(list.getString(R.string.No_delivery), ((TextView) view(list, R.id.order_type, 0)).getText().toString());
    }

    /** Not covered by the address's country: refused; another address chosen comes back; paid by billing. */
    @Test
    public void orderRulesAndBillingPaid() throws Exception {
        clearCart("m1");
        post("cart/addCart", "userId", "m1", "goodsId", "g4", "itemId", "g4-1", "goodsNum", "1");
        MainActivity main = cartTab(startAs("13800000001", "123456"), 1);
        tap(view(main, R.id.shopCarChildCb, 0));
        click(main, R.id.shopCarToSettleTv);
        MakeSureOrderActivity confirm = follow(MakeSureOrderActivity.class);
        waitFor("default address", () -> text(confirm, R.id.makeSureOrderUserName).length() > 0);
        // Tapping the address block opens the address picker for a result.
        click(confirm, R.id.constraintLayout);
        TakeOverAddressActivity pick = follow(TakeOverAddressActivity.class);
        // Finds the adapter position of address ad2; the loop keeps the last match.
        int dubai = -1;
        ListView lv = pick.findViewById(R.id.listview);
        waitFor("addresses", () -> lv.getAdapter().getCount() >= 2);
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            dubai = ((TakeAddress) lv.getAdapter().getItem(k)).getId().equals("ad2") ? k : dubai;
        }
        // Assumes shown rows follow adapter order, so the row at that index is ad2.
        tap(view(pick, R.id.ll_list_left, dubai));
        assertTrue(pick.isFinishing());
        // Robolectric doesn't hand results between activities, so the picker's result code and
        // intent are delivered to the confirm page with the intent it started for result.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(text(confirm, R.id.makeSureOrderAddress).startsWith("Dubai"));
        int before = t.orders.size();
        // The goods can't ship to this address's country: a toast, and no order is added.
        click(confirm, R.id.makeSureOrderToSettleTv);
        assertEquals("有商品不在发货范围", toast());
        assertEquals(before, t.orders.size());
        // RESULT_OK with no data means no address came back.
        shadowOf(confirm).receiveResult(new Intent(app, TakeOverAddressActivity.class), Activity.RESULT_OK, null);
        assertEquals("未选择地址", toast());

        // buy-now order shipped to China, paid by PayPal when the billing service says paid
        String id = post("order/confirmOrder", "userId", "m1", "goodId", "g4", "itemId", "g4-2", "goodNum", "1", "recid", "ad1",
                "countryId", "1", "maijialiuyan", "").getJSONObject("data").getString("id");
        OrderListActivity list = orders(main, R.id.li_unpayment);
        // tv_pay of the first row opens PayActivity for that order.
        tap(view(list, R.id.tv_pay, 0));
        PayActivity pay = follow(PayActivity.class);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.payOfflinePaymentLinear).getVisibility());
        // With the flag on, the PayPal payment reports paid and the server records status "3" and
        // payMent "3".
        BillingStandIn.paid = true;
        click(pay, R.id.payPayPalCb);
        click(pay, R.id.payBtn);
        follow(PaySuccessActivity.class);
        assertEquals("3", t.order(id).status);
        assertEquals("3", t.order(id).payMent);
    }

    /** The shown view showing exactly text. */
    private static View shown(View root, String text) {
        // The first shown TextView, depth first, whose whole text equals text.
        return find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** On a goods page: the buy button, the spec sheet (tag, quantity), confirm order with m1's default address, submit. */
    private TradeState.Order buyFrom(GoodsInfoActivity info, int button, String tag, String spec, int num) {
        // The price text and the private goodsInfo field are both set once the goods page's data
        // has arrived, so its buttons act on loaded data.
        waitFor("goods loaded", () -> ((TextView) info.findViewById(R.id.goodsInfo_fee)).length() > 0
                && ReflectionHelpers.getField(info, "goodsInfo") != null);
        click(info, button);
        // The buy button shows the spec sheet as the latest dialog.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        View sheet = dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
        waitFor("spec " + tag, () -> shown(sheet, tag) != null);
        View v = shown(sheet, tag);
        // The tag's text may sit inside a label that doesn't take clicks, so the search climbs to
        // the first clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
        TextView stock = sheet.findViewById(R.id.goodsSpecsSalesNumItem1);
        // The sheet's stock shows the server's store for spec once that spec is chosen, which
        // confirms the tap took.
        waitFor("stock of " + spec, () -> stock.getText().toString().equals("" + MallServer.state().spec(spec).store));
        // The quantity starts at 1, so num 2 takes one tap on the add button.
        for (int k = 1; k < num; k++) {
            tap(sheet.findViewById(R.id.goodsSpecsAddTv));
        }
        tap(sheet.findViewById(R.id.goodsSpecsDeterMineTv));
        MakeSureOrderActivity confirm = follow(MakeSureOrderActivity.class);
        waitFor("default address", () -> text(confirm, R.id.makeSureOrderUserName).equals("张明"));
        int before = t.orders.size();
        click(confirm, R.id.makeSureOrderToSettleTv);
        PayActivity pay = follow(PayActivity.class);
        assertEquals(before + 1, t.orders.size());
        TradeState.Order o = t.orders.get(0);
        assertEquals(o.orderNum, text(pay, R.id.payOrderNum));
        // Spec and quantity are compared as one string, so a mismatch shows both.
        assertEquals(spec + " x" + num, o.items.get(0).spec + " x" + o.items.get(0).num);
        return o;
    }

    /** Buy now from a recommended goods page, and a group buy from the home tile: order/confirmOrder, then PayActivity. */
    @Test
    public void buyNowAndGroupBuyJob() throws Exception {
        MainActivity main = startAs("13800000001", "123456");
        RecyclerView rec = main.findViewById(R.id.recommendationRecycler);
        // Position 4 of the recommendations is g4; its row must be laid out before it can be
        // tapped.
        waitFor("recommended g4", () -> rec.findViewHolderForAdapterPosition(4) != null);
        tap(rec.findViewHolderForAdapterPosition(4).itemView);
        TradeState.Order now = buyFrom(follow(GoodsInfoActivity.class), R.id.goodInfoBuy, "34cm", "g4-2", 2);
        // A buy-now order has an empty groupType, giving "g4 ".
        assertEquals("g4 ", now.items.get(0).goods + " " + now.groupType);
        // Two of 139 plus 15 freight: 293.
        assertEquals(139 * 2 + 15, now.total, 0.001);

        click(main, R.id.groupTv);
        // The first group-buy row opens a goods page where the group button makes the order.
        tap(view(follow(SpellGroupActivity.class), R.id.spellGroupCst, 0));
        TradeState.Order group = buyFrom(follow(GoodsInfoActivity.class), R.id.goodInfoBuyLinear, "三件套", "g5-1", 1);
        // A group order records groupType "2".
        assertEquals("g5 2", group.items.get(0).goods + " " + group.groupType);
        // 199 at the group price of 0.9 plus 20 freight: 199.1.
        assertEquals(199 * 0.9 + 20, group.total, 0.001);
    }

    /** An order as the goods page's buy-now makes it for m1 (China address), paid by Alipay when asked. */
    private TradeState.Order buy(String goods, String spec, boolean paid) throws Exception {
        // One unit of spec to ad1, m1's address in China.
        String id = post("order/confirmOrder", "userId", "m1", "goodId", goods, "itemId", spec, "goodNum", "1", "recid", "ad1",
                "countryId", "1", "maijialiuyan", "").getJSONObject("data").getString("id");
        if (paid) {
            // When paid, the order is paid on the server with payMent "1" before the app sees it.
            post("index/payZhifu", "userId", "m1", "orderId", id, "payMent", "1");
        }
        return t.order(id);
    }

    private OrderDetailsActivity detail(OrderListActivity list) {
        // Opens the detail of the first row in the list.
        tap(view(list, R.id.li_orderlistChild, 0));
        return follow(OrderDetailsActivity.class);
    }

    /** The texts of a view's row, label first. */
    private static String rowText(Activity a, int id) {
        // The row is the view's parent; every child must be a TextView. Empty texts are skipped
        // and the rest joined with single spaces, so "运费", "¥10.00", "" and "$1.40" give "运费
        // ¥10.00 $1.40".
        ViewGroup row = (ViewGroup) a.findViewById(id).getParent();
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < row.getChildCount(); k++) {
            String s = ((TextView) row.getChildAt(k)).getText().toString();
            sb.append(s.isEmpty() ? "" : (sb.length() > 0 ? " " : "") + s);
        }
        return sb.toString();
    }

    private static boolean shows(View root, String part) {
        // Like shown, but any shown TextView whose text contains part.
        return find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) != null;
    }

    /** To-receive list → all orders by the title popup → detail → logistics → confirm receipt. */
    @Test
    public void ordersJob() throws Exception {
        // g1-2 bought and paid beforehand, so it appears under the to-receive tile.
        TradeState.Order o = buy("g1", "g1-2", true);
        assertEquals("3", o.status);
        MainActivity main = startAs("13800000001", "123456");
        OrderListActivity list = orders(main, R.id.li_received);
        assertEquals(list.getString(R.string.No_receiving), text(list, R.id.tv_title));
        assertEquals(list.getString(R.string.confirm_receiving), ((TextView) view(list, R.id.tv_pay, 0)).getText().toString());
        click(list, R.id.tv_title);
        // The title opens a popup of order states; item 0 switches the list to all orders.
        ListView states = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_model_ter);
        states.performItemClick(null, 0, 0);
        // At least three rows are awaited before the title is checked.
        waitFor("all orders", () -> views(list.getWindow().getDecorView(), R.id.order_type).size() >= 3);
        assertEquals(list.getString(R.string.all_orders), text(list, R.id.tv_title));

        // The first row of all orders is expected to be the one just bought, which the order
        // number confirms.
        OrderDetailsActivity d = detail(list);
        waitFor("detail", () -> text(d, R.id.ordernum).equals(o.orderNum));
        assertEquals("张明", text(d, R.id.order_name));
        assertEquals("浙江省义乌市稠城街道工人北路88号", text(d, R.id.order_adress));
        // each amount in the row of its label
        double usd = AppHolder.getInstance().dollarRate;
        double aed = AppHolder.getInstance().aedRate;
        // Goods 89 and freight 10 give 99 paid, each amount shown in yuan, dollars and AED.
        assertEquals("商品总价 ¥89.00 $" + conv(89, usd) + " AED" + conv(89, aed), rowText(d, R.id.disbursements_pay));
        assertEquals("运费 ¥10.00 $" + conv(10, usd) + " AED" + conv(10, aed), rowText(d, R.id.fee_pay));
        assertEquals("易家币抵扣 -0.00", rowText(d, R.id.yijia_pay2));
        assertEquals("实付款 ¥99.00 $" + conv(99, usd) + " AED" + conv(99, aed), rowText(d, R.id.sure_pay));
        assertEquals(o.logisticsNum, text(d, R.id.shipment_number));
        assertTrue(shows(d.getWindow().getDecorView(), "颜色:白色,尺码:L"));
        click(d, R.id.wuliudanhao);
        LogisticsActivity log = follow(LogisticsActivity.class);
        waitFor("courier records", () -> shows(log.getWindow().getDecorView(), "已揽收，运单号 " + o.logisticsNum));
        // The first timeline dot must be square.
        View dot = view(log, R.id.text, 0);
        assertEquals(dot.getHeight(), dot.getWidth());
        // The detail page is still open under the logistics screen; confirming receipt there sets
        // status "5" and closes it.
        click(d, R.id.topay);
        waitFor("received", () -> "确认收货成功！".equals(toast()));
        assertEquals("5", o.status);
        assertTrue(d.isFinishing());
    }

    /** Cancel an unpaid order and delete it; return a shipped one (the server wants a reason); flash goods offer no return. */
    @Test
    public void orderMoves() throws Exception {
        TradeState.Order unpaid = buy("g2", "g2-2", false);
        // Stock before cancelling, so the unit returned by the cancel can be checked.
        int stock = MallServer.state().spec("g2-2").store;
        MainActivity main = startAs("13800000001", "123456");
        OrderListActivity list = orders(main, R.id.li_unpayment);
        OrderDetailsActivity d = detail(list);
        waitFor("detail", () -> text(d, R.id.ordernum).equals(unpaid.orderNum));
        click(d, R.id.cancelorder);
        waitFor("cancelled", () -> "取消订单成功！".equals(toast()));
        assertEquals("6", unpaid.status);
        // Cancelling one unit adds it back to the spec's stock.
        assertEquals(stock + 1, MallServer.state().spec("g2-2").store);
        // Ending this list means the next orders() follows a newly started one.
        list.finish();
        OrderListActivity all = orders(main, R.id.more_orde);
        waitFor("cancelled row", () -> ((TextView) view(all, R.id.order_type, 0)).getText().toString().equals(all.getString(R.string.yiquxiao)));
        // On a cancelled row, tv_pay deletes the order.
        tap(view(all, R.id.tv_pay, 0));
        waitFor("deleted", () -> "删除成功！".equals(toast()));
        assertTrue(unpaid.deleted);

        TradeState.Order shipped = buy("g4", "g4-1", true);
        OrderDetailsActivity d2 = detail(orders(main, R.id.li_received));
        // Waits for both the return button and the right order, since the detail fills in after it
        // opens.
        waitFor("refund button", () -> d2.findViewById(R.id.cancelorder).isShown() && text(d2, R.id.ordernum).equals(shipped.orderNum));
        click(d2, R.id.cancelorder);
        OrderReturnActivity ret = follow(OrderReturnActivity.class);
        // Saving with no reason is refused and the status stays "3".
        click(ret, R.id.btn_save);
        waitFor("reason wanted", () -> "请填写退货原因".equals(toast()));
        assertEquals("3", shipped.status);
        ((EditText) ret.findViewById(R.id.neirong)).setText("尺码不合适");
        click(ret, R.id.btn_save);
        waitFor("returned", () -> "申请成功!!".equals(toast()));
        assertEquals("7", shipped.status);
        // The refund tile lists the returned order; its tv_pay opens the detail where the return's
        // progress and reason show.
        OrderListActivity after = orders(main, R.id.li_refundment);
        tap(view(after, R.id.tv_pay, 0));
        OrderDetailsActivity d3 = follow(OrderDetailsActivity.class);
        waitFor("accepted", () -> text(d3, R.id.Schedule).equals("已通过"));
        click(d3, R.id.tuihuoyuanyin);
        assertEquals("尺码不合适", text(follow(TuihuoYuanyinActivity.class), R.id.text));

        TradeState.Order flash = buy("g3", "g3-1", true);
        OrderListActivity received = orders(main, R.id.li_received);
        // the detail's line shows the flash price (159 x 0.8), as the list does
        String listed = ((TextView) view(received, R.id.tv_disbursements, 0)).getText().toString();
        // The list shows the flash price 159 × 0.8 = 127.2 after the full-width yuan sign.
        assertTrue(listed.startsWith("\uffe5127.2"));
        OrderDetailsActivity d4 = detail(received);
        waitFor("flash detail", () -> text(d4, R.id.ordernum).equals(flash.orderNum));
        assertEquals(listed, ((TextView) view(d4, R.id.tv_disbursements, 0)).getText().toString());
        // A flash order's detail shows no return button.
        assertFalse(d4.findViewById(R.id.cancelorder).isShown());
    }

    /** My account → addresses: add with the form's checks, set default, edit, delete. */
    @Test
    public void addressesJob() throws Exception {
        MainActivity main = startAs("13800000003", "111111");
        click(main, R.id.personImg);
        tap(view(main, R.id.user_head, 0));
        MyAccountActivity account = follow(MyAccountActivity.class);
        click(account, R.id.rala_delivery_address);
        // The controller is kept so the picker can later be taken through stop and restart.
        ActivityController<TakeOverAddressActivity> pickC = followController(TakeOverAddressActivity.class);
        TakeOverAddressActivity pick = pickC.get();
        ListView lv = pick.findViewById(R.id.listview);
        // The member's address count before adding; the new one is expected at index had.
        int had = t.addressesOf("m3").size();
        waitFor("addresses", () -> lv.getAdapter().getCount() == had);
        click(pick, R.id.btn_addAddress);
        AddressActivity add = follow(AddressActivity.class);
        // Each pair either fills the field named by its resource id or, when the name is empty,
        // presses save and expects that toast: an empty form, then a contact with no phone, then a
        // phone of one space, then a valid phone with no country.
        String[][] steps = {{"", "请填写收货人"}, {"ed_contact", "李红"}, {"", "请填写联系电话"}, {"ed_phone", " "}, {"", "请填写联系电话"},
                {"ed_phone", "13900000003"}, {"", "请选择国家"}};
        for (String[] step : steps) {
            if (step[0].isEmpty()) {
                click(add, R.id.btn_save);
                assertEquals(step[1], toast());
            } else {
                ((EditText) add.findViewById(add.getResources().getIdentifier(step[0], "id", app.getPackageName()))).setText(step[1]);
            }
        }
        click(add, R.id.tv_county);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView countries = popup.getContentView().findViewById(R.id.recyclerView);
        // Position 1 of the country popup is United Arab Emirates.
        waitFor("countries", () -> countries.findViewHolderForAdapterPosition(1) != null);
        tap(countries.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("United Arab Emirates", text(add, R.id.tv_county));
        // With a country but no street address, saving is refused.
        click(add, R.id.btn_save);
        assertEquals("请选择配送地址", toast());
        ((EditText) add.findViewById(R.id.ed_adress)).setText("Dubai Marina 5");
        click(add, R.id.btn_save);
        waitFor("saved", () -> add.isFinishing());
        assertEquals("保存成功", toast());
        TradeState.Address mine = t.addressesOf("m3").get(had);
        assertEquals("Dubai Marina 5", mine.address);
        assertEquals("2", mine.countryId);
        // A new address is not made default.
        assertFalse(mine.def);

        // Stopping and restarting the picker, as returning from the form would, makes it load the
        // list again.
        pickC.pause().stop().restart().start().resume();
        waitFor("new address listed", () -> lv.getAdapter().getCount() == had + 1);
        // The default checkbox of the new row, which is last at index had.
        tap(view(pick, R.id.cb_default_address, had));
        waitFor("default moved", () -> mine.def && "默认地址设置成功！".equals(toast()));
        // Only one of m3's addresses stays default, and ad1, the address m1's orders use, keeps
        // its default.
        assertEquals(1, t.addressesOf("m3").stream().filter(a -> a.def).count());
        assertTrue(t.address("ad1").def);
        // After reloading, the default address is listed first.
        waitFor("list reloaded", () -> ((TakeAddress) lv.getAdapter().getItem(0)).getId().equals(mine.id));
        // Ticking the address that already is default only shows a toast.
        tap(view(pick, R.id.cb_default_address, 0));
        assertEquals("已经是默认地址", toast());
        tap(view(pick, R.id.iv_edit, 0));
        AddressActivity edit = follow(AddressActivity.class);
        waitFor("country shown", () -> text(edit, R.id.tv_county).equals("United Arab Emirates"));
        ((EditText) edit.findViewById(R.id.ed_adress)).setText("Dubai Marina 7");
        click(edit, R.id.btn_save);
        waitFor("updated", () -> "Dubai Marina 7".equals(mine.address) && edit.isFinishing());
        tap(view(pick, R.id.iv_delete, 0));
        waitFor("deleted", () -> t.address(mine.id) == null && "地址删除成功！".equals(toast()));
        // Once the default address is deleted, the first remaining address is default.
        assertTrue(t.addressesOf("m3").get(0).def);
    }

    /**
     * Like AppTest.follow but returns the controller after setup; it isn't added to AppTest's
     * started list, so endProcess doesn't take it down.
     */
    private <T extends Activity> ActivityController<T> followController(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("start of " + expected.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup();
    }
}
