/*
 * Runs the in-store payment screen. It loads a shop's payment options using the uniqueKey from the
 * launching intent, lets the user type an amount, and recomputes the amount due whenever the
 * amount, shop coupon, platform red packet or wallet choice changes. getCheckShopMemberPaySucceed
 * fills the shared state: companyInfo, offlinePayData, the coupon lists and the balances.
 * loadTotalPrice reads that state together with the three isChoose flags, so it is called after
 * every change. Paying sends an order through the presenter, and the reply either opens the
 * success page or a sheet for choosing WeChat or Alipay. A cancel, a failed Alipay call or a
 * MainEvent 5656 clears the input and choices and reloads the shop data.
 */
package com.fenberen.ui.activity.home2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.ailpay.AliPay;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.coupon.DrawRedBagData;
import com.fenberen.entity.home.OfflinePayData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.OfflineShopPayPresenter;
import com.fenberen.ui.activity.personal.BindPhoneActivity;
import com.fenberen.ui.activity.recharge.OffShopPayReportActivity;
import com.fenberen.ui.adapter.coupon.RandomCouponListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.OfflineShopPayView;
import com.fenberen.wxapi.WXHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is both the presenter's view, getting its results through the ...Succeed callbacks,
 * and the one click listener for the toolbar entry, pay buttons, pickers and check boxes. Most of
 * those handlers read companyInfo or offlinePayData, which are set only after the first load
 * succeeds.
 */
public class OffLineShopPayActivity extends BaseLoadMvpActivity<OfflineShopPayPresenter> implements OfflineShopPayView, View.OnClickListener {
    private ImageView iv_logo, iv_offline_redBag_choose, iv_offline_wallet_choose, iv_offline_coupon_choose;
    private EditText et_offShop_money, et_offShop_tips;
    private TextView tv_offPay_shopName, tv_offShop_toRedPay, tv_offShop_toPay, tv_offShop_coupons, tv_offShop_couponName;
    private TextView tv_offShop_points, tv_offShop_needPay, tv_offShop_needPay1, tv_offShop_redBag, tv_offShop_wallet;
    private LinearLayout ll_offShop_redBag, ll_offShop_wallet, ll_offShop_coupon;
    /**
     * Last payment data returned by the presenter; it is replaced on every reload, including after
     * a cancelled payment or a referral-code request.
     */
    public OfflinePayData offlinePayData;
    CompanyInfo companyInfo;
    private Dialog payDialog;
    private Display display, codeDisplay, payDisplay;
    private RandomCouponListAdapter randomCouponListAdapter;
    private String uniqueKey;
    private static final int REQUEST_CODE = 1;
    /**
     * Amounts in the same unit as the typed amount. underDiscount is the shop discount factor,
     * applied only when strictly between 0 and 1, and leftAmount caps how much of that discount is
     * taken off. endNeedAmountTwo is the total after discount and coupon, endNeedAmount is the
     * same minus the chosen red packet and wallet, and needPay and needPay1 are their formatted
     * copies.
     */
    double leftAmount, needPay, needPay1, discountAmount, redAmount, walletAmount, endNeedAmount, underDiscount, endNeedAmountTwo;
    /**
     * Last parsed value of the amount field, 0 when the field is empty or cannot be parsed.
     */
    double enterMoney = 0;
    /**
     * Check-box states. loadTotalPrice redraws all three boxes from these flags, so setting a flag
     * and calling it is enough to update the screen.
     */
    private boolean isChooseRed = false, isChooseWallet = false, isChooseCoupon = false;
    CouponData couponData, redCouponData;
    /**
     * Ids sent with the order; null means no shop coupon or no platform red packet is used.
     */
    private Long voucherId = null, platformVoucherId = null;
    /**
     * Same shop coupon id as voucherId, but with 0 for none; it is handed to the coupon picker as
     * the current selection.
     */
    private long voucherId1 = 0;
    /**
     * Every shop coupon from the last load. newCouponList is the subset the current amount can
     * use, and it is what the picker shows.
     */
    public List<CouponData> couponList;
    List<CouponData> newCouponList = new ArrayList<>();
    YakoolCoinOrderBean yakoolCoinOrderBean;
    /**
     * Wallet and red-packet code sent with the order: 1 for wallet only, 2 for red packet only, 3
     * for both, null for neither.
     */
    Integer useWallet = null;

    @Override
    protected OfflineShopPayPresenter createPresenter() {
        // Passes this activity as both the context and the view that receives the presenter's
        // results.
        return new OfflineShopPayPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay);
        // initData must run before the load at the end of this method because it sets uniqueKey,
        // which that load sends.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        // The result arrives in getCheckShopMemberPaySucceed, which fills the screen and computes
        // the first totals.
        mvpPresenter.checkShopMemberPayJSON(uniqueKey);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "uniqueKey" extra. This key is used only for the first
        // load; later reloads take the key from companyInfo.
        uniqueKey = getIntent().getExtras().getString("uniqueKey");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付", true);
        // The detail entry gets its label and click handler here but starts hidden.
        tv_right1.setVisibility(View.INVISIBLE);
        tv_right1.setText("明细");

