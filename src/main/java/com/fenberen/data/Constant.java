/*
 * Holds the app's network addresses as string constants: absolute base addresses for the main
 * service, the image hosts, the chat API and the WebSocket server, a few complete page, image and
 * icon links, and a long run of relative endpoint paths. The relative paths carry no scheme or
 * host, so they become a usable address only once they are joined to a base. Every field is public
 * static final and set from a string literal, which makes each one a compile-time constant. Java
 * copies such a constant into every class that reads it, so those classes must be recompiled
 * before they see an edited value. The class has no methods, no mutable state and no call order.
 * Several names hold the very same string, so editing one of them leaves the others pointing at
 * the old path.
 */
package com.fenberen.data;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would carry
 * nothing of its own, because every field here is static.
 */
public class Constant {
    /**
     * A relative path with no leading slash. It is joined after a base that ends in '/', so
     * BASE_URL followed by this value puts exactly one slash between the host part and
     * "shopCartForBlocJOSN.action".
     */
    public static final String CART_DATA = "shopCartForBlocJOSN.action";

    //获取验证码url
    public static final String SEND_VALIDATE_CODE = "sendCodeForUpdataPhoneJSON.action";

    /**
     * Production base for the relative action paths. It ends in '/', and none of the relative
     * paths in this class begins with '/', so plain concatenation yields a single separator.
     * Dropping this trailing slash would run the host and the path together.
     */
    public static final String BASE_URL = "https://i.mall.example/";
    /**
     * Alternative base to BASE_URL. It uses plain http with an explicit port and adds a path
     * segment before its trailing slash, so a relative path joined here resolves one directory
     * deeper than it does against BASE_URL. Both bases end in '/', which keeps the two
     * interchangeable for concatenation.
     */
    public static final String DEBUG_URL = "http://203.0.113.10:8087/htshoppingmall/";

    /**
     * Upload target for images. It sits on a different scheme and host from GET_IMAGE_URL but ends
     * in the same "bdhomeimage/" segment, so the read and write addresses cannot be derived from
     * each other by swapping the path alone.
     */
    public static final String UPLOAD_IMAGE_URL = "http://203.0.113.10:8777/imagewebservice/bdhomeimage/";
    /**
     * Read base for images. Because it ends in '/', a relative file path such as DETAIL_SQ_PIC_URL
     * is appended with no separator of its own.
     */
    public static final String GET_IMAGE_URL = "https://images.mall.example/bdhomeimage/";


    /**
     * Same host as GET_IMAGE_URL; only the last directory segment differs. Picking the wrong one
     * of these sibling bases requests the same file name from a different directory.
     */
    public static final String GET_IMAGEMINI_URL = "https://images.mall.example/bdhomeminiimage/";
    /**
     * Another sibling of GET_IMAGE_URL on the same host, separated from it only by its final
     * segment, and likewise ending in '/'.
     */
    public static final String CUT_IMAGE_URL = "https://images.mall.example/bdhomecpcimage/";
    /**
     * Sibling image base for the "tumall" directory. Compare GET_IMAGE_TUMALL_DOWN_URL, which
     * points at a different segment and passes the file name as a query parameter rather than as a
     * path.
     */
    public static final String GET_IMAGE_TUMALL_URL = "https://images.mall.example/tumallimage/";
    /**
     * Unlike the other image bases, this one ends inside a query string, fileName=/. A file name
     * is appended straight after that slash: appending "a.jpg" makes the query read
     * fileName=/a.jpg. Nothing in the string encodes the appended text.
     */
    public static final String GET_IMAGE_TUMALL_DOWN_URL = "https://images.mall.example/tumalldownloadimage/?fileName=/";


    /**
     * Base for the chat API. It ends in "indexApi/", so names appended to it need no leading
     * slash.
     */
    public static final String BASE_CHAT_URL = "http://chat.portal.example/indexApi/";
    /**
     * Alternative to BASE_CHAT_URL on plain http with a port. The two share the trailing
     * "indexApi/" path, so the same relative name works against either.
     */
    public static final String DEBUG_CHAT_URL = "http://203.0.113.10:8999/indexApi/";

    /**
     * WebSocket endpoint using the ws scheme rather than http. It ends in "/webSocket" with no
     * trailing slash, so it is a complete address, not a base.
     */
    public static final String BASE_WS = "ws://chat.portal.example:55901/webSocket";
    /**
     * Counterpart of BASE_WS with the same port and path. The two differ only in host.
     */
    public static final String DEBUG_WS = "ws://203.0.113.10:55901/webSocket";


    /**
     * A complete link to a PNG file on the chat host. It needs no base, so it is used exactly as
     * written.
     */
    public static final String designerIcon = "http://chat.portal.example/static/img/shejishi.png";
    /**
     * A complete PNG link on the same host and directory as designerIcon; only the file name
     * differs.
     */
    public static final String companyIcon = "http://chat.portal.example/static/img/dianpu.png";
    /**
     * A third complete PNG link in the same directory as designerIcon and companyIcon.
     */
    public static final String shopIcon = "http://chat.portal.example/static/img/customer.png";

    /**
     * A relative image path with directories and no leading slash. Joined to GET_IMAGE_URL it
     * gives ".../bdhomeimage/html/searchs/bidu.jpg", and the only slash between the two parts
     * comes from the base.
     */
    public static final String DETAIL_SQ_PIC_URL = "html/searchs/bidu.jpg";
//    登录
    //    获取身份验证码
    public static final String GET_VALIDATE_CODE = "sendCodeForUpdataPasswordJSON.action";
    //    修改密码
    public static final String MODIFY_PASSWORD_FOR_SEARCHS_URL = "wapVerificationCodeForSearchs.action";

    // 普通登录
    public static final String NORMAL_LOGIN_URL = "wapSqLoginJSON.action";
    // 快捷登录
    public static final String QUICK_LOGIN_URL = "wapSqQuickLoginJSON.action";
    /**
     * A relative action path ending in JSON.action. It is listed among the login entries but
     * shares no prefix with them.
     */
    public static final String SEARCH_BRANDLIST_URL = "sqnewBrandListJSON.action";
    // 第三方登录
    public static final String AUTH_LOGIN_URL = "homePinAppTPLogin.action";

    /**
     * Shares the "homePinAppTP" prefix with AUTH_LOGIN_URL. The two values differ only in the
     * final word before ".action", so swapping them would not stand out in a diff.
     */
    public static final String AppTP_Relation_URL = "homePinAppTPRelation.action";

    // 微信登录是否存在
    public static final String WECHAT_LOGIN_EXIST_URL = "jfshWeChatLoginAccountExist.action";
    // 微信登录
    public static final String WECHAT_LOGIN_URL = "appOfWeChatLoginJSON.action";
    // 注册
    public static final String SEND_REGISTER_VALIDATE_CODE_URL = "wapSendRegisterVerifyCodeJSON.action";
    // 获取注册验证码
    public static final String REGISTER_PHONENEW_URL = "verificationCodeRegisterPhoneNew.action";

    /**
     * Distinct from SEND_REGISTER_VALIDATE_CODE_URL even though the names differ only by the _URL
     * suffix. This value adds "ByCheck" before JSON.action, so the two are not interchangeable.
     */
    public static final String SEND_REGISTER_VALIDATE_CODE = "wapSendRegisterVerifyCodeByCheckJSON.action";


    //注册协议
    public static final String  REGISTER_PROTOCOL_URL = "https://m.mall.example/html/wap-sqzcxy-jf.html";
    //注册帮助
    public static final String  REGISTER_HELP_URL = "https://m.mall.example/w_helpSQ.html?isHeadHidden=1";



    /**
     * A complete https page link, used without any base. It shares its host with the registration
     * pages above.
     */
    public static final String FENBEREN_HELP_URL = "https://m.mall.example/w_helpSQ_jf.html";


    /**
     * A complete page link on the same host as FENBEREN_HELP_URL.
     */
    public static final String ABOUT_SEARCHS_URL = "https://m.mall.example/w_abusSQ.html";
    /**
     * A complete link; like the next two, its file name ends in "-jf.html".
     */
    public static final String ABOUT_CANCELLATION_NOTICE_URL = "https://m.mall.example/html/wap-appCancellationNotice-jf.html";

    /**
     * A complete page link on the same host and directory as ABOUT_CANCELLATION_NOTICE_URL.
     */
    public static final String ABOUT_SHARE_PERSONAL_INFORMATION_URL = "https://m.mall.example/html/wap-appSharePersonInformation-jf.html";
    /**
     * A complete page link in the same "html/" directory as the two above.
     */
    public static final String ABOUT_APPLICATION_PERMISSON_URL = "https://m.mall.example/html/wap-appApplicationPermissionDescription-jf.html";

