/*
 * Shows one space's detail: a picture banner with a page indicator above a one-column list of the
 * space's product entries, both filled from the SpaceDetailInfo handed to getInstance.
 * onViewCreated reads that info back from the arguments, then initView builds every view from it
 * in one pass. The ViewPager's page listener drives ViewSwitcherHelper, which draws into the del
 * layout. Tapping a banner picture opens a preview, and the whole banner frame is hidden when the
 * info has no pictures.
 */
package com.fenberen.ui.fragment.center;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bumptech.glide.Glide;
import com.fenberen.R;
import com.fenberen.banner.BannerAdapter;
import com.fenberen.banner.ViewSwitcherHelper;
import com.fenberen.entity.center.PicsData;
import com.fenberen.entity.center.SpaceDetailInfo;
import com.fenberen.ui.adapter.center.SpaceProductAdapter;
import com.fenberen.ui.base.BaseFragment;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class SpaceDetailsFragment extends BaseFragment {

    ViewPager mViewpager;
    LinearLayout del;
    ViewSwitcherHelper mViewSwitchHelper;
    private List<View> mViewlist = new ArrayList<>();
    private int index;
    private RecyclerView recycler_space_detail;
    private SpaceProductAdapter spaceProductAdapter;
    FrameLayout fl_space;
    //案例
    private SpaceDetailInfo spaceDetailInfo;


    /**
     * spaceDetailInfo goes into the arguments Bundle, so a fragment the system recreates still has
     * it. It must be non-null, because initView reads it without a check.
     */
    public static SpaceDetailsFragment getInstance(int poistion, SpaceDetailInfo spaceDetailInfo) {
        SpaceDetailsFragment spaceDetailsFragment = new SpaceDetailsFragment();
        // index is a plain field and is not in the Bundle, so a fragment the system recreates has
        // index 0.
        spaceDetailsFragment.index = poistion;
        Bundle bundle = new Bundle();
        bundle.putSerializable("spaceDetailInfo", spaceDetailInfo);
        spaceDetailsFragment.setArguments(bundle);
        return spaceDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_case_sapce, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before initView, which reads spaceDetailInfo directly.
        spaceDetailInfo = (SpaceDetailInfo) getArguments().getSerializable("spaceDetailInfo");
        initView(view);
    }

    private void initView(View view) {
        recycler_space_detail = (RecyclerView) view.findViewById(R.id.recycler_space_detail);
        mViewpager = (ViewPager) view.findViewById(R.id.viewPager);
        fl_space = (FrameLayout) view.findViewById(R.id.fl_space);
        del = (LinearLayout) view.findViewById(R.id.del);
        // The helper draws into the del layout and is updated by the page listener below and by
        // setViewSwitcherTip once the page count is known.
        mViewSwitchHelper = new ViewSwitcherHelper(view.getContext(), del,
                view.getResources().getDrawable(R.mipmap.dian_red),
                view.getResources().getDrawable(R.mipmap.dian_grey));
        // This creates spaceProductAdapter, so it has to run before the adapter is filled just
        // below.
        setRecyclerHome(view);
        // An empty product list leaves the new adapter empty; otherwise clear followed by addAll
        // replaces whatever it held.
        if (spaceDetailInfo.getMapListsInside().size() > 0) {
            spaceProductAdapter.clear();
            spaceProductAdapter.addAll(spaceDetailInfo.getMapListsInside());
        }
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only page selection matters here; it keeps the indicator on the page the user
                // swiped to.
                mViewSwitchHelper.setCurrent(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        if (spaceDetailInfo.getPicInside().size() > 0) {
            // mViewlist is an instance field that outlives the fragment's view, so it is emptied
            // before rebuilding; without this, a rebuilt view would append a second set of pages.
            mViewlist.clear();
            for (int i = 0; i < spaceDetailInfo.getPicInside().size(); i++) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_case_item, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.image_banner_item);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The banner image and the preview use different URLs built from the same picture
                // value; both are final so the click listener can capture them.
                final String imageUrl = ImageUtil.spliceImageUrl4386(spaceDetailInfo.getPicInside().get(i).getValue());
                // The same drawable shows while loading and if loading fails.
                Glide.with(getActivity()).load(imageUrl)
                        .dontAnimate().placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .into(imageView);
                mViewlist.add(itemView);

                final String sourceImageUrl = ImageUtil.spliceSourceImageUrl(spaceDetailInfo.getPicInside().get(i).getValue());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps return early, so a burst of taps opens one preview.
                        if (DoubleClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        IntentUtils.redirectPicturePreview(getActivity(), sourceImageUrl, true);
                    }
                });
            }

            mViewpager.setAdapter(new BannerAdapter(mViewlist));
            // The indicator gets the page count and starts at index 0, the page the ViewPager
            // shows after setAdapter; three pictures give three marks with the first current.
            mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
            fl_space.setVisibility(View.VISIBLE);
        } else {
            // With no pictures the banner frame is hidden and the ViewPager never gets an adapter.
            fl_space.setVisibility(View.GONE);
        }

    }

    private void setRecyclerHome(View view) {
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycler_space_detail.setLayoutManager(gridLayoutManager);
        spaceProductAdapter = new SpaceProductAdapter(getActivity());
        recycler_space_detail.setHasFixedSize(true);
        recycler_space_detail.setNestedScrollingEnabled(false);
        recycler_space_detail.setAdapter(spaceProductAdapter);
    }

    /**
     * Wraps each URL string in a LocalMedia in list order; a null or empty list gives an empty
     * list, never null.
     */
    private List<LocalMedia> parseProblemImages(List<String> list) {
        List<LocalMedia> lMedias = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String url = list.get(i);
                KLog.i("url--", url);
                LocalMedia locMedia = new LocalMedia(url);
                lMedias.add(locMedia);
            }
        }
        return lMedias;
    }


}
