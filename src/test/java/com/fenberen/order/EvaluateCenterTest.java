/*
 * Opens the review center directly and checks its two tab badges, its list of products to review,
 * and the review form that each row opens. The badges and the list come from
 * waplistCommentOrNotJSON. The second test replaces that answer before sending a review. The
 * reload after publishComments then shows the new counts, which proves the center reloads once the
 * form is sent.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.order.EvaluateActivity;
import com.fenberen.ui.activity.order.GoEvaluateActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;

/**
 * 评价中心 (EvaluateActivity, opened with IntentUtils.redirectToEvaluate's plain intent: its only caller,
 * MineAvatarView, sits in PersonalAdapter, which no screen shows): products to review, and the review form.
 */
public class EvaluateCenterTest extends OrderScreens {

    @Test
    public void listsProductsToReviewAndOpensTheForm() {
        signIn();
        EvaluateActivity center = open(EvaluateActivity.class);
        request("waplistCommentOrNotJSON");
        // Lets 200 ms pass so the answer reaches the tabs and the list before they are read.
        pass(200);
        CommonTabLayout tabs = (CommonTabLayout) center.findViewById(R.id.layout_order_tab);
        // Badge 0 shows countIsCommentNot (2) and badge 1 shows countIsCommentYes (5), as the
        // replacement in the next test makes plain.
        assertEquals("2", tabs.getMsgView(0).getText().toString());
        assertEquals("5", tabs.getMsgView(1).getText().toString());
        EasyRecyclerView list = (EasyRecyclerView) center.findViewById(R.id.recycler_return_record);
        assertEquals(2, ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount());
        TextView button = (TextView) row(list.getRecyclerView(), 0).findViewById(R.id.btn_return_product);
        assertEquals("去评价", button.getText().toString());
        tap(button);
        GoEvaluateActivity form = next(center, GoEvaluateActivity.class);
        // Each row opens the form for its own product: 5103 for row 0, 5104 for row 1.
        assertEquals("5103", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        assertEquals("床头柜", text(form, R.id.text_product_name));
        tap(row(list.getRecyclerView(), 1).findViewById(R.id.btn_return_product));
        form = next(center, GoEvaluateActivity.class);
        assertEquals("5104", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        assertEquals("实木书桌", text(form, R.id.text_product_name));
    }

    @Test
    public void aReviewSentRecountsTheTabs() throws Exception {
        signIn();
        EvaluateActivity center = open(EvaluateActivity.class);
        request("waplistCommentOrNotJSON");
        pass(200);
        EasyRecyclerView list = (EasyRecyclerView) center.findViewById(R.id.recycler_return_record);
        tap(row(list.getRecyclerView(), 0).findViewById(R.id.btn_return_product));
        GoEvaluateActivity form = next(center, GoEvaluateActivity.class);
        request("wapEPingFangOrdersReturningJSON");
        // The next answer moves one product from not reviewed to reviewed, 2/5 to 1/6. It must be
        // set before the commit, because the reload follows publishComments.
        answer("waplistCommentOrNotJSON", data("waplistCommentOrNotJSON").replace("\"countIsCommentNot\":2,\"countIsCommentYes\":5", "\"countIsCommentNot\":1,\"countIsCommentYes\":6"));
        type(form, R.id.edit_evaluate_content, "很结实");
        tap(form, R.id.text_commit_evaluate);
        request("publishComments");
        request("waplistCommentOrNotJSON");
        pass(200);
        CommonTabLayout tabs = (CommonTabLayout) center.findViewById(R.id.layout_order_tab);
        assertEquals("1", tabs.getMsgView(0).getText().toString());
        assertEquals("6", tabs.getMsgView(1).getText().toString());
    }
}
