/*
 * Drives a sectioned RecyclerView for a shopping cart: each PurchaseOrder becomes a section header
 * and each of its PurchaseProducts becomes an item row. Callers load data through updateList,
 * which copies the orders, rebuilds the selection from each product's server-side selected flag
 * through initData and initSelectState, and redraws. Header and row checkbox handlers keep three
 * things in step: the product's isSelected flag, the order's selected flag and the shared
 * selectedProducts set. calculateTotalPrice, calculateTotalDiscountsPrice, calculateTotalNum and
 * isDiscountsPrice read that set to produce the cart totals, and the price, discount and count
 * totals skip products whose item status is not 1. Quantity buttons, delete and the other row
 * actions go out to ModifyCartListener, DialogUtils or IntentUtils instead of editing the list
 * here.
 */
package com.fenberen.ui.adapter.home;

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

public class CartAdapter extends SectionedRecyclerViewAdapter<CartTitleViewHolder, CartViewHolder, CartTitleViewHolder> {
    /**
     * Sections in display order. updateList clears and refills this same list object rather than
     * replacing it.
     */
    private List<PurchaseOrder> purchaseOrders;//列表展示
    private Context mContext;
    private boolean isEditMode;
    /**
     * Passed on to the quantity, price-adjust and SKU actions, and used by delete to choose
     * between the activity and fragment notification paths.
     */
    private boolean isFromActivity;
    private ModifyCartListener modifyCartListener;
    private DeleteCombinationListener combinationListener;

    /**
     * Running totals. The calculate methods and setters overwrite them, and the row checkbox
     * handlers adjust totalNum by each product's quantity.
     */
    private int totalNum = 0;
    private int totalPrice = 0;
    private int totalDiscountsPrice = 0;
    /**
     * Stays null until initData runs, and initData then replaces it with a new HashSet on every
     * updateList. A set obtained from getSelectedProducts before that call no longer reflects the
     * cart. Of the methods that read it, only calculateTotalNum checks for null.
     */
    private Set<PurchaseProduct> selectedProducts;//计算价格相关
    private OnCartCheckListener onCartCheckListener;
    private int isBlocCommonAccount=0;

    
    /**
     * Scratch results of getNumAndPriceFromBuilding. They are reset and refilled on every header
     * bind and read straight afterwards.
     */
    private int buildingNum;//获取同一户型非套餐的数量
    private long buildingPrice;//获取同一户型非套餐的金额

    /**
     * The list starts empty, and no selection set exists until updateList or initData is called.
     */
    public CartAdapter(Context context, boolean isEditMode, boolean isFromActivity) {
        this.mContext = context;
        this.purchaseOrders = new ArrayList<>();
        this.isEditMode = isEditMode;
        this.isFromActivity = isFromActivity;
    }

    public void setModifyCartListener(ModifyCartListener modifyCartListener) {
        this.modifyCartListener = modifyCartListener;
    }

    public void setCombinationListener(DeleteCombinationListener combinationListener) {
        this.combinationListener = combinationListener;
    }

    /**
     * The new set must exist before initSelectState runs, because that method adds into
     * selectedProducts. The final setter call stores the same set again.
     */
    public void initData() {
        isBlocCommonAccount= AppUtil.getAccount().getIsBlocCommonAccount();
        selectedProducts = new HashSet<>();
        if (purchaseOrders.size() > 0) {
            initSelectState();
        }
        setSelectedProducts(selectedProducts);
    }

    /**
     * The order of steps matters: initData rebuilds selection from the new orders before
     * notifyDataSetChanged redraws them, so rows bind against the fresh set.
     */
    public void updateList(List<PurchaseOrder> newList, int selectNum) {
        purchaseOrders.clear();
        purchaseOrders.addAll(newList);
        initData();
        notifyDataSetChanged();
    }

