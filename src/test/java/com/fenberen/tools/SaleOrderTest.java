/*
 * Tests the salesman's customer-order screens from the 我的 tab. shops() opens the shop list, which
 * shows period figures above one row per shop. From a shop row, the name opens its notes
 * (CustomSaleRecordListActivity) and tv_sale_today opens its orders by day. A day row there opens
 * CustomOneDayOrderActivity. Shop 3001 is row 0 and shop 3002 (街角花店) is row 1, so each test's
 * expected companyInfoId follows from the row it taps.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.personal.*;

import org.junit.Test;

import server.MallServer;

/** 顾客订单 of a salesman's 我的 tab: his shops with their order figures, a shop's notes and its orders by day. */
public class SaleOrderTest extends ScreenTest {

    /**
     * The list is expected to ask for the figures first and the shop list second, and both are
     * read here before any test acts.
     */
    private static CustomSaleOrderListActivity shops() {
        CustomSaleOrderListActivity shops = tile("顾客订单", CustomSaleOrderListActivity.class);
        request("staticsShopRechargeBySaleJSON");
        request("listShopRechargeBySaleJSON");
        return shops;
    }

    @Test
    public void shopsListUnderThePeriodFigures() {
        CustomSaleOrderListActivity shops = shops();
        // Today's order count, today's amount and the month's amount come from the figures answer.
        assertEquals("5", text(shops, R.id.tv_sale_order_today));
        assertEquals("1250", text(shops, R.id.tv_sale_amount_today));
        assertEquals("36500", text(shops, R.id.tv_sale_amount_month));
        assertEquals(2, rows(shops, R.id.recycler_sale));
        assertEquals("湖畔咖啡", text(row(shops, R.id.recycler_sale, 0), R.id.tv_sale_shopName));
        // tv_sale_open folds the figure block ll_1. After one tap the block is hidden and the
        // label reads 展开.
        tap(shops, R.id.tv_sale_open);
        assertFalse(shops.findViewById(R.id.ll_1).isShown());
        assertEquals("展开", text(shops, R.id.tv_sale_open));
    }

    @Test
    public void searchAndFollowSendWhatTheUserChose() {
        CustomSaleOrderListActivity shops = shops();
        // The surrounding spaces are trimmed, so both requests carry companyName "花店".
        type(shops, R.id.et_sale_search, " 花店 ");
        tap(shops, R.id.iv_sale_search);
        assertEquals("花店", request("staticsShopRechargeBySaleJSON").params.get("companyName"));
        assertEquals("花店", request("listShopRechargeBySaleJSON").params.get("companyName"));
        // tv_sale_add on row 0 marks shop 3001 as followed with enterFollowShop "1".
        tap(row(shops, R.id.recycler_sale, 0).findViewById(R.id.tv_sale_add));
        MallServer.Request sent = request("updateCompanyInfoForEnterFollowShopJSON");
        assertEquals("3001", sent.params.get("companyInfoId"));
        assertEquals("1", sent.params.get("enterFollowShop"));
    }

    @Test
    public void notesListAndANewOneIsAdded() {
        CustomSaleOrderListActivity shops = shops();
        tap(row(shops, R.id.recycler_sale, 0).findViewById(R.id.tv_sale_shopName));
        CustomSaleRecordListActivity notes = next(shops, CustomSaleRecordListActivity.class);
        assertEquals("3001", request("listCompanyInfoRemarkForSaleJSON").params.get("companyInfoId"));
        // 12% is a figure from the notes answer for shop 3001.
        assertEquals("12%", text(notes, R.id.tv_sale_record_num));
        assertEquals(2, rows(notes, R.id.recycler_sale_record));
        tap(notes, R.id.iv_sale_record_add);
        assertTrue(notes.findViewById(R.id.ll_sale_record_add).isShown());
        type(notes, R.id.et_sale_record_content, "约好下周回访");
        tap(notes, R.id.tv_sale_record_save);
        MallServer.Request sent = request("addRemarkRecordForSaleJSON");
        assertEquals("约好下周回访", sent.params.get("remark"));
        assertEquals("3001", sent.params.get("companyInfoId"));
        // Saving re-asks for the notes list and hides the add form again.
        request("listCompanyInfoRemarkForSaleJSON");
        assertFalse(notes.findViewById(R.id.ll_sale_record_add).isShown());
        // the second shop's notes are its own
        tap(row(shops, R.id.recycler_sale, 1).findViewById(R.id.tv_sale_shopName));
        CustomSaleRecordListActivity second = next(shops, CustomSaleRecordListActivity.class);
        assertEquals("3002", request("listCompanyInfoRemarkForSaleJSON").params.get("companyInfoId"));
        assertEquals("街角花店", text(second, R.id.tv_sale_record_shopName));
        assertEquals(1, rows(second, R.id.recycler_sale_record));
        // The second shop's single note shows that notes are fetched per companyInfoId rather than
        // kept from the first screen.
        assertEquals("花店想在节日前做预售", text(row(second, R.id.recycler_sale_record, 0), R.id.tv_sale_record_content));
    }

    @Test
    public void aShopsOrdersByDayOpenADay() {
        CustomSaleOrderListActivity shops = shops();
        tap(row(shops, R.id.recycler_sale, 1).findViewById(R.id.tv_sale_today));
        CustomSaleOrderMangerListActivity days = next(shops, CustomSaleOrderMangerListActivity.class);
        // Row 1's today link passes companyInfoId 3002 to the by-day screen.
        assertEquals("3002", request("listOrdersByDayForSale20230208JSON").params.get("companyInfoId"));
        request("staticsOrdersForSale20230208JSON");
        assertEquals("街角花店", text(days, R.id.tv_sale_record_shopName));
        assertEquals(2, rows(days, R.id.recycler_custom_sale));
        // The period label and its count share one text, so "上周" and 7 appear together.
        assertEquals("上周7", text(row(days, R.id.recycler_custom_sale, 0), R.id.tv_manger_orderNum1));
        tap(row(days, R.id.recycler_custom_sale, 0).findViewById(R.id.ll_manger_year));
        // The year cell asks with dateType "3".
        assertEquals("3", request("staticsOrdersForSale20230208JSON").params.get("dateType"));
        // Row 2 is a day row below the header, and it opens that day's orders.
        tap(row(days, R.id.recycler_custom_sale, 2));
        CustomOneDayOrderActivity day = next(days, CustomOneDayOrderActivity.class);
        // For the salesman the one-day list sends the shop id 3002 in storeMemberName.
        assertEquals("3002", request("listOrders2020221213JSON").params.get("storeMemberName"));
        assertEquals(2, rows(day, R.id.recycler_voucher_send));
    }
}