        tv_offPay_shopName = (TextView) findViewById(R.id.tv_offPay_shopName);
        et_offShop_money = (EditText) findViewById(R.id.et_offShop_money);
        et_offShop_tips = (EditText) findViewById(R.id.et_offShop_tips);
        tv_offShop_points = (TextView) findViewById(R.id.tv_offShop_points);
        tv_offShop_needPay = (TextView) findViewById(R.id.tv_offShop_needPay);
        tv_offShop_needPay1 = (TextView) findViewById(R.id.tv_offShop_needPay1);
        tv_offShop_toRedPay = (TextView) findViewById(R.id.tv_offShop_toRedPay);
        tv_offShop_toPay = (TextView) findViewById(R.id.tv_offShop_toPay);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        iv_offline_coupon_choose = (ImageView) findViewById(R.id.iv_offline_coupon_choose);
        ll_offShop_wallet = (LinearLayout) findViewById(R.id.ll_offShop_wallet);
        ll_offShop_redBag = (LinearLayout) findViewById(R.id.ll_offShop_redBag);
        tv_offShop_redBag = (TextView) findViewById(R.id.tv_offShop_redBag);
        iv_offline_redBag_choose = (ImageView) findViewById(R.id.iv_offline_redBag_choose);
        tv_offShop_wallet = (TextView) findViewById(R.id.tv_offShop_wallet);
        iv_offline_wallet_choose = (ImageView) findViewById(R.id.iv_offline_wallet_choose);
        ll_offShop_coupon = (LinearLayout) findViewById(R.id.ll_offShop_coupon);
        tv_offShop_coupons = (TextView) findViewById(R.id.tv_offShop_coupons);
        tv_offShop_couponName = (TextView) findViewById(R.id.tv_offShop_couponName);

        ImageLoader.loadOriginImage("https://images.shop.example/image/html/searchs/shop-offline-pay-1.png", iv_logo, this);

