/*
 * Lets the user pick a cart item's SKU: each MinutiaTitle becomes a section with a title header
 * and one radio group of its Minutia options. The constructor matches the item's current sku
 * against the options to seed selectMinutiaIds (section index to chosen id) and runs check().
 * check() marks each option's haskuCun by whether some stocked MinutiaCombinate still contains it
 * together with the other sections' choices. Binding fills each radio group once and enables only
 * options with haskuCun, and a change in a group updates the map, reruns check() and calls the
 * NotifyMinutiaListener, which must be set before the first change.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.fenberen.R;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.viewholder.MinutiaItemViewHolder;
import com.fenberen.ui.adapter.viewholder.MinutiaTitleViewHolder;
import com.fenberen.ui.widget.radiogroup.MultiLineRadioGroup;
import com.socks.library.KLog;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择购物车SKU
 */
public class CartSkuAdapter extends SectionedRecyclerViewAdapter<
        MinutiaTitleViewHolder,
        MinutiaItemViewHolder,
        MinutiaTitleViewHolder> {

    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private Context context;
    /**
     * Section index to the chosen minutia id; stays null when the product or its sku is missing,
     * since initData then returns early.
     */
    private Map<Integer, String> selectMinutiaIds;
    private NotifyMinutiaListener notifyMinutiaListener;
    List<MinutiaCombinate> minutiaCombinateList;
    private PurchaseProduct purchaseProduct = null;
    /**
     * The cart sku split on ";", one id per section in section order; stays null for a single-id
     * sku.
     */
    private String[] sku;

    public CartSkuAdapter(List<MinutiaTitle> minutiaTitles, Context context, PurchaseProduct purchaseProduct, List<MinutiaCombinate> minutiaCombinateList) {
        this.minutiaTitles = minutiaTitles;
        this.context = context;
        this.purchaseProduct = purchaseProduct;
        this.minutiaCombinateList = minutiaCombinateList;
        initData();
    }

    private void initData() {
        // With a null product or empty sku nothing is preselected and check() is not run, so
        // haskuCun keeps the values the options came with.
        if (purchaseProduct == null || purchaseProduct.getSku().isEmpty()) {
            return;
        }
        selectMinutiaIds = new HashMap<>();
        // A multi-part sku is read by position: for "11;22", section 0 is searched for id 11 and
        // section 1 for id 22, while a single id is searched for in every section.
        if (purchaseProduct.getSku().contains(";")) {
            sku = purchaseProduct.getSku().split(";");
            for (int i = 0; i < minutiaTitles.size(); i++) {
                List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
                for (int j = 0; j < minutias.size(); j++) {
                    if (minutias.get(j).getMinutiaId().equals(sku[i])) {
                        selectMinutiaIds.put(i, minutias.get(j).getMinutiaId());
                    }
                }
            }
        } else {
            for (int i = 0; i < minutiaTitles.size(); i++) {
                List<Minutia> minutias = minutiaTitles.get(i).getMinutias();
                for (int j = 0; j < minutias.size(); j++) {
                    if (minutias.get(j).getMinutiaId().equals(purchaseProduct.getSku())) {
                        selectMinutiaIds.put(i, minutias.get(j).getMinutiaId());
                    }
                }
            }
        }

        // Availability is computed from the preselection before the first bind, which reads
        // haskuCun.
        check();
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
        final List<Minutia> tempMinutias = minutiaTitles.get(section).getMinutias();
        // A holder is reused only within its section (see the view type), so the group is filled,
        // preselected and given a listener once; later binds only refresh the enabled states
        // below.
        if (holder.minutiaItemRadio.getChildCount() <= 0) {
            holder.minutiaItemRadio.addAll(tempMinutias);

            if (tempMinutias.size() > 0) {
                for (int k = 0; k < tempMinutias.size(); k++) {

                    // The same positional rule as initData picks the checked option, and a null
                    // sku checks the first option.
                    if (purchaseProduct.getSku() != null) {

                        if (purchaseProduct.getSku().contains(";")) {
                            if (tempMinutias.get(k).getMinutiaId().equals(sku[section])) {
                                holder.minutiaItemRadio.setItemChecked(k);
                            }
                        } else {
                            if (tempMinutias.get(k).getMinutiaId().equals(purchaseProduct.getSku())) {
                                holder.minutiaItemRadio.setItemChecked(k);
                            }
                        }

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

                    // The section's old choice is dropped first, so an uncheck leaves the section
                    // with no entry and check() then places no demand from it.
                    if (selectMinutiaIds.containsKey(section)) {
                        selectMinutiaIds.remove(section);
                    }

                    String newMinutiaId = tempMinutias.get(index).getMinutiaId();

                    if (checked) {
                        selectMinutiaIds.put(section, newMinutiaId);
                    }
                    // Availability is recomputed before the listener is told, so anything it
                    // refreshes sees the new haskuCun values.
                    check();
                    notifyMinutiaListener.notifyMinutiaChanged();
                }
            });
        }

        //设置不可用
        for (int k = 0; k < tempMinutias.size(); k++) {
            // Enabled states are applied on every bind, not only the first, so a rebind reflects
            // what check() last computed.
            holder.minutiaItemRadio.setItemEnable(k, tempMinutias.get(k).isHaskuCun());
        }

        // Each child view is also enabled or disabled directly, by the same haskuCun value.
        for (int k = 0; k < tempMinutias.size(); k++) {
            if (!tempMinutias.get(k).isHaskuCun()) {
                holder.minutiaItemRadio.getChildAt(k).setEnabled(false);
            } else {
                holder.minutiaItemRadio.getChildAt(k).setEnabled(true);
            }
        }
    }

    //计算可用虚拟分类sku
    void check() {
        // An option stays available when at least one combination with a positive virtualNum lists
        // its id and every id chosen in the other sections; its own section's choice is ignored.
        // If minutiaCombinateList is empty, every option is marked available.
        Log.d("选择购物车-sku", "--check--selectMinutiaIds------>" + new Gson().toJson(selectMinutiaIds));
        boolean ischeck = false;
        for (int i = 0; i < minutiaTitles.size(); i++) {
            for (Minutia minutia : minutiaTitles.get(i).getMinutias()) {
                ischeck = true;
                // Example: sections color {red, blue} and size {S, M}, combinations "red;S" with
                // virtualNum 2 and "blue;M" with 0, and red chosen: S is available through red;S,
                // while M and blue are not, since blue;M has no stock.
                for (MinutiaCombinate m : minutiaCombinateList) {

                    if (m.getVirtualNum() > 0) {
                        //标志：其他分组已选规格是否都在此组合中
                        boolean ischeckA = true;
                        List<String> skuStrList = Arrays.asList(m.getSku().split(";"));
                        for (Map.Entry<Integer, String> entry : selectMinutiaIds.entrySet()) {
                            if (entry.getKey() == i) {
                                continue;
                            }
                            //ischeckA 已选规格是否包含在此组合中
                            ischeckA = skuStrList.contains(entry.getValue()) && ischeckA ? true : false;
                            //包含
                            if (ischeckA) {
                                continue;
                            } else {//反之，此组合不适用
                                ischeck = false;
                                // One missing choice rules out this combination; ischeckA is then
                                // false, so the next assignment also yields false.
                                break;
                            }
                        }
                        ischeck = skuStrList.contains(minutia.getMinutiaId()) && ischeckA ? true : false;
                        if (ischeck) {
                            // The first matching combination settles it; if none matches, the last
                            // one examined leaves ischeck false.
                            break;
                        }
                    } else {
                        ischeck = false;
                    }

                }
                minutia.haskuCun = ischeck;
            }
        }

    }

    /**
     * Returns the field itself, not a copy; null if initData returned early.
     */
    public Map<Integer, String> getSelectMinutiaIds() {
        return selectMinutiaIds;
    }
}
