/*
 * Binds a list of purchase orders into a sectioned RecyclerView. Each PurchaseOrderItem is a
 * section whose header shows its name, count and price, and each of its OrderItemProduct entries
 * is a row. Callers build the adapter with the list and display flags. The setters then change the
 * status, supplier and click-routing state, and most of them refresh every row through
 * notifyDataSetChanged. Row binding picks the price, count and button visibility from the order
 * status and the current account, and wires handlers that open screens through IntentUtils or
 * report actions to the two listener interfaces. Quantity changes send the new count to
 * ModifyCartListener and then write it back into the bound OrderItemProduct.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.HideInputUtils;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.listener.OrderDetailBtnClickListener;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * Headers and footers share GoodsTitleViewHolder; only headers are ever inflated, since footers
 * are turned off per section.
 */
public class OrderDetailAdapter extends SectionedRecyclerViewAdapter<GoodsTitleViewHolder, OrderItemViewHolder, GoodsTitleViewHolder> {

    private ModifyCartListener modifyCartListener;
    private Context mContext;
    private List<PurchaseOrderItem> purchaseOrderItems;
    private boolean isFromCart;
    /**
     * Scratch field that getItemCountForSection and onBindItemViewHolder overwrite, so it holds
     * the products of whichever section was touched last; click handlers capture the single
     * product instead.
     */
    private List<OrderItemProduct> orderItemProducts;
    private OrderDetailBtnClickListener orderDetailBtnClickListener;
    /**
     * Written only by updateList and read inside the row click handler when it runs, so a tap
     * routes with the values current at tap time, not at bind time.
     */
    private long packageId, logisticsWay;
    private int groupType;

    private boolean isEditRemark;
    /**
     * Order status set by setStatus; the initial 0 matches none of the status lists in
     * onBindItemViewHolder, so the return and takeover branches are skipped until a status
     * arrives.
     */
    private Integer type = 0;

    /**
     * Outputs of getNumAndPriceFromBuilding, reset to zero on each call of it.
     */
    private int buildingNum;
    private long buildingPrice;
    /**
     * When non-null and above zero, rows hide their price layout and a tap on a plain product row
     * opens nothing.
     */
    private Long modelHomeApartmentDesignId;

    /**
     * With orderWwwType 30 or 31, and the logged-in member equal to supplierMemberId, rows show
     * the stock price instead of a sale price.
     */
    private int orderWwwType;
    private long supplierMemberId;
    private Long writeOffStoreMemberId;
    /**
     * Value 1 shows the refund row for every product whose refundProcess is not 1; any other value
     * hides it.
     */
    private int canRefundBtnShow;