    /**
     * A complete page link in the same directory. Unlike its neighbours, the file name has no
     * "-jf" before ".html", so it names a separate page.
     */
    public static final String ABOUT_COLLECT_PERSONINFORMATION_URL = "https://m.mall.example/html/wap-appCollectPersonInformation.html";
    //隐私协议
    public static final String PRIVACY_PROTOCOL_URL = "https://m.mall.example/privacy/privacy.html";


    // 忘记密码
    public static final String FORGET_PASSWORD_URL = "wapAmendPasswordJSON.action";

    //修改绑定手机号码
    public static final String BIND_PHONE_URL = "wapAmendTelephoneJSON.action";
    //绑定手机号码验证码
    public static final String BIND_TELEPHONE_VERIFICATION_URL = "bindTelePhoneVerificationJSON.action";


    // 个人中心
    public static final String PERSONAL_CENTER_URL = "personalCenterJSON.action";
    // 会员设置
    public static final String MEMBER_SETTING_URL = "memberSettingJSON.action";
    //是否开店
    public static final String SHOP_NEED_OPEN_URL = "shopNeedOpenJSON.action";

    //区域和城市列表
    public static final String PROVINCE_CITY_AREAS_URL = "listProvinceCityAreasJSON.action";

    // 福利专区
    public static final String PLATTER_LIST = "platterListJSON.action";
    // 品鉴清单
    public static final String PLATTER_COTAIN_PRODUCT = "platterCotainProductJSON.action";

    /* 认证 */
    //上传身份证图片
    public static final String UPLOAD_IDENTITY_INFO_URL = "uploadIdentityInfoJSON.action";


    /* 供应商接口 */
    //供应商销货单据展示接口
    public static final String SUPPLIER_CHEQUES_SHOW_URL = "supplierChequesShowJSON.action";

    /*物流*/

    //上传物流信息
    public static final String WRITE_LOGISTICS_URL = "writeLogisticsJSON.action";

    /* 积分 */
    //我的积分
    public static final String MY_INTEGRAL_IN_URL = "myIntegerateInJSON.action";
    //会员积分明细
    public static final String MY_INTEGRAL_OUT_URL = "myIntegerateOutJSON.action";

    /* 我的搜索币 */
    //我的搜索币-获得明细
    public static final String MY_SEARCH_WALLET_IN_URL = "mySearchsWalletInJSON.action";
    //我的搜索币-消费明细
    public static final String MY_SEARCH_WALLET_OUT_URL = "mySearchsWalletOutJSON.action";

    /* 微信绑定登陆 */
    //通过微信unionid获取APP登陆账号
    public static final String WECHAT_LOGIN_BY_UNIONID_JSON = "weChatLoginByUnionIdTJSON.action";
    //绑定微信unionid
    public static final String BINDING_WECHAT_ID_URL = "bindingWechatIdJSON.action";

    /* 社区 */
    //首页社区列表
    public static final String HOME_FORUMS_URL = "showSearchsForums1022JSON.action";
    //搜索社区列表
    public static final String HOME_SEARCHS_FORUMS_URL = "showSearchsForumsJSON.action";
    //社区展示详情
    public static final String SHOW_SPACE_DETAILS_URL = "showSpaceDetailsJSON.action";

    //团购
    public static final String HGG_GROUP_PURCHASE_LIST = "hggGroupPurchaseList.action";
    /**
     * Begins with the same "hggGroupPurchase" prefix as HGG_GROUP_PURCHASE_LIST and differs only
     * in the final word. Neither value carries the JSON part that many paths here have.
     */
    public static final String HGG_GROUP_PURCHASE_DETAIL = "hggGroupPurchaseDetail.action";
    /**
     * Follows the hgg prefix pattern of the two entries above and, like them, ends in ".action"
     * with no JSON part.
     */
    public static final String HGG_UPDATE_PORTRAIT_AND_NICKNAME_URL = "hggUpdatePortraitAndNickName.action";

    /* up送币功能 */

    //转移订单转入操作
    public static final String TRANSFER_GIVE_OPERATE_URL = "transferGiveOperate.action";

    //转移详情订单-普通
    public static final String TRANSFER_DETAIL_ORDERS_URL = "transferDetailOrdersJSON.action";


    //提现
    public static final String WALLET_WITHDRAW_URL = "withdrawYourMoneyJSON.action";
    //获取搜钱包余额
    public static final String WALLET_BALANCE_URL = "walletbalanceJSON.action";
    //获取搜钱包充值商家流水
    public static final String WALLET_HISTORY_LIST_URL = "walletHistoryListJSON.action";
    //上传头像
    public static final String UPLOAD_PORTRAIT_URL = "updateMemberPortrait.action";

    //获取充值比例
    public static final String RECHARGE_PROPORTION_URL = "rechargeProportion.action";

    //搜索币账户
    public static final String WALLET_BALANCE_FOR_MAIN = "walletbalanceForMainJSON.action";
    //搜索币账户（提供厂商列表）
    public static final String WALLET_HISTORY_LIST_FOR_MAIN_URL = "walletHistoryListForMainJSON.action";

    //搜钱包充值付款页面
    public static final String APP_TO_PAYMENT_PAGE = "appToPaymentPageJSON.action";

    //搜钱包充值生成支付订单
    public static final String APP_SQ_PAYMENT = "appSQPayment.action";
    //搜索币修改银行卡信息
    public static final String WALLET_MODIFY_BANK_URL = "modifyBankMessageJSON.action";

    //购物车
    public static final String CART_SUBMIT = "confirmOrderSearchsForApp20220128.action";

    //加入购物车
    public static final String CHANGE_CART_SKU = "searchsAppPutInCartJSON.action";
    //单品下单
    public static final String SINGLE_SUB_ORDER = "api_dsBuy.action";
    //立即购买
    public static final String SINGLE_BUY = "api_cdBuy.action";
    //套餐下单
    public static final String CART_SUB_ORDER = "wap_sureOrderNewJSON.action";

    /* up云商通借口 */
    //查询用户默认地址
    public static final String DEFAULT_ADDRESS = "fetchUsualReceiveAddressJSON.action";
    //查询地址列表
    public static final String LIST_ADDRESS = "listReceiveAddressEPFJSON.action";
    //查询地区
    public static final String GET_AREA = "wap_searchAreaListJSON.action";
    /**
     * Shares the "wap_search…ListJSON" pattern with GET_AREA and GET_PROVINCE. It is a different
     * string from CITY_DATA_URL and TO_GET_COMPANY_CITY_FOR_SEARCHS_APP_URL further down, so those
     * city lists are separate paths.
     */
    public static final String GET_CITY = "wap_searchCityListJSON.action";
    /**
     * The province member of the GET_AREA / GET_CITY trio. It differs from PROVINCE_DATA_URL and
     * TO_GET_PROVINCE_FOR_SEARCHS_APP_URL, which hold other paths.
     */
    public static final String GET_PROVINCE = "wap_searchProvinceListJSON.action";
    //添加地址
    public static final String ADD_ADDRESS = "addReceiveAddressJSON.action";
    //编辑地址
    public static final String CHANGE_ADDRESS = "modifyReceiveAddressJSON.action";
    //移除配送地址
    public static final String DELETE_ADDRESS = "removeReceiveAddressEPFJSON.action";
    //设置常用配送地址
    public static final String SET_DEFAULT_ADDRESS = "modifyReceiveAddressUsualEPFJSON.action";
    //发布评价-云商通
    public static final String ECALUATE_COMMIT_URL = "publishComments.action";

    /**
     * A complete https link to an .html page, not an action path, so it is requested without
     * BASE_URL.
     */
    public static final String CHECK_VERSION_URL = "https://mall.example/flav.html";

    // 合伙人三角线
    public static final String PIN_COINORDERS_URL = "listYakoolCoinOrdersForEpf.action";
    // activator_id查询所有优惠券订单
    public static final String LIST_YAKOOCOIN_ORDERS_BY_ACTIVATOR_ID4_URL = "listYakoolCoinOrdersByActivatorId4JSON.action";
    // order_id查询所有优惠券订单
    public static final String LIST_YAKOOLCOIN_ORDER_BY_ORDER_ID2 = "listYakoolCoinOrdersByOrdererId2JSON.action";
    // activator_id查询所有优惠券订单
    public static final String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID3_URL = "listYakoolCoinOrdersByActivatorId3JSON.action";
    // activator_id查询所有优惠券订单
    public static final String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID_5_URL = "listYakoolCoinOrdersByActivatorId5JSON.action";
    // activator_id查询所有优惠券订单
    public static final String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID_URL = "listYakoolCoinOrdersByActivatorId2JSON.action";
    // 优惠券充值
    public static final String INSERT_YAKOOCOIN_ORDER_1010_URL = "insertYakoolCoinOrder1010JSON.action";
    //合伙人充值记录
    public static final String LIST_ORDER_BY_ACTIVATORID_URL = "listYakoolCoinOrdersByActivatorIdJSON.action";

