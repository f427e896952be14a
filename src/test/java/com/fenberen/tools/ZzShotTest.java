package com.fenberen.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.personal.*;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest extends ToolScreens {
    static void shot(View decor, String name) throws Exception {
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/w3tools/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
    static void shot(Activity a, String name) throws Exception { idle(); shot(a.getWindow().getDecorView(), name); }

    @Test
    public void shots() throws Exception {
        CustomSaleOrderListActivity sale = tile("顾客订单", CustomSaleOrderListActivity.class);
        request("listShopRechargeBySaleJSON"); shot(sale, "sale");
        TakeAwayOrderListActivity away = tile("外卖订单", TakeAwayOrderListActivity.class);
        request("orderSupplierListJSON"); shot(away, "away");
        CustomOrderListActivity custom = tile("顾客订单", 1, CustomOrderListActivity.class);
        request("listOrders2020221213JSON"); shot(custom, "custom");
        tap(custom, R.id.tv_custom_order); request("staticsOrders220230129JSON"); shot(custom, "custom2");
        InviteDealersActivity invite = tile("分销商邀请", InviteDealersActivity.class); shot(invite, "invite");
    }
}
