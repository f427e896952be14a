/*
 * Shows one activity message as an optional description and an optional image, loaded by the
 * presenter for the messageId in the intent extras. onCreate reads the extras, builds the views,
 * shows the loading layout and then requests the data. The presenter replies through the
 * ActivityDetailView methods, which switch layouts and pass the message to getMessageDataSuccess.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.presenter.personal.ActivityListPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.view.ActivityDetailView;

public class ActivityDetailsActivity extends BaseLoadMvpActivity<ActivityListPresenter> implements ActivityDetailView {
    private TextView tv_activity_description;
    private ResizableImageView iv_activity_pic;

    private long messageId;
    private String messageName;
    /**
     * The last resolved image URL. It stays null when the message has no image content, and it is
     * only logged.
     */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this,this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // getLong gives 0 when the key is absent, and that 0 is then requested as the id.
        messageId = bundle.getLong("messageId");
        messageName = bundle.getString("messageName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(messageName,true);
        iv_activity_pic  =(ResizableImageView) findViewById(R.id.iv_activity_pic);
        tv_activity_description = (TextView) findViewById(R.id.tv_activity_description);
        initStateLayout();

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.findMessageByIdJSON(messageId);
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

    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error codes are passed unchanged to the base class's commFailResult.
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void getMessageDataSuccess(NewsListInfo newsListInfo) {
        // A null or empty description hides the text view, so only non-empty text is shown.
        if(newsListInfo.getDescription()!=null){
            if(newsListInfo.getDescription().isEmpty()){
                tv_activity_description.setVisibility(View.GONE);
            }else {
                tv_activity_description.setText(newsListInfo.getDescription());
                tv_activity_description.setVisibility(View.VISIBLE);
            }
        }else {
            tv_activity_description.setVisibility(View.GONE);
        }


        if(newsListInfo.getMessageContent()!=null){
            if(newsListInfo.getMessageContent().isEmpty()){
                iv_activity_pic.setVisibility(View.GONE);
            }else {
                // The message content holds the image reference. Content containing http is used
                // as a full URL. Anything else is completed by ImageUtil.spliceSourceImageUrl
                // before loading.
                if (newsListInfo.getMessageContent().contains("http")) {
                    imageUrl = newsListInfo.getMessageContent();
                } else {
                    imageUrl =ImageUtil.spliceSourceImageUrl(newsListInfo.getMessageContent());
                }
                ImageLoader.loadOriginImage(imageUrl,iv_activity_pic,this);
                iv_activity_pic.setVisibility(View.VISIBLE);
            }


        }else {
            iv_activity_pic.setVisibility(View.GONE);
        }
        Log.d("活动", "----imageUrl---->" + imageUrl);

    }
}
