/*
 * Tests the rider order screens reached from a rider account's 我的 page. riderOrders grants both
 * location permissions, scans the function tiles for 骑手订单, taps it, accepts the location agreement
 * and reads the first order-list request, so each test starts on a filled list. The tests then
 * take an order, show an error answer, open an order's detail, switch to the day list and open one
 * day, and return to today from the third status.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.rider.RiderOneDayOrderActivity;
import com.fenberen.ui.activity.rider.RiderOrderDetailsActivity;
import com.fenberen.ui.activity.rider.RiderOrderListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** 骑手订单: a rider member opens it from 我的 (after agreeing to location), takes orders and sees his days. */
public class RiderTest extends OrderScreens {

    /** 我的 of the rider account (its personal centre says isRider 1) → 骑手订单 → agree to location. */
    private RiderOrderListActivity riderOrders() throws Exception {
        // Both location permissions are granted before the main screen opens, ahead of the
        // location agreement accepted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        MainSearchActivity main = mine("rider");
        RecyclerView tiles = (RecyclerView) main.findViewById(R.id.rv_new_mine_function);
        // The tile's position depends on the rider account's function list, so rows are scanned
        // from 0 until one shows 骑手订单.
        int p = 0;
        while (!shows(row(tiles, p), "骑手订单")) {
            p++;
        }
        tap(row(tiles, p).findViewById(R.id.ll_new_mine_item));
        // The agree button is clicked directly on the latest dialog. idle() follows so the work
        // queued by that click runs before next() looks for the started screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_ok).performClick();
        idle();
        RiderOrderListActivity riders = next(main, RiderOrderListActivity.class);
        request("riderReceiveOrderListJSON");
        return riders;
    }

    @Test
    public void listsTodaysOrdersAndTakesOne() throws Exception {
        RiderOrderListActivity riders = riderOrders();
        EasyRecyclerView list = (EasyRecyclerView) riders.findViewById(R.id.recycler_rider_order);
        assertEquals(2, ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount());
        View first = row(list.getRecyclerView(), 0);
        assertEquals("老街面馆", text(first, R.id.tv_rider_address1));
        TextView take = (TextView) first.findViewById(R.id.tv_rider_order);
        assertEquals("抢单", take.getText().toString());
        tap(take);
        // Taking an order asks for confirmation first. The take request is read only after
        // confirm(), and it carries the first row's order id, 990001.
        confirm();
        assertEquals("990001", request("riderReceiveOrderJSON").params.get("purchaseOrderId"));
    }

    /** A first load that the server answers with an error leaves the loading view for the error view. */
    @Test
    public void aRefusedFirstLoadShowsTheError() throws Exception {
        // The first list answer reports an error with null data. After the usual path in, the
        // screen must show the error_data_hint text instead of rows.
        answer("riderReceiveOrderListJSON", "{\"error\":true,\"errorMessage\":\"请稍后再试\",\"errorCode\":1,\"data\":null}");
        RiderOrderListActivity riders = riderOrders();
        assertTrue(shows(riders, riders.getString(R.string.error_data_hint)));
    }

    @Test
    public void opensOrderDetail() throws Exception {
        RiderOrderListActivity riders = riderOrders();
        EasyRecyclerView list = (EasyRecyclerView) riders.findViewById(R.id.recycler_rider_order);
        // Row 1 is order 990002. The detail asks for it by purchaseOrderId and shows the same id
        // as the order number.
        tap(row(list.getRecyclerView(), 1));
        RiderOrderDetailsActivity detail = next(riders, RiderOrderDetailsActivity.class);
        assertEquals("990002", request("riderReceiveOrderDetailJSON").params.get("purchaseOrderId"));
        assertEquals("990002", text(detail, R.id.tv_rider_detail_orderNum));
        assertEquals("鲜果坊", text(detail, R.id.tv_rider_detail_address1));
        RecyclerView goods = (RecyclerView) detail.findViewById(R.id.recycle_rider_detail_goods);
        assertEquals("果切拼盘", text(row(goods, 0), R.id.tv_rider_detail_goodsName));
    }

    @Test
    public void opensADayOfOrders() throws Exception {
        RiderOrderListActivity riders = riderOrders();
        tap(riders, R.id.tv_rider_order);
        // After the switch the list is refilled from the date-list request.
        request("riderDateOrderListJSON");
        EasyRecyclerView list = (EasyRecyclerView) riders.findViewById(R.id.recycler_rider_order);
        // The first day row comes right after the adapter's headers, so its position is the header
        // count, not 0.
        View day15 = row(list.getRecyclerView(), ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getHeaderCount());
        assertEquals("11月15日", text(day15, R.id.tv_manger_date));
        tap(day15);
        RiderOneDayOrderActivity day = next(riders, RiderOneDayOrderActivity.class);
        // The day screen asks for that day's orders with the day in year-month-day form as
        // monthDay.
        assertEquals("2023-11-15", request("riderReceiveOrderListJSON").params.get("monthDay"));
    }

    @Test
    public void backToTodayMarksTheFirstStatusItLists() throws Exception {
        RiderOrderListActivity riders = riderOrders();
        // The third status is selected, then the day list, then today. Going back to today reloads
        // with orderStatus 0 and moves the marker to the first status line, while the third line's
        // marker turns invisible.
        tap(riders, R.id.ll_rider_3);
        tap(riders, R.id.tv_rider_order);
        tap(riders, R.id.tv_rider_today);
        assertEquals("0", request("riderReceiveOrderListJSON").params.get("orderStatus"));
        assertEquals(View.VISIBLE, riders.findViewById(R.id.tv_rider_line1).getVisibility());
        assertEquals(View.INVISIBLE, riders.findViewById(R.id.tv_rider_line3).getVisibility());
    }
}
