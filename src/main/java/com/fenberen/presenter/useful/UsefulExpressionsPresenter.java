/*
 * Adds, edits and deletes a member's quick expressions, with one request per method and results
 * going to the attached view. All three methods share the same response handling: hide loading,
 * notify the view only when the error flag is clear, and show the server's message as a centred
 * toast either way. Request failures show the error layout instead. The member id for an insert is
 * supplied by the caller rather than read here.
 */
package com.fenberen.presenter.useful;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.UserfuExpressionsView;

public class UsefulExpressionsPresenter extends BasePresenter<UserfuExpressionsView> {

    public UsefulExpressionsPresenter(Context context, UserfuExpressionsView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 新增我的快捷表达
     *
     * @param expression
     */
    public void insertUsefulExpression(String expression,long memberId) {
        // The expression text and member id go straight into the request with no trimming or empty
        // check, so an empty expression is sent as it is.
        addSubscription(BuildApi.getAPIService().insertUsefulExpression(expression,memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.addUsefulExpressionSuccessed();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorType,String msg) {
                mvpView.showLayoutError(errorType);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Edits an existing expression by its id. With a clear error flag the view gets
     * updateUsefulExpressionSuccessed; otherwise only the toast appears.
     */
    public void UpdateUsefulExpression(String expression,long id) {
        addSubscription(BuildApi.getAPIService().updateUsefulExpression(expression,id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.updateUsefulExpressionSuccessed();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorType,String msg) {
                mvpView.showLayoutError(errorType);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 删除我的快捷表达
     */
    public void delUsefulExpressionById(long id) {
        // Same request and handling as the delete in ManageUsefulExpressionPresenter. The view
        // learns of success through deleteUsefulExpressionSuccessed.
        addSubscription(BuildApi.getAPIService().delUsefulExpressionById(id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.deleteUsefulExpressionSuccessed();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorType,String msg) {
                mvpView.showLayoutError(errorType);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
