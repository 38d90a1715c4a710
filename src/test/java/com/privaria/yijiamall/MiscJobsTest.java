/*
 * Robolectric tests that drive the mall app from its launch through favourites, reviews, sharing,
 * feedback, customer service, chat, QR scanning, store applications and the update download,
 * checking both what the screens show and the state held by MallServer.state(). Most tests create
 * a new member with member(), either restore a saved login with signedIn or sign in through the
 * login screen, then move between screens with click and follow. inRow and rows force a
 * RecyclerView layout so its rows exist to be searched. The scanner test builds NV21 camera frames
 * with ZXing's writer and feeds them through the camera shadow, while read decodes the codes the
 * app draws. freshProcess runs before and after every test, clearing the static member and any
 * registered cameras.
 */
package com.privaria.yijiamall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nim.uikit.api.SessionActivity;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.view.activity.CollectionActivity;
import com.privaria.yijiamall.view.activity.ContactServiceActivity;
import com.privaria.yijiamall.view.activity.FeedBackActivity;
import com.privaria.yijiamall.view.activity.GerenGoodsPingjiaActivity;
import com.privaria.yijiamall.view.activity.GerenQupingjiaActivity;
import com.privaria.yijiamall.view.activity.GoodsEvaluaSeeActivity;
import com.privaria.yijiamall.view.activity.GoodsInfoActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.RegisterActivity;
import com.privaria.yijiamall.view.activity.RichScanActivity;
import com.privaria.yijiamall.view.activity.ShopAcitivty;
import com.privaria.yijiamall.view.activity.chat.ChatListActivity;
import com.privaria.yijiamall.view.activity.open.OpenStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.server.MallServer;
import standin.server.MallState;
import standin.server.MallState.Member;
import standin.server.TradeState;
import standin.server.TradeState.Order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites, reviews, share, feedback, customer service and chat,
 * QR scan, opening a store, update and push, each from the program's start.
 */
public class MiscJobsTest extends AppTest {
    /**
     * Seeded from the clock modulo 10^8 so phone numbers rarely repeat across runs; member()
     * increments it before each use.
     */
    private static long seq = System.currentTimeMillis() % 100000000L;

    /**
     * Running on both sides of each test keeps a member or camera left by one test from leaking
     * into the next.
     */
    @Before
    @After
    public void freshProcess() {
        AppHolder.memberInfo = null;  // a new process has no member until a login is restored
        // The scanner test registers a back camera; clearing here removes it for later tests.
        ShadowCamera.clearCameraInfo();
    }

    private static MallState st() {
        return MallServer.state();
    }

    private static Member member() {
        // The mobile is "139" plus the incremented seq wrapped to eight zero-padded digits, e.g.
        // seq 42 gives 13900000042 and password "pw42"; the password uses seq unwrapped, so after
        // a wrap the two differ in their digits.
        return st().addMember("139" + String.format("%08d", ++seq % 100000000L), "pw" + seq, "");
    }

    /** The start with a saved login, restored the way LoadingActivity does. */
    private MainActivity signedIn(Member m) throws Exception {
        // Both keys are written before launch, so the app starts already holding this member's id
        // and its JSON member view.
        SharePrefUtil.saveString(app, "id", m.id);
        SharePrefUtil.saveString(app, "login_user", new Gson().toJson(st().memberView(m)));
        launch();
        MainActivity main = follow(MainActivity.class);
        RecyclerView recommended = main.findViewById(R.id.recommendationRecycler);
        // openGoods clicks a row of this list, so the recommendations must have arrived before the
        // helper returns.
        waitFor("recommended goods", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * The My tab must be shown first so the row with the given id exists to be clicked; the screen
     * it starts is returned.
     */
    private <T extends Activity> T fromMyPage(MainActivity main, int row, Class<T> screen) {
        click(main, R.id.personImg);
        click(main, row);
        return follow(screen);
    }

    /** The view with this id in the given row (rows that have it) of a list, laid out as on screen. */
    private static View inRow(RecyclerView rv, int row, int id) {
        // Without an exact measure and layout the RecyclerView has no child views in Robolectric;
        // 1080x6000 is tall enough for the lists used here, and rows that do not fit are simply
        // not created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // n counts only children that contain the id, so row skips other item types: with children
        // [header, item, item], row 1 returns the view in the third child.
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            if (v != null && n++ == row) {
                return v;
            }
        }
        return null;
    }

    private static int rows(RecyclerView rv, int id) {
        // Row -1 never matches because n++ starts at 0, so this call only performs the layout.
        inRow(rv, -1, id);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            n += rv.getChildAt(i).findViewById(id) != null ? 1 : 0;
        }
        return n;
    }

