/*
 * Declares the app's server calls as a Retrofit interface. Each abstract method names a server
 * path and maps its Java parameters onto URL query keys, or onto form-body fields where a method
 * is marked FormUrlEncoded, and Retrofit builds the implementation at runtime. Every method
 * returns an RxJava 1 Observable, so nothing is sent until a caller subscribes, and the reply is
 * converted into the declared type: usually the HttpResult envelope around a typed payload,
 * sometimes a bare result class. Callers identify the user in one of two ways: a token plus sign
 * pair, or a member id sent under mid2 (or mid or mId), and some calls send both. Several paths
 * are bound by more than one method with different key sets, and the server sees only the keys the
 * chosen method sends.
 */
package com.fenberen.http;

import com.bdhome.bdsdk.wechat.WXPayResult;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.chat.CurrentChatData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.AddressAreaData;
import com.fenberen.entity.address.AddressCityData;
import com.fenberen.entity.address.AddressProvinceData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.address.ReceiveAddressData;
import com.fenberen.entity.address.WarehouseInfo;
import com.fenberen.entity.advertise.ActivityDetailData;
import com.fenberen.entity.advertise.ActivityProductsData;
import com.fenberen.entity.advertise.CampaignData;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.brand.BrandDataInfo;
import com.fenberen.entity.brandVoucher.BrandShopsData;
import com.fenberen.entity.brandVoucher.BrandVoucherListData;
import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.entity.brandVoucher.MyBrandVoucherListInfo;
import com.fenberen.entity.building.BuildingCompanyData;
import com.fenberen.entity.building.BuildingData;
import com.fenberen.entity.building.BuildingDetailData;
import com.fenberen.entity.cart.CartOrderData;
import com.fenberen.entity.cart.CartProductInfo;
import com.fenberen.entity.cart.DeleteResult;
import com.fenberen.entity.cart.FreightData;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.cash.CashBalanceData;
import com.fenberen.entity.category.CategoryData;
import com.fenberen.entity.center.AreaListData;
import com.fenberen.entity.center.CaseCenterData;
import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.entity.center.CasePicListData;
import com.fenberen.entity.center.CityListData;
import com.fenberen.entity.center.DesignerDetailsData;
import com.fenberen.entity.center.ProvinceListData;
import com.fenberen.entity.center.SpaceDetailsData;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.collection.CollectionBuildingData;
import com.fenberen.entity.collection.CollectionData;
import com.fenberen.entity.collection.CollectionPackageData;
import com.fenberen.entity.collection.CollectionShopListBean;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.collection.CollectionSpaceData;
import com.fenberen.entity.combine.PackageProductData;
import com.fenberen.entity.combo.ComboBuyData;
import com.fenberen.entity.combo.ComboData;
import com.fenberen.entity.combo.ComboDetailsData;
import com.fenberen.entity.coupon.ActivityCouponDetailsHeadInfo;
import com.fenberen.entity.coupon.CouponBean;
import com.fenberen.entity.coupon.CouponDetailsBean;
import com.fenberen.entity.coupon.DrawRedBagData;
import com.fenberen.entity.coupon.SendIssueVoucherData;
import com.fenberen.entity.coupon.VoucherActivationData;
import com.fenberen.entity.coupon.VoucherAddressInfo;
import com.fenberen.entity.coupon.VoucherBatchDataPageInfo;
import com.fenberen.entity.coupon.VoucherBatchListData;
import com.fenberen.entity.coupon.VoucherInfo;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.coupon.VouchersData;
import com.fenberen.entity.good.LinkKeyWordsBean;
import com.fenberen.entity.good.ProductCategory;
import com.fenberen.entity.good.SearchData;
import com.fenberen.entity.good.SingleData;
import com.fenberen.entity.good.WapListKeyWordBean;
import com.fenberen.entity.group.GroupDetailData;
import com.fenberen.entity.group.PackageData;
import com.fenberen.entity.history.HistoryData;
import com.fenberen.entity.home.BrandOemData;
import com.fenberen.entity.home.CategoryTagInfo;
import com.fenberen.entity.home.HomeData;
import com.fenberen.entity.home.HomeSelectCityData;
import com.fenberen.entity.home.OfflinePayData;
import com.fenberen.entity.home.ProductInPromotionInfo;
import com.fenberen.entity.home.PromotionTitlesInfo;
import com.fenberen.entity.home.PublicShopBean;
import com.fenberen.entity.home.SupplierWriteOffOrderInfo;
import com.fenberen.entity.home.TransitionData;
import com.fenberen.entity.home.VideoBuyData;
import com.fenberen.entity.homeforum.ForumAdvertisingData;
import com.fenberen.entity.homeforum.ForumCategoryData;
import com.fenberen.entity.invoice.InvoiceInfo;
import com.fenberen.entity.invoice.InvoiceResult;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.member.CoinOrderBean;
import com.fenberen.entity.member.MembershipDriveData;
import com.fenberen.entity.mito.CollectionLabelsData;
import com.fenberen.entity.mito.CollectionLabelsData2;
import com.fenberen.entity.mito.MitoCollectionData;
import com.fenberen.entity.mito.MitoData;
import com.fenberen.entity.newHome.NewHomeData;
import com.fenberen.entity.newHome2.AchieveYakoolCoinOrderInfo;
import com.fenberen.entity.newHome2.CityShopDetailsData;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.entity.newHome2.CountDataBean;
import com.fenberen.entity.newHome2.CustomOrderBean;
import com.fenberen.entity.newHome2.CustomOrderMangerBean;
import com.fenberen.entity.newHome2.ExchangeDetail;
import com.fenberen.entity.newHome2.ExchangePutInData;
import com.fenberen.entity.newHome2.ExchangeSubmitData;
import com.fenberen.entity.newHome2.FilterData;
import com.fenberen.entity.newHome2.HomeSpecialData;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.entity.newHome2.RechargeRecordData;
import com.fenberen.entity.newHome2.SelectBusinessData;
import com.fenberen.entity.newHome2.ShopProductsDetailsInfo;
import com.fenberen.entity.newHome2.ShopProductsInfo;
import com.fenberen.entity.order.AlipayResult;
import com.fenberen.entity.order.AppToPaymentPageData;
import com.fenberen.entity.order.CpPayResult;
import com.fenberen.entity.order.DepponExpressInfo;
import com.fenberen.entity.order.EvaluateData;
import com.fenberen.entity.order.OrderData;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.entity.order.OrderResult;
import com.fenberen.entity.order.OrderReturnData;
import com.fenberen.entity.order.OrderSingleDeleteData;
import com.fenberen.entity.order.OrderSubmitData;
import com.fenberen.entity.order.ReturnData;
import com.fenberen.entity.order.ReturnDetailData;
import com.fenberen.entity.order.ReturnListData;
import com.fenberen.entity.order.ReturnSingleData;
import com.fenberen.entity.order.SQPaymentBean;
import com.fenberen.entity.order.WareHousesListBean;
import com.fenberen.entity.personal.ActivityData;
import com.fenberen.entity.personal.AddressData;
import com.fenberen.entity.personal.AdjustPriceData;
import com.fenberen.entity.personal.AuthMemberData;
import com.fenberen.entity.personal.BrowsingHistoryInfo;
import com.fenberen.entity.personal.DefaultData;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.MergePaymentInfo;
import com.fenberen.entity.personal.MergeTotalPayInfo;
import com.fenberen.entity.personal.NewsListData;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.entity.personal.PotentialClientsData;
import com.fenberen.entity.personal.QRCordInfo;
import com.fenberen.entity.personal.RemarkRecordInfo;
import com.fenberen.entity.personal.ScheduleDetailData;
import com.fenberen.entity.personal.SettingData;
import com.fenberen.entity.personal.SuperVipData;
import com.fenberen.entity.personal.SupplierListData;
import com.fenberen.entity.personal.SupplierScheduleData;
import com.fenberen.entity.personal.UploadResult;
import com.fenberen.entity.personal.UserManualsData;
import com.fenberen.entity.personal.VipCardRecordData;
import com.fenberen.entity.personal.VoucherReportsListData;
import com.fenberen.entity.personal.WarehousesData;
import com.fenberen.entity.product.CommentData;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.IsHaveWarehouseData;
import com.fenberen.entity.product.MinutiaData;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.PromotionData;
import com.fenberen.entity.recharge.VoucherRechargeData;
import com.fenberen.entity.returns.ReturnOrderData;
import com.fenberen.entity.returns.ReturnRecordData;
import com.fenberen.entity.rider.RiderOrderDetailData;
import com.fenberen.entity.rider.RiderOrderListInfo;
import com.fenberen.entity.rider.TodayOrdersInfo;
import com.fenberen.entity.shop.DealarSearchProductsInfo;
import com.fenberen.entity.shop.ShopCenterInfo;
import com.fenberen.entity.space.SpaceData;
import com.fenberen.entity.space.SpaceDetailData;
import com.fenberen.entity.space.SpaceGroupData;
import com.fenberen.entity.space.SpaceGroupDetailData;
import com.fenberen.entity.substation.MarketCategoryData;
import com.fenberen.entity.substation.SubstationInfo;
import com.fenberen.entity.substation.SubstationProductListData;
import com.fenberen.entity.token.Token;
import com.fenberen.entity.update.UpdateResult;
import com.fenberen.entity.useful.UsefulExpressionData;
import com.fenberen.entity.wallet.AchieveTotalMoneyBean;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.entity.wallet.RechargeProportionBean;
import com.fenberen.entity.wallet.RecommendInfo;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.entity.wallet.WalletHistoryListBean;
import com.fenberen.entity.wallet.WalletInfo;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.WithdrawData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.warehouse.AreaData;
import com.fenberen.entity.warehouse.BuildingAreaData;
import com.fenberen.entity.warehouse.BuildingCityData;
import com.fenberen.entity.warehouse.BuildingProvinceData;
import com.fenberen.entity.warehouse.CityData;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.entity.warehouse.WarehouseListData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds no state of its own, so any ordering between calls is left to callers. Query and field
 * values pass through Retrofit's string conversion. A null boxed or String argument is left out of
 * the request entirely, while a primitive is always sent, zero included. Most paths are relative
 * and resolve against the Retrofit base URL. A call cannot run unless the Retrofit instance has an
 * RxJava call adapter, because each method returns an Observable.
 */
public interface APIService {

