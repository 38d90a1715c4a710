/*
 * Bank card management screen for the logged-in member. It loads the member's cards into a
 * ListView through BanckCardAdapter and receives the adapter's row callbacks through the
 * address-named listener interface. From those callbacks it edits, sets as default or deletes a
 * card, and each successful change is followed by a fresh list load. The bottom bar opens
 * BanckCardActivity for adding a card. The list is also reloaded on the second and later restarts,
 * and when an EventBus Intent arrives with refresh set to "bankCard". allBanckList is the position
 * index the callbacks use, and each successful load replaces it.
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
import com.privaria.yijiamall.model.BanckCard;
import com.privaria.yijiamall.model.DefaultAdress;
import com.privaria.yijiamall.model.TakeBank;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.adapter.BanckCardAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeBanckCardActivity extends BaseActivity implements OnAddressClickListener {
    /**
     * Request code used when opening BanckCardActivity to add a new card.
     */
    private static final int REQUESTCODE = 8739;// 选择银行卡返回码
    /**
     * Request code used when opening BanckCardActivity to change an existing card.
     */
    public static final int REQUESTCODE_CHANGE = 819;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.btn_addAddress)
    TextView btnAddAddress;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private BanckCardAdapter adapter = null;
    /**
     * Callback positions index into this list, so it must stay the same list object the adapter
     * shows; each load hands the new list to both.
     */
    private List<TakeBank> allBanckList = new ArrayList<>();
    /**
     * It stays false until the first onRestart, which only sets it, so the automatic reload starts
     * from the second restart.
     */
    private boolean restartedBefore; // 是否加载过一次

    @Override
    protected void init() {
        initToolBar(2, "" + getResources().getString(R.string.bankcardmanagement), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                finish();
            }

            @Override
            public void menuClick() {

            }

            @Override
            public void serviceClick() {

            }

            @Override
            public void searchClick(EditText editText) {

            }

            @Override
            public void richScan() {

            }

            @Override
            public void locationClick() {

            }
        });
        adapter = new BanckCardAdapter(this, 0);// 列表适配器
        listView.setAdapter(adapter);
        adapter.setmOnAddressClickListener(this);// 地址点击监听
        // The user id comes from the member info held by the base class's holder, and each later
        // reload reads it the same way.
        getBanckcardList(holder.getMemberInfo().getId());// 得到银行卡列表
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Example: the first return to this screen (onRestart number one) does not reload, while
        // the second and every later return does.
        if (restartedBefore) {
            getBanckcardList(holder.getMemberInfo().getId());
        }
        restartedBefore = true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_banck_card;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onChangeAddress(int posotion) {
        // Opens the card editor in change mode and passes the tapped card; the position must be a
        // valid index into allBanckList.
        Intent intent = new Intent(this, BanckCardActivity.class);// 跳至更换银行卡
        intent.putExtra("isChange", true);
        intent.putExtra("TakeBank", allBanckList.get(posotion));
        startActivityForResult(intent, REQUESTCODE_CHANGE);

    }

    @Override
    public void onEditAddress(int posotion) {

        // Editing uses exactly the same path as changing: change mode, the tapped card and
        // REQUESTCODE_CHANGE.
        Intent intent = new Intent(this, BanckCardActivity.class);// 跳至更换银行卡
        intent.putExtra("isChange", true);
        intent.putExtra("TakeBank", allBanckList.get(posotion));
        startActivityForResult(intent, REQUESTCODE_CHANGE);

    }

    @Override
    public void onSetDefaultAddress(int posotion) {
        // The default flag is held as a string and compared to "true"; a card that is already the
        // default only shows a toast, with no request.
        if (allBanckList.get(posotion).getIsdefault().equals("true")) {
            Utils.toastError(TakeBanckCardActivity.this, "已经是默认银行卡");
        } else {
            SetDefaultBanck(holder.getMemberInfo().getId(), allBanckList.get(posotion).getId());
        }

    }

    @Override
    public void onDeleteAddress(int posotion) {
        // A card with an empty or null id is skipped, so no delete request is sent for it.
        if (!TextUtils.isEmpty(allBanckList.get(posotion).getId())) {
            DeleteBanck(allBanckList.get(posotion).getId());
        }


    }

    @OnClick({R.id.btn_addAddress, R.id.jia, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add button and the plus sign fall through to break and do nothing; only the
            // bottom bar opens the add screen.
            case R.id.btn_addAddress:// 添加
            case R.id.jia:
                break;
            case R.id.rl_bottom:
                Intent intent = new Intent(this,
                        BanckCardActivity.class);
                intent.putExtra("isChange", false);
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    //获得银行卡列表
    private void getBanckcardList(String userId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RetrofitUtil.Api().getBanckcard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BanckCard>() {
                    @Override
                    public void accept(BanckCard banckCard) throws Exception {
                        dismissProgressDialog();
                        if (TextUtils.equals("000", banckCard.getCode())) {
                            // The old list is cleared first, so a null data field leaves the
                            // adapter with an empty list instead of stale cards.
                            allBanckList.clear();

                            if (banckCard.getData() != null) {
                                listView.setVisibility(View.VISIBLE);
                                // The bottom bar stays visible in both branches, so adding a card
                                // is still possible when there are none.
                                rlBottom.setVisibility(View.VISIBLE);
                                // allBanckList now refers to the response's list, which is the
                                // list the adapter receives below.
                                allBanckList = banckCard.getData();

                            } else {
                                listView.setVisibility(View.GONE);
                                rlBottom.setVisibility(View.VISIBLE);

                            }
                            adapter.setAddressList(allBanckList);
                            adapter.notifyDataSetChanged();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        // On failure only a toast is shown; the list already on screen is kept.
                        Utils.toastError(TakeBanckCardActivity.this, "银行卡列表加载失败");
                    }
                });
    }

    private void SetDefaultBanck(String userId, final String addressId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // The card id is sent under the key "recAdrId" together with the user id.
        map.put("recAdrId", addressId);
        map.put("userId", userId);
        RetrofitUtil.Api().setdefaultBanck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefaultAdress>() {
                    @Override
                    public void accept(DefaultAdress defaultAdress) throws Exception {
                        dismissProgressDialog();
                        if (TextUtils.equals("000", defaultAdress.getCode())) {
                            Utils.toastError(TakeBanckCardActivity.this, "默认银行卡设置成功！");
                            // Reloading after success updates each row's default flag from the
                            // server.
                            getBanckcardList(holder.getMemberInfo().getId());
                        } else {
                            Utils.toastError(TakeBanckCardActivity.this, "默认银行卡设置失败");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Utils.toastError(TakeBanckCardActivity.this, "默认银行卡设置失败");
                    }
                });
    }

    private void DeleteBanck(final String addressId) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // Deletion sends only the card id under "recAdrId", without the user id.
        map.put("recAdrId", addressId);
        RetrofitUtil.Api().deleteBanck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefaultAdress>() {
                    @Override
                    public void accept(DefaultAdress defaultAdress) throws Exception {
                        dismissProgressDialog();
                        if (TextUtils.equals("000", defaultAdress.getCode())) {
                            Utils.toastError(TakeBanckCardActivity.this, "银行卡删除成功！");
                            // The reload removes the deleted row; positions held by the adapter
                            // change with it.
                            getBanckcardList(holder.getMemberInfo().getId());
                        } else {
                            Utils.toastError(TakeBanckCardActivity.this, "银行卡删除失败");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Utils.toastError(TakeBanckCardActivity.this, "银行卡删除失败");
                    }
                });
    }

    @Override
    public void onEventMainThread(Intent intent) {
        // The base handling runs first; then only an Intent whose "refresh" extra is exactly
        // "bankCard" reloads the list.
        super.onEventMainThread(intent);
        String refresh = intent.getStringExtra("refresh");
        if (TextUtils.equals(refresh, "bankCard")) {
            getBanckcardList(holder.getMemberInfo().getId());
        }
    }
}
