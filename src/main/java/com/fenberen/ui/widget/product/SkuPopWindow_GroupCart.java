/*
 * Shows a bottom-sheet dialog for picking a product's spec combination in the group-buy cart, and
 * hands the choice back through EventBus. The constructor only stores the spec titles, spec
 * combinations, product and logistics mode. builder() must run before show() or the setCancelable
 * methods, because it inflates the layout, creates the dialog and wires the list. CartSkuAdapter
 * keeps the selection for each row, and every change calls compareMinutiaCombinate, which rebuilds
 * the selected ID list, finds the matching combination and calls loadMinutiaInfo to refresh the
 * image and price rows. Tapping the confirm button posts a CartEvent with the chosen combination,
 * the product and a quantity of one, then dismisses the dialog.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.event.CartEvent;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.product.CartSkuAdapter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拼团购物车加入购物车弹窗
 */
public class SkuPopWindow_GroupCart extends View implements View.OnClickListener {
    private Display display;
    private Context context;
    /**
     * Product the specs belong to; it supplies the fallback image, the product type and the site
     * type used when pricing.
     */
    PurchaseProduct purchaseProduct;
    private Dialog dialog;

    private ImageView btn_close_window;//关闭按钮

    private RecyclerView recycler_sku;
    private CartSkuAdapter skuAdapter;//多规格列表
    private List<String> selectMinutiaIds;//选择的细目ID
    private MinutiaCombinate selectMinutiaCombinate;//选择的多规格信息

    private LinearLayout layout_buy_product;//加入购物车布局
    private int addOrderNum = 1;//购物车默认加入1件
    private TextView tv_sku_add_cart;//加入购物车按钮

    private RoundTextView btn_to_pay;//直接购买按钮

    private List<MinutiaTitle> minutiaTitles;//规格基础数据（规格项）

    private List<MinutiaCombinate> minutiaCombinateList;//规格基础数据（规格组合）
    private ImageView image_pic;//商品图

    private TextView text_sku_minutia;//所选细目，介绍

    private TextView text_sku_unmemberprice;//不是会员展示的价格

    private TextView text_sku_unmemberprice_String;//不是会员展示的 ￥

    private LinearLayout ll_sku_promotion;//返现布局

    private LinearLayout ll_before_all;//代发团购前布局

    private TextView tv_sku_rebateAmount;//返现金额

    private TextView tv_factoryPrice;//出厂金额

    private TextView tv_listPrice;//挂牌金额

    private TextView tv_discounted_price;//折扣金额

    private LinearLayout ll_discounted_price;//折扣布局

    private TextView tv_discounted_usePrice;//使用折扣劵限制金额

    private TextView tv_group_price;//团购/代发价

    private int choseGoodType = 1;//选择的商品种类

    private LinearLayout layoutMinutiaNum;//多规格数量
    /**
     * Boxed delivery mode. Null keeps the pre-group-buy layout; 2 labels the group price as
     * drop-ship price, and any other value labels it as group-buy price.
     */
    private Long logisticsWay;
    private int beginOrderNum;