    //查询合伙人特权条码
    public static final String SCAN_MEMBER_TWO_BAR_CORD_URL = "scanMemberTwoBarCodeJSON.action";
    //扫码激活
    public static final String SCAN_MEMBER_BY_SMID_URL = "scanMemberBySmidJSON.action";

    //我的合伙人
    public static final String ACHIEVE_TOTAL_MONEY_URL = "achieveTotalMoney.action";
    //我的推荐
    public static final String MY_RECOMMEND_URL = "myRecommendJSON.action";
    //合伙人详情
    public static final String MEMBER_RECTUIT_URL = "memberRecruitJSON.action";

    //立即与客户沟通
    public static final String GET_WEBSERVICE_TOKEN = "gainResourceToken.action";

    //系统消息、公告消息、通知消息
    public static final String QUERY_MESSAGE_LIST_URL = "queryMessageList.action";
    //查看系统消息
    public static final String FIND_MESSAGE_BY_ID_URL = "findMessageByIdJSON.action";
    //修改推送开关
    public static final String UPDATE_IS_CANCEL_PUSH_URL = "updateIsCanclePushJSON.action";

    //常用短语
    public static final String LIST_USERFUL_EXPRESSIONS = "listUsefulExpressions.action";
    //添加或修改
    public static final String INSERT_OR_UPDATE_USERFUL_EXPRESSIONS = "insertOrUpdateUsefulExpression.action";
    //删除短语
    public static final String DEL_USERFUL_EXPRESSIONS = "delUsefulExpressionById.action";

    //列表上架宝贝图片 tumall
    public static final String WAP_SHOW_TUMALL_PIC_JSON = "wapShowTumallPicJSON.action";

    //    商品浏览记录表
    public static final String INSERT_VISITING_HISTORY = "http://avp.portal.example/iw/visitinghistory/insertInstalledHistory.json";
    //      obtainMemberTwoBar 获取会员二段式码
    public static final String OBTAIN_MEMBER_ERCODE_URL = "obtainMemberTwoBarCodeJSON.action";

    /**************************** 我的余额，优惠券，我的文化券的接口 *******************************/

    //钱包充值
    public static final String VOUCHER_RECHARGE_URL = "voucherRecharge.action";
    //我的文化券-获取历史文化券
    public static final String LIST_USER_MANUALS_URL = "listUserManualsJSON.action";
    //兑换码兑换文化券
    public static final String VOUCHERS_ACTIVE_URL = "activeVoucher.action";
    //我的优惠券
    public static final String CASH_COUPON_URL = "cashCouponJSON.action";
    //我的文化券
    public static final String MY_VOUCHERS_URL = "myVouchersJSON.action";
    //列出礼盒2级列表（根据1级文化券的主券ID查询所有2级副券）
    public static final String LIST_VOUCHER_URL = "listVouchers.action";
    //文化券转增
    public static final String GIVE_FRIEND_VOUCHER_BY_TELEPHONE_URL = "giveFriendVoucherByTelephone.action";
    //领取红包
    public static final String DRAW_HONG_BAO_URL = "drawHongbaoJSON.action";

    /* 商家（总店）*/
    //有效文化券列表
    public static final String LIST_VOUCHER_BATCHS_URL = "listVoucherBatchs.action";
    //全部有效文化券
    public static final String VOUCHER_USE_DETAILS_URL = "voucherUseDetailedJSON.action";
    //扫码核销
    public static final String SHOP_GIVE_VOUCHER_BY_TELEPHONE_OR_ORDER_ID_URL = "shopGiveVoucherByTelephoneOrOrderId.action";
    //列出兑换凭证
    public static final String SHOP_GIVE_VOUCHER_DETAIL_HEADER_URL = "shopGiveVoucherDetailHeader.action";
    //兑换凭证赠送明细
    public static final String SHOP_GIVE_VOUCHER_DETAIL_URL = "shopGiveVoucherDetail.action";

    //商家后台活动订单明细
    public static final String LIST_ORDERS_BY_DAY_20230130_URL = "listOrdersByDay20230130JSON.action";
    //商家后台-活动订单统计
    public static final String STATICS_ORDERS_220230129_URL = "staticsOrders220230129JSON.action";
    //商家后台活动订单明细
    public static final String LIST_ORDERS_BY_DAY_FOR_SALE_20230208_URL = "listOrdersByDayForSale20230208JSON.action";
    //商家后台-活动订单统计
    public static final String STATICS_ORDERS_FOR_SALE_20230208_URL = "staticsOrdersForSale20230208JSON.action";

    /* 社区优惠活动 */
    //首页商品列表
    //首页商品列表-公司列表
    public static final String PRODUCT_CATEGORY_URL = "achiveFCategoryIdJSON.action";
    //首页商品列表-商品列表
    public static final String PRODUCT_LIST_URL = "wapProductListJSON.action";
    //点击购买时-商品详情
    public static final String WAREHOUSE_DETAIL_URL = "searchWearhouseDetailForEPFJSON.action";

    //验证密码
    public static final String VERIFICATE_PASSWORD_URL = "verificatePasswordJSON.action";
    //修改密码
    public static final String CHANGE_PASSWORD_URL = "modifyPasswordEPFJSON.action";

    //优惠券生成支付订单（充值平安YCO）
    public static final String RECHARGE_ALIPAY_URL = "homepinYCOAppAlipayJSON.action";
    /**
     * Pairs with RECHARGE_ALIPAY_URL. The two values differ in the case of one letter of their
     * shared prefix ("homepin" against "homePin"), so each must be kept exactly as written.
     */
    public static final String RECHARGE_WXPAY_URL = "homePinYCOAppWeChatPayJSON.action";
    //修改绑定手机号码
    public static final String MODIDY_TELEPHONE_VERIFICATION_URL = "modidyTelePhoneVerificationJSON.action";
    /**
     * Holds the same string as MODIFY_PASSWORD_FOR_SEARCHS_URL. Two names therefore reach one
     * path, and editing either leaves the other unchanged.
     */
    public static final String WEP_VERIFICATION_CODE = "wapVerificationCodeForSearchs.action";

    //获得商家地址
    public static final String OBTAIN_VOUCHER_ADDRESS_URL = "obtainVoucherAddressJSON.action";
    //商家后台 -获取投诉理由
    public static final String NON_LOWEST_PRICE_REPORT_URL = "nonLowestPriceReportJSON.action";
    //商家后台-提交投诉
    public static final String SUBMIT_REJECT_PRODUCT_URL = "submitRejectProductJSON.action";

    //单品直接购买
    public static final String ALL_ADD_CART = "putSerialsPackagesInCart.action";
    /**
     * Differs from ALL_ADD_CART only in "Single" where that value has "Serials". Both end in
     * ".action" with no JSON part.
     */
    public static final String COM_ADD_CART = "putSinglePackagesInCart.action";
    /**
     * Holds the same string as CHANGE_CART_SKU, so both names request one path.
     */
    public static final String SINGLE_ADD_CART = "searchsAppPutInCartJSON.action";
    /**
     * A relative action path ending in JSON.action, separate from the three cart-add paths above.
     */
    public static final String BUY_PACKAGE_PRODUCT = "buyPackageProductsJSON.action";

    //首页推荐商品
    public static final String APP_RECOMMEND_PRODUCTS_URL = "appRecommendProductsJSON.action";
    /**
     * Sits beside APP_RECOMMEND_PRODUCTS_URL. Both are relative JSON.action paths with different
     * names before the suffix.
     */
    public static final String APP_HOME_PROMOTE_SALE_PRODUCTS = "appHomePromotesaleProductsJSON.action";

    /**********微信支付接口***********/
    //充值搜索币 - 微信支付
    public static final String APP_WECHAT_PAY_FOR_WALLET = "hggYakoolCoinOrderWeChatPay.action";
    //充值搜索币 - 支付宝支付
    public static final String RECHARGE_PAY_FOR_WALLET = "hggYakoolCoinOrderAlipay.action";
    //购买商品 - 合并支付（商品管理，支付宝，微信）
    public static final String APP_MERGE_PAYMENT = "appMergePaymentJSON.action";

