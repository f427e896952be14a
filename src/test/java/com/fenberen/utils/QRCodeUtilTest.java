package com.fenberen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR and bar codes are read back with zxing: they must carry exactly the text given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class QRCodeUtilTest {

    private static String decode(Bitmap bitmap, BarcodeFormat format) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(format));
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                hints).getText();
    }

    @Test
    public void qrCodeCarriesTheText() throws Exception {
        String content = "/pagesC/order/shop-offline-pay?uk=AB12&smid=AB12";
        Bitmap bitmap = QRCodeUtil.createQRCode(content);
        assertEquals(QRCodeUtil.SIZE, bitmap.getWidth());
        assertEquals(QRCodeUtil.SIZE, bitmap.getHeight());
        assertEquals(content, decode(bitmap, BarcodeFormat.QR_CODE));
    }

    @Test
    public void chineseTextAndLogoStillScan() throws Exception {
        String content = "券码8866,13800138000 常州市";
        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        assertEquals(content, decode(QRCodeUtil.createQRCodeWithLogo(content, logo), BarcodeFormat.QR_CODE));
    }

    @Test
    public void emptyTextGivesNoCode() {
        assertNull(QRCodeUtil.createQRCode(""));
        assertNull(QRCodeUtil.createQRCode(null));
    }

    @Test
    public void barcodeCarriesTheDeliveryNumber() throws Exception {
        Bitmap bitmap = BarcodeCreater.creatBarcode(RuntimeEnvironment.getApplication(), "SF1234567890", 600, 200, false);
        assertEquals(600, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        assertEquals("SF1234567890", decode(bitmap, BarcodeFormat.CODE_128));
        // With the number printed under the bars the bitmap keeps the requested size.
        Bitmap withText = BarcodeCreater.creatBarcode(RuntimeEnvironment.getApplication(), "SF1234567890", 600, 200, true);
        assertEquals(200, withText.getHeight());
        assertEquals("SF1234567890", decode(Bitmap.createBitmap(withText, 0, 0, 600, 150), BarcodeFormat.CODE_128));
    }
}