    /**
     * 初始化商品选择状态（不包括已失效商品）
     */
    public void initSelectState() {
        // Only products with item status 1 and a server flag of selected == 1 are marked and
        // added. Other products keep whatever isSelected value they already had. An order is
        // flagged selected as soon as any one of its products is selected. Example: an order with
        // two valid products, one of them with selected == 1, gets a checked header.
        for (int j = 0; j < purchaseOrders.size(); j++) {
            for (PurchaseProduct product : purchaseOrders.get(j).getOrderItemProducts()) {
                if(product.getItemProductStatus()==1){
                    if (product.getSelected() == 1) {
                        product.setIsSelected(true);
                        selectedProducts.add(product);
                        purchaseOrders.get(j).setSelected(true);
                    }
                }
            }
        }
        // totalNum becomes the summed quantity of the selected products, not the number of
        // products.
        setTotalNum(calculateTotalNum());
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Expired products are skipped for the set and for their own flag, but every order is
        // still flagged selected.
        for (int j = 0; j < purchaseOrders.size(); j++) {
            for (PurchaseProduct product : purchaseOrders.get(j).getOrderItemProducts()) {
                if(product.getItemProductStatus()==1) {
                    product.setIsSelected(true);
                    selectedProducts.add(product);
                }
            }
            purchaseOrders.get(j).setSelected(true);
        }
        setTotalNum(calculateTotalNum());
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        // Clears every product, expired ones included, and zeroes the count and price totals
        // directly instead of recalculating them.
        totalNum = 0;
        totalPrice = 0;
        setTotalNum(0);
        setTotalPrice(0);
        for (int j = 0; j < purchaseOrders.size(); j++) {
            for (PurchaseProduct product : purchaseOrders.get(j).getOrderItemProducts()) {
                product.setIsSelected(false);
            }
            purchaseOrders.get(j).setSelected(false);
        }
        selectedProducts.clear();
        notifyDataSetChanged();
    }

