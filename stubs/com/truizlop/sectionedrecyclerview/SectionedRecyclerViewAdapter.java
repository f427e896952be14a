// Stands in for com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter (no registry serves it): an
// adapter of sections, each a header, its items and an optional footer, each kind with its own holder type.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** Per adapter position: its section, its index within the section (-1 header, -2 footer). */
    private int[] sectionForPosition, positionWithinSection;
    private int count = -1;

    private void setup() {
        if (count >= 0) return;
        int n = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            n += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        sectionForPosition = new int[n];
        positionWithinSection = new int[n];
        int p = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            sectionForPosition[p] = s;
            positionWithinSection[p++] = -1;
            for (int i = 0; i < getItemCountForSection(s); i++) {
                sectionForPosition[p] = s;
                positionWithinSection[p++] = i;
            }
            if (hasFooterInSection(s)) {
                sectionForPosition[p] = s;
                positionWithinSection[p++] = -2;
            }
        }
        count = n;
    }

    /** Recounts the sections, so data changed before a notify call is picked up at the next layout. */
    @Override
    public int getItemCount() {
        // This differs from the library, which rebuilds its count and position tables when it is
        // attached to a RecyclerView or told the whole data set changed, and otherwise returns the
        // count it cached then.
        count = -1;
        setup();
        return count;
    }

    public boolean isSectionHeaderPosition(int position) {
        setup();
        return positionWithinSection[position] == -1;
    }

    public boolean isSectionFooterPosition(int position) {
        setup();
        return positionWithinSection[position] == -2;
    }

    @Override
    public int getItemViewType(int position) {
        setup();
        int within = positionWithinSection[position];
        return within == -1 ? TYPE_SECTION_HEADER : within == -2 ? TYPE_SECTION_FOOTER
                : getSectionItemViewType(sectionForPosition[position], within);
    }

    /** The view type of an item; a subclass may give its own, any value but the header's and footer's. */
    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) return onCreateSectionHeaderViewHolder(parent, viewType);
        if (viewType == TYPE_SECTION_FOOTER) return onCreateSectionFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setup();
        int section = sectionForPosition[position], within = positionWithinSection[position];
        if (within == -1) onBindSectionHeaderViewHolder((H) holder, section);
        else if (within == -2) onBindSectionFooterViewHolder((F) holder, section);
        else onBindItemViewHolder((VH) holder, section, within);
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
