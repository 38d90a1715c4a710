/*
 * Lets the member held by AppHolder publish one of four kinds of post. The integer "flag" extra of
 * the launching intent (1 to 4) picks the toolbar title, the visible form section and the
 * "buyType" sent to the server. Category and country come from popup lists that are loaded from
 * the server each time they open, and their ids are kept in classifyId and countryId. Up to three
 * pictures are gathered through the image picker and preview screens into selImageList. On submit,
 * onClick checks the inputs and then either posts the parameter map through addWantBuy at once or
 * passes it to uploadPic, which uploads every picture and posts only after every upload callback
 * has returned.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.model.QiuGouFirstCat;
import com.privaria.yijiamall.oss.OssManager;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.TimePicker.TimePickerView;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ItemClassifyAdapter;
import com.privaria.yijiamall.view.adapter.ItemCountryAdapter;
import com.privaria.yijiamall.view.dialog.SelectDialog;
import com.privaria.yijiamall.view.widget.ImagePickerAdapter;
import com.example.zhouwei.library.CustomPopWindow;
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
import java.util.Random;
import java.util.UUID;

/**
 * Implements the image adapter's click callback, so taps on the picture grid lead into
 * controlSelectDialog. The adapter, selImageList and qnList hold the picture state that
 * onActivityResult and uploadPic share.
 */
