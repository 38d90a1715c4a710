/*
 * Fills a ListView popup with the names of classfiyBean items, one TextView row each, and reuses
 * row views through a tagged ViewHolder. The row chosen by setSelectedPosition keeps its layout's
 * text colors and is set selected and pressed, while every other row is drawn gray.
 */
package com.privaria.yijiamall.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.yijiamall.R;
import com.privaria.yijiamall.base.BaseAdapterList;
import com.privaria.yijiamall.model.classfiyBean;

import java.util.ArrayList;

public class terPopAdapter extends BaseAdapterList<classfiyBean, ListView> {

    /**
     * Minus one matches no row, so every row draws gray until setSelectedPosition is called.
     */
    private int selectedPosition = -1;// 选中的位置

    public terPopAdapter(Context context, ArrayList<classfiyBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adapter_pop_ter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String name = list.get(position).getName();
        list.get(position).getId();
        holder.tv_pop.setText(name);

        // Both branches set the color and both states because a recycled row may still carry the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            holder.tv_pop.setTextColor(holder.defaultColors);
            holder.tv_pop.setSelected(true);
            holder.tv_pop.setPressed(true);
        } else {
            holder.tv_pop.setSelected(false);
            holder.tv_pop.setPressed(false);
            holder.tv_pop.setTextColor(Color.GRAY);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_pop)
        TextView tv_pop;
        ColorStateList defaultColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after inflation, before getView can set gray, so this holds the layout's
            // own color list.
            defaultColors = tv_pop.getTextColors();
        }
    }

    /**
     * Only stores the index; a row shows the change the next time getView runs for it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


}
