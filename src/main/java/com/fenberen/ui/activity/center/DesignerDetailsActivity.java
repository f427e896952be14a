/*
 * Loads one designer's profile by the id from the intent and fills the photo and text fields. A
 * null profile shows the empty layout instead. The cases button opens DesignerMoreCaseActivity for
 * this designer, passing 0 as the design id. The state methods pass the presenter's load, empty
 * and error states to the base layouts.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.center.DesignerInfo;
import com.fenberen.presenter.center.DesignerDetailsPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.DesignerDetailsView;

/**
 * 设计师详情 (extra "designerId"): photo, name, title, years of work, design concept and
 * introduction; a button opens the designer's cases.
 */
public class DesignerDetailsActivity extends BaseLoadMvpActivity<DesignerDetailsPresenter> implements DesignerDetailsView {

    /**
     * Read from the intent, or -1 when the extra is missing.
     */
    private long designerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_details);
        designerId = getIntent().getLongExtra("designerId", -1);
        initToolBar("设计师", true);
        findViewById(R.id.btn_designer_cases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 goes where CaseCenterDetailsActivity passes the current case id, because this
                // page has no current case.
                IntentUtils.redirectToDesignerMoreCase(DesignerDetailsActivity.this, designerId, 0);
            }
        });
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected DesignerDetailsPresenter createPresenter() {
        return new DesignerDetailsPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getDesignerInformationForSearchsJSON(designerId);
    }

    @Override
    public void getDesignerDataSucceed(DesignerInfo info) {
        if (info == null) {
            showEmptyLayout();
            return;
        }
        // The title line is the title plus two spaces, then 从业N年 when the years are above zero. A
        // title 主任 with 8 years gives 主任  从业8年, and a null title with 0 years gives an empty line.
        ImageLoader.loadAvatarImage(ImageUtil.spliceAvatarImageUrl(info.getDesignerPic()), (ImageView) findViewById(R.id.image_designer), this);
        ((TextView) findViewById(R.id.text_designer_name)).setText(info.getDesignerName());
        ((TextView) findViewById(R.id.text_designer_title)).setText((info.getDesignerTitle() == null ? "" : info.getDesignerTitle() + "  ")
                + (info.getWorkingYears() > 0 ? "从业" + info.getWorkingYears() + "年" : ""));
        ((TextView) findViewById(R.id.text_designer_concept)).setText(info.getDesignConcept());
        ((TextView) findViewById(R.id.text_designer_intro)).setText(info.getDesignerIntroduction());
    }

    @Override
    public void showLoad() {
    }

    /**
     * The first load uses the load layout, so showLoad stays empty and hideLoad only dismisses a
     * progress dialog.
     */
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
