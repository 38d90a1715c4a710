/*
 * Shows the signed-in member's profile. init takes the current member id from holder and calls
 * getMembers. getMembers runs the request on an IO thread, then on the main thread stores the
 * returned data back into holder and fills the avatar and text views. An event with success set to
 * "1" repeats the fetch using the id now in holder. The editor view opens EditorPersonalActivity
 * and back finishes the screen.
 */
package com.privaria.yijiamall.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseActivity;
import com.privaria.yijiamall.model.MembersBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PersonalActivity extends BaseActivity {

    ImageView Back;

    TextView editor;

    ImageView imgAvatar;
    TextView tvUserName;
    TextView tvBankCard;
    TextView tvSex;
    TextView  tvAge;
    TextView tvBirthday;
    TextView tvCall;
    TextView tvMailbox;
    TextView tvQq;
    TextView tvWitch;
    TextView tvArea;

    String userId;
    private String  img;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // Assumes holder already has member info. If getMemberInfo() returned null, this line
        // would throw before any request is made.
        userId = holder.getMemberInfo().getId();
        getMembers(userId);
    }

    public  void  getMembers(String userId){
        // Every call shows the dialog, and both the success and error consumers dismiss it, so
        // each show is paired with one dismiss.
        showProgressDialog();
        Map<String,String>hashMap=new HashMap<>();
        hashMap.put("userId",userId);
        // subscribeOn moves the network call off the UI thread, and observeOn brings the result
        // back to the main thread. The consumers touch views, so they must run there.
        RetrofitUtil.Api()
                .getMembers(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MembersBean>() {
                    @Override
                    public void accept(MembersBean membersBean) throws Exception {
                        dismissProgressDialog();
                        // Only a response code of "000" updates holder and the views. Any other
                        // code leaves the previous values on screen and shows the failure toast.
                        if (TextUtils.equals("000",membersBean.getCode())){
                            // The cached member info is replaced before the views are filled, so
                            // later readers of holder see the fresh data.
                            holder.setMemberInfo(membersBean.getData());
                            GlideUtils.loadCircleImageView(PersonalActivity.this,membersBean.getData().getImg(),imgAvatar,R.drawable.avatar);
                            tvUserName.setText(membersBean.getData().getTruename());
                            tvBankCard.setText(membersBean.getData().getCard());
                            // Gender is compared as text after string concatenation. A value of 1
                            // shows 男, 0 shows 女, and any other value leaves tvSex showing what it
                            // showed before.
                            if (TextUtils.equals("1",membersBean.getData().getGender()+"")){
                                tvSex.setText("男");
                            }else if (TextUtils.equals("0",membersBean.getData().getGender()+"") ){
                                tvSex.setText("女");
                            }
                            tvAge.setText(String.valueOf(membersBean.getData().getAge()));
                            tvCall.setText(membersBean.getData().getMobile());
                            tvBirthday.setText(membersBean.getData().getBirthday());
                            tvMailbox.setText(membersBean.getData().getEmail());
                            tvQq.setText(membersBean.getData().getQq());
                            tvWitch.setText(membersBean.getData().getWeixin());
                            tvArea.setText(membersBean.getData().getArea());
                        }else{
                            Toast.makeText(PersonalActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Request errors close the dialog and show the failed-request toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        Toast.makeText(PersonalActivity.this,"请求失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.back, R.id.editor})
    public void onViewClicked(View view) {
        // Only the back and editor ids are handled. Any other id falls through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.editor:
                startActivity( new Intent(this,EditorPersonalActivity.class) ) ;
                break;
        }
    }
    @Override
    public void onEventMainThread(Intent event) {
        // The base handler runs first. A missing success extra gives null, which TextUtils.equals
        // treats as not equal to "1", so nothing is refetched.
        super.onEventMainThread(event);
        String success = event.getStringExtra("success");
        if (TextUtils.equals("1",success)){
            getMembers(holder.getMemberInfo().getId());
        }
    }

}
