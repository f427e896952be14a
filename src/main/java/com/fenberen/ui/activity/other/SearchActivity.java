/*
 * Search screen where the user types a keyword or picks a history or hot tag, then opens either a
 * product list or a city-buy listing. Intent extras set the starting keyword and tab. On every
 * resume the presenter fetches history and hot keywords and answers through the SearchHistoryView
 * callbacks, which fill the two flow-tag adapters. Suggestion callbacks swap the scroll view for
 * the suggestion list. isGoodsTab is shared state: the history tags and the search icon read it to
 * choose their destination.
 */
package com.fenberen.ui.activity.other;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.widget.other.ElasticScrollView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.good.LinkKeyWordsBean1;
import com.fenberen.entity.good.SearchHistory;
import com.fenberen.entity.good.WapListKWBean;
import com.fenberen.presenter.other.SearchPresenter;
import com.fenberen.ui.adapter.search.LinkKeyWordsAdapter;
import com.fenberen.ui.adapter.search.SearchHistoryTagAdapter;
import com.fenberen.ui.adapter.search.SearchHotTagAdapter;
import com.fenberen.ui.adapter.search.WapKeyWordAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.flow.FlowTagLayout;
import com.fenberen.ui.widget.flow.OnTagSelectListener;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.SearchHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 *
 */
public class SearchActivity extends BaseLoadMvpActivity<SearchPresenter> implements SearchHistoryView {


    /**
     * Bound by SearchActivity_ViewBinding; these stay null until ButterKnife.bind runs in
     * onCreate.
     */
    FlowTagLayout flowTagItem;
    ImageView imageDeleteHistory;
    FlowTagLayout flowHottagItem;
    LinearLayout layoutHistory;

    private EditText et_search_text;
    private String searchContent;
    private TextView tv_search_goodsTab;
    private TextView tv_search_shopTab;
    private ImageView iv_search_search;

    private ElasticScrollView scrollView;

    /**
     * Replaced by the presenter's lists. Tag selections index into them, so they must keep the
     * same order as the adapter contents.
     */
    private List<SearchHistory> searchHistories = new ArrayList<>();
    private List<String> searchHots = new ArrayList<>();

    private List<LinkKeyWordsBean1> linkList = new ArrayList<>();


    private SearchHistoryTagAdapter adapter;
    private SearchHotTagAdapter hotAdapter;

    private WapKeyWordAdapter keyWordAdapter;

    private RecyclerView linkRecycler;
    private LinkKeyWordsAdapter linkAdapter;

    /**
     * Stays null only when the activity starts without extras. With extras it is set from getInt,
     * which gives 0 when the key is absent.
     */
    Integer substationType = null;


