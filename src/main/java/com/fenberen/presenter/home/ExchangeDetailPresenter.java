/*
 * Serves the exchange product detail screen: one request loads the detail and another places the
 * product straight into an exchange order. Both go through addSubscription with AppUtil's token
 * and sign and report to the attached ExchangeDetailView. The constructor stores the context and
 * attaches the view before any request. parseImageUrl turns a ProductDetail into a list of
 * large-image URLs, main picture first.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.ExchangeDetail;
import com.fenberen.entity.newHome2.ExchangePutInData;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.ProductOtherPic;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageUtil;
import com.fenberen.view.newHome.ExchangeDetailView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailPresenter extends BasePresenter<ExchangeDetailView> {
    public ExchangeDetailPresenter(Context context, ExchangeDetailView view) {
        this.context=context;
        attachView(view);
    }

    //兑换详情获取数据
    public void getProductDetail2(Long productId) {
        // Any non-null wrapper forwards its data without checking isError, so the view can receive
        // a null detail.
        addSubscription(
                BuildApi.getAPIService().getProductDetail2(AppUtil.getToken(),AppUtil.getSign(),productId),
                new ApiCallback<HttpResult<ExchangeDetail>>() {
                    @Override
                    public void onSuccess(HttpResult<ExchangeDetail> data) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (data != null) {
                            mvpView.getDataSuccess(data.getData());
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
     * The main picture is added only when it is non-null and non-empty, then each other picture
     * follows in order, each passed through ImageUtil.spliceBigImageUrl. A main picture plus two
     * others gives three URLs; no main picture and a null list give an empty list.
     */
    private static List<String> parseImageUrl(ProductDetail productDetail) {
        List<String> urls = new ArrayList<>();
        urls.clear();
        List<ProductOtherPic> productOtherPics = productDetail.getProductOtherPics();
        if (productDetail.getProduct().getProductPic()!=null && !productDetail.getProduct().getProductPic().isEmpty()){
            urls.add(ImageUtil.spliceBigImageUrl(productDetail.getProduct().getProductPic()));
        }

        if (productOtherPics != null && productOtherPics.size() > 0) {
            for (int i = 0; i < productOtherPics.size(); i++) {
                urls.add(ImageUtil.spliceBigImageUrl(productOtherPics.get(i).getPicPath()));
            }
        }

        return urls;
    }

    //兑换商品直接下单
    public void exchangeProductPutInShoppingCart(Integer productNum,Long productId) {
        addSubscription(
                BuildApi.getAPIService().exchangeProductPutInShoppingCart(AppUtil.getToken(),AppUtil.getSign(),productNum,productId),
                new ApiCallback<HttpResult<ExchangePutInData>>() {
                    @Override
                    public void onSuccess(HttpResult<ExchangePutInData> data) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // An error response passes the server message to the failure callback.
                        // Otherwise a present payload's order item product id goes to the success
                        // callback, and a null wrapper or payload notifies nothing.
                        if (data != null && data.isError()){
                            mvpView.setExchangeProductPutInShoppingCartFailed(data.getErrorMessage());
                        }else {
                            if (data != null && data.getData() != null){
                                mvpView.getExchangeProductPutInShoppingCart(data.getData().getOrderItemProductId());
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
}
