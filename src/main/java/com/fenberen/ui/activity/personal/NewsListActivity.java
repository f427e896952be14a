/*
 * Shows two lists, grouped system messages and current chats, under one shared title and one
 * SwipeRefreshLayout. Every fetch asks the presenter for the message groups and, only when a chat
 * token was found in initUI, for the chat list. Each result callback fills its list or hides it,
 * and recomputes the shared title's visibility from both lists. A ChatEvent with what 0 triggers
 * the same refresh while the activity is subscribed, from its first onResume until onDestroy.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.chat.CurrentChatInfo;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.event.ChatEvent;
import com.fenberen.presenter.personal.NewsListPresenter;
import com.fenberen.ui.adapter.personal.ChatListAdapter;
import com.fenberen.ui.adapter.personal.NewsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.NewsListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 */

public class NewsListActivity extends PullAndMoreActivity<NewsListPresenter> implements NewsListView {
    private RecyclerView recycler_news;
    private RecyclerView recycler_chat;
    private TextView tv_tab_title;
    private SwipeRefreshLayout srl;
    private NewsListAdapter newsListAdapter;
    private ChatListAdapter chatListAdapter;

    /**
     * Read once in initUI. If it is null, the chat list is never requested and stays as
     * initialised.
     */
    ChatTokenData chatTokenData = null;

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_news);
        // Runs before setSwipeRefreshLayout, which uses the srl field that initUI assigns.
        initUI();
        setSwipeRefreshLayout();
        showLoadLayout();
        getFirstData();
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("消息", true);
        recycler_news = (RecyclerView) findViewById(R.id.recycler_news);
        recycler_chat = (RecyclerView) findViewById(R.id.recycler_chat);
        // Both lists stop taking part in nested scrolling, so their scroll and fling are not
        // passed on to a parent as nested scroll.
        recycler_news.setNestedScrollingEnabled(false);
        recycler_chat.setNestedScrollingEnabled(false);
        tv_tab_title = (TextView) findViewById(R.id.tv_tab_title);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);

        initStateLayout();
        setRecyclerNews();
        setRecyclerChat();

        chatTokenData = AppUtil.getChatToken();
    }

    private void setRecyclerNews() {
        recycler_news.setLayoutManager(new LinearLayoutManager(this));
        newsListAdapter = new NewsListAdapter(this);
        recycler_news.setAdapter(newsListAdapter);
    }

    private void setRecyclerChat() {
        recycler_chat.setLayoutManager(new LinearLayoutManager(this));
        chatListAdapter = new ChatListAdapter(this);
        recycler_chat.setAdapter(chatListAdapter);
    }

    /**
     * tv_tab_title is shared with the chat list, so it stays shown while either list has items.
     */
    @Override
    public void getDataSuccess(List<NewsListInfo> list) {
        // Each of the two responses stops the spinner, so it disappears when the first one
        // arrives.
        srl.setRefreshing(false);
        if (list.size() > 0) {
            tv_tab_title.setVisibility(View.VISIBLE);
            recycler_news.setVisibility(View.VISIBLE);
            // Replaces rather than appends, because every fetch here reloads the whole group list.
            newsListAdapter.clear();
            newsListAdapter.addAll(list);
        } else {
            recycler_news.setVisibility(View.GONE);
            // Example: no message groups, while the chat list is visible with 3 items, leaves the
            // title VISIBLE. If the chat list is also empty, the title is GONE.
            tv_tab_title.setVisibility(recycler_chat.getVisibility() == View.VISIBLE && chatListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getCurrentChatListSuccess(List<CurrentChatInfo> list) {
        srl.setRefreshing(false);
        if (list.size() > 0) {
            tv_tab_title.setVisibility(View.VISIBLE);
            recycler_chat.setVisibility(View.VISIBLE);
            chatListAdapter.clear();
            chatListAdapter.addAll(list);
        } else {
            recycler_chat.setVisibility(View.GONE);
            // Mirrors the check in getDataSuccess with the roles of the two lists swapped.
            tv_tab_title.setVisibility(recycler_news.getVisibility() == View.VISIBLE && newsListAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getMessageDataSuccess(int stateType, List<NewsListInfo> list) {

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Asks with 1 on first load, while onRefresh asks with 2. Both results arrive in
        // getDataSuccess and replace the list.
        mvpPresenter.getQueryGroupMessageData(1);
        if (chatTokenData != null) {
            mvpPresenter.getCurrentChatListJSON(chatTokenData.getSenderCurrentId(), chatTokenData.getSign(), chatTokenData.getToken(), "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent chatEvent) {
        if (chatEvent.getWhat() == 0) {
            Log.e("666", "=======消息列表=收到了聊天信息==");
            onRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first showing sends both the
        // getFirstData requests and this refresh.
        onRefresh();
        // Registers only once, since onResume repeats each time the activity returns to the
        // foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered only here, so a ChatEvent still refreshes the lists while the activity is
        // paused or stopped.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Shows the spinner even when the refresh comes from onResume or a ChatEvent rather than a
        // pull.
        srl.setRefreshing(true);
        mvpPresenter.getQueryGroupMessageData(2);
        if (chatTokenData != null) {
            mvpPresenter.getCurrentChatListJSON(chatTokenData.getSenderCurrentId(), chatTokenData.getSign(), chatTokenData.getToken(), "");
        }
    }

    @Override
    public void onLoadMore() {
        // Sends no further request, so both lists only change through a full refresh.
        super.onLoadMore();
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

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