    /*
     * 选择城市
     * */
    public static final String HOME_CITY_SELECT_URL = "selectCityJSON.action";
    /**
     * Pairs with HOME_CITY_SELECT_URL, and both end in JSON.action. It differs from the
     * HOME_MODULE_URL family, which uses other prefixes.
     */
    public static final String HOME_CITY_STATION_URL = "cityStationJSON.action";
    /**
     * A complete link straight to a JPG image, so it is used as is rather than joined to
     * GET_IMAGE_URL. Its path follows the same "bdhomeimage/html/searchs/" shape that
     * DETAIL_SQ_PIC_URL produces, but on a different host.
     */
    public static final String HOME_PIC_URL = "https://images.portal.example/bdhomeimage/html/searchs/app_brand_banner.jpg";

//    点赞数量上升接口
    public static final String ADD_CLICKS_URL = "addPageClicksJSON.action";
    /**
     * Differs from RETURN_DETAIL_URL further down, which has another prefix and no JSON part. The
     * two are separate paths.
     */
    public static final String WAP_ORDERS_RETURNING_DETAILS = "wapOrdersReturningDetailJSON.action";
    /**
     * The list counterpart of WAP_ORDERS_RETURNING_DETAILS. It is likewise distinct from
     * RETURN_RECORD_URL.
     */
    public static final String WAP_ORDERS_RETURNING_LIST = "wapOrdersReturningListJSON.action";

    /**********再次购买**************/
    public static final String BUY_ORDER_AGAIN = "buyOrderAgainJSON.action";

    /**********购物车***********/
    //查看配送方式以及所有订单总价格
    public static final String CART_FRIEGHT_URL = "depponTotalPriceJSON.action";
    //购物车更新商品数量
    public static final String CHANGE_CART_NUM = "updateOipNumSearchsJSON.action";
    //删除购物车商品
    public static final String DELETE_CART_ITEM = "wap_deloipJSON.action";

    // 申请退货
    public static final String APPLY_RETURN_URL = "wapEpfCancelOrder2JSON.action";
    /**
     * Holds the same string as PRODUCT_MINUTIAS_URL, so two names point at one path.
     */
    public static final String SHOW_CART_SKU = "searchsAppListProductMinutiasJSON.action";

    //提醒发货
    public static final String CLOUD_HORN_URL = "cloudHornJSON.action";

    //查询订单配送方式
    public static final String QUEERY_OIPS_FARE_URL = "queryDepponFeeSyncForApp201118.action";
    // 发票信息
    public static final String ADDORMODIFY_INVOICE_FOR_APP_URL = "insertOrModifyInvoiceForApp.action";
    /**
     * Pairs with ADDORMODIFY_INVOICE_FOR_APP_URL. Both are distinct from the INVOICE_SAVE / UPDATE
     * / DELETE paths further down.
     */
    public static final String QUERY_INVOICE_FOR_APP_URL = "queryInvoiceNewForApp.action";
    // 订单状态
    public static final String ORDER_DETAIL = "wap_orderDetailJSON.action";
    // 确认收货
    public static final String SURE_RECEIVING_GOODS_URL = "sureReceivingGoodsJSON.action";

    // 修改购物车下方selected
    public static final String UPDATE_ITEM_PRODUCT_SELECTED_URL = "updateItemProductSelectedJSON.action";
    // 修改购物车下方备注
    public static final String MODIFY_ITEM_PRODUCT_URL = "modifyItemProductJSON.action";
    // 删除收藏
    public static final String DELETE_COLLECT_URL = "remove_collectionJSON.action";

    // 售前，售后备注记录查询接口
    public static final String LIST_COMPANY_INFO_REMARK_FOR_SALE_URL = "listCompanyInfoRemarkForSaleJSON.action";
    /**
     * A relative JSON.action path placed after the sale-remark listing entry.
     */
    public static final String LIST_SEARCHS_DEMANDS_URL = "listSearchsDemandsJSON.action";
    // 添加售前，售后备注记录接口
    public static final String ADD_REMARK_RECORD_FOR_SALE_URL = "addRemarkRecordForSaleJSON.action";
    // 添加添加搜索商品需求
    public static final String ADD_SHOP_DEMAND_URL = "addShopDemandJSON.action";

    //更新送达时间和送达地址和门店送达说明
    public static final String UPDATE_MY_FOLLOWING_CIRCLE_URL = "updateMyFollowingCircle.action";
    //取消开店
    public static final String CANCLEMEMBER_URL = "cancleMember.action";

    // 设置售后备注
    public static final String UPDATE_ORDER_ITEM_PRODUCT_REMARK = "updateOrderitemProductRemark.action";

    /**
     * A relative path ending in ".action" with no JSON part.
     */
    public static final String VOUCHER_INFO_URL = "voucherInfo.action";
    // 余额转增
    public static final String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_MAIN_URL = "transferToExperienceMemberForMainJSON.action";
    // 商品详情页
    public static final String DETAIL_WAP_URL = "https://m.productdetail.example/wap_pd.action?productId=";
    // 余额转增
    public static final String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_VOUCHER_MAIN_URL = "transferToExperienceMemberFoVoucherMainJSON.action";
    // 余额转增
    public static final String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_FRIEND_URL = "transferToExperienceMemberForFriendsJSON.action";
    // 助力
    public static final String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_VOUCHER_PACKAGE_URL = "transferToExperienceMemberForVoucherPackageJSON.action";
    // 余额取钱
    public static final String TRANSFER_TO_EXPERIENCE_MEMBER = "transferToExperienceMemberJSON.action";
    // 增加活动浏览量
    public static final String ADD_ACTIVITY_BROWSE_NAME_URL = "addActivityBrowseNumJSON.action";
    // 增加活动商品投票数
    public static final String ADD_ACTIVITY_PRODUCT_VOTE_NUM_URL = "addActivityProductVoteNumJSON.action";
    // 按位置查询门店
    public static final String SELECT_WARE_HOUSE_BY_LOCATION_URL = "selectWareHouseByLocation.action";

    // 提交订单
    public static final String SUBMIT_ORDER_FOR_SEARCHSAPP = "submitOrderForSerachsApp20220128.action";

    /**
     * Ends in ".action" without the JSON part. TARGET_LIST_VOUCHER_URL below follows the same
     * form.
     */
    public static final String CHANGE_VOUCHER_CHECK_STATUS = "changeVoucherCheckStatus.action"; //用户更改文化券是否验证
    /**
     * Distinct from LIST_VOUCHER_URL ("listVouchers.action"), even though both names contain
     * LIST_VOUCHER.
     */
    public static final String TARGET_LIST_VOUCHER_URL = "targetListVoucher.action"; //看看能否转赠文化券
    /**
     * Although the name ends in _JSON, the value is an ordinary relative path ending in
     * JSON.action, like those around it.
     */
    public static final String LIST_VIDEO_PACKAGES_INCLUDE_PRODUCT_JSON = "listVideoPackagesIncludeProductJSON.action";

    //品牌券列表
    public static final String LIST_BRAND_VOUCHERS_URL = "listBrandVouchersJSON.action";
    //文化券线上商家
    public static final String SELECT_STORES_BY_BRAND_VOUCHER_URL = "selectStoresByBrandVoucherJSON.action";
    /**
     * Belongs with LIST_BRAND_VOUCHERS_URL and SELECT_STORES_BY_BRAND_VOUCHER_URL; all three end
     * in JSON.action.
     */
    public static final String BUY_BRAND_VOUCHER_URL = "buyBrandVoucherJSON.action";
    /**
     * Forms a label group with WAP_LIST_LABELS_URL, WAP_ADD_NEW_LABELS_URL and
     * WAP_MODEFY_COLLECTION_LABEL_NAME_URL; each of these values starts with "wap".
     */
    public static final String WAP_DEL_LABEL_URL = "wapDelLabelJSON.action"; //删除共同关注接口
    /**
     * A different string from ADD_COLLECTION ("addCollectionWapSearchsJSON.action"), so the two
     * names reach separate paths.
     */
    public static final String WAP_ADD_COLLECTION_URL = "wapAddCollectionJSON.action"; //收藏、关注
    /**
     * Shares the "wap…LabelsJSON" form with WAP_DEL_LABEL_URL, except that this one is plural.
     */
    public static final String WAP_LIST_LABELS_URL = "wapListLabelsJSON.action"; // 显示所有自己的创建的标签列表
    /**
     * The value copies the spelling in its name letter for letter. The path is sent as written, so
     * changing its spelling would request a different path.
     */
    public static final String WAP_MODEFY_COLLECTION_LABEL_NAME_URL = "wapModefyCollectionLabelNameJSON.action"; //修改共同关注的时候的名字

