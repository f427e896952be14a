/*
 * Holds the values behind a personal center view as a plain serializable bean: many int flags and
 * counters, several manager names and ids, wallet, score and profit figures kept as strings, and
 * two lists. Each field has a getter and setter that read or write it directly, with no checks,
 * conversion or derived values, so nothing here enforces the codes listed in the field comments.
 * Unset int fields read as 0, while unset Long, String and List fields read as null, so a partly
 * filled object keeps those defaults for whatever was not set. No accessor depends on another, so
 * they may be called in any order.
 */
package com.fenberen.entity.personal;

import com.fenberen.entity.ally.VoucherRechargeData;
import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable, so Java serialization writes every field, including both lists; that only
 * succeeds when the list objects and their elements are themselves serializable at the time.
 */
public class PersonalCenterInfo implements Serializable {

    /**是否激活超人*/
    private int activeSuperMan;
    /**是否离线激活超人*/
    private int offLineactiveSuperMan;
    /**账户类型  0(企业) 、1(个人)  2(不验证企业和个人)*/
    private int accountType;
    /**代付款*/
    private int watingPayCount;
    /**代发货*/
    private int watingGoodsCount;
    /**申购商品总数*/
    private int voucherCount1;
    /**团队推荐*/
    private int receiptCount;
    /**我的商圈(订单管理)*/
    private int orderCount;
    /**推荐商家*/
    private int shopCount;
    /**浏览券*/
    private int viewVoucher;
    /**浏览抵用券*/
    private int viewCashCoupon;
    /**浏览满减券*/
    private int viewFullminusCoupon;
    /**浏览奖励报告*/
    private int viewReport;
    /**浏览钱包*/
    private int viewWallet;
    /**是否可以受邀花涂客*/
    private int inviteDistributors;
    /**是否可以添加意向客户*/
    private int intendedCustomer;
    /**能不能看到我的超人*/
    private int sunflowerMember;
    /**我的超人-代金券*/
    private int voucherActiveSuperMan;
    /**我的超人-钱包*/
    private int walletActiveSuperMan;
    /**我的超人是否显示(分配代金券)*/
    private int issueVoucher;
    /**我的超人是否显示(激活代金券)*/
    private int activateVoucher;
    /**商超几个子屏*/
    private int tumallShow;
    /**能不能拿现金券*/
    private int canBackCashVoucher;
    /**线下线上区域经理名字*/
    private String receiverCurrentName;
    /**线上城市经理名字*/
    private String receiverName;
    /*线上区域经理id*/
    private Long receiverCurrentId;
    /**我的线下，线下 商圈里面判断专属还是市场，还有你用*/
    private int internalOrderCount;
    /**
     * Pairs with internalOrderCount but is stored and accessed on its own; like every int here it
     * reads 0 until set, so 0 cannot tell a real zero from a value never filled in.
     */
    private int externalOrderCount;
    /*线下区域经理Id*/
    private Long receiverId;
    /**0专属 -> 商圈专属 1市场 -> 商圈市场*/
    private int waitingConsignCount;
    /**
     * Kept as a String, so any sum or comparison on this amount needs parsing by the caller; it is
     * null until setCashBack runs.
     */
    private String cashBack;//返多少钱
    /**小钱包是否隐藏*/
    private int friendWalletShow;
    /**
     * Separate from sendRedPacketShow2; setting either flag leaves the other unchanged.
     */
    private int sendRedPacketShow1;
    /**生意伙伴红包*/
    private int sendRedPacketShow2;
    /**浏览个人报告*/
    private int friendFunctionShow;
    /**设置我的生活钱包里面的发放现金消费券和随机红包*/
    private int sendCashShow;
    /**
     * Another int flag with no range check; setExperienceShopShow stores whatever int it receives.
     */
    private int experienceShopShow;

