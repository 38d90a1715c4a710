/*
 * Lets the member add a new delivery address or edit an existing one, chosen by the boolean
 * "isChange" intent extra. In edit mode init prefills the fields from a TakeAddress extra and
 * fetches the country list only to turn the stored country id into a label. In either mode,
 * tapping the country label opens a popup list loaded from the server, and a pick sets countryId.
 * Save validates the form and sends an update or an add request. On code "000" it posts a refresh
 * Intent on EventBus and closes the screen.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.CountryData;
import com.privaria.yijiamall.model.TakeAddress;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.ItemCountryAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.nostra13.universalimageloader.utils.L;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.mailbox)
    EditText Mailbox;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.ed_adress)
    EditText edAdress;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Selects edit mode: decides the title and whether save sends updateAdress with recAdrId or
     * addAdress with the member id.
     */
    private boolean isChange = false;
    private String Title;
    private TakeAddress mTakeAddress = null;
    /**
     * recAdrId is set only when editing; countryId comes from the edited address or from a popup
     * pick and is sent as is by both requests, so it is null until one of these happens.
     */
    private String recAdrId, countryId;
    private List<CountryData.DataBean> countryDatas = new ArrayList<>();
    private ItemCountryAdapter itemCountryAdapter;
    /**
     * Holds the most recently shown country popup; the item click handler dismisses whatever this
     * points to.
     */
    private CustomPopWindow mListPopWindow;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init() {
        // A missing extra means add mode.
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            Title = (String) getResources().getText(R.string.edit_address);
            mTakeAddress = (TakeAddress) getIntent().getSerializableExtra("TakeAddress");
            if (mTakeAddress != null) {
                edContact.setText(mTakeAddress.getReceiveName());
                edPhone.setText(mTakeAddress.getMobile());
                edAdress.setText(mTakeAddress.getReceiveAddress());
                recAdrId = mTakeAddress.getId();
                countryId = mTakeAddress.getCountryId();
            }
        } else {
            Title = (String) getResources().getText(R.string.add_address);
        }
        initToolBar(2, Title, new ToolBarClickListener() {
            @Override
            public void returnClick() {
                AddressActivity.this.finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void richScan() {

            }


            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void locationClick() {

            }
        });
        // Only an edited address needs its country id resolved to a name; in add mode the label
        // stays unchanged until the popup is used.
        if (mTakeAddress != null) {
            getCountryList();
        }
    }

    /**
     * 联网获取国家列表
     */
    private void getCountryList() {
        showProgressDialog();
        RetrofitUtil.Api().getCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countryData -> {
                    dismissProgressDialog();
                    // Scans every entry and labels tvCounty with the one whose id equals the
                    // address's countryId; with no match the label is left untouched. The three
                    // name variants go to Store.getMoreSupportLanguage, which returns the text
                    // shown.
                    if (countryData.isSuccess()) {
                        countryDatas = countryData.getData();
                        for (CountryData.DataBean dataBean : countryDatas) {
                            if (TextUtils.equals(dataBean.getId(), mTakeAddress.getCountryId())) {
                                tvCounty.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(), dataBean.getNameEng(), dataBean.getArabName()));
                            }
                        }
                    }
                }, throwable -> {
                    // Failures only close the dialog and log the error, without a message to the
                    // user.
                    dismissProgressDialog();
                    L.e(throwable);
                });
    }

    @OnClick({R.id.btn_save, R.id.tv_county})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Checks run in order and the first failure toasts and stops. The contact check
                // rejects only an empty string, while phone and address are also rejected when
                // they are only whitespace.
                if (TextUtils.isEmpty(edContact.getText().toString())) {
                    Utils.toastError(this, "请填写收货人");
                    return;
                }
                if (edPhone.getText().toString().isEmpty() || edPhone.getText().toString().trim().length() == 0) {
                    Utils.toastError(this, "请填写联系电话");
                    return;
                }
                // The country check tests the visible label, not countryId.
                if (TextUtils.isEmpty(tvCounty.getText().toString())) {
                    Utils.toastError(this, "请选择国家");
                    return;
                }
                if (edAdress.getText().toString().trim().equals("") || edAdress.getText().toString().trim().length() == 0) {
                    Utils.toastError(this, "请选择配送地址");
                    return;
                }
                if (isChange) {
                    updateAddress(recAdrId);
                } else {
                    // New addresses are tied to the current member's id from holder.
                    addorChangeAddress(holder.getMemberInfo().getId());
                }
                break;
            case R.id.tv_county:
                showPopListView();
                break;
        }
    }

    /**
     * 新增地址
     */
    private void addorChangeAddress(String userId) {
        showProgressDialog();
        Map<String, String> addAdress = new HashMap<>();
        addAdress.put("userId", userId);
        addAdress.put("receiveAddress", edAdress.getText().toString());
        addAdress.put("mobile", edPhone.getText().toString());
        addAdress.put("countryId", countryId);
        addAdress.put("receiveName", edContact.getText().toString());

        RetrofitUtil.Api().addAdress(addAdress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringHttpResult -> {
                    dismissProgressDialog();
                    if (TextUtils.equals("000", stringHttpResult.getCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("intent", "refresh");
                        // Posts an Intent whose "intent" extra is "refresh" so EventBus
                        // subscribers taking Intent events can reload the address list before this
                        // screen finishes.
                        EventBus.getDefault().post(intent);
                        Utils.toastError(this, "保存成功");
                        finish();
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    L.e(throwable);
                    Utils.toastError(this, "网络请求错误");
                });
    }

    /**
     * 更新地址
     */
    private void updateAddress(String addressId) {
        showProgressDialog();
        Map<String, String> addAdress = new HashMap<>();
        addAdress.put("recAdrId", addressId);
        addAdress.put("receiveAddress", edAdress.getText().toString());
        addAdress.put("mobile", edPhone.getText().toString());
        addAdress.put("countryId", countryId);
        addAdress.put("receiveName", edContact.getText().toString());
        RetrofitUtil.Api().updateAdress(addAdress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringHttpResult -> {
                    dismissProgressDialog();
                    if (TextUtils.equals("000", stringHttpResult.getCode())) {
                        Intent intent = new Intent();
                        intent.putExtra("intent", "refresh");
                        EventBus.getDefault().post(intent);
                        Utils.toastError(this, "保存成功");
                        finish();
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    L.e(throwable);
                    Utils.toastError(this, "网络请求错误");
                });
    }

    /**
     * 点击国家弹出下拉列表
     */

    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        handleCountryData(contentView);

        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create();
        mListPopWindow.showAsDropDown(tvCounty, 0, 20);
    }

    /**
     * On success replaces countryDatas and sets up a fresh adapter; a tap stores the chosen id and
     * label and dismisses mListPopWindow. The response is delivered on the main thread, which
     * stays busy in showPopListView until mListPopWindow is assigned, so the field is set before
     * this callback runs. Errors are only logged, leaving the newly inflated list empty.
     */
    private void handleCountryData(View contentView) {
        RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView);
        RetrofitUtil.Api().getCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countryData -> {
                    if (countryData.isSuccess()) {
                        countryDatas = countryData.getData();
                        itemCountryAdapter = new ItemCountryAdapter(R.layout.list_item, countryDatas);
                        mRecyclerView.setAdapter(itemCountryAdapter);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        itemCountryAdapter.setOnItemClickListener((adapter, view, position) -> {
                            CountryData.DataBean dataBean = (CountryData.DataBean) adapter.getData().get(position);
                            countryId = dataBean.getId();
                            tvCounty.setText(Store.getMoreSupportLanguage(mContext,dataBean.getName(), dataBean.getNameEng(), dataBean.getArabName()));
                            mListPopWindow.dissmiss();
                        });
                    }
                }, throwable -> {
                    L.e(throwable);
                });
    }
}