    private GoodsInfoActivity openGoods(MainActivity main, int index) {
        inRow(main.findViewById(R.id.recommendationRecycler), index, R.id.verGoodsInfoCtl).performClick();
        GoodsInfoActivity goods = follow(GoodsInfoActivity.class);
        TextView shop = goods.findViewById(R.id.goodsInfoTitle);
        // The view named shop is the goods title; non-empty text means the detail request has
        // answered.
        waitFor("goods detail", () -> shop.getText().length() > 0);
        return goods;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Answers the last permission request as granted: a new int array is all zeros, which equals
     * PackageManager.PERMISSION_GRANTED. The code must be the request code the activity used, or
     * it ignores the answer.
     */
    private static void grant(Activity a, int code) {
        String[] perms = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[perms.length];
        a.onRequestPermissionsResult(code, perms, granted);
        // Idling runs whatever the activity posted in reaction to the grant, such as showing a
        // dialog or starting an intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    private Intent nextExternal() {
        Intent next;
        // Drains the started-activity queue, skipping intents with an explicit component; it
        // returns the first implicit intent, or null when the queue empties.
        while ((next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() != null) {
            // the app's own screens are passed over
        }
        return next;
    }

    @Test
    public void favouritesFromGoodsAndStorePagesAreListedAndRemoved() throws Exception {
        Member m = member();
        MainActivity main = StartTest.startToHome(this);
        GoodsInfoActivity goods = openGoods(main, 0);
        String goodsId = goods.getIntent().getStringExtra("goodsId");
        click(goods, R.id.goodsInfoCollect);                 // signed out: the login screen first
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.ed_phone, m.mobile);
        type(login, R.id.ed_newpassword, m.password);
        click(login, R.id.btn_save);
        waitFor("login", () -> login.isFinishing());
        // The login also registers the member id as the push alias in that preferences file.
        assertEquals(m.id, app.getSharedPreferences("jpush_standin", 0).getString("alias", ""));  // the push alias
        click(goods, R.id.goodsInfoCollect);
        // Checked on the server side, not on screen, so the request itself must have reached it.
        waitFor("goods favourite", () -> st().favGoodsOf(m.id).contains(goodsId));
        click(goods, R.id.goodsInfoGoShop);
        ShopAcitivty shop = follow(ShopAcitivty.class);
        String shopId = shop.getIntent().getStringExtra("companysId");
        TextView name = shop.findViewById(R.id.shopNameTv);
        waitFor("store detail", () -> name.getText().length() > 0);
        click(shop, R.id.shopCollectImg);
        waitFor("store favourite", () -> st().favShopsOf(m.id).contains(shopId));

        // The my_recy_inform row on the My page opens the favourites screen.
        CollectionActivity fav = fromMyPage(main, R.id.my_recy_inform, CollectionActivity.class);
        ViewGroup pager = fav.findViewById(R.id.viewPager);
        // Page 0 of the pager holds favourite goods and page 1 favourite stores; both pages must
        // already be created as pager children.
        RecyclerView goodsList = pager.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView shopList = pager.getChildAt(1).findViewById(R.id.recyclerView);
        waitFor("favourite goods", () -> rows(goodsList, R.id.shop_name) == 1);
        // The adapter count is checked first so the store page has data before its rows are
        // counted.
        waitFor("favourite store", () -> shopList.getAdapter().getItemCount() > 0 && rows(shopList, R.id.shop_name) == 1);
        assertEquals(str(R.string.cancel_favorite), ((TextView) inRow(goodsList, 0, R.id.chakanpinglun)).getText().toString());
        // The same button that reads cancel-favourite removes the goods; the toast and then the
        // server state confirm it.
        inRow(goodsList, 0, R.id.chakanpinglun).performClick();
        waitFor("removed", () -> "取消成功！！".equals(toast()));
        assertFalse(st().favGoodsOf(m.id).contains(goodsId));
        // The list refreshes after removal, so no row with a shop name remains.
        waitFor("list without it", () -> rows(goodsList, R.id.shop_name) == 0);
    }

    /** A received order of a new member, made as the shop's side would (paid, shipped, received). */
    private static Order receivedOrder(Member m, String specId) {
        // Builds an order of one unit of the given spec directly in TradeState and sets its status
        // string to "5", skipping the app's payment and delivery flow.
        TradeState t = TradeState.of(st());
        MallState.Goods g = st().goodsOfSpec(specId);
        Order o = t.newOrder(m, null, Arrays.asList(t.item(g, st().spec(specId), 1)), "", "");
        o.status = "5";
        return o;
    }

    private GerenQupingjiaActivity goEvaluate(MainActivity main) {
        GerenGoodsPingjiaActivity mine = fromMyPage(main, R.id.my_recy_persion, GerenGoodsPingjiaActivity.class);
        ViewGroup pager = mine.findViewById(R.id.viewPager);
        RecyclerView todo = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView);
        // A fresh member has this single order, so exactly one item waits for review.
        waitFor("items to review", () -> rows(todo, R.id.chakanpinglun) == 1);
        inRow(todo, 0, R.id.chakanpinglun).performClick();
        return follow(GerenQupingjiaActivity.class);
    }