    /**
     * Captures the default display so builder() can stretch the dialog content to the screen
     * width; no views exist until builder() runs.
     */
    public SkuPopWindow_GroupCart(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate>
            minutiaCombinateList, PurchaseProduct purchaseProduct, int beginOrderNum, Long logisticsWay) {
        super(context);
        this.context = context;
        this.minutiaTitles = minutiaTitles;
        this.minutiaCombinateList = minutiaCombinateList;
        this.purchaseProduct = purchaseProduct;
        this.beginOrderNum = beginOrderNum;
        this.logisticsWay = logisticsWay;
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The last three calls must stay in this order: setRecycler creates the adapter before
     * compareMinutiaCombinate reads its selection, and loadMinutiaInfo then reads the combination
     * chosen by that match.
     */
    public SkuPopWindow_GroupCart builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sku, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        image_pic = (ImageView) view.findViewById(R.id.image_pic);
        text_sku_unmemberprice = (TextView) view.findViewById(R.id.text_sku_unmemberprice);
        text_sku_unmemberprice_String = (TextView) view.findViewById(R.id.text_sku_unmemberprice_String);
        ll_sku_promotion = (LinearLayout) view.findViewById(R.id.ll_sku_promotion);
        tv_sku_rebateAmount = (TextView) view.findViewById(R.id.tv_sku_rebateAmount);
        tv_discounted_price = (TextView) view.findViewById(R.id.tv_discounted_price);
        ll_discounted_price = (LinearLayout) view.findViewById(R.id.ll_discounted_price);
        tv_discounted_usePrice = (TextView) view.findViewById(R.id.tv_discounted_usePrice);
        tv_factoryPrice = (TextView) view.findViewById(R.id.tv_factoryPrice);
        tv_listPrice = (TextView) view.findViewById(R.id.tv_listPrice);
        text_sku_minutia = (TextView) view.findViewById(R.id.text_sku_minutia);
        btn_close_window = (ImageView) view.findViewById(R.id.btn_close_window);
        recycler_sku = (RecyclerView) view.findViewById(R.id.recycler_sku);
        tv_sku_add_cart = (TextView) view.findViewById(R.id.tv_sku_add_cart);
        // Relabelled to "完成" (done); its click still goes through the tv_sku_add_cart case in
        // onClick, which posts the selection.
        tv_sku_add_cart.setText("完成");
        btn_to_pay = (RoundTextView) view.findViewById(R.id.btn_to_pay);//直接购买
        layout_buy_product = (LinearLayout) view.findViewById(R.id.layout_buy_product);

        layoutMinutiaNum = (LinearLayout) view.findViewById(R.id.layout_minutia_num);
        // With the quantity controls hidden, addOrderNum stays at its default of 1 for the posted
        // selection.
        layoutMinutiaNum.setVisibility(View.GONE);
        ll_before_all = (LinearLayout) view.findViewById(R.id.ll_before_all);
        tv_group_price = (TextView) view.findViewById(R.id.tv_group_price);

        // Only the confirm and close buttons get click handling; btn_to_pay and layout_buy_product
        // are looked up but given no listener here.
        tv_sku_add_cart.setOnClickListener(this);
        btn_close_window.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the screen-width minimum, makes the
        // dialog span the bottom edge like an action sheet.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        setRecycler();//加载多规格
        compareMinutiaCombinate();//匹配多规格
        loadMinutiaInfo();//加载细目信息
        return this;
    }


    /**
     * 加载多规格项
     */
    private void setRecycler() {

        // The adapter and layout manager are created once; later calls reuse the same adapter and
        // only reattach it and its listener.
        if (skuAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recycler_sku.setLayoutManager(manager);
            skuAdapter = new CartSkuAdapter(minutiaTitles, context, purchaseProduct, minutiaCombinateList);
        }
        recycler_sku.setAdapter(skuAdapter);

        // Each selection change in the adapter re-runs the matching so the header prices follow
        // the chosen specs; removal callbacks do nothing.
        skuAdapter.setNotifyMinutiaListener(new NotifyMinutiaListener() {
            @Override
            public void removeMinutionChanged() {
            }

            @Override
            public void notifyMinutiaChanged() {
                compareMinutiaCombinate();
                Log.d("sku4", "-----匹配SKU------已选--->" + selectMinutiaCombinate.getSkuBrief());
            }
        });
    }


