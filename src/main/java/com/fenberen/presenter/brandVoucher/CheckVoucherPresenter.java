/*
 * Pages through the coin orders fetched by supplier for the check-voucher screen, tracking the
 * next page to request in pageIndex. The type argument picks the mode: 1 and 2 restart from page
 * 1, 3 continues from pageIndex, and each mode reports results and failures through its own view
 * methods. pageIndex is read when the request is built and advanced only in the success callback,
 * so the following call sees the new page.
 */
package com.fenberen.presenter.brandVoucher;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.entity.brandVoucher.MyBrandVoucherListInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CheckVoucherView;

import java.util.ArrayList;
import java.util.List;

public class CheckVoucherPresenter extends BasePresenter<CheckVoucherView> {

    private int pageIndex = 1;

    public CheckVoucherPresenter(CheckVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void listYakoolCoinOrdersBySupplierIdJSON(final int type) {
        if(type==2||type==1)
            pageIndex = 1;
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersBySupplierIdJSON(AppUtil.getToken(),AppUtil.getSign(),pageIndex), new ApiCallback<HttpResult<MyBrandVoucherListInfo>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                // Failure hides loading, then type 1 shows the error layout, 2 ends the refresh
                // and 3 marks load-more as failed; pageIndex is left unchanged so a retry asks for
                // the same page.
                mvpView.hideLoad();
                switch (type){
                    case 1:
                        mvpView.showLayoutError(errorCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onSuccess(HttpResult<MyBrandVoucherListInfo> model) {
                // isError is not consulted; the list is filled only from whatever page data came
                // back.
                List<MyBrandVoucherData> list = new ArrayList<>();
                // A null data object, page object or page list counts as empty.
                if(model.getData()!=null&&model.getData().getYakoolCoinOrderDataPage()!=null
                        &&model.getData().getYakoolCoinOrderDataPage().getData()!=null)
                    list.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                mvpView.showLayoutContent();
                // Example: a first load fetches page 1 and, if it returns items, moves pageIndex
                // to 2; a load-more then fetches page 2 and moves to 3, while an empty page calls
                // loadNoMore and leaves pageIndex as it was.
                switch (type){
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                        }else{
                            mvpView.showLayoutEmpty();
                        }
                        // A refresh always leaves pageIndex at 2, even when the first page came
                        // back empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        }else{
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }
        });
    }


}
