/*
 * Taps the home tab's banner pages and checks the screens they open, the requests those screens
 * send and what they show. tapAd finds the ViewPager inside a given home row's banner and taps one
 * page's image; each test then picks up the started activity and reads the requests MallServer
 * recorded. The vote tests cover the page details, the vote-once rule and the trimmed search term.
 * A last test opens the supplier activity list directly through IntentUtils.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.advertise.CampaignPageActivity;
import com.fenberen.ui.activity.center.CaseCenterActivity;
import com.fenberen.ui.activity.home2.BrandOEMAListActivity;
import com.fenberen.ui.activity.home2.ProductPicListActivity;
import com.fenberen.ui.activity.home2.VotePageActivity;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

import server.MallServer;

/** Pages behind the home tab's banners (campaign, cases, vote, product pictures) and the maker's activities. */
public class AdPagesTest extends Home2Screens {

    /** The home tab's banner at row (0: 居家好物节, 装修案例; 8: a vote ad of activity 88, a picture ad of 89): taps page. */
    private MainSearchActivity tapAd(int row, int page) {
        MainSearchActivity main = home();
        // Rows 0 and 8 of recycle_new_all each hold a home2_advertise_banner view.
        View banner = row((RecyclerView) main.findViewById(R.id.recycle_new_all), row).findViewById(R.id.home2_advertise_banner);
        ViewPager pages = null;
        // The banner's children are scanned in order, and the loop stops only once a ViewPager is
        // found.
        for (int i = 0; pages == null; i++) {
            View child = ((ViewGroup) banner).getChildAt(i);
            pages = child instanceof ViewPager ? (ViewPager) child : null;
        }
        // page indexes the pager's current child views, not the adapter's positions.
        tap(pages.getChildAt(page).findViewById(R.id.image_banner_item));
        return main;
    }

    @Test
    public void firstBannerOpensTheCampaignPageAndTheCases() {
        // Page 0 of the first banner opens the campaign page and page 1 the case centre; each is
        // followed by the request that page loads.
        next(tapAd(0, 0), CampaignPageActivity.class);
        request("searchPromotionProductsJSON");
        next(tapAd(0, 1), CaseCenterActivity.class);
        request("wapSearchsappDesignListJSON");
    }

    @Test
    public void voteAdOpensTheVotePage() throws Exception {
        MainSearchActivity main = tapAd(8, 0);
        VotePageActivity vote = next(main, VotePageActivity.class);
        filled(vote, R.id.tv_vote_willNum);
        // filled(...) has already waited for tv_vote_willNum, so last() finds the detail request,
        // carrying the ad's activity id 88.
        assertEquals("88", MallServer.last("detailActivity20221107JSON").params.get("activityId"));
        assertEquals("88", request("addActivityBrowseNumJSON").params.get("activityId"));
        assertEquals("最受欢迎门店评选", text(vote, R.id.toolbar_title));
        assertEquals("3560", text(vote, R.id.tv_vote_totalVotes));
        assertEquals("每位会员每件参赛商品限投一票", text(vote, R.id.tv_vote_rules));
        // The product rows arrive asynchronously, so the row count is polled until it reaches
        // three before a row's text is read.
        waitFor(() -> rows(vote, R.id.recycle_vote) == 3);
        assertEquals("老街火锅", text(row(vote, R.id.recycle_vote, 1), R.id.tv_voteShop_name));
    }

    @Test
    public void voteCountsOncePerProduct() throws Exception {
        signIn();
        VotePageActivity vote = next(tapAd(8, 0), VotePageActivity.class);
        waitFor(() -> rows(vote, R.id.recycle_vote) == 3);
        tap(row(vote, R.id.recycle_vote, 0).findViewById(R.id.tv_voteShop_vote));
        // A vote on the first row sends its activityProductId 3101, and after the success toast
        // that row's count reads 121.
        assertEquals("3101", request("addActivityProductVoteNumJSON").params.get("activityProductId"));
        assertEquals("投票成功", toast());
        assertEquals("121", text(row(vote, R.id.recycle_vote, 0), R.id.tv_voteShop_num));
        // With the recorded requests cleared, a second vote on row 0 and a vote on row 1 must send
        // no vote request, and row 1 keeps its count of 98.
        MallServer.clearRequests();
        tap(row(vote, R.id.recycle_vote, 0).findViewById(R.id.tv_voteShop_vote));
        tap(row(vote, R.id.recycle_vote, 1).findViewById(R.id.tv_voteShop_vote));
        // idle() lets any queued work run, so a vote request would have been recorded before the
        // null check.
        idle();
        assertNull(MallServer.last("addActivityProductVoteNumJSON"));
        assertEquals("98", text(row(vote, R.id.recycle_vote, 1), R.id.tv_voteShop_num));
    }

    @Test
    public void voteSearchAsksForMatchingProducts() throws Exception {
        VotePageActivity vote = next(tapAd(8, 0), VotePageActivity.class);
        request("listActivityProducts20221107JSON");
        // The term is typed with spaces around it, and the request must carry it trimmed as
        // companyName.
        type(vote, R.id.ed_vote_text, " 火锅 ");
        MallServer.clearRequests();
        tap(vote, R.id.iv_vote_search);
        assertEquals("火锅", request("listActivityProducts20221107JSON").params.get("companyName"));
    }

    @Test
    public void pictureAdListsTheActivityProducts() throws Exception {
        MainSearchActivity main = tapAd(8, 1);
        ProductPicListActivity pictures = next(main, ProductPicListActivity.class);
        // Page 1 of the same banner row is the picture ad; its list request carries activity id
        // 89.
        assertEquals("89", request("listActivityProducts20221108JSON").params.get("activityId"));
        assertEquals("活动详情", text(pictures, R.id.toolbar_title));
        waitFor(() -> rows(pictures, R.id.recycler_schedule) == 3);
        assertTrue(row(pictures, R.id.recycler_schedule, 2).findViewById(R.id.iv_product_pic).isShown());
    }

    @Test
    public void makerActivitiesAreListed() {
        MainSearchActivity main = home();
        // 制造商 of a product detail passes the activity ids
        IntentUtils.goToBrandOEMAListActivity(main, "7,8");
        BrandOEMAListActivity brands = next(main, BrandOEMAListActivity.class);
        // The id string "7,8" is passed through unchanged as activityIds.
        assertEquals("7,8", request("listActivitiesBySupplierJSON").params.get("activityIds"));
        waitFor(() -> rows(brands, R.id.recycleView_oem) == 3);
        // The back icon finishes the list screen.
        tap(brands, R.id.iv_back);
        assertTrue(brands.isFinishing());
    }
}