    private boolean isGoodsTab = true; //是商品还是商家 true:商品 false:商家


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Order matters. bind fills the flow layouts that initUI configures, and initData must run
        // before initUI because initUI reads searchContent and isGoodsTab.
        ButterKnife.bind(this);
        initData();
        initUI();
        initStateLayout();
        // The screen starts in its loading state; the showLayout callbacks below can switch it
        // later.
        showLoadLayout();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // History and hot keywords are fetched on every resume, not only at creation, so the tags
        // refresh each time the screen comes back to the foreground.
        mvpPresenter.getSearchHistoryReq();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchContent = bundle.getString("searchContent");
            substationType = bundle.getInt("substationType");
            // A missing flag defaults to the goods tab.
            isGoodsTab = bundle.getBoolean("isGoodsTab", true);
        }
    }

    @Override
    protected void initUI() {
        tv_search_goodsTab = (TextView) findViewById(R.id.tv_search_goodsTab);
        tv_search_shopTab = (TextView) findViewById(R.id.tv_search_shopTab);
        et_search_text = (EditText) findViewById(R.id.et_search_text);
        iv_search_search = (ImageView) findViewById(R.id.iv_search_search);
        scrollView = (ElasticScrollView) findViewById(R.id.scrollView);
        linkRecycler = (RecyclerView) findViewById(R.id.recycler_link);

        if (!TextUtils.isEmpty(searchContent)) {
            et_search_text.setText(searchContent);
            // Puts the cursor after the prefilled text; for example, a five-character keyword
            // gives position 5.
            et_search_text.setSelection(searchContent.length());
        }
        setEditSearchContent();
        setFlowTag();
        initRecyclerLink();
        EditTextChanged();

        initToolBar("搜索", true);

        // Applies the highlight for the starting tab. onViewClicked repeats the same styling when
        // a tab is tapped.
        if (isGoodsTab) {
            tv_search_goodsTab.setTextColor(getColor(R.color.red1));
            tv_search_goodsTab.setBackgroundResource(R.drawable.bg_red1_write);
            tv_search_shopTab.setTextColor(getColor(R.color.grey700));
            tv_search_shopTab.setBackgroundResource(R.drawable.bg_grey150_write);
            isGoodsTab = true;
        } else {

            tv_search_goodsTab.setTextColor(getColor(R.color.grey700));
            tv_search_goodsTab.setBackgroundResource(R.drawable.bg_grey150_write);
            tv_search_shopTab.setTextColor(getColor(R.color.red1));
            tv_search_shopTab.setBackgroundResource(R.drawable.bg_red1_write);
            isGoodsTab = false;
        }
    }


    //###############联想关键字###########################

    private void initRecyclerLink() {
        linkRecycler.setLayoutManager(new LinearLayoutManager(this));
        keyWordAdapter = new WapKeyWordAdapter(this);
        linkRecycler.setAdapter(keyWordAdapter);
    }


    //################流式标签###########################
    private void setFlowTag() {
        adapter = new SearchHistoryTagAdapter(this);
        // 单选模式
        flowTagItem.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagItem.setAdapter(adapter);
        flowTagItem.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // In single-check mode the first entry is the tapped tag's index into
                // searchHistories; for example, tapping the third tag searches
                // searchHistories.get(2).
                if (selectedList != null && selectedList.size() > 0) {
                    if (isGoodsTab) {
                        IntentUtils.redirectProductList(SearchActivity.this, searchHistories.get(selectedList.get(0)).getKeyword(), "", 3, null);
                    } else {
                        IntentUtils.goToCityBuyByName(SearchActivity.this, searchHistories.get(selectedList.get(0)).getKeyword());
                        // Only the shop path finishes this screen; the goods path leaves it on the
                        // back stack.
                        finish();
                    }
                }
            }
        });


        hotAdapter = new SearchHotTagAdapter(this);
        // 单选模式
        flowHottagItem.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowHottagItem.setAdapter(hotAdapter);
        flowHottagItem.setOnTagSelectListener(new OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) { //选择热门搜索进入列表
                if (selectedList != null && selectedList.size() > 0) {

                    // Hot tags always open the product list, whichever tab is selected.
                    IntentUtils.redirectProductList(SearchActivity.this, searchHots.get(selectedList.get(0)), "", 3, null);

                }
            }
        });

    }

    private void setEditSearchContent() {
        et_search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断actionId是否为输入框内容搜索类型
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() must be non-null here; the search field holds focus when
                    // its IME action fires.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchContent = et_search_text.getText().toString().trim();
                    // Clears the field before navigating, so the box is empty on return. Unlike
                    // the search icon, this path ignores isGoodsTab and always opens the product
                    // list.
                    et_search_text.setText("");
                    IntentUtils.redirectProductList(SearchActivity.this, searchContent, "", 3, null);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        //弹出键盘
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_search_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search_text, 0);
            }

        }, 500);

    }

    public void EditTextChanged() {
        et_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes only log the current city from HomeApp; suggestions arrive through
                // the presenter callbacks below.
                String city = HomeApp.city;
                Log.d("city", "city===>" + city);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    public void onViewClicked(View view) {
        String searchContent = "";
        switch (view.getId()) {
            case R.id.image_delete_history:
                DialogUtils.showActionDialog(SearchActivity.this, "提示", "您确定要清空历史记录吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only when the user confirms the dialog; success comes back through
                        // deleteDataSuccess.
                        mvpPresenter.deleteSearchHistoryReq(null);
                    }
                });
                break;
            case R.id.iv_search_search:
                // Reads and clears the box, then sends the keyword to the destination chosen by
                // the current tab.
                searchContent = et_search_text.getText().toString().trim();
                et_search_text.setText("");
                if (isGoodsTab) {
                    IntentUtils.redirectProductList(SearchActivity.this, searchContent, "", 3, null);
                } else {
                    IntentUtils.goToCityBuyByName(this, searchContent);
                    this.finish();
                }

                break;
            case R.id.tv_search_goodsTab:
                tv_search_goodsTab.setTextColor(getColor(R.color.red1));
                tv_search_goodsTab.setBackgroundResource(R.drawable.bg_red1_write);
                tv_search_shopTab.setTextColor(getColor(R.color.grey700));
                tv_search_shopTab.setBackgroundResource(R.drawable.bg_grey150_write);
                isGoodsTab = true;
                break;
            case R.id.tv_search_shopTab:
                tv_search_goodsTab.setTextColor(getColor(R.color.grey700));
                tv_search_goodsTab.setBackgroundResource(R.drawable.bg_grey150_write);
                tv_search_shopTab.setTextColor(getColor(R.color.red1));
                tv_search_shopTab.setBackgroundResource(R.drawable.bg_red1_write);
                isGoodsTab = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataSuccess(List<SearchHistory> historyList, List<String> hotList) {

        // historyList must be non-null. With an empty list the section is only hidden, and
        // searchHistories and the adapter keep their previous contents.
        if (historyList.size() > 0) {

            layoutHistory.setVisibility(View.VISIBLE);
            searchHistories = historyList;
            adapter.clearAndAddAll(searchHistories);

        } else {

            layoutHistory.setVisibility(View.GONE);

        }

        // The hot list is replaced on every call, whether or not any history came back.
        searchHots = hotList;
        hotAdapter.clearAndAddAll(searchHots);
    }

    @Override
    public void deleteDataSuccess() {
        // The progress dialog opened here is closed by dismissProgressDialog in hideLoad.
        showProgressDialog("清空中...");
        mvpPresenter.getSearchHistoryReq();
    }

    //联想关键字
    @Override
    public void getLinkKeyWordsSuccess(List<LinkKeyWordsBean1> linkList, String keyword) {
        this.linkList = linkList;
        if (this.linkList.size() > 0 && !keyword.isEmpty()) {
            linkRecycler.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            linkAdapter.clear();
            linkAdapter.addAll(this.linkList);
        } else {
            linkRecycler.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getWapListKWSuccess(List<WapListKWBean> linkList, String keyword) {
        // Suggestions show only when both conditions hold. For example, three results for an
        // emptied keyword still bring back the scroll view, and the adapter is cleared so stale
        // rows don't reappear.
        if (linkList.size() > 0 && !keyword.isEmpty()) {
            linkRecycler.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            keyWordAdapter.clear();
            keyWordAdapter.addAll(linkList);
        } else {
            linkRecycler.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            keyWordAdapter.clear();
        }
    }


    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog that deleteDataSuccess opened; showLoad does nothing.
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
        // Error codes go to the base class's shared failure handling.
        commFailResult(code);
    }

}
