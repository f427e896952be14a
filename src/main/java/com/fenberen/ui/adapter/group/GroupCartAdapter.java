/*
 * Drives a sectioned shopping-cart list in which each PurchaseOrder is a header section and each
 * of its PurchaseProducts is a swipeable item row. updateList replaces the orders and runs
 * initData, which rebuilds the shared selectedProducts set and marks products selected before the
 * list redraws. Header and item checkboxes, quantity buttons and delete actions change that set,
 * the product and order selected flags and the running totalNum. They then report through the
 * injected listeners or IntentUtils notifications. The calculate methods read only the selected
 * set and the current account to produce the count, price and discount totals the host screen
 * shows.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bdhome.bdsdk.utils.HideInputUtils;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.cart.PurchaseOrder;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.adapter.listener.DeleteCombinationListener;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.listener.OnCartCheckListener;
import com.fenberen.ui.adapter.viewholder.CartTitleViewHolder;
import com.fenberen.ui.adapter.viewholder.CartViewHolder;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupCartAdapter extends SectionedRecyclerViewAdapter<CartTitleViewHolder, CartViewHolder, CartTitleViewHolder> {

    /**
     * Products currently ticked; membership follows PurchaseProduct's equals and hashCode.
     * initData replaces it with a new empty set each time, so a reference taken earlier from
     * getSelectedProducts stops tracking the list.
     */
    private Set<PurchaseProduct> selectedProducts;
    private Context mContext;
    /**
     * Orders backing the sections. The list object is created once in the constructor, and
     * updateList only swaps its contents.
     */
    private List<PurchaseOrder> purchaseOrders;
    private OnCartCheckListener onCartCheckListener;
    private boolean isEditMode;
    private ModifyCartListener modifyCartListener;
    private DeleteCombinationListener combinationListener;
    private boolean isFromActivity;
    private Long packageId;
    /**
     * Running selected quantity. Item checkbox clicks adjust it by one product's quantity, while
     * calculateTotalNum and getTotalNum overwrite it entirely.
     */
    private int totalNum = 0;
    private double totalPrice = 0;
    private double totalDiscountsPrice = 0;
    /**
     * Copied from the logged-in account each time initData runs.
     */
    private int isBlocCommonAccount = 0;
    //楼栋总件数与总价
    private int buildingNum;
    /**
     * Both building totals are scratch values that getNumAndPriceFromBuilding recomputes on every
     * header bind, so they hold only the last bound building.
     */
    private long buildingPrice;

    public void setModifyCartListener(ModifyCartListener modifyCartListener) {
        this.modifyCartListener = modifyCartListener;
    }

    public void setCombinationListener(DeleteCombinationListener combinationListener) {
        this.combinationListener = combinationListener;
    }

    /**
     * Starts with an empty order list. selectedProducts stays null until initData runs, so
     * updateList or initData must run before the selection and total methods are used.
     */
    public GroupCartAdapter(Context context, boolean isEditMode, boolean isFromActivity, Long packageId) {
        mContext = context;
        purchaseOrders = new ArrayList<>();
        this.isEditMode = isEditMode;
        this.isFromActivity = isFromActivity;
        this.packageId = packageId;
    }

    /**
     * Always allocates a fresh selection set, which drops earlier picks. With no orders the set
     * stays empty and no product or order flags are touched.
     */
    public void initData() {
        isBlocCommonAccount = AppUtil.getAccount().getIsBlocCommonAccount();
        selectedProducts = new HashSet<>();
        if (purchaseOrders.size() > 0) {
            initSelectState();
        }
        setSelectedProducts(selectedProducts);
    }

    /**
     * Copies items into the existing list rather than keeping the caller's list, so later changes
     * to items do not reach the adapter. Selection is rebuilt from the new data before the full
     * redraw.
     */
    public void updateList(List<PurchaseOrder> items, int TypeWhere) {
        purchaseOrders.clear();
        purchaseOrders.addAll(items);
        initData();
        notifyDataSetChanged();
    }

    /**
     * First marks products whose status is 1 and whose selected value is 1, and flags their order.
     * It then calls selectAll, which adds every status-1 product and flags every order, so
     * afterwards all valid products are selected.
     */
    public void initSelectState() {
        for (int i = 0; i < purchaseOrders.size(); i++) {
            List<PurchaseProduct> orderItemProducts = purchaseOrders.get(i).getOrderItemProducts();
            for (PurchaseProduct orderItemList : orderItemProducts) {
                if (orderItemList.getItemProductStatus() == 1) {
                    if (orderItemList.getSelected() == 1) {
                        orderItemList.setIsSelected(true);
                        selectedProducts.add(orderItemList);
                        purchaseOrders.get(i).setSelected(true);
                    }
                }
            }
        }
        setTotalNum(calculateTotalNum());
        selectAll();
        notifyDataSetChanged();
    }

    /**
     * Only status-1 products are ticked and added, but every order is flagged selected, even one
     * whose products all have another status. totalNum then becomes the summed quantity through
     * calculateTotalNum.
     */
    public void selectAll() {
        for (int i = 0; i < purchaseOrders.size(); i++) {
            List<PurchaseProduct> orderItemProducts = purchaseOrders.get(i).getOrderItemProducts();
            for (PurchaseProduct orderItemList : orderItemProducts) {
                if (orderItemList.getItemProductStatus() == 1) {
                    orderItemList.setIsSelected(true);
                    selectedProducts.add(orderItemList);
                }
            }
            purchaseOrders.get(i).setSelected(true);
        }
        setTotalNum(calculateTotalNum());
        notifyDataSetChanged();
    }

    /**
     * Unlike selectAll, clears the flag on every product whatever its status, then empties the
     * shared set. totalDiscountsPrice is left as it was.
     */
    public void unSelectAll() {
        totalNum = 0;
        totalPrice = 0;
        setTotalNum(totalNum);
        setTotalPrice(totalPrice);
        for (int i = 0; i < purchaseOrders.size(); i++) {
            List<PurchaseProduct> orderItemProducts = purchaseOrders.get(i).getOrderItemProducts();
            for (PurchaseProduct orderItemList : orderItemProducts) {
                orderItemList.setIsSelected(false);
            }
            purchaseOrders.get(i).setSelected(false);
        }
        selectedProducts.clear();
        notifyDataSetChanged();
    }

    /**
     * 计算总价
     */
    public double calculateTotalPrice() {
        // Only status-1 products count. Type-2 products use realUnitPrice and add nothing when it
        // is 0 or less. Other products take voucherDiscountPrice when it is positive; otherwise
        // they take realUnitPrice if the account may see settlement prices, else productPrice.
        // Example: voucher 0, settlement hidden, productPrice 30 and quantity 2 add 60. The sum
        // also replaces totalPrice.
        double sum = 0; // 用于存储总价

        for (PurchaseProduct selectedProduct : selectedProducts) {
            if (selectedProduct.getItemProductStatus() == 1) {
                if (selectedProduct.getProductType() == 2) {
                    if (selectedProduct.getRealUnitPrice() > 0) {
                        // 产品类型是2且实际单价大于0时，按实际单价计算总价
                        sum += selectedProduct.getRealUnitPrice() * selectedProduct.getProductNum();
                    }
                } else {
                    // 有优惠价格时按优惠价格计算总价
                    if (selectedProduct.getVoucherDiscountPrice() > 0) {
                        sum += selectedProduct.getVoucherDiscountPrice() * selectedProduct.getProductNum();
                    } else {
                        // The account is fetched again for each product that reaches this branch.
                        if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                            sum += selectedProduct.getRealUnitPrice() * selectedProduct.getProductNum();
                        } else {
                            // 不可查看结算价时按商品价格计算总价
                            sum += (double) (selectedProduct.getProductPrice() * selectedProduct.getProductNum());
                        }
                    }
                }
            }
        }
        totalPrice = sum;
        setTotalPrice(totalPrice);
        return totalPrice;
    }

    /**
     * 计算优惠价格
     */
    public double calculateTotalDiscountsPrice() {
        // For each status-1 product, adds (reference price minus voucherDiscountPrice) times
        // quantity. The reference is realUnitPrice when settlement prices are visible and
        // productPrice otherwise, and product type is not considered. Example: realUnitPrice 100,
        // voucher 80 and quantity 3 add 60.
        double discountsPrice = 0;
        for (PurchaseProduct selectedProduct : selectedProducts) {
            if (selectedProduct.getItemProductStatus() == 1) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    discountsPrice += (selectedProduct.getRealUnitPrice() - selectedProduct.getVoucherDiscountPrice()) * selectedProduct.getProductNum();
                } else {
                    discountsPrice += ((double) selectedProduct.getProductPrice() - selectedProduct.getVoucherDiscountPrice()) * selectedProduct.getProductNum();
                }
            }
        }

        totalDiscountsPrice = discountsPrice;
        setTotalDiscountsPrice(totalDiscountsPrice);
        return totalDiscountsPrice;
    }

    /**
     * 是否有优惠信息
     */
    public boolean isDiscountsPrice() {
        // Checks every selected product, including ones whose status is not 1. A single positive
        // voucherDiscountPrice makes the result true.
        boolean isDiscountsPrice = false;
        for (PurchaseProduct selectedProduct : selectedProducts) {
            if (selectedProduct.getVoucherDiscountPrice() > 0) {
                isDiscountsPrice = true;
            }
        }

        return isDiscountsPrice;
    }

    /**
     * Sums quantities, not rows: two selected valid products with quantities 3 and 2 give 5. A
     * null or empty set yields 0, and the result also replaces totalNum.
     */
    public int calculateTotalNum() {
        int sum = 0;
        if (selectedProducts != null && selectedProducts.size() > 0) {
            for (PurchaseProduct selectedProduct : selectedProducts) {
                if (selectedProduct.getItemProductStatus() == 1) {
                    sum += selectedProduct.getProductNum();
                }
            }
        }

        totalNum = sum;
        setTotalNum(totalNum);
        return totalNum;
    }

    /**
     * Counts status-1 rows and ignores quantity, so the same two products give 2. This count also
     * overwrites totalNum.
     */
    private int getTotalNum() {
        int sum = 0;

        for (int i = 0; i < purchaseOrders.size(); i++) {
            List<PurchaseProduct> orderItemProducts = purchaseOrders.get(i).getOrderItemProducts();
            for (PurchaseProduct orderItemList : orderItemProducts) {
                if (orderItemList.getItemProductStatus() == 1) {
                    sum += 1;
                }
            }
        }
        totalNum = sum;
        setTotalNum(totalNum);
        return totalNum;
    }

    /**
     * 是否全选
     */
    public boolean checkIsAllSelected() {
        // Compares the number of selected entries with the number of valid rows. After this call,
        // totalNum holds that row count until calculateTotalNum runs again.
        return selectedProducts.size() == getTotalNum();
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalDiscountsPrice(double totalDiscountsPrice) {
        this.totalDiscountsPrice = totalDiscountsPrice;
    }

    /*获得选中的产品列表*/
    public Set<PurchaseProduct> getSelectedProducts() {
        // Returns the field itself, so a caller's changes to the set feed directly into the
        // adapter's totals.
        return selectedProducts;
    }

    /*设置当前选中的列表*/
    public void setSelectedProducts(Set<PurchaseProduct> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    /**
     * 在Fragment或Activity中注入回调接口
     */
    public void setOnCartCheckedChange(OnCartCheckListener onCartCheckListener) {
        // Header and item checkbox click handlers are attached only when this listener is present
        // at bind time. It must therefore be set before rows bind for ticking to work.
        this.onCartCheckListener = onCartCheckListener;
    }

    @Override
    protected int getSectionCount() {
        // One section per order. hasFooterInSection returning false keeps footers out of every
        // section.
        return purchaseOrders.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<PurchaseProduct> list = purchaseOrders.get(section).getOrderItemProducts();
        return list.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CartTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the view itself.
        View view = getLayoutInflater().inflate(R.layout.cart_title_item, parent, false);
        return new CartTitleViewHolder(view);
    }

    @Override
    protected CartTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The root of this layout must be a SwipeMenuLayout, because onBindItemViewHolder casts
        // itemView to that type.
        View view = getLayoutInflater().inflate(R.layout.cart_product_list, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CartTitleViewHolder holder, final int section) {
        final PurchaseOrder purchaseOrder = purchaseOrders.get(section);

        if (!TextUtils.isEmpty(purchaseOrder.getModelHomeApartmentDesignName())) {
            holder.layoutBuilding.setVisibility(View.VISIBLE);
            // Runs on every header bind and scans all orders. It also sets showBuildTitle on the
            // first order with this building name, and the next check reads that flag.
            getNumAndPriceFromBuilding(purchaseOrder.getModelHomeApartmentDesignName());
            if (purchaseOrder.isShowBuildTitle()) {
                holder.layoutBuilding.setVisibility(View.VISIBLE);
                holder.textBuildingName.setText(purchaseOrder.getModelHomeApartmentDesignName());
                holder.textBuildingNum.setText(buildingNum + "件");
                holder.textBuildingPrice.setText(StringUtils.budgetToString(buildingPrice) + "万");

            } else {
                holder.layoutBuilding.setVisibility(View.GONE);
            }
        } else {
            holder.layoutBuilding.setVisibility(View.GONE);
        }

        // Zero-by-zero layout params collapse the spacer view in the header.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        holder.layoutSpace.setLayoutParams(layoutParams);


        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());
        holder.textCartNum.setText(purchaseOrder.getNum() + " 件");
        // The header price is the order's own realUnitPrice behind the currency string, not a sum
        // of the selected rows.
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + purchaseOrder.getRealUnitPrice());
        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());
        holder.checkboxCartItem.setChecked(purchaseOrder.isSelected());
        if (onCartCheckListener != null) {
            holder.checkboxCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkGroup selects or clears every product of the order, whatever its
                    // status, before the order's own flag flips. The listener then receives the
                    // new flag and the order item id.
                    if (purchaseOrder.isSelected()) {
                        checkGroup(section, false);
                        purchaseOrder.setSelected(false);
                    } else {
                        checkGroup(section, true);
                        purchaseOrder.setSelected(true);
                    }
                    onCartCheckListener.onCartCheckedChange(purchaseOrder.isSelected(), purchaseOrder.getPurchaseOrderItemId());
                }
            });
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(CartTitleViewHolder holder, int sectionIndex) {

    }

    @Override
    protected void onBindItemViewHolder(final CartViewHolder holder, final int section, int itemPosition) {
        final PurchaseOrder purchaseOrder = purchaseOrders.get(section);

        final PurchaseProduct purchaseProduct = purchaseOrders.get(section).getOrderItemProducts().get(itemPosition);
        final int num = purchaseProduct.getProductNum();

        // The cast depends on the item layout root chosen in onCreateItemViewHolder.
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setIos(true);

        holder.textProductName.setText(purchaseProduct.getProductName());
        if (purchaseProduct.getProductMinutiaId() <= 0) {//没有细分
            holder.itemEditMinutia.setVisibility(View.GONE);
        } else {
            holder.itemEditMinutia.setVisibility(View.VISIBLE);
            holder.textEditMinutia.setText(StringUtils.GoodType(purchaseProduct.getSpotGoods()) + " " + purchaseProduct.getSkuBrief());
        }


        holder.textProductPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(purchaseProduct.getVoucherDiscountPrice())));
        holder.ll_discounted_price.setVisibility(View.GONE);
        holder.textEditNum.setText(num + "");
        HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
        holder.itemEditNum.setFocusable(true);
        holder.itemEditNum.setFocusableInTouchMode(true);
        holder.itemEditNum.requestFocus();
        holder.itemEditNum.requestFocusFromTouch();
        // When isNeedMOQMultiple is 2, the quantity field is disabled. Otherwise, tapping it opens
        // the quantity popup unless supplierModify is 1.
        if (purchaseProduct.getIsNeedMOQMultiple() == 2) {
            holder.textEditNum.setEnabled(false);
        } else {
            holder.textEditNum.setEnabled(true);
            if (purchaseProduct.getIsNeedMOQMultiple() == 2) {
                holder.textEditNum.setEnabled(false);
            } else {
                holder.textEditNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (purchaseProduct.getSupplierModify() != 1) {
                            DialogUtils.changeNumPopWindow(mContext, purchaseProduct, isFromActivity);
                        }
                    }
                });
            }

        }

        // An image is loaded only when a picture path exists. Otherwise the recycled row keeps
        // whatever image it showed before.
        if (!TextUtils.isEmpty(purchaseProduct.getProductPic())) {
            String urlPath = ImageUtil.spliceSmallImageUrl(purchaseProduct.getProductPic());
            ImageLoader.loadOriginImage(urlPath, holder.imageSmallProduct, mContext);
        }
        if (purchaseProduct.getIsPriceAdjustment() == 1) {
            holder.tv_cart_adjust.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cart_adjust.setVisibility(View.GONE);
        }

        holder.tv_cart_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCartAdjustPopWindow(mContext, purchaseProduct, isFromActivity);
            }
        });

        holder.btnNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When supplierModify is 1, both quantity buttons do nothing and show no feedback.
                if (purchaseProduct.getSupplierModify() != 1) {
                    int num = purchaseProduct.getProductNum();
                    // Example: beginOrderNum 2 with isNeedMOQMultiple not 1 turns quantity 6 into
                    // 4, and at 2 the warning toast shows instead. With isNeedMOQMultiple 1 the
                    // step is 1. The listener gets the new quantity before the local copy changes,
                    // and modifyCartListener must be set or the click throws NullPointerException.
                    if (num > purchaseProduct.getBeginOrderNum()) {
                        if (purchaseProduct.getIsNeedMOQMultiple() == 1) {
                            modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), num - 1);
                            purchaseProduct.setProductNum(num - 1);
                        } else {
                            modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), num - purchaseProduct.getBeginOrderNum());
                            purchaseProduct.setProductNum(num - purchaseProduct.getBeginOrderNum());
                        }
                    } else {
                        MyToast.showCustomCenterToast(mContext, mContext.getString(R.string.num_minus_warn));
                    }
                }
            }
        });

        holder.btnNumPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (purchaseProduct.getSupplierModify() != 1) {
                    int num = purchaseProduct.getProductNum();
                    // No upper bound; the step follows the same isNeedMOQMultiple rule as the
                    // minus button. This handler does not redraw the row, so the displayed
                    // quantity depends on the host refreshing after changeItemNum.
                    if (purchaseProduct.getIsNeedMOQMultiple() == 1) {
                        modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), num + 1);
                        purchaseProduct.setProductNum(num + 1);
                    } else {
                        modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), num + purchaseProduct.getBeginOrderNum());
                        purchaseProduct.setProductNum(num + purchaseProduct.getBeginOrderNum());
                    }
                }
            }
        });

        holder.textProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes an existing ProductDetailActivity through HomeApp before redirecting to
                // the tapped product and its sub-option id.
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(), purchaseProduct.getProductMinutiaId(), true);
            }
        });

        holder.itemCartProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(), purchaseProduct.getProductMinutiaId(), true);
            }
        });

        holder.itemEditMinutia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SKU picker notification is sent only when the product carries a SKU string.
                if (!TextUtils.isEmpty(purchaseProduct.getSku())) {
                    IntentUtils.notifyShowGroupCartSKU(purchaseProduct);
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFromActivity routes deletion to either the activity or the fragment
                // notification. The adapter does not remove the row itself.
                if (isFromActivity) {
                    IntentUtils.notifyDeleteCartItemActivity(purchaseProduct);
                } else {
                    IntentUtils.notifyDeleteCartItemFragment(purchaseProduct);
                }
            }
        });

        holder.checkboxCartItem.setChecked(purchaseProduct.isSelected());
        //判断是否过期
        if (purchaseProduct.getItemProductStatus() == 1) {
            holder.hideLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.VISIBLE);
            holder.checkboxCartItem.setEnabled(true);
            holder.checkboxCartItem.setAlpha(1.0f);
            holder.itemEditMinutia.setEnabled(true);
            holder.itemEditNum.setVisibility(View.VISIBLE);
        } else {
            // Rows whose status is not 1 show the invalid overlay and hide the checkbox and
            // quantity controls. INVISIBLE keeps their space, so the row layout does not shift.
            holder.showLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.INVISIBLE);
            holder.checkboxCartItem.setEnabled(false);
            holder.checkboxCartItem.setAlpha(0.4f);
            holder.itemEditMinutia.setEnabled(false);
            holder.itemEditNum.setVisibility(View.INVISIBLE);
        }
        if (onCartCheckListener != null) {
            holder.ll_checkbox.setVisibility(View.GONE);
            holder.ll_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkboxCartItem.isChecked()) {
                        totalNum -= purchaseProduct.getProductNum();
                        selectedProducts.remove(purchaseProduct);
                        purchaseProduct.setIsSelected(false);
                    } else {
                        totalNum += purchaseProduct.getProductNum();
                        selectedProducts.add(purchaseProduct);
                        purchaseProduct.setIsSelected(true);
                    }
                    // After the toggle, the order's flag follows isChildAllCheck. The header
                    // checkbox therefore turns on only when every product in the section, valid or
                    // not, is selected.
                    if (isChildAllCheck(section)) {
                        purchaseOrder.setSelected(true);
                    } else {
                        purchaseOrder.setSelected(false);
                    }
                    // A full redraw is needed so the section header picks up the order flag
                    // changed above.
                    notifyDataSetChanged();
                    onCartCheckListener.onCartCheckedChange(purchaseProduct.isSelected(), purchaseProduct.getOrderItemProductId());
                }
            });

            holder.checkboxCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkboxCartItem.isChecked()) {
                        totalNum -= purchaseProduct.getProductNum();
                        selectedProducts.remove(purchaseProduct);
                        purchaseProduct.setIsSelected(false);
                    } else {
                        totalNum += purchaseProduct.getProductNum();
                        selectedProducts.add(purchaseProduct);
                        purchaseProduct.setIsSelected(true);
                    }
                    if (isChildAllCheck(section)) {
                        purchaseOrder.setSelected(true);
                    } else {
                        purchaseOrder.setSelected(false);
                    }
                    notifyDataSetChanged();
                    onCartCheckListener.onCartCheckedChange(purchaseProduct.isSelected(), purchaseProduct.getOrderItemProductId());
                }
            });
        }
    }

    /**
     * Returns false at the first unselected product. An empty section counts as all selected.
     */
    private boolean isChildAllCheck(int section) {
        List<PurchaseProduct> products = purchaseOrders.get(section).getOrderItemProducts();
        boolean isAllCheck = false;
        for (int i = 0; i < products.size(); i++) {
            if (!products.get(i).isSelected()) {
                return isAllCheck;
            }
        }
        isAllCheck = true;
        return isAllCheck;
    }

    /**
     * Ticks or clears every product in the section, including those whose status is not 1, and
     * mirrors the change in the shared set. totalNum is left untouched here.
     */
    private void checkGroup(int section, boolean isChecked) {
        List<PurchaseProduct> products = purchaseOrders.get(section).getOrderItemProducts();
        for (int i = 0; i < products.size(); i++) {
            PurchaseProduct purchaseProduct = products.get(i);
            products.get(i).setIsSelected(isChecked);
            if (isChecked) {
                selectedProducts.add(products.get(i));
            } else {
                selectedProducts.remove(products.get(i));
            }

        }
        notifyDataSetChanged();
    }

    /**
     * On confirm, passes both ids to combinationListener.deleteComItem, which must be set by then.
     * The negative button only dismisses the dialog.
     */
    private void showDeleteComDialog(final long purchaseOrderItemId, final long purchaseOrderItemProductId) {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您确定要将此搭配组合从购物车移除吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        combinationListener.deleteComItem(purchaseOrderItemId, purchaseOrderItemProductId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void setIsEditMode(boolean isEditMode) {
        // The stored flag takes effect only through the full redraw that follows.
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * 获取楼栋信息，计算总价和总件数
     */
    private void getNumAndPriceFromBuilding(String name) {
        // Resets the totals first because these fields are shared by all headers. The first loop
        // flags only the first order with this name to show the building title and never clears
        // the flag on others. The second loop sums num and realUnitPrice over every order with the
        // name: orders A(2, 100), B, A(3, 50) give 5 items and 150 for A. name must not be null;
        // the header bind passes only non-empty names.
        buildingNum = 0;
        buildingPrice = 0;
        for (int i = 0; i < purchaseOrders.size(); i++) {
            if (name.equals(purchaseOrders.get(i).getModelHomeApartmentDesignName())) {
                purchaseOrders.get(i).setShowBuildTitle(true);
                break;
            }
        }
        for (int i = 0; i < purchaseOrders.size(); i++) {
            if (name.equals(purchaseOrders.get(i).getModelHomeApartmentDesignName())) {
                buildingNum += purchaseOrders.get(i).getNum();
                buildingPrice += purchaseOrders.get(i).getRealUnitPrice();
            }
        }


    }
}
