/*
 * A LinearLayout that shows one design solution. The attribute-set constructor inflates its layout
 * and caches the child views, and loadDetailData then fills them from a BuildingModel plus a
 * product count and price. Image URLs feed a scrolling banner whose taps open a picture preview at
 * the tapped position. The 3D button opens the model's VR address in a web view.
 */
package com.fenberen.ui.widget.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.building.BuildingModel;
import com.fenberen.entity.building.TotalProduct;
import com.fenberen.ui.widget.banner.DesignImageBanner;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class SolutionDetailLayout extends LinearLayout {

    private DesignImageBanner bannerProductImage;
    private TextView textRoomName;
    private RoundTextView btn3dModel;
    private TextView textArea;
    private TextView textNum;
    private TextView textPrice;
    private List<TotalProduct> totalProductList;

    public SolutionDetailLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates R.layout.solution_detail_layout and caches its children,
     * which is the path taken when the view is declared in XML.
     */
    public SolutionDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.solution_detail_layout, this);
        bannerProductImage = findViewById(R.id.banner_product_image);
        textRoomName = findViewById(R.id.text_room_name);
        btn3dModel = findViewById(R.id.btn_3d_model);
        textArea = findViewById(R.id.text_area);
        textNum = findViewById(R.id.text_num);
        textPrice = findViewById(R.id.text_price);
    }

    /**
     * productImageUrls must not be null, since size() is called on it, and an empty list leaves
     * the banner untouched. Count and price are shown as given, e.g. count 12 and price 3500 give
     * "12件" and "¥ 3500".
     */
    public void loadDetailData(final Context context, final List<String> productImageUrls, final BuildingModel buildingMode, final List<TotalProduct> totalProductList, int count, int price){
        this.totalProductList = totalProductList;
        if (productImageUrls.size() > 0){
            bannerProductImage.setSource(productImageUrls).startScroll();
            // The listener converts the whole URL list on each tap, so the preview receives every
            // image and opens at the tapped index.
            bannerProductImage.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    IntentUtils.redirectPicturePreview(context, position, parseProblemImages(productImageUrls));
                }
            });
        }

        // With a null model none of the text views or the 3D button are set, so the layout
        // defaults remain even though count and price were passed in.
        if (buildingMode != null){
            textRoomName.setText(buildingMode.getModelHomeApartmentDesignName());
            btn3dModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectWebView(context, buildingMode.getModelHomeDesignVrPicAddress(), "VR全景", false, 3, false);
                }
            });
            // The model's area is followed by the square-metre sign, e.g. 88 becomes "88㎡".
            textArea.setText(buildingMode.getConstructionArea() + "㎡");
            textPrice.setText("¥ " + price);
            textNum.setText(count + "件");
        }
    }

    /**
     * Wraps each URL in a LocalMedia in the same order, so a banner position indexes the same
     * image in the result; null or empty input yields an empty list rather than null.
     */
    private List<LocalMedia> parseProblemImages(List<String> list) {
        List<LocalMedia> imageList = new ArrayList<>();
        LocalMedia media;
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                String url = list.get(i);
                KLog.i("url--", url);
                media = new LocalMedia(url);
                imageList.add(media);
            }
        }
        return imageList;
    }
}