    /**
     * 对比细目，找出对应加入购物车的
     */
    private void compareMinutiaCombinate() {
        // The list object is reused and cleared rather than replaced, so after the loop it holds
        // exactly the values of the adapter's current selection map, one ID per map entry.
        if (selectMinutiaIds == null) {
            selectMinutiaIds = new ArrayList<>();
        } else {
            selectMinutiaIds.clear();
        }
        for (Map.Entry<Integer, String> entry : skuAdapter.getSelectMinutiaIds().entrySet()) {
            String selectMiniutiaId = entry.getValue();//找到已选的
            selectMinutiaIds.add(selectMiniutiaId);
        }


        // Takes the first combination that ValidateUtil.compare accepts against the selected IDs.
        // If none matches, selectMinutiaCombinate keeps its previous value and the info rows are
        // not reloaded.
        for (MinutiaCombinate minutiaCombinate : minutiaCombinateList) {

            boolean matched = ValidateUtil.compare(minutiaCombinate.getSkuIdList(), selectMinutiaIds);
            if (matched) {
                selectMinutiaCombinate = minutiaCombinate;//获取选中的多规格及价格信息
                loadMinutiaInfo();
                break;
            }
        }
        // The adapter is refreshed on every call, matched or not, so the rows can redraw their
        // selection state.
        skuAdapter.notifyDataSetChanged();
    }