        // Amount input filter. A "." typed into an empty field becomes "0.". Once the text has a
        // dot followed by two digits (for example
        // "12.34", where ".34" has length 3), every further insertion is dropped, wherever the
        // cursor is.
        et_offShop_money.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                // Returning null tells the framework to accept the insertion unchanged.
                return null;
            }
        }});
        et_offShop_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after each accepted edit. enterMoney is refreshed first so that the coupon
                // filter and the totals both use the new amount.
                if (et_offShop_money.getText().toString().trim().isEmpty()) {
                    enterMoney = 0;
                } else {
                    enterMoney = parseMoney(et_offShop_money.getText().toString().trim());
                }

                // With no shop coupons loaded, the coupon list is left alone and only the totals
                // change.
                if (couponList != null && couponList.size() > 0) {
                    // Coupons are checked against the amount after the shop discount. For example,
                    // 200 typed with underDiscount 0.8 is filtered against 160; a factor of 0, or
                    // 1 and above, means no discount.
                    if (underDiscount > 0 && underDiscount < 1) {
                        filterTheAvailableCoupons(enterMoney * underDiscount);
                    } else {
                        filterTheAvailableCoupons(enterMoney);
                    }
                }
                // loadTotalPrice re-parses the field itself, so the totals update even when no
                // coupons exist.
                loadTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_offShop_toPay.setOnClickListener(this);
        tv_offShop_toRedPay.setOnClickListener(this);
        tv_right1.setOnClickListener(this);
        iv_offline_redBag_choose.setOnClickListener(this);
        iv_offline_wallet_choose.setOnClickListener(this);
        iv_offline_coupon_choose.setOnClickListener(this);
        tv_offShop_coupons.setOnClickListener(this);
        tv_offShop_redBag.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The red-packet box is unticked and the totals recomputed before the draw request.
            // This way needPay, which drawHongbaoJSONSucceed hands to the dialog, excludes the
            // previously chosen red packet.
            case R.id.tv_offShop_toRedPay:      // 抽取红包
                if (isChooseRed) {
                    iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
                    isChooseRed = false;
                }
                loadTotalPrice();

                showProgressDialog();
                mvpPresenter.drawHongbaoJSON(companyInfo.getMemberId());
                break;
            case R.id.tv_offShop_toPay:     // 直接支付
                checkToPay();
                break;
            case R.id.tv_right1:        // 支付明细
                ActivityUtil.startActivity(this, OffShopPayReportActivity.class, null);
                break;
            case R.id.tv_offShop_coupons:   // 选择优惠券
                // Mode 1 opens the picker on the coupons the current amount allows, with
                // voucherId1 marked. Mode 2, below, opens it on all platform red packets. Both
                // return under REQUEST_CODE, and onActivityResult tells them apart by the "from"
                // extra.
                IntentUtils.goToOfflinePaySelectCouponsActivity(REQUEST_CODE, this, 1, newCouponList, voucherId1);
                break;
            case R.id.tv_offShop_redBag:    // 选择红包
                IntentUtils.goToOfflinePaySelectCouponsActivity(REQUEST_CODE, this, 2, offlinePayData.getPlatformRedPackets(), platformVoucherId);
                break;
            case R.id.iv_offline_redBag_choose:
                // Unticking the red packet is allowed only when getLingTuiJianMa() is 1. Otherwise
                // the box stays ticked, and the user is sent to bind a phone if the account has no
                // telephone, or is shown the referral-code dialog. Ticking is always allowed.
                if (isChooseRed) {
                    if (offlinePayData.getLingTuiJianMa() == 1) {
                        iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
                        isChooseRed = false;
                    } else {
                        if (AppUtil.getAccount().getTelephone().isEmpty()) {
                            ActivityUtil.startActivity(this, BindPhoneActivity.class, null);
                        } else {
                            showGetReferralCodePop();
                        }
                    }
                } else {
                    iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
                    isChooseRed = true;
                }
                loadTotalPrice();
                break;
            case R.id.iv_offline_wallet_choose:
                // The wallet and coupon boxes simply toggle; loadTotalPrice then redraws every box
                // and both amounts.
                if (isChooseWallet) {
                    iv_offline_wallet_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
                    isChooseWallet = false;
                } else {
                    iv_offline_wallet_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
                    isChooseWallet = true;
                }
                loadTotalPrice();
                break;
            case R.id.iv_offline_coupon_choose:
                if (isChooseCoupon) {
                    iv_offline_coupon_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
                    isChooseCoupon = false;
                } else {
                    iv_offline_coupon_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
                    isChooseCoupon = true;
                }
                loadTotalPrice();
                break;
            default:
                break;
        }

    }

    /**
     * 直接支付
     */
    private void checkToPay() {
        // tips is sent as typed, untrimmed and possibly empty.
        String tips = et_offShop_tips.getText().toString();

        // Only an empty field is rejected; any other text goes ahead with enterMoney as last
        // parsed.
        if (et_offShop_money.getText().toString().isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入支付金额！");
        } else {
            // The ids are re-read from the current selections, so a coupon shown in the row but
            // not ticked is not sent. couponData must be non-null when isChooseCoupon is set, and
            // redCouponData when isChooseRed is set.
            if (isChooseCoupon) {
                voucherId = couponData.getVoucherId();
                voucherId1 = couponData.getVoucherId();
            } else {
                voucherId = null;
                voucherId1 = 0;
            }
            if (isChooseRed) {
                platformVoucherId = redCouponData.getVoucherId();
            } else {
                platformVoucherId = null;
            }
            // Recomputed from the flags rather than relying on the value left by loadTotalPrice.
            // The random red-packet dialog sets isChooseRed and calls this method without
            // recalculating.
            if (isChooseWallet && isChooseRed) {
                useWallet = 3;
            } else if (isChooseWallet && !isChooseRed) {
                useWallet = 1;
            } else if (!isChooseWallet && isChooseRed) {
                useWallet = 2;
            } else if (!isChooseWallet && !isChooseRed) {
                useWallet = null;
            }

            Log.d("随机红包", "---useWallet--->" + useWallet);

            // The amount is sent in hundredths and rounded: 12.34 * 100 is 1233.9999..., which
            // Math.round turns into 1234. Red-packet and wallet deductions are not subtracted
            // here; only the choices are sent. The reply arrives in
            // insertYakoolCoinOrder1010Succeed.
            mvpPresenter.insertYakoolCoinOrder1010JSON(useWallet, companyInfo.getMemberId(), Math.round(enterMoney * 100), tips, voucherId, platformVoucherId);
        }
    }

    /**
     * Rebuilds newCouponList for the coupon picker from couponList, which must be non-null. money
     * is the amount after the shop discount, when there is one. A full-reduction coupon (type
     * 20810) is kept only when money reaches its achieve threshold; a discount coupon (type
     * 20811) is always kept. For example, 100 * 0.9 = 90 excludes a coupon with achieve 95.
     */
    private void filterTheAvailableCoupons(double money) {
        // A zero amount, from an empty or unparsable field, lists every coupon as a count instead
        // of filtering.
        if (money > 0) {
            // When at least one coupon matches, the first match becomes couponData and is shown in
            // the row. That replaces any earlier pick, so each amount change resets the shop
            // coupon to the first one that applies.
            newCouponList.clear();
            for (int i = 0; i < couponList.size(); i++) {
                if (couponList.get(i).getType() == 20810) {
                    if (money >= couponList.get(i).getAchieve()) {
                        newCouponList.add(couponList.get(i));
                    }
                } else if (couponList.get(i).getType() == 20811) {
                    newCouponList.add(couponList.get(i));
                }
            }
            if (newCouponList.size() > 0) {
                ll_offShop_coupon.setVisibility(View.VISIBLE);
                CouponData data = newCouponList.get(0);
                couponData = data;
                if (newCouponList.get(0).getType() == 20810) {
                    tv_offShop_couponName.setText("满减券");
                    tv_offShop_coupons.setText("满" + AppUtil.subZeroAndDot("" + data.getAchieve()) + "减" + data.getAmountOrDiscount() + " >");
                } else if (newCouponList.get(0).getType() == 20811) {
                    tv_offShop_couponName.setText("折扣券");
                    tv_offShop_coupons.setText(newCouponList.get(0).getAmountOrDiscount() + " >");
                }
            } else {
                ll_offShop_coupon.setVisibility(View.GONE);
            }

            // If nothing matched, couponData still holds the earlier coupon and its id is copied.
            // checkToPay re-reads the id only when the coupon box is ticked.
            if (couponData != null) {
                voucherId = couponData.getVoucherId();
                voucherId1 = couponData.getVoucherId();
            }
        } else {
            // Clearing the ids means no coupon is preselected in the picker until a positive
            // amount is typed.
            voucherId = null;
            voucherId1 = 0;
            newCouponList.clear();
            newCouponList.addAll(couponList);

            if (newCouponList.size() > 0) {
                ll_offShop_coupon.setVisibility(View.VISIBLE);
                tv_offShop_couponName.setText("活动券");
                tv_offShop_coupons.setText(newCouponList.size() + "张可用 >");
            } else {
                ll_offShop_coupon.setVisibility(View.GONE);
            }
        }
    }

    private static double parseMoney(String text) {
        try {
            // For example, "12.5" gives 12.5, while malformed text gives 0 instead of throwing.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The selector returns resultCode 1. from 1 means a shop coupon came back, from 2 a
        // platform red packet. The "couponData" extra is read only into the field matching from.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Bundle bundle = data.getExtras();
            int from = bundle.getInt("from");
            if (from == 1) {
                couponData = (CouponData) bundle.getSerializable("couponData");
            } else if (from == 2) {
                redCouponData = (CouponData) bundle.getSerializable("couponData");
            }

            // Picking a shop coupon updates only the row and the ids; it does not tick the coupon
            // box. Picking a red packet updates redAmount only when its amount text is non-empty,
            // so an empty one keeps the previous redAmount in the totals.
            if (from == 1) {
                if (couponData.getType() == 20810) {
                    tv_offShop_couponName.setText("满减券");
                    tv_offShop_coupons.setText("满" + AppUtil.subZeroAndDot("" + couponData.getAchieve()) + "减" + couponData.getAmountOrDiscount() + " >");
                } else if (couponData.getType() == 20811) {
                    tv_offShop_couponName.setText("折扣券");
                    tv_offShop_coupons.setText(couponData.getAmountOrDiscount() + " >");
                }

                voucherId = couponData.getVoucherId();
                voucherId1 = couponData.getVoucherId();
            } else if (from == 2) {
                if (!redCouponData.getAmountOrDiscount().isEmpty()) {
                    redAmount = Double.valueOf(redCouponData.getAmountOrDiscount());
                }
                platformVoucherId = redCouponData.getVoucherId();
                tv_offShop_redBag.setText("余额 " + AppUtil.subZeroAndDot("" + redAmount) + " >");
            }
            // Recomputes the totals with the new coupon or red-packet amount.
            loadTotalPrice();
        }
    }

    @Override
    public void getCheckShopMemberPaySucceed(OfflinePayData offlinePayData) {
        this.offlinePayData = offlinePayData;
        // companyInfo is needed by later taps (draw, pay, reloads), which read its memberId or
        // uniqueKey.
        companyInfo = offlinePayData.getCompanyInfo();
        tv_offPay_shopName.setText(companyInfo.getCompanyName());
        // The JSON text is used only to test which fields came back. fastjson leaves null fields
        // out by default, so a key appears only when that field has a value.
        String s = JSON.toJSONString(offlinePayData);
        underDiscount = offlinePayData.getUnderDiscount();

        if (offlinePayData.getVoucher() != null) {
            // The voucher balance is scaled down by 100 to the typed amount's unit. A zero or
            // missing balance leaves leftAmount as it was.
            if (offlinePayData.getVoucher().getLeftAmount() > 0) {
                leftAmount = offlinePayData.getVoucher().getLeftAmount() / 100.0;
            }
        }

        if (s.contains("shopRedPackets")) {
            if (offlinePayData.getShopRedPackets() != null && offlinePayData.getShopRedPackets().size() > 0) {
                // Makes a fresh copy of the shop packets and presets couponData to the first one.
                // filterTheAvailableCoupons then picks from what the current amount allows, using
                // the same discount rule as the text watcher.
                couponList = new ArrayList<>();
                couponList.addAll(offlinePayData.getShopRedPackets());
                if (couponList != null && couponList.size() > 0) {
                    couponData = couponList.get(0);
                    if (et_offShop_money.getText().toString().trim().isEmpty()) {
                        filterTheAvailableCoupons(0);
                    } else {
                        enterMoney = parseMoney(et_offShop_money.getText().toString().trim());
                        if (underDiscount > 0 && underDiscount < 1) {
                            filterTheAvailableCoupons(enterMoney * underDiscount);
                        } else {
                            filterTheAvailableCoupons(enterMoney);
                        }
                    }
                }
            } else {
                ll_offShop_coupon.setVisibility(View.GONE);
            }
        } else {
            ll_offShop_coupon.setVisibility(View.GONE);
        }

        // 平台红包
        if (s.contains("platformRedPackets")) {
            if (offlinePayData.getPlatformRedPackets() != null && offlinePayData.getPlatformRedPackets().size() > 0) {
                // The first platform red packet is preselected and its id and amount stored. If
                // its amount text is empty, neither is set and the row's visibility is left
                // unchanged.
                redCouponData = offlinePayData.getPlatformRedPackets().get(0);
                if (!redCouponData.getAmountOrDiscount().isEmpty()) {
                    platformVoucherId = redCouponData.getVoucherId();
                    redAmount = Double.valueOf(redCouponData.getAmountOrDiscount());
                    ll_offShop_redBag.setVisibility(View.VISIBLE);
                    tv_offShop_redBag.setText("余额 " + AppUtil.subZeroAndDot("" + redAmount) + " >");
                }
            } else {
                ll_offShop_redBag.setVisibility(View.GONE);
            }
        } else {
            ll_offShop_redBag.setVisibility(View.GONE);
        }

        if (s.contains("searchswalletBalance")) {
            // The wallet balance is scaled down by 100. If the field is absent, walletAmount keeps
            // its earlier value; the row is shown only for a positive balance.
            walletAmount = AppUtil.formatDouble2(offlinePayData.getSearchswalletBalance() / 100);
        }
        if (walletAmount > 0) {
            ll_offShop_wallet.setVisibility(View.VISIBLE);
            tv_offShop_wallet.setText("余额 " + AppUtil.subZeroAndDot("" + walletAmount));
        } else {
            ll_offShop_wallet.setVisibility(View.GONE);
        }

        // When no draw is possible, the draw button is hidden and the remaining pay button is
        // relabelled.
        if (offlinePayData.getCanDrawHongbao() == 0) {
            tv_offShop_toRedPay.setVisibility(View.GONE);
            tv_offShop_toPay.setText("确认支付");
        } else {
            tv_offShop_toRedPay.setVisibility(View.VISIBLE);
            tv_offShop_toPay.setText("直接支付");
        }

        // Totals are redrawn so that a reload, for example after cancelPay, shows the reset
        // choices and the new balances.
        loadTotalPrice();
    }

    /**
     * Computes the two payable amounts on screen and sets useWallet. The shop discount (capped by
     * leftAmount) and the chosen shop coupon give endNeedAmountTwo. The chosen red packet and
     * wallet balance are then subtracted to give endNeedAmount. It also redraws the three check
     * boxes, so any field that affects the price must be set before calling it.
     */
    private void loadTotalPrice() {
        if (!et_offShop_money.getText().toString().isEmpty()) {
            enterMoney = parseMoney(et_offShop_money.getText().toString().trim());
            // Only a positive amount is priced. "0" or unparsable text shows zero totals and
            // clears the coupon ids, while an empty field shows zeros without touching the ids.
            if (enterMoney > 0) {
                if (underDiscount > 0 && underDiscount < 1) {
                    // The discount is what the shop factor takes off: 100 typed with underDiscount
                    // 0.9 gives 100 - 90 = 10.
                    discountAmount = AppUtil.formatDouble2(enterMoney - enterMoney * underDiscount);

                    // The discount applies in full only when the voucher balance leftAmount
                    // exceeds it. With leftAmount 15 the example prices from 90; with leftAmount 5
                    // the else branch takes off only 5 and prices from 95.
                    if (leftAmount > discountAmount) {
                        if (discountAmount > 0) {
                            tv_offShop_points.setVisibility(View.VISIBLE);
                            tv_offShop_points.setText("(券已抵 ￥" + AppUtil.subZeroAndDot("" + discountAmount) + ")");
                        } else {
                            tv_offShop_points.setVisibility(View.GONE);
                        }

                        double money = enterMoney - discountAmount;
                        if (isChooseCoupon) {
                            // Type 20810 subtracts the coupon's fixed amount. Type 20811
                            // multiplies by voucherDiscount / 10: against the discounted amount
                            // when getIsSaleOnSale() is 1, otherwise against the full typed
                            // amount.
                            if (couponData.getType() == 20810) {
                                endNeedAmount = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                                endNeedAmountTwo = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                            } else if (couponData.getType() == 20811) {
                                double discount = couponData.getVoucherDiscount() / 10;
                                if (couponData.getIsSaleOnSale() == 1) {
                                    endNeedAmount = AppUtil.formatDouble2(money * discount);
                                    endNeedAmountTwo = AppUtil.formatDouble2(money * discount);
                                } else {
                                    endNeedAmount = AppUtil.formatDouble2(enterMoney * discount);
                                    endNeedAmountTwo = AppUtil.formatDouble2(enterMoney * discount);
                                }
                            }
                        } else {
                            endNeedAmount = money;
                            endNeedAmountTwo = money;
                        }
                        // The red packet and wallet come off only endNeedAmount. With money 90,
                        // redAmount 5 and walletAmount 20, ticking both gives endNeedAmount 65 and
                        // useWallet 3, while endNeedAmountTwo stays 90.
                        if (isChooseWallet && isChooseRed) {
                            useWallet = 3;
                            endNeedAmount = endNeedAmount - redAmount - walletAmount;
                        } else if (isChooseWallet && !isChooseRed) {
                            useWallet = 1;
                            endNeedAmount = endNeedAmount - walletAmount;
                        } else if (!isChooseWallet && isChooseRed) {
                            useWallet = 2;
                            endNeedAmount = endNeedAmount - redAmount;
                        } else if (!isChooseWallet && !isChooseRed) {
                            useWallet = null;
                        }
                        needPay = AppUtil.formatDouble2(endNeedAmount);
                        needPay1 = AppUtil.formatDouble2(endNeedAmountTwo);
                        // When deductions exceed the price, the negative total is kept in needPay
                        // but shown as "0".
                        if (needPay > 0) {
                            tv_offShop_needPay.setText("" + AppUtil.subZeroAndDot("" + needPay));
                        } else {
                            tv_offShop_needPay.setText("0");
                        }
                        if (needPay1 > 0) {
                            tv_offShop_needPay1.setText("" + AppUtil.subZeroAndDot("" + needPay1));
                        } else {
                            tv_offShop_needPay1.setText("0");
                        }
                    } else {
                        if (leftAmount > 0) {
                            tv_offShop_points.setVisibility(View.VISIBLE);
                            tv_offShop_points.setText("(券已抵 ￥" + AppUtil.subZeroAndDot("" + leftAmount) + ")");
                        } else {
                            tv_offShop_points.setVisibility(View.GONE);
                        }
                        // With leftAmount 0, this branch prices from the full typed amount and
                        // hides the voucher line.
                        double money = enterMoney - leftAmount;
                        if (isChooseCoupon) {
                            if (couponData.getType() == 20810) {
                                endNeedAmount = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                                endNeedAmountTwo = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                            } else if (couponData.getType() == 20811) {
                                double discount = couponData.getVoucherDiscount() / 10;
                                if (couponData.getIsSaleOnSale() == 1) {
                                    endNeedAmount = AppUtil.formatDouble2(money * discount);
                                    endNeedAmountTwo = AppUtil.formatDouble2(money * discount);
                                } else {
                                    endNeedAmount = AppUtil.formatDouble2(enterMoney * discount);
                                    endNeedAmountTwo = AppUtil.formatDouble2(enterMoney * discount);
                                }
                            }
                        } else {
                            endNeedAmount = money;
                            endNeedAmountTwo = money;
                        }
                        if (isChooseWallet && isChooseRed) {
                            useWallet = 3;
                            endNeedAmount = endNeedAmount - redAmount - walletAmount;
                        } else if (isChooseWallet && !isChooseRed) {
                            useWallet = 1;
                            endNeedAmount = endNeedAmount - walletAmount;
                        } else if (!isChooseWallet && isChooseRed) {
                            useWallet = 2;
                            endNeedAmount = endNeedAmount - redAmount;
                        } else if (!isChooseWallet && !isChooseRed) {
                            useWallet = null;
                        }
                        needPay = AppUtil.formatDouble2(endNeedAmount);
                        needPay1 = AppUtil.formatDouble2(endNeedAmountTwo);
                        if (needPay > 0) {
                            tv_offShop_needPay.setText("" + AppUtil.subZeroAndDot("" + needPay));
                        } else {
                            tv_offShop_needPay.setText("0");
                        }
                        if (needPay1 > 0) {
                            tv_offShop_needPay1.setText("" + AppUtil.subZeroAndDot("" + needPay1));
                        } else {
                            tv_offShop_needPay1.setText("0");
                        }
                    }
                } else {
                    // No shop discount applies when underDiscount is 0 or at least 1, so the typed
                    // amount goes straight to the coupon step.
                    double money = enterMoney;
                    if (isChooseCoupon) {
                        if (couponData.getType() == 20810) {
                            endNeedAmount = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                            endNeedAmountTwo = AppUtil.formatDouble2(money - couponData.getVoucherAmount());
                        } else if (couponData.getType() == 20811) {
                            double discount = couponData.getVoucherDiscount() / 10;
                            if (couponData.getIsSaleOnSale() == 1) {
                                endNeedAmount = AppUtil.formatDouble2(money * discount);
                                endNeedAmountTwo = AppUtil.formatDouble2(money * discount);
                            } else {
                                endNeedAmount = AppUtil.formatDouble2(enterMoney * discount);
                                endNeedAmountTwo = AppUtil.formatDouble2(enterMoney * discount);
                            }
                        }
                    } else {
                        endNeedAmount = money;
                        endNeedAmountTwo = money;
                    }
                    if (isChooseWallet && isChooseRed) {
                        useWallet = 3;
                        endNeedAmount = endNeedAmount - redAmount - walletAmount;
                    } else if (isChooseWallet && !isChooseRed) {
                        useWallet = 1;
                        endNeedAmount = endNeedAmount - walletAmount;
                    } else if (!isChooseWallet && isChooseRed) {
                        useWallet = 2;
                        endNeedAmount = endNeedAmount - redAmount;
                    } else if (!isChooseWallet && !isChooseRed) {
                        useWallet = null;
                    }
                    needPay = AppUtil.formatDouble2(endNeedAmount);
                    needPay1 = AppUtil.formatDouble2(endNeedAmountTwo);
                    if (needPay > 0) {
                        tv_offShop_needPay.setText("" + AppUtil.subZeroAndDot("" + needPay));
                    } else {
                        tv_offShop_needPay.setText("0");
                    }
                    if (needPay1 > 0) {
                        tv_offShop_needPay1.setText("" + AppUtil.subZeroAndDot("" + needPay1));
                    } else {
                        tv_offShop_needPay1.setText("0");
                    }
                }
            } else {
                tv_offShop_points.setVisibility(View.GONE);
                tv_offShop_needPay.setText("0");
                tv_offShop_needPay1.setText("0");
                // Only this zero-amount branch clears the coupon ids; the empty-field branch below
                // leaves them.
                voucherId = null;
                voucherId1 = 0;
            }
        } else {
            tv_offShop_points.setVisibility(View.GONE);
            tv_offShop_needPay.setText("0");
            tv_offShop_needPay1.setText("0");
        }

        // The boxes are redrawn from the flags on every call, including calls made only to refresh
        // them.
        if (isChooseRed) {
            iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
        } else {
            iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
        }
        if (isChooseWallet) {
            iv_offline_wallet_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
        } else {
            iv_offline_wallet_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
        }
        if (isChooseCoupon) {
            iv_offline_coupon_choose.setBackgroundResource(R.drawable.checkbox_red_sel);
        } else {
            iv_offline_coupon_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
        }
    }

    @Override
    public void insertYakoolCoinOrder1010Succeed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        this.yakoolCoinOrderBean = yakoolCoinOrderBean;
        // A getPaymentPage() of 1 goes straight to the success page; any other value opens the
        // payment-method sheet. The bean is kept because the sheet, the WeChat request and the
        // Alipay callback all read its order data.
        if (yakoolCoinOrderBean.getPaymentPage() == 1) {
            IntentUtils.goToOrderPaySucceedActivity(this, yakoolCoinOrderBean);
        } else {
            showPayPop();
        }
    }

    /**
     * 抽取随机红包
     */
    @Override
    public void drawHongbaoJSONSucceed(DrawRedBagData data) {
        // needPay is the value from the last loadTotalPrice, which the draw click ran with the red
        // packet unticked.
        showRandomRedBagPop(data, needPay);
    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean flag, String message) {
        // After the referral-code request, the message is shown and the shop data reloaded with
        // companyInfo's key. This refreshes getLingTuiJianMa() and the red-packet options.
        DialogUtils.showGetCodeStatedDialog(OffLineShopPayActivity.this, message);
        mvpPresenter.checkShopMemberPayJSON(companyInfo.getUniqueKey());
    }

    @Override
    public void getAppWeChatPayForWalletSucceed(WalletWeChatBean bean) {
        // The signed parameters are kept in the app-wide HomeApp.wxToken and tagged with type 10,
        // this order's id and its cash voucher id before the request is sent.
        HomeApp.wxToken = bean.getSignParams();
        HomeApp.wxToken.setType(10);
        HomeApp.wxToken.setOrderId(yakoolCoinOrderBean.getYakoolCoinOrderId());
        HomeApp.wxToken.setVoucherId(yakoolCoinOrderBean.getYakoolCoinOrder().getCashVoucherId());
        WXHelper.sendPayReq(HomeApp.wxToken);
    }

    @Override
    public void getRechargePayForWalletSucceed(String s) {
        // The string from the presenter is passed unchanged to the Alipay wrapper.
        AliPay(s);
    }

    private void AliPay(String s) {
        AliPay alipay = new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                // On success, this activity is finished through HomeApp before the success page
                // opens with the stored order.
                MyToast.showCustomCenterToast(OffLineShopPayActivity.this, "支付成功");
                HomeApp.finishSingleActivityByClass(OffLineShopPayActivity.class);
                IntentUtils.goToOrderPaySucceedActivity(OffLineShopPayActivity.this, yakoolCoinOrderBean);
            }

            @Override
            public void fail() {
                MyToast.showCustomCenterToast(OffLineShopPayActivity.this, "已取消支付");
                // A failure is handled as a cancel: cancelPay resets the form, reloads and closes
                // payDialog, which is open because this path starts from it.
                cancelPay();
            }
        });
        alipay.pay(s);
    }

    /**
     * The amount shown is needPay minus the drawn voucher amount, or "0元" when the voucher
     * covers it.
     */
    private void showRandomRedBagPop(DrawRedBagData data, double needPay) {
        // The dialog is at least 9/10 of the display width, for example 972 pixels on a
        // 1080-pixel-wide screen.
        display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_red_bag_random, null);
        dialog_view.setMinimumWidth(display.getWidth() * 9 / 10);//设置dialog的宽度为屏幕宽度的9/10

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        WindowManager.LayoutParams windl = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);//除去dialog的边框
        windl.x = 0;
        windl.y = 0;
