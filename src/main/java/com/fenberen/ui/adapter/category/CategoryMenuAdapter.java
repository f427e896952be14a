/*
 * Shows menu categories as a selectable list. The row whose position equals
 * ClassifyFragment.SELECT_POSITION is drawn highlighted with a visible red marker, and the other
 * rows are greyed. Binding the selected row also stores its tag id and name in preferences, which
 * CategoryItemAdapter reads on tap, so the stored values follow whichever row was last bound as
 * selected. Taps are passed on as positions to the listener given to setOnItemClickListener, which
 * must be set before rows bind.
 */
package com.fenberen.ui.adapter.category;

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
import com.fenberen.entity.category.MenuCategory;
import com.fenberen.ui.fragment.home.ClassifyFragment;
import com.fenberen.utils.PreferencesUtils;

import java.util.List;

public class CategoryMenuAdapter extends RecyclerView.Adapter<CategoryMenuAdapter.ViewHolder> {

    private List<MenuCategory> menuCategories;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; rows bound before then get no tap handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public CategoryMenuAdapter(List<MenuCategory> menuCategories, Context context) {
        this.menuCategories = menuCategories;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.category_menu_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Starts from the unselected look because a recycled holder may still carry the selected
        // styling.
        holder.mLinearLayout.setBackgroundResource(R.color.grey10);
        holder.viewRed.setVisibility(View.GONE);
        if (holder.getPosition() == ClassifyFragment.SELECT_POSITION){// 如果当前的position等于选中的position
            // 处理当前选中的效果
            holder.mLinearLayout.setBackgroundResource(R.color.grey10);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey700));
            holder.viewRed.setVisibility(View.VISIBLE);
            // Storing during bind means the preferences are rewritten whenever the selected row is
            // drawn, not only when it is tapped; scrolling that row back into view writes the same
            // values again.
            PreferencesUtils.setLongPreferences("tagId", "tagId", menuCategories.get(position).getCategoryTagId());
            PreferencesUtils.setStringPreferences("tagName", "tagName", menuCategories.get(position).getCategoryTagName());
        }else{
            // 未被选中的效果
            holder.mLinearLayout.setBackgroundResource(R.color.grey80);
            holder.itemMenuText.setTextColor(mContext.getResources().getColor(R.color.grey500));
            // Only this branch resets the typeface; the selected branch keeps whatever typeface
            // the row already had.
            holder.itemMenuText.setTypeface(Typeface.DEFAULT);
        }
        // Text is set only for a non-null entry, so a null entry keeps the recycled row's previous
        // text.
        if (menuCategories.get(position) != null){
            holder.itemMenuText.setText(menuCategories.get(position).getCategoryTagName());
        }
        setOnListener(holder);
    }

    protected void setOnListener(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured at bind time, so the
                    // reported index matches where the row is now.
                    int pos = holder.getPosition();
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return menuCategories.size();
    }


    /**
     * Holds the label, the background layout and the red selection marker of one menu row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemMenuText;
        LinearLayout mLinearLayout;
        View viewRed,viewV;

        public ViewHolder(View itemView) {
            super(itemView);
            itemMenuText = (TextView) itemView.findViewById(R.id.item_menu_text);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.black_lay);
            viewRed = itemView.findViewById(R.id.item_menu_view_red);
        }
    }
}
