/*
 * Fetches the category tree below parentTagId for the current member and gives the CategoryView a
 * flat list of second-level tags. A null response is reported through showLayoutError with code
 * 1005, and transport failures are reported with their own code.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.category.CategoryData;
import com.fenberen.entity.category.MenuCategory;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CategoryView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePresenter<CategoryView> {

    public CategoryPresenter(Context context, CategoryView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getCategoryDataReq(Integer parentTagId) {
        addSubscription(BuildApi.getAPIService().getCategoryData(HomeApp.memberId, parentTagId), new ApiCallback<CategoryData>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CategoryData model) {
                // The response here is a bare CategoryData with no error flag, so a null body is
                // the only failure this handler checks.
                if (model != null) {
                    mvpView.showLayoutContent();
                    mvpView.getDataSuccess(parseCategoryData(model));
                } else
                    mvpView.showLayoutError(1005);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }


    /**
     * Concatenates the child tags of every top-level tag in order; for example, top-level tags
     * holding 2 and 3 children yield 5 titles. A null result or a null tag list gives an empty
     * list.
     */
    private static List<TitleCategory> parseCategoryData(CategoryData result) {
        List<TitleCategory> list = new ArrayList<>();
        if (result != null && result.getCategoryTags() != null) {
            for (int i = 0; i < result.getCategoryTags().size(); i++) {
                List<TitleCategory> titleCategories=new ArrayList<>();
                titleCategories.addAll(result.getCategoryTags().get(i).getCategoryTags());
                list.addAll(titleCategories);
            }
        }
        return list;
    }


}
