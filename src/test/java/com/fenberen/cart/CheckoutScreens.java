package com.fenberen.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The way a member goes from the cart tab to the payment screen, for the cart, submit and pay tests. */
public abstract class CheckoutScreens extends ScreenTest {

    /** Waits until {@code from} has started a screen (after a server answer), then opens it as next() does. */
    protected static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> screen) {
        startedIntent(from);
        return next(from, screen);
    }

    protected static Intent startedIntent(final android.app.Activity from) {
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
    }

    /** Asserts the text the view shows once the server's answer has been handled. */
    protected static void assertShows(final String expected, final android.app.Activity activity, final int id) {
        try {
            waitFor(new java.util.concurrent.Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return expected.equals(text(activity, id));
                }
            });
        } catch (AssertionError e) {
            assertEquals(expected, text(activity, id));
        }
    }

    /** Taps the row at the list's adapter position, or the view of the row with the given id, once it is shown. */
    protected static void tapRow(final android.app.Activity activity, final int id, final int position, final int... viewId) {
        final View[] target = new View[1];
        waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder row = list(activity, id).findViewHolderForAdapterPosition(position);
                target[0] = row == null ? null : viewId.length > 0 ? row.itemView.findViewById(viewId[0]) : row.itemView;
                return target[0] != null;
            }
        });
        tap(target[0]);
    }

    protected static MainSearchActivity openCart() {
        signIn();
        MainSearchActivity main = open(MainSearchActivity.class);
        tap(main, R.id.ll_main_2);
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
        tap(main, R.id.btn_to_pay);
        assertEquals("701,702", sorted(request("confirmOrderSearchsForApp20220128").params.get("oipIds")));
        CartSubmitActivity submit = started(main, CartSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        return submit;
    }

    /** Submits the confirmed order; the server's paymentPage decides what opens next. */
    protected static CartSubmitActivity submitOrder() {
        CartSubmitActivity submit = settle();
        request("queryDepponFeeSyncForApp201118");
        tap(submit, R.id.btn_submit_order);
        request("submitOrderForSerachsApp20220128");
        return submit;
    }

    protected static OrderPayActivity pay() {
        OrderPayActivity pay = started(submitOrder(), OrderPayActivity.class);
        request("appSQPayment");
        return pay;
    }

    protected static SingleSubmitActivity buyNow() {
        return buyNow(802L);
    }

    /** 立即购买 on the product page (as the product list opens it), up to its confirmation with the default address. */
    protected static SingleSubmitActivity buyNow(long productId) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productId", productId).putExtra("minutiaId", -1L).putExtra("isCanBuy", true);
        ProductDetailActivity detail = open(ProductDetailActivity.class, intent);
        request("searchsAppListProductMinutiasJSON");
        request("searchsAppProductDetailJSON");
        tap(detail, R.id.btn_to_pay);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sku_add_cart));
        request("api_cdBuy");
        SingleSubmitActivity submit = started(detail, SingleSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        return submit;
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

    protected static String sorted(String ids) {
        String[] parts = ids.split(",");
        java.util.Arrays.sort(parts);
        return android.text.TextUtils.join(",", parts);
    }
}
