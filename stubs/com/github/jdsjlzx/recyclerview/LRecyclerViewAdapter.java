// Stand-in for LRecyclerView (com.github.jdsjlzx, not served by any registry): minimal working replacement of the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps an inner adapter: the refresh header row (position 0, empty while not refreshing, as in the
 * library, so a row's layout position is its data position + 1), header views, then the inner rows,
 * then footer views. Changes of the inner adapter are forwarded (shifted) while attached to a list.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;
    private static final int TYPE_REFRESH = Integer.MIN_VALUE / 4;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private boolean forwarding;

    private final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start + lead(), count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            notifyItemRangeChanged(start + lead(), count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + lead(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + lead(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (count == 1) {
                notifyItemMoved(from + lead(), to + lead());
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < lead();
    }

    /** Rows before the inner rows: the refresh header and the header views. */
    private int lead() {
        return headers.size() + 1;
    }

    public boolean isFooter(int position) {
        return position >= lead() + innerCount() && position < getItemCount();
    }

    private int innerCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return lead() + innerCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return position == 0 ? TYPE_REFRESH : TYPE_HEADER + position - 1;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER + position - lead() - innerCount();
        }
        return inner.getItemViewType(position - lead());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = viewType == TYPE_REFRESH ? new View(parent.getContext()) : null;
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            fixed = headers.get(viewType - TYPE_HEADER);
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            fixed = footers.get(viewType - TYPE_FOOTER);
        }
        if (fixed == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (fixed.getLayoutParams() == null) {
            fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(fixed) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        final int innerPosition = position - lead();
        inner.onBindViewHolder(holder, innerPosition, payloads);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, innerPosition));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (inner != null && !forwarding) {
            inner.registerAdapterDataObserver(forward);
            forwarding = true;
        }
        fitSpans(recyclerView.getLayoutManager());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (forwarding) {
            inner.unregisterAdapterDataObserver(forward);
            forwarding = false;
        }
    }

    /** Makes header and footer rows span the whole width of a grid. */
    void fitSpans(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layoutManager;
        GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        final GridLayoutManager.SpanSizeLookup innerLookup = old instanceof FullSpans ? ((FullSpans) old).innerLookup : old;
        grid.setSpanSizeLookup(new FullSpans(innerLookup) {
            @Override
            public int getSpanSize(int position) {
                if (isHeader(position) || isFooter(position)) {
                    return grid.getSpanCount();
                }
                return innerLookup.getSpanSize(position - lead());
            }
        });
    }

    private abstract static class FullSpans extends GridLayoutManager.SpanSizeLookup {
        final GridLayoutManager.SpanSizeLookup innerLookup;

        FullSpans(GridLayoutManager.SpanSizeLookup innerLookup) {
            this.innerLookup = innerLookup;
        }
    }
}
