/*
 * Drives the shop owner's activity-coupon screens through the app's own UI against the stub
 * MallServer, and checks both what the screens show and the parameters each screen sends. Every
 * test starts at manage(), which reaches the batch list from the 我的店铺 tile and checks that the
 * list was fetched for member 3001. batch() and confirm() then reach buttons inside list rows and
 * dialogs. In the stub answers batch 901 is at position 0 and batch 902 at position 1, so a test
 * that picks a position also expects that batch id in the request.
 */
package com.fenberen.coupon;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.coupon.*;
import com.fenberen.ui.activity.personal.MyShopListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 活动券管理 of a member's shop (我的 tab, 我的店铺): the shop's coupon batches, sending, adding, editing, details. */
public class ActivityCouponTest extends ScreenTest {

    /** A shop owner's 我的 tab shows 我的店铺; its first shop's 活动券管理 tag opens the batches. */
    private static ActivityCouponManagementActivity manage() {
        MyShopListActivity shops = tile("我的店铺", MyShopListActivity.class);
        // The shop list's request is read before its first row is tapped, so the row comes from
        // that answer.
        request("listSupplierCompanyInfo");
        tap(find(row(shops, R.id.recycler_my_shop, 0), "活动券管理"));
        ActivityCouponManagementActivity manage = next(shops, ActivityCouponManagementActivity.class);
        // The batch list must be asked for with the owner's member id 3001, the same id later sent
        // as companyInfoId and initiateMemberId.
        assertEquals("3001", request("listAssociationSelfJSON").params.get("initiateMemberId"));
        return manage;
    }

    private static View batch(ActivityCouponManagementActivity manage, int position, int button) {
        // Position counts rows of recycleView_activity from 0. The tests use tv_right_name1 for
        // sending, tv_right_name2 for details, tv_right_name3 for editing and tv_right_name4 for
        // deleting.
        return row(manage, R.id.recycleView_activity, position).findViewById(button);
    }

    private static void confirm(View dialogView, int button) {
        // Taps a button looked up inside a dialog's view tree, such as a dialog window's decor
        // view.
        tap(dialogView.findViewById(button));
    }

