package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.submit.CartSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

public class SubmitTest extends CheckoutScreens {

    @Test
    public void confirmationShowsGoodsAddressAndFare() {
        CartSubmitActivity submit = settle();
        request("queryDepponFeeSyncForApp201118");
        // the two single rows are merged into one 单品 section of two products
        assertEquals(3, list(submit, R.id.recycler_submit_goods).getAdapter().getItemCount());
        assertEquals("广东省佛山市顺德区乐从镇家具城1号", ((TextView) submit.findViewById(R.id.text_address)).getText().toString());
        View bar = (View) submit.findViewById(R.id.btn_submit_order).getParent();
        assertEquals("460", ((TextView) bar.findViewById(R.id.text_total_price)).getText().toString());
    }

    @Test
    public void submitSendsTheAddressAndOpensPayment() {
        pay();
        assertEquals("1201", MallServer.last("submitOrderForSerachsApp20220128").params.get("receiveAddr"));
        assertEquals("701,702", sorted(MallServer.last("beforeSubmitValJSON").params.get("oipIds")));
    }

    @Test
    public void orderWithoutAddressIsRefused() throws Exception {
        serveWith("fetchUsualReceiveAddressJSON", "{\"receiveAddr\":-1}");
        CartSubmitActivity submit = settle();
        assertEquals("请先设置收货地址！", topToast(submit));
        click(submit.findViewById(R.id.btn_submit_order));
        assertEquals("请填写收货信息", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(MallServer.last("beforeSubmitValJSON"));
    }
}