    /*签约客户经理*/
    private String receiverCurrentName2;
    /**
     * With receiverCurrentName2 above, this opens a second group of receiver fields that mirror
     * receiverCurrentName, receiverId, receiverName and receiverCurrentId; the two groups are
     * stored separately, so filling one leaves the other null.
     */
    private Long receiverId2;
    private String receiverName2;
    /**
     * Boxed Long like the other ids, so null can mark an id that was never supplied, where an int
     * would read as 0.
     */
    private Long receiverCurrentId2;
    /**
     * Independent of sendCashShow and sendCashPackageShow; each of the three has its own accessors
     * and none is derived from the others.
     */
    private int sendCashVoucherShow;
    /**判断是否有查看品牌券权限*/
    private int brandVoucherShow;
    /**判断是否有核销品牌券权限*/
    private int writeOffBrandVoucherShow;
    /**判断是否有发放现金券权限*/
    private int sendCashPackageShow;
    /**
     * Stored as given: the class attaches no meaning to particular values and rejects none.
     */
    private int nowHomeShow;//判断是否有现在回家

    /**判断分监账号注册类型（个人/企业）*/
    private String prosonOrBusiness;
    //用户注册时间
    private String registrationPeriod;
    /** 钱包金额*/
    private String myWallet;
    /**我的积分*/
    private String myScore;
    /**我的收益*/
    private String myProfit;
    /**我的私推*/
    private String myRecommend;
    /**0(赠送， 以及屏蔽掉所有入口 但是有入口但是没有东西显示，进去可以显示 ,1 有可以显示的东西)*/
    private int showMyShop;
    /**（显示剩余红包和企业红包）*/
    private String redPacketsLeftAmount;
    /**0(赠送， 以及屏蔽掉所有入口 但是有入口但是没有东西显示，进去可以显示 ,1  有可以显示的东西)*/
    private int showSaleShop;

    /*--------------------------------社区服务标识-----------------------------------------------*/

    /**社区服务 我的第二身份*/
    private int showTuanzhang;//判断是否是团长

    /*----------------------------------社区服务判断结束-----------------------------------------*/

    List<VoucherRechargeData> voucherRecharges;

    /**
     * 商品交易信息
     */
    List<ProductBean> similarProducts;

    /**社区-商务中心*/
    private int isRider;
    /**社区-我的订单*/
    private int showWaimaiOrder;

    /**
     * Returns the raw code; the three values named in the field comment are not enforced, so any
     * other int set earlier comes back unchanged.
     */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getWatingPayCount() {
        return watingPayCount;
    }

    public void setWatingPayCount(int watingPayCount) {
        this.watingPayCount = watingPayCount;
    }

    public int getWatingGoodsCount() {
        return watingGoodsCount;
    }

    public void setWatingGoodsCount(int watingGoodsCount) {
        this.watingGoodsCount = watingGoodsCount;
    }

    /**
     * Reads the voucherCount field declared further down; Java resolves fields regardless of where
     * in the class they are declared.
     */
    public int getVoucherCount() {
        return voucherCount;
    }

    /**
     * Writes voucherCount only; voucherCount1 is a separate field with its own accessors, so the
     * two counts never update each other.
     */
    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    /**
     * voucherCount  申购中的商品数量
     * productCount  我的商圈
     * historyCount  累计申购
     * <p>
     * voucherCount  申购总额
     * productCount  我的推荐
     * historyCount  累计申购
     */
    private int voucherCount;

    public int getInternalOrderCount() {
        return internalOrderCount;
    }

    public void setInternalOrderCount(int internalOrderCount) {
        this.internalOrderCount = internalOrderCount;
    }

    public int getExternalOrderCount() {
        return externalOrderCount;
    }

    public void setExternalOrderCount(int externalOrderCount) {
        this.externalOrderCount = externalOrderCount;
    }

    /**
     * 我的推荐-已申购的商品
     */
    private int productCount;

