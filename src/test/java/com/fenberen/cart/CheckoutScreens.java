package com.fenberen.cart;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

/** The way a member goes from the cart tab to the payment screen, for the cart, submit and pay tests. */
public abstract class CheckoutScreens extends ScreenTest {

    /** Taps the view after the double-click guard's interval. */
    protected static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static RecyclerView list(android.app.Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** Taps the row at the list's adapter position. */
    protected static void tapRow(android.app.Activity activity, int id, int position) {
        click(waitForList(activity, id).findViewHolderForAdapterPosition(position).itemView);
    }

    protected static MainSearchActivity openCart() {
        signIn();
        MainSearchActivity main = open(MainSearchActivity.class);
        click(main.findViewById(R.id.ll_main_2));
        waitForList(main, R.id.recycler_cart);
        return main;
    }

    /** Waits until the list shows what the stand-in sent. */
    protected static RecyclerView waitForList(final android.app.Activity activity, final int id) {
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = list(activity, id);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        });
        idle();
        return list(activity, id);
    }

    /** 去结算 with the products the cart has checked, up to the confirmation with its default address. */
    protected static CartSubmitActivity settle() {
        MainSearchActivity main = openCart();
        click(main.findViewById(R.id.btn_to_pay));
        assertEquals("701,702", sorted(request("confirmOrderSearchsForApp20220128").params.get("oipIds")));
        CartSubmitActivity submit = next(main, CartSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        return submit;
    }

    /** Submits the confirmed order; the server's paymentPage decides what opens next. */
    protected static CartSubmitActivity submitOrder() {
        CartSubmitActivity submit = settle();
        request("queryDepponFeeSyncForApp201118");
        click(submit.findViewById(R.id.btn_submit_order));
        request("submitOrderForSerachsApp20220128");
        return submit;
    }

    protected static OrderPayActivity pay() {
        OrderPayActivity pay = next(submitOrder(), OrderPayActivity.class);
        request("appSQPayment");
        return pay;
    }

    /** The text of the message bar a top toast laid over the screen's layout_content. */
    protected static String topToast(android.app.Activity activity) {
        android.view.ViewGroup group = (android.view.ViewGroup) activity.findViewById(R.id.layout_content);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == View.NO_ID && child instanceof android.widget.TextView) {
                return ((android.widget.TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** Serves the stand-in's data with one answer replaced, for the test that runs in it. */
    protected static void serveWith(String action, String json) throws java.io.IOException {
        java.io.File dir = java.nio.file.Files.createTempDirectory("data").toFile();
        java.io.File[] files = new java.io.File(server.MallServer.DEFAULT_DATA_DIR).listFiles();
        for (java.io.File f : files) {
            java.nio.file.Files.copy(f.toPath(), new java.io.File(dir, f.getName()).toPath());
        }
        java.nio.file.Files.write(new java.io.File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(server.MallServer.DATA_PROPERTY, dir.getPath());
    }

    @org.junit.After
    public void serveDefaults() {
        System.clearProperty(server.MallServer.DATA_PROPERTY);
    }

    protected static String sorted(String ids) {
        String[] parts = ids.split(",");
        java.util.Arrays.sort(parts);
        return android.text.TextUtils.join(",", parts);
    }
}