    @Test
    public void batchesListAndAnEnabledOneIsSentToAPhone() {
        ActivityCouponManagementActivity manage = manage();
        assertEquals("活动券管理", text(manage, R.id.toolbar_title));
        assertEquals(2, rows(manage, R.id.recycleView_activity));
        assertEquals("满100元可用", text(row(manage, R.id.recycleView_activity, 1), R.id.tv_left_name1));
        // Batch 0 is not enabled, so 去发券 on it only gives a toast and opens no send dialog.
        tap(batch(manage, 0, R.id.tv_right_name1));
        assertEquals("启用活动券后才能去发券！", toast());
        tap(batch(manage, 1, R.id.tv_right_name1));
        Dialog send = ShadowDialog.getLatestDialog();
        // Confirming while the phone field is still empty is refused with a toast.
        confirm(send.getWindow().getDecorView(), R.id.tv_send_ok);
        assertEquals("请输入手机号码", toast());
        type(send.getWindow().getDecorView(), R.id.et_send_phone, "13900000009");
        confirm(send.getWindow().getDecorView(), R.id.tv_send_ok);
        MallServer.Request sent = request("shopGiveVoucherByTelephoneOrOrderId");
        // The send call carries row 1's batch id 902, the typed phone and the shop id 3001.
        assertEquals("902", sent.params.get("voucherBatchId"));
        assertEquals("13900000009", sent.params.get("telephone"));
        assertEquals("3001", sent.params.get("companyInfoId"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发券成功"));
        // The 惠呱呱首页 text on the screen closes the management screen.
        tap(root(manage), "惠呱呱首页");
        assertTrue(manage.isFinishing());
    }

    @Test
    public void newDiscountCouponNeedsItsDiscount() {
        ActivityCouponManagementActivity manage = manage();
        // Position 2 is the row after the two batches, and it holds the + 新建活动券 entry.
        tap(find(row(manage, R.id.recycleView_activity, 2), "+ 新建活动券"));
        AddActivityCouponActivity add = next(manage, AddActivityCouponActivity.class);
        // Saving a discount coupon with no discount is refused locally: the toast appears and
        // addAssociationSelfJSON is never recorded.
        tap(add, R.id.tv_add_save);
        assertEquals("请输入折扣", toast());
        assertNull(MallServer.last("addAssociationSelfJSON"));
        type(add, R.id.et_add_discount_amount, "8.5");
        type(add, R.id.et_add_num, "3");
        tap(add, R.id.tv_add_save);
        MallServer.Request sent = request("addAssociationSelfJSON");
        assertEquals("3001", sent.params.get("initiateMemberId"));
        assertEquals("20811", sent.params.get("type"));
        assertEquals("8.5", sent.params.get("voucherDiscount"));
        // A discount coupon sends only voucherDiscount, and voucherAmount stays absent.
        assertNull(sent.params.get("voucherAmount"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "创建成功"));
        // Confirming the 创建成功 dialog closes the add screen.
        confirm(done.getWindow().getDecorView(), R.id.tv_exchange_ok);
        assertTrue(add.isFinishing());
    }

    @Test
    public void editedFullReductionNeedsItsAmount() {
        ActivityCouponManagementActivity manage = manage();
        // tv_right_name3 on batch 902 opens the same add screen, filled in for editing.
        tap(batch(manage, 1, R.id.tv_right_name3));
        AddActivityCouponActivity edit = next(manage, AddActivityCouponActivity.class);
        assertEquals("满减活动", text(edit, R.id.tv_add_activityType));
        assertEquals("20", text(edit, R.id.et_add_coupon_amount));
        assertEquals("100", text(edit, R.id.et_add_useThreshold));
        // With the amount cleared, save is refused with a toast.
        type(edit, R.id.et_add_coupon_amount, "");
        tap(edit, R.id.tv_add_save);
        assertEquals("请输入满减券金额", toast());
        type(edit, R.id.et_add_coupon_amount, "30");
        tap(edit, R.id.tv_add_save);
        MallServer.Request sent = request("updateAssociationSelfJSON");
        assertEquals("902", sent.params.get("voucherBatchId"));
        // Amounts go out multiplied by 100: the threshold 100 becomes 10000, and the new amount 30
        // becomes 3000.
        assertEquals("10000", sent.params.get("achieve"));
        assertEquals("3000", sent.params.get("voucherAmount"));
    }

    /** Saved without the pickers, an edit keeps the batch's status (启用) and gift method (手动赠送). */
    @Test
    public void editSavedUntouchedKeepsStatusAndGiftMethod() {
        ActivityCouponManagementActivity manage = manage();
        tap(batch(manage, 1, R.id.tv_right_name3));
        AddActivityCouponActivity edit = next(manage, AddActivityCouponActivity.class);
        tap(edit, R.id.tv_add_save);
        MallServer.Request sent = request("updateAssociationSelfJSON");
        assertEquals("1", sent.params.get("status"));
        assertEquals("2", sent.params.get("sellOfWay"));
        // The untouched amount 20 likewise goes out as 2000.
        assertEquals("2000", sent.params.get("voucherAmount"));
    }

    @Test
    public void detailsAndDelete() {
        ActivityCouponManagementActivity manage = manage();
        // tv_right_name2 opens the send records of batch 902. The header request is read before
        // the list request.
        tap(batch(manage, 1, R.id.tv_right_name2));
        ActivityCouponDetailsListActivity details = next(manage, ActivityCouponDetailsListActivity.class);
        assertEquals("902", request("shopGiveVoucherDetailHeader").params.get("voucherBatchId"));
        request("shopGiveVoucherDetail");
        // rows counts the two records, but row positions include a header at 0, so the second
        // record is at position 2.
        assertEquals(2, rows(details, R.id.recycler_voucher_send));
        View header = row(details, R.id.recycler_voucher_send, 0);
        assertEquals("活动券已累计发放10张", text(header, R.id.tv_details_num));
        // When records are present, the header hides the give count and shows the used count.
        assertFalse(header.findViewById(R.id.tv_details_giveNum).isShown());
        assertTrue(header.findViewById(R.id.tv_details_usedNum).isShown());
        assertEquals("王五", text(row(details, R.id.recycler_voucher_send, 2), R.id.tv_item_details_code));
        // The management screen stays open underneath, so batch 901 can be opened from it next.
        tap(batch(manage, 0, R.id.tv_right_name2));
        details = next(manage, ActivityCouponDetailsListActivity.class);
        assertEquals("901", request("shopGiveVoucherDetailHeader").params.get("voucherBatchId"));
        request("shopGiveVoucherDetail");
        // Batch 901 has no records, yet the header is still drawn at position 0, now showing a
        // give count of 0.
        assertEquals(0, rows(details, R.id.recycler_voucher_send));
        header = row(details, R.id.recycler_voucher_send, 0);
        assertEquals("活动券已累计发放0张", text(header, R.id.tv_details_num));
        assertTrue(header.findViewById(R.id.tv_details_giveNum).isShown());
        assertEquals("0", text(header, R.id.tv_details_giveNum));

        // tv_right_name4 asks for confirmation first. Only the dialog's OK sends the delete of
        // batch 901, which is followed by a 删除成功 dialog.
        tap(batch(manage, 0, R.id.tv_right_name4));
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_ok);
        assertEquals("901", request("deleteAssociationSelfJSON").params.get("voucherBatchId"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除成功"));
    }
}
