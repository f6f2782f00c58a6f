// Stands in for zhy FlowLayout's TagFlowLayout (com.hyman:flowlayout-lib, not served): selectable tags in rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each tag view from the adapter sits in a checkable frame; a selected tag shows as checked and selected, so the
 * tag's state_checked / state_selected drawables and colours apply. A tap toggles the tag: with
 * maxSelectCount 1 a new tap moves the selection, with a larger limit a tap beyond it is ignored (-1: no limit).
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    /**
     * Kept only in memory: unlike the library, which saves and restores the checked positions with
     * the view's instance state, a recreated layout starts with just the adapter's preselected
     * tags.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        // Drops the oldest selections one at a time until the count fits, unchecking each; the
        // library instead clears the whole selection when it holds more than the new limit.
        while (count >= 0 && selected.size() > count) {
            int first = selected.iterator().next();
            selected.remove(first);
            setChecked(first, false);
        }
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.setOnDataChanged(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> a) {
        Set<Integer> pre = a.getPreselected();
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView holder = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            holder.setLayoutParams(lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp) : generateDefaultLayoutParams());
            int w = lp == null ? LayoutParams.WRAP_CONTENT : lp.width;
            int h = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            tag.setLayoutParams(new FrameLayout.LayoutParams(w, h));
            tag.setDuplicateParentStateEnabled(true);
            holder.addView(tag);
            addView(holder);
            final int position = i;
            holder.setOnClickListener(v -> onTap(position, tag));
            if (pre.contains(i) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
                selected.add(i);
                holder.setChecked(true);
            }
        }
    }

    private void onTap(int position, View tag) {
        if (selected.contains(position)) {
            selected.remove(position);
            setChecked(position, false);
        } else if (maxSelectCount == 1 && !selected.isEmpty()) {
            int previous = selected.iterator().next();
            selected.clear();
            setChecked(previous, false);
            selected.add(position);
            setChecked(position, true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            setChecked(position, true);
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, this);
    }

    private void setChecked(int position, boolean checked) {
        if (position < getChildCount() && getChildAt(position) instanceof TagView) {
            ((TagView) getChildAt(position)).setChecked(checked);
        }
    }

    private static final class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked == checked) return;
            this.checked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED);
            return state;
        }
    }
}
