/*
 * Lists the user's own published posts and opens the matching detail screen when a row is tapped.
 * A row shows the post's title, a contact number, its creation time and its first picture. The tap
 * target depends on buyType: code "4" opens AmuseDeatilActivity, and any other value opens
 * QiuGouDetailActivity with a title and dFlag chosen by the switch. The delete icon reports the
 * position through the nested OnItemClickListener. The mobile and type passed to the constructor
 * decide which number a row shows.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.MypublishList;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.activity.AmuseDeatilActivity;
import com.privaria.yijiamall.view.activity.QiuGouDetailActivity;

public class MypublishAdapter extends ListBaseAdapter<MypublishList.DataBean> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * This number is shown in every row when type is "4"; otherwise each post's own mobile is
     * used.
     */
    private String moblie;
    /**
     * List type code; "4" marks the list in which all rows show the constructor's mobile.
     */
    private String type;

    public MypublishAdapter(Context context, String moblie, String type) {
        super(context);
        this.context = context;
        this.moblie = moblie;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collection_recommend;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MypublishList.DataBean dataBean = mDataList.get(position);
        ImageView img_headImage = holder.getView(R.id.img_headImage);
        ImageView delete = holder.getView(R.id.delete);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_date = holder.getView(R.id.tv_date);
        RelativeLayout Re_collectionbg = holder.getView(R.id.Re_collectionbg);

        Re_collectionbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1=求购信息，2=二手商品，3=拼箱求购，4=代购商品
                String buyType = dataBean.getBuyType();
                String title = dataBean.getTitle();
                String id = dataBean.getId();
                // Purchase-on-behalf posts go to their own activity, with only the post id as an
                // extra.
                if (TextUtils.equals(buyType,"4")){
                    //代购
                    mContext.startActivity(new Intent(mContext, AmuseDeatilActivity.class).putExtra("wantBuyId", id));

                }else{
                    Intent intent = new Intent(mContext, QiuGouDetailActivity.class);
                    // dFlag mirrors the buyType code as an int (1, 2 or 3), and each case also
                    // passes the post id. For any other code, the intent starts with no extras.
                    switch (buyType) {
                        case "1":
                            //求购详情
                            intent.putExtra("title", "求购详情");
                            intent.putExtra("dFlag", 1);
                            intent.putExtra("wantBuyId", id);
                            break;
                        case "2":
                            //二手详情
                            intent.putExtra("title", "二手商品详情");
                            intent.putExtra("dFlag", 2);
                            intent.putExtra("wantBuyId", id);
                            break;
                        case "3":
                            //拼箱求购 (拼箱详情)
                            intent.putExtra("title", "拼箱详情");
                            intent.putExtra("dFlag", 3);
                            intent.putExtra("wantBuyId", id);
                            break;
                    }
                    // Started for every code other than "4", after the switch has filled in the
                    // extras.
                    mContext.startActivity(intent);
                }


            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is reported; removing the item and refreshing the list are up
                // to the listener.
                if (onItemClickListener != null)
                    onItemClickListener.onBtnClick(position);
            }
        });
        tv_title.setText(dataBean.getTitle());

        //判断是否是代购列表，只展示自己的列表
        if (TextUtils.equals("4",type)){
            tv_content.setText(moblie);
        }
        else{
            tv_content.setText(mDataList.get(position).getMobile());
        }
        // A createDate of 0 means no date, so the field is cleared.
        if (dataBean.getCreateDate() != 0) {
            tv_date.setText(Utils.getDataFormatString(dataBean.getCreateDate(),"yyyy-MM-dd HH:mm"));
        } else {
            tv_date.setText("");
        }

        // getPicUrl must not be null. For an empty list, an empty URL is passed with the same
        // default image.
        if (dataBean.getPicUrl().size() > 0) {
            GlideUtils.loadImageView(context, dataBean.getPicUrl().get(0).getPicUrl(), img_headImage, R.drawable.ic_default_image);
        } else {
            GlideUtils.loadImageView(context, "", img_headImage, R.drawable.ic_default_image);

        }
    }
    /**
     * Sets the delete callback; until it is set, taps on the delete icon do nothing.
     */
    public void setItemClickListern(OnItemClickListener listern) {
        this.onItemClickListener = listern;
    }

    /**
     * Callback for the delete icon; onBtnClick receives the position captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onBtnClick(int position);
    }
}
