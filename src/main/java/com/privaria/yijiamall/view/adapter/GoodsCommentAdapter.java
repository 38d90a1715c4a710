/*
 * Binds product review rows. Each row gets up to five filled stars from getSincerity, a prefixed
 * reply line shown only when reply text exists, a yyyy-MM-dd date, the member name and the review
 * text. Each row also has a nested three-column grid of review pictures. Every bind builds a fresh
 * GoodsCommentPicAdapter for that grid and hands it the picture listener stored by goToPhtotoView.
 * The listener must therefore be set before rows bind.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.GoodsInfo;
import com.privaria.yijiamall.utils.LLog;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 评论列表Adapter
 */

public class GoodsCommentAdapter extends ListBaseAdapter<GoodsInfo.DataBean.PinglunListBean> {
    /**
     * Not used by this adapter itself; it is forwarded to each nested picture adapter created
     * during binding.
     */
    private GoodsCommentPicAdapter.OnItemClickListener onItemClickListener;

    public GoodsCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_goodsinfo_comment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        GoodsInfo.DataBean.PinglunListBean goodsCommentBean = getDataList().get(position);
        ImageView star1 = holder.getView(R.id.goodsInfoCommentStar1);
        ImageView star2 = holder.getView(R.id.goodsInfoCommentStar2);
        ImageView star3 = holder.getView(R.id.goodsInfoCommentStar3);
        ImageView star4 = holder.getView(R.id.goodsInfoCommentStar4);
        ImageView star5 = holder.getView(R.id.goodsInfoCommentStar5);

        TextView time = holder.getView(R.id.goodsInfoCommentTime);
        TextView num = holder.getView(R.id.goodsInfoCommentNum);
        TextView content = holder.getView(R.id.goodsInfoCommentContent);
        RecyclerView recyclerphto = holder.getView(R.id.goodsInfoCommentPhoto);
        TextView reply = holder.getView(R.id.goodsInfoCommentReply);


        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);
        // Star i (zero-based) is filled when i < countNum. For example, 3 fills stars 1 to 3 and
        // empties 4 and 5. Values of 5 or more fill all five, and 0 or below fill none.
        int countNum = goodsCommentBean.getSincerity();
        for (int i = 0; i < 5; i++) {
            if (i < countNum) {
                imageViews.get(i).setImageResource(R.drawable.star_yes);
            } else {
                imageViews.get(i).setImageResource(R.drawable.star_no);
            }
        }
        LLog.e("imageViews.size() = " + imageViews.size());
        // An empty or null reply hides the view, so a recycled row never shows a previous row's
        // reply.
        if (TextUtils.isEmpty(goodsCommentBean.getReplyContent())) {
            reply.setVisibility(View.GONE);
        } else {
            reply.setVisibility(View.VISIBLE);
            reply.setText(mContext.getResources().getString(R.string.replay) + goodsCommentBean.getReplyContent());
        }
        time.setText(Utils.getDataFormatString(goodsCommentBean.getCreatetime(), "yyyy-MM-dd"));
        num.setText(goodsCommentBean.getMemberName());
        content.setText(goodsCommentBean.getContent());
        // A null layout manager means this RecyclerView is binding for the first time. The spacing
        // decoration is added only then, because decorations accumulate on a recycled view if
        // added on every bind.
        if (recyclerphto.getLayoutManager() == null) {
            recyclerphto.addItemDecoration(new GridSpacingItemDecoration(3, 10, 10, false));
        }
        // A new GridLayoutManager replaces the old one on every bind, which is why the null check
        // above cannot be moved below this line.
        recyclerphto.setLayoutManager(new GridLayoutManager(mContext, 3));
        GoodsCommentPicAdapter adapter = new GoodsCommentPicAdapter(mContext);
        adapter.setDataList(goodsCommentBean.getPingPicList());
        // Without a stored listener, picture taps do nothing, because the nested adapter's
        // listener stays null.
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
        LLog.e("bean.getPingPicList().size() = " + goodsCommentBean.getPingPicList().size());
        adapter.notifyDataSetChanged();
        recyclerphto.setAdapter(adapter);

    }

    /**
     * Stores the picture click listener. Only picture adapters created in later binds receive it,
     * so rows already bound keep their earlier listener or none.
     */
    public void goToPhtotoView(GoodsCommentPicAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
