/*
 * Follows the customer chat from two entry points. The first is an ordered product's detail, whose
 * contact button opens the shop's conversation. The second is the chat list reached from 我的, which
 * opens the designer's conversation. A sent message is checked in the conversation's list, and for
 * the list entry also in the frame MallServer records under the webSocket action. The last test
 * hands incoming frames to IntentUtils.sendMessageToChat as parsed MessageData, to check that a
 * conversation lists only its own messages.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.fenberen.R;
import com.fenberen.chat.ChatDetailsActivity;
import com.fenberen.chat.ChatInfo;
import com.fenberen.chat.MessageData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.personal.NewsListActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.utils.IntentUtils;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;

import server.MallServer;

/** 聊天: a conversation with the shop of an ordered product, and the chat list (NewsListActivity, which no screen opens). */
public class ChatTest extends OrderScreens {

    @Test
    public void chatsWithTheShopOfAProduct() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // item() finds the adapter position of order 880001's product, since the list mixes order
        // rows and product rows.
        tap(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 880001)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        request("wap_orderDetailJSON");
        tap(row((RecyclerView) detail.findViewById(R.id.recycler_order_details), 1));
        ProductDetailActivity product = next(detail, ProductDetailActivity.class);
        request("searchsAppProductDetailJSON");
        tap(product, R.id.btn_to_link);
        ChatDetailsActivity chat = next(product, ChatDetailsActivity.class);
        MallServer.Request opened = request("getCurrentChat");
        assertEquals("1", opened.params.get("senderType"));
        assertEquals("家具旗舰店客服", text(chat, R.id.toolbar_title));

        type(chat, R.id.et_chat, "请问什么时候发货？");
        tap(chat, R.id.tv_chat_send);
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        // The sent message shows at once as the only entry, and the input is emptied for the next
        // one.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("请问什么时候发货？", ((ChatInfo) messages.getAdapter().getItem(0)).getContent());
        assertEquals("", text(chat, R.id.et_chat));
    }

    @Test
    public void chatListOpensAConversation() {
        mine();
        request("chatTokenJson");
        NewsListActivity news = open(NewsListActivity.class);
        request("listCurrentChats");
        RecyclerView chats = (RecyclerView) news.findViewById(R.id.recycler_chat);
        // The listCurrentChats fixture holds two conversations; row 1 is the designer's.
        assertEquals(2, chats.getAdapter().getItemCount());
        assertTrue(shows(row(chats, 1), "设计师小王"));
        tap(row(chats, 1));
        ChatDetailsActivity chat = next(news, ChatDetailsActivity.class);
        // The conversation is fetched by the tapped row's receiver id, 2002.
        assertEquals("2002", request("getCurrentChat").params.get("receiverCurrentId"));
        assertEquals("设计师小王", text(chat, R.id.toolbar_title));

        // the message goes over the chat socket to the designer and shows as sent
        type(chat, R.id.et_chat, "方案收到了");
        tap(chat, R.id.tv_chat_send);
        // The frame is JSON text carrying the conversation id 9002, the receiver and the content.
        // Checking substrings keeps the test free of field order, and the frame is printed if the
        // check fails.
        String frame = request("webSocket").params.get("text");
        assertTrue(frame, frame.contains("\"currentChatId\":9002") && frame.contains("\"receiverCurrentId\":2002")
                && frame.contains("方案收到了"));
        assertTrue(shows(chat, "已发送"));
    }

    /** A message of another conversation on the shared socket stays out of the one open. */
    @Test
    public void listsOnlyMessagesOfItsConversation() {
        mine();
        request("chatTokenJson");
        NewsListActivity news = open(NewsListActivity.class);
        request("listCurrentChats");
        tap(row((RecyclerView) news.findViewById(R.id.recycler_chat), 1));
        ChatDetailsActivity chat = next(news, ChatDetailsActivity.class);
        request("getCurrentChat");
        // Two incoming frames, one for conversation 9001 and one for the open conversation 9002,
        // are parsed as the socket would deliver them and handed to the chat.
        for (String frame : new String[]{"{\"responseChatInfo\":{\"currentChatId\":9001,\"content\":\"店铺的消息\"}}",
                "{\"responseChatInfo\":{\"currentChatId\":9002,\"content\":\"设计师的消息\"}}"}) {
            IntentUtils.sendMessageToChat(new Gson().fromJson(frame, MessageData.class).getResponseChatInfo());
        }
        ListView messages = (ListView) chat.findViewById(R.id.lv_chat);
        // Only the 9002 message is listed, so the open chat keeps the frames whose currentChatId
        // matches its own.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("设计师的消息", ((ChatInfo) messages.getAdapter().getItem(0)).getContent());
    }
}