    /**
     * A relative JSON.action path.
     */
    public static final String LIST_PACKAGE_COMPANY_INFO = "listPackageCompanyInfoesJSON.action"; //(选择装修公司)里面的商家列表。
    /**
     * A relative JSON.action path. It differs from HOME_CATEGORY_URL and CATEGORY_URL, which hold
     * other values.
     */
    public static final String LIST_CATEGORY_TAG_JSON = "listCategoryTagJSON.action";

    //搜索历史
    public static final String GET_SEARCHS_HISTORY_URL = "historyListForSearchsJson.action";
    //浏览记录
    public static final String GET_HISTORY_URL = "listBrowsingHistoryepfJSON.action";
    /**
     * Differs from DELETE_HISTORY_URL only in the words after "wapDeleteHistory": here
     * "ForSearchs", there "ByType".
     */
    public static final String CLEAN_HISTORY_URL = "wapDeleteHistoryForSearchsJSON.action";
    /**
     * Companion of CLEAN_HISTORY_URL, with "ByType" in place of "ForSearchs".
     */
    public static final String DELETE_HISTORY_URL = "wapDeleteHistoryByTypeJSON.action";
    /**
     * Has no ".action" or other suffix, unlike the action paths around it. It is a bare name and
     * does not follow their pattern.
     */
    public static final String GET_CURRENT_CHAT_URL = "getCurrentChat";
    /**
     * Like GET_CURRENT_CHAT_URL, a bare name with no suffix.
     */
    public static final String LIST_CURRENT_CHAT_URL = "listCurrentChats";


    // 共同关注列表
    public static final String WAP_LIST_COLLECTION_URL = "wapListCollectionsJSON.action";
    /**
     * A different string from RECEIVE_ORDER_URL ("receiveOrder.action"), which lacks "ForOutSale".
     */
    public static final String RECEIVE_ORDER_FOR_OUT_SALE = "receiveOrderForOutSale.action";

    //查看会员开店套餐
    public static final String SHOW_EXPERIENCE_STORE = "showExperienceStoreJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String VALIDATE_INVENTORY = "validateInventoryJSON.action";
    //提交开店或加盟店数据
    public static final String UPDATE_COMPANY_INFO_FOR_ENTER_FOLLOW_SHOP_URL = "updateCompanyInfoForEnterFollowShopJSON.action";
    /**
     * Its update counterpart is UPDATE_BUILDING_ORDER_FIRST_PAY_INFO_JSON; the two values differ
     * only in their first word.
     */
    public static final String OBTAIN_BUILDING_ORDER_FIRST_PAY_INFO_JSON = "obtainBuildingOrderFirstPayInfoJSON.action";


    // 创建订单
    public static final String CREATE_YAKOOL_COIN_ORDER_URL = "createYakoolCoinOrder.action";
    // 生成订单
    public static final String INSERT_YAKOOL_COIN_ORDER_URL = "insertYakoolCoinOrder.action";
    // 取消优惠券订单
    public static final String CANCEL_YAKOOLCOIN_ORDER_URL = "cancleYakoolCoinOrderJSON.action";
    /**
     * One of several "…YakoolCoinOrder…" paths. Their values differ in a single leading verb or a
     * trailing digit, so copying the wrong constant would not be obvious in code.
     */
    public static final String ACHIEVE_YAKOOOLCOIN_ORDER = "achieveYakoolCoinOrder.action";
    /**
     * Differs from INSERT_YAKOOL_COIN_ORDER_URL only by the "2" before ".action".
     * INSERT_YAKOOLCOIN_ORDER3 and INSERT_YAKOOLCOIN_ORDER4_JSON follow the same scheme with 3 and
     * 4.
     */
    public static final String INSERT_YAKOOLCOIN_ORDER2 = "insertYakoolCoinOrder2.action";
    /**
     * Relative JSON.action path in the YakoolCoin order family, listed by supplier.
     */
    public static final String LIST_YAKOOLCOIN_ORDER_BY_SUPPLIER_ID_URL = "listYakoolCoinOrdersBySupplierIdJSON.action";
    /**
     * Relative JSON.action path in the same YakoolCoin order family.
     */
    public static final String WRITE_OFF_YAKOOLCOIN_ORDER_URL = "writeOffYakoolCoinOrderJSON.action";
    /**
     * A relative JSON.action path; DEALAR_INDEXPAGE_URL further down shares its "dealar" prefix.
     */
    public static final String DEALAR_SEARCH_PRODUCTS_URL = "dealarSearchProductsJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String APP_CREATE_PAYMENT_RECORD_URL = "appCreatePaymentRecordJSON.action";
    //查看余额
    public static final String APP_ACHIEVE_TOTAL_PAY_URL = "appAchieveTotalPayJSON.action";
    /**
     * Part of the association group with LIST_, UPDATE_ and DELETE_ASSOCIATION_SELF_URL at the end
     * of the class; all four end in "AssociationSelfJSON.action".
     */
    public static final String ADD_ASSOCIATION_SELF_URL = "addAssociationSelfJSON.action";
    /**
     * The path is sent as written ("lsitCustomerOrderJSON.action"), so its letters must stay
     * exactly as they are.
     */
    public static final String WEB_SEARCHS_ORDER_URL = "lsitCustomerOrderJSON.action";
    /**
     * Belongs to the label group started by WAP_DEL_LABEL_URL.
     */
    public static final String WAP_ADD_NEW_LABELS_URL = "wapAddNewLabelJSON.action"; // 添加共同关注（创建新的标签）
    // 购买提货券时，报名领取特权
    public static final String UPDATE_BUILDING_ORDER_FIRST_PAY_INFO_JSON = "updateBuildingOrderFirstPayInfoJSON.action";

    // 兑换商品加入购物车
    public static final String EXCHANGE_PRODUCT_PUT_IN_SHOPPING_CART_URL = "exchangeProductPutInShoppingCart.action";

    //获取通用昵称或者用户头像调用该方法。（调用后返回数据中存在默认头像（common_label_head），通用昵称
    public static final String JUDGE_COLLECTION = "listCommonLabelJSON.action";

    //成交数额统计
    public static final String STATICS_ORDERS_20230129_URL = "staticsOrders20230129JSON.action";
    //骑手管理订单统计
    public static final String STATICS_RIDER_MANGER_ORDERS_URL = "staticsRiderManagerOrdersJSON.action";
    //骑手今日订单统计
    public static final String STATICS_RIDER_TODAY_ORDERS_URL = "staticsRiderTodayOrdersJSON.action";
    //商家核销订单
    public static final String SUPPLIER_WRITE_OFF_ORDER = "supplierWriteOffOrder.action";

    //本地生活服务商品详情
    public static final String LOCAL_LIVING_SERVICE_PRODUCTS_DETAILS = "localLivingServiceProductDetail.action";

    //即时配送
    public static final String SUPPLIER_GET_USER_CART_URL = "supplierGetUserCartJSON.action";
    /**
     * A relative JSON.action path in the delivery group.
     */
    public static final String ORDER_SUPPLIER_LIST_URL = "orderSupplierListJSON.action";
    /**
     * One of the rider paths, all ending in JSON.action.
     */
    public static final String RIDER_DATE_ORDER_LIST_URL = "riderDateOrderListJSON.action";
    /**
     * The name reads RECEIVER, but the value reads "riderReceiveOrderListJSON.action"; the value
     * is what gets requested.
     */
    public static final String RIDER_RECEIVER_ORDER_LIST_URL = "riderReceiveOrderListJSON.action";

    /**
     * Differs from RIDER_RECEIVER_ORDER_LIST_URL only by "Detail" in place of "List".
     */
    public static final String RIDER_RECEIVE_ORDER_DETAIL_URL = "riderReceiveOrderDetailJSON.action";

