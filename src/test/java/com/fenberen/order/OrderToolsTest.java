/*
 * Opens three order screens directly, each with a signed-in member and, where needed, the intent
 * extras it reads. The shipped-orders list must ask for status 7 and open an order's detail. The
 * recharge result must show order 6601 and end with a 充值失败 toast. The warehouse picker must return
 * the tapped warehouse as its result.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bdhome.bdsdk.alipay.AlipayToken;
import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.WareHouseBean;
import com.fenberen.ui.activity.order.LogisticsListActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.RechargeEntryActivity;
import com.fenberen.ui.activity.order.SelectWareHouseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Order screens that no code of the app starts (IntentUtils.redirectToLogisticsListActivity and
 * redirectRechargeEntry have no callers, SelectWareHouseActivity no opener): opened with the extras their
 * starters would pass.
 */
public class OrderToolsTest extends OrderScreens {

    @Test
    public void logisticsListsShippedOrders() {
        signIn();
        LogisticsListActivity logistics = open(LogisticsListActivity.class);
        // The logistics list sends the same list action as 我的订单, but with sts 7.
        assertEquals("7", request("lsitCustomerOrderJSON").params.get("sts"));
        EasyRecyclerView list = (EasyRecyclerView) logistics.findViewById(R.id.recycler_logistics);
        tap(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 880001)));
        next(logistics, OrderDetailActivity.class);
    }

    @Test
    public void rechargeResultTellsTheUnpaidRecharge() {
        signIn();
        AlipayToken token = new AlipayToken();
        // The recharge order id travels in the AlipayToken extra and shows as the 充值单号.
        token.setYakoolCoinOrderId(6601);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeEntryActivity.class).putExtra("alipayToken", token);
        RechargeEntryActivity result = open(RechargeEntryActivity.class, intent);
        assertEquals("充值单号：6601", text(result, R.id.text_recharge_order));
        // The failure toast comes later, so waitFor polls until it reads 充值失败.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "充值失败".equals(toast());
            }
        });
    }

    @Test
    public void picksPickupStore() {
        signIn();
        // houseName names the current warehouse; the fixture's two warehouses have 常州天宁体验店 in row
        // 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWareHouseActivity.class).putExtra("houseName", "常州新北体验店");
        SelectWareHouseActivity stores = open(SelectWareHouseActivity.class, intent);
        request("searchWarehouseForApp");
        RecyclerView list = (RecyclerView) stores.findViewById(R.id.recycler_select);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 0));
        assertTrue(stores.isFinishing());
        // The pick goes back with RESULT_OK and the WareHouseBean under wareHouse, and the picker
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        WareHouseBean picked = (WareHouseBean) shadowOf(stores).getResultIntent().getSerializableExtra("wareHouse");
        assertEquals("常州天宁体验店", picked.getWarehouseName());
    }
}
