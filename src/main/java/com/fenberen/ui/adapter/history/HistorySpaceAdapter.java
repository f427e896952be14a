/*
 * Lists browsing-history spaces and lets the user pick several of them for deletion. Each bean
 * carries its own select flag, and the adapter mirrors it in a shared set. Row binding, checkbox
 * taps, selectAll and unSelectAll all keep the flag and the set in step. Edit mode only controls
 * whether the checkboxes show. Delete taps go to a listener, while removeList drops a given group
 * of beans from the list.
 */
package com.fenberen.ui.adapter.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.ui.adapter.listener.DeleteHistoryListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.HashSet;
import java.util.Set;

public class HistorySpaceAdapter extends RecyclerArrayAdapter<HistoryBean> {


    /**
     * Receives the row's current position and bean when that row's delete button is tapped;
     * setDeleteHistoryListener must be called before any delete tap reaches a row.
     */
    private DeleteHistoryListener deleteHistoryListener;

    /**
     * Defaults to false, so checkboxes stay hidden until setEditMode(true).
     */
    private boolean isEditMode;
    /**
     * Holds the selected beans; as a set, re-adding the same bean on every rebind still leaves one
     * entry.
     */
    private Set<HistoryBean> selectHistoryBeanList;
    /**
     * Gets the bean's new select state after each checkbox tap.
     */
    private OnCheckListener onCheckedChange;

    public HistorySpaceAdapter(Context context) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
    }

    /**
     * Only this constructor stores the check callback; the other one
     * leaves it unset.
     */
    public HistorySpaceAdapter(Context context, OnCheckListener onCheckedChange) {
        super(context);
        this.selectHistoryBeanList = new HashSet<>();
        this.onCheckedChange = onCheckedChange;
    }


    public void setDeleteHistoryListener(DeleteHistoryListener deleteHistoryListener) {
        this.deleteHistoryListener = deleteHistoryListener;
    }


    /**
     * notifyDataSetChanged rebinds the rows so each checkbox's visibility matches the new mode;
     * without it, bound rows would keep the old visibility.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every bean as well as filling the set, so rows rebound later stay checked;
     * with 3 beans the set ends with 3 entries.
     */
    public void selectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBean = getAllData().get(i);
            historyBean.setSelect(true);
            selectHistoryBeanList.add(historyBean);
        }

        notifyDataSetChanged();

    }

    /**
     * Flags are cleared before the rebind because setData re-adds any bean whose flag is still
     * true.
     */
    public void unSelectAll() {
        for (int i = 0; i < getAllData().size(); i++) {
            HistoryBean historyBean = getAllData().get(i);
            historyBean.setSelect(false);
        }

        selectHistoryBeanList.clear();
        notifyDataSetChanged();
    }


    /**
     * Removes the beans from the adapter's data only; the selection set and the beans' flags are
     * left as they are. An empty set removes nothing.
     */
    public void removeList(Set<HistoryBean> selectHistoryBeanList) {
        if (selectHistoryBeanList.size() > 0) {
            for (HistoryBean historyBean : selectHistoryBeanList) {
                remove(historyBean);
            }
        }
    }

    /**
     * Returns the live set, not a copy, so the caller sees later selection changes and its own
     * edits affect the adapter.
     */
    public Set<HistoryBean> getSelectHistoryList() {
        return selectHistoryBeanList;
    }



    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses history_space_item; viewType is ignored.
        return new BuildViewHolder(parent, R.layout.history_space_item);
    }


    class BuildViewHolder extends BaseViewHolder<HistoryBean> {

        LinearLayout layoutSpaceContent = $(R.id.layout_space_content);
        SmoothCheckBox checkboxCollectSpace = $(R.id.checkbox_collect_space);
        ImageView imageVrModel = $(R.id.image_vr_model);
        TextView textSpaceName = $(R.id.text_space_name);
        TextView textBuildingArea = $(R.id.text_building_area);
        TextView textNum = $(R.id.text_num);
        TextView textPrice = $(R.id.text_price);
        RoundTextView btn3dModel = $(R.id.btn_3d_model);
        RoundTextView btnDelete = $(R.id.btn_delete);

        public BuildViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final HistoryBean data) {
            super.setData(data);

            // The checkbox shows only in edit mode, but the selection bookkeeping below runs in
            // both modes.
            if (isEditMode) {
                checkboxCollectSpace.setVisibility(View.VISIBLE);
            } else {
                checkboxCollectSpace.setVisibility(View.GONE);
            }

            // Binding syncs the set from the bean's flag, so a bean selected earlier stays
            // selected when its row is recycled or redrawn.
            if (data.isSelect()) {
                checkboxCollectSpace.setChecked(true);
                selectHistoryBeanList.add(data);
            } else {
                checkboxCollectSpace.setChecked(false);
                selectHistoryBeanList.remove(data);
            }
            // A tap flips the checkbox, the flag and the set together, then reports the result.
            // For example, tapping an unselected bean checks it, adds it to the set and passes
            // true.
            checkboxCollectSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isSelect()) {
                        checkboxCollectSpace.setChecked(false);
                        data.setSelect(false);
                        selectHistoryBeanList.remove(data);
                    } else {
                        checkboxCollectSpace.setChecked(true);
                        data.setSelect(true);
                        selectHistoryBeanList.add(data);
                    }
                    onCheckedChange.onCheckedChange(data.isSelect());
                }
            });

            if (data != null) {
                // The image loads only when a picture address exists; ImageUtil builds the full
                // URL from it.
                if (!TextUtils.isEmpty(data.getModelHomeApartmentSpacePicAddress())) {
                    String url = ImageUtil.spliceSpaceImageUrl(data.getModelHomeApartmentSpacePicAddress());
                    KLog.e("浏览历史空间图片：---------" + url);
                    ImageLoader.loadImageWithDefault(url, imageVrModel, getContext());
                }

                textSpaceName.setText(data.getModelHomeApartmentDesignName());

                // The room count shows with its suffix only when layout text exists, and is hidden
                // otherwise.
                if (!TextUtils.isEmpty(data.getApartmentLayout())) {
                    textNum.setVisibility(View.VISIBLE);
                    textNum.setText(data.getApartmentLayout() + "房");
                } else {
                    textNum.setVisibility(View.GONE);
                }

                textBuildingArea.setText(data.getConstructionArea() + "㎡");
                // The budget is formatted by budgetToString and shown only when it is above zero;
                // zero or a negative value hides the price.
                if (data.getBudget() > 0) {
                    textPrice.setVisibility(View.VISIBLE);
                    textPrice.setText(StringUtils.budgetToString(data.getBudget()) + "万");
                } else {
                    textPrice.setVisibility(View.GONE);
                }

                layoutSpaceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the content opens the space by its target object id, passing 1.
                        IntentUtils.redirectToSpace(getContext(), data.getTargetObjectId(), 1);

                    }
                });

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at tap time, so it reflects moves since
                        // binding; RecyclerView gives -1 if the row is being removed.
                        deleteHistoryListener.deleteHistoryItem(getAdapterPosition(), data);
                    }
                });
            }
        }

    }

}
