/*
 * Shows a list of QiuGouData.DataBean items, each row with a title, a phone number, the creation
 * date and the first picture. The type passed to the three-argument constructor picks which phone
 * field convert shows; the two-argument constructor leaves it null.
 */
package com.privaria.yijiamall.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privaria.yijiamall.R;
import com.privaria.yijiamall.model.QiuGouData;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.TimeUtils;

import java.util.List;

public class QiuGouShowAdapter extends BaseQuickAdapter<QiuGouData.DataBean, QiuGouShowAdapter.QiuGouShowVHolder> {
    /**
     * "4" selects getShoujihao for the phone view; null or any other value selects getMobile.
     */
    String type;

    public QiuGouShowAdapter(int layoutResId, List<QiuGouData.DataBean> data) {
        super(layoutResId, data);
    }

    public QiuGouShowAdapter(int layoutResId, List<QiuGouData.DataBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(QiuGouShowVHolder helper, QiuGouData.DataBean item) {
        helper.tv_title.setText(item.getTitle());
        if ("4".equals(type)) {
            helper.tv_phone.setText(item.getShoujihao());
        } else {
            helper.tv_phone.setText(item.getMobile());
        }
        // Long.valueOf throws NumberFormatException if createDate is text that is not a whole
        // number.
        String date = TimeUtils.millis2String(Long.valueOf(item.getCreateDate()));
        helper.tv_date.setText(date);

        // Only the first picture is loaded. With no pictures the image view shows the default image.
        if(item.getPicList()!=null&&item.getPicList().size()>0){
            String picUrl = item.getPicList().get(0).getPicUrl();
            LLog.d("picUrl == "+picUrl);
            GlideUtils.loadImageView(mContext, picUrl, helper.img_headImage,R.drawable.ic_default_image);
        } else {
            // Clearing first cancels any Glide load still pending for this reused view, so an
            // earlier row's picture cannot replace the default image afterwards.
            Glide.clear(helper.img_headImage);
            helper.img_headImage.setImageResource(R.drawable.ic_default_image);
        }

    }

    /**
     * Looks up the four views once per holder, so convert only sets their content.
     */
    static class QiuGouShowVHolder extends BaseViewHolder {
        private ImageView img_headImage;
        private TextView tv_title, tv_phone, tv_date;

        public QiuGouShowVHolder(View view) {
            super(view);
            img_headImage = view.findViewById(R.id.img_headImage);
            tv_title = view.findViewById(R.id.tv_title);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }
}
