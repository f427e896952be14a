/*
 * Opens MfrMessageActivity with a push payload in its body extra and checks where it leads. A
 * known kind leads to the message list of that kind. An empty kind or a missing extra leads to the
 * splash screen, and an unknown kind leads nowhere. The last flow opens the grouped list directly,
 * enters one group and checks that a second page is requested.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenberen.R;
import com.fenberen.ui.activity.SplashActivity;
import com.fenberen.ui.activity.personal.NewsDetailsListActivity;
import com.fenberen.ui.activity.personal.NewsListActivity;
import com.fenberen.ui.um.MfrMessageActivity;
import com.fenberen.utils.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** Messages: a push opens the messages of its kind (MfrMessageActivity), and the message list (NewsListActivity, which no screen opens). */
public class MessageTest extends MineScreens {

    /**
     * Signs in first, then wraps the given extra JSON in a notification payload with a fixed
     * title, so each test varies only the extra part.
     */
    static MfrMessageActivity push(String extra) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra("body", "{\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\"},\"extra\":" + extra + "}");
        return open(MfrMessageActivity.class, intent);
    }

    @Test
    public void aPushOpensTheMessagesOfItsKind() {
        MfrMessageActivity push = push("{\"pushType\":\"3002\"}");
        assertTrue(push.isFinishing());
        // Opening from a push must also mark that unread messages exist.
        assertTrue(AppUtil.getHasUnread());
        NewsDetailsListActivity news = next(push, NewsDetailsListActivity.class);
        // The push kind is passed on unchanged as the message type of the list request.
        assertEquals("3002", request("queryMessageList").params.get("messageType"));
        assertEquals("系统消息", text(news, R.id.toolbar_title));
        assertTrue(shows(news, "欢迎使用") && shows(news, "新品上架"));
        assertEquals(2, rows(news, R.id.recycler_details_news));
    }

    @Test
    public void aPushWithoutAKindOpensTheAppAndAnUnknownKindNothing() {
        next(push("{\"pushType\":\"\"}"), SplashActivity.class);
        MfrMessageActivity unknown = push("{\"pushType\":\"9999\"}");
        assertTrue(unknown.isFinishing());
        // An unknown kind finishes the screen without starting any other.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void aPushWithoutExtraFieldsOpensTheApp() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra("body", "{\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\"}}");
        next(open(MfrMessageActivity.class, intent), SplashActivity.class);
    }

    @Test
    public void theMessageListOpensTheMessagesOfAKindPageByPage() {
        mine();
        NewsListActivity list = open(NewsListActivity.class);
        request("queryGroupMessageJson");
        assertTrue(shows(list, "系统消息") && shows(list, "您的订单已发货"));
        tap(root(list), "订单消息");
        NewsDetailsListActivity news = next(list, NewsDetailsListActivity.class);
        assertEquals("2", request("queryMessageList").params.get("messageType"));
        // Once time passes, the list requests page 2, which the last recorded request shows.
        pass(100);
        assertEquals(2, rows(news, R.id.recycler_details_news));
        assertEquals("2", MallServer.last("queryMessageList").params.get("currentPage"));
    }
}
