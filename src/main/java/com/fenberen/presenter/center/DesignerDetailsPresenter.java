/*
 * Fetches one designer's profile by designer id and passes only its designer part to a
 * DesignerDetailsView. On an HTTP success the loading indicator is hidden and content shown before
 * the reply's error flag is checked, so an error reply shows a top toast over the content layout.
 * A non-error reply with a null data payload produces no callback.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.DesignerDetailsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.DesignerDetailsView;

public class DesignerDetailsPresenter extends BasePresenter<DesignerDetailsView> {

    public DesignerDetailsPresenter(Context context, DesignerDetailsView designerDetailsView) {
        this.context = context;
        attachView(designerDetailsView);
    }

    public void getDesignerInformationForSearchsJSON(long designerId) {
        addSubscription(BuildApi.getAPIService().getDesignerInformationForSearchsJSON(AppUtil.getToken(), AppUtil.getSign(), designerId),
                new ApiCallback<HttpResult<DesignerDetailsData>>() {
                    @Override
                    public void onSuccess(HttpResult<DesignerDetailsData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()){
                            if (model.getData() != null){
                                mvpView.getDesignerDataSucceed(model.getData().getDesigner());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure switches to the error layout without calling
                        // hideLoad.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
