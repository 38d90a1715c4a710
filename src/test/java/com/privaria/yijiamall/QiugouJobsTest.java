/*
 * Drives the purchase-request screens under Robolectric against the in-process mall server, whose
 * state the tests read and seed directly through TradeState. A test either signs in by saving a
 * member into shared preferences (startAs) or starts as a first-time user. It then opens one of
 * the four entries of LookingActivity into QiugouActivity (openKind), reads each tab's list by its
 * fragment argument (list, titles), fills and submits publish forms (fill, pick, submit), and
 * checks both the screen and the stored posts. The signOut hook clears the static member after
 * each test.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.api.SessionActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.view.activity.AmuseDeatilActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.LookingActivity;
import com.privaria.yijiamall.view.activity.PublishActivity;
import com.privaria.yijiamall.view.activity.QiuGouDetailActivity;
import com.privaria.yijiamall.view.activity.QiuGouPublishActivity;
import com.privaria.yijiamall.view.activity.QiugouActivity;
import com.privaria.yijiamall.view.fragment.PublishFragment;
import com.privaria.yijiamall.view.fragment.QiuGouShowFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import standin.server.MallServer;
import standin.server.MallState;
import standin.server.TradeState;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase requests and my publications. */
public class QiugouJobsTest extends AppTest {

    @After
    public void signOut() {
        // AppHolder.memberInfo is static, so without this a member restored in one test would
        // still be set in the next.
        AppHolder.memberInfo = null;
    }

    private static TradeState trade() {
        // Looked up again on each call rather than kept in a field, so it follows whatever state
        // the server holds at that moment.
        return TradeState.of(MallServer.state());
    }

    /** The start with a saved login, restored as LoadingActivity does; the ad is skipped. */
    private MainActivity startAs(String memberId) throws Exception {
        MallState st = MallServer.state();
        // The id and the member's JSON view go under the keys "id" and "login_user", so launch
        // goes straight to MainActivity with no ad to pass.
        SharePrefUtil.saveString(app, "id", memberId);
        SharePrefUtil.saveString(app, "login_user", new Gson().toJson(st.memberView(st.member(memberId))));
        launch();
        MainActivity main = follow(MainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.recommendationRecycler);
        // The recommended list filling is the sign that the home data arrived, so the next clicks
        // do not run ahead of it.
        waitFor("recommended goods", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Home → LookingActivity → the entry tapped → QiugouActivity. */
    private ActivityController<QiugouActivity> openKind(MainActivity main, int entry) {
        click(main, R.id.buyTv);
        LookingActivity looking = follow(LookingActivity.class);
        // The entry is tapped only once all four entry pictures are set, not just the one about to
        // be clicked.
        for (int id : new int[]{R.id.qiugou, R.id.ershou, R.id.pinxiang, R.id.yule}) {
            waitFor("entry picture", () -> ((android.widget.ImageView) looking.findViewById(id)).getDrawable() != null);
        }
        click(looking, entry);
        // A one-element array lets the lambda store the intent it sees, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // nextStarted runs inside the condition, so the intent is kept the first time it is
        // non-null.
        waitFor("QiugouActivity", () -> (next[0] = nextStarted()) != null);
        // The screen loads its tabs on create and again on resume, and each answer puts a new set of pages in: the
        // answer to the first is let in before the screen resumes, and the pages used are those of the second.
        ActivityController<QiugouActivity> c = Robolectric.buildActivity(QiugouActivity.class, next[0]).create().start();
        ViewPager pager = c.get().findViewById(R.id.viewpager);
        waitFor("first pages", () -> pager.getAdapter() != null);
        Object first = pager.getAdapter();
        c.postCreate(null).resume().visible().topActivityResumed(true);
        // This compares by identity: the wait ends only when the adapter is a different object
        // from the first one.
        waitFor("pages of the second load", () -> pager.getAdapter() != first);
        return c;
    }

    /** The list of the tab whose fragment (QiuGouShowFragment or PublishFragment) has arg key = value (null while not there). */
    private static RecyclerView list(FragmentActivity a, String key, String value) {
        // Takes the first fragment with a view and a matching argument. Objects.equals lets a null
        // value match a fragment without the key, which is how callers pass null to reach the
        // life-circle tab.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if ((f instanceof QiuGouShowFragment || f instanceof PublishFragment) && f.getView() != null
                    && Objects.equals(value, f.getArguments().getString(key))) {
                // The two fragment classes keep their RecyclerView under different ids.
                return f.getView().findViewById(f instanceof PublishFragment ? R.id.fragment_recycle : R.id.qiugou_rv_show);
            }
        }
        // Null is also returned while the matching fragment has no view yet; titles turns that
        // into an empty list, so waits simply poll again.
        return null;
    }