    @Test
    public void reviewWithPictureMovesToTheReviewedTab() throws Exception {
        Member m = member();
        // Spec "g2-1" belongs to goods g2, which the review is later checked against.
        Order o = receivedOrder(m, "g2-1");
        MainActivity main = signedIn(m);
        GerenQupingjiaActivity review = goEvaluate(main);
        ((RatingBar) review.findViewById(R.id.qupingjia_rating)).setRating(4);
        type(review, R.id.qupingjia_content, "质量不错，物流很快");
        click(review, R.id.qupingjia_add_pic);                 // camera or album: the camera
        ListView choices = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        // The first entry of the picture-source dialog is the camera.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        ImageGridActivity picker = follow(ImageGridActivity.class);
        // The picker starts the capture intent at once instead of showing its grid.
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);  // the camera app's picture
        // A camera app returns a small Bitmap in the "data" extra; the picker turns it into its
        // own result.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed back to the review screen with ImagePicker's item
        // result code, as the system would on the picker finishing.
        shadowOf(review).receiveResult(new Intent(review, ImageGridActivity.class), ImagePicker.RESULT_CODE_ITEMS,
                shadowOf(picker).getResultIntent());
        int before = st().reviews.size();
        click(review, R.id.qupingjia_submit);
        waitFor("saved review", () -> review.isFinishing());
        assertEquals(str(R.string.success), toast());
        // The newest review is last, so this is the one just submitted.
        MallState.Review saved = st().reviews.get(st().reviews.size() - 1);
        assertEquals(before + 1, st().reviews.size());
        assertEquals(4, saved.stars);
        assertEquals("质量不错，物流很快", saved.content);
        assertEquals(1, saved.pics.size());
        // The picture URL holds "/oss/" and the part after it (+5 skips those five characters)
        // must be a key in ossFiles: ".../oss/a.jpg" gives "a.jpg", showing the upload reached the
        // server.
        assertNotNull(st().ossFiles.get(saved.pics.get(0).substring(saved.pics.get(0).indexOf("/oss/") + 5)));
        assertTrue(st().reviewsOf("g2").contains(saved));

