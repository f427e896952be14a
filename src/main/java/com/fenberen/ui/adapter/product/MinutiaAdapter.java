/*
 * Shows a product's options as sections, one title header and one radio group per MinutiaTitle,
 * and records the user's choice per section in selectMinutiaIds. The map starts with a default id
 * for each section. Each holder's radio group is filled and its listener attached on its first
 * bind. Every check change rewrites the section's entry and calls the NotifyMinutiaListener, which
 * must be set before the first change.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.fenberen.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.fenberen.ui.widget.radiogroup.MultiLineRadioGroup;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sections of minutia options, one radio group per title, for choosing a product's SKU.
 */
public class MinutiaAdapter extends SectionedRecyclerViewAdapter<
        MinutiaTitleViewHolder,
        MinutiaItemViewHolder,
        MinutiaTitleViewHolder> {

    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private Context context;
    private Map<Integer, String> selectMinutiaIds;
    private NotifyMinutiaListener notifyMinutiaListener;
    /**
     * The default instance is replaced by the constructor argument, which must be non-null because
     * the constructor reads its sku.
     */
    private PurchaseProduct purchaseProduct = new PurchaseProduct();

    public MinutiaAdapter(List<MinutiaTitle> minutiaTitles, Context context, PurchaseProduct purchaseProduct) {
        this.minutiaTitles = minutiaTitles;
        this.context = context;
        this.purchaseProduct = purchaseProduct;
        if (purchaseProduct.getSku() != null) {
            Log.d("Minutia", "--1---sku--------" + purchaseProduct.getSku());
        }
        initData();
    }

    private void initData() {
        // Because put reuses the section's key, each section ends up mapped to its last option:
        // options a, b, c in section 0 give {0=c}. A section without options gets no entry.
        selectMinutiaIds = new HashMap<>();
        for (int i = 0; i < minutiaTitles.size(); i++) {
            List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
            for (int j = 0; j < minutias.size(); j++) {
                selectMinutiaIds.put(i, minutias.get(j).getMinutiaId());
                Log.d("Minutia", "--1---selectMinutiaIds--------" + selectMinutiaIds);
            }
        }
    }

    public void setNotifyMinutiaListener(NotifyMinutiaListener notifyMinutiaListener) {
        this.notifyMinutiaListener = notifyMinutiaListener;
    }

    @Override
    protected int getSectionCount() {
        KLog.e("minutiaTitles-----" + minutiaTitles.size());
        return minutiaTitles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return 1;
    }

    @Override
    protected int getSectionItemViewType(int section, int position) {
        // one view type per section, so an item holder is only ever bound to the section it was filled for
        return section;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected MinutiaTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_title_item, parent, false);
        return new MinutiaTitleViewHolder(view);
    }

    @Override
    protected MinutiaTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected MinutiaItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.minutia_grid_item, parent, false);
        return new MinutiaItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MinutiaTitleViewHolder holder, int section) {
        holder.render(minutiaTitles.get(section).getTitle() + " : ");
    }

    @Override
    protected void onBindSectionFooterViewHolder(MinutiaTitleViewHolder holder, int section) {

    }


    @Override
    protected void onBindItemViewHolder(MinutiaItemViewHolder holder, final int section, int position) {
        // A holder is reused only within its section (see the view type), so the group is filled
        // and wired once per holder.
        if (holder.minutiaItemRadio.getChildCount() <= 0) {
            final List<Minutia> tempMinutias = minutiaTitles.get(section).getMinutias();
            holder.minutiaItemRadio.addAll(tempMinutias);

            if (tempMinutias.size() > 0) {
                // setItemChecked is called once per option in option order, with k when the
                // option's id equals the sku and with 0 otherwise.
                for (int k = 0; k < tempMinutias.size(); k++) {
                    if (purchaseProduct.getSku() != null && tempMinutias.get(k).getMinutiaId().equals(purchaseProduct.getSku())) {
                        holder.minutiaItemRadio.setItemChecked(k);
                    } else {
                        holder.minutiaItemRadio.setItemChecked(0);
                    }
                }
            } else {
                holder.minutiaItemRadio.setItemChecked(0);
            }

            holder.minutiaItemRadio.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(MultiLineRadioGroup radioGroup, int index, boolean checked) {

                    // Removing first means an uncheck leaves the section without an entry, while a
                    // check stores the new id.
                    if (selectMinutiaIds.containsKey(section)) {
                        selectMinutiaIds.remove(section);
                    }

                    String newMinutiaId = tempMinutias.get(index).getMinutiaId();

                    KLog.i("newMinutiaId-----" + newMinutiaId);
                    if (checked) {
                        selectMinutiaIds.put(section, newMinutiaId);
                    }
                    // Only the map has changed when the listener is told; no option's availability
                    // is touched here.
                    notifyMinutiaListener.notifyMinutiaChanged();
                }
            });
        }
    }

    /**
     * Returns the field itself, so later changes show in the map a caller holds.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }
}