    /** The titles a list shows (rows without a title, such as a header, passed over). */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // A null or hidden list gives an empty result. Only laid-out children are read, so rows
        // outside the visible area are not counted.
        for (int i = 0; rv != null && rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static List<String> titles(FragmentActivity a, String catId) {
        // Selects the QiuGouShowFragment tab by its catId argument; for example "c2" is the second
        // category tab of the want-to-buy screen.
        return titles(list(a, "catId", catId));
    }

    private static void tab(Activity a, int viewId, int index) {
        // Clicks the title at index and waits for the pager to move there. view_magic pairs with
        // the pager viewpager (QiugouActivity), and any other indicator id with view_pager
        // (PublishActivity with magic_indicator).
        MagicIndicator magic = a.findViewById(viewId);
        ((View) ((CommonNavigator) magic.getNavigator()).getPagerTitleView(index)).performClick();
        waitFor("page " + index, () -> ((ViewPager) a.findViewById(viewId == R.id.view_magic ? R.id.viewpager : R.id.view_pager))
                .getCurrentItem() == index);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the form's fields: ids[i] gets texts[i]. */
    private static void fill(Activity a, int[] ids, String... texts) {
        // texts must hold at least ids.length items; fewer throw ArrayIndexOutOfBoundsException,
        // and extra ones are ignored.
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], texts[i]);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A post put straight into the server's state. */
    private static void seed(String member, String kind, String title, String catId, long created) {
        // The post skips the app and goes straight into the shared list, with an id from
        // nextId("w") and country "1". Fields not set here stay as Post leaves them.
        TradeState.Post p = new TradeState.Post();
        p.id = trade().nextId("w");
        p.member = member;
        p.kind = kind;
        p.title = title;
        p.catId = catId;
        p.countryId = "1";
        p.created = created;
        trade().posts.add(p);
    }

    /** Taps the picker TextView and then the row at index in its popup list (category or country). */
    private static void pick(Activity a, int pickerId, int index) {
        // Uses the latest popup Robolectric recorded, so the picker's click must be what opened
        // it.
        click(a, pickerId);
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.recyclerView);
        // The row is clicked only once the list has laid it out; the popup must then close before
        // the caller reads the picker's text.
        waitFor("popup list", () -> rv.getChildCount() > index);
        rv.getChildAt(index).performClick();
        waitFor("popup closed", () -> !pop.isShowing());
    }

    /**
     * Taps the row showing title in the list of the tab for catId, then follows the screen it starts. The screen
     * loads its tabs twice (on create and on resume), so a list's rows are rebuilt (or its view replaced) while
     * the answers come in: the row is looked up afresh and tapped in the same turn, once it is bound to its data.
     */
    private Activity opened(Class<? extends Activity> cls, FragmentActivity a, String catId, String title) {
        waitFor("row " + title, () -> {
            RecyclerView rv = list(a, "catId", catId);
            // isAttachedToWindow is false for a list view that a reload has swapped out, so the
            // search moves to the fresh one on a later poll.
            for (int i = 0; rv != null && rv.isAttachedToWindow() && i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                TextView t = row.findViewById(R.id.tv_title);
                // NO_POSITION means the row is being removed or not yet bound after a reload.
                // performClick returns true only when a click listener ran, so a row without one
                // keeps the wait going.
                if (t != null && title.contentEquals(t.getText()) && rv.getChildAdapterPosition(row) != RecyclerView.NO_POSITION
                        && row.performClick()) {
                    return true;
                }
            }
            return false;
        });
        return follow(cls);
    }

    private static TradeState.Post post(String title) {
        // This is a linear scan on the exact title. It returns the first match, or null once the
        // post is gone, which the delete test relies on.
        for (TradeState.Post p : trade().posts) {
            if (p.title.equals(title)) {
                return p;
            }
        }
        return null;
    }

