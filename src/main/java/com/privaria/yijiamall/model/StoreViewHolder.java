/*
 * Caches the child views of one RecyclerView row, so an adapter can bind data to them without
 * searching the layout again each time the row is reused. The constructor does every lookup once;
 * an id missing from the inflated layout leaves that field null.
 */
package com.privaria.yijiamall.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.privaria.yijiamall.R;

public class StoreViewHolder extends RecyclerView.ViewHolder {

    public  TextView desc;
    public  TextView min;
    public  TextView distance;
    public  ImageView avatar;
    public  TextView title;
    public  RatingBar star;
    public StoreViewHolder(View itemView) {
        super(itemView);
        title =  itemView.findViewById(R.id.tv_title);
        avatar =  itemView.findViewById(R.id.img_headImage);
        desc =  itemView.findViewById(R.id.tv_phone);
        star = itemView.findViewById(R.id.ratingBar);
        distance = itemView.findViewById(R.id.tv_distance);
        min = itemView.findViewById(R.id.tv_min);
    }
}