//       将属性设置给窗体
        window.setAttributes(windl);

        TextView tv_random_amount = (TextView) dialog_view.findViewById(R.id.tv_random_amount);
        TextView tv_random_needPay = (TextView) dialog_view.findViewById(R.id.tv_random_needPay);
        TextView tv_random_toPay = (TextView) dialog_view.findViewById(R.id.tv_random_toPay);
        TextView tv_random_num = (TextView) dialog_view.findViewById(R.id.tv_random_num);
        RecyclerView recycler_random = (RecyclerView) dialog_view.findViewById(R.id.recycler_random);
        TextView tv_random_closed = (TextView) dialog_view.findViewById(R.id.tv_random_closed);

        recycler_random.setLayoutManager(new LinearLayoutManager(this));
        randomCouponListAdapter = new RandomCouponListAdapter(this);
        recycler_random.setAdapter(randomCouponListAdapter);

        // A new adapter is made for each dialog; clear and addAll run only when vouchers exist.
        if (data.getVouchers().size() > 0) {
            randomCouponListAdapter.clear();
            randomCouponListAdapter.addAll(data.getVouchers());
        }

        // The drawn voucher replaces the preselected platform red packet, so a later checkToPay
        // sends its id.
        redCouponData = data.getSelectedVoucher();
        platformVoucherId = redCouponData.getVoucherId();
        tv_random_amount.setText("本单立减" + redCouponData.getAmountOrDiscount() + "元");

        // For example, needPay 30 with a voucher amount of 5 shows "25元", and an amount of 40
        // shows "0元".
        double amount = redCouponData.getVoucherAmount();
        if (needPay > amount) {
            tv_random_needPay.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(needPay - amount)) + "元");
        } else {
            tv_random_needPay.setText("0元");
        }
        tv_random_num.setText("您还有" + data.getVouchers().size() + "个红包可使用");
        tv_random_toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying ticks the red packet and goes straight to checkToPay, which works out
                // useWallet from the flags itself.
                dialog.dismiss();
                isChooseRed = true;
                checkToPay();
            }
        });
        tv_random_closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing unticks the red packet and reloads the shop data, which presets the
                // first platform red packet again.
                showProgressDialog();
                iv_offline_redBag_choose.setBackgroundResource(R.drawable.checkbox_gray_unsel);
                isChooseRed = false;
                mvpPresenter.checkShopMemberPayJSON(companyInfo.getUniqueKey());
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialog_view);
        dialog.setCancelable(false);//此处设置false点击屏幕其他地方dialog不消失
        dialog.setCanceledOnTouchOutside(false);//此处设置false点击屏幕其他地方dialog不消失
        dialog.show();
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error display is handed to the base activity's commFailResult.
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * 获取推荐码弹框
     */
    private void showGetReferralCodePop() {
        // Same setup as the draw dialog but at 7/8 of the width, for example 945 pixels on a
        // 1080-pixel-wide screen.
        codeDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_get_referralcode, null);
        dialog_view.setMinimumWidth(codeDisplay.getWidth() * 7 / 8);//设置dialog的宽度为屏幕宽度的7/8

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        WindowManager.LayoutParams windl = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);//除去dialog的边框
        windl.x = 0;
        windl.y = 0;