    /** Submits and waits until the publish screen closes (sent) or a moment passes (nothing sent). */
    private static boolean submit(Activity pub) throws InterruptedException {
        click(pub, R.id.btn_submit);
        // Polls for at most 1500 ms, idling the main looper every 20 ms so the answer and the
        // finish call can run. A false result means the screen stayed open, which callers read as
        // nothing sent.
        long end = System.currentTimeMillis() + 1500;
        while (!pub.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return pub.isFinishing();
    }

    @Test
    public void wantToBuyPublishedWithPictureAppearsInItsCategory() throws Exception {
        MainActivity main = startAs("m1");
        ActivityController<QiugouActivity> qc = openKind(main, R.id.qiugou);
        QiugouActivity qiugou = qc.get();
        // Tab c1 must list the seeded request while c2 must not, so the lists are filtered by
        // category.
        waitFor("category c1 list", () -> titles(qiugou, "c1").contains("求购纯棉T恤500件"));
        tab(qiugou, R.id.view_magic, 1);
        waitFor("category c2 list", () -> titles(qiugou, "c2").contains("求购安卓手机批发"));
        assertFalse(titles(qiugou, "c2").contains("求购纯棉T恤500件"));

        click(qiugou, R.id.qiugou_publish);
        QiuGouPublishActivity pub = follow(QiuGouPublishActivity.class);
        fill(pub, new int[]{R.id.qiugou_edt_title, R.id.qiugou_edt_place, R.id.qiugou_edt_phone, R.id.qiugou_edt_email,
                R.id.qiugou_edt_content}, "求购LED灯带2000米", "Dubai Marina", "13800000001", "m1@member.test", "暖白光，防水");
        // Row 1 of each popup is chosen: the Digital category and the United Arab Emirates. The
        // stored post later records these as c2 and country 2.
        pick(pub, R.id.qiugou_tv_classify, 1);
        assertEquals("Digital", text(pub, R.id.qiugou_tv_classify));
        pick(pub, R.id.qiugou_tv_country, 1);
        assertEquals("United Arab Emirates", text(pub, R.id.qiugou_tv_country));

        // add a picture: SelectDialog → album → the picker answers with the picked image
        click(pub, R.id.linear_img);
        Dialog select = ShadowDialog.getLatestDialog();
        // The dialog's content is walked two levels down to reach its ListView; row 1 must be the
        // Album entry.
        ListView choices = (ListView) ((ViewGroup) ((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(app.getString(R.string.Album), choices.getAdapter().getItem(1));
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // Choosing Album starts ImageGridActivity for a result. The test answers that request
        // itself with a file it writes, instead of running the picker.
        ShadowActivity.IntentForResult asked = shadowOf(pub).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), asked.intent.getComponent().getClassName());
        File picture = new File(app.getFilesDir(), "led.jpg");
        // These bytes are written as the picture, and the same array is compared with what the
        // server serves back.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem());
        picked.get(0).path = picture.getAbsolutePath();
        shadowOf(pub).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals(View.VISIBLE, pub.findViewById(R.id.bui_rec).getVisibility());

        click(pub, R.id.btn_submit);
        waitFor("published", pub::isFinishing);
        assertEquals(app.getString(R.string.success), toast());
        TradeState.Post p = post("求购LED灯带2000米");
        // Expected values: kind 1, category c2 and country 2 from the picks, member m1, and one
        // uploaded picture.
        assertEquals("1|c2|2|m1|1", p.kind + "|" + p.catId + "|" + p.countryId + "|" + p.member + "|" + p.pics.size());
        // Reads the picture back from the URL the server stored and compares it byte for byte with
        // the file written.
        assertArrayEquals(bytes, okio.Okio.buffer(okio.Okio.source(new URL(p.pics.get(0)).openStream())).readByteArray());

        // back on the list: it is fetched again and the new post leads its category; it opens the detail
        qc.pause().resume();
        waitFor("new post listed", () -> titles(qiugou, "c2").size() > 0 && titles(qiugou, "c2").get(0).equals("求购LED灯带2000米"));
        Activity detail = opened(QiuGouDetailActivity.class, qiugou, "c2", "求购LED灯带2000米");
        // The detail shows category and country by the server's names rather than the picker's
        // English labels, so the wait is on the country text.
        waitFor("detail", () -> "阿联酋".equals(text(detail, R.id.qiugou_tv_country)));
        assertEquals("求购LED灯带2000米", text(detail, R.id.qiugou_tv_title));
        assertEquals("数码", text(detail, R.id.qiugou_tv_classify));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.toBuyRecycler)).getAdapter().getItemCount());
        click(detail, R.id.tv_im);
        Intent chat = nextStarted();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        // m1 is both the poster and the viewer here, and the chat opens with m1's accid.
        assertEquals(MallServer.state().member("m1").accid, chat.getStringExtra(SessionActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void chatWithPosterNeedsSignIn() throws Exception {
        // Started as a first-time user, so no member is set.
        MainActivity main = StartTest.startToHome(this);
        QiugouActivity qiugou = openKind(main, R.id.ershou).get();
        Activity detail = opened(QiuGouDetailActivity.class, qiugou, "c2", "九成新笔记本电脑转让");
        waitFor("detail", () -> "九成新笔记本电脑转让".equals(text(detail, R.id.erShou_tv_title)));
        click(detail, R.id.tv_im);
        // Without a member, the chat button gives the not-login toast and starts LoginActivity
        // instead of a session.
        assertEquals(app.getString(R.string.not_login), toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lifeCircleCommentIsShownAndAnEmptyOneRefused() throws Exception {
        MainActivity main = startAs("m1");
        QiugouActivity circle = openKind(main, R.id.yule).get();
        Activity detail = opened(AmuseDeatilActivity.class, circle, null, "迪拜周末集市");
        RecyclerView comments = detail.findViewById(R.id.commentListRecycler);
        // Both the comment count and the title must be in before shown is read, or the count could
        // come from a half-loaded list.
        waitFor("comments", () -> comments.getAdapter().getItemCount() >= 2
                && "迪拜周末集市".equals(text(detail, R.id.yule_tv_title)));
        int shown = comments.getAdapter().getItemCount();
        int stored = trade().comments.size();
        click(detail, R.id.commentImg);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.amuseAddLinear).getVisibility());
        // Spaces only are refused with a toast; the later stored + 1 check proves nothing was
        // saved for them.
        type(detail, R.id.amuseAddEdit, "   ");
        click(detail, R.id.amuseAddTv);
        assertEquals("请添加评论内容", toast());
        type(detail, R.id.amuseAddEdit, "周五见，我带朋友一起");
        click(detail, R.id.amuseAddTv);
        waitFor("comment listed", () -> comments.getAdapter().getItemCount() == shown + 1);
        assertEquals(View.GONE, detail.findViewById(R.id.amuseAddLinear).getVisibility());
        assertEquals(stored + 1, trade().comments.size());
        waitFor("comment row", () -> comments.getChildCount() > 0);
        // The new comment is row 0, so the list shows the newest comment first.
        assertEquals("周五见，我带朋友一起", ((TextView) comments.getChildAt(0).findViewById(R.id.amuseCommentContent)).getText().toString());
    }

    @Test
    public void lclNeedsEveryFieldAndListsByCountry() throws Exception {
        MainActivity main = startAs("m1");
        ActivityController<QiugouActivity> qc = openKind(main, R.id.pinxiang);
        QiugouActivity lcl = qc.get();
        // On this screen the catId argument holds a country id: tab "1" has the seeded post and
        // tab "2" does not.
        waitFor("China tab", () -> titles(lcl, "1").contains("义乌到迪拜拼箱"));
        assertFalse(titles(lcl, "2").contains("义乌到迪拜拼箱"));
        click(lcl, R.id.qiugou_publish);
        QiuGouPublishActivity pub = follow(QiuGouPublishActivity.class);
        fill(pub, new int[]{R.id.pinXiang_edt_title, R.id.pinXiang_edt_sendPlace, R.id.pinXiang_edt_receiverPlace, R.id.pinXiang_edt_weight,
                        R.id.pinXiang_edt_size, R.id.pinXiang_edt_phone, R.id.pinXiang_edt_email, R.id.pinXiang_edt_content},
                "迪拜到义乌回程拼箱", "Dubai Jebel Ali", "浙江义乌", "1吨", "3立方米", "13800000001", "m1@member.test", "还剩3立方米");
        // Category row 0 and country row 1 give c1 and country 2, which are checked on the stored
        // post.
        pick(pub, R.id.pinXiang_tv_classifty, 0);
        pick(pub, R.id.pinXiang_tv_country, 1);
        int before = trade().posts.size();
        // Every field but the sending date is filled. A false return with no toast shows the form
        // stopped before any request.
        assertFalse("sent without a sending date", submit(pub));
        assertNull("a request went out", toast());
        click(pub, R.id.pinXiang_edt_date);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String date = text(pub, R.id.pinXiang_edt_date);
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Emptying only the size shows the check covers each field, not just the date; the post
        // count stays unchanged.
        type(pub, R.id.pinXiang_edt_size, "");
        assertFalse("sent without a size", submit(pub));
        assertEquals(before, trade().posts.size());
        type(pub, R.id.pinXiang_edt_size, "3立方米");
        assertTrue(submit(pub));
        TradeState.Post p = post("迪拜到义乌回程拼箱");
        // kind 3 marks LCL; receiving address, weight, category and country each land in their own
        // field.
        assertEquals("3|浙江义乌|1吨|c1|2", p.kind + "|" + p.toAddress + "|" + p.weight + "|" + p.catId + "|" + p.countryId);
        assertTrue(p.sendDate > 0);
        qc.pause().resume();
        // After the reload the post sits only under tab "2", matching the country picked.
        waitFor("UAE tab", () -> titles(lcl, "2").contains("迪拜到义乌回程拼箱"));
        assertFalse(titles(lcl, "1").contains("迪拜到义乌回程拼箱"));
    }

    @Test
    public void lifeCircleNeedsCountryAndSecondHandNeedsCategory() throws Exception {
        MainActivity main = startAs("m1");
        ActivityController<QiugouActivity> qc = openKind(main, R.id.yule);
        click(qc.get(), R.id.qiugou_publish);
        QiuGouPublishActivity pub = follow(QiuGouPublishActivity.class);
        type(pub, R.id.yuLe_edt_title, "阿布扎比清真寺一日游");
        type(pub, R.id.yule_edt_content, "周六包车，还有两个位置");
        int before = trade().posts.size();
        // Title and content are set but no country, so nothing is stored.
        assertFalse("sent without a country", submit(pub));
        assertEquals(before, trade().posts.size());
        // For the life circle, the yuLe_tv_classify picker sets the country: row 1 stores
        // countryId 2.
        pick(pub, R.id.yuLe_tv_classify, 1);
        assertTrue(submit(pub));
        TradeState.Post p = post("阿布扎比清真寺一日游");
        assertEquals("4|2", p.kind + "|" + p.countryId);
        qc.pause().resume();
        waitFor("life circle list", () -> titles(qc.get(), null).size() > 0
                && titles(qc.get(), null).get(0).equals("阿布扎比清真寺一日游"));

        // openKind runs again from the same main screen and starts a second QiugouActivity, this
        // time for second-hand.
        QiugouActivity used = openKind(main, R.id.ershou).get();
        click(used, R.id.qiugou_publish);
        pub = follow(QiuGouPublishActivity.class);
        fill(pub, new int[]{R.id.erShou_edt_title, R.id.erShou_edt_place, R.id.erShou_edt_phone, R.id.erShou_edt_email,
                R.id.erShou_edt_content}, "二手缝纫机", "浙江义乌", "13800000001", "m1@member.test", "八成新");
        pick(pub, R.id.erShou_tv_country, 0);
        // The country is set but the category is missing, so the form is refused; category row 0
        // then stores c1.
        assertFalse("sent without a category", submit(pub));
        pick(pub, R.id.erShou_tv_classify, 0);
        assertTrue(submit(pub));
        assertEquals("2|c1", post("二手缝纫机").kind + "|" + post("二手缝纫机").catId);
    }

    @Test
    public void secondHandListPagesByTen() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Each of the twelve posts is a minute old plus i ms, so no two share a time.
            seed("m3", "2", "二手衬衫" + i, "c111", System.currentTimeMillis() - 60000 + i);
        }
        // total counts every kind-2 post whose category starts with c1, seeded or already present,
        // since the c1 tab is checked to include c111.
        long total = trade().posts.stream().filter(p -> "2".equals(p.kind) && p.catId.startsWith("c1")).count();
        MainActivity main = startAs("m3");
        QiugouActivity used = openKind(main, R.id.ershou).get();
        waitFor("first page", () -> titles(used, "c1").size() > 0);
        RecyclerView rv = list(used, "catId", "c1");
        // The first page holds exactly 10 items, although more than ten exist.
        assertEquals(10, rv.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ((View) rv.getParent()).findViewById(R.id.refreshLayout)).autoLoadmore();
        // After load-more the count reaches total, capped at 20 for two pages of ten.
        waitFor("second page", () -> rv.getAdapter().getItemCount() == Math.min(total, 20));
    }

