/*
 * Drives five screens of the personal tool grid, each opened by its tile title. Each test checks
 * what the screen shows after its server call, or what it sends back. Where a canned answer is
 * needed, answer is set before the tile opens, so the screen's first call already gets it. The
 * expected request is taken with request before the rows or texts that depend on it are checked.
 * Follow-on screens are reached with tap and then next.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;

import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.home2.CityShopDetailsActivity;
import com.fenberen.ui.activity.home2.MyShopQRCodeActivity;
import com.fenberen.ui.activity.personal.*;

import org.junit.Test;

import server.MallServer;

/** Lists of the 我的 tab's tool grid: 报备明细, 意向客户, 我的店铺, 裂变工具, and 分销商邀请. */
public class ToolListsTest extends ScreenTest {

    @Test
    public void reportsListTheReportedCustomers() {
        CustomerReportActivity report = tile("报备明细", CustomerReportActivity.class);
        // No answer is set here, so the 2 rows and the name 王五 at index 1 depend on what
        // MallServer returns for this call by default.
        request("listVoucherReportsJSON");
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
        assertEquals("王五", text(row(report, R.id.recycler_voucher_send, 1), R.id.tv_report_name));
    }

    @Test
    public void refusedReportsShowTheError() throws Exception {
        answer("listVoucherReportsJSON", "{\"error\":true,\"errorMessage\":\"请稍后再试\",\"errorCode\":1,\"data\":{}}");
        CustomerReportActivity report = tile("报备明细", CustomerReportActivity.class);
        request("listVoucherReportsJSON");
        // The server's errorMessage is not what the screen should show; the generic
        // error_data_hint string is expected instead.
        assertEquals(report.getString(R.string.error_data_hint), text(report, R.id.text_error_item));
    }

    @Test
    public void potentialClientsListTheDemands() {
        PotentialClientsListActivity clients = tile("意向客户", PotentialClientsListActivity.class);
        // The demand list is asked for with customerType 0, and row 0 is expected to read 李四(A) as
        // one text.
        assertEquals("0", request("listSearchsDemandsJSON").params.get("customerType"));
        assertEquals(2, rows(clients, R.id.recycler_potential));
        assertEquals("李四(A)", text(row(clients, R.id.recycler_potential, 0), R.id.tv_potential_name));
    }

    @Test
    public void fissionToolListsTheShopsThatOpenTheirPages() {
        FissionToolActivity tool = tile("裂变工具", FissionToolActivity.class);
        request("listSupplierCompanyInfo");
        assertEquals(2, rows(tool, R.id.recycler_my_shop));
        View shop = row(tool, R.id.recycler_my_shop, 1);
        assertEquals("街角花店", text(shop, R.id.tv_shop_name));
        tap(shop);
        // The extra is read with getLong, and Bundle gives 0 for a key stored as another type, so
        // companyInfoId must be put as a long for 3002 to come back.
        assertEquals(3002L, next(tool, CityShopDetailsActivity.class).getIntent().getExtras().getLong("companyInfoId"));
    }

    @Test
    public void myShopsListTheShopsWithTheirPaymentCodes() throws Exception {
        MyShopListActivity shops = tile("我的店铺", MyShopListActivity.class);
        request("listSupplierCompanyInfo");
        assertEquals(2, rows(shops, R.id.recycler_my_shop));
        assertEquals("湖畔咖啡", text(row(shops, R.id.recycler_my_shop, 0), R.id.tv_shop_name));
        // The payment-code button is found by its text inside row 1, not by an id.
        tap(find(row(shops, R.id.recycler_my_shop, 1), "我的收款码"));
        MyShopQRCodeActivity code = next(shops, MyShopQRCodeActivity.class);
        // The decoded QR path must carry the same value uk3002 as both uk and smid.
        assertEquals("/pagesC/order/shop-offline-pay?uk=uk3002&smid=uk3002", scan(code, R.id.iv_shopCode_qr));
    }

    @Test
    public void invitationNeedsAWholePhoneNumber() {
        InviteDealersActivity invite = tile("分销商邀请", InviteDealersActivity.class);
        tap(invite, R.id.tv_invite_submit);
        assertTrue(shows(invite, "请填写被邀请人电话"));
        type(invite, R.id.et_invite_phone, "1391234");
        tap(invite, R.id.tv_invite_submit);
        assertTrue(shows(invite, "请输入完整的手机号"));
        // Neither refusal, empty or seven digits, may send the recruit request.
        assertNull(MallServer.last("recruitPartnerJSON"));
    }

    @Test
    public void refusedInvitationStaysOpen() throws Exception {
        answer("recruitPartnerJSON", "{\"error\":true,\"errorMessage\":\"该号码已是分销商\",\"errorCode\":1,\"data\":null}");
        InviteDealersActivity invite = tile("分销商邀请", InviteDealersActivity.class);
        type(invite, R.id.et_invite_phone, "13912345678");
        tap(invite, R.id.tv_invite_submit);
        request("recruitPartnerJSON");
        assertEquals("该号码已是分销商", toast());
        // After a refusal the server's errorMessage is shown as a toast and the screen stays open
        // for another try.
        assertFalse(invite.isFinishing());
    }

    @Test
    public void invitationSendsThePhoneAndCloses() {
        InviteDealersActivity invite = tile("分销商邀请", InviteDealersActivity.class);
        type(invite, R.id.et_invite_phone, "13912345678");
        assertEquals("139 1234 5678", text(invite, R.id.et_invite_phone));
        tap(invite, R.id.tv_invite_submit);
        // The field shows the number in 3-4-4 groups, but the request must carry the 11 digits
        // without spaces.
        assertEquals("13912345678", request("recruitPartnerJSON").params.get("telephone"));
        assertEquals("邀请已发送", toast());
        assertTrue(invite.isFinishing());
    }
}
