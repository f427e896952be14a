/*
 * Acts as a drawer panel that shows space filter sections in a RecyclerView through
 * SpaceFilterAdapter. On confirm, the adapter's selection map is sent to the activity through
 * SpaceFilterCallBack and the drawer closes. Reset clears the selection locally and does not
 * notify the activity. setFilterSections may only be called after onCreateView, because the
 * adapter is created there.
 */
package com.fenberen.ui.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.callback.SpaceFilterCallBack;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.ui.adapter.filter.SpaceFilterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpaceFilterFragment extends Fragment implements View.OnClickListener {
    private RecyclerView filterRecyclerView;
    private RoundTextView confirmFilterButton;
    private RoundTextView resetFilterButton;
    private SpaceFilterAdapter spaceFilterAdapter;
    private DrawerLayout mDrawerLayout;
    private RelativeLayout drawerContent;
    /**
     * After a confirm this holds whatever getSelectFilterMap returned, so a later reset clears
     * that same object.
     */
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    protected FragmentActivity activity;
    private SpaceFilterCallBack artistFilterCallBack;
    List<FilterSection> filterSections;

    @Override
    public void onAttach(Activity activity) {
        // The host activity must implement SpaceFilterCallBack, or attaching throws
        // ClassCastException.
        artistFilterCallBack = (SpaceFilterCallBack) activity;
        super.onAttach(activity);
    }

    public void setFilterSections(List<FilterSection> filterSections) {
        this.filterSections = filterSections;
        // spaceFilterAdapter is set in initUI, so calling this before onCreateView fails with a
        // NullPointerException.
        spaceFilterAdapter.setFilterSections(filterSections);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space_filter, container, false);
        initUI(view);
        return view;
    }


    private void initUI(View view) {
        // The drawer and its content are found in the activity's layout, because confirm closes
        // the whole drawer.
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawerContent = (RelativeLayout) getActivity().findViewById(R.id.drawer_content);
        confirmFilterButton = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        resetFilterButton = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        filterRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_space_filter);
        // The adapter is created here during onCreateView, before any sections arrive.
        setFilterRecyclerView();
        confirmFilterButton.setOnClickListener(this);
        resetFilterButton.setOnClickListener(this);
    }

    private void setFilterRecyclerView() {
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        spaceFilterAdapter = new SpaceFilterAdapter(getActivity());
        filterRecyclerView.setAdapter(spaceFilterAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_filter:
                selectFilterMap = spaceFilterAdapter.getSelectFilterMap();
                // The whole map goes to the activity in one call.
                artistFilterCallBack.filterByItem(selectFilterMap);
                mDrawerLayout.closeDrawer(drawerContent);
                break;
            case R.id.btn_reset_filter:
                // Clears the stored map before the adapter resets its own state.
                selectFilterMap.clear();
                spaceFilterAdapter.resetData();
                break;
        }
    }


}