public class QiuGouPublishActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position value that means "add a picture" rather than an existing one. controlSelectDialog
     * compares against it to choose between the camera/album dialog and the preview screen, and
     * the empty-state area passes it directly.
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
    /**
     * Container of the flag 1 form. init makes only the container that matches the flag visible
     * and leaves the other three as the layout defines them.
     */
    LinearLayout mPublishLlQiuGou;
    /**
     * Shows the flag 3 send date as yyyy-MM-dd. The time picker writes it, and onClick reads it
     * back as sendDateStr; while it is empty, submission is refused.
     */
    TextView tv_pinxiang;
    LinearLayout mPublishLlPinXiang;
    /**
     * For flag 4 this label shows the chosen country. Tapping it opens the country list, and
     * handleCountryData writes the picked name here.
     */
    TextView mYuLeTvClassify;
    LinearLayout mPublishLlYuLe;
    LinearLayout mPublishLlErShou;
    /**
     * Placeholder shown while no picture is selected. onActivityResult swaps it with PicRecycler
     * whenever the selection becomes empty or non-empty.
     */
    LinearLayout failureAddPicLinear;
    RecyclerView PicRecycler;
    Button mBtnSubmit;
    /**
     * Created once in initTime. A new select listener is attached on each date tap.
     */
    private TimePickerView pvTime;
    /**
     * Id of the last country picked from the popup. It stays null until a pick, and
     * TextUtils.isEmpty then fails validation for every flag.
     */
    private String countryId;
    /**
     * Id of the last first-level category picked. It is required for flags 1 to 3 and never set or
     * checked for flag 4.
     */
    private String classifyId;
    /**
     * The adapter receives this same list instance, and the list is changed in place. uploadPic
     * compares its size with qnList to know when every upload has answered.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int REQUEST_CODE_CHOOSE = 102;
    /**
     * The picker's limit is this value minus the current count: with 2 pictures already chosen,
     * the picker allows 1 more.
     */
    private int maxImgCount = 3;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    /**
     * Post type from the intent extra, read again at the start of init, onClick and onViewClicked.
     * Values 1 to 4 map to buyType "1" to "4". Any other value leaves every section hidden and
     * makes submit do nothing, not even show the dialog.
     */
    private int flag;
    private List<QiuGouFirstCat.DataBean> firstCatDatas;
    private List<CountryData.DataBean> countryDatas;
    private ItemClassifyAdapter itemClassifyAdapter;
    private ItemCountryAdapter itemCountryAdapter;
    /**
     * Holds whichever popup was opened last. The list click handlers dismiss through this field,
     * so opening a new popup replaces the reference the handlers will use.
     */
    private CustomPopWindow mListPopWindow;

    /**
     * Strings returned by each upload callback. They are cleared at the start of each uploadPic
     * run and joined with commas into picUrlList.
     */
    private List<String> qnList = new ArrayList<String>();

    /**
     * Flag 1 inputs, read by position in onClick: 0 title, 1 address, 2 mobile, 3 email, 4
     * remarks. The matching TextView list holds the category label at index 0 and the country
     * label at index 1.
     */
    List<EditText> mQiuGouEdtList;
    List<TextView> mQiuGouTvList;
    /**
     * Flag 3 inputs by position: 0 title, 1 from address, 2 to address, 3 weight, 4 size, 5
     * mobile, 6 email, 7 remarks. The date is not in this list; it is read from tv_pinxiang.
     */
    List<EditText> mPinXiangEdtList;
    List<TextView> mPinXiangTvList;
    /**
     * Flag 2 uses the same positions as the flag 1 lists, for both the inputs and the two labels.
     */
    List<EditText> mErShouEdtList;
    List<TextView> mErShouTvList;
    /**
     * Flag 4 inputs: 0 title, 1 content. Its only label is mYuLeTvClassify.
     */
    List<EditText> mYuLeEdtList;
    private String mFileprovider = "com.privaria.yijiamall.fileprovider";
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Last list returned by the picker or the preview screen. It is used only inside
     * onActivityResult before being merged into selImageList.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qiugou_publish;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, which matches no case, so no toolbar title is set and no
        // section becomes visible.
        flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            case 1:
                initQiuGouTBar(getResources().getString(R.string.Title));
                mPublishLlQiuGou.setVisibility(View.VISIBLE);
                break;
            case 2:
                initQiuGouTBar(getResources().getString(R.string.secondhand));
                mPublishLlErShou.setVisibility(View.VISIBLE);
                break;
            case 3:
                initQiuGouTBar(getResources().getString(R.string.LCL));
                mPublishLlPinXiang.setVisibility(View.VISIBLE);
                break;
            case 4:
                initQiuGouTBar(getResources().getString(R.string.Life_circle));
                mPublishLlYuLe.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void initBundleData() {
        // The time picker and the picture grid are set up here because onViewClicked calls
        // pvTime.show and onActivityResult writes to selImageList and the adapter.
        initTime();
        selImageList = new ArrayList<ImageItem>();
        // The adapter gets the same list instance and the cap of three; later setImages calls hand
        // back that same list after it has been changed.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, so the maximum of three pictures fits in one row.
        PicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        PicRecycler.setHasFixedSize(true);
        PicRecycler.setAdapter(adapter);
    }

    public void initTime() {// 初始化当前时间
        // The picker shows year, month and day only. It starts at the moment of creation, does not
        // wrap around at the ends of its ranges, and can be cancelled.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Date myDate = new Date();
        pvTime.setTime(myDate);
        pvTime.setTitle("");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Submit handler. Each branch shows the progress dialog, reads its section's inputs by list
     * position, and requires all of them to be non-empty along with the picked ids. A failed check
     * only dismisses the dialog and shows no message. Valid input becomes a string map whose
     * buyType equals the flag. With pictures, the map goes to uploadPic; without them, it goes
     * straight to addWantBuy.
     */
    public void onClick(Button button) {
        flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            case 1:
                /**
                 * 新增求购商品
                 */
                showProgressDialog();
                String title = mQiuGouEdtList.get(0).getText().toString();
                String address = mQiuGouEdtList.get(1).getText().toString();
                String mobile = mQiuGouEdtList.get(2).getText().toString();
                String email = mQiuGouEdtList.get(3).getText().toString();
                String remarks = mQiuGouEdtList.get(4).getText().toString();

                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(mobile)
                        && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(remarks)
                        && !TextUtils.isEmpty(classifyId) && !TextUtils.isEmpty(countryId)) {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("title", title);
                    params.put("catId", classifyId);
                    params.put("fromCountryId", countryId);
                    params.put("fromAddress", address);
                    params.put("mobile", mobile);
                    params.put("email", email);
                    // memberId is attached on every branch from the stored member info, so the
                    // post is tied to the current member.
                    params.put("memberId", AppHolder.getInstance().getMemberInfo().getId());
                    params.put("content", remarks);
                    params.put("buyType", "1");

                    // With pictures, the request is sent later from the upload callback, after
                    // picUrlList has been added to this same map.
                    if (selImageList != null && selImageList.size() > 0) {

                        uploadPic(flag, params);
                        LLog.d("" + params);
                    } else {
                        // The request runs on the io scheduler and its result is handled on the
                        // main thread, so the toast, the dialog and finish run on the UI thread.
                        RetrofitUtil.Api().addWantBuy(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    if (bean.isSuccess()) {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                        finish();
                                    } else {
                                        dismissProgressDialog();
                                        // The failure toast shows the server's code field, not a
                                        // message text.
                                        Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                    }
                                }, throwable -> dismissProgressDialog());

                    }


                } else {
                    // Validation failed: the dialog closes and no feedback is given about which
                    // input was empty.
                    dismissProgressDialog();
                }
                break;
            case 2:
                /**
                 * 新增二手商品，需要判断二手商品的一级分类跟国家
                 */
                showProgressDialog();
                String title2 = mErShouEdtList.get(0).getText().toString();
                String address2 = mErShouEdtList.get(1).getText().toString();
                String mobile2 = mErShouEdtList.get(2).getText().toString();
                String email2 = mErShouEdtList.get(3).getText().toString();
                String remarks2 = mErShouEdtList.get(4).getText().toString();

                if (!TextUtils.isEmpty(title2) && !TextUtils.isEmpty(address2) && !TextUtils.isEmpty(mobile2)
                        && !TextUtils.isEmpty(email2) && !TextUtils.isEmpty(remarks2)
                        && !TextUtils.isEmpty(classifyId) && !TextUtils.isEmpty(countryId)) {

                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("title", title2);
                    params2.put("catId", classifyId);
                    params2.put("fromCountryId", countryId);
                    params2.put("fromAddress", address2);
                    params2.put("mobile", mobile2);
                    params2.put("email", email2);
                    params2.put("memberId", AppHolder.getInstance().getMemberInfo().getId());
                    params2.put("content", remarks2);
                    // Same map as flag 1 apart from buyType "2"; the server tells the two apart by
                    // this value alone.
                    params2.put("buyType", "2");


                    if (selImageList != null && selImageList.size() > 0) {

                        uploadPic(flag, params2);

                    } else {
                        RetrofitUtil.Api().addWantBuy(params2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    if (bean.isSuccess()) {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                        finish();
                                    } else {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                    }
                                }, throwable -> dismissProgressDialog());
                    }

                } else {
                    dismissProgressDialog();
                }

                break;
            case 3:
                /**
                 * 新增拼箱商品
                 */
                showProgressDialog();
                String title3 = mPinXiangEdtList.get(0).getText().toString();
                String address3 = mPinXiangEdtList.get(1).getText().toString();
                String toAddress3 = mPinXiangEdtList.get(2).getText().toString();
                // The date comes from the picker label, not an input, so it stays empty until a
                // day is chosen.
                String pinXiangdate = tv_pinxiang.getText().toString();
                String weight3 = mPinXiangEdtList.get(3).getText().toString();
                String size3 = mPinXiangEdtList.get(4).getText().toString();
                String mobile3 = mPinXiangEdtList.get(5).getText().toString();
                String email3 = mPinXiangEdtList.get(6).getText().toString();
                String remarks4 = mPinXiangEdtList.get(7).getText().toString();

                if (!TextUtils.isEmpty(classifyId) && !TextUtils.isEmpty(countryId) && !TextUtils.isEmpty(title3)
                        && !TextUtils.isEmpty(address3) && !TextUtils.isEmpty(toAddress3) && !TextUtils.isEmpty(pinXiangdate)
                        && !TextUtils.isEmpty(weight3) && !TextUtils.isEmpty(size3) && !TextUtils.isEmpty(mobile3)
                        && !TextUtils.isEmpty(email3) && !TextUtils.isEmpty(remarks4)) {

                    HashMap<String, String> params3 = new HashMap<>();
                    params3.put("title", title3);
                    params3.put("catId", classifyId);
                    params3.put("fromCountryId", countryId);
                    params3.put("fromAddress", address3);
                    params3.put("toAddress", toAddress3);
                    // Sent as the yyyy-MM-dd text that getTime produced when the day was picked.
                    params3.put("sendDateStr", pinXiangdate);
                    params3.put("goodsWeight", weight3);
                    params3.put("goodsSize", size3);
                    params3.put("mobile", mobile3);
                    params3.put("email", email3);
                    params3.put("memberId", AppHolder.getInstance().getMemberInfo().getId());
                    params3.put("content", remarks4);
                    params3.put("buyType", "3");

                    if (selImageList != null && selImageList.size() > 0) {
                        uploadPic(flag, params3);
                    } else {
                        RetrofitUtil.Api().addWantBuy(params3)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    if (bean.isSuccess()) {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                        finish();
                                    } else {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                    }
                                }, throwable -> dismissProgressDialog());
                    }
                } else {
                    dismissProgressDialog();
                }
                break;

            case 4:
                /**
                 * 新增生活圈
                 */
                showProgressDialog();
                String title4 = mYuLeEdtList.get(0).getText().toString();
                String content = mYuLeEdtList.get(1).getText().toString();

                // No category check here, because for this type the only popup is the country
                // list.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title4) && !TextUtils.isEmpty(countryId)) {
                    // This type sends no address, mobile, email or catId keys.
                    HashMap<String, String> params4 = new HashMap<>();
                    params4.put("title", title4);
                    params4.put("content", content);
                    params4.put("fromCountryId", countryId);
                    params4.put("memberId", AppHolder.getInstance().getMemberInfo().getId());
                    params4.put("buyType", "4");

                    if (selImageList != null && selImageList.size() > 0) {
                        uploadPic(flag, params4);
                    } else {
                        RetrofitUtil.Api().addWantBuy(params4)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bean -> {
                                    if (bean.isSuccess()) {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                        finish();
                                    } else {
                                        dismissProgressDialog();
                                        Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                    }
                                }, throwable -> dismissProgressDialog());
                    }
                } else {
                    dismissProgressDialog();
                }
                break;

        }


    }


    /**
     * Routes taps on the section labels. Type 0 opens the category list and type 1 the country
     * list; showPopListView places both under the current section's labels.
     */
    public void onViewClicked(View view) {
        flag = getIntent().getIntExtra("flag", 0);
        switch (view.getId()) {
            /**
             * 求购
             */
            case R.id.qiugou_tv_classify:
                showPopListView(flag, 0);
                break;

            case R.id.qiugou_tv_country:
                showPopListView(flag, 1);
                break;

            /**
             * 拼箱
             */
            case R.id.pinXiang_tv_classifty:
                showPopListView(flag, 0);
                break;

            case R.id.pinXiang_tv_country:
                showPopListView(flag, 1);
                break;

            // The listener is replaced on every tap and only writes the formatted day into
            // tv_pinxiang; the value is read again at submit.
            case R.id.pinXiang_edt_date:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        tv_pinxiang.setText(getTime(date));

                    }
                });
                break;

            /**
             * 二手
             */
            case R.id.erShou_tv_classify:
                showPopListView(flag, 0);
                break;

            case R.id.erShou_tv_country:
                showPopListView(flag, 1);
                break;


            /**
             * 生活圈
             */
            case R.id.yuLe_tv_classify:
                // The flag 4 label opens the country list, not the category list.
                showPopListView(flag, 1);
                break;

            // The empty-state area asks for new pictures in the same way as the grid's add cell.
            case R.id.linear_img:
                controlSelectDialog(IMAGE_ITEM_ADD);
                break;
        }


    }


    /**
     * Formats a picked day as a four-digit year, a two-digit month and a two-digit day joined by
     * dashes, ten characters in all. A new formatter is built on each call, so it uses the
     * device's default locale and time zone at that moment.
     */
    public static String getTime(Date date) {
        //可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Skips show while the activity is finishing, so no window is attached to a closing screen,
     * but it still returns the dialog even when it was not shown.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 选择条件 
     */
    private void controlSelectDialog(int position) {

        // An add request offers two choices, and the list index decides the picker mode. Any other
        // position opens the preview for that picture.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add(getResources().getString(R.string.Taking_pictures));
            names.add(getResources().getString(R.string.Album));

            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                    switch (item) {
                        case 0://照相
                            // The limit is what remains under maxImgCount: with 1 picture kept,
                            // the picker allows 2 more.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(QiuGouPublishActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            // Both choices return through onActivityResult under
                            // REQUEST_CODE_SELECT, and their result is appended to selImageList.
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1://本地相册
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(QiuGouPublishActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            // The preview gets the adapter's full list and the tapped index. Its result under
            // REQUEST_CODE_PREVIEW replaces the whole selection, so deletions made there take
            // effect.
            Intent intent = new Intent(QiuGouPublishActivity.this, ImagePreviewDelActivity.class);
            LLog.e("adapter.getImages().get(0).path = " + adapter.getImages().get(0).path);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, adapter.getImages());
            int selectedItemPosition = position;
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, selectedItemPosition);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }


    }


    @Override
    public void onItemClick(View view, int position) {
        controlSelectDialog(position);
    }


    /**
     * 求购toolBar
     */
    private void initQiuGouTBar(String title) {
        // Toolbar style 2 with the given title. Only the back arrow acts, by calling
        // onBackPressed; the other callbacks are empty.
        initToolBar(2, title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                onBackPressed();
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

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picker results add to the selection, while preview results replace it. Any other result
        // code or request leaves the list alone but still refreshes the placeholder below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                // Unchecked cast of the serialized extra; a null list is ignored.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null) {
                    selImageList.addAll(images);
                    // Passes back the same list the adapter already holds, so it redraws with the
                    // new contents.
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {

            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);

                if (images != null) {
                    // The list is cleared before refilling so pictures deleted in the preview
                    // disappear. For example, with 3 kept and one deleted, the extra holds 2 and
                    // the selection ends with 2.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }


        // Runs after every result, cancellations included, so the visible area always matches the
        // current count.
        if (selImageList.size() > 0) {
            failureAddPicLinear.setVisibility(View.GONE);
            PicRecycler.setVisibility(View.VISIBLE);
        } else {
            failureAddPicLinear.setVisibility(View.VISIBLE);
            PicRecycler.setVisibility(View.GONE);
        }

    }


    /**
     * 根据类型发表数据
     */
    private void uploadPic(int flag, Map<String, String> GouHttpParams) {

        // The flag parameter hides the field of the same name. The map passed in is changed inside
        // the callback by adding picUrlList. Each picture is uploaded under its own generated key,
        // and the request waits until the number of callback strings reaches the selection count.
        if (selImageList != null && selImageList.size() > 0) {
            showProgressDialog();
            // Clearing drops strings from an earlier attempt, so a resubmit counts from zero.
            qnList.clear();
            for (ImageItem item : selImageList) {
                String file = item.path;
                String fileNames = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
                // The upload key is "DJB", then year, month, day, hours, minutes, seconds and
                // milliseconds (17 digits), then a random UUID without dashes (32 characters),
                // then ".jpg".
                String fileKey = "DJB" + fileNames + UUID.randomUUID().toString().replace("-", "") + ".jpg";
                LLog.w("file =" + item.path);
                LLog.w("key =" + fileKey);
                // OssManager is set up again on every pass, before each upload, with the
                // application context and its connection settings. The callback receives one
                // string per finished upload.
                OssManager.getInstance().init(getApplicationContext(), "http://oss-cn-beijing.aliyuncs.com", "YOUR_BUCKET_NAME",
                        "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET").upload(fileKey, file, new OssManager.SendClickLitener() {
                    @Override
                    public void sendClickLitener(String string) {
                        // Strings are added in callback order, so picUrlList follows the order in
                        // which uploads finish, not the order in the grid.
                        qnList.add(string);
                        LLog.w("qnList.size =" + qnList.size());
                        LLog.w("selImageList.size =" + selImageList.size());
                        // The request is sent once, from the callback that makes the counts equal.
                        // With 3 pictures, the first two callbacks give sizes 1 and 2, and only
                        // the third sends.
                        if (selImageList.size() == qnList.size()) {
                            String url = listToString(qnList);
                            // All four branches do the same work: add picUrlList and post through
                            // addWantBuy. A flag outside 1 to 4 would post nothing.
                            switch (flag) {
                                case 1:
                                    GouHttpParams.put("picUrlList", url);

                                    LLog.d("qiugou" + GouHttpParams);
                                    RetrofitUtil.Api().addWantBuy(GouHttpParams)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bean -> {
                                                if (bean.isSuccess()) {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                                    finish();
                                                } else {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                                }
                                            }, throwable -> dismissProgressDialog());
                                    break;
                                case 2:
                                    GouHttpParams.put("picUrlList", url);
                                    RetrofitUtil.Api().addWantBuy(GouHttpParams)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bean -> {
                                                if (bean.isSuccess()) {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                                    finish();
                                                } else {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                                }
                                            }, throwable -> dismissProgressDialog());
                                    break;
                                case 3:
                                    GouHttpParams.put("picUrlList", url);
                                    RetrofitUtil.Api().addWantBuy(GouHttpParams)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bean -> {
                                                if (bean.isSuccess()) {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                                    finish();
                                                } else {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                                }
                                            }, throwable -> dismissProgressDialog());
                                    break;
                                case 4:
                                    GouHttpParams.put("picUrlList", url);
                                    RetrofitUtil.Api().addWantBuy(GouHttpParams)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(bean -> {
                                                if (bean.isSuccess()) {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, getResources().getString(R.string.success));
                                                    finish();
                                                } else {
                                                    dismissProgressDialog();
                                                    Utils.toastError(QiuGouPublishActivity.this, bean.getCode());
                                                }
                                            }, throwable -> dismissProgressDialog());
                                    break;

                            }
                        }
                    }
                });
            }

        }

    }


    /**
     * 把集合转换成String字符串
     */
    public static String listToString(List<String> qiNiuList) {
        // Joins with commas and no trailing separator. a, b, c gives "a,b,c"; a single element
        // gives itself; null or empty gives an empty string.
        StringBuilder qiNiuPathNew = new StringBuilder();
        if (qiNiuList != null && qiNiuList.size() > 0) {
            for (int i = 0; i < qiNiuList.size(); i++) {
                if (i < qiNiuList.size() - 1) {
                    qiNiuPathNew.append(qiNiuList.get(i) + ",");
                } else {
                    qiNiuPathNew.append(qiNiuList.get(i));
                }
            }
        }
        return qiNiuPathNew.toString();
    }


    /**
     * A fresh content view and popup are built on each call. handleClassifyData or
     * handleCountryData starts a request that fills the list later, so the popup can appear empty
     * until the response arrives. It drops with an offset of 20 below the section's label: index 0
     * for category, index 1 for country.
     */
    private void showPopListView(int flag, int type) {
        switch (type) {
            case 0:
                /**弹出分类列表*/
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
                //处理popWindow 显示内容
                handleClassifyData(contentView, flag);
                //创建并显示popWindow
                mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView)
                        .create();
                // There is no flag 4 branch here; onViewClicked asks only for the country list for
                // flag 4.
                if (flag == 1) {
                    mListPopWindow.showAsDropDown(mQiuGouTvList.get(0), 0, 20);
                }
                if (flag == 2) {
                    mListPopWindow.showAsDropDown(mErShouTvList.get(0), 0, 20);
                }
                if (flag == 3) {
                    mListPopWindow.showAsDropDown(mPinXiangTvList.get(0), 0, 20);
                }
                break;

            case 1:
                /**弹出国家列表*/
                View contentView1 = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
                //处理popWindow 显示内容
                handleCountryData(contentView1);
                //创建并显示popWindow
                mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                        .setView(contentView1)
                        .create();
                if (flag == 1) {
                    mListPopWindow.showAsDropDown(mQiuGouTvList.get(1), 0, 20);
                }
                if (flag == 2) {
                    mListPopWindow.showAsDropDown(mErShouTvList.get(1), 0, 20);
                }
                if (flag == 3) {
                    mListPopWindow.showAsDropDown(mPinXiangTvList.get(1), 0, 20);
                }
                if (flag == 4) {
                    // Flag 4 places the popup under its single label.
                    mListPopWindow.showAsDropDown(mYuLeTvClassify, 0, 20);
                }
                break;
        }


    }

    /**
     * Loads the country list every time the popup opens. The click handler reads the flag field to
     * choose the label, shows the name Store.getMoreSupportLanguage picks from the three name
     * variants, stores the id in countryId and closes the popup. A failed call is only logged and
     * leaves the popup empty.
     */
    private void handleCountryData(View contentView1) {
        RecyclerView recyclerView = contentView1.findViewById(R.id.recyclerView);
        RetrofitUtil.Api().getCountry().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.isSuccess()) {
                        countryDatas = data.getData();
                        itemCountryAdapter = new ItemCountryAdapter(R.layout.list_item, countryDatas);
                        recyclerView.setAdapter(itemCountryAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));

                        itemCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The entry is taken from the adapter's data at the tapped position,
                            // which is the list just assigned to countryDatas.
                            CountryData.DataBean taskEntity = (CountryData.DataBean) adapter.getData().get(position);
                            switch (flag) {
                                case 1:
                                    mQiuGouTvList.get(1).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getNameEng(), taskEntity.getArabName()));
                                    countryId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                                case 2:
                                    mErShouTvList.get(1).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getNameEng(), taskEntity.getArabName()));
                                    countryId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                                case 3:
                                    mPinXiangTvList.get(1).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getNameEng(), taskEntity.getArabName()));
                                    countryId = taskEntity.getId();
                                    mListPopWindow.dissmiss();

                                    break;
                                case 4:
                                    mYuLeTvClassify.setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getNameEng(), taskEntity.getArabName()));
                                    countryId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                            }

                        });
                    }
                }, throwable -> LLog.e("" + throwable));
    }

    /**
     * Same pattern for first-level categories, requested with argument 0. Here the label is chosen
     * by the type argument, which showPopListView fills with the flag, and the pick lands in
     * classifyId. Type 4 has no case, so a tap there would neither set an id nor close the popup.
     */
    private void handleClassifyData(View contentView, int type) {
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        RetrofitUtil.Api().firstGoods(0).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QiuGouFirstCat -> {
                    if (QiuGouFirstCat.isSuccess()) {
                        firstCatDatas = QiuGouFirstCat.getData();
                        itemClassifyAdapter = new ItemClassifyAdapter(R.layout.list_item, firstCatDatas);
                        recyclerView.setAdapter(itemClassifyAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));

                        itemClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                            QiuGouFirstCat.DataBean taskEntity = (QiuGouFirstCat.DataBean) adapter.getData().get(position);

                            switch (type) {
                                case 1:
                                    mQiuGouTvList.get(0).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getEnName(), taskEntity.getArabName()));
                                    classifyId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                                case 2:
                                    mErShouTvList.get(0).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getEnName(), taskEntity.getArabName()));
                                    classifyId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                                case 3:
                                    mPinXiangTvList.get(0).setText(Store.getMoreSupportLanguage(mContext, taskEntity.getName()
                                            , taskEntity.getEnName(), taskEntity.getArabName()));
                                    classifyId = taskEntity.getId();
                                    mListPopWindow.dissmiss();
                                    break;
                            }

                        });
                    }
                }, throwable -> LLog.e("" + throwable));
    }


}
