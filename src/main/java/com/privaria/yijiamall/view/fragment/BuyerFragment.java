/*
 * Account page that shows the user's spending total and balance and routes taps to order, chat,
 * feedback, collection, review, service and store screens. getBuyers calls getBuyer with userId
 * and type "1" behind a progress dialog. It fills xiaofeizonge from xiaofeiPrice and yijiabi from
 * advance, both formatted by Utils.get3Double. Logging out clears the stored login values and both
 * NIM sessions, resets the member info, opens LoginActivity with mark "reLogin" and kills the
 * activity stack. Request subscriptions live in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.manager.ActivityStackManager;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.MemberInfo;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.SharePrefUtil;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.CollectionActivity;
import com.privaria.yijiamall.view.activity.ContactServiceActivity;
import com.privaria.yijiamall.view.activity.FeedBackActivity;
import com.privaria.yijiamall.view.activity.GerenGoodsPingjiaActivity;
import com.privaria.yijiamall.view.activity.LoginActivity;
import com.privaria.yijiamall.view.activity.OrderListActivity;
import com.privaria.yijiamall.view.activity.PublishActivity;
import com.privaria.yijiamall.view.activity.chat.ChatListActivity;
import com.privaria.yijiamall.view.activity.open.OpenStoreActivity;
import com.privaria.yijiamall.view.dialog.HintDialogListener;
import com.privaria.yijiamall.view.dialog.HintMessageDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 这是我的Frgment
 *
 */
public class BuyerFragment extends BaseFragment {
    /**
     * Keys under which newInstance stores its two strings in the argument bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.edit_btn)
    Button EditBtn;
    @BindView(R.id.more_orde)
    TextView moreOrde;

    @BindView(R.id.my_recy_apply)
    RelativeLayout myRecyApply;
    @BindView(R.id.my_recy_feedback)
    RelativeLayout myRecyFeedback;
    @BindView(R.id.my_recy_inform)
    RelativeLayout myRecyInform;
    @BindView(R.id.my_recy_call)
    RelativeLayout myRecyCall;

    @BindView(R.id.icon_01)
    ImageView icon01;
    @BindView(R.id.icon_02)
    ImageView icon02;
    @BindView(R.id.icon_03)
    ImageView icon03;
    @BindView(R.id.icon_04)
    ImageView icon04;
    @BindView(R.id.my_recy_persion)
    RelativeLayout myRecyPersion;

    @BindView(R.id.xiaofeizonge)
    TextView xiaofeizonge;
    @BindView(R.id.yijiabi)
    TextView yijiabi;

    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.arrow7)
    ImageView arrow7;
    @BindView(R.id.icon_07)
    ImageView icon07;
    @BindView(R.id.applystatus)
    TextView applystatus;
    private String userId;
    /**
     * Collects the getBuyers subscriptions. clear() disposes them but leaves the container usable,
     * so requests still work after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public BuyerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BuyerFragment.
     */
    public static BuyerFragment newInstance(String param1, String param2) {
        BuyerFragment fragment = new BuyerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_buyer;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reloads the totals only when the tab becomes visible while its view is already
        // shown; the first load comes from initData.
        if (isVisibleToUser && isVisible()) {
            getBuyers();
        }
    }

    @Override
    protected void initData() throws NullPointerException {
        // userId must be set before getBuyers, because the request map reads it.
        userId = AppHolder.getInstance().getMemberInfo().getId();
        getBuyers();
    }

