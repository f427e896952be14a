package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.fenberen.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.fenberen.ui.widget.radiogroup.MultiLineRadioGroup;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品SKU of the product detail: one section per spec (颜色, 尺寸 ...) with its options as a
 * radio group. The options of productMinutia (the spec shown when the detail opened) start
 * chosen; an option is enabled only while a combination in stock holds it together with the
 * choices of the other sections. Every change is told to the NotifyMinutiaListener.
 */
public class SkuAdapter extends SectionedRecyclerViewAdapter<MinutiaTitleViewHolder, MinutiaItemViewHolder, MinutiaTitleViewHolder> {

    private List<MinutiaTitle> minutiaTitles;
    private Context context;
    private List<MinutiaCombinate> minutiaCombinateList;
    // section index -> chosen minutia id; a section without a key has nothing chosen
    private Map<Integer, String> selectMinutiaIds = new HashMap<>();
    private NotifyMinutiaListener notifyMinutiaListener;

    public SkuAdapter(List<MinutiaTitle> minutiaTitles, Context context, MinutiaCombinate productMinutia,
                      List<MinutiaCombinate> minutiaCombinateList) {
        this.minutiaTitles = minutiaTitles;
        this.context = context;
        this.minutiaCombinateList = minutiaCombinateList;
        if (productMinutia != null && productMinutia.getSku() != null && !productMinutia.getSku().isEmpty()) {
            List<String> skuIds = Arrays.asList(productMinutia.getSku().split(";"));
            for (int i = 0; i < minutiaTitles.size(); i++) {
                for (Minutia minutia : minutiaTitles.get(i).getMinutias()) {
                    if (skuIds.contains(minutia.getMinutiaId())) {
                        selectMinutiaIds.put(i, minutia.getMinutiaId());
                    }
                }
            }
        }
        check();
    }

    public void setNotifyMinutiaListener(NotifyMinutiaListener notifyMinutiaListener) {
        this.notifyMinutiaListener = notifyMinutiaListener;
    }

    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }

    @Override
    protected int getSectionCount() {
        return minutiaTitles.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // one item per section: the radio group of all its options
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

    @Override
    protected MinutiaTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MinutiaTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.minutia_title_item, parent, false));
    }

    @Override
    protected MinutiaTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected MinutiaItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new MinutiaItemViewHolder(LayoutInflater.from(context).inflate(R.layout.minutia_grid_item, parent, false));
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
        final List<Minutia> minutias = minutiaTitles.get(section).getMinutias();
        // filled, preselected and wired once per holder
        if (holder.minutiaItemRadio.getChildCount() <= 0) {
            holder.minutiaItemRadio.addAll(minutias);
            for (int k = 0; k < minutias.size(); k++) {
                if (minutias.get(k).getMinutiaId().equals(selectMinutiaIds.get(section))) {
                    holder.minutiaItemRadio.setItemChecked(k);
                }
            }
            holder.minutiaItemRadio.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                @Override
                public void onItemChecked(MultiLineRadioGroup radioGroup, int index, boolean checked) {
                    selectMinutiaIds.remove(section);
                    if (checked) {
                        selectMinutiaIds.put(section, minutias.get(index).getMinutiaId());
                    }
                    check();
                    if (notifyMinutiaListener != null) {
                        notifyMinutiaListener.notifyMinutiaChanged();
                    }
                }
            });
        }
        for (int k = 0; k < minutias.size(); k++) {
            holder.minutiaItemRadio.setItemEnable(k, minutias.get(k).isHaskuCun());
            holder.minutiaItemRadio.getChildAt(k).setEnabled(minutias.get(k).isHaskuCun());
        }
    }

    /**
     * An option is in stock when some combination with virtualNum above zero holds it and every
     * option chosen in the other sections; with no combinations every option stays enabled.
     */
    void check() {
        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (Minutia minutia : minutiaTitles.get(i).getMinutias()) {
                boolean inStock = minutiaCombinateList == null || minutiaCombinateList.isEmpty();
                if (!inStock) {
                    for (MinutiaCombinate combinate : minutiaCombinateList) {
                        if (combinate.getVirtualNum() <= 0 || combinate.getSku() == null) {
                            continue;
                        }
                        List<String> skuIds = Arrays.asList(combinate.getSku().split(";"));
                        boolean matches = skuIds.contains(minutia.getMinutiaId());
                        for (Map.Entry<Integer, String> entry : selectMinutiaIds.entrySet()) {
                            if (entry.getKey() != i && !skuIds.contains(entry.getValue())) {
                                matches = false;
                            }
                        }
                        if (matches) {
                            inStock = true;
                            break;
                        }
                    }
                }
                minutia.haskuCun = inStock;
            }
        }
    }
}