    /**
     * 加载规格的各个详细信息
     */
    private void loadMinutiaInfo() {
        Log.d("sku4", "-----------有细目------已选--->" + selectMinutiaCombinate.getSkuBrief());
        text_sku_minutia.setText("已选" + selectMinutiaCombinate.getSkuBrief());
        // Uses the combination's own picture when it has one, otherwise the product picture. The
        // thumbnail uses the small-image URL, while a tap opens the preview with the source-image
        // URL. Each reload replaces the click listener, which reads the field again at click time.
        if (!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(selectMinutiaCombinate.getPicPath()), image_pic, getContext());
            image_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ImageUtil.spliceSourceImageUrl(selectMinutiaCombinate.getPicPath());
                    IntentUtils.redirectPicturePreview(context, url, true);
                }
            });
        } else {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(purchaseProduct.getProductPic()), image_pic, getContext());
            image_pic.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ImageUtil.spliceSourceImageUrl(purchaseProduct.getProductPic());
                    IntentUtils.redirectPicturePreview(context, url, true);
                }
            });
        }

        // Posts the selected combination's supply cycle to other listeners on every reload.
        EventBus.getDefault().post(new ProductDetailEvent(3, selectMinutiaCombinate.getCommonSupplyCycle()));
        // The factory (settlement) price appears only for a logged-in account whose
        // getSeeSettlementPrice() is 1. Even then it is hidden when getIsCantBuyDayUse() is 1 and
        // the product's getWwwType() is 6. Every path leaves the main price in grey700.
        if (HomeApp.hasLogin) {
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                if (AppUtil.getAccount().getIsCantBuyDayUse() == 1 && purchaseProduct.getWwwType() == 6) {
                    tv_factoryPrice.setText("出厂价" + " ¥ " + selectMinutiaCombinate.getSettlementPrice());
                    tv_factoryPrice.setVisibility(View.GONE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));

                } else {
                    tv_factoryPrice.setText("出厂价" + " ¥ " + selectMinutiaCombinate.getSettlementPrice());
                    tv_factoryPrice.setVisibility(View.VISIBLE);
                    text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
                }
            } else {
                tv_factoryPrice.setVisibility(View.GONE);
                text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
            }
        } else {
            tv_factoryPrice.setVisibility(View.GONE);
            text_sku_unmemberprice.setTextColor(getResources().getColor(R.color.grey700));
        }

        // The main price is always shown. The listing price and rebate rows appear only for values
        // above zero; for example, a listing price of 0 hides tv_listPrice.
        text_sku_unmemberprice.setText(" ¥ " + selectMinutiaCombinate.getPrice());
        if (selectMinutiaCombinate.getSkuListingPrice() > 0) {
            tv_listPrice.setText("挂牌价" + " ¥ " + selectMinutiaCombinate.getSkuListingPrice());
            tv_listPrice.setVisibility(View.VISIBLE);
        } else {
            tv_listPrice.setVisibility(View.GONE);
        }
        if (selectMinutiaCombinate.getRebateAmount() > 0) {
            ll_sku_promotion.setVisibility(View.VISIBLE);
            tv_sku_rebateAmount.setText("返现金 ¥ " + selectMinutiaCombinate.getRebateAmount());
        } else {
            ll_sku_promotion.setVisibility(View.GONE);
        }
        // For product type 2, the discount row comes from the promotion price and the coupon-limit
        // text is never shown. Other types use the voucher discount price and also show how much a
        // coupon offsets, taken from getUseVoucherPrice().
        if (purchaseProduct.getProductType() == 2) {
            if (selectMinutiaCombinate.getPromotionPrice() > 0) {
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                tv_discounted_price.setText(selectMinutiaCombinate.getPromotionPrice() + "");
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));

                // When a logistics mode is set, the pre-group block is replaced by one group-price
                // line built from the voucher discount price. For example, logisticsWay 2 gives
                // text starting "代 发 价￥", and 1 gives "团 购 价￥".
                if (logisticsWay != null) {
                    ll_before_all.setVisibility(View.GONE);
                    tv_group_price.setVisibility(View.VISIBLE);
                    if (logisticsWay == 2) {
                        tv_group_price.setText("代 发 价￥" + selectMinutiaCombinate.getVoucherDiscountPrice());
                    } else {
                        tv_group_price.setText("团 购 价￥" + selectMinutiaCombinate.getVoucherDiscountPrice());
                    }
                } else {
                    ll_before_all.setVisibility(View.VISIBLE);
                    tv_group_price.setVisibility(View.GONE);
                }
            } else {
                // Without a positive discount, ll_before_all and tv_group_price keep whatever
                // visibility an earlier reload left them in.
                ll_discounted_price.setVisibility(View.GONE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
            }
        } else {
            if (selectMinutiaCombinate.getVoucherDiscountPrice() > 0) {
                ll_discounted_price.setVisibility(View.VISIBLE);
                tv_discounted_usePrice.setVisibility(View.VISIBLE);
                tv_discounted_price.setText(selectMinutiaCombinate.getVoucherDiscountPrice() + "");
                tv_discounted_usePrice.setText("券可抵 ¥ " + selectMinutiaCombinate.getUseVoucherPrice());
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
                if (logisticsWay != null) {
                    ll_before_all.setVisibility(View.GONE);
                    tv_group_price.setVisibility(View.VISIBLE);
                    if (logisticsWay == 2) {
                        tv_group_price.setText("代 发 价￥" + selectMinutiaCombinate.getVoucherDiscountPrice());
                    } else {
                        tv_group_price.setText("团 购 价￥" + selectMinutiaCombinate.getVoucherDiscountPrice());
                    }
                } else {
                    ll_before_all.setVisibility(View.VISIBLE);
                    tv_group_price.setVisibility(View.GONE);
                }
            } else {
                ll_discounted_price.setVisibility(View.GONE);
                tv_discounted_usePrice.setVisibility(View.GONE);
                text_sku_unmemberprice_String.setTextColor(getResources().getColor(R.color.grey700));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭事件
            case R.id.btn_close_window:
                dialog.dismiss();
                break;
            case R.id.tv_sku_add_cart:
                // Builds the CartMinutia from the currently matched combination, the product and
                // addOrderNum (1), and posts it in a CartEvent with code 977 and choseGoodType 1
                // before closing. The close case only dismisses.
                CartMinutia cartMinutia = new CartMinutia(selectMinutiaCombinate, purchaseProduct, addOrderNum);
                EventBus.getDefault().post(new CartEvent(977, cartMinutia, choseGoodType));
                dialog.dismiss();
                break;
        }
    }


    /**
     * This method and the two setters below use the dialog created in builder(), so builder() has
     * to be called first.
     */
    public void show() {
        dialog.show();
    }

    public SkuPopWindow_GroupCart setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SkuPopWindow_GroupCart setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
}
