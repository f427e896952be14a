/*
 * Wraps the three invoice-title operations of the invoice screen (add, edit and delete), each as
 * one server request whose outcome is toasted and forwarded to the InvoiceView. Every callback
 * hides the loading indicator first, whether the request succeeded, came back with the server's
 * error flag set, or failed outright, so the view can show loading before calling any of these
 * methods. Add and edit are scoped to the member in HomeApp.memberId, while delete is sent with
 * the invoice id alone.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.invoice.InvoiceResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.InvoiceView;

public class InvoicePresenter extends BasePresenter<InvoiceView> {
    public InvoicePresenter(Context context, InvoiceView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 新增发票
     */
    public void addInvoiceReq(String invoiceTitle) {
        // Add passes the member id before the title, while edit passes the invoice id, the title
        // and then the member id; the argument order follows each API method.
        addSubscription(BuildApi.getAPIService().addNormalInvoice(HomeApp.memberId, invoiceTitle), new ApiCallback<InvoiceResult>() {
            @Override
            public void onSuccess(InvoiceResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, "新增成功");
                    // The invoice list from the response is handed to the view, so it refreshes
                    // from what the server returned rather than from the local title.
                    mvpView.addInvoiceSuccess(model.getInvoiceList());
                } else {
                    // Add shows the server's own error message, whereas edit and delete show a
                    // fixed failure message instead.
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 修改发票
     */
    public void editInvoiceReq(long invoiceId, String invoiceTitle) {
        addSubscription(BuildApi.getAPIService().editNormalInvoice(invoiceId, invoiceTitle, HomeApp.memberId), new ApiCallback<InvoiceResult>() {
            @Override
            public void onSuccess(InvoiceResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, "修改成功");
                    // Edit echoes back the title the caller sent, not data read from the response.
                    mvpView.editInvoiceSuccess(invoiceTitle);
                } else {
                    MyToast.showCustomCenterToast(context, "修改失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 删除发票
     */
    public void deleteInvoiceReq(long invoiceId) {
        addSubscription(BuildApi.getAPIService().deleteNormalInvoice(invoiceId), new ApiCallback<InvoiceResult>() {
            @Override
            public void onSuccess(InvoiceResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, "删除成功");
                    mvpView.deleteInvoiceSuccess();
                } else {
                    MyToast.showCustomCenterToast(context, "删除失败，请稍后再试");
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
