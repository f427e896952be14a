/*
 * Two constructors cover the two cart cases. One takes the line's specification lists together
 * with its quantity and minimum. The other passes no lists, so the base sees no sections and this
 * window builds no adapter. The default picture and price come from the product bean when one was
 * given, otherwise from the cart line. onConfirm picks the event by whether the base matched a
 * combination.
 */
package com.fenberen.ui.widget.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.CartEvent;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.product.CartSkuAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * The cart line's product (spot goods, one specification) or its specifications, with the
 * quantity. Confirming posts, for the cart screen (isActivity) or the cart tab, CartEvent 9 or 8
 * (new quantity) for a product without specifications, else CartEvent 7 or 6 (chosen
 * combination and quantity).
 */
public class CartSKUPopWindow extends BaseSkuPopWindow {

    /**
     * Its spot-goods flag and the line itself go into every posted event, so it must not be null
     * under either constructor.
     */
    private final PurchaseProduct purchaseProduct;
    private final ProductBean productBean;
    private final boolean isActivity;
    private CartSkuAdapter skuAdapter;

    public CartSKUPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList,
                            PurchaseProduct purchaseProduct, boolean isActivity) {
        super(context, minutiaTitles, minutiaCombinateList, purchaseProduct.getProductNum(), purchaseProduct.getBeginOrderNum());
        this.purchaseProduct = purchaseProduct;
        this.productBean = null;
        this.isActivity = isActivity;
    }

    /**
     * productNum: the quantity the line has now.
     */
    public CartSKUPopWindow(Context context, ProductBean productBean, boolean isActivity, int productNum,
                            PurchaseProduct purchaseProduct) {
        // No lists reach the base, so minutiaTitles is empty, createAdapter returns null and only
        // the quantity can change; productBean must not be null.
        super(context, null, null, productNum, productBean.getBeginOrderNum());
        this.purchaseProduct = purchaseProduct;
        this.productBean = productBean;
        this.isActivity = isActivity;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(NotifyMinutiaListener listener) {
        // Returning null makes the base hide the list and leaves skuAdapter null, which
        // getSelectMinutiaIds turns into a null selection.
        if (minutiaTitles.isEmpty()) {
            return null;
        }
        skuAdapter = new CartSkuAdapter(minutiaTitles, context, purchaseProduct, minutiaCombinateList);
        skuAdapter.setNotifyMinutiaListener(listener);
        return skuAdapter;
    }

    @Override
    protected Map<Integer, String> getSelectMinutiaIds() {
        return skuAdapter == null ? null : skuAdapter.getSelectMinutiaIds();
    }

    @Override
    protected String getDefaultPic() {
        return productBean != null ? productBean.getProductPic() : purchaseProduct.getProductPic();
    }

    @Override
    protected String getDefaultPrice() {
        return productBean != null ? String.valueOf(productBean.getMemberShipPrice()) : String.valueOf(purchaseProduct.getRealUnitPrice());
    }

    @Override
    protected void onConfirm(int num) {
        // Null here means no combination matched; the base lets that through only when there are
        // no sections, so it marks a plain quantity change.
        if (selectMinutiaCombinate == null) {
            EventBus.getDefault().post(new CartEvent(isActivity ? 9 : 8,
                    new CartMinutia(null, purchaseProduct, num), purchaseProduct.getSpotGoods()));
        } else {
            EventBus.getDefault().post(new CartEvent(isActivity ? 7 : 6,
                    new CartMinutia(selectMinutiaCombinate, purchaseProduct, num), purchaseProduct.getSpotGoods()));
        }
    }
}
