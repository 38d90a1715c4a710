/*
 * Adapter for a grid of chosen images, backed by its own copy of the list. When fewer than
 * maxImgCount images are held, one extra cell sits at index mData.size(). isAddPosition recognises
 * that cell both when binding and when reporting clicks. Each cell is a padded frame around a
 * square image.
 */
package com.privaria.yijiamall.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.privaria.yijiamall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格。未选满 maxImgCount 张时末尾多一个“添加”格，点击它回调 position = IMAGE_ITEM_ADD（-1），
 * 点击图片回调图片的下标。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public static final int IMAGE_ITEM_ADD = -1;

    private final Context mContext;
    private final int maxImgCount;
    /**
     * Never null: setImages replaces it with a fresh list on every call, null input included.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** 复制一份数据，之后调用方修改自己的列表需再次 setImages 才会显示 */
    public void setImages(List<ImageItem> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** 真正已选的图片（不含“添加”格） */
    public ArrayList<ImageItem> getImages() {
        // Returns a copy, so editing it doesn't change the grid.
        return new ArrayList<>(mData);
    }

    private boolean isAddPosition(int position) {
        // Matches only when the add cell exists; a full grid has no position equal to
        // mData.size().
        return position == mData.size();
    }

    @Override
    public int getItemCount() {
        // With a maximum of 9, three images give 4 cells and nine images give 9 cells with no add
        // cell.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell is padded by 4dp, converted to pixels for the screen density, which spaces the
        // cells apart.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        FrameLayout item = new FrameLayout(mContext);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setPadding(padding, padding, padding, padding);
        SquareImageView image = new SquareImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectedPicViewHolder(item, image);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        if (isAddPosition(position)) {
            // Clearing first cancels any pending load on a recycled holder, so an old photo can't
            // land on top of the add icon.
            Glide.clear(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.add);
        } else {
            Glide.with(mContext).load(mData.get(position).path).placeholder(R.drawable.ic_default_image)
                    .error(R.drawable.ic_default_image).centerCrop().into(holder.ivImg);
        }
        // The listener is set on every bind and replaces the one left from the holder's previous
        // position.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than taken from bind, because later
            // inserts or removals shift it; NO_POSITION during a pending layout is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                // The add cell reports -1 instead of its own index, which is not a valid image
                // index.
                listener.onItemClick(v, isAddPosition(adapterPosition) ? IMAGE_ITEM_ADD : adapterPosition);
            }
        });
    }

    public static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;

        SelectedPicViewHolder(View itemView, ImageView ivImg) {
            super(itemView);
            this.ivImg = ivImg;
        }
    }
}
