/*
 * Feeds a GridView from an array of image URLs, inflating one gridview_item per cell and loading
 * its picture through Universal Image Loader's shared ImageLoader. Recycled cells keep their
 * holder in the view tag, so findViewById runs only when a cell is first inflated.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.utils.LLog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * mGridView的基本适配器
 * 一个ImageView，它完成图片的展示
 */
public class DynamicGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private String[] files;


    public DynamicGridAdapter(String[] files, Context context) {
        this.files = files;
        this.context = context;
        LLog.d("files == " + (files == null ? 0 : files.length));
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null array counts as empty, so the grid asks for no items and getItem is not reached
        // with a null array.
        return files == null ? 0 : files.length;
    }

    @Override
    public String getItem(int position) {
        return files[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids stay meaningful only while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGridViewHolder holder = null;

        if (convertView == null) {
            holder = new MyGridViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.gridview_item, parent, false);
            holder.imageView = convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (MyGridViewHolder) convertView.getTag();
        }

        String url = getItem(position);
        LLog.d("getItem(position) == " + getItem(position));
        // The image is requested on every bind, recycled cells included, so each cell shows the
        // URL for its current position rather than a previous one.
        ImageLoader.getInstance().displayImage(url, holder.imageView);

        return convertView;
    }


    private static class MyGridViewHolder {
        ImageView imageView;
    }


}
