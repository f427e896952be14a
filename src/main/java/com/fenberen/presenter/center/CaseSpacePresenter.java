/*
 * Loads the details of one space by id for a SpaceDetailsView, and holds private helpers that pick
 * apart a two-level ForumCategory tree. The request callback reveals the content layout on any
 * HTTP success. It forwards the whole reply data only when the reply is not flagged as an error
 * and its map lists are present. Each helper scans its list linearly by category tag id.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.SpaceDetailsData;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.SpaceDetailsView;

import java.util.ArrayList;
import java.util.List;

public class CaseSpacePresenter extends BasePresenter<SpaceDetailsView> {

    private List<ForumCategory> objectList;

    public CaseSpacePresenter(Context context, SpaceDetailsView spaceDetailsView) {
        this.context = context;
        attachView(spaceDetailsView);
        objectList = new ArrayList<>();
    }

    public void showSpaceDetailsJSON(long spaceId) {
        addSubscription(BuildApi.getAPIService().showSpaceDetailsJSON(AppUtil.getToken(), AppUtil.getSign(), spaceId), new ApiCallback<HttpResult<SpaceDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<SpaceDetailsData> model) {
                mvpView.showLayoutContent();
                // An error-flagged reply or missing map lists produces no data callback and no
                // toast, leaving the content layout shown.
                if (!model.isError()){
                    if (model.getData().getMapLists() != null){
                        mvpView.getDataSucceed(model.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure switches to the error layout with the code; nothing else
                // reaches the view.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 当前结果转化
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> allList, long categoryId) {
        // Returns the child tags of the category whose id equals categoryId. The loop does not
        // stop at a match, so with duplicate ids the last one wins, and with no match an empty
        // list comes back.
        List<ForumCategory> categories = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getCategoryTagId() == categoryId){
                categories = allList.get(i).getCategoryTags();
            }
        }
        return categories;
    }

    /**
     * 标签转化
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> allList) {
        // Flattens every top-level category's tags into one list in source order; for example, two
        // categories holding 2 and 3 tags yield 5 entries.
        List<ForumCategory> list = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            for (int j = 0; j < allList.get(i).getCategoryTags().size(); j++) {
                list.add(allList.get(i).getCategoryTags().get(j));
            }
        }
        return list;
    }

    /**
     * 名称转化
     */
    private String parseTitleName(List<ForumCategory> allList, long tagId) {
        // Yields the name of the last entry whose tag id matches, or an empty string when none
        // does.
        String topicName = "";
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getCategoryTagId() == tagId){
                topicName = allList.get(i).getCategoryTagName();
            }
        }
        return topicName;
    }
}