//       将属性设置给窗体
        window.setAttributes(windl);
        ImageView iv_get_pic = (ImageView) dialog_view.findViewById(R.id.iv_get_pic);

        ImageLoader.loadOriginImage("https://images.shop.example/image/html/searchs/lingtuijianma-2.jpg", iv_get_pic, this);

        iv_get_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap sends the request with the shop's memberId;
                // addMemberReceiveCompanyInfoSucceed then shows the result and reloads.
                showProgressDialog();
                mvpPresenter.addMemberReceiveCompanyInfoJSON(offlinePayData.getCompanyInfo().getMemberId());
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialog_view);
        dialog.setCancelable(false);//此处设置false点击屏幕其他地方dialog不消失
        dialog.setCanceledOnTouchOutside(false);//此处设置false点击屏幕其他地方dialog不消失
        dialog.show();
    }

    /**
     * 选择支付方式
     */
    private void showPayPop() {
        payDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_select, null);
        dialog_view.setMinimumWidth(payDisplay.getWidth());//设置dialog的宽度为当前手机屏幕的宽度

        // Kept in the payDialog field rather than a local because cancelPay dismisses it from
        // several paths.
        payDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//此处可以设置dialog显示的位置
        WindowManager.LayoutParams windl = window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setBackgroundDrawableResource(R.color.transparent);//除去dialog的边框
        windl.x = 0;
        windl.y = 0;    //设置Dialog距离底部的距离
