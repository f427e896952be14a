/*
 * Loads the category tag tree for one left-hand category and gives the view its third-level tags
 * and a title. getCategoryTagDataReq fetches the tree, then parseCurrentCategory takes the
 * children of the tag whose id equals categoryId. parseThirdCategory flattens those children's own
 * children into one list, and parseTitleName finds the name of the matching tag. objectList
 * persists across calls: each success appends the new tags, so the view receives both the
 * accumulated list and this call's list alone.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.entity.homeforum.ForumCategoryData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.JuJiaView;

import java.util.ArrayList;
import java.util.List;

public class JuJiaPresenter extends BasePresenter<JuJiaView> {

    /**
     * Never cleared; it grows by each successful request's third-level tags.
     */
    private List<ForumCategory> objectList;

    public JuJiaPresenter(Context context, JuJiaView juJiaView) {
        this.context = context;
        attachView(juJiaView);
        objectList = new ArrayList<>();
    }

    public void getCategoryTagDataReq(final long categoryId) {

            addSubscription(BuildApi.getAPIService().getHomeCategoryData(categoryId, 1,HomeApp.memberId),
                    new ApiCallback<HttpResult<ForumCategoryData>>() {

                        @Override
                        public void onSuccess(HttpResult<ForumCategoryData> result) {
                            mvpView.showLayoutContent();
                            // A response flagged as an error still switches to the content layout
                            // but sends nothing to the view.
                            if (!result.isError()) {
                                List<ForumCategory> categoryList = parseCurrentCategory(result.getData().getCategoryTags(), categoryId);
                                List<ForumCategory> lists = parseThirdCategory(categoryList);
                                String titleName = parseTitleName(result.getData().getCategoryTags(), categoryId);
                                objectList.addAll(lists);
                                mvpView.getCategorySuccess(objectList, lists, titleName);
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
     * 根据左边点击事件id查询属于他的子目录
     *
     * @param categoryId
     * @param leftCategoryId
     * @return
     */
    private List<ForumCategory> parseCurrentCategory(List<ForumCategory> categoryId, long leftCategoryId) {
        // Returns the children of the last top-level tag whose id matches, or an empty list when
        // none matches. E.g. id 4 over tags 2, 4 and 6 returns tag 4's children.
        List<ForumCategory> lists = new ArrayList<>();
        for (int i = 0; i < categoryId.size(); i++) {
            if (categoryId.get(i).getCategoryTagId() == leftCategoryId)
                lists = categoryId.get(i).getCategoryTags();
        }
        return lists;
    }

    /**
     * 解析三级目录
     * @param category
     * @return
     */
    private List<ForumCategory> parseThirdCategory(List<ForumCategory> category) {
        // Concatenates the children of each tag in order; a tag with no children adds nothing.
        List<ForumCategory> categoryList = new ArrayList<>();
        for (int i = 0; i < category.size(); i++) {
            for (int j = 0; j < category.get(i).getCategoryTags().size(); j++) {
                categoryList.add(category.get(i).getCategoryTags().get(j));
            }
        }
        return categoryList;
    }

    /**
     * 顶部显示名称变化
     * @param lists
     * @param leftCategoryId
     * @return
     */
    private String parseTitleName(List<ForumCategory> lists,long leftCategoryId){
        // The title is empty when no top-level tag matches; with duplicate ids the last match
        // wins.
        String str ="";
        for(int i=0;i<lists.size();i++)
        {
            if(lists.get(i).getCategoryTagId() == leftCategoryId){
                str = lists.get(i).getCategoryTagName();
            }
        }
        return str;
    }
}
