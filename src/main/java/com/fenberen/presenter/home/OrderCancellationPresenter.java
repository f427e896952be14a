/*
 * Drives a merchant's list of offline orders awaiting write-off and the verification of one order.
 * The list call shares a pageIndex cursor across requests: type 1 is the first load, type 2 a
 * pull-to-refresh and type 3 a load-more, and the type decides which page is requested and how the
 * cursor moves after a reply. The verify call sends an order id with its code and reports the
 * outcome only as a toast.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.SupplierWriteOffOrderBean;
import com.fenberen.entity.home.SupplierWriteOffOrderInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.OrderCancellationView;

import java.util.ArrayList;
import java.util.List;

public class OrderCancellationPresenter extends BasePresenter<OrderCancellationView> {
    /**
     * Page the next list request will ask for; types 1 and 2 reset it to 1, and only successful
     * replies move it forward.
     */
    private int pageIndex=1;

    public OrderCancellationPresenter(Context context, OrderCancellationView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * 商家线下订单核销列表接口
     **/
    public void supplierWriteOffOrder(int type) {
        // Types 1 and 2 restart from page 1; type 3 keeps the cursor left by the last success, and
        // any other value also keeps it, but its reply only hides the loader and shows content.
        if (type == 1 || type == 2) {
           pageIndex=1;
        }
        addSubscription(BuildApi.getAPIService().supplierWriteOffOrder(AppUtil.getToken(),AppUtil.getSign(),pageIndex), new ApiCallback<HttpResult<SupplierWriteOffOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<SupplierWriteOffOrderInfo> model) {
                // Copies the page into a new list, so a null page body becomes an empty list
                // instead of reaching the view.
                List<SupplierWriteOffOrderBean> orders = new ArrayList<>();
                if (model.getData().getOrders().getData() != null) {
                    orders.addAll(model.getData().getOrders().getData());
                }
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                switch (type) {
                    case 1://加载
                        if (orders.size() > 0) {
                            mvpView.getDataSuccess(type, orders);
                            // Example: a first load asks for page 1 and gets rows, the cursor
                            // becomes 2, and the next load-more asks for page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (orders.size() > 0) {
                            mvpView.getDataSuccess(type, orders);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the cursor is set to 2 whether or not rows came back,
                        // because page 1 was just fetched.
                        pageIndex=2;
                        break;
                    case 3:
                        if (orders.size() > 0) {
                            mvpView.getDataSuccess(type, orders);
                            pageIndex++;
                        } else {
                             // An empty load-more page ends paging and leaves the cursor alone, so
                             // a later load-more asks for the same page again.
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
                // Failures never move the cursor: a first load shows the error layout, a refresh
                // just stops its spinner, and a load-more reports its own failure.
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
     * 线下订单验证核销
     **/

    public void localLivingServiceWriteOffOrder(Long orderId,String verifyCode) {
        addSubscription(BuildApi.getAPIService().localLivingServiceWriteOffOrder(AppUtil.getToken(),AppUtil.getSign(), orderId,verifyCode), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context,model.getErrorMessage());
                }else{
                    MyToast.showCustomCenterToast(context,model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // On transport failure the failure message is toasted; the view gets no callback,
                // so the list is not reloaded here.
                MyToast.showCustomCenterToast(context,msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