    @OnClick({R.id.edit_btn, R.id.li_unpayment, R.id.li_consignment, R.id.li_received, R.id.li_refundment, R.id.more_orde,
            R.id.my_recy_feedback, R.id.my_recy_chat, R.id.my_recy_persion, R.id.my_recy_call, R.id.my_recy_apply, R.id.my_recy_inform, R.id.open_store})
    public void onViewClicked(View view) {
        // The order shortcuts all open OrderListActivity and differ only in the typeo extra ("1",
        // "2", "3" or "7", and an empty string for the full list). The other ids each open one
        // screen with no extras.
        switch (view.getId()) {
            case R.id.edit_btn:
                HintMessageDialog dialog = new HintMessageDialog(getActivity());
                dialog.showsettingButtons(getResources().getText(R.string.app_tip) + "", (String) getActivity().getResources().getText(R.string.Decide_to_exit_the_current_account), new HintDialogListener() {
                    @Override
                    public void submitListener() {
                        // Logout order: the four stored values are overwritten with empty strings,
                        // both NIM logouts run, and the held member info becomes a new MemberInfo.
                        // Then the dialog closes, the login screen is started with mark "reLogin",
                        // and killAllActivity is called last.
                        SharePrefUtil.saveString(getActivity(), "id", "");
                        SharePrefUtil.saveString(getActivity(), "account", "");
                        SharePrefUtil.saveString(getActivity(), "token", "");
                        SharePrefUtil.saveString(getActivity(), "login_user", "");
                        NimUIKit.logout();
                        NIMClient.getService(AuthService.class).logout();
                        holder.setMemberInfo(new MemberInfo());
                        dialog.dismiss();
                        Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                        intent2.putExtra("mark", "reLogin");
                        startActivity(intent2);
                        ActivityStackManager.getManager().killAllActivity();
                    }

                    @Override
                    public void cancelListener() {
                        dialog.dismiss();
                    }
                }, (String) getActivity().getResources().getText(R.string.cancle), (String) getActivity().getResources().getText(R.string.determine));
                break;

            case R.id.open_store:
                startActivity(new Intent(getActivity(), OpenStoreActivity.class));
                break;
            case R.id.li_unpayment: //待付款
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("typeo", "1");
                startActivity(intent);
                break;
            case R.id.li_consignment: //待发货
                Intent intent1 = new Intent(getActivity(), OrderListActivity.class);
                intent1.putExtra("typeo", "2");
                startActivity(intent1);
                break;
            case R.id.li_received: //待收货
                Intent intent2 = new Intent(getActivity(), OrderListActivity.class);
                intent2.putExtra("typeo", "3");
                startActivity(intent2);
                break;
            case R.id.li_refundment://退款/售后
                Intent intent4 = new Intent(getActivity(), OrderListActivity.class);
                intent4.putExtra("typeo", "7");
                startActivity(intent4);
                break;


            case R.id.more_orde: //查看全部订单
                Intent intent5 = new Intent(getActivity(), OrderListActivity.class);
                intent5.putExtra("typeo", "");
                startActivity(intent5);
                break;

            case R.id.my_recy_chat:
                startActivity(new Intent(getActivity(), ChatListActivity.class));
                break;
            case R.id.my_recy_feedback:
                startActivity(new Intent(getActivity(), PublishActivity.class));
                break;
            case R.id.my_recy_inform: //商品收藏
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.my_recy_apply:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.my_recy_call:
                startActivity(new Intent(getContext(), ContactServiceActivity.class));
                break;


            case R.id.my_recy_persion:
                startActivity(new Intent(getActivity(), GerenGoodsPingjiaActivity.class));
                break;

            default:
                break;

        }
    }

    public void getBuyers() {
        // The dialog is dismissed on error and on every server answer.
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", "1");
        disposables.add(RetrofitUtil.Api().getBuyer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissProgressDialog();
                    // A code other than "000" or null data leaves both texts as they were, with
                    // only the dialog dismissed.
                    if ("000".equals(bean.getCode())) {
                        if (bean.getData() != null) {
                            // Both values go through Double.parseDouble. A null or non-numeric
                            // value throws inside this callback, and RxJava's lambda observer
                            // routes that to the error callback below. Example: advance 12.5
                            // becomes "12.5", then 12.5, then is formatted by get3Double.
                            xiaofeizonge.setText(Utils.get3Double(Double.parseDouble(bean.getData().getXiaofeiPrice())));
                            yijiabi.setText(Utils.get3Double(Double.parseDouble(String.valueOf(bean.getData().getAdvance()))));
                        }
                    }
                }, e -> {
                    dismissProgressDialog();
                    // Errors are only logged; the texts keep their previous values and the user
                    // sees no message.
                    LLog.d(e.getMessage());
                }));
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed and the dialog is closed before the view goes away, so no
        // callback updates views that are being torn down.
        disposables.clear();
        dismissProgressDialog();
        super.onDestroyView();
    }

    /**
     * Reloads the totals the same way as a visible-tab switch, progress dialog included.
     */
    public void refresh() {
        getBuyers();
    }

}
