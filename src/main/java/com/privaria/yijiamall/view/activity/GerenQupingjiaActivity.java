/*
 * Collects a review for one order item and submits it. The item details come in as intent extras
 * and are shown unchanged. The user sets stars, types a text and can add up to maxImgCount
 * pictures through the picker or remove them in the preview. selImageList holds those pictures and
 * is shared with the grid adapter. On submit, the fields are checked and a parameter map is built.
 * If there are pictures, each one is uploaded first, and the last upload to finish triggers save.
 * Otherwise save runs at once. save posts the map, closes the screen on code "000" and otherwise
 * shows the server's message.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.oss.OssManager;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.dialog.SelectDialog;
import com.privaria.yijiamall.view.widget.ImagePickerAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 去评价: shows the order item, takes a star rating, a text and up to three pictures, uploads the
 * pictures to OSS and saves the review through order/saveOrderPingjia.
 */
public class GerenQupingjiaActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Sentinel position for the add action. Grid positions are never negative, so
     * controlSelectDialog can tell it apart from a real picture.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 请求相册
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 请求预览
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    private RatingBar ratingBar;
    private EditText contentEdit;
    private View addPicLinear;
    private RecyclerView picRecycler;

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * The picker limit is worked out from this, so selImageList cannot grow past it.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    /**
     * Receives the uploaded picture addresses in the order their uploads finish, not the order of
     * selection.
     */
    private List<String> qnList = new ArrayList<>();

    private String goodId;
    private String orderId;
    private String itemId;
    private String companyId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_geren_qupingjia;
    }

    @Override
    protected void initBundleData() {
        goodId = getIntent().getStringExtra("goodId");
        orderId = getIntent().getStringExtra("orderId");
        // Only some starters send these two.
        itemId = getIntent().getStringExtra("itemId");
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    protected void init() {
        initToolBar(1, getResources().getString(R.string.Product_review), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void richScan() {

            }

            @Override
            public void searchClick(EditText tv_search) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void menuClick() {

            }

            @Override
            public void locationClick() {

            }
        });
        // Prices arrive as display strings with their currency prefix already added.
        ((TextView) findViewById(R.id.shop_name)).setText(getIntent().getStringExtra("goodsName"));
        ((TextView) findViewById(R.id.tv_itemSku)).setText(getIntent().getStringExtra("itemSku"));
        ((TextView) findViewById(R.id.tv_disbursements)).setText(getIntent().getStringExtra("DealPrice"));
        ((TextView) findViewById(R.id.tv_purchase)).setText(getIntent().getStringExtra("MarketbalePrice"));
        ((TextView) findViewById(R.id.tv_us_disbursements)).setText(getIntent().getStringExtra("USD_Huilv"));
        ((TextView) findViewById(R.id.tv_ade_purchase)).setText(getIntent().getStringExtra("ADE_huilv"));
        ((TextView) findViewById(R.id.shop_numb)).setText(getIntent().getStringExtra("nums"));
        // product_img is what the item picture shows while it loads or if the load fails.
        GlideUtils.loadImageView(mContext, getIntent().getStringExtra("goodsPic"), (ImageView) findViewById(R.id.item_img), R.drawable.product_img);

        ratingBar = findViewById(R.id.qupingjia_rating);
        contentEdit = findViewById(R.id.qupingjia_content);
        addPicLinear = findViewById(R.id.qupingjia_add_pic);
        picRecycler = findViewById(R.id.qupingjia_pic_recycler);

        selImageList = new ArrayList<ImageItem>();
        // The adapter is built on the same list object that onActivityResult changes, and
        // setImages is called after each change.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, so the three allowed pictures fit in a single row.
        picRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        picRecycler.setHasFixedSize(true);
        picRecycler.setAdapter(adapter);
        // With no pictures chosen yet, this shows the add row and hides the grid.
        showPics();

        addPicLinear.setOnClickListener(v -> controlSelectDialog(IMAGE_ITEM_ADD));
        findViewById(R.id.qupingjia_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = contentEdit.getText().toString().trim();
        // The rating is rounded to whole stars. For example 2.5 becomes 3 and 0.4 becomes 0, and 0
        // is rejected just below.
        int sincerity = Math.round(ratingBar.getRating());
        if (sincerity <= 0) {
            Utils.toastError(this, "请为商品评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Utils.toastError(this, "请填写评价内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", holder.getMemberInfo().getId());
        params.put("goodId", goodId);
        params.put("orderId", orderId);
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId);
        }
        params.put("content", content);
        params.put("sincerity", String.valueOf(sincerity));
        // Shown before either branch. It is dismissed only in save's success or error handler.
        showProgressDialog();
        if (selImageList.size() > 0) {
            uploadPic(params);
        } else {
            save(params);
        }
    }

    /**
     * 上传图片, then saves the review with the picture addresses, comma separated.
     */
    private void uploadPic(Map<String, String> params) {
        // Cleared so that a second submit does not count addresses from an earlier attempt toward
        // the total.
        qnList.clear();
        for (ImageItem item : selImageList) {
            String file = item.path;
            String fileNames = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
            // The key joins a prefix, a millisecond timestamp and a dashless UUID, so two pictures
            // picked in the same millisecond still get different keys.
            String fileKey = "DJB" + fileNames + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            LLog.w("file =" + item.path);
            OssManager.getInstance().init(getApplicationContext(), "http://oss-cn-beijing.aliyuncs.com", "YOUR_BUCKET_NAME",
                    "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET").upload(fileKey, file, new OssManager.SendClickLitener() {
                @Override
                public void sendClickLitener(String url) {
                    // Locking makes the add and the size check one step, so only the callback that
                    // fills the list calls save. For example, with three pictures save runs on the
                    // third completed upload.
                    synchronized (qnList) {
                        qnList.add(url);
                        if (qnList.size() == selImageList.size()) {
                            params.put("picUrlList", QiuGouPublishActivity.listToString(qnList));
                            save(params);
                        }
                    }
                }
            });
        }
    }

    private void save(Map<String, String> params) {
        LLog.d("" + params);
        // bindToLifecycle ties the request to this activity's lifecycle, so the handlers do not
        // run on a destroyed screen.
        RetrofitUtil.Api().saveOrderPingjia(params)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgressDialog();
                    // "000" is the success code. Any other code shows the server's message and
                    // keeps the screen open so the user can try again.
                    if ("000".equals(bean.getCode())) {
                        Utils.toastError(GerenQupingjiaActivity.this, getResources().getString(R.string.success));
                        finish();
                    } else {
                        Utils.toastError(GerenQupingjiaActivity.this, bean.getMessage());
                    }
                }, e -> {
                    dismissProgressDialog();
                    LLog.d(e.getMessage());
                    Utils.toastError(GerenQupingjiaActivity.this, "评价失败，请稍后重试");
                });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Skips showing on a finishing activity, where adding a dialog window can fail. The dialog
        // is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The add cell (IMAGE_ITEM_ADD) offers camera or album; a picture opens the preview, where it
     * can be deleted.
     */
    private void controlSelectDialog(int position) {
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add(getResources().getString(R.string.Taking_pictures));
            names.add(getResources().getString(R.string.Album));
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                    switch (item) {
                        case 0://照相
                            // The picker is a shared singleton, so the remaining room is set
                            // before every launch. For example, with one picture already chosen
                            // the limit becomes 3 - 1 = 2.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(GerenQupingjiaActivity.this, ImageGridActivity.class);
                            // This flag makes the picker open the camera directly instead of the
                            // album grid.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1://本地相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(GerenQupingjiaActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            Intent intent = new Intent(GerenQupingjiaActivity.this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current list and the tapped position, and returns the
            // list after any deletions under REQUEST_CODE_PREVIEW.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        controlSelectDialog(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result adds the new pictures; a preview result replaces the list, since
        // pictures may have been deleted there.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
        // Runs after every result, including a cancelled one, so the row and grid visibility
        // always match selImageList.
        showPics();
    }

    /**
     * The grid shows once a picture is chosen; until then the add-picture row stands in for it.
     */
    private void showPics() {
        // The add row and the grid are always shown in opposite states.
        addPicLinear.setVisibility(selImageList.size() > 0 ? View.GONE : View.VISIBLE);
        picRecycler.setVisibility(selImageList.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
