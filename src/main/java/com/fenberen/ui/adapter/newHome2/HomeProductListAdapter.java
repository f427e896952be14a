/*
 * Shows one text row per category tag from a list given at construction. The list is stored by
 * reference, so the caller owns it and must notify this adapter after changing it.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.CategoryTagData;

import java.util.List;

public class HomeProductListAdapter extends RecyclerView.Adapter<HomeProductListAdapter.ViewHolder> {

    private Context context;
    private List<CategoryTagData> mList;

    public HomeProductListAdapter(Context context, List<CategoryTagData> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_buy_next, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.ll_city_buy_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Concatenating with the empty string turns a null tag name into the text "null" instead
        // of throwing.
        holder.tv_city_buy_tags.setText(""+mList.get(position).getCategoryTagName());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list passed to the constructor throws here.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_city_buy_tag;
        private TextView tv_city_buy_tags;

        public ViewHolder(View view) {
            super(view);
            ll_city_buy_tag = view.findViewById(R.id.ll_city_buy_tag);
            tv_city_buy_tags = view.findViewById(R.id.tv_city_buy_tags);
        }
    }

}
