// Stand-in for zhy flowlayout (com.zhy.view.flowlayout, not served by any registry): minimal working replacement of the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * FlowLayout of checkable tags from a TagAdapter. A click on an enabled tag toggles it (with a
 * max select count of 1 it moves the check; with a larger limit a full selection ignores new
 * checks), then reports OnSelectListener.onSelected (if the selection changed) and
 * OnTagClickListener.onTagClick. Every adapter change (onChanged) rebuilds the tags and takes the
 * selection from the adapter's pre-checked list.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    /**
     * This always starts at -1 because the constructors read no max_select attribute from XML,
     * unlike the library's TagFlowLayout, which takes its starting limit from that attribute.
     */
    private int selectedMax = -1;
    /**
     * Nothing saves these positions across a configuration change. The library's TagFlowLayout
     * keeps them in its saved instance state and checks them again when the state is restored.
     */
    private final Set<Integer> selectedView = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** Max number of checked tags; -1 (the default) means no limit. */
    public void setMaxSelectCount(int count) {
        if (count > 0 && selectedView.size() > count) {
            for (Integer pos : selectedView) {
                setChecked(pos, false);
            }
            selectedView.clear();
        }
        selectedMax = count;
    }

    /** A copy of the checked positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @Override
    public void onChanged() {
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    protected void changeAdapter() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final TagView box = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            MarginLayoutParams lp;
            if (tagView.getLayoutParams() != null) {
                lp = (MarginLayoutParams) generateLayoutParams(tagView.getLayoutParams());
            } else {
                int margin = (int) (5 * density);
                lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
            }
            box.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            box.setEnabled(tagAdapter.isEnabled(i));
            addView(box, lp);
            if (preChecked.contains(i)) {
                selectedView.add(i);
                setChecked(i, true);
            }
            box.setOnClickListener(v -> {
                if (!box.isEnabled()) {
                    return;
                }
                doSelect(box, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, this);
                }
            });
        }
    }

    private void setChecked(int position, boolean checked) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TagView box = (TagView) getChildAt(position);
        box.setChecked(checked);
        if (checked) {
            tagAdapter.onSelected(position, box.getTagView());
        } else {
            tagAdapter.unSelected(position, box.getTagView());
        }
    }

    private void doSelect(TagView box, int position) {
        if (!box.isChecked()) {
            if (selectedMax == 1 && selectedView.size() == 1) {
                Iterator<Integer> it = selectedView.iterator();
                int previous = it.next();
                it.remove();
                setChecked(previous, false);
            } else if (selectedMax > 0 && selectedView.size() >= selectedMax) {
                return;
            }
            selectedView.add(position);
            setChecked(position, true);
        } else {
            selectedView.remove(position);
            setChecked(position, false);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }
}