    /**
     * 总价
     *
     * @return
     */
    public int calculateTotalPrice() {
        // Price rules per selected product with status 1. For product type 2 (promotion),
        // realUnitPrice is used only when it is positive, otherwise the product adds nothing. For
        // other types, a positive voucher price wins, otherwise the settlement price or the list
        // price is used depending on the account's seeSettlementPrice flag. Example: a voucher
        // price of 80 with quantity 3 adds 240. With no voucher, settlement visible and
        // realUnitPrice 90 with quantity 2, the product adds 180.
        int tempPrice = 0;
        for (PurchaseProduct purchaseProduct : selectedProducts) {
            if(purchaseProduct.getItemProductStatus()==1){//必须是正常状态的商品
                if(purchaseProduct.getProductType()==2){
                    if(purchaseProduct.getRealUnitPrice()>0) {
                        tempPrice += purchaseProduct.getRealUnitPrice() * purchaseProduct.getProductNum();
                    }
                }else {
                    if (purchaseProduct.getVoucherDiscountPrice() > 0) {
                        tempPrice += purchaseProduct.getVoucherDiscountPrice() * purchaseProduct.getProductNum();
                    } else {
                        //判断是否显示对应的价格
                        if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                            tempPrice += purchaseProduct.getRealUnitPrice() * purchaseProduct.getProductNum();
                        } else {
                            tempPrice += purchaseProduct.getProductPrice() * purchaseProduct.getProductNum();
                        }
                    }
                }
            }
        }
        totalPrice = tempPrice;
        setTotalPrice(tempPrice);
        return totalPrice;
    }

    //计算优惠金额
    public int calculateTotalDiscountsPrice(){
        // Per selected valid product, adds the base price shown to this account minus the voucher
        // price, times the quantity. Example: list price 100, voucher price 80 and quantity 2 add
        // 40 when settlement prices are hidden.
        int all=0;
         for (PurchaseProduct p : selectedProducts) {
            if(p.getItemProductStatus()==1) {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    all += (p.getRealUnitPrice() - p.getVoucherDiscountPrice()) * p.getProductNum();
                } else {
                    all += (p.getProductPrice() - p.getVoucherDiscountPrice()) * p.getProductNum();
                }
            }
        }
        totalDiscountsPrice = all;
         setTotalDiscountsPrice(all);
         return all;
    }
    //判断是否有券
    public boolean isDiscountsPrice(){
        // True when at least one product in the set has a positive voucher price. Unlike the
        // totals, this does not check item status.
        boolean b=false;
        for (PurchaseProduct purchaseProduct : selectedProducts) {
            if(purchaseProduct.getVoucherDiscountPrice() > 0){
                b=true;
            }
        }
        return b;
    }

    /**
     * 总数
     *
     * @return
     */
    public int calculateTotalNum() {
        // Sums quantities, not products. Example: selected valid products with quantities 2 and 3
        // give 5. An empty or null set gives 0.
        int tempNum = 0;
        if (selectedProducts != null && selectedProducts.size() > 0) {
            for (PurchaseProduct purchaseProduct : selectedProducts) {
                if(purchaseProduct.getItemProductStatus()==1) {
                    tempNum += purchaseProduct.getProductNum();
                }
            }
        }
        totalNum = tempNum;
        setTotalNum(tempNum);
        return totalNum;
    }

    /**
     * Counts one per product with status 1, whatever its quantity, and also writes that count into
     * totalNum, replacing the quantity total.
     */
    private int getTotalNum(){
        int t=0;
        for (int i = 0; i < purchaseOrders.size(); i++) {
            for (PurchaseProduct product : purchaseOrders.get(i).getOrderItemProducts()) {
                if (product.getItemProductStatus() == 1) {
                    t++;
                }
            }
        }
        totalNum = t;
        setTotalNum(totalNum);
        return totalNum;
    }
    /**
     * 是否全选
     *
     * @return
     */
    public boolean checkIsAllSelected() {
        // Compares how many products are selected with how many valid products exist. Example: 3
        // valid products and 3 entries in the set return true. The call leaves totalNum holding
        // the product count from getTotalNum.
        if (selectedProducts.size() == getTotalNum()) {
            return true;
        }
        return false;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalDiscountsPrice(int totalDiscountsPrice) {
        this.totalDiscountsPrice = totalDiscountsPrice;
    }

    /**
     * get and set
     *
     * @return
     */
    public Set<PurchaseProduct> getSelectedProducts() {
        // Returns the live set itself, so changes the caller makes show up in the totals.
        return selectedProducts;
    }

    public void setSelectedProducts(Set<PurchaseProduct> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    public void setOnCartCheckedChange(OnCartCheckListener onCartCheckListener) {
        this.onCartCheckListener = onCartCheckListener;
    }

    @Override
    protected int getSectionCount() {
        // One section per order.
        return purchaseOrders.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Every product of the order gets a row, expired ones included.
        return purchaseOrders.get(section).getOrderItemProducts().size();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, so the footer holder methods return null or do nothing.
        return false;
    }

    @Override
    protected CartTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.cart_title_item, parent, false);
        return new CartTitleViewHolder(view);
    }

    @Override
    protected CartTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.cart_product_list, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CartTitleViewHolder holder, final int section) {
        // The design-name block appears only for orders that have a design name and whose
        // showBuildTitle is true. getNumAndPriceFromBuilding turns that flag on for the first
        // order with the same name, so the group totals show once per design name as long as the
        // other orders' flags stay off.
        final PurchaseOrder purchaseOrder = purchaseOrders.get(section);
        //户型
        if (!TextUtils.isEmpty(purchaseOrder.getModelHomeApartmentDesignName())) {
            holder.layoutBuilding.setVisibility(View.VISIBLE);
            getNumAndPriceFromBuilding(purchaseOrder.getModelHomeApartmentDesignName());
            if (purchaseOrder.isShowBuildTitle()) {//同户型显示一个整体
                holder.layoutBuilding.setVisibility(View.VISIBLE);
                holder.textBuildingName.setText(purchaseOrder.getModelHomeApartmentDesignName());
                holder.textBuildingNum.setText(buildingNum + "件");
                // The group price is the sum from getNumAndPriceFromBuilding, formatted by
                // budgetToString and shown with the ten-thousand unit.
                holder.textBuildingPrice.setText(StringUtils.budgetToString(buildingPrice) + "万");
            } else {
                holder.layoutBuilding.setVisibility(View.GONE);
            }
        } else {
            holder.layoutBuilding.setVisibility(View.GONE);
        }

        // Zero width and height collapse the spacer view in every header.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        holder.layoutSpace.setLayoutParams(params);

        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());
        holder.textCartNum.setText(purchaseOrder.getNum() + " 件");
        // The order price is prefixed with the currency symbol string resource.
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + purchaseOrder.getRealUnitPrice());
        holder.textCartTitle.setText(purchaseOrder.getOrderItemName());
        holder.checkboxCartItem.setChecked(purchaseOrder.isSelected());
        // The click handler is attached only if a check listener was registered before this header
        // was bound.
        if (onCartCheckListener != null) {
            holder.checkboxCartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from the order's stored flag rather than the checkbox state.
                    // checkGroup sets every product in the section to the new state before the
                    // order flag changes, and the listener then receives the order item id.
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
    protected void onBindSectionFooterViewHolder(CartTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(final CartViewHolder holder, final int section, int itemPosition) {
        final PurchaseOrder purchaseOrder = purchaseOrders.get(section);
        // Selection and quantity changes are made on these model objects, and the click listeners
        // below keep references to them.
        final PurchaseProduct purchaseProduct = purchaseOrders.get(section).getOrderItemProducts().get(itemPosition);
        final int productNum = purchaseProduct.getProductNum();
        ((SwipeMenuLayout) holder.itemView).setIos(true);
        //展示任何部分
        holder.textProductName.setText(purchaseProduct.getProductName());
        // The SKU line is hidden when there is no minutia id. Otherwise it shows the goods-type
        // label and the SKU brief.
        if (purchaseProduct.getProductMinutiaId() <= 0) {
            holder.itemEditMinutia.setVisibility(View.GONE);
        } else {
            holder.itemEditMinutia.setVisibility(View.VISIBLE);
            holder.textEditMinutia.setText(StringUtils.GoodType(purchaseProduct.getSpotGoods()) + " " + purchaseProduct.getSkuBrief());
        }

        //显示安装价
        if (purchaseProduct.getRealUnitPriceAndInstal() > 0) {
            // A positive installation-inclusive price takes precedence. Otherwise the row shows
            // the settlement or list price, with the same account flag the totals use.
            holder.textProductPrice.setText(""+purchaseProduct.getRealUnitPriceAndInstal());
        } else {
            if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                holder.textProductPrice.setText(purchaseProduct.getRealUnitPrice() + "");
            } else {
                holder.textProductPrice.setText(purchaseProduct.getProductPrice() + "");
            }
        }

        //优惠金额
        if(purchaseProduct.getProductType()==2){//促销从这里拿
            // Promotion products (type 2) show their realUnitPrice as the promotion price, and
            // other products show the voucher price. The line is hidden when the chosen value is
            // not positive.
            if (purchaseProduct.getRealUnitPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("促销价");
                holder.tv_discounted_price.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(purchaseProduct.getRealUnitPrice()) + ""));
            } else{
                holder.ll_discounted_price.setVisibility(View.GONE);
            }
        }else{//其他情况显示券后价
            if (purchaseProduct.getVoucherDiscountPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("券后价");
                holder.tv_discounted_price.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(purchaseProduct.getVoucherDiscountPrice()) + ""));
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);
            }
        }

        holder.textEditNum.setText(productNum + "");
        //软件盘自动弹出问题
        HideInputUtils.closeKeyBoard(holder.textEditNum, mContext);
        // The keyboard is closed for the number field, and focus is then requested on the
        // surrounding container, so the number field is not left focused after a rebind.
        holder.itemEditNum.setFocusable(true);
        holder.itemEditNum.setFocusableInTouchMode(true);
        holder.itemEditNum.requestFocus();
        holder.itemEditNum.requestFocusFromTouch();

            //是否能手动修改数量
            if (purchaseProduct.getIsNeedMOQMultiple() == 2) {
                // A value of 2 locks manual quantity entry. Otherwise a tap opens the
                // change-number popup, unless the supplier flag supplierModify is 1.
                holder.textEditNum.setEnabled(false);
            } else {
                holder.textEditNum.setEnabled(true);
                holder.textEditNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(purchaseProduct.getSupplierModify()!=1) {
                            DialogUtils.changeNumPopWindow(mContext, purchaseProduct, isFromActivity);
                        }
                    }
                });
            }

        //填充商品图片
        if (!TextUtils.isEmpty(purchaseProduct.getProductPic())) {
            // The image is loaded only when a picture path exists, and the small-image URL is
            // built from that path.
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(purchaseProduct.getProductPic()), holder.imageSmallProduct, mContext);
        }

        // 调价
        if (purchaseProduct.getIsPriceAdjustment() == 1) {
            // The price-adjust tag is shown only when isPriceAdjustment is 1. Its click listener
            // is attached either way.
            holder.tv_cart_adjust.setVisibility(View.VISIBLE);
        } else
            holder.tv_cart_adjust.setVisibility(View.GONE);
        holder.tv_cart_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showCartAdjustPopWindow(mContext, purchaseProduct, isFromActivity);
            }
        });
        //减少数量
        holder.btnNumMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrement rules. Nothing happens when supplierModify is 1. At or below
                // beginOrderNum a warning toast is shown. When isNeedMOQMultiple is 1 the step is
                // 1, otherwise it is beginOrderNum. Example: minimum 5, multiple mode, quantity 15
                // goes to 10, and at 5 the toast appears. The listener is called before the model
                // quantity changes, and no redraw happens here.
                if(purchaseProduct.getSupplierModify()!=1) {
                    int min = purchaseProduct.getProductNum();
                    if (min > purchaseProduct.getBeginOrderNum()) {
                        if (purchaseProduct.getIsNeedMOQMultiple() == 1) {//非倍量，就可以-1
                            min -= 1;
                        } else {
                            min -= purchaseProduct.getBeginOrderNum();
                        }
                        modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), min);
                        purchaseProduct.setProductNum(min);
                    } else {
                        MyToast.showCustomCenterToast(mContext, mContext.getString(R.string.num_minus_warn));
                    }
                }
            }
        });
        //增加数量
        holder.btnNumPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increment by 1 when isNeedMOQMultiple is 1, otherwise by beginOrderNum, with no
                // upper bound checked here. Example: minimum 5 in multiple mode takes 10 to 15.
                if(purchaseProduct.getSupplierModify()!=1) {
                    int num = purchaseProduct.getProductNum();
                    if (purchaseProduct.getIsNeedMOQMultiple() == 1) {//非倍量，就可以+1
                        num += 1;
                    } else {
                        num = num + purchaseProduct.getBeginOrderNum();
                    }
                    modifyCartListener.changeItemNum(purchaseProduct.getOrderItemProductId(), num);
                    purchaseProduct.setProductNum(num);
                }
            }
        });
        //进入商品详情页面
        holder.textProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same two steps as the whole-row tap below, passing the product and
                // minutia ids to the detail page.
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(), purchaseProduct.getProductMinutiaId(), true);
            }
        });

        holder.itemCartProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeApp.finishSingleActivityByClass(ProductDetailActivity.class);
                IntentUtils.redirectToProduct(mContext, purchaseProduct.getProductId(), purchaseProduct.getProductMinutiaId(), true);
            }
        });
        //选择商品分项
        holder.itemEditMinutia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The SKU chooser is requested only when the product has a SKU string.
                    if (!TextUtils.isEmpty(purchaseProduct.getSku())) {
                        IntentUtils.notifyShowCartSKU(purchaseProduct, isFromActivity);
                    }
            }
        });
        //删除
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is not done here. The product is handed to the activity or fragment
                // notifier, depending on where the cart is shown.
                if (isFromActivity) {
                    IntentUtils.notifyDeleteCartItemActivity(purchaseProduct);
                } else {
                    IntentUtils.notifyDeleteCartItemFragment(purchaseProduct);
                }
            }
        });


        // The checkbox state comes from the model flag, so a recycled row shows the current
        // product's selection.
        holder.checkboxCartItem.setChecked(purchaseProduct.isSelected());
        //如果过期则优先处理
        if (purchaseProduct.getItemProductStatus() == 1) {
            // Valid products get a usable checkbox and quantity controls. Expired ones hide them
            // with INVISIBLE, which keeps the row layout the same.
            holder.hideLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.VISIBLE);
            holder.checkboxCartItem.setEnabled(true);
            holder.checkboxCartItem.setAlpha(1f);
            holder.itemEditMinutia.setEnabled(true);
            holder.itemEditNum.setVisibility(View.VISIBLE);
        } else {
            holder.showLoseEfficacy();
            holder.checkboxCartItem.setVisibility(View.INVISIBLE);
            holder.checkboxCartItem.setEnabled(false);
            holder.checkboxCartItem.setAlpha(0.4f);
            holder.itemEditMinutia.setEnabled(false);
            holder.itemEditNum.setVisibility(View.INVISIBLE);
        }
        if (onCartCheckListener != null) {
            // Toggles based on the checkbox's current state. Only totalNum is adjusted, by the
            // product's quantity. Price totals change only when calculateTotalPrice or
            // calculateTotalDiscountsPrice is called again.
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
                    // The order header is checked only when every product in the section has
                    // isSelected set.
                    if (isChildAllCheck(section)) {
                        purchaseOrder.setSelected(true);
                    } else {
                        purchaseOrder.setSelected(false);
                    }
                    notifyDataSetChanged();
                    onCartCheckListener.onCartCheckedChange(purchaseProduct.isSelected(), purchaseProduct.getOrderItemProductId());
                }
            });

            // Runs the same steps as the container handler above, for taps that land directly on
            // the checkbox.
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
     * Stops at the first unselected product. An empty section counts as all checked.
     */
    private boolean isChildAllCheck(int section) {
        List<PurchaseProduct> purchaseProductList = purchaseOrders.get(section).getOrderItemProducts();
        for (int i = 0; i < purchaseProductList.size(); i++) {
            if (!purchaseProductList.get(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * GroupView 的 点击结果
     *
     * @param groupPos
     * @param isCheck
     */
    private void checkGroup(int groupPos, boolean isCheck) {
        // Sets every product in the section to the given state and adds it to or removes it from
        // the set. Adding a product that is already present changes nothing, because
        // selectedProducts is a Set. totalNum is not updated here.
        List<PurchaseProduct> productList = purchaseOrders.get(groupPos).getOrderItemProducts();
        for (int i = 0; i < productList.size(); i++) {
            PurchaseProduct purchaseProduct = productList.get(i);
            productList.get(i).setIsSelected(isCheck);
            if (isCheck) {
                selectedProducts.add(productList.get(i));
            } else {
                selectedProducts.remove(productList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    private void showDeleteComDialog(final long teamId, final long orderItemId) {
        // Asks for confirmation. Only the positive button passes the team and order item ids to
        // combinationListener, while cancel just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("您确定要将此搭配组合从购物车移除吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        combinationListener.deleteComItem(teamId, orderItemId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void setIsEditMode(boolean isEditMode) {
        // Stores the flag and redraws every row.
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * 获取同户型各自非搭配商品的数量和总金额
     */
    private void getNumAndPriceFromBuilding(String name) {
        // Two passes. The first sets showBuildTitle on the first order with this design name. The
        // second sums quantity and price across all orders with that name. Example: two orders
        // with num 2 and 3 and prices 15000 and 20000 give 5 items and 35000. The reset keeps each
        // header bind from adding onto the previous sums.
        buildingNum = 0;
        buildingPrice = 0;
        for (int i = 0; i < purchaseOrders.size(); i++) {
            if (name.equals(purchaseOrders.get(i).getModelHomeApartmentDesignName())) {
                purchaseOrders.get(i).setShowBuildTitle(true);//显示户型名称一次
                break;
            }
        }

        for (int i = 0; i < purchaseOrders.size(); i++) {
            if (name.equals(purchaseOrders.get(i).getModelHomeApartmentDesignName())) {
                buildingNum = buildingNum + purchaseOrders.get(i).getNum();
                buildingPrice = buildingPrice + purchaseOrders.get(i).getRealUnitPrice();
            }
        }

    }

}
