/*
 * Binds a list of recommended products showing a picture and, once an activity price is set, a
 * price in yuan plus converted dollar and AED prices. Conversion rates are read from the AppHolder
 * singleton at bind time, and the click listener is attached only if it was set before the row
 * binds, so callers set both the activity price and the listener before filling the list.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.listener.OnItemClickListener;
import com.privaria.yijiamall.model.AppHolder;
import com.privaria.yijiamall.model.DeatilTuijianBean;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.TextViewDel;

import java.math.BigDecimal;

public class DeatilTuiJianAdapter extends ListBaseAdapter<DeatilTuijianBean> {
    /**
     * Acts only as a switch: when null or empty no prices are filled in, and its own value is
     * never displayed.
     */
    private String activityPrice;
    private OnItemClickListener onItemClickListern;
    public DeatilTuiJianAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_flash_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ConstraintLayout flashConstraint = holder.getView(R.id.flashConstraint);
        ImageView imgFlash = holder.getView(R.id.flashImg);
        TextView flashPriceTv = holder.getView(R.id.flashPriceTv);
        TextViewDel txtFlashOldPrice = holder.getView(R.id.flashOldPriceTv);
        TextView txtFlashDollor = holder.getView(R.id.flashDolorTv);
        TextView txtFlashAed = holder.getView(R.id.flashAEDTv);

        DeatilTuijianBean deatilTuijianBean = getDataList().get(position);
        GlideUtils.loadImageView(mContext,deatilTuijianBean.getDefaultPicSrc(),imgFlash, R.drawable.panic_img);
        // Prices are only shown once an activity price has been set
        if (!TextUtils.isEmpty(activityPrice)){
            // The price goes through BigDecimal and back to a string so the same decimal text
            // feeds all three currencies; for a price of 100 and a dollar rate of 0.14, the dollar
            // text is built from 100 × 0.14 = 14 before Utils.get3Double formats it.
            BigDecimal b1 = new BigDecimal(deatilTuijianBean.getPrice());
            String cnyValue = String.valueOf(b1);
            flashPriceTv.setText("￥" + Utils.get3Double(Double.valueOf(cnyValue)));
            // The original price is shown as returned by the bean, without formatting or
            // conversion.
            txtFlashOldPrice.setText("￥" + deatilTuijianBean.getYuanjia());
            BigDecimal dollorBigDecimal = new BigDecimal(cnyValue);
            String dollarValue = String.valueOf(dollorBigDecimal.multiply(AppHolder.getInstance().getDollarRateB()));
            txtFlashDollor.setText("$" + Utils.get3Double(Double.valueOf(dollarValue)));
            BigDecimal aedBigDecimal = new BigDecimal(cnyValue);
            String aedValue = String.valueOf(aedBigDecimal.multiply(AppHolder.getInstance().getAedRateB()));
            txtFlashAed.setText("AED" + Utils.get3Double(Double.valueOf(aedValue)));
        }

        // The click lambda is only installed when a listener exists at bind time, so setting the
        // listener later takes effect only on rows bound afterwards.
        if (onItemClickListern!=null){
            flashConstraint.setOnClickListener(view -> {
                onItemClickListern.onItemClick(position);
            });
        }

    }

    public void setOnItemClickListern(OnItemClickListener onItemClickListern) {
        this.onItemClickListern=onItemClickListern;
    }


    public void setActivityPrice(String activityPrice){
        this.activityPrice=activityPrice;
    }
}
