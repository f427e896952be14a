package com.fenberen.cart;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;

import org.junit.Test;

public class CartTest extends CheckoutScreens {

    @Test
    public void cartTabShowsTheCartList() {
        MainSearchActivity main = openCart();
        // two sections: a header and its products each
        assertEquals(5, list(main, R.id.recycler_cart).getAdapter().getItemCount());
    }

    @Test
    public void plusSendsTheNewAmount() {
        MainSearchActivity main = openCart();
        RecyclerView list = list(main, R.id.recycler_cart);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_num_plus).performClick();
        assertEquals("2", request("updateOipNumSearchsJSON").params.get("sumProductNum"));
    }
}
