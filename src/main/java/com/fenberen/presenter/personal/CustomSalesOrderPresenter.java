/*
 * Drives the sales-side customer screen through its view. One call fetches recharge counts for a
 * type, one pages through the company list for a company type, and one sends a follow update for a
 * shop. Each request is built from BuildApi's service with AppUtil's token and sign and registered
 * through addSubscription, and its callback reports back to the attached view. The list call keeps
 * pageIndex between calls, resetting it for actions 1 and 2 and advancing it as pages arrive.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.entity.newHome2.CountDataBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CustomSalesOrderView;

import java.util.ArrayList;
import java.util.List;

public class CustomSalesOrderPresenter extends BasePresenter<CustomSalesOrderView> {
    /**
     * Next page number to request for the company list: reset to 1 before a first load or refresh,
     * and advanced only after a non-empty page arrives.
     */
    private int pageIndex = 1;

    public CustomSalesOrderPresenter( Context context, CustomSalesOrderView mvpView ) {
        this.context = context;
        attachView( mvpView );
    }

    /**
     * Asks for recharge counts of the given type. The view hears back only when the result is not
     * an error and carries non-null count data, so any other successful response leaves it
     * untouched. A transport failure shows the error layout with its code.
     */
    public void getStaticsShopRechargeBySaleJSON(String type) {
        addSubscription( BuildApi.getAPIService().getStaticsShopRechargeBySaleJSON( AppUtil.getToken(), AppUtil.getSign(),type),
                new ApiCallback<HttpResult<CountDataBean>>() {
                    @Override
                    public void onSuccess( HttpResult<CountDataBean> model ) {
                        if (!model.isError()){
                            if (model.getData().getCountData()!=null) {
                                mvpView.getStaticsShopRechargeBySaleJSON( model.getData().getCountData() );
                            }
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                } );
    }

    public void listShopRechargeBySaleJSON(int action,String companyType) {
        // Actions 1 and 2 restart from the first page, while action 3 keeps pageIndex and so
        // fetches the next page. Example: a first load asks for page 1 and moves pageIndex to 2,
        // and two load-mores then ask for pages 2 and 3, leaving 4.
        if (action == 2 || action == 1){
            pageIndex = 1;
        }
        addSubscription( BuildApi.getAPIService().listShopRechargeBySaleJSON( AppUtil.getToken(), AppUtil.getSign(),companyType,
                10,pageIndex),
                new ApiCallback<HttpResult<CompanyInfoData>>() {
                    @Override
                    public void onSuccess( HttpResult<CompanyInfoData> model ) {
                        // Copying into a fresh list gives the switch an empty list rather than
                        // null when the page or its rows are missing, so those cases fall to the
                        // empty-layout or no-more branches.
                        List<CompanyInfo> companyInfos = new ArrayList<>();
                        if (model.getData().getCompanyInfoDataPage()!=null&&model.getData().getCompanyInfoDataPage().getData() != null)
                            companyInfos.addAll(model.getData().getCompanyInfoDataPage().getData());
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        switch (action){
                            case 1://首次加载
                                if (companyInfos.size()>0) {
                                    mvpView.listShopRechargeBySaleJSON(action,companyInfos); 
                                    // Advancing only when rows arrived means an empty first load
                                    // asks for page 1 again next time.
                                    pageIndex ++;
                                }else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                if (companyInfos.size()>0) {
                                    mvpView.listShopRechargeBySaleJSON(action,companyInfos);
                                }else{
                                    mvpView.showLayoutEmpty();
                                }
                                // Set to 2 whether or not rows came back, because this refresh has
                                // just used page 1.
                                pageIndex = 2;
                                break;
                            case 3://加载更多
                                if (companyInfos.size()>0) {
                                    mvpView.listShopRechargeBySaleJSON(action,companyInfos);
                                    pageIndex ++;
                                }else {
                                    // An empty extra page leaves pageIndex unchanged, so a later
                                    // load-more asks for the same page again.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.hideLoad();
                        // Failures never move pageIndex. Each action gets its own cleanup: first
                        // load swaps in the error layout, refresh only ends the refresh indicator,
                        // and load-more reports loadMoreFail.
                        switch (action){
                            case 1:
                                mvpView.showLayoutError(code);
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
                    public void onFinish() {
                    }
                } );
    }

    /**
     * Sends the shop id and type as a follow update. A successful response leads to no view call,
     * and only a transport failure reaches the view, as the error layout.
     */
    public void updateCompanyInfoForEnterFollowShopJSON(long shopId, int type) {
        addSubscription( BuildApi.getAPIService().updateCompanyInfoForEnterFollowShopJSON( AppUtil.getToken(), AppUtil.getSign(), shopId,type),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess( HttpResult model ) {
                        if (!model.isError()){

                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                } );
    }
}
