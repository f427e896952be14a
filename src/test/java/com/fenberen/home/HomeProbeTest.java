package com.fenberen.home;

import android.support.v4.app.Fragment;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.advertise.CampaignPageActivity;
import com.fenberen.ui.activity.member.HomeSelectCityActivity;
import com.fenberen.ui.activity.other.NewArrivalActivity;
import com.fenberen.ui.activity.other.PromotionActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;
import com.fenberen.ui.fragment.home.*;
import com.fenberen.ui.fragment.home2.*;
import com.fenberen.ui.fragment.homeforum.*;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

import server.MallServer;

public class HomeProbeTest extends ScreenTest {
    void host(Fragment f) throws Exception {
        MainSearchActivity main = open(MainSearchActivity.class);
        MallServer.clearRequests();
        try {
            main.getSupportFragmentManager().beginTransaction().add(R.id.id_content, f).commitNow();
            Thread.sleep(1500); idle(); Thread.sleep(500); idle();
        } finally {
            System.out.println("HOST " + f.getClass().getSimpleName() + " " + MallServer.requests());
        }
        HomeSmokeTest.dump(f.getView(), "");
    }
    @Test public void home() throws Exception { host(new HomeFragment()); }
    @Test public void mainF() throws Exception { host(new MainFragment()); }
    @Test public void newHome1() throws Exception { host(new NewHome1Fragment()); }
    @Test public void category() throws Exception { host(new CategoryFragment()); }
    @Test public void newHome2() throws Exception { host(new NewHome2Fragment()); }
    @Test public void forum() throws Exception { host(ForumFragment.getInstance(0, new HomeForumItem())); }
    @Test public void cityBuyShop() throws Exception { host(CityBuyShopFragment.getInstance(201)); }
    @Test public void mito() throws Exception { host(new MitoCenterFragment()); }
    @Test public void caseCenter() throws Exception { host(new CaseCenterFragment()); }

    void act(Class<? extends android.app.Activity> c, Runnable r) throws Exception {
        MallServer.clearRequests();
        try { r.run(); Thread.sleep(1500); idle(); }
        finally { System.out.println("ACT " + c.getSimpleName() + " " + MallServer.requests()); }
    }
    @Test public void promotion() throws Exception {
        final MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectPromotion(main);
        act(PromotionActivity.class, new Runnable() { public void run() { next(main, PromotionActivity.class); } });
    }
    @Test public void campaign() throws Exception {
        final MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToCampaignPage(main);
        act(CampaignPageActivity.class, new Runnable() { public void run() { next(main, CampaignPageActivity.class); } });
    }
    @Test public void selectCity() throws Exception {
        final MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.toHomeSelectCity(main, "常州");
        act(HomeSelectCityActivity.class, new Runnable() { public void run() { next(main, HomeSelectCityActivity.class); } });
    }
    @Test public void newArrival() throws Exception {
        final MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToNewArrival(main);
        act(NewArrivalActivity.class, new Runnable() { public void run() { next(main, NewArrivalActivity.class); } });
    }
    @Test public void substation() throws Exception {
        for (final String check : new String[]{"促销商品", "拼购专区"}) {
            final MainSearchActivity main = open(MainSearchActivity.class);
            SubstationData d = new SubstationData();
            d.setTagName("分站"); d.setTagNameCheck(check);
            IntentUtils.redirectToNewSubstationById(main, d);
            act(NewSubstationActivity.class, new Runnable() { public void run() { next(main, NewSubstationActivity.class); } });
        }
    }
}