    @Test
    public void myPublicationsListOwnPostsOpenAndDelete() throws Exception {
        // Seeds a request owned by m4 so the my-publications list has one known post.
        seed("m4", "1", "求购瓷砖500平方", "c4", System.currentTimeMillis());
        MainActivity main = startAs("m4");
        click(main, R.id.personImg);
        click(main, R.id.my_recy_feedback);
        PublishActivity publish = follow(PublishActivity.class);
        // PublishActivity's tabs are PublishFragments keyed by the "state" argument: "1" for
        // want-to-buy and "3" for LCL.
        RecyclerView wants = list(publish, "state", "1");
        waitFor("my want-to-buy posts", () -> titles(wants).size() > 0);
        assertEquals(java.util.Collections.singletonList("求购瓷砖500平方"), titles(wants));
        tab(publish, R.id.magic_indicator, 2);
        RecyclerView lcl = list(publish, "state", "3");
        waitFor("my LCL posts", () -> titles(lcl).contains("义乌到迪拜拼箱"));

        // Tapping the row background opens the detail; the list stays in place underneath, so the
        // same row is used for delete.
        wants.getChildAt(0).findViewById(R.id.Re_collectionbg).performClick();
        QiuGouDetailActivity detail = follow(QiuGouDetailActivity.class);
        waitFor("detail", () -> "求购瓷砖500平方".equals(text(detail, R.id.qiugou_tv_title)));

        wants.getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor("deleted", () -> "删除成功".equals(toast()));
        assertNull(post("求购瓷砖500平方"));
        // Either the empty view or an empty list is accepted.
        waitFor("empty list", () -> publish.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                || titles(wants).isEmpty());
        // eleven second-hand posts: a refresh that fails keeps the page, so load-more brings the eleventh
        for (int k = 1; k <= 11; k++) {
            seed("m4", "2", "二手货" + k, "c4", k);
        }
        try {
            tab(publish, R.id.magic_indicator, 1);
            RecyclerView used = list(publish, "state", "2");
            SmartRefreshLayout pull = (SmartRefreshLayout) used.getParent();
            // The eleven posts were seeded after the list was built, so a refresh is needed to
            // fetch them; the first page then holds ten.
            pull.autoRefresh();
            waitFor("first page", () -> used.getAdapter().getItemCount() == 10);
            boolean[] asked = {false};
            // put returns the handler it replaces, kept to be restored. The replacement answers
            // 500 with an empty body and records that it was called.
            MallServer.Api real = handlers().put("shop/mywant", r -> {
                asked[0] = true;
                return new MallServer.Raw(500, "text/plain", new byte[0]);
            });
            // autoRefresh is retried until it returns true, meaning a refresh has actually
            // started.
            waitFor("refresh", pull::autoRefresh);
            waitFor("failed refresh", () -> asked[0]);
            // The real handler is back before load-more, so the next page comes from real data.
            handlers().put("shop/mywant", real);
            waitFor("load-more", pull::autoLoadmore);
            // Eleven items show the failed refresh kept the first ten and load-more appended the
            // eleventh.
            waitFor("second page", () -> used.getAdapter().getItemCount() == 11);
        } finally {
            // The seeded posts are removed even when the test fails, so other tests' lists cannot
            // include them if the state is kept.
            trade().posts.removeIf(p -> p.title.startsWith("二手货"));
        }
    }
}
