/*
 * Edits the logged-in member's profile. init fills the fields from holder's MemberInfo, the sex
 * popup and the date picker fill two of them, and each ID card side is chosen through a
 * camera-or-gallery chooser, shown, and uploaded through OssManager, whose callback stores the
 * returned URL. The editor click gathers every field plus those URLs into a map for the
 * updateMessage API, and on success posts an Intent on EventBus and closes the screen. The field
 * index links the chooser, the result handler and the upload callback, so it must name the right
 * card side before the chooser opens.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.model.updateMessage;
import com.privaria.yijiamall.oss.OssManager;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.TimePicker.TimePickerView;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ItemCountryAdapter;
import com.privaria.yijiamall.view.dialog.SelectDialog;
import com.privaria.yijiamall.view.widget.ImagePickerAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class EditorPersonalActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * Position value that makes controlSelectDialog open the chooser; both card image clicks pass
     * it.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * 拍照或相册选择返回
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 预览图片返回
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_mailbox)
    RelativeLayout rlMailbox;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_witch)
    RelativeLayout rlWitch;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.edit_birthday)
    TextView editBirthday;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editor)
    TextView editor;
    TextView tvUserName;
    TextView tvSex;
    TextView tvBirthday;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.edit_userName)
    EditText editUserName;
    @BindView(R.id.rl_user_name)
    RelativeLayout rlUserName;
    @BindView(R.id.edit_bank_card)
    EditText editBankCard;
    @BindView(R.id.edit_sex)
    TextView editSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.imgcardfront)
    ImageView imgcardfront;
    @BindView(R.id.imgcardreverse)
    ImageView imgcardreverse;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;

    @BindView(R.id.edit_qq)
    EditText editQq;

    @BindView(R.id.edit_witch)
    EditText editWitch;

    @BindView(R.id.edit_wechat)
    EditText editMailbox;

    @BindView(R.id.edit_area)
    EditText editArea;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_wechat)
    TextView tvMailbox;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_witch)
    TextView tvWitch;
    @BindView(R.id.tv_age)
    TextView tvAge;

    private TimePickerView pvTime;

    private List<String> qnList = new ArrayList<>();
    private CustomPopWindow mListPopWindow;
    private ItemCountryAdapter itemCountryAdapter;
    /**
     * Picks for the front card side; selImageList2 holds picks for the reverse side.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ArrayList<ImageItem> selImageList2;
    /**
     * The picker's limit is this maximum minus the side's current list size.
     */
    private int maxImgCount = 1;        //允许选择图片最大数
    private int maxImgCount2 = 1;
    private MemberInfo perSonalDate;
    /**
     * URLs from finished uploads; while empty, setPerSonalDate falls back to the member's stored
     * card URLs.
     */
    private String imgcardfronturl = "";
    private String imgcardreverseurl = "";
    ArrayList<ImageItem> images = null;
    /**
     * Card side for the current pick: 1 is front and any other value (2 is set) is reverse.
     */
    private int index;

    @Override
    protected void init() {

        // Fields are prefilled only when a member is loaded; otherwise pvTime stays null until the
        // birthday field is clicked.
        if (holder.getMemberInfo() != null) {
            perSonalDate = holder.getMemberInfo();
            editUserName.setText(perSonalDate.getTruename());
            editBankCard.setText(perSonalDate.getCard());
            // Gender is compared as text: 1 shows the male string, 0 the female string, and any
            // other value leaves the field as it is.
            if (TextUtils.equals("1", String.valueOf(perSonalDate.getGender()))) {
                editSex.setText(getResources().getString(R.string.man));
            } else if (TextUtils.equals("0", String.valueOf(perSonalDate.getGender()))) {
                editSex.setText(getResources().getString(R.string.woman));
            }
            editAge.setText(perSonalDate.getAge() + "");
            editBirthday.setText(perSonalDate.getBirthday());
            editMailbox.setText(perSonalDate.getEmail());
            editQq.setText(perSonalDate.getQq());
            editWitch.setText(perSonalDate.getWeixin());
            editArea.setText(perSonalDate.getArea());
            GlideUtils.loadImageView(mContext, perSonalDate.getCardFront(), imgcardfront, R.drawable.id_card_front);
            GlideUtils.loadImageView(mContext, perSonalDate.getCardReverse(), imgcardreverse, R.drawable.id_card_reverse);
            initTime();
        }


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_editor_personal;
    }

    @Override
    protected void initBundleData() {
        // Both lists must exist before any chooser opens, since the select limit and the result
        // handler read them.
        selImageList = new ArrayList<>();
        selImageList2 = new ArrayList<>();

    }

    @OnClick({R.id.back, R.id.editor, R.id.edit_sex, R.id.imgcardfront, R.id.imgcardreverse, R.id.edit_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.editor:
                setPerSonalDate();
                break;
            case R.id.edit_sex:
                showPopListView();
                break;
            case R.id.edit_birthday:
                // Builds the picker here when init skipped it because no member was loaded.
                if (pvTime == null) {
                    initTime();
                }
                pvTime.show();
                // The chosen date is written through getTime, e.g. 3 May 1990 becomes 1990-05-03.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                        editBirthday.setText(getTime(date));
                    }
                });
                break;

            case R.id.imgcardfront:
                index = 1;
                controlSelectDialog(IMAGE_ITEM_ADD);
                break;

            case R.id.imgcardreverse:
                index = 2;
                controlSelectDialog(IMAGE_ITEM_ADD);
                break;
        }
    }

    public void initTime() {
        // Starts on today's date, with cyclic scrolling off and cancelling allowed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter on each call; the pattern gives four-digit year, then two-digit month
        // and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void controlSelectDialog(int position) {
        // Any other position does nothing.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow the names list: 0 opens the camera, 1 the gallery.
                    switch (position) {
                        case 0: // 直接调起相机

                            if (index == 1) {
                                // Remaining slots for the current side: with maxImgCount 1 and an
                                // empty list the picker allows 1 image, with one already held it
                                // allows 0.
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            } else {
                                ImagePicker.getInstance().setSelectLimit(maxImgCount2 - selImageList2.size());

                            }
                            //打开选择,本次允许选择的数量
                            Intent intent1 = new Intent(EditorPersonalActivity.this, ImageGridActivity.class);
                            // This extra makes ImageGridActivity open the camera directly instead
                            // of the image grid.
                            intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            if (index == 1) {
                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            } else {
                                ImagePicker.getInstance().setSelectLimit(maxImgCount2 - selImageList2.size());

                            }
                            //打开选择,本次允许选择的数量
                            Intent intent = new Intent(EditorPersonalActivity.this, ImageGridActivity.class);
                            // Same request code as the camera path, so onActivityResult handles
                            // both sources alike.
                            startActivityForResult(intent, REQUEST_CODE_SELECT);

                            break;
                    }
                }
            }, names);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        controlSelectDialog(position);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with its own result codes: RESULT_CODE_ITEMS after choosing or
        // shooting, RESULT_CODE_BACK after a preview.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // index picks the list and ImageView; the side's earlier picks are replaced,
                    // not appended.
                    if (index == 1) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        // The first picked image is shown at once, before its upload finishes.
                        GlideUtils.loadImageView(this, selImageList.get(0).path, imgcardfront, R.drawable.ic_default_image);
                        if (selImageList.size() > 0) {
                            uploadPic(selImageList);
                        }
                    } else {
                        selImageList2.clear();
                        selImageList2.addAll(images);
                        GlideUtils.loadImageView(this, selImageList2.get(0).path, imgcardreverse, R.drawable.ic_default_image);
                        if (selImageList2.size() > 0) {
                            uploadPic(selImageList2);
                        }
                    }

                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Preview results only refresh the list and the shown image; nothing is uploaded
                // from this branch.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    if (index == 1) {
                        selImageList.clear();
                        selImageList.addAll(images);
                        GlideUtils.loadImageView(this, selImageList.get(0).path, imgcardfront, R.drawable.ic_default_image);
                    } else {
                        selImageList2.clear();
                        selImageList2.addAll(images);
                        GlideUtils.loadImageView(this, selImageList2.get(0).path, imgcardreverse, R.drawable.ic_default_image);
                    }
                }

            }
        }
    }

    private void uploadPic(ArrayList<ImageItem> selImageList) {

        // A null or empty list does nothing, so no progress dialog appears.
        if (null != selImageList && selImageList.size() > 0) {

            showProgressDialog();
            for (ImageItem imageItem : selImageList) {
                String imgfrontPath = imageItem.path;

                // Unique object name: the DJB prefix, the current time to the millisecond, a UUID
                // without dashes, then .jpg.
                String picname = "DJB" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + UUID.randomUUID().toString().replace("-", "") + ".jpg";
                // OssManager is initialized with endpoint, bucket and key values before each
                // upload; the callback receives the URL of the uploaded file.
                OssManager.getInstance().init(this.getApplicationContext(), "http://oss-cn-beijing.aliyuncs.com", "YOUR_OSS_BUCKET", "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET").upload(picname, imgfrontPath, new OssManager.SendClickLitener() {
                    @Override
                    public void sendClickLitener(final String url) {
                        // Hides the progress dialog, stores the URL for the side index names when
                        // the callback runs, and empties that side's list so the next select limit
                        // is the full count again.
                        dismissProgressDialog();
                        if (index == 1) {
                            imgcardfronturl = url;
                            selImageList.clear();
                        } else {
                            imgcardreverseurl = url;
                            selImageList2.clear();
                        }


                    }
                });
            }
        }
    }

    public void setPerSonalDate() {

        // Without a loaded member there is no id to send, so saving does nothing.
        if (holder.getMemberInfo() == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("truename", editUserName.getText().toString());
        map.put("card", editBankCard.getText().toString());


        // Gender is sent as 1 or 0; the text may be either the Chinese word for that sex or the
        // string resource, and any other text leaves the gender key out of the map.
        if (TextUtils.equals("男", editSex.getText().toString().trim()) || TextUtils.equals(getResources().getString(R.string.man), editSex.getText().toString().trim())) {
            map.put("gender", "1");
        } else if (TextUtils.equals("女", editSex.getText().toString().trim()) || TextUtils.equals(getResources().getString(R.string.woman), editSex.getText().toString().trim())) {
            map.put("gender", "0");
        }


        map.put("age", editAge.getText().toString());
        map.put("birthday", editBirthday.getText().toString());

        map.put("area", editArea.getText().toString());
        map.put("id", holder.getMemberInfo().getId());
        // With no new upload the stored card URLs are sent, so those images keep their current
        // values.
        if (TextUtils.isEmpty(imgcardfronturl)) {
            imgcardfronturl = holder.getMemberInfo().getCardFront();
        }
        if (TextUtils.isEmpty(imgcardreverseurl)) {
            imgcardreverseurl = holder.getMemberInfo().getCardReverse();
        }
        map.put("cardFront", imgcardfronturl);
        map.put("cardReverse", imgcardreverseurl);
        // The avatar is not editable here; the member's current value is sent back unchanged.
        map.put("img", holder.getMemberInfo().getImg());
        map.put("qq", editQq.getText().toString());
        map.put("weixin", editWitch.getText().toString());
        map.put("email", editMailbox.getText().toString());


        // The request runs on an IO thread and its result is handled on the main thread, where the
        // toasts, the EventBus post and finish() happen.
        RetrofitUtil.Api().updateMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<updateMessage>() {
                    @Override
                    public void accept(updateMessage updateMessage) throws Exception {
                        // Only code "000" counts as success; an Intent carrying success=1 is then
                        // posted on the default EventBus before the screen closes.
                        if (TextUtils.equals("000", updateMessage.getCode())) {
                            Utils.toastError(EditorPersonalActivity.this, "修改资料成功");
                            Intent intent = new Intent();
                            intent.putExtra("success", "1");
                            EventBus.getDefault().post(intent);
                            finish();
                        } else {
                            Utils.toastError(EditorPersonalActivity.this, "修改资料失败");
                        }

                    }
                }, error -> {
                    // Request or parsing errors are logged and get the same failure toast.
                    LLog.d(error.getMessage());
                    Utils.toastError(EditorPersonalActivity.this, "修改资料失败");
                });
    }

    private void showPopListView() {

        // Each call inflates a new list and builds a new popup, kept in mListPopWindow so the item
        // click handler can close it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        handleCountryData(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();
        //显示PopupWindow
        mListPopWindow.showAsDropDown(editSex, 0, 20);

    }


    /**
     * Fills the popup's list with two CountryData.DataBean items named with the male and female
     * strings; clicking one writes its name into editSex, the text setPerSonalDate later turns
     * into 1 or 0.
     */
    private void handleCountryData(View view) {

        RecyclerView recyclerView = (RecyclerView) view
                .findViewById(R.id.recyclerView);

        List<CountryData.DataBean> mDatas = new ArrayList<>();
        CountryData.DataBean manSex = new CountryData.DataBean();
        CountryData.DataBean womanSex = new CountryData.DataBean();
        manSex.setName(getResources().getString(R.string.man));
        womanSex.setName(getResources().getString(R.string.woman));
        mDatas.add(manSex);
        mDatas.add(womanSex);
        itemCountryAdapter = new ItemCountryAdapter(R.layout.list_item, mDatas);
        recyclerView.setAdapter(itemCountryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemCountryAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            CountryData.DataBean countryData = (CountryData.DataBean) adapter.getData().get(position);
            editSex.setText(countryData.getName());
            mListPopWindow.dissmiss();
        });
    }

}
