package com.fenberen.ui.widget.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.event.CartEvent;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.product.CartSkuAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Changes the specification and quantity of a cart line. Confirming posts CartEvent 7 (cart
 * screen, isSales) or 6 (cart tab) with a CartMinutia of the chosen combination, the line and the
 * quantity; the cart then sends the change.
 */
public class SkuPopWindow_Cart extends BaseSkuPopWindow {

    private final PurchaseProduct purchaseProduct;
    private final boolean isSales;
    private CartSkuAdapter skuAdapter;

    /**
     * beginOrderNum: the smallest quantity that may be ordered.
     */
    public SkuPopWindow_Cart(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList,
                             PurchaseProduct purchaseProduct, boolean isSales, int beginOrderNum) {
        super(context, minutiaTitles, minutiaCombinateList, purchaseProduct.getProductNum(), beginOrderNum);
        this.purchaseProduct = purchaseProduct;
        this.isSales = isSales;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(NotifyMinutiaListener listener) {
        skuAdapter = new CartSkuAdapter(minutiaTitles, context, purchaseProduct, minutiaCombinateList);
        skuAdapter.setNotifyMinutiaListener(listener);
        return skuAdapter;
    }

    @Override
    protected Map<Integer, String> getSelectMinutiaIds() {
        return skuAdapter.getSelectMinutiaIds();
    }

    @Override
    protected String getDefaultPic() {
        return purchaseProduct.getProductPic();
    }

    @Override
    protected String getDefaultPrice() {
        return String.valueOf(purchaseProduct.getRealUnitPrice());
    }

    @Override
    protected void onConfirm(int num) {
        EventBus.getDefault().post(new CartEvent(isSales ? 7 : 6,
                new CartMinutia(selectMinutiaCombinate, purchaseProduct, num), purchaseProduct.getSpotGoods()));
    }
}
