package com.fenberen.wallet;

import android.app.Activity;

import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;

/** Steps shared by the wallet, cash and recharge screen tests. */
public abstract class WalletScreenBase extends ScreenTest {

    /** Taps an entry of the 我的 tab and opens the screen it starts. */
    protected static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MainSearchActivity main = mine();
        tap(main.getSupportFragmentManager().findFragmentByTag("main_tab3").getView().findViewById(entry));
        return next(main, screen);
    }
}
