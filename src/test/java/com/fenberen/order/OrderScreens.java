package com.fenberen.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.entity.order.OrderType;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Helpers of the order screen tests: 我的 and its order list, rows of lists, views found by their text, taps. */
abstract class OrderScreens extends ScreenTest {

    /** DoubleClickUtil keeps the time of the last accepted tap across tests, on an earlier test's clock: forget it. */
    @Before
    public void forgetLastTap() throws Exception {
        Field last = DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** 我的 on the main screen, signed in. */
    static MainSearchActivity mine() {
        signIn();
        return open(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1));
    }

    /** 我的 → 全部订单, once the first page of orders is in. */
    static NewOrderActivity orders() {
        MainSearchActivity main = mine();
        click(main.findViewById(R.id.tv_new_mine_allOrder));
        NewOrderActivity orders = next(main, NewOrderActivity.class);
        request("lsitCustomerOrderJSON");
        return orders;
    }

    /** The position of the first item of the list's adapter that is of the class and, for orders, of the id. */
    static int item(EasyRecyclerView list, Class<?> type, long orderId) {
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object o = adapter.getItem(p);
            if (type.isInstance(o) && (!(o instanceof OrderType) || ((OrderType) o).getPurchaseOrderId() == orderId)) {
                return p;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row view at the adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first shown TextView (under root) whose text equals the given one, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks as a user does a while after the previous tap, so DoubleClickUtil lets it through. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Whether the app asked for the action with the parameter at the value. */
    static boolean asked(String action, String key, String value) {
        for (MallServer.Request r : MallServer.requests()) {
            if (r.action.equals(action) && value.equals(r.params.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The first request the app sent for the action. */
    static MallServer.Request firstRequest(String action) {
        for (MallServer.Request r : MallServer.requests()) {
            if (r.action.equals(action)) {
                return r;
            }
        }
        return null;
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
