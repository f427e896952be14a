/*
 * Drives the order checkout screen. Each public method sends one request built from
 * BuildApi.getAPIService(), usually with HomeApp.memberId, and registers it through
 * addSubscription with an ApiCallback. The callbacks turn the reply into calls on the attached
 * SubmitView, into toasts, or into navigation through IntentUtils. Two flows chain requests:
 * productSubmitReq checks inventory before the private singleSubmitReq loads single-product submit
 * data, and beforeSubmitValidate checks an order before submitOrderForSearchTask places it and
 * opens a page chosen by the server's paymentPage value. The constructor must attach the view
 * first, because the callbacks report through mvpView.
 */
package com.fenberen.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.FreightData;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.invoice.InvoiceInfo;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.invoice.QueryInvoiceInfo;
import com.fenberen.entity.order.OrderResult;
import com.fenberen.entity.order.OrderSubmitData;
import com.fenberen.entity.order.PayBean;
import com.fenberen.entity.personal.DefaultData;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.group.GroupCartActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.SubmitView;

public class SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * Keeps the context for toasts and navigation, then attaches the view. Several paths cast this
     * context to Activity, including submitOrderForSearchTask and the failure toast in
     * sendCodeSms, so it must be an Activity when those run.
     */
    public SubmitPresenter(Context context, SubmitView submitView) {
        this.context = context;
        attachView(submitView);
    }

    /**
     * Loads the member's default receiving address for the given order type, fee id and
     * organization id. The content layout is shown on both success and failure, so the screen
     * leaves its loading state either way.
     */
    public void getDefaultAddressReq(int orderType, Long purchaseFeeId, Long organizationId) {
        addSubscription(BuildApi.getAPIService()
                .getDefaultAddress(HomeApp.memberId, orderType, purchaseFeeId, organizationId),
                new ApiCallback<DefaultData>() {

                    @Override
                    public void onSuccess(DefaultData model) {
                        mvpView.showLayoutContent();
                        // A receiveAddr of -1 leads to a toast asking the user to set an address
                        // first, and getAddressSuccess is not called. If the model or its address
                        // is null, the view gets no address and no message.
                        if (model != null && model.getReceiveAddr() == -1) {
                            showTopToast("请先设置收货地址！");
                        } else {
                            if (model != null && model.getReceiveAddress() != null) {
                                mvpView.getAddressSuccess(model.getReceiveAddress());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutContent();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 点击提交订单先请求判断库存
     * @param productId
     * @param productMinutiaId
     * @param productNum
     */
    public void productSubmitReq(final Long productId, final long productMinutiaId,
                                 final int productNum, final Integer goodType) {
        // Only productId goes to the inventory check, sent as a string built by concatenation. The
        // variant id, quantity and goodType are captured by the callback and passed on to
        // singleSubmitReq only if the check passes.
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, productId + ""),
                new ApiCallback<CommResult>() {

                    @Override
                    public void onSuccess(CommResult model) {
                        if (model != null) {
                            // getError() false means the check passed, and the loader stays
                            // visible while singleSubmitReq runs. Every other path hides the
                            // loader here, because no second request follows. goodType is unboxed
                            // into singleSubmitReq's int parameter, so it must not be null when
                            // the check passes.
                            if (!model.getError()) {
                                singleSubmitReq(productId, productMinutiaId, productNum, goodType);
                            } else {
                                mvpView.hideLoad();
                                showTopToast("修改失败，请稍后再试");
                            }
                        } else {
                            mvpView.hideLoad();
                            showTopToast("修改失败，请稍后再试");
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 单个产品提交
     */
    private void singleSubmitReq(Long productId, final long productMinutiaId,
                                 final int productNum, final int goodType) {
        // Requests the submit data for one product. It is reached only from productSubmitReq after
        // a successful inventory check, and it ends the loader that productSubmitReq started.
        addSubscription(BuildApi.getAPIService()
                .sendSingleSubmit(HomeApp.memberId, productId, productMinutiaId, productNum, 0, goodType),
                new ApiCallback<SubmitData>() {

                    @Override
                    public void onSuccess(SubmitData model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            // The supply cycle is taken from getProductMinutia() when that is
                            // present, otherwise from getProduct(). If both are null the model
                            // keeps whatever cycle the server sent. The model is then handed to
                            // the view.
                            if (model.getProductMinutia() != null) {
                                model.setCommonSupplyCycle(model.getProductMinutia().getCommonSupplyCycle());
                            } else if (model.getProduct() != null) {
                                model.setCommonSupplyCycle(model.getProduct().getCommonSupplyCycle());
                            }
                            mvpView.submitProductSuccess(model);
                        } else {
                            showTopToast("修改失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Places an order for one product. form must be non-null, because its invoice getters are read
     * while the request is built. The amount is multiplied by 100 and sent as a double, so an
     * amount of 12.5 becomes 1250.0.
     */
    public void singleSubmitOrderReq(Long productId, long productMinutiaId,
                                     int productNum, long purchaseOrderId, long receiveAddressId,
                                     String taxation, int invoice, InvoiceForm form,
                                     double amount, int receiptType, Integer purchaseType,
                                     String orderCards, String imgs) {
        addSubscription(BuildApi.getAPIService()
                .singleSubOrder(HomeApp.memberId, productId, productMinutiaId, productNum, null, 0,
                        receiveAddressId, taxation, invoice, form.getInvoiceType(), form.getInvoiceDetail(),
                        form.getInvoiceContent(), form.getCustomerInformation(), form.getInvoiceNo(),
                        form.getAddress(), form.getTelephone(), form.getBankAccount(), form.getBankAddress(),
                        amount * 100, 5, 4, receiptType, purchaseType, orderCards, imgs),
                new ApiCallback<OrderResult>() {

                    @Override
                    public void onSuccess(OrderResult model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            // Success is signalled by a non-null order in the reply. The personal
                            // page is then notified, and the order detail is opened for the new
                            // purchaseOrderId. A reply without an order shows the server's
                            // errormessage instead.
                            if (model.getOrder() != null) {
                                IntentUtils.notifyPersonalUpdate();
                                IntentUtils.redirectOrderDetailWithFinish(context, model.getOrder().getPurchaseOrderId());
                            } else {
                                showTopToast(model.getErrormessage());
                            }
                        } else {
                            showTopToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 购物车提交订单
     */
    public void cartSubmitOrderReq(String cartItemIds, long purchaseOrderId, long receiveAddressId,
                                   String taxation, int invoice, InvoiceForm form,
                                   int amount, Integer purchaseType,
                                   String orderCards, String imgs) {
        // Places an order for the given cart items, reading invoice fields from form, which must
        // be non-null. amount is an int and is multiplied by 100 in int arithmetic, so 35 becomes
        // 3500. Values above 21474836 exceed Integer.MAX_VALUE after scaling and wrap around.
        addSubscription(BuildApi.getAPIService()
                .cartSubOrder(HomeApp.memberId, cartItemIds, null, 1, receiveAddressId,
                        taxation, invoice, form.getInvoiceType(), form.getInvoiceDetail(),
                        form.getInvoiceContent(), form.getCustomerInformation(), form.getInvoiceNo(),
                        form.getAddress(), form.getTelephone(), form.getBankAccount(), form.getBankAddress(),
                        amount * 100, 0, 5, 4, purchaseType, orderCards, imgs),
                new ApiCallback<OrderResult>() {

                    @Override
                    public void onSuccess(OrderResult model) {
                        mvpView.hideLoad();
                        // On success the personal page and both cart listeners are refreshed
                        // before the order detail opens. This keeps the cart from still showing
                        // the items that were just ordered.
                        if (model.getOrder() != null) {
                            IntentUtils.notifyPersonalUpdate();
                            IntentUtils.notifyUpdateCart();
                            IntentUtils.notifyUpdateCart1000();
                            IntentUtils.redirectOrderDetailWithFinish(context, model.getOrder().getPurchaseOrderId());
                        } else {
                            showTopToast(model.getErrormessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Asks the server to validate the order ids, address and package before submission. Only when
     * the reply has no error are all arguments forwarded unchanged to submitOrderForSearchTask. In
     * that case the loader stays up across both requests; every other outcome hides it here.
     */
    public void beforeSubmitValidate(final String purchaseOrderIds, final Long receiveAddressId, final Integer isInvoiced,
                                     final Integer useInsurance, final Integer deliveryMode, final String orderRemark, final Integer onlineType,
                                     final QueryInvoiceInfo invoiceInfo, long memberShipPrice, long voucherId, long invoiceApplicationFormId, int isInstall, int useWallet, String enclosureFiles, Long customerArrivalTimestamp, Long modelHomeApartmentDesignId, Long companyInfoId, Long packageId) {
        addSubscription(BuildApi.getAPIService().beforeSubmitValidate(Long.valueOf(HomeApp.memberId), purchaseOrderIds, receiveAddressId, packageId),
                new ApiCallback<CommResult>() {

                    @Override
                    public void onSuccess(CommResult model) {
                        if (model != null) {
                            if (!model.getError()) {
                                submitOrderForSearchTask(purchaseOrderIds, receiveAddressId, isInvoiced,
                                        useInsurance, deliveryMode, orderRemark, onlineType, invoiceInfo,
                                        memberShipPrice, voucherId, invoiceApplicationFormId, isInstall, useWallet,
                                        enclosureFiles, customerArrivalTimestamp, modelHomeApartmentDesignId,
                                        companyInfoId, packageId);
                            } else {
                                mvpView.hideLoad();
                                showTopToast(model.getErrorMessage());
                            }
                        } else {
                            mvpView.hideLoad();
                            showTopToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Submits one or more purchase orders with delivery, insurance, invoice, voucher, wallet and
     * attachment choices. It is public, so it can also be called directly without the validation
     * step in beforeSubmitValidate.
     */
    public void submitOrderForSearchTask(String purchaseOrderIds, Long receiveAddressId, final Integer isInvoiced,
                                         final Integer useInsurance, final Integer deliveryMode, final String orderRemark, final Integer onlineType,
                                         final QueryInvoiceInfo invoiceInfo, long memberShipPrice, long voucherId, long invoiceApplicationFormId, int isInstall, int useWallet, String enclosureFiles, Long customerArrivalTimestamp, Long modelHomeApartmentDesignId, Long companyInfoId, Long packageId) {
        Integer invoiceTitleType = null;
        String invoiceTitle = "";
        String taxpayerNo = "";
        String registrationAddress = "";
        String registrationTelephone = "";
        String openingBank = "";
        String bankAccount = "";
        // A null invoiceInfo means no invoice details are sent. The title type stays null and
        // every text field goes out as an empty string, never null.
        if (invoiceInfo != null) {
            invoiceTitleType = invoiceInfo.getInvoiceType();
            invoiceTitle = invoiceInfo.getInvoiceTitle();
            taxpayerNo = invoiceInfo.getTaxpayerId();
            registrationAddress = invoiceInfo.getRegistrationAddress();
            registrationTelephone = invoiceInfo.getRegistrationTelephone();
            openingBank = invoiceInfo.getOpeningBank();
            bankAccount = invoiceInfo.getBankAccount();
        }

        addSubscription(BuildApi.getAPIService().submitOrderForSearch(Long.valueOf(HomeApp.memberId), purchaseOrderIds, receiveAddressId, isInvoiced,
                useInsurance, deliveryMode, orderRemark, onlineType, invoiceTitleType, invoiceTitle, taxpayerNo, registrationAddress, registrationTelephone, openingBank, bankAccount, memberShipPrice, voucherId, invoiceApplicationFormId, isInstall, useWallet, enclosureFiles, customerArrivalTimestamp, modelHomeApartmentDesignId, companyInfoId, packageId),
                new ApiCallback<HttpResult<OrderSubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderSubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            if (!model.isError()) {
                                // paymentPage picks the next screen. 1 opens the order list, 2
                                // opens single payment for purchaseOrderId, 3 opens merged payment
                                // by paymentId, and 4 opens the pay entry page. Any other value
                                // opens nothing but still runs the refresh steps after the switch.
                                // getData() is read without a null check, so a successful reply
                                // must carry data.
                                switch (model.getData().getPaymentPage()) {
                                    case 1:
                                        int orderIndex;
                                        // The order list tab depends on the saved account. An
                                        // account whose isBlocCommonAccount is 1 opens tab index 2
                                        // titled "我的订单"; any other account opens index 0 titled
                                        // "内部订单".
                                        if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                                            orderIndex = 2;
                                            IntentUtils.redirectToOrderWithFinished((Activity) context, orderIndex, "我的订单");
                                        } else {
                                            orderIndex = 0;
                                            IntentUtils.redirectToOrderWithFinished((Activity) context, orderIndex, "内部订单");
                                        }
                                        break;
                                    case 2:

                                        // The second PayBean argument is fixed at 0 for this path.
                                        // Only the purchase order id comes from the reply.
                                        PayBean data = new PayBean(model.getData().getPurchaseOrderId(), 0);

                                        IntentUtils.redirectPayOrder(context, data, 1, 1);
                                        onBackPressed();
                                        break;
                                    case 3: //组合支付
                                        IntentUtils.toMergeOrderPay((Activity) context, model.getData().getPaymentId(), 1);
                                        onBackPressed();
                                        break;
                                    case 4: //先进入
                                        // The two ids are checked separately. If both are
                                        // positive, redirectPayEntry runs twice: first with
                                        // paymentId, then with purchaseOrderId. If neither is
                                        // positive, no page opens, but onBackPressed still runs.
                                        if (model.getData().getPaymentId() > 0) {
                                            IntentUtils.redirectPayEntry(context, true, model.getData().getPaymentId(), 1, false);
                                        }
                                        if (model.getData().getPurchaseOrderId() > 0) {
                                            IntentUtils.redirectPayEntry(context, true, model.getData().getPurchaseOrderId(), 1, false);
                                        }
                                        onBackPressed();
                                        break;
                                    default:
                                        break;
                                }
                                // Runs for every paymentPage value once submission succeeds. It
                                // closes GroupCartActivity and sends refreshes for the cart,
                                // personal, collect (11) and group detail screens, so they reflect
                                // the new order.
                                HomeApp.finishSingleActivityByClass(GroupCartActivity.class);
                                IntentUtils.notifyUpdateCart();
                                IntentUtils.notifyUpdateCart1000();
                                IntentUtils.notifyPersonalUpdate();
                                IntentUtils.notifyUpdateCollect(11);
                                IntentUtils.refreshGroupDetail();
                            } else {
                                mvpView.hideLoad();
                                showTopToast(model.getErrorMessage());
                            }
                        } else {
                            mvpView.hideLoad();
                            showTopToast("提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches freight data for the given orders, fee id and site id. An error reply and a failed
     * request both end in showLayoutError(2222). A failed request also calls getFreightDataFail
     * first. The reply is read without a null check.
     */
    public void queryOpisFareTask(String purchaseOrderIds, long purchaseFeeId, long siteId) {

        addSubscription(BuildApi.getAPIService().queryOpisFareTask(Long.valueOf(HomeApp.memberId), purchaseOrderIds, purchaseFeeId, siteId),
                new ApiCallback<HttpResult<FreightData>>() {
                    @Override
                    public void onSuccess(HttpResult<FreightData> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (model.isError()) {
                            mvpView.showLayoutError(2222);
                        } else {
                            mvpView.getFreightDataSuccess(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.getFreightDataFail();
                        mvpView.showLayoutError(2222);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 提交绑定
     */
    public void bindPhoneReq(String phoneNumber, String code) {

        // Binds a phone number using an SMS code. The loader and the dialog fragment are dismissed
        // on every outcome, and an error reply returns early, before bindSuccess.
        addSubscription(BuildApi.getAPIService().bindPhone(phoneNumber, code,
                HomeApp.memberId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.hidenDialogFragment();
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    return;
                }
                MyToast.showCustomCenterToast(context, "设置成功");
                mvpView.bindSuccess();
                // The saved account's telephone is written only when it is currently empty. If the
                // account already holds a number, the newly bound number is not stored locally,
                // even after a successful bind.
                if (TextUtils.isEmpty(AppUtil.getAccount().getTelephone())) {
                    Member account = AppUtil.getAccount();
                    account.setTelephone(phoneNumber);
                    AppUtil.saveAccount(account);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                mvpView.hidenDialogFragment();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendCodeSms(String phoneNumber) {

        // Requests an SMS verification code for the number. getCodeSuccess is called only when the
        // reply has no error; error replies and failures appear as toasts.
        addSubscription(BuildApi.getAPIService().registerSmsCode(phoneNumber),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (model.isError()) {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                            return;
                        }
                        MyToast.showCustomCenterToast(context, "发送成功");
                        mvpView.getCodeSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        // Unlike most failure paths, this one calls MyToast.showTopToast directly,
                        // anchored on R.id.layout_content with context cast to Activity.
                        MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads one page of saved invoice titles matching keyword and invoiceKind. hideLoad runs in
     * onSuccess or onFailure and again in onFinish. A successful reply with null data only hides
     * the loader and shows content.
     */
    public void queryInvoiceForApp(String keyword, int currentPage, int invoiceKind, long purchaseFeeId) {
        addSubscription(BuildApi.getAPIService().getInvoiceForAppData(HomeApp.memberId, keyword, currentPage, invoiceKind, purchaseFeeId),
                new ApiCallback<HttpResult<QueryInvoiceData>>() {
                    @Override
                    public void onSuccess(HttpResult<QueryInvoiceData> result) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!result.isError()) {
                            if (result.getData() != null) {
                                // A non-empty list is passed with the flag false. An empty list
                                // still reaches the view, with the flag true, after the server's
                                // message is toasted. getInvoice() must be non-null here, because
                                // its size is read directly.
                                if (result.getData().getInvoice().size() > 0) {
                                    mvpView.getQueryInvoiceSucceed(result.getData(), false);
                                } else {
                                    showTopToast(result.getErrorMessage());
                                    mvpView.getQueryInvoiceSucceed(result.getData(), true);
                                }
                            }
                        } else {
                            showTopToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoad();
                    }
                });
    }

    /**
     * Sends every field of invoiceInfo, including invoiceTitleId and invoiceKind, so invoiceInfo
     * must be non-null. On success only the invoice title id returned by the server is passed to
     * the view.
     */
    public void addOrModifyInvoiceForApp(final QueryInvoiceInfo invoiceInfo) {
        addSubscription(BuildApi.getAPIService().addOrModifyInvoiceForApp(HomeApp.memberId, invoiceInfo.getInvoiceTitle(), invoiceInfo.getTaxpayerId(), invoiceInfo.getInvoiceType(), invoiceInfo.getRegistrationAddress(), invoiceInfo.getRegistrationTelephone(), invoiceInfo.getOpeningBank(), invoiceInfo.getBankAccount(), invoiceInfo.getInvoiceTitleId(), invoiceInfo.getInvoiceKind()),
                new ApiCallback<HttpResult<InvoiceInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<InvoiceInfo> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            mvpView.getInsertOrModifyInvoiceSucceed(model.getData().getInvoiceTitleId());
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                        mvpView.hideLoad();
                    }
                });
    }

    /**
     * Loads submit data for the comma-joined cart item ids with the fee and organization. A
     * non-null reply always reaches the view, even if its data is null. A failed request shows the
     * error layout with its code.
     */
    public void cartSubmitReq(String cartItemIds, Long purchaseFeeId, Long organizationId) {
        addSubscription(BuildApi.getAPIService().sendCartSubmit(cartItemIds, HomeApp.memberId, purchaseFeeId, organizationId, null),
                new ApiCallback<HttpResult<SubmitData>>() {

                    @Override
                    public void onSuccess(HttpResult<SubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null) {
                            mvpView.getCartSubmitVouchersSucceed(model.getData());
                        } else {
                            MyToast.showCustomCenterToast(context, "提交失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取token
     */
    public void getTokenReq() {

        // Fetches a resource token. A null reply is ignored without telling the view. The failure
        // toast reports an upload failure, and the loader is not touched on any path.
        addSubscription(BuildApi.getAPIService().getWebserviceToken(),
                new ApiCallback<Token>() {
                    @Override
                    public void onSuccess(Token model) {
                        if (model != null) {
                            mvpView.getTokenSucceed(model.getResourceToken());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showTopToast("上传失败，请稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 改变数量
     */
    public void changeProductNumReq(long cartItemId, int productNum) {

        // Changes one cart item's quantity. The view hears back only on success, through
        // changeNumSuccess; error replies and failures appear as centre toasts.
        addSubscription(BuildApi.getAPIService()
                .changeCartNum(HomeApp.memberId, cartItemId, productNum),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.changeNumSuccess();
                        } else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 更新产品留言
     */
    public void updateOrderItemProductRemark(long orderItemId, String remark) {
        // Saves a remark for one order item. Success is silent apart from hiding the loader; only
        // error replies and failures produce a centre toast.
        addSubscription(BuildApi.getAPIService()
                .updateOrderItemProductRemark(HomeApp.memberId, orderItemId, remark),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (model.isError()) {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