    /**
     * Sends token, sign and activityId on the query string. activityId is a primitive long, so a
     * caller with no activity still sends activityId=0 rather than leaving the key out. The body
     * is read as an HttpResult carrying ActivityProductsData.
     */
    @GET("addActivityBrowseNumJSON.action")
    Observable<HttpResult<ActivityProductsData>> AddActivityBrowseNumJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("activityId") long activityId);

    /**
     * Both ids are primitive longs and are always present in the URL. The reply is declared as the
     * raw HttpResult, so no payload class is named and callers can read only the envelope.
     */
    @GET("addActivityProductVoteNumJSON.action")
    Observable<HttpResult> AddActivityProductVoteNumJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("activityId") long activityId, @Query("activityProductId") long activityProductId);

    /**
     * One of four methods bound to searchsAppPutInCartJSON.action. This one authenticates with
     * token and sign and always sends packageId. isDirectBuy is boxed, so null drops it: productId
     * 5, productNum 2, minutiaId 9, isDirectBuy null and packageId 0 yield
     * productId=5&productNum=2&minutiaId=9&packageId=0 after token and sign.
     */
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult<OrderResult>> GroupAddCart(@Query("token") String token, @Query("sign") String sign,
            @Query("productId") long productId, @Query("productNum") int productNum,
            @Query("minutiaId") long minutiaId, @Query("isDirectBuy") Integer isDirectBuy,
            @Query("packageId") long packageId);

    /**
     * Sends neither token nor a member id, only messageId and accept. accept is an int, so
     * whatever the caller passes, 0 included, is sent.
     */
    @GET("acceptTobePartnerJSON.action")
    Observable<HttpResult> acceptTobePartnerJSON(@Query("messageId") long messageId, @Query("accept") int accept);

    /**
     * orderId is a String and is left off when null. voucherId is a long and always goes out.
     */
    @GET("achieveYakoolCoinOrder.action")
    Observable<HttpResult<AchieveYakoolCoinOrderInfo>> achieveYakoolCoinOrder(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherId") long voucherId, @Query("orderId") String orderId);

    /**
     * The Java parameter memberId travels under the key mid2. onLineType is an int and is always
     * present. The reply is decoded as MemberData inside HttpResult.
     */
    @GET("verifyActivationCodeJSON.action")
    Observable<HttpResult<MemberData>> actionMember(@Query("mid2") long memberId,
            @Query("activationCode") String activationCode, @Query("onLineType") int onLineType);

    /**
     * A null telephone is omitted. voucherId is a primitive and is always sent, even as 0.
     */
    @GET("activeSuperManByFriendVoucherJSON.action")
    Observable<HttpResult> activeSuperManByFriendVoucherJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("voucherId") long voucherId, @Query("telephone") String telephone);

    /**
     * Every setting after sign is boxed, so the caller picks which fields reach the server: a null
     * argument is omitted, while 0 is sent as 0. voucherDiscount is a Double and is written with
     * its toString form, so 8.5 becomes voucherDiscount=8.5. updateAssociationSelfJSON takes the
     * same trailing list but sends voucherBatchId in place of initiateMemberId.
     */
    @GET("addAssociationSelfJSON.action")
    Observable<HttpResult> addAssociationSelfJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("initiateMemberId") Long initiateMemberId, @Query("type") Integer type,
            @Query("status") Integer status, @Query("isSaleOnSale") Integer isSaleOnSale,
            @Query("voucherDiscount") Double voucherDiscount, @Query("achieve") Long achieve,
            @Query("voucherAmount") Long voucherAmount, @Query("recommendRate") Long recommendRate,
            @Query("recommendPay") Long recommendPay, @Query("sellOfWay") Integer sellOfWay,
            @Query("sellOfNum") Integer sellOfNum, @Query("useOfWay") Integer useOfWay,
            @Query("singleNum") Integer singleNum, @Query("endRange") Integer endRange);

    /**
     * The member, IP, district and online-type values use the dotted pageClicks. prefix, while
     * productId is top-level. The two long ids and onlineType are primitives, so they are sent
     * even when the caller passes 0.
     */
    @GET("addPageClicksJSON.action")
    Observable<HttpResult> addClickRecord(@Query("productId") long productId,
            @Query("pageClicks.memberId") long memberId, @Query("pageClicks.ipAddress") String ipAddress,
            @Query("pageClicks.district") String district, @Query("pageClicks.onlineType") int onlineType);

    /**
     * The body is decoded straight into CollectResult, with no HttpResult envelope. The String
     * memberId goes out as mid2 and targetObjectId under the dotted collection. key.
     * productMinutiaId is primitive, so it is always present.
     */
    @GET("addCollectionWapSearchsJSON.action")
    Observable<CollectResult> addCollection(@Query("collection.targetObjectId") long targetObjectId,
            @Query("mid2") String memberId, @Query("collectType") int collectType,
            @Query("productMinutiaId") long productMinutiaId);

    /**
     * companyInfoId is boxed; passing null leaves only token and sign in the query.
     */
    @GET("addMemberReceiveCompanyInfoJSON.action")
    Observable<HttpResult> addMemberReceiveCompanyInfoJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("companyInfoId") Long companyInfoId);

    /**
     * Answers with InvoiceResult rather than HttpResult. Only the member and the title are sent,
     * the title under invoice.invoiceTitle.
     */
    @GET("addMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> addNormalInvoice(@Query("mid2") String memberId,
            @Query("invoice.invoiceTitle") String invoiceTitle);

    /**
     * Every invoice value uses the invoice. prefix. The boxed invoiceTitleId is dropped when null,
     * so the server then gets no title id at all; a non-null value is sent as its number.
     * invoiceType and invoiceKind are ints and always appear.
     */
    @GET("insertOrModifyInvoiceForApp.action")
    Observable<HttpResult<InvoiceInfo>> addOrModifyInvoiceForApp(@Query("mid2") String memberId,
            @Query("invoice.invoiceTitle") String invoiceTitle, @Query("invoice.taxpayerId") String taxpayerId,
            @Query("invoice.invoiceType") int invoiceType,
            @Query("invoice.registrationAddress") String registrationAddress,
            @Query("invoice.registrationTelephone") String registrationTelephone,
            @Query("invoice.openingBank") String openingBank, @Query("invoice.bankAccount") String bankAccount,
            @Query("invoice.invoiceTitleId") Long invoiceTitleId, @Query("invoice.invoiceKind") int invoiceKind);

    /**
     * remark is free text. Retrofit percent-encodes it for the query string, so spaces and
     * non-ASCII characters are escaped before sending.
     */
    @GET("addRemarkRecordForSaleJSON.action")
    Observable<HttpResult> addRemarkRecordForSaleJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("companyInfoId") long companyInfoId, @Query("remark") String remark);

    /**
     * Here the member id is a primitive long, unlike the String mid2 of most calls, and
     * companyMember is a String. The body is decoded straight into CollectResult.
     */
    @GET("wapaddCollectionShopByFeeJSON.action")
    Observable<CollectResult> addShopCollection(@Query("mid2") long memberId,
            @Query("targetObjectId") long targetObjectId, @Query("companyMember") String companyMember,
            @Query("supplierId") long supplierId);

    /**
     * All demand values share the demand. prefix. The two timestamps, houseType, customerType and
     * customerLevel are primitives and always sent, so a caller with no delivery date still sends
     * demand.deliveryTimestamp=0. stage alone is boxed and can be omitted with null. String values
     * left null are skipped.
     */
    @GET("addShopDemandJSON.action")
    Observable<HttpResult> addShopDemandData(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("demand.nickName") String nickName,
            @Query("demand.telephone") String telephone, @Query("demand.houseType") int houseType,
            @Query("demand.stage") Integer stage, @Query("demand.deliveryTimestamp") long deliveryTimestamp,
            @Query("demand.communityName") String communityName, @Query("demand.likeProducts") String likeProducts,
            @Query("demand.likeMore") String likeMore, @Query("demand.likeBrands") String likeBrands,
            @Query("demand.budget") String budget, @Query("demand.goodsArriveTimestamp") long goodsArriveTimestamp,
            @Query("demand.customerType") int customerType,
            @Query("demand.decorationCompany") String decorationCompany, @Query("demand.wechat") String wechat,
            @Query("demand.customerLevel") int customerLevel);

    /**
     * Only mid2 is sent. The AlipayResult comes back inside HttpResult, unlike aliPayRequest,
     * which reads AlipayResult as the whole body.
     */
    @GET("homepinYCOAppAlipayJSON.action")
    Observable<HttpResult<AlipayResult>> aliPayRecharge(@Query("mid2") String memberId);

    /**
     * AlipayResult is decoded from the entire body. mtype is boxed and left out when null, while
     * purchaseOrderId is always sent.
     */
    @GET("hggProductOrderAlipay.action")
    Observable<AlipayResult> aliPayRequest(@Query("mid2") String memberId, @Query("purchaseOrderId") long purchaseOrderId,
            @Query("mtype") Integer mtype);

    /**
     * productAndMinutiaIdsSerials is one String, so whatever joining the caller used reaches the
     * server unchanged apart from URL encoding. A null modelHomeApartmentDesignId is omitted.
     */
    @GET("putSerialsPackagesInCart.action")
    Observable<HttpResult> allAddCart(@Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("modelHomeApartmentDesignName") String modelHomeApartmentDesignName,
            @Query("productAndMinutiaIdsSerials") String productAndMinutiaIdsSerials, @Query("mid2") String memberId);

    /**
     * orderIds travels as one query value whose format is set by the caller.
     * appCreatePaymentRecordJSON takes the same pair of keys but returns MergePaymentInfo.
     */
    @GET("appAchieveTotalPayJSON.action")
    Observable<HttpResult<MergeTotalPayInfo>> appAchieveTotalPayJSON(@Query("mid2") String memberId,
            @Query("orderIds") String orderIds);

    /**
     * Returns a WXPayResult inside HttpResult. paymentId is a primitive long and always present.
     */
    @GET("hggConsolidatedForWeChatPay.action")
    Observable<HttpResult<WXPayResult>> appConsolidatedForWeChatPayJSON(@Query("mid2") String memberId,
            @Query("paymentId") long paymentId);

    /**
     * Same mid2 and orderIds keys as appAchieveTotalPayJSON, but the payload is MergePaymentInfo.
     */
    @GET("appCreatePaymentRecordJSON.action")
    Observable<HttpResult<MergePaymentInfo>> appCreatePaymentRecordJSON(@Query("mid2") String memberId,
            @Query("orderIds") String orderIds);

    /**
     * Keyed by paymentId instead of orderIds, yet returns the same MergeTotalPayInfo type as
     * appAchieveTotalPayJSON.
     */
    @GET("appMergePaymentJSON.action")
    Observable<HttpResult<MergeTotalPayInfo>> appMergePaymentJSON(@Query("mid2") String memberId,
            @Query("paymentId") long paymentId);

    /**
     * Authenticates with token and sign only and sends no mid2, unlike the mid2-based payment
     * calls nearby.
     */
    @GET("appSQPayment.action")
    Observable<HttpResult<SQPaymentBean>> appSQPayment(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Both values are always present unless memberId is null, in which case only purchaseOrderId
     * is sent.
     */
    @GET("appToPaymentPageJSON.action")
    Observable<HttpResult<AppToPaymentPageData>> appToPaymentPageJSON(@Query("mid2") String memberId,
            @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Key styles are mixed: reject_num and reject_reason use underscores while rejectReason is
     * camel case. The Java names rejectNum and rejectReasonText map onto the underscore keys, so
     * the integer reason and the text reason go under different keys. picPathString is one String
     * and is omitted when null.
     */
    @GET("wapEpfCancelOrder2JSON.action")
    Observable<HttpResult> applyReturnReq(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId, @Query("reject_num") int rejectNum,
            @Query("reject_reason") String rejectReasonText, @Query("rejectReason") int rejectReason,
            @Query("picPathString") String picPathString);

    /**
     * One of three methods bound to homePinAppTPLogin.action. Each sends a different id key
     * (qqOpenId here, sinaMicroblogId and weChatId in the others) with nickname, appImgUrl and
     * onLineType. The body is decoded straight into AuthMemberData.
     */
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authQQLogin(@Query("qqOpenId") String qqOpenId, @Query("nickname") String nickname,
            @Query("appImgUrl") String appImgUrl, @Query("onLineType") int onLineType);

    /**
     * Same path as authQQLogin; the only id key sent is sinaMicroblogId.
     */
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authSinaLogin(@Query("sinaMicroblogId") String sinaMicroblogId,
            @Query("nickname") String nickname, @Query("appImgUrl") String appImgUrl,
            @Query("onLineType") int onLineType);

    /**
     * A form-encoded POST, so these values go in the request body and not in the URL. Every
     * parameter is a String or boxed type, so any null argument is left out of the body.
     * onLineType and registerType are Strings here rather than ints.
     */
    @FormUrlEncoded
    @POST("appOfWeChatLoginJSON.action")
    Observable<HttpResult<MemberData>> authWeChatLogin(@Field("openid") String openId,
            @Field("access_token") String accessToken, @Field("member.companyCity") String companyCity,
            @Field("member.account") String account, @Field("member.password") String password,
            @Field("member.telephone") String telephone, @Field("messageVcCode") String messageVcCode,
            @Field("member.onLineType") String onLineType, @Field("registerType") String registerType,
            @Field("smid") String smid, @Field("sign") String sign, @Field("warehouseId") Long warehouseId);

    /**
     * The Java unionId is sent under the lower-case key unionid, alongside type, code, smid and
     * sign on the query string.
     */
    @GET("jfshWeChatLoginAccountExist.action")
    Observable<HttpResult<MemberData>> authWeChatLoginExist(@Query("type") String type, @Query("code") String code,
            @Query("unionid") String unionId, @Query("smid") String smid, @Query("sign") String sign);

    /**
     * Sends both weChatId and unionid with the profile values to the shared login path.
     */
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authWeixinLogin(@Query("weChatId") String weChatId, @Query("unionid") String unionId,
            @Query("nickname") String nickname, @Query("appImgUrl") String appImgUrl,
            @Query("onLineType") int onLineType);

    /**
     * Decodes CommResult directly. memberId is a primitive long here. receiveAddr and packageId
     * are boxed, so a caller without an address or a package passes null and those keys are
     * omitted.
     */
    @GET("beforeSubmitValJSON.action")
    Observable<CommResult> beforeSubmitValidate(@Query("mid2") long memberId, @Query("oipIds") String oipIds,
            @Query("receiveAddr") Long receiveAddr, @Query("packageId") Long packageId);

    /**
     * The online-type key is spelled onLineTYpe with an upper-case Y, unlike onLineType in the
     * login methods; Retrofit sends the key exactly as written. Each of the three third-party ids
     * is a String and is omitted when null, and memberId is a primitive that is always sent as
     * mid2.
     */
    @GET("homePinAppTPRelation.action")
    Observable<AuthMemberData> bindAppRelation(@Query("sinaMicroblogId") String sinaMicroblogId,
            @Query("weChatId") String weChatId, @Query("qqOpenId") String qqOpenId,
            @Query("nickname") String nickname, @Query("appImgUrl") String appImgUrl,
            @Query("onLineTYpe") int onLineType, @Query("mid2") long memberId);

    /**
     * The member id goes under mId, with a capital I, rather than mid2.
     */
    @GET("wapAmendTelephoneJSON.action")
    Observable<HttpResult> bindPhone(@Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode, @Query("mId") String memberId);

    /**
     * telephone and verificationCode are Strings and are dropped when null. The payload is
     * MemberData.
     */
    @GET("bindTelePhoneVerificationJSON.action")
    Observable<HttpResult<MemberData>> bindTelePhoneVerificationJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode);

    /**
     * The Java unionId goes out under the key unionid, together with token and sign.
     */
    @GET("bindingWechatIdJSON.action")
    Observable<HttpResult> bindingWechatIdJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("unionid") String unionId);

    /**
     * targetObjectId is always present. The raw HttpResult names no payload.
     */
    @GET("wapEPingFangDesignAddCollectionJSON.action")
    Observable<HttpResult> buildAddCollection(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId);

    /**
     * isSubmit is boxed: null leaves the key off, while 0 or 1 is sent as given, so one endpoint
     * serves calls with and without the flag.
     */
    @GET("buyBrandVoucherJSON.action")
    Observable<HttpResult<BuyBrandVoucherDetailsInfo>> buyBrandVoucherJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("brandVoucherId") long brandVoucherId,
            @Query("isSubmit") Integer isSubmit);

    /**
     * purchaseOrderId is primitive and always sent with token and sign.
     */
    @GET("buyOrderAgainJSON.action")
    Observable<HttpResult> buyOrderAgainJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * packageProductIdsStr carries however many ids the caller joined into one String; Retrofit
     * does not split it. A null design id is omitted.
     */
    @GET("buyPackageProductsJSON.action")
    Observable<HttpResult<ComboBuyData>> buyPackageProductsJSON(
            @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("packageProductIdsStr") String packageProductIdsStr);

    /**
     * Shares cancelCollectionAppSearchsJSON.action with designCancelCollect. This variant sends
     * the member under memberId rather than mid2, sends no cds key, and decodes CollectResult
     * instead of HttpResult.
     */
    @GET("cancelCollectionAppSearchsJSON.action")
    Observable<CollectResult> cancelCollect(@Query("targetObjectId") long targetObjectId,
            @Query("memberId") String memberId, @Query("collectType") int collectType);

    /**
     * memberId is a primitive long here, and cds is one String whose contents the caller builds.
     */
    @GET("wapremoveShopCollectionJSON.action")
    Observable<CollectResult> cancelShopCollection(@Query("mid2") long memberId, @Query("cds") String cds);

    /**
     * Both values are Strings, so a null one is left out of the query.
     */
    @GET("cancleMember.action")
    Observable<HttpResult> cancleMember(@Query("mid2") String memberId,
            @Query("verificationCode") String verificationCode);

    /**
     * yakoolCoinOrderId is a primitive long, always sent with token and sign.
     */
    @GET("cancleYakoolCoinOrderJSON.action")
    Observable<HttpResult> cancleYakoolCoinOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("yakoolCoinOrderId") long yakoolCoinOrderId);

    /**
     * The widest order call. Invoice values use the invoiceApplicationForm. prefix, and postscript
     * and the fare values use order.. isInvoiced, invoiceType, fare, farePaymentMode, fareType and
     * onlineType are ints and always sent, so a caller that is not invoicing still passes values
     * such as isInvoiced 0. invoiceDetail, deliveryMode and customerArrivalTimestamp are boxed and
     * vanish when null. fare is an int here but a double in singleSubOrder, and warehouseId is a
     * String here but numeric in the login and registration calls.
     */
    @GET("wap_sureOrderNewJSON.action")
    Observable<OrderResult> cartSubOrder(@Query("mid2") String memberId, @Query("oipIds") String oipIds,
            @Query("customerArrivalTimestamp") Long customerArrivalTimestamp,
            @Query("isUniformDistribution") int isUniformDistribution, @Query("receiveAddr") long receiveAddr,
            @Query("order.postscript") String postscript, @Query("isInvoiced") int isInvoiced,
            @Query("invoiceType") int invoiceType, @Query("invoiceDetail") Integer invoiceDetail,
            @Query("invoiceApplicationForm.invoiceContent") String invoiceContent,
            @Query("invoiceApplicationForm.customerInformation") String customerInformation,
            @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
            @Query("invoiceApplicationForm.address") String address,
            @Query("invoiceApplicationForm.telephone") String telephone,
            @Query("invoiceApplicationForm.bankAddress") String bankAddress,
            @Query("invoiceApplicationForm.bankAccount") String bankAccount, @Query("order.fare") int fare,
            @Query("order.farePaymentMode") int farePaymentMode, @Query("order.fareType") int fareType,
            @Query("onlineType") int onlineType, @Query("deliveryMode") Integer deliveryMode,
            @Query("warehouseName") String warehouseName, @Query("warehouseId") String warehouseId);

    /**
     * orderItemProductId and sumProductNum are primitives and always sent; only a null memberId
     * drops a key.
     */
    @GET("updateOipNumSearchsJSON.action")
    Observable<HttpResult> changeCartNum(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId, @Query("sumProductNum") int sumProductNum);

    /**
     * Same path as GroupAddCart, but identifies the user by mid2 and adds orderItemProductIdByCom
     * and chooseSpotGoods. packageId is boxed here, whereas GroupAddCart's is primitive, so this
     * variant can omit it.
     */
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult> changeGroupProductMinutia(@Query("mid2") String memberId, @Query("productId") long productId,
            @Query("minutiaId") long minutiaId, @Query("productNum") int productNum,
            @Query("orderItemProductIdByCom") long orderItemProductIdByCom,
            @Query("chooseSpotGoods") int chooseSpotGoods, @Query("packageId") Long packageId);

    /**
     * Matches changeGroupProductMinutia minus packageId, so this variant never sends a packageId
     * key.
     */
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult> changeProductMinutia(@Query("mid2") String memberId, @Query("productId") long productId,
            @Query("minutiaId") long minutiaId, @Query("productNum") int productNum,
            @Query("orderItemProductIdByCom") long orderItemProductIdByCom,
            @Query("chooseSpotGoods") int chooseSpotGoods);

    /**
     * A form-encoded POST, so the old and new passwords travel in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("modifyPasswordEPFJSON.action")
    Observable<HttpResult> changePwd(@Field("mid2") String memberId, @Field("oldPassword") String oldPassword,
            @Field("password") String password);

    /**
     * Posts a form body to the same path that verificationCodeForSearchs calls with GET. This one
     * adds mid2 and password, while the GET sends only telephone and verificationCode on the query
     * string.
     */
    @FormUrlEncoded
    @POST("wapVerificationCodeForSearchs.action")
    Observable<HttpResult> changePwdForSearchs(@Field("mid2") String memberId, @Field("telephone") String telephone,
            @Field("password") String password, @Field("verificationCode") String verificationCode);

    /**
     * uniqueKey is a String. platformVoucherId is a long and is always sent.
     */
    @GET("checkShopMemberPayJSON.action")
    Observable<HttpResult<OfflinePayData>> checkShopMemberPayJSON(@Query("type") int type,
            @Query("uniqueKey") String uniqueKey, @Query("platformVoucherId") long platformVoucherId);

    /**
     * The absolute URL replaces the base URL for this call alone, so the request goes to that host
     * whatever the Retrofit instance was configured with; query values are still appended. The
     * reply is read as UpdateResult with no HttpResult envelope.
     */
    @GET("https://app-update.example/flav.html")
    Observable<UpdateResult> checkVersion(@Query("token") String token, @Query("apkType") int apkType,
            @Query("appType") int appType);

    /**
     * Sends only mid2. The raw HttpResult names no payload.
     */
    @GET("wapDeleteHistoryForSearchsJSON.action")
    Observable<HttpResult> cleanHistoryData(@Query("mid2") String memberId);

    /**
     * The Java packageId goes out under the key _packageId, with a leading underscore;
     * getSpaceGroupDetailData uses the same key.
     */
    @GET("putSinglePackagesInCart.action")
    Observable<HttpResult> comAddCart(@Query("_packageId") String packageId,
            @Query("productAndMinutiaIds") String productAndMinutiaIds, @Query("mid2") String memberId);

    /**
     * The text is sent under comment.content. picPathStr holds picture paths as one String and is
     * omitted when null.
     */
    @GET("publishComments.action")
    Observable<HttpResult> commitEvaluate(@Query("mid2") String memberId, @Query("comment.content") String content,
            @Query("picPathStr") String picPathStr, @Query("orderItemProductId") long orderItemProductId);

    /**
     * oipIds is one String chosen by the caller. The payload class ExchangePutInData is shared
     * with exchangeProductPutInShoppingCart.
     */
    @GET("confirmExchangeOrderJSON.action")
    Observable<HttpResult<ExchangePutInData>> confirmExchangeOrderJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("oipIds") String oipIds);

    /**
     * Sends token and sign and also mid2. mtype is boxed and omitted when null, while paymentId is
     * always sent.
     */
    @GET("hggConsolidatedForAlipay.action")
    Observable<HttpResult<AlipayResult>> consolidatedForAlipayRequest(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("paymentId") long paymentId,
            @Query("mtype") Integer mtype);

    /**
     * The path begins with servlet/ instead of ending in .action. The order number goes under the
     * capitalised key MerOrderNo, and the body is read directly as CpPayResult.
     */
    @GET("servlet/OrderControllerMerge.servlet")
    Observable<CpPayResult> cpPayMergeRequest(@Query("MerOrderNo") String merOrderNo);

    /**
     * Same key and result type as cpPayMergeRequest, sent to the single-order servlet path.
     */
    @GET("servlet/OrderController.servlet")
    Observable<CpPayResult> cpPayRequest(@Query("MerOrderNo") String merOrderNo);

    /**
     * Declared as POST but with only Query parameters, so the values ride on the URL and the
     * request body is empty.
     */
    @POST("modifyReceiveAddressUsualEPFJSON.action")
    Observable<HttpResult> defaultAddress(@Query("mid2") String memberId,
            @Query("receiveAddressId") String receiveAddressId);

    /**
     * The id goes under the dotted key usefulExpression.expressionId; no member id is sent.
     */
    @GET("delUsefulExpressionById.action")
    Observable<HttpResult> delUsefulExpressionById(@Query("usefulExpression.expressionId") long expressionId);

    /**
     * Query-only POST like defaultAddress. receiveAddressId is a String, so it is passed through
     * exactly as the caller holds it.
     */
    @POST("removeReceiveAddressEPFJSON.action")
    Observable<HttpResult> deleteAddress(@Query("mid2") String memberId,
            @Query("receiveAddressId") String receiveAddressId);

    /**
     * A null voucherBatchId leaves the key off entirely, so only token and sign are sent.
     */
    @GET("deleteAssociationSelfJSON.action")
    Observable<HttpResult> deleteAssociationSelfJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("voucherBatchId") Long voucherBatchId);

    /**
     * Decodes DeleteResult directly. orderId and orderItemId are primitives, so both are always
     * sent.
     */
    @GET("removeItemJSON.action")
    Observable<DeleteResult> deleteCartCombination(@Query("mid2") String memberId, @Query("orderId") long orderId,
            @Query("orderItemId") long orderItemId);

    /**
     * moveCollection is boxed: null omits it, and any integer is sent as given.
     */
    @GET("deleteOipsByOipIdsJSON.action")
    Observable<HttpResult> deleteCartProducts(@Query("mid2") String memberId, @Query("oipIds") String oipIds,
            @Query("moveCollection") Integer moveCollection);

    /**
     * cds is one String carrying the ids to remove; the member goes under mid2.
     */
    @GET("remove_collectionJSON.action")
    Observable<HttpResult> deleteCollect(@Query("cds") String cds, @Query("mid2") String memberId);

    /**
     * Keyed only by invoiceTitleId; no member id is sent.
     */
    @GET("deleteMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> deleteNormalInvoice(@Query("invoiceTitleId") long invoiceTitleId);

    /**
     * The Java name purchaseOrderIds is plural, but the type is a single long, so each call
     * carries exactly one id.
     */
    @GET("wapHomepinDeleteOrder.action")
    Observable<HttpResult> deleteOrder(@Query("mid2") String memberId, @Query("purchaseOrderIds") long purchaseOrderIds);

    /**
     * historyKeywordId is boxed; passing null omits it, so only mid2 reaches the server.
     */
    @GET("deleteHistoryKeywordJSON.action")
    Observable<HttpResult> deleteSearchHistory(@Query("historyKeywordId") Long historyKeywordId,
            @Query("mid2") String memberId);

    /**
     * The body is decoded straight into OrderSingleDeleteData, with no HttpResult envelope.
     */
    @GET("wapHomepinDelOrderItemProduct.action")
    Observable<OrderSingleDeleteData> deleteSingleOrder(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId);

    /**
     * Same parameter shape as cancleYakoolCoinOrderJSON, sent to the delete path.
     */
    @GET("deleteYakoolCoinOrderJSON.action")
    Observable<HttpResult> deleteYakoolCoinOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("yakoolCoinOrderId") long yakoolCoinOrderId);

    /**
     * Same path as cancelCollect, but sends mid2, collectType and a cds String, and reads the raw
     * HttpResult.
     */
    @GET("cancelCollectionAppSearchsJSON.action")
    Observable<HttpResult> designCancelCollect(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId, @Query("collectType") int collectType, @Query("cds") String cds);

    /**
     * purchaseOrderId, orderItemProductId and rejectedNum are primitives and always present in the
     * URL.
     */
    @GET("detailOrderItemProductJSON.action")
    Observable<HttpResult<ReturnData>> detailOrderItemProductJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("purchaseOrderId") long purchaseOrderId,
            @Query("orderItemProductId") long orderItemProductId, @Query("rejectedNum") int rejectedNum);

    /**
     * purchaseOrderId is boxed, so null omits it and only token and sign go out.
     */
    @GET("diningOutOrder.action")
    Observable<HttpResult> diningOutOrder(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") Long purchaseOrderId);

    /**
     * companyInfoId is always sent. The payload is DrawRedBagData.
     */
    @GET("drawHongbaoJSON.action")
    Observable<HttpResult<DrawRedBagData>> drawHongbaoJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("companyInfoId") long companyInfoId);

    /**
     * The title here is a top-level invoiceTitle key, not invoice.invoiceTitle as in
     * addNormalInvoice.
     */
    @GET("updateMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> editNormalInvoice(@Query("invoiceTitleId") long invoiceTitleId,
            @Query("invoiceTitle") String invoiceTitle, @Query("mid2") String memberId);

    /**
     * isDirectBuy is boxed and left out when null. productInPromotionId is always present.
     */
    @GET("exchangeProductPutInShoppingCart.action")
    Observable<HttpResult<ExchangePutInData>> exchangeProductPutInShoppingCart(@Query("token") String token,
            @Query("sign") String sign, @Query("isDirectBuy") Integer isDirectBuy,
            @Query("productInPromotionId") long productInPromotionId);

    /**
     * Sends the member under mId together with token and sign.
     */
    @GET("findMessageByIdJSON.action")
    Observable<HttpResult<ActivityData>> findMessageByIdJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("mId") String memberId, @Query("messageId") long messageId);

    /**
     * A form POST, so the telephone, new password and code travel in the body.
     */
    @FormUrlEncoded
    @POST("wapAmendPasswordJSON.action")
    Observable<HttpResult> forgetPwd(@Field("telephone") String telephone, @Field("password") String password,
            @Field("verificationCode") String verificationCode);

    /**
     * Shares its path and single telephone key with quickLoginSmsCode, so the two calls produce
     * identical requests.
     */
    @GET("wapSendRegisterVerifyCodeJSON.action")
    Observable<HttpResult> forgetSendRegisterCode(@Query("telephone") String telephone);

    /**
     * Sends only telephone, to a different path from forgetSendRegisterCode.
     */
    @GET("sendCodeForUpdataPasswordJSON.action")
    Observable<HttpResult> forgetSmsCode(@Query("telephone") String telephone);

    /**
     * amount is a String, so the caller's formatting, decimals included, is passed through
     * unchanged.
     */
    @GET("achieveTotalMoney.action")
    Observable<HttpResult<AchieveTotalMoneyBean>> getAchieveTotalMoneyData(@Query("token") String token,
            @Query("sign") String sign, @Query("amount") String amount);

    /**
     * kind is boxed; null drops it. A null telephone is likewise omitted.
     */
    @GET("activeSuperManByOfflineJSON.action")
    Observable<HttpResult> getActiveSuperManByOfflineJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("kind") Integer kind, @Query("telephone") String telephone);

    /**
     * voucherId is primitive and always present. Same key set as activeSuperManByFriendVoucherJSON
     * on a different path.
     */
    @GET("activeSuperManByVoucherJSON.action")
    Observable<HttpResult> getActiveSuperManByVoucherJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("voucherId") long voucherId, @Query("telephone") String telephone);

    /**
     * The two distribute parameter Strings are sent as-is; how several entries are packed into
     * each is up to the caller.
     */
    @GET("addIssuingVoucherOrders.action")
    Observable<HttpResult> getAddIssuingVoucherOrders(@Query("mid2") String memberId,
            @Query("voucherBatchId") long voucherBatchId,
            @Query("distributeVoucherParams") String distributeVoucherParams,
            @Query("distributeVoucherAddressParams") String distributeVoucherAddressParams,
            @Query("name") String name);

    /**
     * isSubmitOrder is always sent. voucherId and packageId are boxed and omitted when null.
     * getDefaultAddress takes the same four parameters but reads DefaultData from another path.
     */
    @GET("listReceiveAddressEPFJSON.action")
    Observable<HttpResult<AddressData>> getAddressData(@Query("mid2") String memberId,
            @Query("isSubmitOrder") int isSubmitOrder, @Query("voucherId") Long voucherId,
            @Query("packageId") Long packageId);

    /**
     * A POST with the address text on the query string. The reply is decoded directly as
     * CopyAddressData.
     */
    @POST("addressResolutionJSON.action")
    Observable<CopyAddressData> getAddressResolutionData(@Query("address") String address);

    /**
     * Only token and sign are sent. The payload is HomeSpecialData.
     */
    @GET("appHomePromotesaleProductsJSON.action")
    Observable<HttpResult<HomeSpecialData>> getAppHomePromotesaleProductsJSONData(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * Sends only mid2. The payload is OrderData inside HttpResult.
     */
    @GET("appQueryOrdersToPayTogetherJSON.action")
    Observable<HttpResult<OrderData>> getAppQueryOrdersToPayTogetherJSON(@Query("mid2") String memberId);

    /**
     * yakoolCoinOrderId is a String here, while cancleYakoolCoinOrderJSON and
     * deleteYakoolCoinOrderJSON take it as a long.
     */
    @GET("hggYakoolCoinOrderWeChatPay.action")
    Observable<HttpResult<WalletWeChatBean>> getAppWeChatPayForWalletData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("yakoolCoinOrderId") String yakoolCoinOrderId);

    /**
     * Both ids are primitives and always sent.
     */
    @GET("companyAreaDesignEPFJSON.action")
    Observable<HttpResult<BuildingAreaData>> getArea(@Query("provinceId") long provinceId,
            @Query("modelHomeCityId") long modelHomeCityId);

    /**
     * A query-only POST with cityId. The payload is AddressAreaData.
     */
    @POST("togetAreaListEPFJSON.action")
    Observable<HttpResult<AddressAreaData>> getAreaData(@Query("cityId") long cityId);

    /**
     * The payload is a List of AreaData. cityId is boxed, so null omits it.
     */
    @GET("wap_searchAreaListJSON.action")
    Observable<HttpResult<List<AreaData>>> getAreaList(@Query("cityId") Long cityId);

    /**
     * Sends only mid2. The payload is BrowsingHistoryInfo.
     */
    @GET("historyListForSearchsJson.action")
    Observable<HttpResult<BrowsingHistoryInfo>> getBrowsingHistoryData(@Query("mid2") String memberId);

    /**
     * modelHomeApartmentDesignId is primitive and always present.
     */
    @GET("wapEPingFangDesignDetailJSON.action")
    Observable<HttpResult<BuildingDetailData>> getBuildingDetailData(@Query("mid2") String memberId,
            @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Filters are Strings or boxed ids and drop out when null; currentPage is the only value
     * always sent. apartmentLayout and renovationStyle are Strings here but Longs in
     * getWapSearchAppDesignListJSON.
     */
    @GET("wapEPingFangDesignListJSON.action")
    Observable<HttpResult<BuildingData>> getBuildingListData(@Query("currentPage") int currentPage,
            @Query("vrBtnValue") Integer vrBtnValue, @Query("constructionAreaId") String constructionAreaId,
            @Query("apartmentLayout") String apartmentLayout, @Query("budgetId") String budgetId,
            @Query("renovationStyle") String renovationStyle,
            @Query("modelHomeCommunityName") String modelHomeCommunityName,
            @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("provinceId") Long provinceId, @Query("modelHomeCityId") Long modelHomeCityId,
            @Query("modelHomeAreaId") Long modelHomeAreaId, @Query("mid2") String memberId);

    /**
     * cType, catHeaderVersion and cartHeader20201125 are ints and always sent. getGroupCartData
     * uses the same path without mid2 and adds packageId.
     */
    @GET("shopCartForBlocJOSN.action")
    Observable<HttpResult<CartOrderData>> getCartData(@Query("mid2") String memberId, @Query("cType") int cType,
            @Query("catHeaderVersion") int catHeaderVersion, @Query("cartHeader20201125") int cartHeader20201125);

    /**
     * One of several methods bound to appRecommendProductsJSON.action. They differ only in which
     * keys they send (ot, productId, purchaseOrderId, mid2) and in the payload class they declare,
     * so the same kind of reply is decoded into whichever class the chosen method names.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCartSimlar(@Query("ot") int ot, @Query("mid2") String memberId);

    /**
     * Sends mid2 only, so this variant never sends ot.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCartSimlarTask(@Query("mid2") String memberId);

    /**
     * decide is an int here but a long in getWalletHistoryListData.
     */
    @GET("cashCouponJSON.action")
    Observable<HttpResult<CashBalanceData>> getCashCouponJSONData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("decide") int decide);

    /**
     * The body is decoded directly as CategoryData. substationType is boxed and optional.
     */
    @GET("wap_lcnew2JSON.action")
    Observable<CategoryData> getCategoryData(@Query("mid2") String memberId,
            @Query("substationType") Integer substationType);

    /**
     * Sends token, sign and mid2. The raw HttpResult names no payload.
     */
    @GET("changeVoucherCheckStatus.action")
    Observable<HttpResult> getChangeVoucherCheckStatus(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId);

    /**
     * Every sender value is boxed or a String, so any null one is left out.
     */
    @GET("chatTokenJson.action")
    Observable<HttpResult<ChatTokenData>> getChatTokenJson(@Query("senderId") Long senderId,
            @Query("senderName") String senderName, @Query("senderCurrentId") Long senderCurrentId,
            @Query("senderCurrentName") String senderCurrentName);

    /**
     * provinceId is primitive and always sent.
     */
    @GET("companyCityDesignEPFJSON.action")
    Observable<HttpResult<BuildingCityData>> getCity(@Query("provinceId") long provinceId);

    /**
     * A query-only POST. type is boxed, so null omits it.
     */
    @POST("togetCityListEPFJSON.action")
    Observable<HttpResult<AddressCityData>> getCityData(@Query("provinceId") long provinceId,
            @Query("type") Integer type);

    /**
     * The payload is a List of CityData. A null provinceId is omitted.
     */
    @GET("wap_searchCityListJSON.action")
    Observable<HttpResult<List<CityData>>> getCityList(@Query("provinceId") Long provinceId);

    /**
     * The member id and the city use the dotted member. prefix.
     */
    @GET("cityStationJSON.action")
    Observable<HttpResult<HomeSelectCityData>> getCityStationData(@Query("member.memberId") String memberId,
            @Query("member.companyCity") String companyCity);

    /**
     * Takes no parameters. The raw HttpResult names no payload.
     */
    @GET("cloudHornJSON.action")
    Observable<HttpResult> getCloudHornJSON();

    /**
     * memberId is a primitive long here and is always sent as mid2.
     */
    @GET("listYakoolCoinOrdersForEpf.action")
    Observable<HttpResult<CoinOrderBean>> getCoinOrdersData(@Query("mid2") long memberId);

    /**
     * The body is decoded directly as CollectionData. currentPage and collectType are always sent.
     */
    @GET("searchsApplistCollection.action")
    Observable<CollectionData> getCollectionData(@Query("mid2") String memberId, @Query("currentPage") int currentPage,
            @Query("collectType") int collectType);

    /**
     * memberId is a primitive long and currentPage an int, so both always appear.
     */
    @GET("wapshopListCollection_bdJSON.action")
    Observable<HttpResult<CollectionShopListBean>> getCollectionShopData(@Query("mid2") long memberId,
            @Query("currentPage") int currentPage);

    /**
     * Same keys and payload type as getCartSimlarTask, so the two requests are identical.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCollectionSimlar(@Query("mid2") String memberId);

    /**
     * This method and the next two send ot with mid2 to the same path and differ only in payload
     * class: CollectionBuildingData, CollectionPackageData and CollectionSpaceData.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionBuildingData>> getCollectionSimlarBuild(@Query("ot") int ot,
            @Query("mid2") String memberId);

    /**
     * Same request as getCollectionSimlarBuild, decoded as CollectionPackageData.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionPackageData>> getCollectionSimlarPackage(@Query("ot") int ot,
            @Query("mid2") String memberId);

    /**
     * Same request again, decoded as CollectionSpaceData.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSpaceData>> getCollectionSimlarSpace(@Query("ot") int ot,
            @Query("mid2") String memberId);

    /**
     * targetProductId is primitive and always present.
     */
    @GET("wap_listCommentJSON.action")
    Observable<HttpResult<CommentData>> getCommentData(@Query("targetProductId") long targetProductId,
            @Query("mid2") String memberId);

    /**
     * areaId is primitive and always sent. The payload is BuildingCompanyData.
     */
    @GET("companyCommunityDesignEPF.action")
    Observable<HttpResult<BuildingCompanyData>> getCompany(@Query("areaId") long areaId);

    /**
     * amount and targetTelephone are Strings and pass through unchanged.
     */
    @GET("createYakoolCoinOrder.action")
    Observable<HttpResult<YakoolCoinOrderBean>> getCreateYakoolCoinOrderData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("amount") String amount,
            @Query("targetTelephone") String targetTelephone);

    /**
     * The bare path getCurrentChat has no .action suffix and resolves against the base URL. This
     * is a POST with thirteen query values and an empty body. sign and token come last in the
     * argument list here, the reverse of most token-style calls. Boxed ids left null are omitted.
     */
    @POST("getCurrentChat")
    Observable<HttpResult<CurrentChatData>> getCurrentChatJSON(@Query("senderType") Integer senderType,
            @Query("senderId") Long senderId, @Query("senderName") String senderName,
            @Query("senderCurrentId") Long senderCurrentId, @Query("senderCurrentName") String senderCurrentName,
            @Query("receiverIdType") Integer receiverIdType, @Query("receiverId") Long receiverId,
            @Query("receiverName") String receiverName, @Query("receiverCurrentId") Long receiverCurrentId,
            @Query("receiverCurrentName") String receiverCurrentName, @Query("productId") Long productId,
            @Query("sign") String sign, @Query("token") String token);

    /**
     * page is an int and always sent. The payload type is the same CurrentChatData as
     * getCurrentChatJSON.
     */
    @POST("listCurrentChats")
    Observable<HttpResult<CurrentChatData>> getCurrentChatListJSON(@Query("senderCurrentId") Long senderCurrentId,
            @Query("receiverCurrentName") String receiverCurrentName, @Query("page") int page,
            @Query("sign") String sign, @Query("token") String token);

    /**
     * supplierId and brandId are primitives and always sent.
     */
    @GET("dealarIndexPageJSON.action")
    Observable<HttpResult<ShopCenterInfo>> getDealarData(@Query("supplierId") long supplierId,
            @Query("brandId") long brandId, @Query("mid2") String memberId);

    /**
     * productTagId is a String and orderType is boxed, so both can be left out. Page 1 with size
     * 20 always adds currentPage=1&pageSize=20.
     */
    @GET("dealarSearchProductsJSON.action")
    Observable<HttpResult<DealarSearchProductsInfo>> getDealarSearchProductsData(@Query("supplierId") long supplierId,
            @Query("brandId") long brandId, @Query("keyWord") String keyWord,
            @Query("productTagId") String productTagId, @Query("orderType") Integer orderType,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("mid2") String memberId);

    /**
     * Decodes DefaultData directly, using the same four values as getAddressData.
     */
    @GET("fetchUsualReceiveAddressJSON.action")
    Observable<DefaultData> getDefaultAddress(@Query("mid2") String memberId, @Query("isSubmitOrder") int isSubmitOrder,
            @Query("voucherId") Long voucherId, @Query("packageId") Long packageId);

    /**
     * designerId is primitive and always present.
     */
    @GET("designerInformationForSearchsJSON.action")
    Observable<HttpResult<DesignerDetailsData>> getDesignerInformationForSearchsJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("designerId") long designerId);

    /**
     * Sends only activityId. No token or member id is sent.
     */
    @GET("detailActivity20221107JSON.action")
    Observable<HttpResult<ActivityDetailData>> getDetailActivity20221107JSON(@Query("activityId") long activityId);

    /**
     * Overloaded with the next method under the same Java name but on another path with another
     * result type. Java selects by parameter list, so a three-argument call lands here.
     */
    @GET("waplistCommentOrNotJSON.action")
    Observable<HttpResult<EvaluateData>> getEvaluateData(@Query("mid2") String memberId,
            @Query("isComment") int isComment, @Query("cpn") int cpn);

    /**
     * The four-argument overload. Its path is shared with getOrderData, and the body is read as
     * bare OrderData, whereas getOrderData wraps OrderData in HttpResult.
     */
    @GET("lsitCustomerOrderJSON.action")
    Observable<OrderData> getEvaluateData(@Query("mid2") String memberId, @Query("currentPage") int currentPage,
            @Query("sts") int sts, @Query("isComment") int isComment);

    /**
     * Origin and destination each use queryPrice. keys for the province, city and district names,
     * with ids at the province and city level. Everything is boxed or a String, so null values
     * drop out. gram and packingVolume are Doubles: 2.5 goes out as gram=2.5.
     */
    @GET("depponRuleJSON.action")
    Observable<HttpResult<Frieght>> getFriehtData(@Query("queryPrice.originalProvince") String originalProvince,
            @Query("queryPrice.originalProvinceId") Long originalProvinceId,
            @Query("queryPrice.originalCity") String originalCity,
            @Query("queryPrice.originalCityId") Long originalCityId,
            @Query("queryPrice.originalDistrict") String originalDistrict,
            @Query("queryPrice.destProvince") String destProvince,
            @Query("queryPrice.destProvinceId") Long destProvinceId, @Query("queryPrice.destCity") String destCity,
            @Query("queryPrice.destCityId") Long destCityId, @Query("queryPrice.destDistrict") String destDistrict,
            @Query("isLogistics") Integer isLogistics, @Query("gram") Double gram,
            @Query("packingVolume") Double packingVolume, @Query("reject_num") Integer rejectNum,
            @Query("mid2") String memberId);

    /**
     * Same path as getCartData but sends no mid2. packageId is primitive and always sent.
     */
    @GET("shopCartForBlocJOSN.action")
    Observable<HttpResult<CartOrderData>> getGroupCartData(@Query("cType") int cType,
            @Query("catHeaderVersion") int catHeaderVersion, @Query("cartHeader20201125") int cartHeader20201125,
            @Query("packageId") long packageId);

    /**
     * The body is decoded directly as IsHaveWarehouseData. All three ints and the long are always
     * present.
     */
    @GET("searchWarehouseListByPidJSON.action")
    Observable<IsHaveWarehouseData> getHaveWarsehouseData(@Query("productId") long productId, @Query("type") int type,
            @Query("isProjectProgress") int isProjectProgress, @Query("mid2") String memberId);

    /**
     * logisticsWay is boxed and omitted when null.
     */
    @GET("hggGroupPurchaseDetail.action")
    Observable<HttpResult<GroupDetailData>> getHggGroupPurchaseDetail(@Query("token") String token,
            @Query("sign") String sign, @Query("packageId") long packageId,
            @Query("logisticsWay") Integer logisticsWay);

    /**
     * status is an int and always sent. packageName, logisticsWay, pageSize and currentPage drop
     * out when null.
     */
    @GET("hggGroupPurchaseList.action")
    Observable<HttpResult<PackageData>> getHggGroupPurchaseList(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") long companyInfoId, @Query("status") int status,
            @Query("packageName") String packageName, @Query("logisticsWay") Integer logisticsWay,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * currentPage and type are ints and always sent.
     */
    @GET("listBrowsingHistoryepfJSON.action")
    Observable<HttpResult<HistoryData>> getHistoryData(@Query("mid2") String memberId,
            @Query("currentPage") int currentPage, @Query("type") int type);

    /**
     * forumId is primitive and always present.
     */
    @GET("listAdvertisingInForumJSON.action")
    Observable<HttpResult<ForumAdvertisingData>> getHomeAdvertisingData(@Query("forumId") long forumId,
            @Query("mid2") String memberId);

    /**
     * categoryTagId and isSearchsWap are always sent.
     */
    @GET("searchsListCategoryTags20220318JSON.action")
    Observable<HttpResult<ForumCategoryData>> getHomeCategoryData(@Query("categoryTagId") long categoryTagId,
            @Query("isSearchsWap") int isSearchsWap, @Query("mid2") String memberId);

    /**
     * Sends only mid2. The payload is HomeData, the same class as the two forum calls below.
     */
    @GET("wapEPingFangJSON.action")
    Observable<HttpResult<HomeData>> getHomeData(@Query("mid2") String memberId);

    /**
     * interfaceVersion and isSearchsWap are ints and always present.
     */
    @GET("showSearchsForums1022JSON.action")
    Observable<HttpResult<HomeData>> getHomeForumData(@Query("isSearchsWap") int isSearchsWap,
            @Query("mid2") String memberId, @Query("interfaceVersion") int interfaceVersion);

    /**
     * Takes no parameters yet returns the same HomeData type as getHomeForumData.
     */
    @GET("showSearchsForumsJSON.action")
    Observable<HttpResult<HomeData>> getHomeSearchsForumData();

    /**
     * The boxed scanMemberId is sent under the key scanmid and omitted when null. voucherType,
     * voucherRechargeId and num are always sent.
     */
    @GET("insertYakoolCoinOrder.action")
    Observable<HttpResult<YakoolCoinOrderBean>> getInsertYakoolCoinOrderData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("voucherType") int voucherType,
            @Query("voucherRechargeId") long voucherRechargeId, @Query("scanmid") Long scanMemberId,
            @Query("num") int num);

    /**
     * invoiceTitleId is primitive here, so a caller without a title still sends a number.
     */
    @GET("queryInvoiceNewForApp.action")
    Observable<HttpResult<QueryInvoiceData>> getInvoiceForAppData(@Query("mid2") String memberId,
            @Query("oipIds") String oipIds, @Query("invoiceType") int invoiceType,
            @Query("invoiceKind") int invoiceKind, @Query("invoiceTitleId") long invoiceTitleId);

    /**
     * The body is decoded directly as LinkKeyWordsBean. The four values go under the exact keys
     * shown.
     */
    @GET("listkw.action")
    Observable<LinkKeyWordsBean> getLinkKeyWordsList(@Query("k") String k, @Query("s") int s, @Query("type") int type,
            @Query("orderStr") String orderStr);

    /**
     * The 20221107 path also sends companyName, which is omitted when null.
     */
    @GET("listActivityProducts20221107JSON.action")
    Observable<HttpResult<ActivityProductsData>> getListActivityProducts20221107JSON(
            @Query("activityId") long activityId, @Query("companyName") String companyName);

    /**
     * The 20221108 path sends only activityId and returns the same ActivityProductsData type.
     */
    @GET("listActivityProducts20221108JSON.action")
    Observable<HttpResult<ActivityProductsData>> getListActivityProducts20221108JSON(
            @Query("activityId") long activityId);

    /**
     * supplierId and brandId are always sent with token and sign.
     */
    @GET("listBrandVouchersJSON.action")
    Observable<HttpResult<BrandVoucherListData>> getListBrandVouchersData(@Query("token") String token,
            @Query("sign") String sign, @Query("supplierId") long supplierId, @Query("brandId") long brandId);

    /**
     * source and substationType are boxed and optional; fcategoryTagId is always sent.
     */
    @GET("listCategoryTagJSON.action")
    Observable<HttpResult<MarketCategoryData>> getListCategoryTagJSON(@Query("fcategoryTagId") long fcategoryTagId,
            @Query("source") Integer source, @Query("substationType") Integer substationType);

    /**
     * A query-only POST. longitude and latitude are Strings, so the caller's formatting reaches
     * the server unchanged.
     */
    @POST("listPackageCompanyInfoesJSON.action")
    Observable<HttpResult<PublicShopBean>> getListPackageCompanyInfoData(@Query("token") String token,
            @Query("sign") String sign, @Query("packageId") long packageId, @Query("longitude") String longitude,
            @Query("latitude") String latitude);

    /**
     * currentPage and categoryTagId are primitives and always present.
     */
    @GET("listProductsBy3TagIdJSON.action")
    Observable<HttpResult<SubstationProductListData>> getListProductsBy3TagIdJSON(
            @Query("currentPage") int currentPage, @Query("categoryTagId") long categoryTagId);

    /**
     * Same shape as getListProductsBy3TagIdJSON but keyed by layoutTagId.
     */
    @GET("listProductsByLayoutTagId20220318JSON.action")
    Observable<HttpResult<SubstationProductListData>> getListProductsByLayoutTagId(
            @Query("currentPage") int currentPage, @Query("layoutTagId") long layoutTagId);

    /**
     * customerType, currentPage and pageSize are ints and always sent.
     */
    @GET("listSearchsDemandsJSON.action")
    Observable<HttpResult<PotentialClientsData>> getListSearchsDemandsData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("customerType") int customerType,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * status is an int. description is a String and is omitted when null.
     */
    @GET("listStatisticsVoucherBatchsJSON.action")
    Observable<HttpResult<VoucherBatchListData>> getListStaticsVoucherBatchs(@Query("mid2") String memberId,
            @Query("status") int status, @Query("description") String description);

    /**
     * Sends only mid2. The payload is UsefulExpressionData.
     */
    @GET("listUsefulExpressions.action")
    Observable<HttpResult<UsefulExpressionData>> getListUsefulExpressions(@Query("mid2") String memberId);

    /**
     * Sends only mid2. The payload is UserManualsData.
     */
    @GET("listUserManualsJSON.action")
    Observable<HttpResult<UserManualsData>> getListUserManualsJSON(@Query("mid2") String memberId);

    /**
     * status and kind are always sent. description and brandName drop out when null.
     */
    @GET("listVoucherBatchs.action")
    Observable<HttpResult<VoucherBatchListData>> getListVoucherBatchs(@Query("mid2") String memberId,
            @Query("status") int status, @Query("kind") int kind, @Query("description") String description,
            @Query("brandName") String brandName);

    /**
     * voucherBatchId is a String here, whereas getVoucherInfo takes a long.
     */
    @GET("listVouchers.action")
    Observable<HttpResult<SendIssueVoucherData>> getListVoucherData(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherBatchId") String voucherBatchId,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Sends only the two paging values, with no token or member id.
     */
    @GET("listVoucherReportsJSON.action")
    Observable<HttpResult<VoucherReportsListData>> getListVoucherReportsJSONData(
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * currentPage is always sent. The payload is VipCardRecordData.
     */
    @GET("listYakoolCoinOrdersByActivatorIdJSON.action")
    Observable<HttpResult<VipCardRecordData>> getListYakoolCoinOrdersByActivatorIdJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * The payload is MyBrandVoucherListInfo, the same class as
     * listYakoolCoinOrdersBySupplierIdJSON.
     */
    @GET("listYakoolCoinOrdersByOrdererIdJSON.action")
    Observable<HttpResult<MyBrandVoucherListInfo>> getListYakoolCoinOrdersByOrdererIdJSON(
            @Query("token") String token, @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Only token and sign are sent.
     */
    @GET("personalCenterJSON.action")
    Observable<HttpResult<PersonalCenterInfo>> getMemberCenterData(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * Same path and single mid2 key as queryBasicInfo, so the two calls produce identical
     * requests.
     */
    @GET("queryBasicInfo.action")
    Observable<HttpResult<MemberData>> getMemberData(@Query("mid2") String memberId);

    /**
     * Shares memberRecruitJSON.action with getMembershipApplicationData but sends no parameters.
     */
    @GET("memberRecruitJSON.action")
    Observable<HttpResult<MembershipDriveData>> getMemberRecruitsData();

    /**
     * membership and cityId are primitives and always sent. The two Strings are omitted when null.
     */
    @GET("memberRecruitJSON.action")
    Observable<HttpResult<MembershipDriveData>> getMembershipApplicationData(@Query("telephone") String telephone,
            @Query("companyMainPerson") String companyMainPerson, @Query("membership") int membership,
            @Query("cityId") long cityId);

    /**
     * searchsAppListProductMinutiasJSON.action is bound three times: here, in showProductMinutia,
     * and in showGroupProductMinutia, which adds a boxed packageId.
     */
    @GET("searchsAppListProductMinutiasJSON.action")
    Observable<HttpResult<MinutiaData>> getMinutiaData(@Query("productId") long productId,
            @Query("mid2") String memberId);

    /**
     * productPrice and productNum are Strings, so the values are sent exactly as the caller
     * formatted them.
     */
    @GET("modifyItemProductJSON.action")
    Observable<HttpResult> getModifyItemProductJSONData(@Query("orderItemProductId") long orderItemProductId,
            @Query("productPrice") String productPrice, @Query("productNum") String productNum);

    /**
     * type is boxed. voucherType is a primitive long and always sent.
     */
    @GET("myVouchersJSON.action")
    Observable<HttpResult<CouponBean>> getMyCouponData(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("type") Integer type, @Query("voucherType") long voucherType);

    /**
     * activatorId and voucherId are primitives and always present.
     */
    @GET("voucherUseDetailedJSON.action")
    Observable<HttpResult<CouponDetailsBean>> getMyCouponDetailsData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("activatorId") long activatorId,
            @Query("voucherId") long voucherId);

    /**
     * pageSize and currentPage are boxed; if both are null, only token and sign are sent.
     */
    @GET("myIntegerateInJSON.action")
    Observable<HttpResult<IntegralInfo>> getMyIntegerateInJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * Same shape as getMyIntegerateInJSON, pointed at the out path.
     */
    @GET("myIntegerateOutJSON.action")
    Observable<HttpResult<IntegralInfo>> getMyIntegerateOutJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * Paging values are boxed and omitted when null.
     */
    @GET("myRecommendJSON.action")
    Observable<HttpResult<RecommendInfo>> getMyRecommendJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * type, pageSize and currentPage are all boxed and optional.
     */
    @GET("mySearchsWalletInJSON.action")
    Observable<HttpResult<WalletInfo>> getMySearchWalletInJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("type") Integer type, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * targetType is boxed and follows the paging values.
     */
    @GET("mySearchsWalletOutJSON.action")
    Observable<HttpResult<WalletInfo>> getMySearchWalletOutJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage, @Query("targetType") Integer targetType);

    /**
     * Both values are Strings and are dropped when null.
     */
    @GET("obtainVoucherAddressJSON.action")
    Observable<HttpResult<VoucherAddressInfo>> getObtainVoucherAddressJSON(@Query("mid2") String memberId,
            @Query("telephone") String telephone);

    /**
     * Same path as the four-argument getEvaluateData but without isComment. This method wraps
     * OrderData in HttpResult.
     */
    @GET("lsitCustomerOrderJSON.action")
    Observable<HttpResult<OrderData>> getOrderData(@Query("mid2") String memberId,
            @Query("currentPage") int currentPage, @Query("sts") int sts);

    /**
     * OrderDetailData is decoded from the whole body. Both token and sign and mid2 are sent.
     */
    @GET("wap_orderDetailJSON.action")
    Observable<OrderDetailData> getOrderDetail(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("orderId") long orderId);

    /**
     * needChangePrice and alreadyChangePrice are ints and always present.
     */
    @GET("orderForSearchsListJSON.action")
    Observable<HttpResult<OrderData>> getOrderForAppJsonData(@Query("mid2") String memberId,
            @Query("currentPage") int currentPage, @Query("sts") int sts,
            @Query("needChangePrice") int needChangePrice, @Query("alreadyChangePrice") int alreadyChangePrice);

    /**
     * orderItemProductId is primitive and always sent.
     */
    @GET("wapEPingFangOrdersReturningJSON.action")
    Observable<HttpResult<ReturnSingleData>> getOrderSingle(@Query("orderItemProductId") long orderItemProductId,
            @Query("mid2") String memberId);

    /**
     * purchaseOrderId is a String here. orderPayedStatus, timeInterval and orderStatus are boxed
     * and drop out when null. getOrderSupplierTakeAwayListJSON uses the same path with a different
     * key set and reads OrderData rather than SupplierListData.
     */
    @GET("orderSupplierListJSON.action")
    Observable<HttpResult<SupplierListData>> getOrderSupplierListJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("purchaseOrderId") String purchaseOrderId, @Query("orderPayedStatus") Integer orderPayedStatus,
            @Query("timeInterval") Integer timeInterval, @Query("orderStatus") Integer orderStatus,
            @Query("currentPage") int currentPage);

    /**
     * purchaseOrderId and isReceiveOrder are boxed Longs. monthDay is a String. currentPage is
     * always sent.
     */
    @GET("orderSupplierListJSON.action")
    Observable<HttpResult<OrderData>> getOrderSupplierTakeAwayListJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("purchaseOrderId") Long purchaseOrderId,
            @Query("isReceiveOrder") Long isReceiveOrder, @Query("orderStatus") Integer orderStatus,
            @Query("monthDay") String monthDay, @Query("currentPage") int currentPage);

    /**
     * productId is primitive and always sent.
     */
    @GET("listPackageByProductIdForApp.action")
    Observable<HttpResult<PackageProductData>> getPackageListData(@Query("productId") long productId,
            @Query("mid2") String memberId);

    /**
     * Sends only the design id.
     */
    @GET("platterCotainProductJSON.action")
    Observable<HttpResult<ComboDetailsData>> getPlatterCotainProductJSON(
            @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Takes no parameters. The payload is ComboData.
     */
    @GET("platterListJSON.action")
    Observable<HttpResult<ComboData>> getPlatterListJSON();

    /**
     * Shares wapProductListJSON.action with getProductData. This variant adds isGroupBuyProduct
     * and never sends shopType, star, promoteSales, substationType or wwwTypeStr. memberId is a
     * boxed Long under mid2. Boxed and String filters drop out when null, while cpn, isSearchsWap
     * and isGroupBuyProduct are always sent.
     */
    @GET("wapProductListJSON.action")
    Observable<SingleData> getProductBuyingData(@Query("cpn") int cpn, @Query("cid") String cid,
            @Query("productId") String productId, @Query("ot") Integer ot, @Query("wwwType") Integer wwwType,
            @Query("lp") String lp, @Query("hp") String hp, @Query("brandIds") String brandIds,
            @Query("attrPath") String attrPath, @Query("sid") String sid, @Query("k") String k,
            @Query("categoryIds") String categoryIds, @Query("np") Integer np, @Query("mid2") Long memberId,
            @Query("ctid") Long ctid, @Query("isSearchsWap") int isSearchsWap,
            @Query("isGroupBuyProduct") int isGroupBuyProduct);

    /**
     * The fuller product-list variant. shopType and star are ints and always sent, so a caller not
     * filtering on them still sends a value. promoteSales and substationType are boxed and can be
     * left out.
     */
    @GET("wapProductListJSON.action")
    Observable<SingleData> getProductData(@Query("cpn") int cpn, @Query("cid") String cid,
            @Query("productId") String productId, @Query("ot") Integer ot, @Query("wwwType") Integer wwwType,
            @Query("lp") String lp, @Query("hp") String hp, @Query("brandIds") String brandIds,
            @Query("attrPath") String attrPath, @Query("sid") String sid, @Query("k") String k,
            @Query("categoryIds") String categoryIds, @Query("np") Integer np, @Query("mid2") Long memberId,
            @Query("ctid") Long ctid, @Query("isSearchsWap") int isSearchsWap, @Query("shopType") int shopType,
            @Query("star") int star, @Query("promoteSales") Integer promoteSales,
            @Query("substationType") Integer substationType, @Query("wwwTypeStr") String wwwTypeStr);

    /**
     * productId is boxed but minutiaId is primitive, so every request carries minutiaId.
     */
    @GET("searchsAppProductDetailJSON.action")
    Observable<HttpResult<ProductDetail>> getProductDetail(@Query("mid2") String memberId,
            @Query("productId") Long productId, @Query("minutiaId") long minutiaId);

    /**
     * productId is always sent. The payload is ExchangeDetail.
     */
    @GET("searchsAppProductDetail2JSON.action")
    Observable<HttpResult<ExchangeDetail>> getProductDetail2(@Query("token") String token,
            @Query("sign") String sign, @Query("productId") long productId);

    /**
     * PromotionData is decoded from the whole body.
     */
    @GET("searchPromotionJson.action")
    Observable<PromotionData> getPromotionData(@Query("productId") long productId, @Query("mid2") String memberId);

    /**
     * Takes no parameters. The payload is BuildingProvinceData.
     */
    @GET("provinceFromDesignEPFJSON.action")
    Observable<HttpResult<BuildingProvinceData>> getProvince();

    /**
     * A parameterless POST with an empty body. The payload is AddressAllData.
     */
    @POST("listProvinceCityAreasJSON.action")
    Observable<HttpResult<AddressAllData>> getProvinceCityAreaData();

    /**
     * A parameterless POST. The payload is AddressProvinceData.
     */
    @POST("togetProcinceListEPFJSON.action")
    Observable<HttpResult<AddressProvinceData>> getProvinceData();

    /**
     * The payload is a List of ProvinceData.
     */
    @GET("wap_searchProvinceListJSON.action")
    Observable<HttpResult<List<ProvinceData>>> getProvinceList();

    /**
     * voucherType is an int and always present.
     */
    @GET("obtainMemberTwoBarCodeJSON.action")
    Observable<HttpResult<QRCordInfo>> getQRCordData(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("voucherType") int voucherType);

    /**
     * Sends the member under mId, with paging values that are always present.
     */
    @GET("queryGroupMessageJson.action")
    Observable<HttpResult<NewsListData>> getQueryGroupMessageJson(@Query("token") String token,
            @Query("sign") String sign, @Query("mId") String memberId, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize);

    /**
     * Like getQueryGroupMessageJson, but also sends messagePort and messageType, which are ints
     * and always present.
     */
    @GET("queryMessageList.action")
    Observable<HttpResult<NewsListData>> getQueryMessageJson(@Query("token") String token,
            @Query("sign") String sign, @Query("mId") String memberId, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("messagePort") int messagePort,
            @Query("messageType") int messageType);

    /**
     * yakoolCoinOrderId is a String. mtype is boxed and omitted when null.
     */
    @GET("hggYakoolCoinOrderAlipay.action")
    Observable<HttpResult<AlipayResult>> getRechargePayForWalletData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("yakoolCoinOrderId") String yakoolCoinOrderId, @Query("mtype") Integer mtype);

    /**
     * Takes no parameters. The payload is a List of RechargeProportionBean.
     */
    @GET("rechargeProportion.action")
    Observable<HttpResult<List<RechargeProportionBean>>> getRechargeProportionData();

    /**
     * rejectProductId is primitive and always sent.
     */
    @GET("wapEPingFangOrdersReturningDetail.action")
    Observable<HttpResult<ReturnDetailData>> getReturnDetail(@Query("rejectProductId") long rejectProductId,
            @Query("mid2") String memberId);

    /**
     * currentPage is always present.
     */
    @GET("listOrderItemProductsForReturnJSON.action")
    Observable<HttpResult<ReturnOrderData>> getReturnOrders(@Query("mid2") String memberId,
            @Query("currentPage") int currentPage);

    /**
     * Same key set as getReturnOrders on a different path.
     */
    @GET("wapEPingFangOrdersReturningList.action")
    Observable<HttpResult<ReturnRecordData>> getReturnRecords(@Query("mid2") String memberId,
            @Query("currentPage") int currentPage);

    /**
     * The design id is always sent.
     */
    @GET("schemePictureForSearchsJSON.action")
    Observable<HttpResult<CasePicListData>> getSchemePictureForSearchsJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * brandType is always sent. substationType is optional.
     */
    @GET("sqnewBrandListJSON.action")
    Observable<HttpResult<BrandDataInfo>> getSearchBrandList(@Query("brandType") int brandType,
            @Query("mid2") String memberId, @Query("substationType") Integer substationType);

    /**
     * Sends only mid2.
     */
    @GET("listHistoryKeyword.action")
    Observable<HttpResult<SearchData>> getSearchHistoryData(@Query("mid2") String memberId);

    /**
     * Sends only mid2. The payload is CampaignData.
     */
    @GET("searchPromotionProductsJSON.action")
    Observable<HttpResult<CampaignData>> getSearchPromotionProductsJSON(@Query("mid2") String memberId);

    /**
     * interfaceVersion is boxed here, so null omits it. getShowSearchAppHomeData takes it as an
     * int.
     */
    @GET("showSearchAppHome20230110JSON.action")
    Observable<HttpResult<NewHome2Data>> getShowSearchAppHome2Data(@Query("token") String token,
            @Query("sign") String sign, @Query("interfaceVersion") Integer interfaceVersion);

    /**
     * interfaceVersion is a primitive int and always sent.
     */
    @GET("showSearchAppHome20220318JSON.action")
    Observable<HttpResult<NewHomeData>> getShowSearchAppHomeData(@Query("token") String token,
            @Query("sign") String sign, @Query("interfaceVersion") int interfaceVersion);

    /**
     * forumId is always present.
     */
    @GET("showSearchAppsubstation20220414JSON.action")
    Observable<HttpResult<SubstationInfo>> getShowSearchAppSubstationData(@Query("token") String token,
            @Query("sign") String sign, @Query("forumId") long forumId);

    /**
     * productId is boxed, so a null productId leaves only mid2.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getSimilarData(@Query("productId") Long productId,
            @Query("mid2") String memberId);

    /**
     * purchaseOrderId is primitive and always sent.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getSimlarTask(@Query("purchaseOrderId") long purchaseOrderId,
            @Query("mid2") String memberId);

    /**
     * The space id is always sent.
     */
    @GET("wapEPingFangSpaceDetailJSON.action")
    Observable<HttpResult<SpaceDetailData>> getSpaceDetailData(@Query("mid2") String memberId,
            @Query("modelHomeApartmentSpaceId") long modelHomeApartmentSpaceId);

    /**
     * The Java packageId goes out under the key _packageId, the same key comAddCart uses.
     */
    @GET("wapEPingFangSpacePackageDetailJSON.action")
    Observable<HttpResult<SpaceGroupDetailData>> getSpaceGroupDetailData(@Query("mid2") String memberId,
            @Query("_packageId") long packageId);

    /**
     * Overloaded with the next method on the same path. This nine-argument form sends sourceType,
     * roomTagID (upper-case ID in the key) and a boxed space id, and decodes SpaceData.
     */
    @GET("wapEPingFangSpaceListJSON.action")
    Observable<HttpResult<SpaceData>> getSpaceListData(@Query("currentPage") int currentPage,
            @Query("spaceType") Integer spaceType, @Query("vrBtnValue") Integer vrBtnValue,
            @Query("sourceType") Integer sourceType, @Query("budgetId") String budgetId,
            @Query("renovationStyle") String renovationStyle, @Query("roomTagID") String roomTagId,
            @Query("modelHomeApartmentSpaceId") Long modelHomeApartmentSpaceId, @Query("mid2") String memberId);

    /**
     * The seven-argument overload sends isShowInEPingFang, style and space instead, and decodes
     * SpaceGroupData.
     */
    @GET("wapEPingFangSpaceListJSON.action")
    Observable<HttpResult<SpaceGroupData>> getSpaceListData(@Query("currentPage") int currentPage,
            @Query("spaceType") Integer spaceType, @Query("isShowInEPingFang") Integer isShowInEPingFang,
            @Query("budgetId") String budgetId, @Query("style") String style, @Query("space") String space,
            @Query("mid2") String memberId);

    /**
     * type and dateType are ints and always sent.
     */
    @GET("staticsOrders2020221213JSON.action")
    Observable<HttpResult> getStaticsOrders2020221213JSON(@Query("token") String token, @Query("sign") String sign,
            @Query("type") int type, @Query("dateType") int dateType);

    /**
     * type is boxed here. monthDay and storeMemberName are Strings and optional.
     */
    @GET("staticsOrders20230129JSON.action")
    Observable<HttpResult> getStaticsOrders20230129JSON(@Query("token") String token, @Query("sign") String sign,
            @Query("type") Integer type, @Query("dateType") int dateType, @Query("monthDay") String monthDay,
            @Query("storeMemberName") String storeMemberName);

    /**
     * The path differs from getStaticsOrders20230129JSON by one character, and this variant sends
     * no monthDay.
     */
    @GET("staticsOrders220230129JSON.action")
    Observable<HttpResult> getStaticsOrders220230129JSON(@Query("token") String token, @Query("sign") String sign,
            @Query("type") Integer type, @Query("dateType") int dateType,
            @Query("storeMemberName") String storeMemberName);

    /**
     * companyName is omitted when null.
     */
    @GET("staticsShopRechargeBySaleJSON.action")
    Observable<HttpResult<CountDataBean>> getStaticsShopRechargeBySaleJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("companyName") String companyName);

    /**
     * A destination-only freight query. The ids are primitives here, unlike the boxed ids in
     * getFriehtData. orderItemProductIds is one String.
     */
    @GET("depponTotalPriceJSON.action")
    Observable<HttpResult<Frieght>> getSubmitFrieght(@Query("queryPrice.destProvince") String destProvince,
            @Query("queryPrice.destProvinceId") long destProvinceId, @Query("queryPrice.destCity") String destCity,
            @Query("queryPrice.destCityId") long destCityId, @Query("queryPrice.destDistrict") String destDistrict,
            @Query("orderItemProductIds") String orderItemProductIds, @Query("mid2") String memberId);

    /**
     * Uses the key mid2, whereas getSuperMemberAppWeChatPay uses mid for the same Java parameter.
     */
    @GET("superMemberAppAlipay.action")
    Observable<HttpResult<AlipayResult>> getSuperMemberAppAlipay(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("yakoolCoinOrderId") String yakoolCoinOrderId, @Query("mtype") Integer mtype);

    /**
     * The member id goes under mid, not mid2.
     */
    @GET("superMemberAppWeChatPay.action")
    Observable<HttpResult<WalletWeChatBean>> getSuperMemberAppWeChatPay(@Query("token") String token,
            @Query("sign") String sign, @Query("mid") String memberId,
            @Query("yakoolCoinOrderId") String yakoolCoinOrderId);

    /**
     * Sends token, sign and mid2.
     */
    @GET("superMemberInfo.action")
    Observable<HttpResult<SuperVipData>> getSuperMemberData(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId);

    /**
     * currentPage is always sent.
     */
    @GET("supplierChequesShowJSON.action")
    Observable<HttpResult<SupplierScheduleData>> getSupplierChequesShowJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("currentPage") int currentPage);

    /**
     * Keyed only by telephone, with no token or member id.
     */
    @GET("supplierGetUserCartJSON.action")
    Observable<HttpResult<AdjustPriceData>> getSupplierGetUserCartJSONData(@Query("telephone") String telephone);

    /**
     * The filters telephone, name, buyStatus, timeInterval, beginTime and endTime are all nullable
     * and omitted when null. currentPage and pageSize are always sent.
     */
    @GET("targetListVoucher.action")
    Observable<HttpResult<SendIssueVoucherData>> getTargetListVoucherData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("voucherBatchId") String voucherBatchId, @Query("telephone") String telephone,
            @Query("name") String name, @Query("buyStatus") Integer buyStatus,
            @Query("timeInterval") Integer timeInterval, @Query("beginTime") Long beginTime,
            @Query("endTime") Long endTime, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * The transfer id is always sent.
     */
    @GET("transferDetailOrdersJSON.action")
    Observable<HttpResult<ScheduleDetailData>> getTransferDetailOrdersJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("merchantTransferId") long merchantTransferId);

    /**
     * amount is a String here.
     */
    @GET("transferGiveOperate.action")
    Observable<HttpResult> getTransferGiveOperateData(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("amount") String amount, @Query("telephone") String telephone);

    /**
     * amount is a primitive long, whereas getTransferGiveOperateData takes it as a String.
     */
    @GET("transferToExperienceMemberJSON.action")
    Observable<HttpResult> getTransferToExperienceMemberJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("amount") long amount, @Query("telephone") String telephone);

    /**
     * The absolute URL, with its own scheme and host, overrides the base URL. No parameters are
     * added.
     */
    @GET("http://visit-stats.example/iw/visitinghistory/insertInstalledHistory.json")
    Observable<HttpResult> getVisitingHistory();

    /**
     * All three values are Strings and are dropped when null.
     */
    @GET("activeVoucher.action")
    Observable<HttpResult> getVoucherActive(@Query("mid2") String memberId, @Query("telephone") String telephone,
            @Query("secretCode") String secretCode);

    /**
     * voucherId is always present.
     */
    @GET("voucherActiveDetailed.action")
    Observable<HttpResult<VoucherActivationData>> getVoucherActiveDetailed(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherId") long voucherId);

    /**
     * voucherBatchId is a primitive long here.
     */
    @GET("voucherInfo.action")
    Observable<HttpResult<VoucherInfo>> getVoucherInfo(@Query("mid2") String memberId,
            @Query("voucherBatchId") long voucherBatchId);

    /**
     * voucherType is an int and always present.
     */
    @GET("voucherRecharge.action")
    Observable<HttpResult<VoucherRechargeBean>> getVoucherRechargeData(@Query("voucherType") int voucherType);

    /**
     * Sends token, sign and mid2.
     */
    @GET("walletbalanceJSON.action")
    Observable<HttpResult<WalletBalanceBean>> getWalletBalanceData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId);

    /**
     * decide is a long here but an int in getCashCouponJSONData.
     */
    @GET("walletHistoryListJSON.action")
    Observable<HttpResult<WalletHistoryListBean>> getWalletHistoryListData(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId, @Query("decide") long decide);

    /**
     * Sends only labelName. The payload is CollectionLabelsData2.
     */
    @GET("wapAddNewLabelJSON.action")
    Observable<HttpResult<CollectionLabelsData2>> getWapAddNewLabelJSON(@Query("labelName") String labelName);

    /**
     * currentPro is a String and is omitted when null.
     */
    @GET("waplistkwJSON.action")
    Observable<HttpResult<WapListKeyWordBean>> getWapListKWList(@Query("k") String k, @Query("s") int s,
            @Query("type") int type, @Query("orderStr") String orderStr, @Query("currentPro") String currentPro,
            @Query("mid2") String memberId);

    /**
     * Takes no parameters.
     */
    @GET("wapListLabelsJSON.action")
    Observable<HttpResult<CollectionLabelsData>> getWapListLabelsJSON();

    /**
     * The design id is always sent.
     */
    @GET("wapSearchsappDesignDetailJSON.action")
    Observable<HttpResult<CaseCenterDetailsData>> getWapSearchAppDesignDetailJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * The broad case-list query. apartmentLayout and renovationStyle are Longs here, whereas
     * getBuildingListData takes them as Strings. Every filter is boxed or a String and drops out
     * when null, so besides token and sign only currentPage is always present.
     */
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage,
            @Query("vrBtnValue") Integer vrBtnValue, @Query("budgetId") String budgetId,
            @Query("constructionAreaId") Long constructionAreaId, @Query("ot") String ot,
            @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("apartmentLayout") Long apartmentLayout, @Query("renovationStyle") Long renovationStyle,
            @Query("provinceId") Long provinceId, @Query("modelHomeCityId") Long modelHomeCityId,
            @Query("modelHomeAreaId") Long modelHomeAreaId,
            @Query("modelHomeCommunityId") Long modelHomeCommunityId,
            @Query("modelHomeApartmentId") Long modelHomeApartmentId, @Query("propertyType") Long propertyType,
            @Query("hasBrandId") Long hasBrandId, @Query("keyWord") String keyWord);

    /**
     * Same path, narrowed to designerId and the design id, both primitives and always sent.
     */
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON2(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage, @Query("designerId") long designerId,
            @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * The third binding of the path, keyed by the apartment id and the design id.
     */
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON3(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage,
            @Query("modelHomeApartmentId") long modelHomeApartmentId,
            @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Every picture filter is a boxed Integer, so a null filter is simply absent.
     */
    @GET("wapShowTumallPicJSON.action")
    Observable<HttpResult<MitoData>> getWapShowTumallPicJSON(@Query("currentPage") int currentPage,
            @Query("style") Integer style, @Query("space") Integer space, @Query("floor") Integer floor,
            @Query("ceil") Integer ceil, @Query("wall") Integer wall, @Query("dataType") Integer dataType,
            @Query("picCabinet") Integer picCabinet, @Query("picWallPanel") Integer picWallPanel);

    /**
     * The location ids are boxed. productId is always sent.
     */
    @GET("searchWearhouseForEPFJSON.action")
    Observable<HttpResult<WarehouseListData>> getWareHouseData(@Query("provinceId") Long provinceId,
            @Query("cityId") Long cityId, @Query("areaId") Long areaId, @Query("productId") long productId);

    /**
     * Token is decoded from the whole body. There are no parameters.
     */
    @GET("gainResourceToken.action")
    Observable<Token> getWebserviceToken();

    /**
     * Overloaded with the next method on the same path. Without spand, the payload is
     * WithdrawData.
     */
    @GET("withdrawYourMoneyJSON.action")
    Observable<HttpResult<WithdrawData>> getWithdrawYourMoneyData(@Query("token") String token,
            @Query("sign") String sign, @Query("withdrawalEvent") int withdrawalEvent);

    /**
     * With spand, which is always sent as a long, the reply is the raw HttpResult.
     */
    @GET("withdrawYourMoneyJSON.action")
    Observable<HttpResult> getWithdrawYourMoneyData(@Query("token") String token, @Query("sign") String sign,
            @Query("withdrawalEvent") int withdrawalEvent, @Query("spand") long spand);

    /**
     * orderId is primitive and always sent. The two logistics values are Strings.
     */
    @GET("writeLogisticsJSON.action")
    Observable<HttpResult> getWriteLogisticsJSON(@Query("mid2") String memberId,
            @Query("logisticsCompany") String logisticsCompany, @Query("logisticsNo") String logisticsNo,
            @Query("orderId") long orderId);

    /**
     * voucherId is boxed and omitted when null.
     */
    @GET("giveFriendVoucherByTelephone.action")
    Observable<HttpResult> giveFriendVoucherByTelephone(@Query("token") String token, @Query("sign") String sign,
            @Query("voucherId") Long voucherId, @Query("telephone") String telephone);

    /**
     * packageId is always sent. Same key set as hggClickGroupReminder.
     */
    @GET("hggCancleGroupReminder.action")
    Observable<HttpResult> hggCancleGroupReminder(@Query("token") String token, @Query("sign") String sign,
            @Query("packageId") long packageId);

    /**
     * Same key set as hggCancleGroupReminder on the click path.
     */
    @GET("hggClickGroupReminder.action")
    Observable<HttpResult> hggClickGroupReminder(@Query("token") String token, @Query("sign") String sign,
            @Query("packageId") long packageId);

    /**
     * The Java headImgUrl goes out under the lower-case key headimgurl.
     */
    @GET("hggUpdatePortraitAndNickName.action")
    Observable<HttpResult> hggUpdatePortraitAndNickName(@Query("token") String token, @Query("sign") String sign,
            @Query("headimgurl") String headImgUrl, @Query("nickName") String nickName);

    /**
     * A query-only POST. Both ids are primitives and always sent.
     */
    @POST("hggUpdatePurchaseOrderAddress.action")
    Observable<HttpResult> hggUpdatePurchaseOrderAddress(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") long purchaseOrderId, @Query("receiveAddressId") long receiveAddressId);

    /**
     * A query-only POST with every address value under receiveAddress.. The numeric ids and usual
     * are primitives and always sent, while packageId and companyInfoId are optional.
     * modifyAddress sends the same set plus mid2 and receiveAddressId. The body is read directly
     * as ReceiveAddressData.
     */
    @POST("addReceiveAddressJSON.action")
    Observable<ReceiveAddressData> insertAddress(@Query("receiveAddress.receiverName") String receiverName,
            @Query("receiveAddress.mobilePhone") String mobilePhone,
            @Query("receiveAddress.province") String province, @Query("receiveAddress.provinceId") long provinceId,
            @Query("receiveAddress.city") String city, @Query("receiveAddress.cityId") long cityId,
            @Query("receiveAddress.area") String area, @Query("receiveAddress.areaId") long areaId,
            @Query("receiveAddress.address") String address, @Query("receiveAddress.usual") int usual,
            @Query("packageId") Long packageId, @Query("companyInfoId") Long companyInfoId);

    /**
     * Shares its path with updateUsefulExpression. The two differ only in that this one sends
     * usefulExpression.creatorId and the other sends usefulExpression.expressionId.
     */
    @GET("insertOrUpdateUsefulExpression.action")
    Observable<HttpResult> insertUsefulExpression(@Query("usefulExpression.expression") String expression,
            @Query("usefulExpression.creatorId") long creatorId);

    /**
     * type, shopMemberId and payAmount are primitives. useWallet, voucherId and platformVoucherId
     * drop out when null.
     */
    @GET("insertYakoolCoinOrder1010JSON.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder1010JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("useWallet") Integer useWallet, @Query("type") int type,
            @Query("shopMemberId") long shopMemberId, @Query("payAmount") long payAmount,
            @Query("payRemark") String payRemark, @Query("voucherId") Long voucherId,
            @Query("platformVoucherId") Long platformVoucherId);

    /**
     * type and voucherRechargeId are always sent with the telephone.
     */
    @GET("insertYakoolCoinOrder2.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder2Json(@Query("token") String token,
            @Query("sign") String sign, @Query("type") int type, @Query("voucherRechargeId") long voucherRechargeId,
            @Query("telephone") String telephone);

    /**
     * Extends insertYakoolCoinOrder2Json with province, city, eleLastStr and eleType, all Strings
     * and optional.
     */
    @GET("insertYakoolCoinOrder3.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder3Json(@Query("token") String token,
            @Query("sign") String sign, @Query("type") int type, @Query("voucherRechargeId") long voucherRechargeId,
            @Query("telephone") String telephone, @Query("province") String province, @Query("city") String city,
            @Query("eleLastStr") String eleLastStr, @Query("eleType") String eleType);

    /**
     * Uses packageProductId instead of voucherRechargeId. kind is a String, and num is boxed.
     */
    @GET("insertYakoolCoinOrder4.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder4(@Query("token") String token,
            @Query("sign") String sign, @Query("type") int type, @Query("packageProductId") long packageProductId,
            @Query("telephone") String telephone, @Query("kind") String kind, @Query("num") Integer num);

    /**
     * The body is decoded directly as CollectResult.
     */
    @GET("listCommonLabelJSON.action")
    Observable<CollectResult> judgeCollection(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId, @Query("collectType") int collectType);

    /**
     * Same key set as judgeCollection on a different path, read as the raw HttpResult.
     */
    @GET("isCollectedJSON.action")
    Observable<HttpResult> judgeDesignCollect(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId, @Query("collectType") int collectType);

    /**
     * isDel is an int and always sent. memberId is a primitive long.
     */
    @GET("wapshopListCommonLabelJson.action")
    Observable<CollectResult> judgeShopCollection(@Query("mid2") long memberId,
            @Query("targetObjectId") long targetObjectId, @Query("supplierId") long supplierId,
            @Query("isDel") int isDel);

    /**
     * activityIds is one String. No token or member id is sent.
     */
    @GET("listActivitiesBySupplierJSON.action")
    Observable<HttpResult<BrandOemData>> listActivitiesBySupplierJSON(@Query("activityIds") String activityIds);

    /**
     * initiateMemberId is boxed and optional.
     */
    @GET("listAssociationSelfJSON.action")
    Observable<HttpResult<VoucherBatchDataPageInfo>> listAssociationSelfJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("initiateMemberId") Long initiateMemberId);

    /**
     * companyInfoId is always sent.
     */
    @GET("listCompanyInfoRemarkForSaleJSON.action")
    Observable<HttpResult<RemarkRecordInfo>> listCompanyInfoRemarkForSaleJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") long companyInfoId);

    /**
     * Only token and sign are sent.
     */
    @GET("listElectricityFeesJSON.action")
    Observable<HttpResult<VoucherRechargeData>> listElectricityFeesJSON(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * dateType is an int and always sent. type, monthDay, storeMemberName, pageSize and
     * currentPage are nullable.
     */
    @GET("listOrders2020221213JSON.action")
    Observable<HttpResult<CustomOrderBean>> listOrders2020221213JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("type") Integer type, @Query("dateType") int dateType,
            @Query("monthDay") String monthDay, @Query("storeMemberName") String storeMemberName,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * Boxed paging and type values drop out when null.
     */
    @GET("listOrdersByDay20230130JSON.action")
    Observable<HttpResult<CustomOrderMangerBean>> listOrdersByDay20230130JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("type") Integer type, @Query("storeMemberName") String storeMemberName,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * companyInfoId is a String here.
     */
    @GET("listOrdersByDayForSale20230208JSON.action")
    Observable<HttpResult<CustomOrderMangerBean>> listOrdersByDayForSale20230208JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("type") Integer type, @Query("companyInfoId") String companyInfoId,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * Only token and sign are sent, with the same VoucherRechargeData payload as
     * listElectricityFeesJSON.
     */
    @GET("listPhoneBillsJSON.action")
    Observable<HttpResult<VoucherRechargeData>> listPhoneBillsJSON(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * rank, pageSize and currentPage are boxed and optional.
     */
    @GET("listProductInPromotionFor20JSON.action")
    Observable<HttpResult<ProductInPromotionInfo>> listProductInPromotionFor20JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("rank") Integer rank, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * Only token and sign are sent.
     */
    @GET("listProductInPromotionTitlesJSON.action")
    Observable<HttpResult<PromotionTitlesInfo>> listProductInPromotionTitlesJSON(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * companyName and the paging values are optional.
     */
    @GET("listShopRechargeBySaleJSON.action")
    Observable<HttpResult<CompanyInfoData>> listShopRechargeBySaleJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("companyName") String companyName,
            @Query("pageSize") Integer pageSize, @Query("currentPage") Integer currentPage);

    /**
     * Paging values are boxed.
     */
    @GET("listSupplierCompanyInfo.action")
    Observable<HttpResult<CompanyInfoData>> listSupplierCompanyInfo(@Query("token") String token,
            @Query("sign") String sign, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * Takes no parameters.
     */
    @GET("listVideoPackagesIncludeProductJSON.action")
    Observable<HttpResult<VideoBuyData>> listVideoPackagesIncludeProductJSON();

    /**
     * The numbered variants 2 to 5 share identical parameters and result type; only the path
     * differs.
     */
    @GET("listYakoolCoinOrdersByActivatorId2JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId2JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Same request shape as variant 2.
     */
    @GET("listYakoolCoinOrdersByActivatorId3JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId3JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Same request shape as variant 2.
     */
    @GET("listYakoolCoinOrdersByActivatorId4JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId4JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Same request shape as variant 2.
     */
    @GET("listYakoolCoinOrdersByActivatorId5JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId5JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * currentPage and type are always sent.
     */
    @GET("listYakoolCoinOrdersByOrdererId2JSON.action")
    Observable<HttpResult<RechargeRecordData>> listYakoolCoinOrdersByOrdererId2JSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage, @Query("type") int type);

    /**
     * currentPage is always sent.
     */
    @GET("listYakoolCoinOrdersBySupplierIdJSON.action")
    Observable<HttpResult<MyBrandVoucherListInfo>> listYakoolCoinOrdersBySupplierIdJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * areaId is boxed. location is one String.
     */
    @GET("localLivingServiceListBusinessCircleByAreaId.action")
    Observable<HttpResult<SelectBusinessData>> localLivingServiceListBusinessCircleByAreaId(
            @Query("token") String token, @Query("sign") String sign, @Query("areaId") Long areaId,
            @Query("location") String location);

    /**
     * Besides any non-null token and sign, only currentPage and pageSize are always present. Every
     * other filter is boxed or a String and vanishes when null, so passing only areaId 12 with
     * page 1 and size 10 yields currentPage=1&pageSize=10&areaId=12.
     */
    @GET("localLivingServiceListContent.action")
    Observable<HttpResult<CompanyInfoData>> localLivingServiceListContent(@Query("token") String token,
            @Query("sign") String sign, @Query("ctid") Long ctid, @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize, @Query("areaId") Long areaId,
            @Query("businessAreaId") Long businessAreaId, @Query("buildingId") Long buildingId,
            @Query("companyName") String companyName, @Query("scope") Long scope,
            @Query("longitude") String longitude, @Query("latitude") String latitude,
            @Query("orderType") Integer orderType, @Query("voucherId") Long voucherId,
            @Query("wwwTypes") Integer wwwTypes, @Query("storeType") Integer storeType,
            @Query("isSearchUnderDiscount") Integer isSearchUnderDiscount);

    /**
     * Coordinates are Strings. Paging values are always sent.
     */
    @GET("localLivingServiceListContent2.action")
    Observable<HttpResult<CompanyInfoData>> localLivingServiceListContent2(@Query("token") String token,
            @Query("sign") String sign, @Query("longitude") String longitude, @Query("latitude") String latitude,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Only token and sign are sent.
     */
    @GET("localLivingServiceListFilter.action")
    Observable<HttpResult<FilterData>> localLivingServiceListFilter(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * ctid is boxed and optional.
     */
    @GET("localLivingServiceListHeader.action")
    Observable<HttpResult<CategoryTagInfo>> localLivingServiceListHeader(@Query("token") String token,
            @Query("sign") String sign, @Query("ctid") Long ctid);

    /**
     * companyInfoId is boxed, but productId is primitive and always sent.
     */
    @GET("localLivingServiceProductDetail.action")
    Observable<HttpResult<ShopProductsDetailsInfo>> localLivingServiceProductDetail(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") Long companyInfoId,
            @Query("productId") long productId, @Query("longitude") String longitude,
            @Query("latitude") String latitude);

    /**
     * productId is always sent, with String coordinates.
     */
    @GET("localLivingServiceProductInMember.action")
    Observable<HttpResult<PublicShopBean>> localLivingServiceProductInMember(@Query("token") String token,
            @Query("sign") String sign, @Query("productId") long productId, @Query("longitude") String longitude,
            @Query("latitude") String latitude);

    /**
     * companyInfoId is always sent.
     */
    @GET("localLivingServiceShop.action")
    Observable<HttpResult<CityShopDetailsData>> localLivingServiceShop(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") long companyInfoId);

    /**
     * productTagId is boxed and optional.
     */
    @GET("localLivingServiceShopProducts.action")
    Observable<HttpResult<ShopProductsInfo>> localLivingServiceShopProducts(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") long companyInfoId,
            @Query("productTagId") Long productTagId);

    /**
     * companyInfoId is boxed. uniqueKey is a String.
     */
    @GET("localLivingServiceWriteOffOrder.action")
    Observable<HttpResult> localLivingServiceWriteOffOrder(@Query("token") String token, @Query("sign") String sign,
            @Query("companyInfoId") Long companyInfoId, @Query("uniqueKey") String uniqueKey);

    /**
     * A form POST, so the account, password and sign travel in the body.
     */
    @FormUrlEncoded
    @POST("wapSqLoginJSON.action")
    Observable<HttpResult<MemberData>> login(@Field("account") String account, @Field("password") String password,
            @Field("sign") String sign);

    /**
     * A form POST carrying registration data. The primitive fields, including both city and
     * province ids, warehouseId and shareType, are always written into the body, so a caller with
     * no warehouse still sends a number. Strings left null are omitted.
     */
    @FormUrlEncoded
    @POST("verificationCodeRegisterPhoneNew.action")
    Observable<HttpResult<MemberData>> memberRegister(@Field("telephone") String telephone,
            @Field("account") String account, @Field("verificationCode") String verificationCode,
            @Field("password") String password, @Field("member.companyPro") String companyPro,
            @Field("member.companyProId") long companyProId, @Field("member.companyCity") String companyCity,
            @Field("member.companyCityId") long companyCityId, @Field("member.type") int type,
            @Field("member.companyMember") int companyMember, @Field("member.memberStatus") int memberStatus,
            @Field("member.onLineType") int onLineType, @Field("smid") String smid, @Field("sign") String sign,
            @Field("member.shareType") int shareType, @Field("member.warehouseId") long warehouseId);

    /**
     * Only token and sign are sent.
     */
    @GET("memberSettingJSON.action")
    Observable<HttpResult<SettingData>> memberSettingJSON(@Query("token") String token, @Query("sign") String sign);

    /**
     * Sends both the original telephone and code and the new telephone and code.
     */
    @GET("modidyTelePhoneVerificationJSON.action")
    Observable<HttpResult<MemberData>> modidyTelePhoneVerificationJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("originalTelephone") String originalTelephone,
            @Query("originalVerificationCode") String originalVerificationCode,
            @Query("telephone") String telephone, @Query("verificationCode") String verificationCode);

    /**
     * Returns the raw HttpResult, whereas insertAddress returns ReceiveAddressData.
     */
    @POST("modifyReceiveAddressJSON.action")
    Observable<HttpResult> modifyAddress(@Query("mid2") String memberId,
            @Query("receiveAddressId") String receiveAddressId,
            @Query("receiveAddress.receiverName") String receiverName,
            @Query("receiveAddress.mobilePhone") String mobilePhone,
            @Query("receiveAddress.province") String province, @Query("receiveAddress.provinceId") long provinceId,
            @Query("receiveAddress.city") String city, @Query("receiveAddress.cityId") long cityId,
            @Query("receiveAddress.area") String area, @Query("receiveAddress.areaId") long areaId,
            @Query("receiveAddress.address") String address, @Query("receiveAddress.usual") int usual,
            @Query("packageId") Long packageId, @Query("companyInfoId") Long companyInfoId);

    /**
     * The key member.BankAddress starts with an upper-case B, while saveOrUpdateMemberinfo uses
     * member.bankAddress.
     */
    @GET("modifyBankMessageJSON.action")
    Observable<HttpResult> modifyBankMessageJSONData(@Query("member.bankAccountName") String bankAccountName,
            @Query("member.BankAddress") String bankAddress, @Query("member.bankAccount") String bankAccount);

    /**
     * Prices are Strings and go out exactly as formatted.
     */
    @GET("nonLowestPriceReportJSON.action")
    Observable<HttpResult> nonLowestPriceReportJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("productId") long productId, @Query("productPrice") String productPrice,
            @Query("differencePrice") String differencePrice);

    /**
     * purchaseOrderId is always sent.
     */
    @GET("obtainBuildingOrderFirstPayInfoJSON.action")
    Observable<HttpResult<OrderFirstPayInfo>> obtainBuildingOrderFirstPayInfoJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Takes no parameters.
     */
    @GET("openAppAdvertisingJSON.action")
    Observable<HttpResult<TransitionData>> openAppAdvertisingJSON();

    /**
     * targetObjectId is always sent.
     */
    @GET("wapEPingFangPackagesAddCollectionJSON.action")
    Observable<HttpResult> packageAddCollection(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId);

    /**
     * Identical in path and parameters to getMemberData.
     */
    @GET("queryBasicInfo.action")
    Observable<HttpResult<MemberData>> queryBasicInfo(@Query("mid2") String memberId);

    /**
     * memberId, receiveAddressId and modelHomeApartmentDesignId are primitives and are always
     * sent.
     */
    @GET("queryDepponFeeSyncForApp201118.action")
    Observable<HttpResult<FreightData>> queryOpisFareTask(@Query("mid2") long memberId, @Query("oipIds") String oipIds,
            @Query("receiveAddressId") long receiveAddressId,
            @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * quickLogin uses a GET query string, while login posts a form body.
     */
    @GET("wapSqQuickLoginJSON.action")
    Observable<HttpResult<MemberData>> quickLogin(@Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode, @Query("smid") String smid,
            @Query("sign") String sign);

    /**
     * Same path and parameter as forgetSendRegisterCode.
     */
    @GET("wapSendRegisterVerifyCodeJSON.action")
    Observable<HttpResult> quickLoginSmsCode(@Query("telephone") String telephone);

    /**
     * Coordinates are primitive doubles written with their toString form, so 30.5 becomes
     * riderLongitude=30.5, and a value as small as 0.0001 appears in exponent form as 1.0E-4.
     */
    @GET("realtimeRefreshJSON.action")
    Observable<HttpResult> realtimeRefreshJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("riderLongitude") double riderLongitude, @Query("riderLatitude") double riderLatitude);

    /**
     * purchaseOrderId is always sent.
     */
    @GET("receiveOrder.action")
    Observable<HttpResult> receiveOrder(@Query("mid2") String memberId, @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * purchaseOrderId is boxed here and omitted when null.
     */
    @GET("receiveOrderForOutSale.action")
    Observable<HttpResult> receiveOrderForOutSale(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") Long purchaseOrderId);

    /**
     * Keyed only by telephone.
     */
    @GET("recruitPartnerJSON.action")
    Observable<HttpResult> recruitPartnerJSON(@Query("telephone") String telephone);

    /**
     * Sends only telephone.
     */
    @GET("sendCodeForUpdataPhoneJSON.action")
    Observable<HttpResult> registerSmsCode(@Query("telephone") String telephone);

    /**
     * Sends only telephone, to the ByCheck path.
     */
    @GET("wapSendRegisterVerifyCodeByCheckJSON.action")
    Observable<HttpResult> registerValidateSmsCode(@Query("telephone") String telephone);

    /**
     * orderItemProductId is always present.
     */
    @GET("returnPayJSON.action")
    Observable<HttpResult> returnPayJSON(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId);

    /**
     * Paging values are boxed.
     */
    @GET("riderDateOrderListJSON.action")
    Observable<HttpResult<CustomOrderMangerBean>> riderDateOrderListJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("pageSize") Integer pageSize,
            @Query("currentPage") Integer currentPage);

    /**
     * purchaseOrderId is boxed. The coordinates are primitive doubles and always sent.
     */
    @GET("riderDeliveryOrderJSON.action")
    Observable<HttpResult> riderDeliveryOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") Long purchaseOrderId, @Query("riderLongitude") double riderLongitude,
            @Query("riderLatitude") double riderLatitude);

    /**
     * Same parameters as riderDeliveryOrderJSON.
     */
    @GET("riderFinishOrderJSON.action")
    Observable<HttpResult> riderFinishOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") Long purchaseOrderId, @Query("riderLongitude") double riderLongitude,
            @Query("riderLatitude") double riderLatitude);

    /**
     * isOnWork is an int and always present.
     */
    @GET("riderFinishWorkJSON.action")
    Observable<HttpResult> riderFinishWorkJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("isOnWork") int isOnWork);

    /**
     * Latitude comes before longitude in this signature, the reverse of riderDeliveryOrderJSON.
     * Both are doubles, so arguments passed in the other order would swap the coordinates without
     * a compile error.
     */
    @GET("riderReceiveOrderDetailJSON.action")
    Observable<HttpResult<RiderOrderDetailData>> riderReceiveOrderDetailJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("riderLatitude") double riderLatitude,
            @Query("riderLongitude") double riderLongitude, @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Same parameters and order as riderDeliveryOrderJSON.
     */
    @GET("riderReceiveOrderJSON.action")
    Observable<HttpResult> riderReceiveOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") Long purchaseOrderId, @Query("riderLongitude") double riderLongitude,
            @Query("riderLatitude") double riderLatitude);

    /**
     * Coordinates are boxed Doubles here, so they can be omitted with null. currentPage is always
     * sent.
     */
    @GET("riderReceiveOrderListJSON.action")
    Observable<HttpResult<RiderOrderListInfo>> riderReceiveOrderListJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("orderStatus") Integer orderStatus, @Query("monthDay") String monthDay,
            @Query("riderLatitude") Double riderLatitude, @Query("riderLongitude") Double riderLongitude,
            @Query("currentPage") int currentPage);

    /**
     * Sends the profile under member. keys. companyCityId and companyProId are primitives and
     * always sent, while every other value drops out when null. Picture paths are plain Strings.
     */
    @GET("saveOrUpdateMemberinfo.action")
    Observable<HttpResult> saveOrUpdateMemberinfo(@Query("mid2") String memberId,
            @Query("member.companyMainPerson") String companyMainPerson,
            @Query("member.companyMobilePhone") String companyMobilePhone,
            @Query("member.companyName") String companyName, @Query("member.companyPhone") String companyPhone,
            @Query("member.memberShip") Integer memberShip, @Query("member.staffSize") Integer staffSize,
            @Query("member.designerNum") Integer designerNum, @Query("member.companyCity") String companyCity,
            @Query("member.companyCityId") long companyCityId, @Query("member.companyPro") String companyPro,
            @Query("member.companyProId") long companyProId,
            @Query("member.companyDetailAddress") String companyDetailAddress,
            @Query("member.companyWebsite") String companyWebsite, @Query("member.bankAccount") String bankAccount,
            @Query("member.bankAccountName") String bankAccountName, @Query("member.bankAddress") String bankAddress,
            @Query("member.memberStatus") Integer memberStatus,
            @Query("member.businessLicencebdPath") String businessLicencebdPath, @Query("member.sex") Integer sex,
            @Query("member.receptionAreaPath") String receptionAreaPath,
            @Query("member.employeeAreaPath") String employeeAreaPath);

    /**
     * Both values are Strings.
     */
    @GET("scanQRCodeForLoginJSON.action")
    Observable<HttpResult> scanLogin(@Query("mid2") String memberId, @Query("qrCodeName") String qrCodeName);

    /**
     * smid is a String and omitted when null.
     */
    @GET("scanMemberBySmidJSON.action")
    Observable<HttpResult> scanMemberBySmidJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("smid") String smid);

    /**
     * Sends token, sign and mid2 with the scanned code.
     */
    @GET("scanMemberTwoBarCodeJSON.action")
    Observable<HttpResult> scanMemberTwoBarCode(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("memberTwoBarCode") String memberTwoBarCode);

    /**
     * Coordinates are Strings.
     */
    @GET("searchWarehouseForApp.action")
    Observable<HttpResult<WareHousesListBean>> searchWareHouse(@Query("longitude") String longitude,
            @Query("latitude") String latitude, @Query("mid2") String memberId);

    /**
     * purchaseOrderId is always sent.
     */
    @GET("seeLogisticInfoJSON.action")
    Observable<HttpResult<DepponExpressInfo>> seeLogisticInfoJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * brandVoucherId is boxed.
     */
    @GET("selectStoresByBrandVoucherJSON.action")
    Observable<HttpResult<BrandShopsData>> selectStoresByBrandVoucherJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("brandVoucherId") Long brandVoucherId);

    /**
     * location is one String.
     */
    @GET("selectWareHouseByLocation.action")
    Observable<HttpResult<WarehouseInfo>> selectWareHouseByLocation(@Query("token") String token,
            @Query("sign") String sign, @Query("location") String location);

    /**
     * The design, company and package ids are boxed and optional.
     */
    @GET("confirmOrderSearchsForApp20220128.action")
    Observable<HttpResult<SubmitData>> sendCartSubmit(@Query("oipIds") String oipIds, @Query("mid2") String memberId,
            @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("companyInfoId") Long companyInfoId, @Query("packageId") Long packageId);

    /**
     * The body is read directly as SubmitData. The Java productId goes out under pid, and cnum,
     * needToInstal and chooseSpotGoods are always sent.
     */
    @GET("api_cdBuy.action")
    Observable<SubmitData> sendSingleSubmit(@Query("mid2") String memberId, @Query("pid") long productId,
            @Query("minutiaId") long minutiaId, @Query("cnum") int cnum, @Query("needToInstal") int needToInstal,
            @Query("chooseSpotGoods") int chooseSpotGoods);

    /**
     * Only token and sign are sent.
     */
    @GET("shopAutoReceiveOrderJSON.action")
    Observable<HttpResult> shopAutoReceiveOrderJSON(@Query("token") String token, @Query("sign") String sign);

    /**
     * companyInfoId, voucherBatchId and ordererId are boxed, so telephone or ordererId may be null
     * and is then not sent.
     */
    @GET("shopGiveVoucherByTelephoneOrOrderId.action")
    Observable<HttpResult> shopGiveVoucherByTelephoneOrOrderId(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") Long companyInfoId,
            @Query("voucherBatchId") Long voucherBatchId, @Query("telephone") String telephone,
            @Query("ordererId") Long ordererId);

    /**
     * Paging values are always sent.
     */
    @GET("shopGiveVoucherDetail.action")
    Observable<HttpResult<VouchersData>> shopGiveVoucherDetail(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherBatchId") Long voucherBatchId,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * voucherBatchId is boxed.
     */
    @GET("shopGiveVoucherDetailHeader.action")
    Observable<HttpResult<ActivityCouponDetailsHeadInfo>> shopGiveVoucherDetailHeader(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherBatchId") Long voucherBatchId);

    /**
     * isOnWork is always present.
     */
    @GET("shopNeedOpenJSON.action")
    Observable<HttpResult> shopNeedOpenJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("isOnWork") int isOnWork);

    /**
     * Takes no parameters.
     */
    @GET("showExperienceStoreJSON.action")
    Observable<HttpResult<WarehousesData>> showExperienceStoreJSON();

    /**
     * packageId is boxed and omitted when null.
     */
    @GET("searchsAppListProductMinutiasJSON.action")
    Observable<HttpResult<MinutiaData>> showGroupProductMinutia(@Query("mid2") String memberId,
            @Query("productId") long productId, @Query("packageId") Long packageId);

    /**
     * productId is always sent.
     */
    @GET("productInfoJSON.action")
    Observable<HttpResult<CartProductInfo>> showProductInfo(@Query("mid2") String memberId,
            @Query("productId") long productId);

    /**
     * Sends mid2 then productId, with no packageId.
     */
    @GET("searchsAppListProductMinutiasJSON.action")
    Observable<HttpResult<MinutiaData>> showProductMinutia(@Query("mid2") String memberId,
            @Query("productId") long productId);

    /**
     * The design id is always sent.
     */
    @GET("showSpaceDetailsJSON.action")
    Observable<HttpResult<SpaceDetailsData>> showSpaceDetailsJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * The fourth binding of searchsAppPutInCartJSON.action. It sends token, sign and mid2 together
     * and reads OrderResult inside HttpResult.
     */
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult<OrderResult>> singleAddCart(@Query("token") String token, @Query("sign") String sign,
            @Query("productId") long productId, @Query("mid2") String memberId, @Query("productNum") int productNum,
            @Query("minutiaId") long minutiaId, @Query("isDirectBuy") Integer isDirectBuy);

    /**
     * The single-item order submission. fare is a double here, unlike cartSubOrder's int, so 12.5
     * is sent as fare=12.5. mdId and useYakoolCoin are always present. Invoice values share the
     * invoiceApplicationForm. prefix and drop out when null.
     */
    @GET("api_dsBuy.action")
    Observable<OrderResult> singleSubOrder(@Query("mid2") String memberId, @Query("pid") long productId,
            @Query("minutiaId") long minutiaId, @Query("cnum") int cnum,
            @Query("customerArrivalTimestamp") Long customerArrivalTimestamp,
            @Query("useYakoolCoin") int useYakoolCoin, @Query("mdId") long mdId,
            @Query("scriptMessage") String scriptMessage, @Query("isInvoiced") int isInvoiced,
            @Query("invoiceType") int invoiceType, @Query("invoiceDetail") Integer invoiceDetail,
            @Query("invoiceApplicationForm.invoiceContent") String invoiceContent,
            @Query("invoiceApplicationForm.customerInformation") String customerInformation,
            @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
            @Query("invoiceApplicationForm.address") String address,
            @Query("invoiceApplicationForm.telephone") String telephone,
            @Query("invoiceApplicationForm.bankAddress") String bankAddress,
            @Query("invoiceApplicationForm.bankAccount") String bankAccount, @Query("fare") double fare,
            @Query("fareType") int fareType, @Query("onlineType") int onlineType,
            @Query("chooseSpotGoods") int chooseSpotGoods, @Query("deliveryMode") Integer deliveryMode,
            @Query("warehouseName") String warehouseName, @Query("warehouseId") String warehouseId);

    /**
     * targetObjectId is always sent.
     */
    @GET("wapEPingFangSpaceAddCollectionJSON.action")
    Observable<HttpResult> spaceAddCollection(@Query("targetObjectId") long targetObjectId,
            @Query("mid2") String memberId);

    /**
     * companyInfoId is a String. dateType is always sent.
     */
    @GET("staticsOrdersForSale20230208JSON.action")
    Observable<HttpResult> staticsOrdersForSale20230208JSON(@Query("token") String token, @Query("sign") String sign,
            @Query("type") Integer type, @Query("dateType") int dateType,
            @Query("companyInfoId") String companyInfoId);

    /**
     * dateType is an int and always sent.
     */
    @GET("staticsRiderManagerOrdersJSON.action")
    Observable<HttpResult<TodayOrdersInfo>> staticsRiderManagerOrdersJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("dateType") int dateType);

    /**
     * monthDay is a String and omitted when null.
     */
    @GET("staticsRiderTodayOrdersJSON.action")
    Observable<HttpResult<TodayOrdersInfo>> staticsRiderTodayOrdersJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("monthDay") String monthDay);

    /**
     * receiveAddr is primitive and always sent.
     */
    @GET("submitExchangeOrderJSON.action")
    Observable<HttpResult<ExchangeSubmitData>> submitExchangeOrderJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("oipIds") String oipIds, @Query("receiveAddr") long receiveAddr);

    /**
     * An order submission keyed by a primitive long mid2. memberShipPrice, voucherId,
     * invoiceApplicationFormId, isInstall and useWallet are primitives and always sent, so a
     * caller not using a voucher still sends some number for voucherId. All other options are
     * boxed or Strings and are omitted when null.
     */
    @GET("submitOrderForSerachsApp20220128.action")
    Observable<HttpResult<OrderSubmitData>> submitOrderForSearch(@Query("mid2") long memberId,
            @Query("oipIds") String oipIds, @Query("receiveAddr") Long receiveAddr,
            @Query("isInvoiced") Integer isInvoiced, @Query("useInsurance") Integer useInsurance,
            @Query("deliveryMode") Integer deliveryMode, @Query("postscript") String postscript,
            @Query("onlineType") Integer onlineType, @Query("invoiceType") Integer invoiceType,
            @Query("invoiceApplicationForm.customerInformation") String customerInformation,
            @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
            @Query("invoiceApplicationForm.address") String address,
            @Query("invoiceApplicationForm.telephone") String telephone,
            @Query("invoiceApplicationForm.bankAddress") String bankAddress,
            @Query("invoiceApplicationForm.bankAccount") String bankAccount,
            @Query("memberShipPrice") long memberShipPrice, @Query("voucherId") long voucherId,
            @Query("invoiceApplicationForm.invoiceApplicationFormId") long invoiceApplicationFormId,
            @Query("isInstall") int isInstall, @Query("useWallet") int useWallet,
            @Query("enclosureFiles") String enclosureFiles,
            @Query("customerArrivalTimestamp") Long customerArrivalTimestamp,
            @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
            @Query("companyInfoId") Long companyInfoId, @Query("packageId") Long packageId);

    /**
     * rejectReason is boxed. describeFiles and describe are Strings.
     */
    @GET("submitRejectProductJSON.action")
    Observable<HttpResult> submitRejectProductJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("purchaseOrderId") long purchaseOrderId, @Query("orderItemProductId") long orderItemProductId,
            @Query("rejectReason") Integer rejectReason, @Query("rejectedNum") int rejectedNum,
            @Query("describeFiles") String describeFiles, @Query("describe") String describe);

    /**
     * currentPage is always sent.
     */
    @GET("supplierWriteOffOrder.action")
    Observable<HttpResult<SupplierWriteOffOrderInfo>> supplierWriteOffOrder(@Query("token") String token,
            @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Sends token, sign and mid2.
     */
    @GET("sureReceivingGoodsJSON.action")
    Observable<HttpResult> sureReceivingGoodsJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("mid2") String memberId, @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * orderItemProductId is always sent.
     */
    @GET("confirmReceipWapJSON.action")
    Observable<HttpResult> takeOverOrder(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId);

    /**
     * Both ids are boxed.
     */
    @GET("togetCompanyAreaForSearchsAppJSON.action")
    Observable<HttpResult<AreaListData>> toGetAreaList(@Query("token") String token, @Query("sign") String sign,
            @Query("provinceId") Long provinceId, @Query("modelHomeCityId") Long modelHomeCityId);

    /**
     * provinceId is boxed.
     */
    @GET("togetCompanyCityForSearchsAppJSON.action")
    Observable<HttpResult<CityListData>> toGetCityList(@Query("token") String token, @Query("sign") String sign,
            @Query("provinceId") Long provinceId);

    /**
     * Only token and sign are sent.
     */
    @GET("togetProvinceForSearchsAppJSON.action")
    Observable<HttpResult<ProvinceListData>> toGetProvinceList(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * amount is a primitive long, as in each transferToExperienceMember call.
     */
    @GET("transferToExperienceMemberFoVoucherMainJSON.action")
    Observable<HttpResult> transferToExperienceMemberFoVoucherMainJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("amount") long amount, @Query("telephone") String telephone);

    /**
     * num and type are boxed here.
     */
    @GET("transferToExperienceMemberForFriendsJSON.action")
    Observable<HttpResult> transferToExperienceMemberForFriendsJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("amount") long amount, @Query("num") Integer num,
            @Query("type") Integer type, @Query("telephone") String telephone);

    /**
     * type is a primitive int here.
     */
    @GET("transferToExperienceMemberForMainJSON.action")
    Observable<HttpResult> transferToExperienceMemberForMainJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("amount") long amount, @Query("type") int type,
            @Query("telephone") String telephone);

    /**
     * voucherPackageId is always sent.
     */
    @GET("transferToExperienceMemberForVoucherPackageJSON.action")
    Observable<HttpResult> transferToExperienceMemberForVoucherPackageJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("voucherPackageId") long voucherPackageId,
            @Query("telephone") String telephone);

    /**
     * Mirrors addAssociationSelfJSON but is keyed by a boxed voucherBatchId.
     */
    @GET("updateAssociationSelfJSON.action")
    Observable<HttpResult> updateAssociationSelfJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("voucherBatchId") Long voucherBatchId, @Query("type") Integer type,
            @Query("status") Integer status, @Query("isSaleOnSale") Integer isSaleOnSale,
            @Query("voucherDiscount") Double voucherDiscount, @Query("achieve") Long achieve,
            @Query("voucherAmount") Long voucherAmount, @Query("recommendRate") Long recommendRate,
            @Query("recommendPay") Long recommendPay, @Query("sellOfWay") Integer sellOfWay,
            @Query("sellOfNum") Integer sellOfNum, @Query("useOfWay") Integer useOfWay,
            @Query("singleNum") Integer singleNum, @Query("endRange") Integer endRange);

    /**
     * birthday is a boxed Long, so null omits it.
     */
    @GET("updateBasicInfo.action")
    Observable<HttpResult<MemberData>> updateBasicInfoData(@Query("mid2") String memberId,
            @Query("member.sex") Integer sex, @Query("member.birthday") Long birthday,
            @Query("member.nickname") String nickname, @Query("member.portrait") String portrait);

    /**
     * amount is a primitive long.
     */
    @GET("updateBuildingOrderFirstPayInfoJSON.action")
    Observable<HttpResult> updateBuildingOrderFirstPayInfoJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("mid2") String memberId,
            @Query("purchaseOrderId") long purchaseOrderId, @Query("amount") long amount);

    /**
     * The body is decoded directly as ProductCategory.
     */
    @GET("achiveFCategoryIdJSON.action")
    Observable<ProductCategory> updateCategory(@Query("cid") String cid, @Query("mid2") String memberId);

    /**
     * companyCityId is a String here, while memberRegister sends it as a long.
     */
    @GET("selectCityJSON.action")
    Observable<HttpResult<MemberData>> updateCityData(@Query("member.memberId") String memberId,
            @Query("member.companyCity") String companyCity, @Query("member.companyCityId") String companyCityId);

    /**
     * enterFollowShop is an int and always sent.
     */
    @GET("updateCompanyInfoForEnterFollowShopJSON.action")
    Observable<HttpResult> updateCompanyInfoForEnterFollowShopJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("companyInfoId") long companyInfoId,
            @Query("enterFollowShop") int enterFollowShop);

    /**
     * isCanclePush is an int and always sent.
     */
    @GET("updateIsCanclePushJSON.action")
    Observable<HttpResult> updateIsCanclePushJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("isCanclePush") int isCanclePush);

    /**
     * selected is an int. oipIds is one String.
     */
    @GET("updateItemProductSelectedJSON.action")
    Observable<HttpResult> updateItemProductSelected(@Query("token") String token, @Query("sign") String sign,
            @Query("selected") int selected, @Query("oipIds") String oipIds);

    /**
     * businessCircleId is boxed.
     */
    @GET("updateMyFollowingCircle.action")
    Observable<HttpResult<MemberData>> updateMyFollowingCircle(@Query("token") String token,
            @Query("sign") String sign, @Query("businessCircleId") Long businessCircleId);

    /**
     * remark is free text.
     */
    @GET("updateOrderitemProductRemark.action")
    Observable<HttpResult> updateOrderItemProductRemark(@Query("mid2") String memberId,
            @Query("orderItemProductId") long orderItemProductId, @Query("remark") String remark);

    /**
     * Sends expressionId, not creatorId.
     */
    @GET("insertOrUpdateUsefulExpression.action")
    Observable<HttpResult> updateUsefulExpression(@Query("usefulExpression.expression") String expression,
            @Query("usefulExpression.expressionId") long expressionId);

    /**
     * The identity values are Strings.
     */
    @GET("uploadIdentityInfoJSON.action")
    Observable<HttpResult> uploadIdentityInfoJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("positivePicOfIdentity") String positivePicOfIdentity,
            @Query("reversePicOfIdentity") String reversePicOfIdentity,
            @Query("certificatetypeNo") String certificatetypeNo, @Query("memberName") String memberName);

    /**
     * The body is decoded directly as UploadResult. picPath goes on the query string.
     */
    @GET("updateMemberPortrait.action")
    Observable<UploadResult> uploadPortrait(@Query("mid2") String memberId, @Query("picPath") String picPath);

    /**
     * The body is decoded directly as CommResult.
     */
    @GET("validateInventoryJSON.action")
    Observable<CommResult> validateInventory(@Query("mid2") String memberId, @Query("oipIds") String oipIds);

    /**
     * walletBalance, cashBalance, orderId and paymentId are boxed. companyKey is a String.
     */
    @GET("verificatePasswordJSON.action")
    Observable<HttpResult<WalletPayBean>> verificatePasswordData(@Query("token") String token,
            @Query("sign") String sign, @Query("companyKey") String companyKey, @Query("mid2") String memberId,
            @Query("walletBalance") Long walletBalance, @Query("cashBalance") Long cashBalance,
            @Query("orderId") Long orderId, @Query("paymentId") Long paymentId);

    /**
     * The GET form of the path that changePwdForSearchs posts a form body to.
     */
    @GET("wapVerificationCodeForSearchs.action")
    Observable<HttpResult> verificationCodeForSearchs(@Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode);

    /**
     * decide is a long.
     */
    @GET("walletHistoryListForMainJSON.action")
    Observable<HttpResult<WalletHistoryListBean>> walletHistoryListForMainJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("decide") long decide);

    /**
     * type is boxed.
     */
    @GET("walletbalanceForMainJSON.action")
    Observable<HttpResult<WalletBalanceBean>> walletbalanceForMainJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("type") Integer type);

    /**
     * Both ids are boxed and omitted when null.
     */
    @GET("wapAddCollectionJSON.action")
    Observable<HttpResult> wapAddCollectionJSON(@Query("targetObjectId") Long targetObjectId,
            @Query("labelId") Long labelId);

    /**
     * labelId is always sent.
     */
    @GET("wapDelLabelJSON.action")
    Observable<HttpResult> wapDelLabelJSON(@Query("labelId") long labelId);

    /**
     * Paging values are always present.
     */
    @GET("wapListCollectionsJSON.action")
    Observable<HttpResult<MitoCollectionData>> wapListCollectionsJSON(@Query("labelId") long labelId,
            @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * labelName is a String.
     */
    @GET("wapModefyCollectionLabelNameJSON.action")
    Observable<HttpResult> wapModefyCollectionLabelNameJSON(@Query("labelId") long labelId,
            @Query("labelName") String labelName);

    /**
     * rejectId is always sent.
     */
    @GET("wapOrdersReturningDetailJSON.action")
    Observable<HttpResult<OrderReturnData>> wapOrdersReturningDetailJSON(@Query("token") String token,
            @Query("sign") String sign, @Query("rejectId") long rejectId);

    /**
     * Only token and sign are sent.
     */
    @GET("wapOrdersReturningListJSON.action")
    Observable<HttpResult<ReturnListData>> wapOrdersReturningListJSON(@Query("token") String token,
            @Query("sign") String sign);

    /**
     * unionid and telephone are Strings.
     */
    @GET("weChatLoginByUnionIdTJSON.action")
    Observable<HttpResult<MemberData>> weChatLoginByUnionIdTJSON(@Query("unionid") String unionId,
            @Query("telephone") String telephone);

    /**
     * uniqueKey is a String.
     */
    @GET("writeOffYakoolCoinOrderJSON.action")
    Observable<HttpResult> writeOffYakoolCoinOrderJSON(@Query("token") String token, @Query("sign") String sign,
            @Query("uniqueKey") String uniqueKey);

    /**
     * The counterpart to aliPayRecharge for WXPayResult: only mid2 is sent.
     */
    @GET("homePinYCOAppWeChatPayJSON.action")
    Observable<HttpResult<WXPayResult>> wxPayRecharge(@Query("mid2") String memberId);

    /**
     * purchaseOrderId is always sent.
     */
    @GET("hggWechatProductOrderPay.action")
    Observable<HttpResult<WXPayResult>> wxPayRequest(@Query("mid2") String memberId,
            @Query("purchaseOrderId") long purchaseOrderId);
}
