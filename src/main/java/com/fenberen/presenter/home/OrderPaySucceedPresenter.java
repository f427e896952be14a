/*
 * Backs the page shown after a coin order is paid: it fetches the order detail, pages through
 * recommended companies, deletes the order and follows a company. Each method sends one request
 * through BuildApi with AppUtil's token and sign, registers it with addSubscription and passes the
 * result to the attached OrderPaySucceedView. The company list keeps a pageIndex cursor that type
 * 1 (first load), type 2 (refresh) and type 3 (load more) reset or advance, and each request asks
 * for ten entries per page.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.AchieveYakoolCoinOrderInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.OrderPaySucceedView;

import java.util.ArrayList;
import java.util.List;

public class OrderPaySucceedPresenter extends BasePresenter<OrderPaySucceedView> {
    /**
     * Page the next company-list request will ask for; only the list method reads or changes it.
     */
    private int pageIndex = 1;

    public OrderPaySucceedPresenter(Context context, OrderPaySucceedView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 查看欢乐币订单接口
     **/

    public void achieveYakoolCoinOrder(long orderId, String companyName) {
        // The company name is sent with the order id; content is shown and the loader hidden
        // before the result is checked, so an error-flagged reply leaves the content layout up
        // with no data callback.
        addSubscription(BuildApi.getAPIService().achieveYakoolCoinOrder(AppUtil.getToken(), AppUtil.getSign(), orderId, companyName), new ApiCallback<HttpResult<AchieveYakoolCoinOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<AchieveYakoolCoinOrderInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.achieveYakoolCoinOrderSucceed(model.getData());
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
     * 获取推荐商家
     **/
    public void localLivingServiceListContent2(int type, String companyName, String city) {
        // Types 1 and 2 start again from page 1; type 3 reuses the cursor from the last successful
        // reply.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // The final argument fixes the page size at 10; companyName and city are sent as given.
        addSubscription(BuildApi.getAPIService().localLivingServiceListContent2(AppUtil.getToken(), AppUtil.getSign(), companyName, city, pageIndex, 10), new ApiCallback<HttpResult<CompanyInfoData>>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoData> model) {
                // A null page body becomes an empty list, which each type then treats as having no
                // rows.
                List<CompanyInfo> companyInfos = new ArrayList<>();
                if (model.getData().getCompanyInfoDataPage().getData() != null) {
                    companyInfos.addAll(model.getData().getCompanyInfoDataPage().getData());
                }
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                switch (type) {
                    case 1://加载
                        if (companyInfos.size() > 0) {
                            mvpView.getDataSuccess(type, companyInfos);
                            // Example: type 1 gets 10 companies from page 1, pageIndex becomes 2,
                            // and a later type 3 asks for page 2; if that page is empty,
                            // loadNoMore is shown and pageIndex stays at 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (companyInfos.size() > 0) {
                            mvpView.getDataSuccess(type, companyInfos);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // A refresh always leaves the cursor at 2, even with no rows, since page 1
                        // was just requested.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (companyInfos.size() > 0) {
                            mvpView.getDataSuccess(type, companyInfos);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // No failure moves the cursor, so retrying any type asks for the same page as
                // before.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();

                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 删除订单
     **/

    public void deleteYakoolCoinOrderJSON(long orderId) {
        addSubscription(BuildApi.getAPIService().deleteYakoolCoinOrderJSON(AppUtil.getToken(), AppUtil.getSign(), orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // On success the server message is toasted and then deleteSucceed lets the view
                // react; an error-flagged reply goes to showTopToast instead, and deleteSucceed is
                // not called.
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.deleteSucceed();
                } else {
                    showTopToast(model.getErrorMessage());

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the page with the error layout and does not call
                // deleteSucceed.
                mvpView.showLayoutError(code);

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 关注
     **/

    public void addMemberReceiveCompanyInfoJSON(Long companyId) {
        addSubscription(BuildApi.getAPIService().addMemberReceiveCompanyInfoJSON(AppUtil.getToken(), AppUtil.getSign(), companyId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The follow result is always passed to the view, with true only when the reply is
                // not flagged as an error and the server message sent in both cases.
                if (!model.isError()) {
                    mvpView.addMemberReceiveCompanyInfoSucceed(true, model.getErrorMessage());
                } else {
                    mvpView.addMemberReceiveCompanyInfoSucceed(false, model.getErrorMessage());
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
}
