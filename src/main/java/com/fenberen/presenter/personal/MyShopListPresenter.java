/*
 * Pages through the supplier company list for the attached view, sending AppUtil's token and sign
 * with the current pageIndex. The type argument works as an action code. It decides whether
 * pageIndex resets before the request, and in the callbacks it decides which view methods run and
 * how pageIndex moves.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.MyShopListView;

import java.util.ArrayList;
import java.util.List;

public class MyShopListPresenter extends BasePresenter<MyShopListView> {
    /**
     * Next supplier page to request. It is advanced only by successful non-empty first loads and
     * load-mores, and set to 2 by any successful refresh.
     */
    private int pageIndex = 1;

    public MyShopListPresenter( Context context, MyShopListView mvpView ) {
        this.context = context;
        attachView( mvpView );
    }

    public void listSupplierCompanyInfo(int type) {
        // Types 1 and 2 start over at page 1, and type 3 continues. Example: after a first load of
        // page 1 pageIndex is 2; a load-more then fetches page 2 and makes it 3, and a refresh
        // goes back to page 1 and leaves 2.
        if (type == 2 || type == 1){
            pageIndex = 1;
        }
        addSubscription( BuildApi.getAPIService().listSupplierCompanyInfo( AppUtil.getToken(), AppUtil.getSign(),
                10,pageIndex),
                new ApiCallback<HttpResult<CompanyInfoData>>() {
                    @Override
                    public void onSuccess( HttpResult<CompanyInfoData> model ) {
                        List<CompanyInfo> companyInfos = new ArrayList<>();
                        // A missing page or missing rows become an empty list, which sends a first
                        // load or refresh to the empty layout and a load-more to loadNoMore.
                        if (model.getData().getCompanyInfoDataPage()!=null&&model.getData().getCompanyInfoDataPage().getData() != null)
                            companyInfos.addAll(model.getData().getCompanyInfoDataPage().getData());
                        mvpView.showLayoutContent();
                        switch (type){
                            case 1://首次加载
                                if (companyInfos.size()>0) {
                                    mvpView.getListSupplierCompanyInfo(type,companyInfos); 
                                    pageIndex ++;
                                }else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                if (companyInfos.size()>0) {
                                    mvpView.getListSupplierCompanyInfo(type,companyInfos);
                                }else{
                                    mvpView.showLayoutEmpty();
                                }
                                pageIndex = 2;
                                break;
                            case 3://加载更多
                                if (companyInfos.size()>0) {
                                    mvpView.getListSupplierCompanyInfo(type,companyInfos);
                                    pageIndex ++;
                                }else {
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.hideLoad();
                        // A failure leaves pageIndex as it was, so retrying the same type requests
                        // the same page. Only a first load replaces the screen with the error
                        // layout.
                        switch (type){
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
}
