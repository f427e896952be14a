/*
 * Pages through the current user's brand-voucher coin orders and cancels one by id, both with the
 * stored token and sign. Paging is driven by a type argument: 1 and 2 restart at page 1, 3
 * continues from pageIndex, the next page to request, which only success callbacks advance. A
 * server error inside a successful response is turned into a toast plus the mode's failure
 * callback before any list handling.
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
import com.fenberen.view.MyBrandVoucherView;

import java.util.ArrayList;
import java.util.List;

public class MyBrandVoucherPresenter extends BasePresenter<MyBrandVoucherView> {

    private int pageIndex = 1;

    public MyBrandVoucherPresenter(MyBrandVoucherView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    public void getListYakoolCoinOrdersByOrdererIdJSON(final int type) {
        if(type==2||type==1)
            pageIndex = 1;
        addSubscription(BuildApi.getAPIService().getListYakoolCoinOrdersByOrdererIdJSON(AppUtil.getToken(),AppUtil.getSign(),pageIndex), new ApiCallback<HttpResult<MyBrandVoucherListInfo>>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                // Failure hides loading and reports through the mode's own view method; pageIndex
                // stays, so a retry requests the same page.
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
                // A server error shows its message, then type 1 shows the error layout with the
                // server's code, 2 ends the refresh and 3 marks load-more as failed; returning
                // early keeps pageIndex unchanged.
                if(model.isError()){
                    mvpView.hideLoad();
                    showTopToast(model.getErrorMessage());
                    if(type==1)
                        mvpView.showLayoutError(model.getErrorCode());
                    else if(type==2)
                        mvpView.stopRefresh();
                    else if(type==3)
                        mvpView.loadMoreFail();
                    return;
                }
                List<MyBrandVoucherData> list = new ArrayList<>();
                // Past the error check, the data and its page object are dereferenced directly;
                // only a null page list is treated as empty.
                if(model.getData().getYakoolCoinOrderDataPage().getData()!=null)
                    list.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                mvpView.showLayoutContent();
                // With items, types 1 and 3 advance pageIndex by one (loading page 2 moves it to
                // 3); type 2 sets it to 2 regardless, so the next load-more asks for the second
                // page.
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

    /**
     * Cancels one order by id; on success the server's message is shown as a top toast before
     * cancelVoucherSuccess lets the view update, and on a server error only the toast appears.
     */
    public void cancleYakoolCoinOrderJSON(long id) {
        addSubscription(BuildApi.getAPIService().cancleYakoolCoinOrderJSON(AppUtil.getToken(),AppUtil.getSign(),id), new ApiCallback<HttpResult>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(int errorCode, String str) {
                // A transport failure replaces the screen with the error layout rather than
                // showing a toast.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if(!model.isError()){
                    showTopToast(model.getErrorMessage());
                    mvpView.cancelVoucherSuccess();
                }else{
                    showTopToast(model.getErrorMessage());
                }
            }
        });
    }
}
