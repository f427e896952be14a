/*
 * Covers issuing and activating vouchers from the 我的 tab through the UI against the stub
 * MallServer. issuePage() walks from 发抵用券 to one kind's batch list and then to the first batch's
 * issue page, checking the kind and batch ids sent along the way. The form without arguments takes
 * the 满减抵用券 kind 2 and batch 701. The tests check the phone and count rules, the owner address
 * that brand vouchers need, the issue records with one voucher's use, and activation by phone and
 * code.
 */
package com.fenberen.coupon;

import static org.junit.Assert.*;

import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.coupon.*;

import org.junit.Test;

import server.MallServer;

/** 发抵用券 and 激活抵用券 from the 我的 tab: batches by kind, one batch's issue page, its issue records. */
public class IssueVoucherTest extends ScreenTest {

    private static IssueVoucherDetailActivity issuePage() {
        // The default path: kind 2, whose second batch is 满300减50 and whose first batch is 701.
        return issuePage("满减抵用券", "2", "满300减50", "701");
    }

    /** The kind named in 发抵用券 lists its batches (the second named second); the first opens its issue page. */
    private static IssueVoucherDetailActivity issuePage(String kindName, String kind, String second, String batch) {
        IssueStaticsVouchersActivity kinds = tile("发抵用券", IssueStaticsVouchersActivity.class);
        request("listStatisticsVoucherBatchsJSON");
        assertEquals(2, rows(kinds, R.id.recycler_issue_voucher));
        // The kind is picked by its visible name, and the id it sends is checked next.
        tap(root(kinds), kindName);
        IssueVouchersActivity batches = next(kinds, IssueVouchersActivity.class);
        assertEquals(kind, request("listVoucherBatchs").params.get("kind"));
        assertEquals(2, rows(batches, R.id.recycler_issue_voucher));
        assertEquals(second, text(row(batches, R.id.recycler_issue_voucher, 1), R.id.tv_issue_voucherType));
        // Row 0's 发券 opens the batch's issue page, which asks for that batch's details.
        tap(row(batches, R.id.recycler_issue_voucher, 0), "发券");
        IssueVoucherDetailActivity issue = next(batches, IssueVoucherDetailActivity.class);
        assertEquals(batch, request("voucherInfo").params.get("voucherBatchId"));
        return issue;
    }

    @Test
    public void issueSendsPhoneAndCount() {
        IssueVoucherDetailActivity issue = issuePage();
        assertEquals("满100减20", text(issue, R.id.tv_issue_detail_type));
        assertEquals("100", text(issue, R.id.tv_issue_detail_circulation));
        assertEquals("12", text(issue, R.id.tv_issue_detail_issued));
        // A 满减 batch hides the owner address block.
        assertEquals(View.GONE, issue.findViewById(R.id.ll_issue_address1).getVisibility());
        type(issue, R.id.et_issue_detail_phone, "13912345678");
        // While the number is typed, the phone field groups it as 3-4-4 digits.
        assertEquals("139 1234 5678", text(issue, R.id.et_issue_detail_phone));
        assertTrue(shows(issue, "通讯录"));
        tap(root(issue), "+");
        tap(root(issue), "+");
        // The count is sent below as 2, so it starts at 1: two + and one - give 2.
        tap(root(issue), "-");
        tap(root(issue), "发券");
        MallServer.Request sent = request("addIssuingVoucherOrders");
        // The parameter joins the phone, without its spaces, and the count with a comma.
        assertEquals("13912345678,2", sent.params.get("distributeVoucherParams"));
        assertTrue(shows(issue, "发券成功"));
        // A successful issue clears the phone field.
        assertEquals("", text(issue, R.id.et_issue_detail_phone));
    }

    @Test
    public void issueRefusesWrongPhoneAndCount() {
        IssueVoucherDetailActivity issue = issuePage();
        // The checks run in order: empty phone, then fewer than 11 digits, then a count below 1.
        // Each one stops before the request is sent.
        tap(issue, R.id.tv_issue_detail_send);
        assertEquals("请先输入手机号", toast());
        type(issue, R.id.et_issue_detail_phone, "1391234");
        tap(issue, R.id.tv_issue_detail_send);
        assertEquals("请输入11位的手机号", toast());
        type(issue, R.id.et_issue_detail_phone, "13912345678");
        type(issue, R.id.et_issue_detail_num, "0");
        tap(issue, R.id.tv_issue_detail_send);
        assertEquals("请输入不小于1的整数！", toast());
        assertNull(MallServer.last("addIssuingVoucherOrders"));
    }

