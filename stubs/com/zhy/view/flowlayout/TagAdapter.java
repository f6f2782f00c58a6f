// Stands in for zhy FlowLayout's TagAdapter (com.hyman:flowlayout-lib, not served): makes one view per tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preselected = new LinkedHashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? Collections.<T>emptyList() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Marks these positions as selected; the layout showing this adapter redraws its tags. */
    public void setSelectedList(int... positions) {
        preselected.clear();
        if (positions != null) for (int p : positions) preselected.add(p);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    Set<Integer> getPreselected() {
        return new LinkedHashSet<>(preselected);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
