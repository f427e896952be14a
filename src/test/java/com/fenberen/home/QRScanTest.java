/*
 * Opens QRScanActivity from the voucher activation screen or directly, types the text a scan would
 * yield into et_scan_result and checks what the confirm button does with it. Opened from
 * activation, with functionType 1, the text is split into code and phone fields. With functionType
 * 2 it comes back as purchaseOrder in the result intent. Blank text only shows a toast.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.fenberen.R;
import com.fenberen.ui.activity.QRScanActivity;
import com.fenberen.ui.activity.coupon.ActivateVouchersActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 扫一扫 (QRScanActivity): the stand-in for the camera takes the text and hands it back as its callers read it. */
public class QRScanTest extends HomeScreens {

    @Before
    public void grantCamera() {
        // Camera and storage permissions are granted before each test, since every test opens the
        // scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private QRScanActivity scanFrom(ActivateVouchersActivity activate) {
        activate.findViewById(R.id.iv_activate_scan).performClick();
        QRScanActivity scan = next(activate, QRScanActivity.class);
        // The activation screen marks the scan it starts with functionType 1.
        assertEquals(1, scan.getIntent().getExtras().getInt("functionType"));
        return scan;
    }

    @Test
    public void aScannedVoucherFillsTheActivation() {
        ActivateVouchersActivity activate = open(ActivateVouchersActivity.class);
        QRScanActivity scan = scanFrom(activate);
        // The part before the comma, ACT888, ends up in the code field, and the part after it,
        // 13812345678, in the phone field.
        type(scan, R.id.et_scan_result, "ACT888,13812345678");
        scan.findViewById(R.id.btn_scan_confirm).performClick();
        // Idling before the fields are read lets the scan's result reach the activation screen.
        idle();
        assertTrue(scan.isFinishing());
        assertEquals("ACT888", text(activate, R.id.et_activate_erCode));
        assertEquals("13812345678", text(activate, R.id.et_activate_phone));
    }

    @Test
    public void anEmptyScanIsRefused() {
        QRScanActivity scan = scanFrom(open(ActivateVouchersActivity.class));
        // Text of spaces only counts as empty: the toast shows and the scan screen stays open.
        type(scan, R.id.et_scan_result, "  ");
        scan.findViewById(R.id.btn_scan_confirm).performClick();
        assertEquals("未识别到二维码内容", toast());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void anOrderNumberGoesBackAsTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRScanActivity.class).putExtra("functionType", 2);
        QRScanActivity scan = open(QRScanActivity.class, intent);
        type(scan, R.id.et_scan_result, "PO20240101");
        scan.findViewById(R.id.btn_scan_confirm).performClick();
        // The result code checked is 0, and the order number travels in the purchaseOrder extra.
        assertEquals(0, shadowOf(scan).getResultCode());
        assertEquals("PO20240101", shadowOf(scan).getResultIntent().getExtras().getString("purchaseOrder"));
    }
}
