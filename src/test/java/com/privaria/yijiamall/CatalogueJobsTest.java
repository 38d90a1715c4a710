/*
 * Robolectric tests that drive the mall app's catalogue screens the way a user does, against an
 * in-process mall server whose state some tests edit and then put back. Small helpers find visible
 * views by text or id, tap them and idle the main looper, read a list's item ids out of its
 * adapter by reflection, and poll until a list meets a condition. Each test starts at the home
 * screen from StartTest, opens screens through taps, and checks each started screen and its intent
 * extras with follow or opened. Sign-in state lives in the shared AppHolder, so tests either clear
 * it or sign in m1 first.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.text.TextUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.MemberInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privaria.yijiamall.view.activity.FlashActivity;
import com.privaria.yijiamall.view.activity.MaterialsActivity;
import com.privaria.yijiamall.view.activity.SearchStoreActivity;
import com.privaria.yijiamall.view.activity.ShopSearchActivity;
import com.privaria.yijiamall.view.activity.SpellGroupActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.RichTextActivity;
import com.privaria.yijiamall.view.activity.SearchActivity;
import com.privaria.yijiamall.view.activity.SearchGoodsActivity;
import com.privaria.yijiamall.view.activity.SearchThirdActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.activity.ShopDeatilActivity;
import com.privaria.yijiamall.view.activity.peddle.PeddleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import cn.bingoogolapple.bgabanner.BGABanner;
import standin.server.MallServer;
import standin.server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The catalogue jobs: home, categories, search, goods detail and store pages. */
public class CatalogueJobsTest extends AppTest {

    /** The first visible view that p accepts. */
    private static View findVisible(View v, Predicate<View> p) {
        // Only visible views count, so rows or tabs that are laid out but hidden cannot be
        // matched.
        return AppTest.find(v, x -> x.getVisibility() == View.VISIBLE && p.test(x));
    }

