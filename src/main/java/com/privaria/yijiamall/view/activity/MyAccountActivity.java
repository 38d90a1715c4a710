/*
 * Shows the account management screen: it loads the current member's profile into the avatar,
 * nickname and phone views and routes taps on its rows to the screens that edit them.
 * initBundleData starts the load with the member id kept in holder. getMembers stores a successful
 * result back into holder before filling the views, and onEventMainThread repeats the load when an
 * event intent carries success "1". The view fields and click wiring come from
 * MyAccountActivity_ViewBinding.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.listener.ToolBarClickListener;
import com.privaria.yijiamall.model.MembersBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyAccountActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void init() {
        // Toolbar mode 2 with the account-management title; only the back action does anything
        // here.
        initToolBar(2, String.valueOf(getResources().getString(R.string.account_managemengt)), new ToolBarClickListener() {
            @Override
            public void returnClick() {
                MyAccountActivity.this.finish();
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
            public void searchClick(EditText search) {

            }

            @Override
            public void serviceClick() {

            }
        });
    }

    @Override
    protected void initBundleData() {
        getMembers(holder.getMemberInfo().getId());
    }

    /**
     * Shows a progress dialog and posts the id under the key userId. Back on the main thread, the
     * dialog is dismissed on every outcome. A code other than "000" and a thrown error both end in
     * the same failure toast and leave the views unchanged.
     */
    public void getMembers(String userId) {
        showProgressDialog();

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", userId);

        RetrofitUtil.Api().getMembers(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MembersBean>() {
                    @Override
                    public void accept(MembersBean membersBean) throws Exception {
                        dismissProgressDialog();
                        if(TextUtils.equals("000",membersBean.getCode())) {
                            // The fresh member data replaces holder's copy first, so later reads
                            // of holder.getMemberInfo(), including the id used for refreshes, see
                            // it.
                            holder.setMemberInfo(membersBean.getData());
                            GlideUtils.loadCircleImageView(MyAccountActivity.this,membersBean.getData().getImg(),userimg,R.drawable.avatar);
                            nikename.setText(membersBean.getData().getFirstname());
                            myphone.setText(membersBean.getData().getMobile());
                        }else {
                            Toast.makeText(MyAccountActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    Toast.makeText(MyAccountActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Package-private so MyAccountActivity_ViewBinding can assign them; only userimg, nikename and
     * myphone are written here, by getMembers.
     */
    ImageView userimg;
    ImageView rightIcon;
    TextView nikename;
    ImageView arrow1;
    RelativeLayout relaNikename;
    ImageView arrow2;
    RelativeLayout ralaDeliveryAddress;
    ImageView arrow3;
    RelativeLayout relaCard;
    TextView myphone;
    ImageView arrow4;
    RelativeLayout relaPhone;
    ImageView arrow5;
    RelativeLayout relaPassword;
    LinearLayout LineHead;

    /**
     * Called by the click listeners on the six bound views; each id opens its own screen, and the
     * password screen also gets the extra Login set to "Login". Other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_nikename:
                startActivity(new Intent(this, ChangenikeNameActivity.class));
                break;
            case R.id.rala_delivery_address:
                startActivity(new Intent(this, TakeOverAddressActivity.class));
                break;
            case R.id.rela_card:
                startActivity(new Intent(this, TakeBanckCardActivity.class));
                break;
            case R.id.rela_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rela_password:
                startActivity(new Intent(this, ChangePassWordActivity.class).putExtra("Login", "Login"));
                break;
            case R.id.li_head:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(Intent intent) {
        super.onEventMainThread(intent);
        // TextUtils.equals is null-safe, so an event without a success extra skips the reload
        // instead of throwing.
        if(TextUtils.equals("1",intent.getStringExtra("success"))){
            getMembers(holder.getMemberInfo().getId());
        }
    }
}
