/*
 * Fills the member tab. The header shows the cached avatar and nickname at once and then refreshes
 * them from the server. Below it, a child container holds the buyer and distributor pages, and
 * exactly one of them is visible. The pages are added only when first needed and are switched by
 * hide and show, so each keeps its state. Their tags let initView find them again after the
 * fragment is recreated.
 */
package com.privaria.yijiamall.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseFragment;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.MyAccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的 (tab 5): the member header (avatar and nickname, tapping it opens account management) over
 * two pages, the buyer page and the distributor page, switched by the two tabs.
 */
public class UserFragment extends BaseFragment {
    /**
     * The tags must stay stable, because initView recovers the pages by these exact strings.
     */
    private static final String TAG_BUYER = "buyer";
    private static final String TAG_DISTRIBUTOR = "distributor";

    /**
     * 分销商页面 and 买家页面. MainActivity refreshes fragemnt02 after a payment.
     */
    public DistributorFragment fragemnt01;
    /**
     * Both stay null until first shown or recovered, and showPage creates them only when missing.
     */
    public BuyerFragment fragemnt02;

    private ImageView userAvatar;
    private TextView userName;
    private TextView buyerTab;
    private TextView distributorTab;

    public static UserFragment getInstance() {
        return new UserFragment();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View view) {
        userAvatar = view.findViewById(R.id.user_avatar);
        userName = view.findViewById(R.id.user_name);
        buyerTab = view.findViewById(R.id.user_buyer_tab);
        distributorTab = view.findViewById(R.id.user_distributor_tab);
        view.findViewById(R.id.user_head).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyAccountActivity.class)));
        buyerTab.setOnClickListener(v -> showPage(true));
        distributorTab.setOnClickListener(v -> showPage(false));
        // After a recreation the pages come back from the child fragment manager.
        fragemnt02 = (BuyerFragment) getChildFragmentManager().findFragmentByTag(TAG_BUYER);
        fragemnt01 = (DistributorFragment) getChildFragmentManager().findFragmentByTag(TAG_DISTRIBUTOR);
        // Buyer is the default and is chosen unless a recovered distributor page was left visible;
        // on a first launch fragemnt01 is null, so the buyer page shows.
        showPage(fragemnt01 == null || fragemnt01.isHidden());
    }

    @Override
    protected void initData() throws NullPointerException {
        // The cached profile fills the header at once, so it isn't blank while getMembers waits
        // for the server.
        showMember(holder.getMemberInfo().getImg(), holder.getMemberInfo().getFirstname());
        getMembers();
    }

    /**
     * Called by MainActivity when another screen reports a changed profile ("success" = "1"):
     * reloads the header.
     */
    public void activityChangeFragment() {
        // getView is null before the view exists or after it is destroyed, and then there are no
        // header views to update.
        if (getView() != null) {
            getMembers();
        }
    }

    /**
     * Shows the buyer page (buyer true) or the distributor page, creating it on first use.
     */
    private void showPage(boolean buyer) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Each page is created and added with its tag only on first need, so switching back later
        // reuses the same instance.
        if (buyer && fragemnt02 == null) {
            fragemnt02 = new BuyerFragment();
            transaction.add(R.id.user_container, fragemnt02, TAG_BUYER);
        }
        if (!buyer && fragemnt01 == null) {
            fragemnt01 = new DistributorFragment();
            transaction.add(R.id.user_container, fragemnt01, TAG_DISTRIBUTOR);
        }
        Fragment shown = buyer ? fragemnt02 : fragemnt01;
        Fragment hidden = buyer ? fragemnt01 : fragemnt02;
        // On the first switch the other page may not exist yet, so a page is hidden only if it
        // exists.
        if (hidden != null) {
            transaction.hide(hidden);
        }
        transaction.show(shown);
        // commitAllowingStateLoss lets a switch run even after state is saved; such a switch can
        // be lost on recreation, and initView then picks the page again from which one is hidden.
        transaction.commitAllowingStateLoss();
        buyerTab.setSelected(buyer);
        distributorTab.setSelected(!buyer);
        // Colour marks the active tab together with the selected state: red for the active tab,
        // black for the other.
        buyerTab.setTextColor(getResources().getColor(buyer ? R.color.red : R.color.black));
        distributorTab.setTextColor(getResources().getColor(buyer ? R.color.black : R.color.red));
    }

    private void showMember(String img, String name) {
        GlideUtils.loadCircleImageView(mContext, img, userAvatar, R.drawable.avatar);
        userName.setText(name);
    }

    /**
     * 获得会员数据: stores the fresh profile and shows its avatar and nickname.
     */
    private void getMembers() {
        String userId = holder.getMemberInfo().getId();
        // Without a user id there is nothing to request, so the header keeps the cached values.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        RetrofitUtil.Api().getMembers(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code "000" with data counts as success; the profile is stored back into
                    // holder before it is shown, so the cache matches the header.
                    if (TextUtils.equals("000", bean.getCode()) && bean.getData() != null) {
                        holder.setMemberInfo(bean.getData());
                        showMember(bean.getData().getImg(), bean.getData().getFirstname());
                    }
                }, e -> LLog.d(e.getMessage()));
    }
}
