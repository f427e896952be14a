/*
 * Shows a voting activity: its header picture, theme, counts, rules and time range, plus a
 * two-column grid of entries the user can search by name and vote for. The activity id is read
 * from the launching intent, then three presenter calls fetch the detail, fetch the entry list and
 * add one to the browse count. Results return through the VotePageView callbacks, and vote() sends
 * a vote for a given entry under the same activity id.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.advertise.ActivityDetailData;
import com.fenberen.entity.advertise.ActivityInfo;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.advertise.ProductBigPicsInfo;
import com.fenberen.presenter.home.VotePagePresenter;
import com.fenberen.ui.adapter.advertise.VoteShopAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.VotePageView;

import java.util.List;

public class VotePageActivity extends BaseLoadMvpActivity<VotePagePresenter> implements VotePageView {
    private long activityId;
    AdvertisingItem advertisingItem;
    public RoundAngleImageView riv_vote_pic;
    public TextView tv_vote_willNum,  tv_vote_timeBucket, tv_vote_introduce,tv_vote_totalVotes,tv_vote_pageView,tv_vote_rules;
    public TextView   tv_vote_time;
    public ImageView iv_vote_search;
    public EditText ed_vote_text;
    public VoteShopAdapter voteShopAdapter;
    private GridLayoutManager mGridLayoutManager;
    public RecyclerView recycle_vote;
    private String companyName;

    @Override
    protected VotePagePresenter createPresenter() {
        return new VotePagePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_vote);
        // initData must run first, because every request below uses the activityId it parses.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        mvpPresenter.getDetailActivity20221107JSON(activityId);
        // companyName is still null here, so the first list request carries no search text.
        mvpPresenter.getListActivityProducts20221107JSON(activityId,companyName);
        //对活动浏览数量+1
        mvpPresenter.AddActivityBrowseNumJSON(activityId);
        // The grid and its adapter are created after the requests are sent; the list callback
        // fills this adapter.
        setRecycleVote();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle mData = this.getIntent().getExtras();
        // The intent must carry an AdvertisingItem under "advertisingItem" whose URL field holds
        // the activity id as a decimal number, since Long.valueOf throws NumberFormatException
        // otherwise.
        advertisingItem = (AdvertisingItem) mData.getSerializable("advertisingItem");
        activityId=Long.valueOf(advertisingItem.getAdvertisingItemURL());
    }

    @Override
    protected void initUI() {
        super.initUI();
        riv_vote_pic = (RoundAngleImageView) findViewById(R.id.riv_vote_pic);
        tv_vote_willNum=(TextView)findViewById(R.id.tv_vote_willNum);
        tv_vote_totalVotes=(TextView)findViewById(R.id.tv_vote_totalVotes);
        tv_vote_pageView=(TextView)findViewById(R.id.tv_vote_pageView);
        tv_vote_time=(TextView)findViewById(R.id.tv_vote_time);
        tv_vote_timeBucket=(TextView)findViewById(R.id.tv_vote_timeBucket);
        tv_vote_rules=(TextView)findViewById(R.id.tv_vote_rules);
        ed_vote_text=(EditText)findViewById(R.id.ed_vote_text);
        tv_vote_introduce=(TextView)findViewById(R.id.tv_vote_introduce);
        iv_vote_search=(ImageView)findViewById(R.id.iv_vote_search);
        recycle_vote=(RecyclerView) findViewById(R.id.recycle_vote);
        //搜索
        iv_vote_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed search text is kept in companyName and the entry list is requested
                // again with it.
                companyName=ed_vote_text.getText().toString().trim();
                mvpPresenter.getListActivityProducts20221107JSON(activityId,companyName);
            }
        });
    }

    public void setRecycleVote() {
        GridLayoutManager manager=new GridLayoutManager(this,2);
        recycle_vote.setLayoutManager(manager);


        voteShopAdapter = new VoteShopAdapter(this,this);
        recycle_vote.setAdapter(voteShopAdapter);


    }
    @Override
    public void getDetailActivity20221107JSON(ActivityDetailData detailData) {
        //活动头像
        if(detailData.getProductBigPics()!=null&&detailData.getProductBigPics().size()>0){
            ProductBigPicsInfo info=detailData.getProductBigPics().get(0);
            // Only the first picture is shown; a path containing "http" is used as given, any
            // other goes through ImageUtil.spliceBigImageUrl first.
            String imgPath = info.getPicPath().contains("http")?info.getPicPath():ImageUtil.spliceBigImageUrl(info.getPicPath());
            ImageLoader.loadOriginImage(imgPath, riv_vote_pic, this);
        }
        //活动主题
        if(detailData.getActivity()!=null){
            ActivityInfo activityInfo=detailData.getActivity();
            // The toolbar title is set only once detail data has arrived.
            initToolBar(activityInfo.getActivityTheme(),true);
            //活动人数
            tv_vote_willNum.setText(""+activityInfo.getPersonNum());
            //总投票数
            tv_vote_totalVotes.setText(""+activityInfo.getVoteNum());
            //页面浏览量
            tv_vote_pageView.setText(""+activityInfo.getBrowseNum());
            //活动规则
            tv_vote_rules.setText(""+activityInfo.getRule());
            //活动介绍
            tv_vote_introduce.setText(""+activityInfo.getActivityDescribe());
            //活动时间
            tv_vote_time.setText(DateUtils.timestampToString2(activityInfo.getBeginTimestamp())+"至"+DateUtils.timestampToString2(activityInfo.getEndTimestamp()));

        }
    }

    @Override
    public void getListActivityProducts20221107JSON(List<ActivityProductsInfo> activityProductsInfoList) {
        // An empty result leaves the previously shown entries in place, so a search with no
        // matches keeps the old grid.
        if(activityProductsInfoList.size()>0){
            voteShopAdapter.clear();
            voteShopAdapter.addAll(activityProductsInfoList);
        }
    }

    @Override
    public void addActivityProductVoteNumSucceed(String successed) {
        //投票成功
        MyToast.showCustomCenterToast(this,successed);
    }
    //投票
    public void vote(long activityProductsId) {
        // The vote is tied to the activity id parsed in initData; on success
        // addActivityProductVoteNumSucceed shows the returned text as a toast.
        mvpPresenter.AddActivityProductVoteNumJSON(activityId,activityProductsId);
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
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
