/*
 * Binds a user's order items for reviewing, showing image, localized name, SKU, quantity, CNY deal
 * and market prices, and the deal price converted to USD and AED. The type given to the
 * constructor sets what the row's button does. With "0" it opens GerenQupingjiaActivity to write a
 * review, and with "1" it opens GoodsEvaluaSeeActivity to view one. Each screen receives the
 * item's ids and preformatted price strings as extras. The two rates come from setHuilv or from
 * the asynchronous getHuilv. Both rates start at 0.0, so converted prices show zero until one of
 * these supplies values.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.GerenGoodsPingjiaBean;
import com.privaria.yijiamall.model.HuilvBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Store;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.utils.webutils.RetrofitUtil;
import com.privaria.yijiamall.view.activity.GerenQupingjiaActivity;
import com.privaria.yijiamall.view.activity.GoodsEvaluaSeeActivity;
import com.privaria.yijiamall.view.widget.TextViewDel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GerenWeipingjiaAdpater extends ListBaseAdapter<GerenGoodsPingjiaBean.DataBean> {

    private double USD_Huilv;     //美元汇率
    private double ADE_huilv;    //阿联酋汇率
    /**
     * Button labels, reloaded from string resources on every bind before they are used, so the
     * empty initial values are never displayed.
     */
    String qupingjia="";
    /**
     * Row mode, fixed by the constructor. It is compared with TextUtils.equals, so null or any
     * value other than "0" and "1" selects neither branch.
     */
    String type="";
    String chakanpingjia="";

    /**
     * Overwrites both rates. Bound rows compute converted prices only when they bind, so rows
     * already shown keep their old prices until rebound. Click handlers read the fields at click
     * time.
     */
    public void setHuilv(double USD_Huilv, double ADE_huilv) {
        this.ADE_huilv = ADE_huilv;
        this.USD_Huilv = USD_Huilv;
    }


    public  GerenWeipingjiaAdpater(Context context,String type) {
        super(context);
        this.type=type;

    }

    @Override
    public int getItemCount() {
        // Counts every entry of mDataList directly, without the base class's own counting.
        return mDataList.size();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        LLog.d("mList == " + mDataList.size());
        LLog.d("list.size == " + mDataList.size());
        LinearLayout li_orderlistChild = holder.getView(R.id.li_orderlistChild);
        ImageView item_img = holder.getView(R.id.item_img);
        TextView shop_name = holder.getView(R.id.shop_name);
        TextView tv_itemSku = holder.getView(R.id.tv_itemSku);
        TextView tv_disbursements = holder.getView(R.id.tv_disbursements);        //折扣价
        TextViewDel tv_purchase = holder.getView(R.id.tv_purchase);        //原价
        TextView tv_us_disbursements = holder.getView(R.id.tv_us_disbursements);   //美元
        TextView tv_ade_purchase = holder.getView(R.id.tv_ade_purchase);   //阿联酋
        TextView shop_numb = holder.getView(R.id.shop_numb);    //数量
        TextView textView=holder.getView(R.id.chakanpinglun);
        LinearLayout line=holder.getView(R.id.line);
        // Read on each bind so the labels follow the context's current resources.
        qupingjia=(String)mContext.getResources().getText(R.string.To_evaluate);
        chakanpingjia=(String)mContext.getResources().getText(R.string.Check_review);
        GlideUtils.loadImageView(mContext, mDataList.get(position).getTupian(),
                item_img, R.drawable.product_img);

        if(TextUtils.equals("0",type)){
            textView.setText(qupingjia);
            // The handler reads mDataList and both rates when the button is clicked, not when it
            // is bound, using the position captured at bind time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, GerenQupingjiaActivity.class);
                    intent.putExtra("goodId",mDataList.get(position).getGoodsId());
                    intent.putExtra("orderId",mDataList.get(position).getOrderId());
                    // Each price extra is a ready display string. For example, a deal price of 100
                    // with USD_Huilv 0.15 sends "$" followed by get3Double(15.0), the same text
                    // the row shows.
                    intent.putExtra("USD_Huilv", "$"+ Utils.get3Double(mDataList.get(position).getDealPrice()*USD_Huilv));
                    intent.putExtra("ADE_huilv", "AED"+ Utils.get3Double(mDataList.get(position).getDealPrice()*ADE_huilv));
                    intent.putExtra("MarketbalePrice","￥"+ Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
                    intent.putExtra("DealPrice", "￥"+Utils.get3Double(mDataList.get(position).getDealPrice()));
                    intent.putExtra("nums", "x"+mDataList.get(position).getNums());
                    intent.putExtra("goodsName", mDataList.get(position).getGoodsName());
                    intent.putExtra("itemSku",mDataList.get(position).getItemSku());
                    // Only the write-review screen receives companyId and itemId. The view screen
                    // gets the remaining extras only.
                    intent.putExtra("companyId",mDataList.get(position).getCompanyId());
                    intent.putExtra("itemId",mDataList.get(position).getId());
                    intent.putExtra("goodsPic",mDataList.get(position).getTupian());
                    mContext.startActivity(intent);
                }
            });

        }else if(TextUtils.equals("1",type)){
            textView.setText(chakanpingjia);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, GoodsEvaluaSeeActivity.class);
                    intent.putExtra("goodId",mDataList.get(position).getGoodsId());
                    intent.putExtra("orderId",mDataList.get(position).getOrderId());
                    intent.putExtra("USD_Huilv", "$"+ Utils.get3Double(mDataList.get(position).getDealPrice()*USD_Huilv));
                    intent.putExtra("ADE_huilv", "AED"+ Utils.get3Double(mDataList.get(position).getDealPrice()*ADE_huilv));
                    intent.putExtra("MarketbalePrice","￥"+ Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
                    intent.putExtra("DealPrice", "￥"+Utils.get3Double(mDataList.get(position).getDealPrice()));
                    intent.putExtra("nums", "x"+mDataList.get(position).getNums());
                    intent.putExtra("goodsName", mDataList.get(position).getGoodsName());
                    intent.putExtra("itemSku",mDataList.get(position).getItemSku());
                    intent.putExtra("goodsPic",mDataList.get(position).getTupian());
                    mContext.startActivity(intent);
                }
            });
        }



        // A null entry hides the line container instead of filling the text fields.
        if(mDataList.get(position) != null){
            line.setVisibility(View.VISIBLE);
            shop_name.setText(Store.getMoreSupportLanguage(mContext,mDataList.get(position).getGoodsName(),
                    mDataList.get(position).getEnName(),mDataList.get(position).getArabName()));
            shop_numb.setText("x"+ mDataList.get(position).getNums());
            textView.setVisibility(View.VISIBLE);
            tv_itemSku.setText(mDataList.get(position).getItemSku());
            tv_disbursements.setText("￥"+ Utils.get3Double(mDataList.get(position).getDealPrice()));
            tv_purchase.setText("￥"+Utils.get3Double(mDataList.get(position).getMarketbalePrice()));
            // Converted prices are the CNY deal price times the current rate fields, computed in
            // double arithmetic.
            tv_us_disbursements.setText("$"+ Utils.get3Double(mDataList.get(position).getDealPrice()*USD_Huilv));
            tv_ade_purchase.setText("AED"+ Utils.get3Double(mDataList.get(position).getDealPrice()*ADE_huilv));

        }else{
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the rate table with an empty parameter map on an IO thread and assigns the fields
     * on the main thread. It does not notify the adapter, so rows need rebinding to show the new
     * rates.
     */
    public void getHuilv(){
        HashMap<String,String> map=new HashMap<>();
        RetrofitUtil.Api().getHuilv(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuilvBean>() {
                    @Override
                    public void accept(HuilvBean data) throws Exception {
                        // Only a "000" code is used; any other code leaves both rates as they
                        // were.
                        if("000".equals(data.getCode())){
                            // Labels other than the two matched ones are skipped, and a repeated
                            // label overwrites the earlier value.
                            for(int i=0;i<data.getData().size();i++){
                                if("now_rate_dlm".equals(data.getData().get(i).getLabel())){
                                    // Double.valueOf throws on a non-numeric value. An exception
                                    // thrown inside accept reaches the error consumer below, where
                                    // it is only logged, and any rate already assigned keeps its
                                    // new value.
                                    ADE_huilv=Double.valueOf(data.getData().get(i).getValue());
                                }else if("now_rate_doc".equals(data.getData().get(i).getLabel())){
                                    USD_Huilv=Double.valueOf(data.getData().get(i).getValue());
                                }
                            }
                        }
                    }
                }, throwable -> {
                    LLog.d(throwable.getMessage());
                });
    }

    @Override
    public int getLayoutId() {
        // Uses the same item_goods_shoucang row layout as GoodsShoucangAdpater.
        return R.layout.item_goods_shoucang;
    }
}