    /**
     * Starts the localLivingService group. Each value in it ends in ".action" with no JSON part.
     */
    public static final String LOCAL_LIVING_SERVICE_SHOP_PRODUCTS = "localLivingServiceShopProducts.action";
    /**
     * Same prefix and suffix as LOCAL_LIVING_SERVICE_SHOP_PRODUCTS.
     */
    public static final String LOCAL_LIVING_SERVICE_LIST_HEADER = "localLivingServiceListHeader.action";
    /**
     * Differs from LOCAL_LIVING_SERVICE_LIST_CONTENT only by the "2" before ".action", so the two
     * request different paths.
     */
    public static final String LOCAL_LIVING_SERVICE_LIST_CONTENT2 = "localLivingServiceListContent2.action";
    /**
     * Shortest value in the localLivingService group, sharing its prefix and ".action" suffix.
     */
    public static final String LOCAL_LIVING_SERVICE_SHOP = "localLivingServiceShop.action";
    /**
     * Ends in ".action" with no JSON part, matching the localLivingService group.
     */
    public static final String LOCAL_LIVING_SERVICE_LIST_BUSINESS_CIRCLE_BY_AREA_ID_URL = "localLivingServiceListBusinessCircleByAreaId.action";
    /**
     * Ends in ".action" with no JSON part, matching the localLivingService group.
     */
    public static final String LOCAL_LIVING_SERVICE_PRODUCT_IN_MEMBER = "localLivingServiceProductInMember.action";
    /**
     * The unnumbered companion of LOCAL_LIVING_SERVICE_LIST_CONTENT2.
     */
    public static final String LOCAL_LIVING_SERVICE_LIST_CONTENT = "localLivingServiceListContent.action";
    /**
     * Same ".action" form as the other localLivingService paths.
     */
    public static final String LOCAL_LIVING_SERVICE_LIST_FILTER = "localLivingServiceListFilter.action";
    /**
     * Same ".action" form as the other localLivingService paths.
     */
    public static final String LOCAL_LIVING_SERVICE_WRITE_OFF_ORDER_URL = "localLivingServiceWriteOffOrder.action"; //扫码核销
    /**
     * Rider paths from here on end in JSON.action, unlike the localLivingService group just above.
     */
    public static final String RIDER_RECEIVE_ORDER_URL = "riderReceiveOrderJSON.action";
    /**
     * Rider path ending in JSON.action.
     */
    public static final String RIDER_DELIVERY_ORDER_URL = "riderDeliveryOrderJSON.action";
    /**
     * Rider path; differs from RIDER_FINISH_WORK_URL in one word.
     */
    public static final String RIDER_FINISH_ORDER_URL = "riderFinishOrderJSON.action";
    /**
     * Rider path; differs from RIDER_FINISH_ORDER_URL in one word.
     */
    public static final String RIDER_FINISH_WORK_URL = "riderFinishWorkJSON.action";
    /**
     * Pairs with LIST_SHOP_RECHARGE_BY_SALE_URL; the two differ only in their leading verb.
     */
    public static final String STATICS_SHOP_RECHARGE_BY_SALE_URL = "staticsShopRechargeBySaleJSON.action";
    /**
     * Pairs with STATICS_SHOP_RECHARGE_BY_SALE_URL.
     */
    public static final String LIST_SHOP_RECHARGE_BY_SALE_URL = "listShopRechargeBySaleJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String SHOP_AUTO_RECEIVE_ORDER_URL = "shopAutoReceiveOrderJSON.action";

    // 商城服务说明订单详情
    public static final String DETAIL_ORDER_ITEM_PRODUCT_URL = "detailOrderItemProductJSON.action";
    //动态图片
    public static final String SCHEME_PICTURE_FOR_SEARCHS_URL = "schemePictureForSearchsJSON.action";

/*************************************缴费接口*************************************************/
    //获取支持的服务商列表
    public static final String LIST_ELECTRICITY_FEES_URL = "listElectricityFeesJSON.action";
    /**
     * Sits beside LIST_ELECTRICITY_FEES_URL, and both end in JSON.action.
     */
    public static final String LIST_PHONE_BILLS_URL = "listPhoneBillsJSON.action";

    //合伙人
    public static final String ACCEPT_TOBE_PARTNER_URL = "acceptTobePartnerJSON.action";
    /**
     * A relative JSON.action path in the partner group.
     */
    public static final String RECRUIT_PARTNER_URL = "recruitPartnerJSON.action";
    /**
     * The value is "verifyActivationCodeJSON.action", not a path built from the words of the name.
     */
    public static final String ACTION_MEMBER_URL = "verifyActivationCodeJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String CHECK_SHOP_MEMBER_PAY_URL = "checkShopMemberPayJSON.action";

    //超级会员
    public static final String ACTIVE_SUPER_MAN_BY_OFFLINE = "activeSuperManByOfflineJSON.action";
    /**
     * Shares the "activeSuperManBy" prefix with ACTIVE_SUPER_MAN_BY_OFFLINE and
     * ACTIVITY_SUPERMAN_BY_FRIEND_URL; each ends in JSON.action.
     */
    public static final String ACTIVE_SUPER_MAN_BY_VOUCHER = "activeSuperManByVoucherJSON.action";
    /**
     * Its value starts "activeSuperManBy…" like the two above, even though the name starts with
     * ACTIVITY.
     */
    public static final String ACTIVITY_SUPERMAN_BY_FRIEND_URL = "activeSuperManByFriendVoucherJSON.action";
    /**
     * Unlike the activeSuperMan paths above, this one ends in ".action" with no JSON part.
     */
    public static final String SUPER_MEMBER_APP_ALIPAY = "superMemberAppAlipay.action";
    /**
     * Counterpart of SUPER_MEMBER_APP_ALIPAY, also without a JSON part.
     */
    public static final String SUPER_MEMBER_APP_WECHAT = "superMemberAppWeChatPay.action";
    /**
     * A relative ".action" path.
     */
    public static final String SUPER_MEMBER_INFO_URL = "superMemberInfo.action";

    //地址、地区
    public static final String ADDRESS_RESOLUTION_URL = "addressResolutionJSON.action";
    /**
     * The path is sent as written ("togetProcinceListEPFJSON.action"), so its letters must stay as
     * they are. The value differs from GET_PROVINCE.
     */
    public static final String PROVINCE_DATA_URL = "togetProcinceListEPFJSON.action";
    /**
     * Same "toget…ListEPFJSON" form as PROVINCE_DATA_URL and AREA_DATA_URL.
     */
    public static final String CITY_DATA_URL = "togetCityListEPFJSON.action";
    /**
     * The area member of the toget…EPF trio.
     */
    public static final String AREA_DATA_URL = "togetAreaListEPFJSON.action";
    /**
     * The "ForSearchsApp" family; its values differ from the EPF trio above.
     */
    public static final String TO_GET_PROVINCE_FOR_SEARCHS_APP_URL = "togetProvinceForSearchsAppJSON.action";
    /**
     * Shares "togetCompany…ForSearchsApp" with TO_GET_COMPANY_AREA_FOR_SEARCHS_APP_URL.
     */
    public static final String TO_GET_COMPANY_CITY_FOR_SEARCHS_APP_URL = "togetCompanyCityForSearchsAppJSON.action";
    /**
     * Area counterpart of TO_GET_COMPANY_CITY_FOR_SEARCHS_APP_URL.
     */
    public static final String TO_GET_COMPANY_AREA_FOR_SEARCHS_APP_URL = "togetCompanyAreaForSearchsAppJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String ADD_MEMBER_RECEIVE_COMPANY_INFO_JSON_URL = "addMemberReceiveCompanyInfoJSON.action";

    //收藏
    public static final String ADD_COLLECTION = "addCollectionWapSearchsJSON.action";
    /**
     * Pairs with ADD_COLLECTION; the two values use different middle words ("Wap" against "App").
     */
    public static final String CANCEL_COLLECT = "cancelCollectionAppSearchsJSON.action";
    /**
     * Ends in ".action" with no JSON part, unlike ADD_COLLECTION and CANCEL_COLLECT.
     */
    public static final String COLLECTION_URL = "searchsApplistCollection.action";
    /**
     * Pairs with CANCEL_SHOP_COLLECTION; both start with a lowercase "wap".
     */
    public static final String ADD_SHOP_COLLECTION = "wapaddCollectionShopByFeeJSON.action";
    /**
     * Counterpart of ADD_SHOP_COLLECTION.
     */
    public static final String CANCEL_SHOP_COLLECTION = "wapremoveShopCollectionJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String COLLECTION_SHOP_URL = "wapshopListCollection_bdJSON.action";
    /**
     * Ends in "Json.action" with a lowercase "son", unlike the "JSON" in its neighbours; keep it
     * as written.
     */
    public static final String SHOP_JUDGE_COLLECTION = "wapshopListCommonLabelJson.action";
    /**
     * A relative JSON.action path.
     */
    public static final String JUDGE_DESIGN_COLLECTION = "isCollectedJSON.action";
    /**
     * Ends in ".action" with no JSON part.
     */
    public static final String CANCEL_DESIGN_COLLECT = "removeCollectionEpf.action";
    /**
     * Shares the "wapEPingFang…AddCollectionJSON" form with BUILDING_ADD_COLLECT and
     * SPACE_ADD_COLLECT; only the middle word differs.
     */
    public static final String PACKAGE_ADD_COLLECT = "wapEPingFangPackagesAddCollectionJSON.action";