    private static View shown(View root, String text) {
        // Matches the whole text exactly, not a substring.
        return findVisible(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Taps what shows text (its nearest clickable ancestor), as a user does. */
    private static void tap(View root, String text) {
        // Waits until the text is on screen, then looks it up again because the wait only reports
        // whether it was found. The loop climbs parents until it reaches a clickable one, so a
        // label inside a clickable row taps the row. Idling the looper afterwards runs the click's
        // posted work before the caller checks anything.
        waitFor(text, () -> shown(root, text) != null);
        View v = shown(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first shown view with this id (a list row's tap target). */
    private static void tapId(View root, int id) {
        // The lookup repeats after the wait for the same reason as in tap, and it takes the first
        // match in tree order, so in a list it taps the first row's view.
        waitFor("view " + id, () -> findVisible(root, v -> v.getId() == id) != null);
        findVisible(root, v -> v.getId() == id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The newest dialog holding the view id (a page's progress dialog may have shown after it). */
    private static View dialog(int id) {
        // Searched newest first, so a progress dialog that opened after the wanted dialog does not
        // hide it.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (shown.get(k).findViewById(id) != null) {
                return shown.get(k).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The ids of the items a list holds (its adapter's data). */
    private static List<String> ids(RecyclerView rv) throws Exception {
        Object a = rv.getAdapter();
        // An LRecyclerViewAdapter wraps the real adapter, so the data is read from the inner one.
        a = a instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) a).getInnerAdapter() : a;
        List<String> out = new ArrayList<>();
        // Walks the adapter's class and then its superclasses, and stops at the first class that
        // yields ids. The first non-null List field of a class is taken as the data and the break
        // ends that class's field scan. If that list is empty, out stays empty and the search goes
        // on into the superclass. Each element must have a public getId method; its result is
        // turned into a string, so a null id becomes "null".
        for (Class<?> c = a.getClass(); c != null && out.isEmpty(); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                if (List.class.isAssignableFrom(f.getType()) && f.get(a) != null) {
                    for (Object o : (List<?>) f.get(a)) {
                        out.add(String.valueOf(o.getClass().getMethod("getId").invoke(o)));
                    }
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Polls the list's ids until cond accepts them and returns the ids that passed. Each poll puts
     * its snapshot at index 0, so seen.get(0) is always the newest. Reflection errors are rethrown
     * as AssertionError so the wait fails instead of hiding them.
     */
    private static List<String> waitIds(Activity a, int id, Predicate<List<String>> cond) {
        RecyclerView rv = a.findViewById(id);
        List<List<String>> seen = new ArrayList<>();
        waitFor("list " + a.getResources().getResourceEntryName(id), () -> {
            try {
                seen.add(0, ids(rv));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return cond.test(seen.get(0));
        });
        return seen.get(0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types a search and presses the keyboard's search key in the field the user tapped. */
    private static void search(Activity a, String text) {
        // Focus is set both on the view and in the activity's shadow, then the search editor
        // action is sent to the field, which runs the same path as the keyboard's search key.
        EditText edit = a.findViewById(R.id.searchEdit);
        edit.setText(text);
        edit.requestFocus();
        shadowOf(a).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Swipes the banner to slide i and taps it: the banner's click goes to the slide shown. */
    private static void banner(BGABanner b, int i) {
        // Idling after the page change lets the banner show slide i before its item view is
        // clicked.
        b.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) b.getItemView(i)).performClick();
    }

    private static void signOut() {
        // An empty MemberInfo, not null, so code that reads the member finds an object with no id.
        AppHolder.getInstance().setMemberInfo(new MemberInfo());
    }

    private Intent opened(String cls) {
        // The regex strips everything up to the last dot of the short class name, so
        // "com.x.GoodsInfoActivity" and ".GoodsInfoActivity" both become "GoodsInfoActivity".
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + cls, next);
        assertEquals(cls, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return next;
    }

    /** Signs in m1 from the home screen's avatar, as a user does. */
    private MainActivity signedIn() throws Exception {
        // When AppHolder already holds a member id, that session is reused and the login screen is
        // skipped.
        MainActivity main = StartTest.startToHome(this);
        if (!TextUtils.isEmpty(AppHolder.getInstance().getMemberInfo().getId())) {
            return main;
        }
        click(main, R.id.personImg);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_newpassword, "123456");
        click(login, R.id.btn_save);
        // The login screen finishes once sign-in succeeds, which is the sign that the member is
        // stored.
        waitFor("sign-in", login::isFinishing);
        return main;
    }

    @Test
    public void browseHome() throws Exception {
        // Signed out, so the store banner below must send the user to login.
        signOut();
        MainActivity main = StartTest.startToHome(this);
        assertEquals(5, waitIds(main, R.id.recommendationRecycler, l -> l.size() == 5).size());
        // The flash list must load at least one item, and g1 must not be among them.
        assertFalse(waitIds(main, R.id.flashRecyclerView, l -> !l.isEmpty()).contains("g1"));
        ViewGroup news = main.findViewById(R.id.home_viewAnimator);
        waitFor("news", () -> news.getChildCount() == 3);
        // load more finds no second page: the five goods stay, once each
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadmore();
        // The same five goods in this order after load more shows that a page with no more results
        // appends nothing and repeats nothing.
        assertEquals("[g9, g2, g6, g1, g4]", waitIds(main, R.id.recommendationRecycler, l -> l.size() == 5).toString());
        // The first news line opens the rich text page for news n1.
        news.getChildAt(0).performClick();
        RichTextActivity rich = follow(RichTextActivity.class);
        assertEquals("n1", rich.getIntent().getStringExtra("id"));
        // the entry tiles, with the section each passes on
        int[] tiles = {R.id.materialsTv, R.id.mallTv, R.id.supermarketTv, R.id.buyTv, R.id.groupTv, R.id.flashMoreLinear};
        String[] screens = {"MaterialsActivity", "ClassifyActivity", "ClassifyActivity", "LookingActivity", "SpellGroupActivity", "FlashActivity"};
        // A null entry means that screen is opened without a classifyType extra.
        String[] types = {"2", "0", "3", null, null, null};
        // Each tile click is checked against the screen it starts and the section it passes; the
        // three arrays are read by the same index.
        for (int k = 0; k < tiles.length; k++) {
            click(main, tiles[k]);
            assertEquals(types[k], opened(screens[k]).getStringExtra("classifyType"));
        }
        // banners: goods, a store (needs a signed-in user), promotion pages showing the goods they name
        BGABanner banner = main.findViewById(R.id.home_banner);
        banner(banner, 0);
        assertEquals("g6", opened("GoodsInfoActivity").getStringExtra("goodsId"));
        banner(banner, 1);
        // The index extra "5" is what login gets when a store banner is tapped while signed out.
        assertEquals("5", follow(LoginActivity.class).getIntent().getStringExtra("index"));
        banner(banner, 3);
        assertEquals("b4", opened("Peddle2Activity").getStringExtra("id"));
        // a promotion of 15 goods: the second eight-view starts after the single at 13
        List<String> promoted = MallState.first(MallServer.state().slides, x -> x.id.equals("b3")).goods;
        // Four goods are appended to the server's b3 promotion so it names 15, enough to fill the
        // page's second group of views.
        promoted.addAll(Arrays.asList("g1", "g2", "g3", "g4"));
        banner(banner, 2);
        PeddleActivity peddle = follow(PeddleActivity.class);
        TextView second = peddle.findViewById(R.id.tv_1);
        waitFor("promotion goods", () -> second.getText().length() > 0);
        // Once the page shows its goods, the four added ids (indexes 11 to 14) are removed again
        // so the server data is as before for later tests; the page keeps what it loaded.
        promoted.subList(11, 15).clear();
        assertEquals("印花短袖T恤", second.getText().toString());
        click(peddle, R.id.iv_0);
        assertEquals("g1", opened("GoodsInfoActivity").getStringExtra("goodsId"));
        click(peddle, R.id.iv_2_2);
        assertEquals("g3", opened("GoodsInfoActivity").getStringExtra("goodsId"));
        // The promotion view pev_2 is tapped through its first ImageView, which opens g4.
        find(peddle.findViewById(R.id.pev_2), v -> v instanceof ImageView).performClick();
        assertEquals("g4", opened("GoodsInfoActivity").getStringExtra("goodsId"));
    }

    @Test
    public void categoriesOpenTheirGoods() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.classifyRadioBtn);
        tap(root(main), "Menswear");
        SearchThirdActivity third = follow(SearchThirdActivity.class);
        assertEquals("c11", third.getIntent().getStringExtra("catId"));
        // The replace makes g2 before g1 read the same as g1 before g2, so either order of those
        // two passes, but g3 must come last.
        assertEquals("[g1, g2, g3]", waitIds(third, R.id.searchThirdLrecycler, l -> l.size() == 3).toString().replace("g2, g1", "g1, g2"));
        // the materials section lists only its own first level
        click(main, R.id.homeRadioBtn);
        click(main, R.id.materialsTv);
        MaterialsActivity materials = follow(MaterialsActivity.class);
        tapId(root(materials), R.id.materialsImg);
        SearchThirdActivity tiles = follow(SearchThirdActivity.class);
        // The materials tile opens the goods list with type "materials", not a category id.
        assertEquals("materials", tiles.getIntent().getStringExtra("type"));
        // of the two floor tiles only g11 is sold in China
        assertEquals("[g11]", waitIds(tiles, R.id.searchThirdLrecycler, l -> !l.isEmpty()).toString());
    }

    @Test
    public void searchGoodsSortsFiltersAndOpensResult() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        root(main).findViewById(R.id.toolbarSearch1).performClick();
        SearchActivity search = follow(SearchActivity.class);
        // Waits for the hot keywords to load before searching, so the search starts from a loaded
        // page.
        waitFor("hot keywords", () -> shown(root(search), "Shirt") != null);
        search(search, "衬衫");
        SearchGoodsActivity goods = follow(SearchGoodsActivity.class);
        waitIds(goods, R.id.searchGoodsLRecycler, l -> l.size() == 2);
        // the list/grid switch: two columns of cards, then rows again, the same results in each
        RecyclerView rv = goods.findViewById(R.id.searchGoodsLRecycler);
        // Each mode holds the span count, the row layout id that must be shown, and the icon the
        // switch then shows: two columns use verGoodsInfoCtl rows with arrange_list, one column
        // uses horiGoodsInfoCtl rows with arrange_img.
        int[][] modes = {{2, R.id.verGoodsInfoCtl, R.drawable.arrange_list}, {1, R.id.horiGoodsInfoCtl, R.drawable.arrange_img}};
        for (int k = 0; k < 2; k++) {
            int[] m = modes[k], other = modes[1 - k];
            click(goods, R.id.searchGoodsStyleImg);
            // Rows of the new layout must be visible and none of the other layout's rows may still
            // be visible.
            waitFor("rows of the switched layout", () -> findVisible(rv, v -> v.getId() == m[1]) != null && findVisible(rv, v -> v.getId() == other[1]) == null);
            assertEquals(m[0], ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            assertEquals(m[2], shadowOf(((ImageView) goods.findViewById(R.id.searchGoodsStyleImg)).getDrawable()).getCreatedFromResId());
            // Switching layout must keep the two results that were loaded.
            assertEquals(2, ids(rv).size());
        }
        click(goods, R.id.searchGoodsPriceTv);
        // price up gives the order best match had: let its answer arrive before the next tap
        long due = System.currentTimeMillis() + 500;
        waitIds(goods, R.id.searchGoodsLRecycler, l -> l.toString().equals("[g1, g3]") && System.currentTimeMillis() > due);
        click(goods, R.id.searchGoodsPriceTv);
        waitIds(goods, R.id.searchGoodsLRecycler, l -> l.toString().equals("[g3, g1]"));
        // USD without prices sets no bounds
        click(goods, R.id.SearchGoodsScreenTv);
        // The filter dialog is the one holding the confirm button qr; a progress dialog may be
        // newer.
        View open = dialog(R.id.qr);
        ((android.widget.RadioButton) open.findViewById(R.id.m)).setChecked(true);
        open.findViewById(R.id.qr).performClick();
        // The latest dialog after confirm is the progress dialog of the filtered request; once it
        // closes, the answer is in.
        Dialog hud = ShadowDialog.getLatestDialog();
        waitFor("unbounded answer", () -> !hud.isShowing());
        // USD chosen with both price fields empty gives no bounds, so both results remain.
        assertEquals(2, ids(rv).size());
        // filter in USD: $0-$15 is 0-106.69 yuan at 0.1406, so only the 89-yuan shirt
        click(goods, R.id.SearchGoodsScreenTv);
        View filter = dialog(R.id.qr);
        ((android.widget.RadioButton) filter.findViewById(R.id.m)).setChecked(true);
        ((EditText) filter.findViewById(R.id.start)).setText("0");
        ((EditText) filter.findViewById(R.id.end)).setText("15");
        filter.findViewById(R.id.qr).performClick();
        // 15 USD at 0.1406 yuan per dollar is 15 / 0.1406 = 106.69 yuan, so g1 at 89 yuan passes
        // and g3 does not.
        assertEquals("[g1]", waitIds(goods, R.id.searchGoodsLRecycler, l -> l.size() == 1).toString());
        // Waits until more than one child is laid out before looking for a clickable row.
        waitFor("result row", () -> rv.getChildCount() > 1);
        // Clicks the first visible clickable view whose parent is the list itself, a whole result
        // row.
        findVisible(rv, v -> v.isClickable() && v.getParent() == rv).performClick();
        assertEquals("g1", opened("GoodsInfoActivity").getStringExtra("goodsId"));
        // a search without a match shows an empty list
        search(goods, "zzzz");
        // A search from the results page with no match must leave the list empty.
        waitIds(goods, R.id.searchGoodsLRecycler, List::isEmpty);
    }

    @Test
    public void goodsDetailNeedsSignInShowsReviewsAndService() throws Exception {
        // Null member info, unlike signOut's empty one, covers code that meets no member object at
        // all.
        AppHolder.getInstance().setMemberInfo(null); // a process where nobody signed in
        MainActivity main = StartTest.startToHome(this);
        RecyclerView rec = main.findViewById(R.id.recommendationRecycler);
        // Waits until the third recommended row has a view holder, so its item view can be
        // clicked.
        waitFor("recommended rows", () -> rec.findViewHolderForAdapterPosition(2) != null);
        rec.findViewHolderForAdapterPosition(2).itemView.performClick();
        GoodsInfoActivity info = follow(GoodsInfoActivity.class);
        TextView fee = info.findViewById(R.id.goodsInfo_fee);
        waitFor("goods shown", () -> fee.getText().length() > 0 && shown(root(info), "Falcon X smartphone") != null);
        click(info, R.id.goodInfoAddShopCar);
        // Adding to the cart while signed out opens login with the extra type set to "type".
        assertEquals("type", follow(LoginActivity.class).getIntent().getStringExtra("type"));
        click(info, R.id.iv_chat);
        // Chat while signed out shows the not_login toast and then opens login.
        assertEquals(info.getString(R.string.not_login), toast());
        follow(LoginActivity.class);
        // the review tab: counts per kind, the list, the kind with pictures, a picture opens the pager
        tap(root(info), info.getString(R.string.evaluation));
        // The tab strip's first child holds one TextView per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) info.findViewById(R.id.pagerTab)).getChildAt(0);
        double bar = Color.luminance(info.getResources().getColor(R.color.colorPrimary));
        for (int k = 0; k < tabs.getChildCount(); k++) {  // the chosen tab and the others readable on the bar
            double fg = Color.luminance(((TextView) tabs.getChildAt(k)).getCurrentTextColor());
            // Each tab's text must have a contrast ratio of at least 3 against the primary colour
            // bar. For example white text on a bar of luminance 0.2 gives (1 + 0.05) / (0.2 +
            // 0.05) = 4.2.
            assertTrue((Math.max(fg, bar) + 0.05) / (Math.min(fg, bar) + 0.05) >= 3);
        }
        // The first tab is chosen, so its colour must differ from the third tab's.
        assertNotEquals(((TextView) tabs.getChildAt(0)).getCurrentTextColor(), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        String pictured = info.getString(R.string.there_are_pictures) + "(1)";
        waitFor("review counts", () -> shown(root(info), pictured) != null);
        // Pairs of a label resource and its expected count: two reviews in all, both praising,
        // none average or bad.
        int[] kinds = {R.string.all, 2, R.string.high_praise, 2, R.string.average, 0, R.string.bad, 0};
        for (int k = 0; k < kinds.length; k += 2) {
            assertNotNull(shown(root(info), info.getString(kinds[k]) + "(" + kinds[k + 1] + ")"));
        }
        // All reviews show first as r5 then r4; the pictured filter then leaves only r4.
        waitIds(info, R.id.goodsInfoCommentLrecycler, l -> l.toString().equals("[r5, r4]"));
        tap(root(info), pictured);
        waitIds(info, R.id.goodsInfoCommentLrecycler, l -> l.toString().equals("[r4]"));
        // Waits for a photo list whose second picture has a view holder, so that picture can be
        // tapped.
        waitFor("review pictures", () -> findVisible(root(info), v -> v.getId() == R.id.goodsInfoCommentPhoto
                && ((RecyclerView) v).findViewHolderForAdapterPosition(1) != null) != null);
        // Picks the photo list with two pictures, r4's.
        RecyclerView pics = (RecyclerView) findVisible(root(info), v -> v.getId() == R.id.goodsInfoCommentPhoto
                && ((RecyclerView) v).getAdapter().getItemCount() == 2);
        pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goodsInfoCommentPic).performClick();
        Intent pager = opened("ImagePagerActivity");
        // The pager opens on the tapped picture, index 1, and gets every picture's URL.
        assertEquals(1, pager.getIntExtra("image_index", -1));
        assertEquals(SERVER + "img/review-r4b.png", pager.getStringArrayExtra("image_urls")[1]);
        // the service popup: the store's phone (dialer), email, QQ (not installed here) and chat
        click(info, R.id.goodInfoService);
        View pw = shadowOf(app).getLatestPopupWindow().getContentView();
        // Phone, email and QQ of store s2 joined by spaces are checked in one assertion.
        assertEquals("+971-4-0000002 s2@shop.test 800100002", ((TextView) pw.findViewById(R.id.pwServicePhone)).getText() + " "
                + ((TextView) pw.findViewById(R.id.pwServiceEm)).getText() + " " + ((TextView) pw.findViewById(R.id.pwServiceQq)).getText());
        pw.findViewById(R.id.pwServicePhone).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+971-4-0000002", dial.getAction() + " " + dial.getData());
        pw.findViewById(R.id.pwServiceQq).performClick();
        // With no QQ app installed the tap only shows a toast.
        assertEquals("本机未安装QQ应用", toast());
        pw.findViewById(R.id.pwServiceTv4).performClick();
        // The chat entry opens a session with the store's account, shop_s2.
        assertEquals("shop_s2", opened("SessionActivity").getStringExtra("account"));
        // goods taken off sale after the list showed them: the page says so, and service and code open nothing
        MallState st = MallServer.state();
        int at = st.goods.indexOf(st.goods("g9"));
        // g9 is removed from the server, so opening it from the list already shown makes its page
        // report it expired.
        MallState.Goods gone = st.goods.remove(at);
        rec.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsInfoActivity expired = follow(GoodsInfoActivity.class);
        waitFor("expired", () -> expired.getString(R.string.Product_has_expired).equals(toast()));
        // g9 goes back at its old index once the expired page has loaded, so later lookups find
        // the server data as before.
        st.goods.add(at, gone);
        click(expired, R.id.goodInfoService);
        // The latest popup is still the earlier one, so service on the expired page opened
        // nothing.
        assertSame(pw, shadowOf(app).getLatestPopupWindow().getContentView());
        click(expired, R.id.goodsRq);
        // The QR section stays hidden after its tap on the expired page.
        assertEquals(View.GONE, expired.findViewById(R.id.goodsRqLinear).getVisibility());
    }

    @Test
    public void signedInAddsToCartAndStockOutSays() throws Exception {
        signedIn();
        GoodsInfoActivity info = open(GoodsInfoActivity.class, new Intent(app, GoodsInfoActivity.class).putExtra("goodsId", "g1"));
        // Also waits for the page's goodsInfo field, so taps act on loaded goods and not an empty
        // page.
        waitFor("goods name", () -> shown(root(info), "Cotton men's shirt") != null
                && ReflectionHelpers.getField(info, "goodsInfo") != null);
        click(info, R.id.goodInfoAddShopCar);
        View sheet = dialog(R.id.goodsSpecsDeterMineTv);
        TextView stock = sheet.findViewById(R.id.goodsSpecsSalesNumItem1);
        // The sheet preselects white M, which has 50 in stock.
        waitFor("stock of white M", () -> "50".equals(stock.getText().toString()));
        sheet.findViewById(R.id.goodsSpecsDeterMineTv).performClick();
        waitFor("added", () -> "商品添加成功".equals(toast()));
        click(info, R.id.goodInfoAddShopCar);
        View sheet2 = dialog(R.id.goodsSpecsDeterMineTv);
        TextView stock2 = sheet2.findViewById(R.id.goodsSpecsSalesNumItem1);
        waitFor("stock of the preselected white M", () -> "50".equals(stock2.getText().toString()));
        tap(sheet2, "蓝色");
        // Choosing blue makes the item blue M with a stock of 0, so confirming shows Lack_of_stock
        // instead of adding.
        waitFor("stock of blue M", () -> "0".equals(stock2.getText().toString()));
        sheet2.findViewById(R.id.goodsSpecsDeterMineTv).performClick();
        assertEquals(info.getString(R.string.Lack_of_stock), toast());
        // goods whose one item names no specs: no item is chosen, so the quantity buttons say so
        MallState.Spec item = MallServer.state().goods("g8").specs.get(0);
        // An empty sku makes g8's one item name no specs. It is set back once the page holds its
        // data, so the server is unchanged for later tests.
        item.sku = "";
        GoodsInfoActivity plain = open(GoodsInfoActivity.class, new Intent(app, GoodsInfoActivity.class).putExtra("goodsId", "g8"));
        waitFor("plain goods", () -> ReflectionHelpers.getField(plain, "goodsInfo") != null);
        item.sku = "颜色:白色";
        click(plain, R.id.goodInfoAddShopCar);
        // The add button in the quantity controls, with no item chosen, asks for a spec to be
        // chosen.
        dialog(R.id.goodsSpecsDeterMineTv).findViewById(R.id.goodsSpecsAddTv).performClick();
        assertEquals("请选择规格", toast());
    }

    @Test
    public void storePageSortsFiltersAndShowsDetails() throws Exception {
        MainActivity main = signedIn();
        root(main).findViewById(R.id.toolbarSearch1).performClick();
        SearchActivity search = follow(SearchActivity.class);
        tap(root(search), "Yijia");
        SearchStoreActivity stores = follow(SearchStoreActivity.class);
        // Opens the first store listed for the keyword "Yijia", store s1.
        tapId(root(stores), R.id.searchStoreGoShop);
        ShopAcitivty shop = follow(ShopAcitivty.class);
        assertEquals("s1", shop.getIntent().getStringExtra("companysId"));
        waitIds(shop, R.id.shopLrecycler, l -> l.size() == 5);
        click(shop, R.id.shopPriceTv);
        // Sorting by price reorders the five goods as shown.
        waitIds(shop, R.id.shopLrecycler, l -> l.toString().equals("[g2, g1, g4, g3, g5]"));
        // the category search returns the chosen category: only its goods stay
        click(shop, R.id.searchEdit);
        ShopSearchActivity cats = follow(ShopSearchActivity.class);
        tap(root(cats), "Kitchenware");
        // Picking a category closes the category search and hands the choice back to the store
        // page.
        assertTrue(cats.isFinishing());
        // Only Kitchenware's g4 and g5 stay.
        waitIds(shop, R.id.shopLrecycler, l -> l.toString().equals("[g4, g5]"));
        // favourite toggles on the server, QR shows
        ImageView star = shop.findViewById(R.id.shopCollectImg);
        click(shop, R.id.shopCollectImg);
        // Both the server's favourite list and the star icon must change before the wait ends.
        waitFor("shop favourite", () -> MallServer.state().favShopsOf("m1").contains("s1")
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collect_succeed);
        click(shop, R.id.shopCollectImg);
        waitFor("shop unfavourite", () -> !MallServer.state().favShopsOf("m1").contains("s1"));
        click(shop, R.id.shopErweimaImg);
        // The QR icon shows the QR section.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.goodsRqLinear).getVisibility());
        click(shop, R.id.shopLogoImg);
        ShopDeatilActivity detail = follow(ShopDeatilActivity.class);
        waitFor("shop details", () -> shown(root(detail), "s1@shop.test") != null);
        ViewGroup fans = (ViewGroup) detail.findViewById(R.id.shopAmountTitleValueTv).getParent();
        // The label beside the amount value, the second child of its parent, must read Fans.
        assertEquals(detail.getString(R.string.Fans), ((TextView) fans.getChildAt(1)).getText().toString());
    }

    @Test
    public void searchHistoryDeletesAndClears() throws Exception {
        MainActivity main = signedIn();
        root(main).findViewById(R.id.toolbarSearch1).performClick();
        search(follow(SearchActivity.class), "坚果");
        SearchGoodsActivity goods = follow(SearchGoodsActivity.class);
        waitIds(goods, R.id.searchGoodsLRecycler, l -> l.size() == 1);
        search(goods, "锅");
        waitIds(goods, R.id.searchGoodsLRecycler, l -> l.contains("g4"));
        root(main).findViewById(R.id.toolbarSearch1).performClick();
        SearchActivity search = follow(SearchActivity.class);
        RecyclerView history = search.findViewById(R.id.searchHistoryRecycler);
        // At least the two searches just made must be in the history; n is the count before the
        // delete.
        int n = waitIds(search, R.id.searchHistoryRecycler, l -> l.size() >= 2).size();
        // Deletes the first history row, so the list shrinks by exactly one.
        tapId(history, R.id.historyDeleteImg);
        waitIds(search, R.id.searchHistoryRecycler, l -> l.size() == n - 1);
        click(search, R.id.clearAllTv);
        waitIds(search, R.id.searchHistoryRecycler, List::isEmpty);
    }

    @Test
    public void flashGroupFavouriteAndExpiredGoods() throws Exception {
        MainActivity main = signedIn();
        // flash sale shows its activity price: 159 x 0.8 or 29 x 0.5
        click(main, R.id.flashMoreLinear);
        FlashActivity flash = follow(FlashActivity.class);
        tapId(root(flash), R.id.flashListCst);
        GoodsInfoActivity info = follow(GoodsInfoActivity.class);
        assertTrue(info.getIntent().getBooleanExtra("isFlash", false));
        TextView price = info.findViewById(R.id.goodsInfoPriceTv);
        // The activity price is the list price times the discount: 159 x 0.8 = 127.20 or 29 x 0.5
        // = 14.50, with two decimals, depending on which flash goods is first.
        waitFor("flash price", () -> price.getText().toString().matches("￥(127\\.20|14\\.50)"));
        // favourite stays on when the goods page opens again
        String id = info.getIntent().getStringExtra("goodsId");
        ImageView star = info.findViewById(R.id.goodsInfoCollect);
        click(info, R.id.goodsInfoCollect);
        waitFor("goods favourite", () -> MallServer.state().favGoodsOf("m1").contains(id)
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collect_succeed);
        GoodsInfoActivity again = open(GoodsInfoActivity.class, new Intent(app, GoodsInfoActivity.class).putExtra("goodsId", id));
        ImageView star2 = again.findViewById(R.id.goodsInfoCollect);
        // A freshly opened page of the same goods must show the collected star, so the state comes
        // from the server and not from the earlier page.
        waitFor("collected star", () -> shadowOf(star2.getDrawable()).getCreatedFromResId() == R.drawable.collect_succeed);
        click(again, R.id.goodsInfoCollect);
        waitFor("goods unfavourite", () -> !MallServer.state().favGoodsOf("m1").contains(id));
        // group buy shows the group strip
        click(main, R.id.groupTv);
        SpellGroupActivity group = follow(SpellGroupActivity.class);
        tapId(root(group), R.id.spellGroupCst);
        GoodsInfoActivity grouped = follow(GoodsInfoActivity.class);
        // Group goods open with a group size above one, which makes the page show the group strip.
        assertTrue(grouped.getIntent().getIntExtra("groupNum", 0) > 1);
        waitFor("group strip", () -> grouped.findViewById(R.id.goodsInfoGroupLinear).getVisibility() == View.VISIBLE);
        // a goods the server no longer has says it expired
        open(GoodsInfoActivity.class, new Intent(app, GoodsInfoActivity.class).putExtra("goodsId", "g404"));
        waitFor("expired", () -> app.getString(R.string.Product_has_expired).equals(toast()));
    }
}
