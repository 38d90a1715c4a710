/*
 * Binds a vertical list of categories, where each row shows a banner picture above a horizontal
 * list of that category's sub-items, driven by a ClassifyChildAdapter. The outer adapter builds a
 * fresh child adapter on every bind and passes it the row position, so a child tap reports both
 * the child index and the row index. Banner taps go to the parent listener with the row position.
 * Both listeners are plain fields read at bind or click time, so callers normally set them before
 * the list is filled.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.ListBaseAdapter;
import com.privaria.yijiamall.base.SuperViewHolder;
import com.privaria.yijiamall.model.MarketClassify;
import com.privaria.yijiamall.utils.GlideUtils;
import com.privaria.yijiamall.utils.Utils;
import com.privaria.yijiamall.view.widget.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends ListBaseAdapter<MarketClassify.DataBean> {
    private ClassifyParentItemClickListern classifyParentItemClickListern;
    private ClassifyChildAdapter.ClassifyChildItemClickListern classifyChildItemClickListern;
    /**
     * Holds only the most recently created snap helper; each child list keeps its own helper
     * through its fling listener, not through this field.
     */
    private StartSnapHelper snapHelper;
    public ClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_classify_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MarketClassify.DataBean dataBean = mDataList.get(position);
        RecyclerView classifyChildRecycler = holder.getView(R.id.classifyChildRecycler);
        ImageView imgClassifyParent = holder.getView(R.id.classifyPic);
        // The banner spans the full display width and is one third as tall, so a 1080-pixel-wide
        // display gives a 1080 × 360 picture.
        int width = Utils.getDisplayWidth(mContext);
        ViewGroup.LayoutParams layoutParams = imgClassifyParent.getLayoutParams();
        layoutParams.height=width / 3;
        layoutParams.width=width;
        imgClassifyParent.setLayoutParams(layoutParams);
        // The lambda captures the position at bind time but reads the listener field when tapped,
        // so a parent listener set after binding still receives clicks.
        imgClassifyParent.setOnClickListener(view -> {
            if (classifyParentItemClickListern!=null)
                classifyParentItemClickListern.parentItemLinstern(position);
        });

        GlideUtils.loadImageView(mContext,dataBean.getCatPic(),imgClassifyParent,R.drawable.classify_h);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        classifyChildRecycler.setLayoutManager(linearLayoutManager);
        // Each row's child list gets its own snap helper the first time that list is bound; a
        // recycled row keeps the helper already attached to it.
        if (classifyChildRecycler.getOnFlingListener()==null){
            snapHelper=new StartSnapHelper();
            snapHelper.attachToRecyclerView(classifyChildRecycler);
        }

        List<MarketClassify.DataBean.GoodsErListBean> goodsErListBeanList=new ArrayList<>();
        ClassifyChildAdapter classifyChildAdapter=new ClassifyChildAdapter(mContext,position);

        // The child listener is copied into the child adapter only here, so rows bound before
        // setClassifyItemClickListern is called report no child taps until they are bound again.
        if (classifyChildItemClickListern!=null){
            classifyChildAdapter.setClassifyChildItemClickListern(classifyChildItemClickListern);
        }

        // Sub-items are copied into a new list, and when the bean has none, no data list is handed
        // to the child adapter.
        if (dataBean.getGoodsErList()!=null){
            goodsErListBeanList.addAll(dataBean.getGoodsErList());
            classifyChildAdapter.setDataList(goodsErListBeanList);
        }

        classifyChildRecycler.setAdapter(classifyChildAdapter);



    }

    public interface ClassifyParentItemClickListern{
        void parentItemLinstern(int position);
    }
    public void setClassifyParentItemClickListern(ClassifyParentItemClickListern classifyParentItemClickListern){
        this.classifyParentItemClickListern=classifyParentItemClickListern;
    }

    public void setClassifyItemClickListern(ClassifyChildAdapter.ClassifyChildItemClickListern classifyChildItemClickListern) {
        this.classifyChildItemClickListern=classifyChildItemClickListern;
    }
}