        // Opening the list again makes it load afresh, so the item must have moved from the first
        // tab to the second.
        GerenGoodsPingjiaActivity mine = fromMyPage(main, R.id.my_recy_persion, GerenGoodsPingjiaActivity.class);
        ViewGroup pager = mine.findViewById(R.id.viewPager);
        RecyclerView todo = (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView done = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView);
        waitFor("reviewed tab", () -> rows(done, R.id.chakanpinglun) == 1);
        assertEquals(0, rows(todo, R.id.chakanpinglun));
        inRow(done, 0, R.id.chakanpinglun).performClick();
        GoodsEvaluaSeeActivity see = follow(GoodsEvaluaSeeActivity.class);
        TextView content = see.findViewById(R.id.content);
        waitFor("own review", () -> "质量不错，物流很快".equals(content.getText().toString()));
        // The detail screen of a reviewed item is opened with the order id the review belongs to.
        assertEquals(o.id, see.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void reviewNeedsRatingAndText() throws Exception {
        Member m = member();
        receivedOrder(m, "g4-1");
        GerenQupingjiaActivity review = goEvaluate(signedIn(m));
        int before = st().reviews.size();
        ((RatingBar) review.findViewById(R.id.qupingjia_rating)).setRating(0);
        type(review, R.id.qupingjia_content, "好");
        click(review, R.id.qupingjia_submit);
        assertEquals("请为商品评分", toast());
        ((RatingBar) review.findViewById(R.id.qupingjia_rating)).setRating(3);
        // Text of only spaces counts as empty.
        type(review, R.id.qupingjia_content, "   ");
        click(review, R.id.qupingjia_submit);
        assertEquals("请填写评价内容", toast());
        // Neither rejected submit may save a review or close the screen.
        assertEquals(before, st().reviews.size());
        assertFalse(review.isFinishing());
    }

    private void shareBoardReports(Activity page, int shareButton) {
        click(page, shareButton);
        // 19 is the request code the share button uses for storage; the board appears only after
        // the grant.
        grant(page, 19);                                     // storage, as the system answers
        waitFor("share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView board = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The share board lists five targets.
        assertEquals(5, board.getAdapter().getCount());
        // With no app for the first target, sharing fails and a failure toast is shown.
        board.performItemClick(board.getChildAt(0), 0, 0);   // WeChat: not on this device
        waitFor("share result", () -> "WEIXIN 分享失败啦".equals(toast()));
        // Dismissed so the second call's getLatestDialog finds the new board, not this one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void shareFromGoodsAndStorePages() throws Exception {
        GoodsInfoActivity goods = openGoods(StartTest.startToHome(this), 0);
        shareBoardReports(goods, R.id.goodsInfoShare);
        click(goods, R.id.goodsInfoGoShop);
        ShopAcitivty shop = follow(ShopAcitivty.class);
        TextView name = shop.findViewById(R.id.shopNameTv);
        waitFor("store detail", () -> name.getText().length() > 0);
        shareBoardReports(shop, R.id.shopShareImg);
    }

    @Test
    public void feedbackSendsTheTextAndEmptySendsNothing() throws Exception {
        Member m = member();
        FeedBackActivity fb = fromMyPage(signedIn(m), R.id.my_recy_apply, FeedBackActivity.class);
        int before = TradeState.of(st()).feedback.size();
        String lastToast = toast();
        click(fb, R.id.takeup);
        // An empty submit is expected to do nothing: after half a second no note is stored and the
        // last toast is unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(before, TradeState.of(st()).feedback.size());
        assertEquals(lastToast, toast());
        type(fb, R.id.failureContentEdit, "希望增加夜间模式");
        click(fb, R.id.takeup);
        waitFor("sent", () -> fb.isFinishing());
        assertEquals("提交成功", toast());
        // The note at the old size index is the one just sent.
        TradeState.Note n = TradeState.of(st()).feedback.get(before);
        assertEquals(m.id, n.member);
        assertEquals("希望增加夜间模式", n.text);
    }

    @Test
    public void customerServiceListsContactsAndChatNeedsALogin() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        click(main, R.id.toolbarMenu);
        ContactServiceActivity cs = follow(ContactServiceActivity.class);
        RecyclerView contacts = cs.findViewById(R.id.recycler);
        // The list shows one contact row for each contact the server holds.
        waitFor("contacts", () -> rows(contacts, R.id.contact_layout) == st().contacts.size());
        inRow(contacts, 0, R.id.contact_layout).performClick();          // phone
        // The phone row starts an implicit dial intent with the number as a tel: URI.
        Intent dial = nextExternal();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + st().contacts.get(0).value, dial.getDataString());
        // The third row needs an app that is not installed, so it only shows a toast.
        inRow(contacts, 2, R.id.contact_layout).performClick();          // QQ, not installed
        assertEquals("本机未安装QQ应用", toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once a package with that name exists, the same row starts an implicit intent carrying
        // the contact value in its chat URI.
        shadowOf(app.getPackageManager()).installPackage(qq);
        inRow(contacts, 2, R.id.contact_layout).performClick();
        assertTrue(nextExternal().getDataString().startsWith("mqqwpa://im/chat?chat_type=wpa&uin=" + st().contacts.get(2).value));

        GoodsInfoActivity goods = openGoods(main, 0);
        String accid = st().shop(st().goods(goods.getIntent().getStringExtra("goodsId")).shop).accid;
        // Without a member the chat button shows the not-logged-in toast and opens the login
        // screen.
        click(goods, R.id.iv_chat);                                         // signed out
        assertEquals(str(R.string.not_login), toast());
        follow(LoginActivity.class);
    }

    @Test
    public void chatFromTheGoodsPageOpensTheShopsSession() throws Exception {
        MainActivity main = signedIn(member());
        GoodsInfoActivity goods = openGoods(main, 0);
        String accid = st().shop(st().goods(goods.getIntent().getStringExtra("goodsId")).shop).accid;
        click(goods, R.id.iv_chat);
        SessionActivity chat = follow(SessionActivity.class);
        // The chat session opens with the account id of the store that sells the goods.
        assertEquals(accid, chat.getIntent().getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        // The chat list is reachable from the My page row.
        fromMyPage(main, R.id.my_recy_chat, ChatListActivity.class);
    }

    /**
     * A camera frame (NV21) of the preview size that shows the QR code of text, as the camera would, the code held
     * turned by quarter turns (and tilted 10 degrees more after each four).
     */
    private static byte[] frame(Camera camera, String text, int turn) throws Exception {
        // The frame size follows the preview size the camera parameters report.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn at three quarters of the shorter side, e.g. a 640x480 preview gives a
        // 360-pixel code.
        int w = size.width, h = size.height, side = Math.min(w, h) * 3 / 4;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes.
        byte[] data = new byte[w * h * 3 / 2];
        // 235 and 16 are the light and dark ends of video-range luma, and 128 is neutral chroma,
        // giving a grey-scale picture.
        Arrays.fill(data, 0, w * h, (byte) 235);
        Arrays.fill(data, w * h, data.length, (byte) 128);
        // Integer division adds 10 degrees per full set of four turns: turns 0 to 3 give 0, 90,
        // 180, 270 degrees, turn 5 gives 460, i.e. 100.
        double a = Math.toRadians(turn * 90 + turn / 4 * 10), cos = Math.cos(a), sin = Math.sin(a);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = x - w / 2.0, dy = y - h / 2.0;
                // Each frame pixel is rotated back about the frame centre into code coordinates,
                // offset by side/2, so the code sits centred and turned by the angle.
                int qx = (int) Math.floor(cos * dx + sin * dy + side / 2.0), qy = (int) Math.floor(cos * dy - sin * dx + side / 2.0);
                // Pixels that map outside the code, or onto a light module, keep the light
                // background.
                if (qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy)) {
                    data[y * w + x] = 16;
                }
            }
        }
        return data;
    }

    /**
     * Holds the code before the scanner, whose camera delivers frames while the scanner asks for them: a frame it
     * does not take (not spotting yet) comes again a moment later, and one its decoder cannot read (ZXing misses
     * some codes in some positions; which ones depends on the text, so on the server's port) is followed by one
     * with the code held another way. Then the screen the app starts for what it read.
     */
    private <T extends Activity> T scan(RichScanActivity scanner, String text, Class<T> expected) throws Exception {
        // The scanner's camera and its decode task are private fields of QRCodeView, read by
        // reflection.
        QRCodeView view = scanner.findViewById(R.id.zxingview);
        Camera camera = (Camera) field("mCamera").get(view);
        Field task = field("mProcessDataTask");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));  // the scanner waits before it spots
        String read = null;
        // frames counts every delivery, taken or not, but turn grows only after a decode attempt,
        // so an untaken frame is offered again in the same position.
        for (int frames = 0, turn = 0; read == null; frames++) {
            // After 20 deliveries without a read the test fails instead of looping forever.
            assertTrue("the scanner read no frame of " + text, frames < 20);
            Object before = task.get(view);
            shadowOf(camera).invokePreviewCallback(frame(camera, text, turn));
            AsyncTask<?, ?, ?> decoding = (AsyncTask<?, ?, ?>) task.get(view);
            // An unchanged task field means the scanner did not take this frame; time is advanced
            // by 100 ms before offering it again.
            if (decoding == before) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                continue;
            }
            // Waits up to 15 seconds for the decode task; a null result means that position was
            // not read, so the loop tries the next turn.
            read = (String) decoding.get(15, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();  // the scanner takes the result, or asks for the next frame
            turn++;
        }
        assertEquals(text, read);
        // A successful read makes the app start a screen, which is returned for the caller's
        // checks.
        return follow(expected);
    }

    /**
     * Makes a private field of QRCodeView readable, throwing if the library has no field by that
     * name.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field f = QRCodeView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** What ZXing reads in the picture an image view shows (null while it shows none it can read). */
    private static String read(ImageView v) {
        Drawable d = v.getDrawable();
        // Without a drawable, or with one of no intrinsic width, there is nothing to decode; null
        // keeps code() waiting.
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return null;
        }
        Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        // The drawable is drawn at the bitmap's full size, then its own bounds are restored so the
        // view still draws it as before.
        Rect bounds = d.copyBounds();
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(c);
        d.setBounds(bounds);
        // RGBLuminanceSource takes packed ARGB ints, one per pixel in row order.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // a picture of the code alone: without PURE_BARCODE this ZXing misses about one code in eight
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            // Any ReaderException, such as no code found or a bad checksum, counts as not readable
            // yet.
            return null;
        }
    }

    private static String code(ImageView v) {
        // A one-element array lets the lambda store the decoded text for the return.
        String[] text = new String[1];
        waitFor("a readable QR code", () -> (text[0] = read(v)) != null);
        return text[0];
    }

    /** The QR codes the app shows (goods page, its store, the member's on the distributor page) read by the scanner. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerDecodesStoreGoodsAndMemberCodes() throws Exception {
        // The scanner needs a back camera; ShadowCamera reports none until one is added, and
        // freshProcess removes it again.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Member m = member();
        MainActivity main = signedIn(m);
        GoodsInfoActivity goods = openGoods(main, 0);
        String goodsId = goods.getIntent().getStringExtra("goodsId");
        click(goods, R.id.goodsRq);
        // goodsRq shows the goods code in goodsRqImg, read before the scanner is opened.
        String goodsCode = code(goods.findViewById(R.id.goodsRqImg));
        click(goods, R.id.goodsInfoGoShop);
        ShopAcitivty shop = follow(ShopAcitivty.class);
        String shopId = shop.getIntent().getStringExtra("companysId");
        click(shop, R.id.shopErweimaImg);
        // The store screen shows its code in a view with the same goodsRqImg id.
        String shopCode = code(shop.findViewById(R.id.goodsRqImg));
        click(main, R.id.personImg);
        click(main, R.id.user_distributor_tab);
        TextView ref = main.findViewById(R.id.tuijianma);
        // The distributor tab shows the member's onlyId as referral code once loaded.
        waitFor("referral code", () -> m.onlyId.equals(ref.getText().toString()));
        click(main, R.id.erweimaImg);
        // The member's code is shown in a dialog, in its image_switch view.
        String memberCode = code(ShadowDialog.getLatestDialog().findViewById(R.id.image_switch));

        click(main, R.id.homeRadioBtn);
        click(main, R.id.toolbarRichScan);
        RichScanActivity scanner = follow(RichScanActivity.class);
        // 49 is the request code the scanner uses for the camera permission.
        grant(scanner, 49);
        assertEquals(shopId, scan(scanner, shopCode, ShopAcitivty.class).getIntent().getStringExtra("companysId"));
        assertEquals(goodsId, scan(scanner, goodsCode, GoodsInfoActivity.class).getIntent().getStringExtra("goodsId"));
        String host = SERVER.replaceAll("/$", "");
        // A goods URL for g7 opens it with the flash-sale extra set.
        Intent flash = scan(scanner, host + "/goods/g7.html", GoodsInfoActivity.class).getIntent();
        assertEquals("g7", flash.getStringExtra("goodsId"));
        assertTrue(flash.getBooleanExtra("isFlash", false));
        Intent group = scan(scanner, host + "/goods/g8.html", GoodsInfoActivity.class).getIntent();
        assertTrue(group.getBooleanExtra("group", false));
        assertEquals(2, group.getIntExtra("groupNum", 0));
        // The group-buy price expected is 199 x 0.85 = 169.15, within 0.01.
        assertEquals(199.0 * 0.85, group.getDoubleExtra("bulkprice", 0), 0.01);
        RegisterActivity reg = scan(scanner, memberCode, RegisterActivity.class);
        // The member's code opens registration with the referral code prefilled.
        assertEquals(m.onlyId, ((EditText) reg.findViewById(R.id.ed_referralcode)).getText().toString());
    }

    @Test
    public void openStoreChecksEachFieldInOrderThenSends() throws Exception {
        Member m = member();
        OpenStoreActivity open = fromMyPage(signedIn(m), R.id.open_store, OpenStoreActivity.class);
        // The mobile field is prefilled with the member's phone.
        assertEquals(m.mobile, ((EditText) open.findViewById(R.id.et_mobile)).getText().toString());
        int before = TradeState.of(st()).storeApplications.size();
        type(open, R.id.et_mobile, "");
        click(open, R.id.tv_submit);
        // With both name and mobile empty the name is reported first, showing the order of the
        // checks.
        assertEquals(str(R.string.in_username), toast());
        type(open, R.id.et_username, "王店主");
        click(open, R.id.tv_submit);
        assertEquals(str(R.string.erShou_phone), toast());
        type(open, R.id.et_mobile, m.mobile);
        click(open, R.id.tv_submit);
        // The remark message is an English literal, while the field's hint comes from string ps.
        assertEquals("Please enter a remark", toast());
        assertEquals(str(R.string.ps), ((EditText) open.findViewById(R.id.et_ps)).getHint().toString());
        // None of the rejected submits may store an application.
        assertEquals(before, TradeState.of(st()).storeApplications.size());
        type(open, R.id.et_ps, "义乌小商品，主营文具");
        click(open, R.id.tv_submit);
        waitFor("application", () -> open.isFinishing());
        assertEquals(str(R.string.success), toast());
        // The application added at the old size index carries the typed name, phone and remark.
        TradeState.Note n = TradeState.of(st()).storeApplications.get(before);
        assertEquals("王店主", n.name);
        assertEquals(m.mobile, n.phone);
        assertEquals("义乌小商品，主营文具", n.text);
    }

    @Test
    public void updateServiceDownloadsTheApkAndAsksToInstall() throws Exception {
        MainActivity main = StartTest.startToHome(this);
        // Log entries under this tag show the update check ran during startup.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("PgyUpdateManager").size() > 0);
        waitFor("update service bound", () -> main.updateService != null);
        main.updateService.initDownload(SERVER + "apk/app.apk");
        // Done means downloading has stopped and a file was kept.
        waitFor("download", () -> !main.updateService.getIsDownloading() && main.updateService.getApkFile() != null);
        byte[] served;
        // The same URL is read directly, so the saved file can be compared byte for byte.
        try (InputStream in = new URL(SERVER + "apk/app.apk").openStream()) {
            served = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
        File apk = main.updateService.getApkFile();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        // Android O+: installing unknown apps needs a permission first; the system grants it
        assertEquals(51, shadowOf(main).getLastRequestedPermission().requestCode);
        // Granting request 51 lets the service start the install intent.
        grant(main, 51);
        Intent install = nextExternal();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer reads the APK through the app's FileProvider: a file URI may not leave the app
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The FileProvider answers queries on its URI with the file's display name and size, which
        // must match the download.
        try (android.database.Cursor c = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(apk.getName(), c.getString(c.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(served.length, c.getLong(c.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
    }
}