//       将属性设置给窗体
        window.setAttributes(windl);
        TextView tv_pay_cancel = (TextView) dialog_view.findViewById(R.id.tv_pay_cancel);
        TextView tv_pay_amount = (TextView) dialog_view.findViewById(R.id.tv_pay_amount);
        LinearLayout ll_pay_weiChat = (LinearLayout) dialog_view.findViewById(R.id.ll_pay_weiChat);
        LinearLayout ll_pay_aliPay = (LinearLayout) dialog_view.findViewById(R.id.ll_pay_aliPay);

        // Shows what remains unpaid: totalAmount 50 with payedAmount 20 shows "￥ 30".
        tv_pay_amount.setText("￥ " + AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(yakoolCoinOrderBean.getYakoolCoinOrder().getTotalAmount() - yakoolCoinOrderBean.getYakoolCoinOrder().getPayedAmount())));

        // The order id is captured once as a string. Both payment buttons send it, and their
        // replies arrive in getAppWeChatPayForWalletSucceed and getRechargePayForWalletSucceed.
        final String orderId = "" + yakoolCoinOrderBean.getYakoolCoinOrderId();
        tv_pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPay();
            }
        });
        ll_pay_weiChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.getAppWeChatPayForWalletData(orderId);
            }
        });
        ll_pay_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.getRechargePayForWalletData(orderId);
            }
        });

        payDialog.setContentView(dialog_view);
        payDialog.setCancelable(false);//此处设置false点击屏幕其他地方dialog不消失
        payDialog.setCanceledOnTouchOutside(false);//此处设置false点击屏幕其他地方dialog不消失
        payDialog.show();
    }

    /**
     * 取消支付
     */
    private void cancelPay() {
        // Clearing the field fires the text watcher, which zeroes enterMoney and the displayed
        // totals.
        et_offShop_money.setText("");
        useWallet = null;
        isChooseRed = false;
        isChooseWallet = false;
        isChooseCoupon = false;
        // Reloading by companyInfo's key brings the balances and red packets back to a fresh
        // state. payDialog must already exist when this runs.
        showProgressDialog();
        mvpPresenter.checkShopMemberPayJSON(companyInfo.getUniqueKey());
        payDialog.dismiss();
    }

    /**
     * Marked sticky, so a MainEvent posted before registration is delivered once onResume
     * registers. It runs on the main thread because cancelPay touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MainEvent event) {

        switch (event.getWhat()) {
            case 5656:     // 取消支付
                cancelPay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume but registered only once, guarded by isRegistered. It is undone
        // only in onDestroy, so events also arrive while the activity is in the background.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