    /** Kinds 1, 6, 27 and 28 (品牌抵用券) are sent with the owner's address, which the phone's lookup fills in. */
    @Test
    public void houseKindNeedsTheOwnerAddress() {
        // Kind 28 lists batch 703 first.
        IssueVoucherDetailActivity issue = issuePage("品牌抵用券", "28", "品牌券 满10000减1200", "703");
        // This kind's page also reads the province, city and area list.
        request("listProvinceCityAreasJSON");
        assertEquals("品牌券 满5000减500", text(issue, R.id.tv_issue_detail_type));
        assertEquals(View.VISIBLE, issue.findViewById(R.id.ll_issue_address1).getVisibility());
        type(issue, R.id.et_issue_detail_phone, "13912345678");
        // Typing a full phone looks up the owner's address, which fills in the owner name 张三.
        assertEquals("13912345678", request("obtainVoucherAddressJSON").params.get("telephone"));
        assertEquals("张三", text(issue, R.id.ed_issue_ownerName));
        type(issue, R.id.ed_issue_ownerName, "");
        tap(issue, R.id.tv_issue_detail_send);
        assertEquals("请填写业主姓名！", toast());
        assertNull(MallServer.last("addIssuingVoucherOrders"));
        type(issue, R.id.ed_issue_ownerName, "王五");
        tap(issue, R.id.tv_issue_detail_send);
        MallServer.Request sent = request("addIssuingVoucherOrders");
        // The address goes out as province, city and area, each as its code and then its name,
        // followed by the three address fields, all joined by commas.
        assertEquals("32,江苏省,3204,常州市,320411,新北区,万达广场,3幢,1201", sent.params.get("distributeVoucherAddressParams"));
        assertEquals("王五", sent.params.get("name"));
        // tv_delete on the issue page opens the batch's issue records.
        tap(issue, R.id.tv_delete);
        SendIssueVoucherDetailsActivity records = next(issue, SendIssueVoucherDetailsActivity.class);
        assertEquals("703", request("listVouchers").params.get("voucherBatchId"));
        assertEquals("孙七", text(row(records, R.id.recycler_voucher_send, 0), R.id.tv_voucher_send_name));
        assertEquals("500", text(row(records, R.id.recycler_voucher_send, 0), R.id.tv_voucher_send_money));
    }

    @Test
    public void issueRecordsOpenAVoucherUse() {
        IssueVoucherDetailActivity issue = issuePage();
        tap(issue, R.id.tv_delete);
        SendIssueVoucherDetailsActivity records = next(issue, SendIssueVoucherDetailsActivity.class);
        assertEquals("701", request("listVouchers").params.get("voucherBatchId"));
        assertEquals(2, rows(records, R.id.recycler_voucher_send));
        View first = row(records, R.id.recycler_voucher_send, 0);
        assertEquals("李四", text(first, R.id.tv_voucher_send_name));
        assertEquals("5.00元", text(first, R.id.tv_voucher_send_usedMoney));
        // 查看 on a record opens that voucher's use detail, for voucher 801, with two use records.
        tap(first, "查看");
        CouponDetailsActivity use = next(records, CouponDetailsActivity.class);
        MallServer.Request sent = request("voucherUseDetailedJSON");
        assertEquals("801", sent.params.get("voucherId"));
        assertEquals(2, rows(use, R.id.recycler_detail_record));
    }

    @Test
    public void activateRefusesThenSendsPhoneAndCode() {
        ActivateVouchersActivity activate = tile("激活抵用券", ActivateVouchersActivity.class);
        tap(activate, R.id.tv_activate_ok);
        assertTrue(shows(activate, "请填写手机号码"));
        // The phone field accepts spaces; a seven-digit entry is refused as not having 11 digits.
        type(activate, R.id.et_activate_phone, "138 0000");
        tap(activate, R.id.tv_activate_ok);
        assertTrue(shows(activate, "请填写11位的手机号"));
        type(activate, R.id.et_activate_phone, "138 0000 0000");
        tap(activate, R.id.tv_activate_ok);
        assertTrue(shows(activate, "请填写激活码"));
        assertNull(MallServer.last("activeVoucher"));
        type(activate, R.id.et_activate_erCode, "A1B2C3D4");
        tap(activate, R.id.tv_activate_ok);
        MallServer.Request sent = request("activeVoucher");
        // The spaced phone is sent without its spaces.
        assertEquals("13800000000", sent.params.get("telephone"));
        assertEquals("A1B2C3D4", sent.params.get("secretCode"));
        assertTrue(shows(activate, "激活成功"));
        // After a successful activation the code field is cleared.
        assertEquals("", text(activate, R.id.et_activate_erCode));
    }
}
