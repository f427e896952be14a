/*
 * Shows one product card for a forum item. getInstance stores the item, onCreateView inflates the
 * layout and binds the view fields through ButterKnife, and onViewCreated first picks the item's
 * first tagged product (initData) and then fills the card from it (initUI). Taps on the card or
 * the 3D button reach onViewClicked, which does nothing until a product has been picked. The
 * Unbinder kept from bind is released in onDestroyView.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.ProductInForum;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

/**
 * 类描述： 首屏空间布局
 */

public class HomeSpaceFragment extends Fragment {

    // Views are bound by HomeSpaceFragment_ViewBinding
    CardView itemHomeSpace;
    ImageView imageVrModel;
    TextView textApartmentName;
    TextView textApartmentLayout;
    Button btn3dModel;
    TextView textTotalPrice;
    TextView textTotalNum;
    Unbinder unbinder;
    /**
     * Set only by getInstance and may be null, in which case initData picks nothing and the card
     * stays unfilled.
     */
    private ForumItemData forumItemData;
    private ProductInForum productInForum;

    /**
     * Creates the fragment and hands it the item whose first tagged product it will show.
     */
    public static HomeSpaceFragment getInstance(ForumItemData forumItemData) {
        HomeSpaceFragment view = new HomeSpaceFragment();
        view.forumItemData = forumItemData;
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_space, container, false);
        // Binding must happen before initUI runs, because the TextViews, ImageView and Button are
        // null until the binding fills them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, because initUI reads productInForum, which initData sets.
        initData();
        initUI();
    }

    /**
     * Takes the first product from the layout tag list. A null or empty list leaves
     * productInForum null.
     */
    private void initData() {
        if (forumItemData != null && forumItemData.getLayoutTagProducts() != null
                && !forumItemData.getLayoutTagProducts().isEmpty()) {
            productInForum = forumItemData.getLayoutTagProducts().get(0);
        }
    }

    private void initUI() {
        if (productInForum != null) {
            // The layout text comes from the forum item's tag name, while every other field comes
            // from the chosen product.
            textApartmentLayout.setText(forumItemData.getTagName());
            textApartmentName.setText(productInForum.getTargetName());
            // Appends a unit character to the count, so a total count of 12 shows as "12件".
            textTotalNum.setText(productInForum.getTotalCount() + "件");
            textTotalPrice.setText(StringUtils.budgetToString(productInForum.getPrice()) + "万");
            // With no picture address, the image view keeps whatever the layout gives it. With
            // one, ImageUtil turns the address into a full URL before loading.
            if (!TextUtils.isEmpty(productInForum.getPicAddress())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(productInForum.getPicAddress()), imageVrModel, getContext());
            }
            // The 3D button is shown only when the product has a VR picture address, which is the
            // address its click opens.
            if (!TextUtils.isEmpty(productInForum.getVrPicAddress())) {
                btn3dModel.setVisibility(View.VISIBLE);
            } else {
                btn3dModel.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        if (productInForum == null) {
            return;
        }
        // Only the two ids wired by the binding arrive here, and any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.item_home_space:
                // Opens the space list for the product's target id.
                IntentUtils.redirectToSpaceList(getActivity(), productInForum.getTargetId());
                break;
            case R.id.btn_3d_model:
                // The VR address is logged and then opened in an in-app web view titled "VR全景".
                String mUrl = productInForum.getVrPicAddress();
                KLog.e("VRUrl:------------" + mUrl);
                IntentUtils.redirectWebView(getActivity(), mUrl, "VR全景", false, 3, false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so they do not outlive the view. A
        // second unbind on the same binding throws.
        unbinder.unbind();
    }
}
