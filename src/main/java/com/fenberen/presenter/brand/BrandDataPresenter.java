/*
 * Loads the brand list for a category and reshapes the server's letter-keyed brand map into the
 * grouped and flat lists the brand view shows. The result lists are fields cleared at the start of
 * every response and then handed to the view, so the view receives the same list objects on each
 * call. A not-logged-in error code also logs the user out and sends them to login.
 */
package com.fenberen.presenter.brand;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brand.BrandDataInfo;
import com.fenberen.entity.brand.BrandItem;
import com.fenberen.entity.brand.BrandMapInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.BrandCenterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrandDataPresenter extends BasePresenter<BrandCenterView> {

    private int pageIndex = 1;
    List<BrandMapInfo> items = new ArrayList<>();
    List<BrandItem> brands = new ArrayList<>();
    List<String> names = new ArrayList<>();
    public BrandDataPresenter(Context context, BrandCenterView view) {
        this.context = context;
        attachView(view);
    }

    public void getBrandDataReq(int categoryId, final int type, Integer searchCategoryId){
        if(type==2)
            pageIndex = 1;
        // The request sends categoryId, the current member id and searchCategoryId.
        addSubscription(BuildApi.getAPIService().getSearchBrandList(categoryId, HomeApp.memberId,searchCategoryId), new ApiCallback<HttpResult<BrandDataInfo>>() {
            @Override
            public void onSuccess(HttpResult<BrandDataInfo> model) {
                //101:未登录
                if (model.isError() && model.getErrorCode()==101) {
                    // After this clean-up the response still reaches the isError branch below, so
                    // the view also gets showLayoutError with code 101.
                    IntentUtils.redirectToThirdLogin(context,false);
                    deleteUmAlias(context);
                    AppUtil.removeAccount();
                    AppUtil.removeChatAccount();
                    ChatUtil.getInstance().close();
                }

                items.clear();
                brands.clear();
                names.clear();
                if (model != null && !model.isError()) {
                    Map<String,List<BrandMapInfo>> brandMap = model.getData().getBrandMap();
                    List<String> firstLetters = model.getData().getFirstLetters();
                    // A null map or an empty first-letter list counts as no brands; the view then
                    // gets nulls followed by the empty layout.
                    if(brandMap!=null && firstLetters.size()>0){//有品牌数据
                        // Each entry becomes one BrandItem, and names gets the key followed by
                        // that group's brand names, so with {A: [Audi, Acer], B: [Bose]} brands
                        // holds two items and names is [A, Audi, Acer, B, Bose]; order follows the
                        // map's iteration order.
                        Iterator iter = brandMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            items = (List<BrandMapInfo>) entry.getValue();
                            String key = (String) entry.getKey();
                            BrandItem item = new BrandItem();
                            item.setBrandList(items);
                            item.setText(key);
                            brands.add(item);
                            names.add((String) entry.getKey());
                            for (int i = 0; i < items.size(); i++) {
                                names.add(items.get(i).getBrandName());
                            }
                        }
                        mvpView.showLayoutContent();
                        mvpView.getDataSuccess(brands, firstLetters, names);
                    }else{
                        mvpView.getDataSuccess(null, null, null);
                        mvpView.showLayoutEmpty();
                    }
                } else if (model != null) {
                    mvpView.showLayoutError(model.getErrorCode());
                }
            }

            @Override
            public void onFailure(int errorCode, String str) {
                // Transport failures show the error layout with the callback's code.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    
}