    /**
     * Keeps the given list reference, so later edits to that list appear on the next refresh; the
     * Context is used for inflation, resources, toasts and navigation.
     */
    public OrderDetailAdapter(List<PurchaseOrderItem> purchaseOrderItems,
                              Context mContext, boolean isFromCart,
                              Long modelHomeApartmentDesignId,
                              boolean isEditRemark) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.mContext = mContext;
        this.isFromCart = isFromCart;
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
        this.isEditRemark = isEditRemark;
    }

    public void setOrderDetailBtnClickListener(OrderDetailBtnClickListener orderDetailBtnClickListener) {
        this.orderDetailBtnClickListener = orderDetailBtnClickListener;
    }

    public void setModifyCartListener(ModifyCartListener modifyCartListener) {
        this.modifyCartListener = modifyCartListener;
    }

    /**
     * Replaces the sections and the values the row click handler uses to pick group-detail
     * navigation, then redraws all rows.
     */
    public void updateList(List<PurchaseOrderItem> purchaseOrderItems, long logisticsWay, int groupType, long packageId) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.logisticsWay = logisticsWay;
        this.groupType = groupType;
        this.packageId = packageId;
        notifyDataSetChanged();
    }

    /**
     * The status drives which return, takeover and state labels rows show.
     */
    public void setStatus(int status) {
        this.type = status;
        notifyDataSetChanged();
    }

    public void setOrderWwwType(int orderWwwType, long supplierMemberId) {
        this.orderWwwType = orderWwwType;
        this.supplierMemberId = supplierMemberId;
        notifyDataSetChanged();
    }

    public void setWriteOffStoreMemberId(Long writeOffStoreMemberId) {
        this.writeOffStoreMemberId = writeOffStoreMemberId;
        notifyDataSetChanged();
    }

    /**
     * 获取布局填充器，用当前的 context 去填充
     */
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this.mContext);
    }


    @Override
    protected int getSectionCount() {
        // The list must be non-null; an empty list yields no sections and no rows.
        return purchaseOrderItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Also stores the section's product list in the shared field; that list must be non-null.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        return orderItemProducts.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are off in every section, which is why the footer creator returns null and the
        // footer binder is empty.
        return false;
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_products_title, parent, false);
        return new GoodsTitleViewHolder(view);
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected OrderItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_detail_item, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GoodsTitleViewHolder holder, int section) {
        PurchaseOrderItem purchaseOrderItem = purchaseOrderItems.get(section);
        holder.textGoodsTitle.setText(purchaseOrderItem.getOrderItemName());
        // Count gets a "件" suffix and the price is prefixed with the currency string, using the
        // item's realUnitPrice formatted by AppUtil.doubleToString.
        holder.textGoodsNum.setText(purchaseOrderItem.getNum() + " 件");
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + AppUtil.doubleToString(purchaseOrderItem.getRealUnitPrice()));
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(final OrderItemViewHolder holder, final int section, int row) {
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        final OrderItemProduct orderItemProduct = orderItemProducts.get(row);
        holder.textProductName.setText(orderItemProduct.getProductName());
        String productBrief = "";
        if (!TextUtils.isEmpty(orderItemProduct.getSkuBrief())) {
            productBrief = orderItemProduct.getSkuBrief();
        }

        // Detail line joins the goods-type label from StringUtils.GoodType with the SKU brief, or
        // with an empty string when the brief is empty or null.
        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods()) + productBrief);
        // Price choice: the supplier viewing its own wwwType 30/31 order sees realStockPrice;
        // otherwise a bloc common account, or one with seeSettlementPrice 1, sees realUnitPrice;
        // anyone else sees productPrice. Each value goes through formatDouble2 and subZeroAndDot.
        if (AppUtil.getMemberId() == supplierMemberId && (orderWwwType == 30 || orderWwwType == 31)) {
            holder.textProductPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(orderItemProduct.getRealStockPrice())));
        } else {

            if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                holder.textProductPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(orderItemProduct.getRealUnitPrice())));
            } else {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    holder.textProductPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(orderItemProduct.getRealUnitPrice())));
                } else {
                    holder.textProductPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(orderItemProduct.getProductPrice())));
                }
            }
        }
        // The shown count is ordered minus rejected; for example productNum 5 and rejectedNum 2
        // give "x3" here and "3" in the edit box.
        holder.textProductNum.setText("x" + (orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum()));
        holder.textEditNum.setText("" + (orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum()));

        if (modelHomeApartmentDesignId != null && modelHomeApartmentDesignId > 0) {
            holder.layout_price.setVisibility(View.GONE);
        } else {
            holder.layout_price.setVisibility(View.VISIBLE);
        }


        // In the cart, a section with exactly one product gets the editable quantity box and a
        // larger section shows the read-only count; outside the cart these views keep their prior
        // visibility.
        if (isFromCart) {
            if (orderItemProducts.size() == 1) {
                holder.textProductNum.setVisibility(View.GONE);
                holder.itemEditNum.setVisibility(View.VISIBLE);
            } else {
                holder.textProductNum.setVisibility(View.VISIBLE);
                holder.itemEditNum.setVisibility(View.GONE);
            }
        }
        if (isFromCart) {
            holder.layoutBottom.setVisibility(View.GONE);
        } else {
            holder.layoutBottom.setVisibility(View.GONE);
        }
        if (type == 2) {
            holder.btnDelOrder.setVisibility(View.GONE);
        } else {
            holder.btnDelOrder.setVisibility(View.GONE);
        }

        //判断是否可以退货
        if (type == 3 || type == 6 || type == 7 || type == 10
                || type == 12 || type == 13
                || type == 14 || type == 15 || type == 16
                || type == 23) {
            if (orderItemProduct.getConsignStatus() == 5 || orderItemProduct.getRejectedNum() +
                    orderItemProduct.getTempCancelNum() >= orderItemProduct.getProductNum()) {
                holder.btnReturn.setVisibility(View.GONE);
            } else {
                holder.btnReturn.setVisibility(View.GONE);
            }
            // For these statuses a product whose consignStatus is not 5 is labelled "退货中" when
            // some units are pending return, else "已退货" when some were rejected; the pending count
            // wins when both are above zero.
            if (orderItemProduct.getConsignStatus() != 5) {
                if (orderItemProduct.getTempCancelNum() > 0) {
                    holder.textReturnState.setText("退货中");
                } else if (orderItemProduct.getRejectedNum() > 0) {
                    holder.textReturnState.setText("已退货");
                }
            }
        }
        // Account type 401 hides the return button whatever the order status.
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnReturn.setVisibility(View.GONE);
        }

        // For these statuses the takeover button shows only while the product's consignStatus is
        // 3; for other statuses its visibility is left as it was.
        if (type == 6 || type == 12 || type == 13
                || type == 14 || type == 15 || type == 16
                || type == 23) {
            if (orderItemProduct.getConsignStatus() == 3) {
                holder.btnTakeover.setVisibility(View.VISIBLE);
            } else {
                holder.btnTakeover.setVisibility(View.GONE);
            }
        }
        if (AppUtil.getAccount().getType() == 401) {
            holder.btnTakeover.setVisibility(View.GONE);
        }
        if (canRefundBtnShow == 1 && orderItemProduct.getRefundProcess() != 1) {
            holder.ll_refund.setVisibility(View.VISIBLE);
        } else {
            holder.ll_refund.setVisibility(View.GONE);
        }


        // consignStatus 4 shows the evaluate button: isComment 1 gives an outlined accent "去评价"
        // button, and 2 gives a grey "已评价" button that opens the review page in a web view, built
        // from the product id, order item product id and HomeApp.memberId. Other isComment values
        // leave the button untouched.
        if (orderItemProduct.getConsignStatus() == 4) {
            if (orderItemProduct.getIsComment() == 1) {    //（1可评论，2已评论）
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.setText("去评价");
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.btnEvaluate.getDelegate().setStrokeWidth(1);
                holder.btnEvaluate.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.colorAccent));
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            } else if (orderItemProduct.getIsComment() == 2) {
                holder.btnEvaluate.setVisibility(View.VISIBLE);
                holder.btnEvaluate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey100));
                holder.btnEvaluate.getDelegate().setBackgroundPressColor(mContext.getResources().getColor(R.color.grey700));
                holder.btnEvaluate.getDelegate().setStrokeWidth(0);
                holder.btnEvaluate.setTextColor(mContext.getResources().getColor(R.color.grey400));
                holder.btnEvaluate.setText("已评价");
                holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectWebView(mContext, StringUtils.splitWebUrl(orderItemProduct.getProductId(),
                                orderItemProduct.getOrderItemProductId(), HomeApp.memberId), "评价详情", true, 3,
                                false);
                    }
                });
            }
        } else {
            holder.btnEvaluate.setVisibility(View.GONE);
        }

        // The rejected count is written second, so it replaces the pending one; tempCancelNum 1
        // with rejectedNum 2 shows "已退货:2".
        if (orderItemProduct.getTempCancelNum() > 0) {
            holder.textReturning.setText("退货中:" + orderItemProduct.getTempCancelNum());
        }
        if (orderItemProduct.getRejectedNum() > 0) {
            holder.textReturning.setText("已退货:" + orderItemProduct.getRejectedNum());
        }
        // Clearing the drawable when there is no picture stops a recycled holder from showing the
        // previous row's image.
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()),
                    holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        // Checked in order: a positive packageId with groupType 7 and logisticsWay 1, 2 or 3 opens
        // group details; wwwType 20 opens the city product page with writeOffStoreMemberId;
        // wwwType 30 or 31 does nothing; any other product opens the product page unless a
        // model-home design id is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("订单详情", "---packageId-->" + packageId + ",---logisticsWay--->" + logisticsWay + ",---groupType-->" + groupType);
                if (packageId > 0 && groupType == 7 && (logisticsWay == 1 || logisticsWay == 3)) {//拼团详情
                    IntentUtils.redirectToGroupDetails(mContext, packageId);
                } else if (packageId > 0 && groupType == 7 && logisticsWay == 2) {//拼团详情
                    IntentUtils.redirectToGroupDetails(mContext, packageId);
                } else if (orderItemProduct.getWwwType() == 20) {
                    IntentUtils.goToCityProductDetailsActivity(mContext, writeOffStoreMemberId, orderItemProduct.getProductId());
                } else if (orderItemProduct.getWwwType() == 30 || orderItemProduct.getWwwType() == 31) {
                    //这类商品不跳转详情
                } else {
                    if (modelHomeApartmentDesignId == null || modelHomeApartmentDesignId <= 0) {
                        IntentUtils.redirectToProduct(mContext, orderItemProduct.getProductId(), -1L, true);
                    }
                }

            }
        });

        holder.btnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectToApplyReturn(mContext, orderItemProduct.getOrderItemProductId(), true);
            }
        });

        // orderDetailBtnClickListener must be set through setOrderDetailBtnClickListener before
        // any of these buttons is tapped.
        holder.btnDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailBtnClickListener.deleteSingleOrderProduct(orderItemProduct.getOrderItemProductId());
            }
        });
        holder.btnTakeover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                orderDetailBtnClickListener.confirmTakeOver(orderItemProduct.getOrderItemProductId());
            }
        });

        holder.tv_refund_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到退款

                orderDetailBtnClickListener.refundOrderProduct(orderItemProduct.getOrderItemProductId());
            }
        });
        // Checked after the styling above, so only a "去评价" label set in this bind gets the
        // submit-evaluation handler.
        if (holder.btnEvaluate.getText().equals("去评价")) {
            holder.btnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.redirectToCommitEvaluate(mContext, orderItemProduct.getOrderItemProductId());
                }
            });
        }
        // Works on the net count, productNum minus rejectedNum, and lowers it only while it stays
        // above beginOrderNum. With productNum 12, no rejections, beginOrderNum 6 and
        // isNeedMOQMultiple 0, the step is 6 and 6 is sent; the next tap finds 6 not above 6 and
        // shows the warning toast. This handler does not redraw the row.
        holder.btnNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderItemProduct.getSupplierModify() == 1) {
                    return;
                }
                int realNum = orderItemProduct.getProductNum();
                realNum = realNum - orderItemProduct.getRejectedNum();
                if (realNum > orderItemProduct.getBeginOrderNum()) {
                    if (orderItemProduct.getIsNeedMOQMultiple() == 1) {
                        realNum--;
                    } else {
                        realNum = realNum - orderItemProduct.getBeginOrderNum();
                    }
                    modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), realNum);
                    // The new value, with the returned count added back, is written to the row after
                    // the listener call, so the next tap starts from it.
                    orderItemProduct.setProductNum(realNum + orderItemProduct.getRejectedNum());
                } else {
                    MyToast.showCustomCenterToast(mContext, mContext.getString(R.string.num_minus_warn));
                }
            }
        });

        // The same step rule applies, but with no upper bound: net 6 with beginOrderNum 6 and
        // isNeedMOQMultiple 0 becomes 12. With isNeedMOQMultiple 1 it becomes 7. Products with
        // supplierModify 1 ignore taps.
        holder.btnNumPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderItemProduct.getSupplierModify() == 1) {//不允许修改数量
                    return;
                }
                int realNum = orderItemProduct.getProductNum();
                realNum = realNum - orderItemProduct.getRejectedNum();
                if (orderItemProduct.getIsNeedMOQMultiple() == 1) {
                    realNum++;
                } else {
                    realNum += orderItemProduct.getBeginOrderNum();
                }
                modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), realNum);
                orderItemProduct.setProductNum(realNum + orderItemProduct.getRejectedNum());
            }
        });
        // A recycled holder still carries the watcher from its previous product in its tag.
        // Removing that watcher first means remark typing reports only this row's product, and the
        // setText below does not fire it.
        if (holder.et_product_remark.getTag() instanceof TextWatcher) {
            holder.et_product_remark.removeTextChangedListener((TextWatcher) holder.et_product_remark.getTag());
        }
        // In edit mode the remark field is enabled on a grey background and its text is not set
        // here; read-only mode shows "备注：" plus the remark, or hides the row when the remark is
        // null or empty.
        if (isEditRemark) {
            holder.ll_product_remark.setBackgroundResource(R.drawable.bg_grey150_write_2);
            holder.et_product_remark.setEnabled(true);
            holder.et_product_remark.setSingleLine(true);
        } else {
            holder.ll_product_remark.setBackground(null);
            holder.et_product_remark.setEnabled(false);
            holder.et_product_remark.setSingleLine(false);
            if (orderItemProduct.getRemark() != null && !orderItemProduct.getRemark().isEmpty()) {
                holder.et_product_remark.setText("备注：" + orderItemProduct.getRemark());
                holder.ll_product_remark.setVisibility(View.VISIBLE);
            } else {
                holder.ll_product_remark.setVisibility(View.GONE);
            }
        }
        //备注编辑
        holder.et_product_remark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any Done action is consumed. Only a non-empty trimmed remark closes the
                // keyboard, moves focus to the quantity container and sends the remark.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String productRemark = holder.et_product_remark.getText().toString().trim();
                    if (!productRemark.isEmpty()) {
                        HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
                        holder.itemEditNum.setFocusable(true);
                        holder.itemEditNum.setFocusableInTouchMode(true);
                        holder.itemEditNum.requestFocus();
                        holder.itemEditNum.requestFocusFromTouch();
                        modifyCartListener.editProductRemark(orderItemProduct.getOrderItemProductId(),
                                productRemark);
                    }
                    return true;
                }
                return false;
            }
        });
        // Sends the trimmed remark on every text change, so each keystroke calls
        // editProductRemark; clearing the field to empty sends nothing.
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String productRemark = holder.et_product_remark.getText().toString().trim();
                if (!productRemark.isEmpty()) {
                    modifyCartListener.editProductRemark(orderItemProduct.getOrderItemProductId(),
                            productRemark);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.et_product_remark.setTag(remarkWatcher);
        holder.et_product_remark.addTextChangedListener(remarkWatcher);
        //输入数量编辑
        holder.textEditNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done with an empty box only shows a toast. Text that Integer.parseInt cannot
                // read, including numbers beyond int range, throws NumberFormatException.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String editNum = holder.textEditNum.getText().toString().trim();
                    if (editNum.isEmpty()) {
                        MyToast.showCustomCenterToast(mContext, "不能为0!");
                    } else {
                        // The empty case is handled above. As with minus and plus, any count goes
                        // when getIsNeedMOQMultiple() is 1; otherwise the typed value must be a
                        // multiple of beginOrderNum before the keyboard is closed and the quantity
                        // is sent.
                        int sum = Integer.parseInt(editNum);
                        // Example: isNeedMOQMultiple 0 and beginOrderNum 6 give a multiple of 6,
                        // so typing 15 leaves 3 over and shows "必须为6的倍数", while typing 18 is sent
                        // and stored as 18 plus the rejected count.
                        int multiple = orderItemProduct.getIsNeedMOQMultiple() != 1 && orderItemProduct.getBeginOrderNum() > 0
                                ? orderItemProduct.getBeginOrderNum() : 1;
                        if (sum % multiple == 0) {
                            HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
                            holder.itemEditNum.setFocusable(true);
                            holder.itemEditNum.setFocusableInTouchMode(true);
                            holder.itemEditNum.requestFocus();
                            holder.itemEditNum.requestFocusFromTouch();
                            modifyCartListener.changeItemNum(orderItemProduct.getOrderItemProductId(), sum);
                            orderItemProduct.setProductNum(sum + orderItemProduct.getRejectedNum());
                        } else {
                            MyToast.showCustomCenterToast(mContext, "购买数量必须为" + multiple + "的倍数!");
                        }

                    }


                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Does not refresh the list, so the value takes effect on the next bind; call it before the
     * first refresh or follow it with one.
     */
    public void setCanRefundBtnShow(int canRefundBtnShow) {
        this.canRefundBtnShow = canRefundBtnShow;
    }


    /**
     * Result is whether InputMethodManager.isActive() reports true.
     */
    public static boolean IsKeyBoardOpen(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            //软键盘没有弹起来
            return false;
        }
        return true;
    }

    /**
     * 根据楼盘名计算该楼盘的数量、总价
     */
    private void getNumAndPriceFromBuilding(String buildingName) {

        // Marks the first item whose design name equals buildingName with setShowBuildTitle(true).
        // It then sums num and realUnitPrice over every matching item into buildingNum and
        // buildingPrice. buildingName must be non-null.
        buildingNum = 0;
        buildingPrice = 0;

        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            if (buildingName.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())) {
                purchaseOrderItems.get(i).setShowBuildTitle(true);
                break;
            }
        }

        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            if (buildingName.equals(purchaseOrderItems.get(i).getModelHomeApartmentDesignName())) {
                buildingNum += purchaseOrderItems.get(i).getNum();

                buildingPrice += purchaseOrderItems.get(i).getRealUnitPrice();
            }
        }

    }


}