    //楼盘设计
    public static final String BUILDING_ADD_COLLECT = "wapEPingFangDesignAddCollectionJSON.action";
    /**
     * Shares the "…DesignEPF" form with BUILDING_CITY_URL and BUILDING_CAMPANY_URL.
     */
    public static final String BUILDING_AREA_URL = "companyAreaDesignEPFJSON.action";
    /**
     * Unlike BUILDING_AREA_URL and BUILDING_CITY_URL, this value has no JSON part before
     * ".action".
     */
    public static final String BUILDING_CAMPANY_URL = "companyCommunityDesignEPF.action";
    /**
     * A relative JSON.action path in the same design group.
     */
    public static final String BUILDING_CITY_URL = "companyCityDesignEPFJSON.action";
    /**
     * Detail counterpart of BUILDING_LIST_URL.
     */
    public static final String BUILDING_DETAIL_URL = "wapEPingFangDesignDetailJSON.action";
    /**
     * List counterpart of BUILDING_DETAIL_URL.
     */
    public static final String BUILDING_LIST_URL = "wapEPingFangDesignListJSON.action";
    /**
     * Starts with "province" rather than "company", unlike the area and city entries of this
     * group.
     */
    public static final String BUILDING_PROVINCE_URL = "provinceFromDesignEPFJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String DESIGNER_INFOMATION_FOR_SEARCHS_URL = "designerInformationForSearchsJSON.action";
    /**
     * Differs from WAP_SEARCHS_APP_DESIGN_LIST_URL only in "Detail" against "List".
     */
    public static final String WAP_SEARCHS_APP_DESIGN_DETAILS_URL = "wapSearchsappDesignDetailJSON.action";
    /**
     * WAP_SEARCHS_APP_DESIGN_LIST_URL2 and WAP_SEARCHS_APP_DESIGN_LIST_URL3 hold this same string,
     * so all three names request one path.
     */
    public static final String WAP_SEARCHS_APP_DESIGN_LIST_URL = "wapSearchsappDesignListJSON.action";
    /**
     * Same value as WAP_SEARCHS_APP_DESIGN_LIST_URL.
     */
    public static final String WAP_SEARCHS_APP_DESIGN_LIST_URL2 = "wapSearchsappDesignListJSON.action";
    /**
     * Same value as WAP_SEARCHS_APP_DESIGN_LIST_URL.
     */
    public static final String WAP_SEARCHS_APP_DESIGN_LIST_URL3 = "wapSearchsappDesignListJSON.action";

    //空间
    public static final String SPACE_ADD_COLLECT = "wapEPingFangSpaceAddCollectionJSON.action";
    /**
     * Starts the space group; its values share "wapEPingFangSpace".
     */
    public static final String SPACE_DETAIL_URL = "wapEPingFangSpaceDetailJSON.action";
    /**
     * Differs from SPACE_DETAIL_URL by "Package" before "DetailJSON".
     */
    public static final String SPACE_GROUPDETAIL_URL = "wapEPingFangSpacePackageDetailJSON.action";
    /**
     * List member of the space group.
     */
    public static final String SPACE_LIST_URL = "wapEPingFangSpaceListJSON.action";

    //购物车
    public static final String CART_DELETE_PRODUCTS = "deleteOipsByOipIdsJSON.action";
    /**
     * A relative JSON.action path in the cart group.
     */
    public static final String CART_PRODUCTINFO_URL = "productInfoJSON.action";
    /**
     * Distinct from DELETE_CART_ITEM and CART_DELETE_PRODUCTS, which hold other paths.
     */
    public static final String DELETE_CART_COMBINATION = "removeItemJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String BEFORE_SUBMIT_VAL_URL = "beforeSubmitValJSON.action";

    //支付
    public static final String APP_CONSOLIDATED_FOR_WXPAY_URL = "hggConsolidatedForWeChatPay.action";
    /**
     * Pairs with APP_CONSOLIDATED_FOR_WXPAY_URL; both start with "hggConsolidatedFor".
     */
    public static final String CONSOLIDATED_FOR_ALIPAY_URL = "hggConsolidatedForAlipay.action";
    /**
     * A relative JSON.action path.
     */
    public static final String APP_QUERY_ORDERS_TOPAYTOGETHER_URL = "appQueryOrdersToPayTogetherJSON.action";
    /**
     * Pairs with ORDER_WXPAY_URL. The two do not share a word order after "hgg".
     */
    public static final String ORDER_ALIPAY_URL = "hggProductOrderAlipay.action";
    /**
     * The counterpart of ORDER_ALIPAY_URL.
     */
    public static final String ORDER_WXPAY_URL = "hggWechatProductOrderPay.action";
    /**
     * Unlike the action paths, this one has a "servlet/" directory segment and ends in ".servlet".
     * It still starts without '/', so a base ending in '/' joins it with one slash.
     */
    public static final String ORDER_CPPAY_MERGE_URL = "servlet/OrderControllerMerge.servlet";
    /**
     * Same form as ORDER_CPPAY_MERGE_URL without "Merge".
     */
    public static final String ORDER_CPPAY_URL = "servlet/OrderController.servlet";

    //优惠券订单
    public static final String DELETE_YAKOOLCOIN_ORDER_URL = "deleteYakoolCoinOrderJSON.action";
    /**
     * The digit-3 member of the insertYakoolCoinOrder series.
     */
    public static final String INSERT_YAKOOLCOIN_ORDER3 = "insertYakoolCoinOrder3.action";
    /**
     * Despite the _JSON in its name, the value is "insertYakoolCoinOrder4.action", with no JSON
     * part.
     */
    public static final String INSERT_YAKOOLCOIN_ORDER4_JSON = "insertYakoolCoinOrder4.action";
    /**
     * Differs from LIST_YAKOOLCOIN_ORDER_BY_ORDER_ID2 only by the "2" that the other value has
     * before JSON.
     */
    public static final String LIST_YAKOOL_COIN_ORDERS_BU_ORDER_ID_URL = "listYakoolCoinOrdersByOrdererIdJSON.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String ADD_ISSUING_VOUCHER_ORDER_URL = "addIssuingVoucherOrders.action";

    //文化券
    public static final String VOUCHERS_ACTIVE_DETAILED_URL = "voucherActiveDetailed.action";
    /**
     * A relative JSON.action path.
     */
    public static final String LIST_STATISTICS_VOUCHER_BATCHS_URL = "listStatisticsVoucherBatchsJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String LIST_VOUCHER_REPORT_URL = "listVoucherReportsJSON.action";

    //兑换订单
    public static final String CONFIRM_EXCHANGE_ORDER_URL = "confirmExchangeOrderJSON.action";
    /**
     * Pairs with CONFIRM_EXCHANGE_ORDER_URL; the two differ only in their leading verb.
     */
    public static final String SUBMIT_EXCHANGE_ORDER_URL = "submitExchangeOrderJSON.action";

    //订单
    public static final String DELETE_ORDER_SINGLE_URL = "wapHomepinDelOrderItemProduct.action";
    /**
     * Differs from DELETE_ORDER_SINGLE_URL in its final words ("DeleteOrder" against
     * "DelOrderItemProduct").
     */
    public static final String DELETE_ORDER_URL = "wapHomepinDeleteOrder.action";
    /**
     * A relative JSON.action path.
     */
    public static final String JSON_SEARCHS_ORDER_URL = "orderForSearchsListJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String ORDER_SINGLE_URL = "wapEPingFangOrdersReturningJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String ORDER_TAKEOVER_URL = "confirmReceipWapJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String REFUND_ORDER_URL = "returnPayJSON.action";
    /**
     * Shorter than RECEIVE_ORDER_FOR_OUT_SALE and a separate path.
     */
    public static final String RECEIVE_ORDER_URL = "receiveOrder.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String DINING_OUT_ORDER = "diningOutOrder.action";
    /**
     * A relative JSON.action path.
     */
    public static final String SEE_LOGISTIC_INFO_URL = "seeLogisticInfoJSON.action";
    /**
     * Pairs with STATICS_ORDER_2020221213_URL; both carry the same digit run before JSON.
     */
    public static final String LIST_ORDER_2020221213_URL = "listOrders2020221213JSON.action";
    /**
     * Pairs with LIST_ORDER_2020221213_URL.
     */
    public static final String STATICS_ORDER_2020221213_URL = "staticsOrders2020221213JSON.action";

