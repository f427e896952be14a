/*
 * Shows one community design card from a ProductInForum passed in through the fragment arguments.
 * onViewCreated reads the item back from the arguments, then initUI finds the views, fills in the
 * name, layout, area, price and image, and shows the 3D button only when a VR address exists.
 * Tapping the card opens the building list for the item's target id, and tapping the button opens
 * its VR address in a web view.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.home.ProductInForum;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

/**
 * 小区设计
 */
public class HomeDesignFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the arguments bundle that getInstance fills, so a fragment the system recreates
     * still has it. initUI dereferences it, so it must be non-null.
     */
    private ProductInForum productInForum;

    private TextView textApartmentName;
    private TextView textApartmentLayout;
    private TextView textConstructionArea;
    private TextView textApartmentPrice;
    private ImageView imageVrModel;
    private CardView itemHomeDesign;
    private Button btn3dModel;

    /**
     * The key "productInForum" must match the one onViewCreated reads. ProductInForum must be
     * Serializable to go into the Bundle.
     */
    public static HomeDesignFragment getInstance(ProductInForum productInForum){
        HomeDesignFragment homeDesignFragment = new HomeDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productInForum", productInForum);
        homeDesignFragment.setArguments(bundle);
        return homeDesignFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_design, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading happens before initUI because initUI dereferences the item immediately.
        productInForum = (ProductInForum) getArguments().getSerializable("productInForum");
        initUI(view);
    }

    private void initUI(View view){
        itemHomeDesign = (CardView) view.findViewById(R.id.item_home_design);
        imageVrModel = (ImageView) view.findViewById(R.id.image_vr_model);
        textApartmentName = (TextView) view.findViewById(R.id.text_apartment_name);
        textApartmentLayout = (TextView) view.findViewById(R.id.text_apartment_layout);
        textConstructionArea = (TextView) view.findViewById(R.id.text_construction_area);
        textApartmentPrice = (TextView) view.findViewById(R.id.text_apartment_price);
        btn3dModel = (Button) view.findViewById(R.id.btn_3d_model);

        textApartmentName.setText(productInForum.getTargetName());
        // Appending an empty string turns the value into text, so a numeric value is not taken by
        // setText as a resource id.
        textConstructionArea.setText(productInForum.getConstructionArea()+"");
        // Integer.valueOf converts the layout value for StringUtils.getApartmentType, and the
        // result is suffixed with 房.
        textApartmentLayout.setText(StringUtils.getApartmentType(Integer.valueOf(productInForum.getApartmentLayout())) + "房");
        textApartmentPrice.setText(StringUtils.budgetToString(productInForum.getPrice()) + "万");

        // With an empty or null address no load is started, and the image view keeps whatever the
        // layout gives it.
        if(!TextUtils.isEmpty(productInForum.getPicAddress())){
            ImageLoader.loadImageWithDefault(ImageUtil.spliceBuildingImageUrl(productInForum.getPicAddress()),imageVrModel,getContext());
        }

        // Because the button is shown only for a non-empty VR address, a click on it in onClick
        // always has a non-empty URL to open.
        if(!TextUtils.isEmpty(productInForum.getVrPicAddress())){
            btn3dModel.setVisibility(View.VISIBLE);
        }else{
            btn3dModel.setVisibility(View.GONE);
        }

        itemHomeDesign.setOnClickListener(this);
        btn3dModel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.item_home_design://小区设计item
                IntentUtils.redirectToBuildList(getActivity(), productInForum.getTargetId());
                break;
            case R.id.btn_3d_model://3D模型
                String VrUrl = productInForum.getVrPicAddress();
                KLog.e("VRUrl:------------" + VrUrl);
                // Opens the VR address in a web view titled VR全景; the remaining arguments are
                // passed as given.
                IntentUtils.redirectWebView(getActivity(), VrUrl, "VR全景", false, 3, false);
                break;
        }
    }
}
