/*
 * Lists the shops the user has saved as favourites, showing each one's logo, name and description.
 * Taps on the row and on its button are forwarded by position to the onItemClickListern.
 * setColltion sends a remove-favourite request for one shop and shows a toast with the result. The
 * request runs on the IO scheduler and its result is handled on the Android main thread.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.BaseModel;
import com.privaria.yijiamall.model.StoreShoucangBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 商铺-收藏  adpater
 */
public class StoreShoucangAdpater extends ListBaseAdapter<StoreShoucangBean.DataBean> {
    public StoreShoucangAdpater(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // getMemberInfo must return a member here. The id is used only in the log lines of the
        // button handler.
        String userId= AppHolder.getInstance().getMemberInfo().getId();
        LinearLayout li_orderlistChild=holder.getView(R.id.li_orderlistChild);
        ImageView item_img=holder.getView(R.id.item_img);
        TextView shop_name=holder.getView(R.id.shop_name);
        TextView tv_itemSku=holder.getView(R.id.tv_itemSku);
        TextView chakanpinglun=holder.getView(R.id.chakanpinglun);
        LinearLayout line=holder.getView(R.id.line);

        // A null entry hides the row content and clears both click handlers. Without this, a
        // recycled holder would keep the handlers and content of whichever shop it showed before.
        if (mDataList.get(position)==null){
          line.setVisibility(View.GONE);
          chakanpinglun.setOnClickListener(null);
          li_orderlistChild.setOnClickListener(null);
        }else {
            line.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext,mDataList.get(position).getCOMPANY_LOGO(),item_img,R.drawable.product_img);
            shop_name.setText(mDataList.get(position).getShoper_name());
            tv_itemSku.setText(mDataList.get(position).getShoper_content());

            // The button tap goes to onBtnClick. The tap on the whole row, set below, goes to
            // onItemClick. Both pass the bind-time position.
            chakanpinglun.setOnClickListener(v -> {
                LLog.d("getShopId == "+mDataList.get(position).getShopId());
                LLog.d("getShopId =22= "+userId);
                if (itemClickListern != null) {
                    itemClickListern.onBtnClick(position);
                    LLog.d("position 22 == "+position);
                }
                LLog.d("qwerqwer");
            });
            li_orderlistChild.setOnClickListener(v -> {
                if (itemClickListern != null) {
                    itemClickListern.onItemClick(position);
                }
            });
        }


    }
    private onItemClickListern itemClickListern;

    public void setItemClickListern(onItemClickListern itemClickListern) {
        this.itemClickListern = itemClickListern;
    }

    /**
     * The callbacks receive adapter positions, not shop ids. The caller looks the entry up in the
     * data list.
     */
    public interface onItemClickListern {
        void onBtnClick(int i);
        void onItemClick(int i);
    }
    /***
     * 店铺取消收藏
     */
    public void setColltion(final String userId, final String shopId){
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("shopId",shopId);
        map.put("type","2");
        map.put("IsShopGood","shop");
        map.put("countryId", AppHolder.getCountryId());
        RetrofitUtil.Api().putShopColltion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if ("000".equals(baseModel.getCode())){
                            Utils.toastError(mContext, "取消成功！！");
                            LLog.d("qwerqwer222222");
                        }else {
                            Utils.toastError(mContext, "取消失败！！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LLog.d(throwable.getMessage());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_store_shoucang;
    }

}