    //退货
    public static final String RETURN_DETAIL_URL = "wapEPingFangOrdersReturningDetail.action";
    /**
     * A relative JSON.action path.
     */
    public static final String RETURN_ORDER_URL = "listOrderItemProductsForReturnJSON.action";
    /**
     * The list partner of RETURN_DETAIL_URL; neither has a JSON part.
     */
    public static final String RETURN_RECORD_URL = "wapEPingFangOrdersReturningList.action";

    //评价
    public static final String ECALUATE_DATA_URL = "waplistCommentOrNotJSON.action";
    /**
     * A relative JSON.action path. Its "wap_" prefix uses an underscore, unlike ECALUATE_DATA_URL.
     */
    public static final String PRODUCT_COMMENT_URL = "wap_listCommentJSON.action";

    //发票
    public static final String INVOICE_DELETE_URL = "deleteMemberInvoiceInfoJSON.action";
    /**
     * Shares the "MemberInvoiceInfoJSON" ending with INVOICE_DELETE_URL and INVOICE_UPDATE_URL.
     */
    public static final String INVOICE_SAVE_URL = "addMemberInvoiceInfoJSON.action";
    /**
     * The update member of the invoice trio.
     */
    public static final String INVOICE_UPDATE_URL = "updateMemberInvoiceInfoJSON.action";

    //团购提醒
    public static final String HGG_CANCEL_GROUP_REMINDER = "hggCancleGroupReminder.action";
    /**
     * Paired with HGG_CANCEL_GROUP_REMINDER; the two differ only in their leading verb.
     */
    public static final String HGG_CLICK_GROUP_REMINDER = "hggClickGroupReminder.action";
    /**
     * An hgg path with no JSON part.
     */
    public static final String HGG_UPDATE_PURCHASE_ORDER_ADDRESS = "hggUpdatePurchaseOrderAddress.action";

    //首页
    public static final String HOME_ADVERTISING_URL = "listAdvertisingInForumJSON.action";
    /**
     * Carries a digit run before JSON, as several home paths do. It is distinct from CATEGORY_URL.
     */
    public static final String HOME_CATEGORY_URL = "searchsListCategoryTags20220318JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String HOME_MODULE_URL = "wapEPingFangJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String OPEN_APP_ADVERTISING_URL = "openAppAdvertisingJSON.action";
    /**
     * SHOW_SEARCH_APP_HOME, HOME2 and HOME3 hold three different strings that differ only in their
     * digit run, so each name requests its own path.
     */
    public static final String SHOW_SEARCH_APP_HOME = "showSearchAppHome20220318JSON.action";
    /**
     * Second of the three home paths; compare SHOW_SEARCH_APP_HOME.
     */
    public static final String SHOW_SEARCH_APP_HOME2 = "showSearchAppHome20220902JSON.action";
    /**
     * Third of the three home paths; compare SHOW_SEARCH_APP_HOME.
     */
    public static final String SHOW_SEARCH_APP_HOME3 = "showSearchAppHome20230110JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String SHOW_SEARCH_APP_SUBSTATION = "showSearchAppsubstation20220414JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String REAL_TIME_REFRESH_URL = "realtimeRefreshJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String CATEGORY_URL = "wap_lcnew2JSON.action";
    /**
     * Distinct from LIST_PRODUCTS_BY_TAGID, whose value has "By3TagId" and no digit run.
     */
    public static final String LIST_PRODUCTS_BY_LAYOUT_TAGID = "listProductsByLayoutTagId20220318JSON.action";
    /**
     * Compare LIST_PRODUCTS_BY_LAYOUT_TAGID.
     */
    public static final String LIST_PRODUCTS_BY_TAGID = "listProductsBy3TagIdJSON.action";

    //活动、促销
    public static final String DETAIL_ACTIVITY_20221107_URL = "detailActivity20221107JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String LIST_ACTIVITIES_BY_SUPPLIER_JSON = "listActivitiesBySupplierJSON.action";
    /**
     * LIST_ACTIVITY_PRODUCTS_URL carries a different digit run in its value, so the two names
     * reach different paths.
     */
    public static final String LIST_ACTIVITY_PRODUCTS_20221107_URL = "listActivityProducts20221107JSON.action";
    /**
     * The value's digit run differs from the one in LIST_ACTIVITY_PRODUCTS_20221107_URL, even
     * though this name has no digits.
     */
    public static final String LIST_ACTIVITY_PRODUCTS_URL = "listActivityProducts20221108JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String LIST_PRODUCT_IN_PROMOTION_FOR_20_URL = "listProductInPromotionFor20JSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String LIST_PRODUCT_IN_PROMOTION_TITLES_URL = "listProductInPromotionTitlesJSON.action";
    /**
     * Ends in "Json.action" with a lowercase "son", unlike SEARCH_PROMOTION_PRODUCTS_URL.
     */
    public static final String PROMOTION_URL = "searchPromotionJson.action";
    /**
     * A relative JSON.action path.
     */
    public static final String SEARCH_PROMOTION_PRODUCTS_URL = "searchPromotionProductsJSON.action";

    //商品
    public static final String GROUP_LIST_URL = "listPackageByProductIdForApp.action";
    /**
     * Differs from PRODUCT_DETAIL_URL only by the "2" before JSON.
     */
    public static final String PRODUCT_DETAIL_2_URL = "searchsAppProductDetail2JSON.action";
    /**
     * Compare PRODUCT_DETAIL_2_URL.
     */
    public static final String PRODUCT_DETAIL_URL = "searchsAppProductDetailJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String PRODUCT_FREIGHT_URL = "depponRuleJSON.action";
    /**
     * Same string as SHOW_CART_SKU.
     */
    public static final String PRODUCT_MINUTIAS_URL = "searchsAppListProductMinutiasJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String PRODUCT_WAREHOUSE_URL = "searchWarehouseListByPidJSON.action";

    //搜索
    public static final String SEARCH_DELETE_URL = "deleteHistoryKeywordJSON.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String SEARCH_HISTORY_URL = "listHistoryKeyword.action";
    /**
     * Wap_LIST_KW holds "waplistkwJSON.action", a different string from this one.
     */
    public static final String SEARCH_LIST_KW = "listkw.action";
    /**
     * Compare SEARCH_LIST_KW.
     */
    public static final String Wap_LIST_KW = "waplistkwJSON.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String SEARCH_WAREHOUSE_URL = "searchWarehouseForApp.action";

    //门店
    public static final String WAREHOUSE_LIST_URL = "searchWearhouseForEPFJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String WAREHOUSE_URL = "wap_spJSON.action";
    /**
     * Shares its "dealar" prefix with DEALAR_SEARCH_PRODUCTS_URL.
     */
    public static final String DEALAR_INDEXPAGE_URL = "dealarIndexPageJSON.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String LIST_SUPPLIER_COMPANY_INFO_URL = "listSupplierCompanyInfo.action";

    //会员信息
    public static final String PERSONAL_URL = "queryBasicInfo.action";
    /**
     * Same string as PERSONAL_URL, so the two names request one path.
     */
    public static final String QUERY_BASICINFO_URL = "queryBasicInfo.action";
    /**
     * Pairs with QUERY_BASICINFO_URL; the two values differ only in their leading verb.
     */
    public static final String UPDATE_BASIC_INFO_URL = "updateBasicInfo.action";
    /**
     * A relative ".action" path with no JSON part.
     */
    public static final String SAVA_OR_UPDATE_MEMBERINFO_URL = "saveOrUpdateMemberinfo.action";

    //登录、验证码
    public static final String QUICK_VALIDATE_CODE = "wapSendRegisterVerifyCodeJSON.action";
    /**
     * A relative JSON.action path.
     */
    public static final String SCAN_LOGIN_URL = "scanQRCodeForLoginJSON.action";

    //聊天
    public static final String CHAT_TOKEN_URL = "chatTokenJson.action";
    /**
     * Ends in "Json.action" with a lowercase "son", like CHAT_TOKEN_URL.
     */
    public static final String QUERY_GROUP_MESSAGE_URL = "queryGroupMessageJson.action";

    //关联
    public static final String LIST_ASSOCIATION_SELF_URL = "listAssociationSelfJSON.action";
    /**
     * Shares the "AssociationSelfJSON.action" ending with ADD_ASSOCIATION_SELF_URL.
     */
    public static final String UPDATE_ASSOCIATION_SELF_URL = "updateAssociationSelfJSON.action";
    /**
     * The delete member of the association group.
     */
    public static final String DELETE_ASSOCIATION_SELF_URL = "deleteAssociationSelfJSON.action";

    //视频
    public static final String VIDEO_PATH = "https://av.portal.example/spvf/";
}
