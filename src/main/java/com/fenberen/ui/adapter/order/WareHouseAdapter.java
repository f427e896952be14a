/*
 * A plain RecyclerView.Adapter over a list that the caller supplies. onCreateViewHolder inflates
 * item_select_warehouse. onBindViewHolder fills the name, address and distance, and ticks the row
 * whose warehouseName equals houseName. houseName is the only state the rows share. A tap stores
 * the tapped store's name in it, redraws the rows, and returns the bean to the Activity's caller.
 */
package com.fenberen.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.WareHouseBean;

import java.util.List;

/**
 * 自提门店: the stores near the member; the one named houseName (the current choice) is ticked.
 * Tapping a store hands it back to the opening screen as the result extra "wareHouse" and closes
 * the list, so the context must be the Activity.
 */
public class WareHouseAdapter extends RecyclerView.Adapter<WareHouseAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference. Binding and getItemCount read it directly, so it has
     * to be non-null and must not change without a notify call.
     */
    private List<WareHouseBean> list;
    /**
     * This is the name of the ticked store. Matching uses equals on warehouseName, so null ticks
     * no row and two stores with the same name would both be ticked.
     */
    private String houseName;

    public WareHouseAdapter(Context context, List<WareHouseBean> list, String houseName) {
        this.context = context;
        this.list = list;
        this.houseName = houseName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_warehouse, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WareHouseBean bean = list.get(position);
        holder.textName.setText(bean.getWarehouseName());
        holder.textAddress.setText(bean.getAddress());
        // A distance of 0 or less shows nothing. Any other distance shows one decimal followed by
        // km, so 2.36 gives 2.4km.
        holder.textDistance.setText(bean.getDistance() > 0 ? String.format("%.1fkm", bean.getDistance()) : "");
        // houseName is checked for null first, so a screen opened without a current store ticks
        // nothing and does not throw.
        boolean selected = houseName != null && houseName.equals(bean.getWarehouseName());
        holder.imageCheck.setImageResource(selected ? R.drawable.check_red_icon : R.drawable.checkbox_gray_unsel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored and every row is redrawn, so the tick moves to the tapped
                // store before the screen closes.
                houseName = bean.getWarehouseName();
                notifyDataSetChanged();
                Activity activity = (Activity) context;
                // The whole bean goes back under the extra wareHouse, so WareHouseBean has to be a
                // type that putExtra accepts.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("wareHouse", bean));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textName;
        TextView textAddress;
        TextView textDistance;
        ImageView imageCheck;

        ViewHolder(View view) {
            super(view);
            textName = (TextView) view.findViewById(R.id.text_warehouse_name);
            textAddress = (TextView) view.findViewById(R.id.text_warehouse_address);
            textDistance = (TextView) view.findViewById(R.id.text_warehouse_distance);
            imageCheck = (ImageView) view.findViewById(R.id.image_warehouse_check);
        }
    }
}
