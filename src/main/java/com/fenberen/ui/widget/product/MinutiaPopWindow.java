package com.fenberen.ui.widget.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.MinutiaEvent;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.ui.adapter.product.MinutiaAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Specification and quantity of a product page (size/colour, pay, cart). Confirming posts
 * MinutiaEvent(type, chosen combination, quantity, goodType 1), as the product page's SkuPopWindow
 * does (type 0 buy now, 1 add to cart).
 */
public class MinutiaPopWindow extends BaseSkuPopWindow {

    private final int type;
    private final ProductBean productBean;
    private MinutiaAdapter minutiaAdapter;

    /**
     * The timing, activity, sales and appraisal arguments describe the product page the window
     * opens from; they do not change what it offers. ruleAmount is the minimum order.
     */
    public MinutiaPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList,
                            int type, int ruleAmount, int isTiming, String startTime, boolean isActivity, boolean isGroup,
                            int groupNum, boolean isSales, int appraisesCount, ProductBean productBean) {
        super(context, minutiaTitles, minutiaCombinateList, ruleAmount, ruleAmount);
        this.type = type;
        this.productBean = productBean;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(NotifyMinutiaListener listener) {
        minutiaAdapter = new MinutiaAdapter(minutiaTitles, context, new PurchaseProduct());
        minutiaAdapter.setNotifyMinutiaListener(listener);
        return minutiaAdapter;
    }

    @Override
    protected Map<Integer, String> getSelectMinutiaIds() {
        return minutiaAdapter.getSelectMinutiaIds();
    }

    @Override
    protected String getDefaultPic() {
        return productBean == null ? null : productBean.getProductPic();
    }

    @Override
    protected String getDefaultPrice() {
        return productBean == null ? "" : String.valueOf(productBean.getMemberShipPrice());
    }

    @Override
    protected void onConfirm(int num) {
        EventBus.getDefault().post(new MinutiaEvent(type, selectMinutiaCombinate, num, 1));
    }
}
