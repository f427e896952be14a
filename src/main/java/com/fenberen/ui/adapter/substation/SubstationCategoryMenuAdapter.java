/*
 * Draws a first-level category menu as a list in which the row at
 * SubstationClassifyFragment.SELECT_POSITION is shown as selected, and reports taps to an
 * OnItemClickListener. The selection lives in that static field rather than in the adapter, so
 * whoever changes it must also notify this adapter for the highlight to move.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.listener.OnItemClickListener;
import com.fenberen.R;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.ui.fragment.substation.SubstationClassifyFragment;

import java.util.List;

/**
 * 分站分类菜单
 */
public class SubstationCategoryMenuAdapter extends RecyclerView.Adapter<SubstationCategoryMenuAdapter.ViewHolder> {

    private List<TitleCategory> menuCategories;
    private Context mContext;
    /**
     * Must be set before rows are bound, because setOnListener attaches no click handler while it
     * is null. Rows bound earlier do not get a handler until they are rebound.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * 构造函数
     * @param menuCategories
     * @param mContext
     */
    public SubstationCategoryMenuAdapter(List<TitleCategory> menuCategories, Context mContext) {
        this.menuCategories = menuCategories;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemMenuText;
        LinearLayout mLinearLayout;
        View viewV,viewRed;

        public ViewHolder(View itemView) {
            super(itemView);
            itemMenuText = (TextView) itemView.findViewById(R.id.item_menu_text);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.black_lay);
            viewRed = itemView.findViewById(R.id.item_menu_view_red);
        }
    }

    @Override
    public SubstationCategoryMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubstationCategoryMenuAdapter.ViewHolder holder, int position) {
        // Recycled rows are first reset to the grey10 background with the red marker hidden; the
        // branch below then sets the final look.
        holder.mLinearLayout.setBackgroundResource(R.color.grey10);
        holder.viewRed.setVisibility(View.GONE);
        // The selected row gets a grey10 background, bold grey700 text and a visible red marker.
        // Every other row gets a grey80 background and plain grey500 text, with the marker still
        // hidden.
        if (holder.getPosition() == (SubstationClassifyFragment.SELECT_POSITION)) {
            holder.mLinearLayout.setBackgroundResource(R.color.grey10);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey700));
            holder.itemMenuText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.viewRed.setVisibility(View.VISIBLE);
        } else {
            holder.mLinearLayout.setBackgroundResource(R.color.grey80);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey500));
            holder.itemMenuText.setTypeface(Typeface.DEFAULT);
        }
        // A null entry leaves the row's previous text in place.
        if (menuCategories.get(position) != null) {
            holder.itemMenuText.setText(menuCategories.get(position).getCategoryTagName());
        }

        // 设置监听
        setOnListener(holder);
    }

    /**
     * 设置一级菜单监听
     * @param holder ViewHolder
     */
    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so a row that has moved reports
                    // its current index rather than the one it was bound at.
                    int position = holder.getPosition();
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return menuCategories.size();
    }
}
