/*
 * Shows one design case and links out from it. onCreate reads the two ids from the intent, wires
 * each button to onClick and asks the presenter for the details by design id. getDataSucceed fills
 * the banner, title, fact line, description and designer, and keeps the data for the links that
 * need more than the ids. onClick sends each button to an IntentUtils call, using the design id,
 * the designer id or the kept details. The show and hide methods pass the presenter's load, empty
 * and error states on to the base activity's layouts.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.entity.center.PicsData;
import com.fenberen.presenter.center.CaseCenterDetailsPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.banner.DesignImageBanner;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.CaseCenterDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例详情 (extras "designerId", "modelHomeApartmentDesignId"): the case's pictures, facts and
 * description, its designer, and the ways on: all pictures, the spaces, the product list
 * (套餐清单), more cases of the designer or of the same house, and a chat with the designer.
 */
public class CaseCenterDetailsActivity extends BaseLoadMvpActivity<CaseCenterDetailsPresenter> implements
        CaseCenterDetailsView, View.OnClickListener {

    /**
     * Read from the intent, or -1 when the extra is missing. It is replaced by the response's
     * designer id when that is above zero, so the designer links can work even when the caller
     * passed none.
     */
    private long designerId;
    private long designId;
    /**
     * Stays null until the details arrive; before then the house-more and chat buttons do nothing.
     */
    private CaseCenterDetailsData detailsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_center_details);
        designerId = getIntent().getLongExtra("designerId", -1);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("案例详情", true);
        // All these views share this activity as their listener, and onClick tells them apart by
        // id.
        int[] buttons = {R.id.layout_designer, R.id.btn_case_pics, R.id.btn_case_space, R.id.btn_case_combo,
                R.id.btn_designer_more, R.id.btn_house_more, R.id.btn_chat_designer};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // The load layout stays up until the presenter reports content, empty or error.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected CaseCenterDetailsPresenter createPresenter() {
        return new CaseCenterDetailsPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getWapSearchAppDesignDetailJSON(designId);
    }

    @Override
    public void getDataSucceed(CaseCenterDetailsData data) {
        // A null response shows the empty layout and leaves detailsData null.
        if (data == null) {
            showEmptyLayout();
            return;
        }
        detailsData = data;
        // A designer id of zero or less in the response keeps the id from the intent.
        if (data.getDesignerId() > 0) {
            designerId = data.getDesignerId();
        }
        // Banner URLs come from each carousel picture's value. With no pictures the banner is not
        // given a source and is not started.
        List<String> urls = new ArrayList<>();
        if (data.getCarouselPics() != null) {
            for (PicsData pic : data.getCarouselPics()) {
                urls.add(ImageUtil.spliceImageUrl4386(pic.getValue()));
            }
        }
        if (urls.size() > 0) {
            ((DesignImageBanner) findViewById(R.id.banner_case)).setSource(urls).startScroll();
        }
        ((TextView) findViewById(R.id.text_case_name)).setText(data.getModelHomeApartmentDesignName());
        // The fact line is community, layout, area with ㎡, then style, joined by two spaces. Each
        // text part is skipped when null; for example a missing layout and style give the
        // community, two spaces and the area.
        StringBuilder info = new StringBuilder();
        if (data.getModelHomeCommunityName() != null) {
            info.append(data.getModelHomeCommunityName()).append("  ");
        }
        if (data.getApartmentLayout() != null) {
            info.append(data.getApartmentLayout()).append("  ");
        }
        // The area has no null check and always appears.
        info.append(data.getConstructionArea()).append("㎡");
        if (data.getRenovationStyleName() != null) {
            info.append("  ").append(data.getRenovationStyleName());
        }
        ((TextView) findViewById(R.id.text_case_info)).setText(info);
        ((TextView) findViewById(R.id.text_case_description)).setText(data.getDesignDescription());
        ((TextView) findViewById(R.id.text_designer_name)).setText(data.getDesignerName());
        ImageLoader.loadAvatarImage(ImageUtil.spliceAvatarImageUrl(data.getDesignerPic()), (ImageView) findViewById(R.id.image_designer), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_designer:
                // designerId is -1 here when neither the intent nor the response gave one.
                IntentUtils.redirectToDesignerDetail(this, designerId);
                break;
            case R.id.btn_case_pics:
                IntentUtils.redirectToCasePicsList(this, designId);
                break;
            case R.id.btn_case_space:
                IntentUtils.redirectToSpace(this, designId);
                break;
            case R.id.btn_case_combo:
                IntentUtils.toComboDetailsList(this, designId);
                break;
            case R.id.btn_designer_more:
                IntentUtils.redirectToDesignerMoreCase(this, designerId, designId);
                break;
            case R.id.btn_house_more:
                // Needs the apartment id from the loaded details.
                if (detailsData != null) {
                    IntentUtils.redirectToHouseMoreCase(this, detailsData.getModelHomeApartmentId(), designId);
                }
                break;
            case R.id.btn_chat_designer:
                // A user who is not logged in is sent to the login screen instead of the chat.
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(this, false);
                } else if (detailsData != null) {
                    IntentUtils.redirectToChatDesigner(this, detailsData, false);
                }
                break;
        }
    }

    /**
     * Left empty because this page shows the load layout, not a dialog, for its first load.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
