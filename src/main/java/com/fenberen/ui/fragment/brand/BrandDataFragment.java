/*
 * Loads the brands of one type through BrandDataPresenter. It flattens the letter groups into a
 * single row list of header strings and brands, shown in a RecyclerView beside an IndexBar.
 * getInstance stores the type both in the field and in the arguments, and onCreateContentView
 * reads it back from the arguments, so a fragment the system recreates keeps its type.
 * getDataSuccess rebuilds rows. The adapter renders straight from that shared list, and the index
 * bar looks letters up in it.
 */
package com.fenberen.ui.fragment.brand;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.brand.BrandItem;
import com.fenberen.entity.brand.BrandMapInfo;
import com.fenberen.presenter.brand.BrandDataPresenter;
import com.fenberen.ui.activity.brand.IndexBar;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.BrandCenterView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表 of one brand type (0 all): brands grouped under their first letter, with an index bar
 * that jumps to a letter; a tap on a brand lists its products.
 */
public class BrandDataFragment extends BaseLoadFragment<BrandDataPresenter> implements BrandCenterView {

    /**
     * Sent with every request; 0 asks for all brands.
     */
    private int brandType;
    private RecyclerView recyclerView;
    private IndexBar indexBar;
    // rows: a String is a letter header, a BrandMapInfo a brand
    private List<Object> rows = new ArrayList<>();
    /**
     * One adapter for the fragment's life; it is only notified after rows changes.
     */
    private RecyclerView.Adapter adapter;

    /**
     * When the fragment is later recreated, the value from the arguments takes over from this
     * field.
     */
    public static BrandDataFragment getInstance(int brandType) {
        BrandDataFragment fragment = new BrandDataFragment();
        fragment.brandType = brandType;
        Bundle args = new Bundle();
        args.putInt("brandType", brandType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BrandDataPresenter createPresenter() {
        return new BrandDataPresenter(getActivity(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the type after recreation; if the key is missing, the field's current value is
        // the fallback.
        if (getArguments() != null) {
            brandType = getArguments().getInt("brandType", brandType);
        }
        View view = inflater.inflate(R.layout.fragment_brand_data, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_brand);
        indexBar = (IndexBar) view.findViewById(R.id.index_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BrandAdapter();
        recyclerView.setAdapter(adapter);
        indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(int position, String letter) {
                // indexOf calls String.equals, so only a header row can match. Example: for rows
                // "A", a1, a2, "B", b1, tapping B finds row 3 and scrolls it to the top.
                int row = rows.indexOf(letter);
                // A letter with no matching header gives -1 and does nothing.
                if (row >= 0) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading layout is shown before the request is sent.
        showLoading();
        getData();
    }

    @Override
    protected void getData() {
        // Always requests page 1; the load-more callbacks below are empty.
        mvpPresenter.getBrandDataReq(brandType, 1, HomeApp.substationType);
    }

    @Override
    public void getDataSuccess(List<BrandItem> interest, List<String> letters, List<String> names) {
        // Cleared first, so a repeated success replaces the rows instead of adding to them.
        rows.clear();
        // On null data the empty view shows, and the cleared rows are still pushed to the adapter
        // so old brands disappear.
        if (interest == null) {
            showEmpty(getStringById(R.string.no_data_hint), "");
            adapter.notifyDataSetChanged();
            return;
        }
        // Each group adds its header text, then its brands; a group with a null list adds only its
        // header. Example: A with 2 brands and B with 1 gives 5 rows.
        for (BrandItem item : interest) {
            rows.add(item.getText());
            if (item.getBrandList() != null) {
                rows.addAll(item.getBrandList());
            }
        }
        // The bar's letters come from the letters list, not from the headers, which is why
        // onLetterChange has to handle a miss.
        indexBar.setLetters(letters);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner class, so it reads rows from the fragment directly.
     */
    class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 0 is a header and 1 is a brand, matching the layouts chosen in
            // onCreateViewHolder.
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.item_total_title : R.layout.item_brand_data;
            // A bare holder is enough because binding looks views up in itemView each time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // The header layout's root view is expected to be a TextView.
            if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
                return;
            }
            final BrandMapInfo brand = (BrandMapInfo) row;
            ((TextView) holder.itemView.findViewById(R.id.text_brand_name)).setText(brand.getBrandName());
            ImageLoader.loadImageFitCenter(ImageUtil.spliceSmallImageUrl(brand.getBrandLogo()),
                    (ImageView) holder.itemView.findViewById(R.id.image_brand_logo), getContext());
            // Set again on each bind, so a recycled row opens the brand it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric brand id is turned into a string by concatenation.
                    IntentUtils.redirectProductList(getActivity(), brand.getBrandId() + "", brand.getBrandName(), 2, null);
                }
            });
        }
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    /**
     * The same empty view as the null-data case in getDataSuccess.
     */
    @Override
    public void showLayoutEmpty() {
        showEmpty(getStringById(R.string.no_data_hint), "");
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }
}
