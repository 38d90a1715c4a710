/*
 * Shows the member's delivery addresses in a list and lets the user add, edit, delete or make one
 * the default. When it is started with the boolean extra "select", the user instead picks an
 * address to hand back to the caller. Each change goes to the server through Retrofit and RxJava,
 * and after the success code "000" the list is fetched again and redrawn. Adding and editing
 * happen in AddressActivity, and the list reloads in onRestart when the user comes back. All
 * requests share one CompositeDisposable, which onDestroy disposes.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.OnAddressClickListener;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.DefaultAdress;
import com.privaria.yijiamall.model.TakeAddress;
import com.privaria.yijiamall.model.addressList;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.TakeOverAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址管理
 */
public class TakeOverAddressActivity extends BaseActivity implements OnAddressClickListener {
    /**
     * TakeOverAddressActivity_ViewBinding binds these views; they are null before binding and
     * after unbind.
     */
    View line;
    ListView listView;
    TextView jia;
    TextView btnAddAddress;
    RelativeLayout rlBottom;

    private TakeOverAdapter adapter = null;
    /**
     * Holds the last list the server returned; the row callbacks index it by adapter position, so
     * it must match what the adapter shows.
     */
    private List<TakeAddress> allList = null;
    /**
     * Collects every request's subscription, so onDestroy can cancel pending callbacks before they
     * touch destroyed views.
     */
    private final CompositeDisposable addressDisposables = new CompositeDisposable();
    /**
     * Request code for creating a new address; REQUESTCODE_CHANGE is used when an existing one is
     * edited.
     */
    private static final int REQUESTCODE = 8739;
    public static final int REQUESTCODE_CHANGE = 819;
    private String type;
    /**
     * True when the caller wants an address chosen and returned rather than managed.
     */
    boolean select= false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_over_address;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("activity");
    }

    @Override
    protected void init() {
        Intent mIntent=getIntent();
        if (mIntent.hasExtra("select")){
            select=mIntent.getBooleanExtra("select",false);
        }
        initToolBar(2, getResources().getString(R.string.address_management), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void locationClick() {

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
        });
        // The adapter reports row actions back through the OnAddressClickListener methods below.
        adapter = new TakeOverAdapter(this,0);
        listView.setAdapter(adapter);
        adapter.setmOnAddressClickListener(this);
        // The fetch is asynchronous; the adapter gets the server's list later, in getAddressList's
        // callback.
        getAddressList(holder.getMemberInfo().getId());
        adapter.setAddressList(allList);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from AddressActivity restarts this activity, so reloading here shows any
        // address added or edited there.
        getAddressList(holder.getMemberInfo().getId());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels in-flight requests, so their callbacks do not run against
        // a finishing activity.
        addressDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onChangeAddress(int position) {
        // In select mode the tapped address is returned under the extra "data" with RESULT_OK and
        // the screen closes; otherwise the tap opens it for editing, the same as onEditAddress.
        if (select){
            Intent intent = new Intent();
            intent.putExtra("data", adapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent = new Intent(TakeOverAddressActivity.this,
                    AddressActivity.class);
            intent.putExtra("isChange", true);
            intent.putExtra("TakeAddress", allList.get(position));
            startActivityForResult(intent, REQUESTCODE_CHANGE);
        }
    }

    @Override
    public void onEditAddress(int position) {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("isChange", true);
        intent.putExtra("TakeAddress", allList.get(position));
        TakeOverAddressActivity.this.startActivityForResult(intent,  REQUESTCODE_CHANGE);
    }

    @Override
    public void onSetDefaultAddress(int position) {
        // isDefault is compared as text: only exactly "true" shows the toast, and any other value,
        // such as "false", sends the request.
        if (allList.get(position).getIsDefault().equals("true")){
            Utils.toastError(TakeOverAddressActivity.this,"已经是默认地址");
        }else{
            SetDefaultAddress(holder.getMemberInfo().getId(),allList.get(position).getId());
        }
    }

    @Override
    public void onDeleteAddress(int position) {
        // Rows whose id is null or empty are skipped, so no delete request goes out for them.
        if (!TextUtils.isEmpty(allList.get(position).getId())){
            DeleteAddress(allList.get(position).getId());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three bound views open AddressActivity with isChange false and no TakeAddress
            // extra, unlike the edit path.
            case R.id.jia:
            case R.id.rl_bottom:
            case R.id.btn_addAddress:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("isChange", false);
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }
    //获取收货地址列表
    private void getAddressList(String userId) {
        // The progress dialog is dismissed on every outcome, success or error, in the callbacks
        // below.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        addressDisposables.add(RetrofitUtil.Api().TakeOverAdress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<addressList>() {
                    @Override
                    public void accept(addressList bean) throws Exception {
                        dismissProgressDialog();
                        // Only code "000" counts as success; any other code is ignored without a
                        // message.
                        if (TextUtils.equals("000", bean.getCode())) {
                            // A null data list keeps the previous list on screen and shows a
                            // no-data toast.
                            if (bean.getData() == null) {
                                Utils.toastError(TakeOverAddressActivity.this, "暂无数据！");
                            } else {
                                allList = bean.getData();
                                adapter.setAddressList(allList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, throwable -> dismissProgressDialog()));
    }

    private void SetDefaultAddress(String userId,String recAdrId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("recAdrId", recAdrId);
        map.put("userId", userId);
        addressDisposables.add(RetrofitUtil.Api().setdefaultAdress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefaultAdress>() {
                    @Override
                    public void accept(DefaultAdress bean) throws Exception {
                        dismissProgressDialog();
                        if (TextUtils.equals("000", bean.getCode())) {
                            Intent intent=new Intent();
                            // The refresh Intent lets any EventBus subscriber for Intent events
                            // react to the change.
                            intent.putExtra("intent","refresh");
                            EventBus.getDefault().post(intent);
                            Utils.toastError(TakeOverAddressActivity.this,"默认地址设置成功！");
                            dismissProgressDialog();
                            // Fetching again redraws the list, so the new default flag shows.
                            getAddressList(holder.getMemberInfo().getId());
                        }
                    }
                }, throwable -> dismissProgressDialog()));
    }


    private void DeleteAddress(String id) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // Only the address id is sent; the member id is not part of this request.
        map.put("recAdrId", id);
        addressDisposables.add(RetrofitUtil.Api().deleteAdress(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefaultAdress>() {
                    @Override
                    public void accept(DefaultAdress bean) throws Exception {
                        dismissProgressDialog();
                        if (TextUtils.equals("000", bean.getCode())) {
                            Intent intent=new Intent();
                            intent.putExtra("intent","refresh");
                            EventBus.getDefault().post(intent);
                            Utils.toastError(TakeOverAddressActivity.this,"地址删除成功！");
                            dismissProgressDialog();
                            // Fetching again replaces allList, so later row positions match the
                            // shorter list.
                            getAddressList(holder.getMemberInfo().getId());
                        }
                    }
                }, throwable -> dismissProgressDialog()));
    }
}
