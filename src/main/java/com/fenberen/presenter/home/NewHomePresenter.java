/*
 * Loads forum entries for a home screen and hands them to NewHomeView with one extra entry
 * appended at the end. getForumsDataReq sends the fixed arguments 1 and 5 with the member id. Only
 * a non-error response with a non-empty forum list goes through parseShowForums to the view.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.HomeData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.NewHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 首页实现
 */
public class NewHomePresenter extends BasePresenter<NewHomeView> {


    public NewHomePresenter(Context context, NewHomeView newHomeView) {
        this.context = context;
        this.attachView(newHomeView);
    }

    /**
     * 首页论坛和底部分类
     */
    public void getForumsDataReq() {
        addSubscription(BuildApi.getAPIService().getHomeForumData(1, HomeApp.memberId, 5),
                new ApiCallback<HttpResult<HomeData>>() {
                    @Override
                    public void onSuccess(HttpResult<HomeData> model) {
                        // This runs before the error check, so an error response leaves the
                        // content layout visible with no forum data delivered.
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null && model.getData().getForums() != null && model.getData().getForums().size() > 0) {
                                mvpView.getForumDataSuccess(parseShowForums(model.getData().getForums()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Copies forums into a new list in their original order and appends a HomeForumItem with only
     * its name fields set; the input list is not modified. For example, 4 forums give 5 items, the
     * last being the appended entry.
     */
    private List<HomeForumItem> parseShowForums(List<HomeForumItem> forums) {
        List<HomeForumItem> items = new ArrayList<>();
        items.clear();
        for (int i = 0; i < forums.size(); i++) {
            items.add(forums.get(i));
        }
        // 末尾追加品牌中心
        HomeForumItem home = new HomeForumItem();
        // The same label is set as both the name and the check name.
        home.setForumName("品牌中心");
        home.setForumNameCheck("品牌中心");
        items.add(home);
        return items;
    }
}