    /**
     * productCount and historyCount are plain counters with no relation enforced between them or
     * to voucherCount; each setter stores its value as is.
     */
    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * 累计申购
     */
    private int historyCount;

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }


    /**
     * 消费者端:申购商品总数
     */
    public int getShopCount() {
        return shopCount;
    }

    /**
     * Accepts any int, including negatives; no counter in this class is clamped or validated.
     */
    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    /**
     * Returns the stored list reference, not a copy, so edits made through it change what this
     * object holds and what later reads see.
     */
    public List<ProductBean> getSimilarProducts() {
        return similarProducts;
    }

    /**
     * Keeps the caller's list reference and accepts null; later changes the caller makes to that
     * list show up here.
     */
    public void setSimilarProducts(List<ProductBean> similarProducts) {
        this.similarProducts = similarProducts;
    }

    /**
     * 团队推荐
     */
    public int getReceiptCount() {
        return receiptCount;
    }

    /**
     * 团队推荐
     */
    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    /**
     * 我的商圈
     */
    public int getOrderCount() {
        return orderCount;
    }

    /**
     * 我的商圈
     */
    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * voucherCount1--申请代金券充值
     * receiptCount --我的推荐
     * orderCount  --我的商圈
     */
    public int getVoucherCount1() {
        return voucherCount1;
    }

    public void setVoucherCount1(int voucherCount1) {
        this.voucherCount1 = voucherCount1;
    }


    /**
     * issueVoucher and activateVoucher are separate flags for the same section per their field
     * comments; each is read and written on its own.
     */
    public int getIssueVoucher() {
        return issueVoucher;
    }

    public void setIssueVoucher(int issueVoucher) {
        this.issueVoucher = issueVoucher;
    }

    public int getActivateVoucher() {
        return activateVoucher;
    }

    public void setActivateVoucher(int activateVoucher) {
        this.activateVoucher = activateVoucher;
    }

    /**
     * The view flags from viewVoucher through viewWallet are five independent ints; none of their
     * getters looks at any other field.
     */
    public int getViewVoucher() {
        return viewVoucher;
    }

    public void setViewVoucher(int viewVoucher) {
        this.viewVoucher = viewVoucher;
    }

    public int getViewCashCoupon() {
        return viewCashCoupon;
    }

    public void setViewCashCoupon(int viewCashCoupon) {
        this.viewCashCoupon = viewCashCoupon;
    }

    public int getViewFullminusCoupon() {
        return viewFullminusCoupon;
    }

    public void setViewFullminusCoupon(int viewFullminusCoupon) {
        this.viewFullminusCoupon = viewFullminusCoupon;
    }

    public int getViewReport() {
        return viewReport;
    }

    public void setViewReport(int viewReport) {
        this.viewReport = viewReport;
    }

    public int getViewWallet() {
        return viewWallet;
    }

    public void setViewWallet(int viewWallet) {
        this.viewWallet = viewWallet;
    }

    public int getInviteDistributors() {
        return inviteDistributors;
    }

    public void setInviteDistributors(int inviteDistributors) {
        this.inviteDistributors = inviteDistributors;
    }

    public int getIntendedCustomer() {
        return intendedCustomer;
    }

    public void setIntendedCustomer(int intendedCustomer) {
        this.intendedCustomer = intendedCustomer;
    }

    public int getSunflowerMember() {
        return sunflowerMember;
    }

    public void setSunflowerMember(int sunflowerMember) {
        this.sunflowerMember = sunflowerMember;
    }

    /**
     * activeSuperMan and offLineactiveSuperMan are distinct fields with separate accessors, so one
     * can be set without the other.
     */
    public int getActiveSuperMan() {
        return activeSuperMan;
    }

    public void setActiveSuperMan(int activeSuperMan) {
        this.activeSuperMan = activeSuperMan;
    }

    public int getVoucherActiveSuperMan() {
        return voucherActiveSuperMan;
    }

    public void setVoucherActiveSuperMan(int voucherActiveSuperMan) {
        this.voucherActiveSuperMan = voucherActiveSuperMan;
    }

    public int getOffLineactiveSuperMan() {
        return offLineactiveSuperMan;
    }

    public void setOffLineactiveSuperMan(int offLineactiveSuperMan) {
        this.offLineactiveSuperMan = offLineactiveSuperMan;
    }

    public int getWalletActiveSuperMan() {
        return walletActiveSuperMan;
    }

    public void setWalletActiveSuperMan(int walletActiveSuperMan) {
        this.walletActiveSuperMan = walletActiveSuperMan;
    }

    /**
     * Per its field comment this holds a count of sub-screens rather than a yes/no value; the
     * accessors pass any int through unchanged.
     */
    public int getTumallShow() {
        return tumallShow;
    }

    public void setTumallShow(int tumallShow) {
        this.tumallShow = tumallShow;
    }

    public int getCanBackCashVoucher() {
        return canBackCashVoucher;
    }

    public void setCanBackCashVoucher(int canBackCashVoucher) {
        this.canBackCashVoucher = canBackCashVoucher;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }

    public void setReceiverCurrentName(String receiverCurrentName) {
        this.receiverCurrentName = receiverCurrentName;
    }

    /**
     * Returns a boxed Long that stays null until set; assigning the result to a primitive long
     * unboxes it and throws NullPointerException in that case.
     */
    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public void setReceiverCurrentId(Long receiverCurrentId) {
        this.receiverCurrentId = receiverCurrentId;
    }

    /**
     * The field comment gives this the codes 0 and 1; setWaitingConsignCount accepts any int, so
     * callers must keep to those codes themselves.
     */
    public int getWaitingConsignCount() {
        return waitingConsignCount;
    }

    public void setWaitingConsignCount(int waitingConsignCount) {
        this.waitingConsignCount = waitingConsignCount;
    }

    public int getSendRedPacketShow2() {
        return sendRedPacketShow2;
    }

    public void setSendRedPacketShow2(int sendRedPacketShow2) {
        this.sendRedPacketShow2 = sendRedPacketShow2;
    }

    public int getFriendFunctionShow() {
        return friendFunctionShow;
    }

    public void setFriendFunctionShow(int friendFunctionShow) {
        this.friendFunctionShow = friendFunctionShow;
    }

    public int getSendCashShow() {
        return sendCashShow;
    }

    public void setSendCashShow(int sendCashShow) {
        this.sendCashShow = sendCashShow;
    }

    public int getSendRedPacketShow1() {
        return sendRedPacketShow1;
    }

    public void setSendRedPacketShow1(int sendRedPacketShow1) {
        this.sendRedPacketShow1 = sendRedPacketShow1;
    }

    public int getFriendWalletShow() {
        return friendWalletShow;
    }

    public void setFriendWalletShow(int friendWalletShow) {
        this.friendWalletShow = friendWalletShow;
    }

    /**
     * Returns the live list reference, shared with this object and null until setVoucherRecharges
     * runs; the field is package-private, so classes in this package can also reach it without the
     * accessors.
     */
    public List<VoucherRechargeData> getVoucherRecharges() {
        return voucherRecharges;
    }

    public void setVoucherRecharges(List<VoucherRechargeData> voucherRecharges) {
        this.voucherRecharges = voucherRecharges;
    }

    public int getExperienceShopShow() {
        return experienceShopShow;
    }

    public void setExperienceShopShow(int experienceShopShow) {
        this.experienceShopShow = experienceShopShow;
    }

    /**
     * Accessors for the suffixed receiver group work exactly like the unsuffixed ones and touch
     * only the suffixed fields.
     */
    public String getReceiverCurrentName2() {
        return receiverCurrentName2;
    }

    public void setReceiverCurrentName2(String receiverCurrentName2) {
        this.receiverCurrentName2 = receiverCurrentName2;
    }

    public Long getReceiverId2() {
        return receiverId2;
    }

    public void setReceiverId2(Long receiverId2) {
        this.receiverId2 = receiverId2;
    }

    public String getReceiverName2() {
        return receiverName2;
    }

    public void setReceiverName2(String receiverName2) {
        this.receiverName2 = receiverName2;
    }

    public Long getReceiverCurrentId2() {
        return receiverCurrentId2;
    }

    public void setReceiverCurrentId2(Long receiverCurrentId2) {
        this.receiverCurrentId2 = receiverCurrentId2;
    }

    public int getSendCashVoucherShow() {
        return sendCashVoucherShow;
    }

    public void setSendCashVoucherShow(int sendCashVoucherShow) {
        this.sendCashVoucherShow = sendCashVoucherShow;
    }

    public int getWriteOffBrandVoucherShow() {
        return writeOffBrandVoucherShow;
    }

    public void setWriteOffBrandVoucherShow(int writeOffBrandVoucherShow) {
        this.writeOffBrandVoucherShow = writeOffBrandVoucherShow;
    }

    public int getBrandVoucherShow() {
        return brandVoucherShow;
    }

    public void setBrandVoucherShow(int brandVoucherShow) {
        this.brandVoucherShow = brandVoucherShow;
    }

    public int getSendCashPackageShow() {
        return sendCashPackageShow;
    }

    public void setSendCashPackageShow(int sendCashPackageShow) {
        this.sendCashPackageShow = sendCashPackageShow;
    }

    public int getNowHomeShow() {
        return nowHomeShow;
    }

    public void setNowHomeShow(int nowHomeShow) {
        this.nowHomeShow = nowHomeShow;
    }

    /**
     * Returns the registration type as text, unlike accountType, which is an int code; the two are
     * stored separately and are not linked.
     */
    public String getProsonOrBusiness() {
        return prosonOrBusiness;
    }

    public void setProsonOrBusiness(String prosonOrBusiness) {
        this.prosonOrBusiness = prosonOrBusiness;
    }

    public String getRegistrationPeriod() {
        return registrationPeriod;
    }

    public void setRegistrationPeriod(String registrationPeriod) {
        this.registrationPeriod = registrationPeriod;
    }

    /**
     * The wallet, score, profit and recommend figures are Strings, so they arrive and leave as
     * text, null until set, in whatever number format the code that fills them chose.
     */
    public String getMyWallet() {
        return myWallet;
    }

    public void setMyWallet(String myWallet) {
        this.myWallet = myWallet;
    }

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getMyProfit() {
        return myProfit;
    }

    public void setMyProfit(String myProfit) {
        this.myProfit = myProfit;
    }

    public String getMyRecommend() {
        return myRecommend;
    }

    public void setMyRecommend(String myRecommend) {
        this.myRecommend = myRecommend;
    }

    /**
     * showMyShop and showSaleShop share the 0/1 meaning given in their field comments but are
     * separate fields with separate setters.
     */
    public int getShowMyShop() {
        return showMyShop;
    }

    public void setShowMyShop(int showMyShop) {
        this.showMyShop = showMyShop;
    }

    /**
     * Kept as text like the other amounts; null until set.
     */
    public String getRedPacketsLeftAmount() {
        return redPacketsLeftAmount;
    }

    public void setRedPacketsLeftAmount(String redPacketsLeftAmount) {
        this.redPacketsLeftAmount = redPacketsLeftAmount;
    }

    public int getShowSaleShop() {
        return showSaleShop;
    }

    public void setShowSaleShop(int showSaleShop) {
        this.showSaleShop = showSaleShop;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    /**
     * Int flag for the community-service section; as with the others, 0 is also what an unset
     * field reads.
     */
    public int getShowTuanzhang() {
        return showTuanzhang;
    }

    public void setShowTuanzhang(int showTuanzhang) {
        this.showTuanzhang = showTuanzhang;
    }

    public int getShowWaimaiOrder() {
        return showWaimaiOrder;
    }

    public void setShowWaimaiOrder(int showWaimaiOrder) {
        this.showWaimaiOrder = showWaimaiOrder;
    }

    /**
     * Under JavaBeans naming this pair exposes an int property called isRider; the is-prefix
     * getter form applies only to boolean, so the get prefix is what makes it a readable property.
     */
    public int getIsRider() {
        return isRider;
    }

    public void setIsRider(int isRider) {
        this.isRider = isRider;
    }

}
