/*
 * Fetches category tags for a product type and gives the view a copy with certain tags removed.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.category.CategoryData;
import com.fenberen.entity.category.MenuCategory;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ClassifyView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPresenter extends BasePresenter<ClassifyView> {
    public ClassifyPresenter(Context context, ClassifyView view) {
        this.context=context;
        attachView(view);
    }

    /**
     * HomeApp.memberId is read when the request is built. A null response shows the error layout
     * with code 1005. A non-null response hides loading, shows content and delivers the filtered
     * data.
     */
    public void getCategoryDataReq(Integer productType) {
        addSubscription(
                BuildApi.getAPIService().getCategoryData(HomeApp.memberId,productType),
                new ApiCallback<CategoryData>() {
                    @Override
                    public void onSuccess(CategoryData data) {
                        if (data != null) {
                            mvpView.hideLoad();
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(parseCategoryData(data));
                        } else {
                            mvpView.showLayoutError(1005);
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
     * Builds a new CategoryData holding only the tags whose names match none of four fixed names;
     * no other input fields are copied. For example, tags A and B plus one matching a fixed name
     * give a list of A and B. The list is set on each pass of the loop, so a null or empty tag
     * list leaves the result's tags unset.
     */
    private static CategoryData parseCategoryData(CategoryData data) {
        CategoryData categoryData = new CategoryData();
        if (data != null && data.getCategoryTags() !=null){
            List<MenuCategory> categoryTags = new ArrayList<>();
            for (int i = 0; i < data.getCategoryTags().size(); i++) {
                if (!data.getCategoryTags().get(i).getCategoryTagName().equals("\u513f\u7ae5\u670d\u88c5") &&
                        !data.getCategoryTags().get(i).getCategoryTagName().equals("\u8d85\u5e02\u7c7b")&&
                        !data.getCategoryTags().get(i).getCategoryTagName().equals("\u5c45\u5bb6\u7528\u54c1")&&
                        !data.getCategoryTags().get(i).getCategoryTagName().equals("\u513f\u7ae5\u73a9\u5177")){
                    categoryTags.add(data.getCategoryTags().get(i));
                }
                categoryData.setCategoryTags(categoryTags);
            }
        }
        return categoryData;
    }
}
