/*
 * Opening the screen runs initData (reads the extras), initUI (views, useful-expression list, ask
 * card) and getFirstData. getFirstData either requests a chat login, handled in
 * getChatTokenDataSuccess, or reuses the stored one; both paths end in getCurrentChat, and the
 * answer sets currentChat, which send requires. Outgoing and incoming messages are both appended
 * to the messages list that the adapter shares, and incoming ones are filtered by conversation id.
 * A picture travels from the dialog as ChatPicEvent 1 or 2, through the selector and
 * onActivityResult to the upload, and returns as ChatPicEvent 3 before it is sent.
 */
package com.fenberen.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.entity.order.ChatData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.fenberen.event.ChatEvent;
import com.fenberen.event.ChatPicEvent;
import com.fenberen.ui.adapter.useful.UsefulExpressionsListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.PictureUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天详情: one conversation of the member (a customer, senderType 1) with a shop, customer service
 * or designer. Opened from the chat list ("currentChatInfo"), a product ("productDetail" +
 * "chatData"), an order ("chatData", "chatOrderIdStr", "orderItemProducts"), the personal centre
 * ("chatData") or a design case ("caseCenterDetailsData"). The member's chat login (chatTokenJson)
 * is fetched when none is stored; then getCurrentChat opens the conversation. Messages go out over
 * the chat socket (ChatUtil) as JSON frames and come in as ChatEvent 0. Text, useful expressions,
 * pictures (uploaded first, ChatPicEvent 3) and the product or order being asked about can be sent.
 */
public class ChatDetailsActivity extends BaseLoadMvpActivity<ChatDetailsPresenter> implements ChatDetailsView {

    /**
     * Request code of the image selector; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_PICTURE = 21;
    private static final int SENDER_TYPE_CUSTOMER = 1;
    private static final int RECEIVER_TYPE_SHOP = 0;
    private static final int RECEIVER_TYPE_DESIGNER = 2;
    /**
     * infoType of a message: 0 text, 1 picture, 4 product link.
     */
    private static final int INFO_TEXT = 0;
    private static final int INFO_PICTURE = 1;
    private static final int INFO_LINK = 4;

    private ListView lvChat;
    private EditText etChat;
    private RecyclerView recyclerUseful;
    /**
     * Shared with messageAdapter; addMessage appends here and then hands the same list back to the
     * adapter.
     */
    private List<ChatInfo> messages = new ArrayList<>();
    private ChatMessageAdapter messageAdapter;
    private UsefulExpressionsListAdapter usefulAdapter;

    private ProductDetail productDetail;
    private ChatData chatData;
    private CurrentChatInfo currentChatInfo;
    private CaseCenterDetailsData caseCenterDetailsData;
    private String chatOrderIdStr;
    private List<OrderItemProduct> orderItemProducts;

    /**
     * Either loaded from AppUtil or set by getChatTokenDataSuccess; getCurrentChat and send read
     * its id, sign and token, so it must be set before either runs.
     */
    private ChatTokenData chatToken;
    /**
     * The conversation answered by getCurrentChat; nothing is sent before it is there.
     */
    private CurrentChatInfo currentChat;

    @Override
    protected ChatDetailsPresenter createPresenter() {
        return new ChatDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        // Registered before any request starts, so socket and picture events that arrive during
        // loading are delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
        initUI();
        // The conversation shows at once; only a failed request covers it.
        getFirstData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras every source stays null, so the title falls back to "客服" and the ask card
        // is hidden.
        if (bundle == null) {
            bundle = new Bundle();
        }
        productDetail = (ProductDetail) bundle.getSerializable("productDetail");
        chatData = (ChatData) bundle.getSerializable("chatData");
        currentChatInfo = (CurrentChatInfo) bundle.getSerializable("currentChatInfo");
        caseCenterDetailsData = (CaseCenterDetailsData) bundle.getSerializable("caseCenterDetailsData");
        chatOrderIdStr = bundle.getString("chatOrderIdStr");
        orderItemProducts = (List<OrderItemProduct>) bundle.getSerializable("orderItemProducts");
    }

    @Override
    protected void initUI() {
        // The first title comes from the extras; getCurrentChatSuccess may replace it with the
        // server's name.
        initToolBar(receiverName(), true);
        initStateLayout();
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etChat = (EditText) findViewById(R.id.et_chat);
        recyclerUseful = (RecyclerView) findViewById(R.id.recycler_useful);

        messageAdapter = new ChatMessageAdapter(this, messages);
        lvChat.setAdapter(messageAdapter);

        recyclerUseful.setLayoutManager(new LinearLayoutManager(this));
        usefulAdapter = new UsefulExpressionsListAdapter(this, this);
        recyclerUseful.setAdapter(usefulAdapter);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.tv_chat_send).setOnClickListener(listener);
        findViewById(R.id.iv_chat_add_pic).setOnClickListener(listener);
        findViewById(R.id.tv_chat_useful).setOnClickListener(listener);
        findViewById(R.id.tv_chat_useful_manage).setOnClickListener(listener);
        findViewById(R.id.tv_chat_ask_send).setOnClickListener(listener);
        initAskCard();
    }

    /**
     * The product or order the chat was opened from, offered to be sent as the first message.
     */
    private void initAskCard() {
        View askCard = findViewById(R.id.ll_chat_ask);
        ImageView ivAsk = (ImageView) findViewById(R.id.iv_chat_ask);
        TextView tvAskName = (TextView) findViewById(R.id.tv_chat_ask_name);
        TextView tvAskDetail = (TextView) findViewById(R.id.tv_chat_ask_detail);
        String pic = null;
        // A product takes precedence over an order; for example, with both productDetail and
        // chatOrderIdStr present, only the product is shown.
        if (productDetail != null && productDetail.getProduct() != null) {
            ProductBean product = productDetail.getProduct();
            pic = product.getProductPic();
            tvAskName.setText(product.getProductName());
            tvAskDetail.setText("\u00A5 " + AppUtil.doubleToString(product.getProductPrice()));
        } else if (!TextUtils.isEmpty(chatOrderIdStr)) {
            // An order without item products still shows the card, with the order number only and
            // no picture or name.
            if (orderItemProducts != null && orderItemProducts.size() > 0) {
                pic = orderItemProducts.get(0).getProductPic();
                tvAskName.setText(orderItemProducts.get(0).getProductName());
            }
            tvAskDetail.setText("订单号：" + chatOrderIdStr);
        } else {
            askCard.setVisibility(View.GONE);
            return;
        }
        askCard.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(pic), ivAsk, this);
        }
    }

    /**
     * Title and receiver name of the other side.
     */
    private String receiverName() {
        // Tried in order: the chat list's current name, the chat data's current name, then its
        // receiver name, then the designer, and finally the generic "客服".
        if (currentChatInfo != null && !TextUtils.isEmpty(currentChatInfo.getReceiverCurrentName())) {
            return currentChatInfo.getReceiverCurrentName();
        }
        if (chatData != null && !TextUtils.isEmpty(chatData.getReceiverCurrentName())) {
            return chatData.getReceiverCurrentName();
        }
        if (chatData != null && !TextUtils.isEmpty(chatData.getReceiverName())) {
            return chatData.getReceiverName();
        }
        if (caseCenterDetailsData != null && !TextUtils.isEmpty(caseCenterDetailsData.getDesignerName())) {
            return caseCenterDetailsData.getDesignerName();
        }
        return "客服";
    }

    @Override
    protected void getFirstData() {
        chatToken = AppUtil.getChatToken();
        // Both branches end in getCurrentChat, either directly or after the login request answers.
        if (chatToken == null) {
            // No chat login yet: log in as this member first (getChatTokenDataSuccess goes on).
            Member member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
        } else {
            // A chat login stored by another screen: the socket is opened here when none is open yet.
            if (!ChatUtil.getInstance().isOpen()) {
                ChatUtil.getInstance().startSocketClient(chatToken);
            }
            getCurrentChat();
        }
        // Runs on both branches, independently of the login, so the expression list loads in
        // parallel with the conversation.
        mvpPresenter.getListUsefulExpressions();
    }

    private void getCurrentChat() {
        Member member = AppUtil.getAccount();
        Integer receiverIdType = null;
        Long receiverId = null;
        String receiverName = null;
        Long receiverCurrentId = null;
        Long productId = null;
        // Only one source fills the receiver; a chat-list entry already names the conversation, so
        // it supplies just the type and the current id.
        if (currentChatInfo != null) {
            receiverIdType = currentChatInfo.getReceiverIdType();
            receiverCurrentId = currentChatInfo.getReceiverCurrentId();
        } else if (chatData != null) {
            receiverIdType = chatData.getReceiverIdType();
            receiverId = chatData.getReceiverId();
            receiverName = chatData.getReceiverName();
            receiverCurrentId = chatData.getReceiverCurrentId();
        } else if (caseCenterDetailsData != null) {
            receiverIdType = RECEIVER_TYPE_DESIGNER;
            receiverId = caseCenterDetailsData.getDesignerId();
            receiverName = caseCenterDetailsData.getDesignerName();
        }
        if (productDetail != null && productDetail.getProduct() != null) {
            productId = productDetail.getProduct().getProductId();
            // Product details fill only what is missing; for example, chatData with receiverIdType
            // 2 keeps the designer, and only the productId is added.
            if (receiverIdType == null) {
                // A product chat without chat data goes to the product's shop.
                receiverIdType = RECEIVER_TYPE_SHOP;
                receiverId = productDetail.getProduct().getSupplierId();
            }
        }
        // Called only once chatToken is set; the receiver name that the sources gave and the
        // displayed name from receiverName() are passed separately.
        mvpPresenter.getCurrentChatJSON(SENDER_TYPE_CUSTOMER, member.getMemberId(), member.getCustomerName(),
                chatToken.getSenderCurrentId(), member.getCustomerName(), receiverIdType, receiverId, receiverName,
                receiverCurrentId, receiverName(), productId, chatToken.getSign(), chatToken.getToken());
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData info) {
        chatToken = info;
        // Stored so later chat screens take the else branch of getFirstData and skip the login
        // request.
        AppUtil.saveChatToken(info);
        // startSocketClient first closes any socket that is already open, so a second login
        // replaces the connection rather than adding another.
        ChatUtil.getInstance().startSocketClient(info);
        getCurrentChat();
    }

    @Override
    public void getCurrentChatSuccess(CurrentChatInfo info) {
        // From here on send no longer refuses, and incoming events of this conversation id are
        // listed.
        currentChat = info;
        if (!TextUtils.isEmpty(info.getReceiverCurrentName())) {
            initToolBar(info.getReceiverCurrentName(), true);
        }
    }

    @Override
    public void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> list) {
        // Cleared first so that a repeated answer replaces the list instead of appending
        // duplicates; a null list leaves it empty.
        usefulAdapter.clear();
        if (list != null) {
            usefulAdapter.addAll(list);
        }
    }

    /**
     * A useful expression was tapped: it goes into the input, to be sent or edited.
     */
    public void setEditTextStr(String str) {
        etChat.setText(str);
        // Places the cursor after the inserted text so the user can continue typing.
        etChat.setSelection(etChat.getText().length());
        recyclerUseful.setVisibility(View.GONE);
    }

    private void onViewClicked(View v) {
        // A tap arriving too soon after the previous one is dropped, which keeps one message from
        // being sent twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_chat_send:
                String text = etChat.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The input is cleared whenever send returns true, which includes a socket failure
                // (listed as 发送失败); it is kept only while the conversation is not open, so the
                // text can be retried.
                if (send(newMessage(INFO_TEXT, text))) {
                    etChat.setText("");
                }
                break;
            case R.id.iv_chat_add_pic:
                DialogUtils.showChatPicDialog(this);
                break;
            case R.id.tv_chat_useful:
                recyclerUseful.setVisibility(recyclerUseful.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_chat_useful_manage:
                IntentUtils.redirectToManageUsefulExpression(this, AppUtil.getMemberId());
                break;
            case R.id.tv_chat_ask_send:
                sendAsk();
                break;
        }
    }

    /**
     * Reachable only through the ask card, which initAskCard shows just for a product or an order,
     * so the else branch always has an order number.
     */
    private void sendAsk() {
        ChatInfo info;
        if (productDetail != null && productDetail.getProduct() != null) {
            ProductBean product = productDetail.getProduct();
            info = newMessage(INFO_LINK, product.getProductName());
            info.setProductId(product.getProductId());
            info.setProductName(product.getProductName());
            info.setProductPic(product.getProductPic());
            info.setProductPrice(product.getProductPrice());
        } else {
            info = newMessage(INFO_TEXT, "咨询订单：" + chatOrderIdStr);
        }
        if (send(info)) {
            // The card is hidden once the message is listed, so the same product or order is
            // offered only once per screen.
            findViewById(R.id.ll_chat_ask).setVisibility(View.GONE);
        }
    }

    private ChatInfo newMessage(int infoType, String content) {
        ChatInfo info = new ChatInfo();
        info.setIsMeSend(1);
        info.setSenderType(SENDER_TYPE_CUSTOMER);
        info.setInfoType(infoType);
        info.setContent(content);
        // A local timestamp, used to show the outgoing message before any server reply.
        info.setCreatedTimestamp(System.currentTimeMillis());
        return info;
    }

    /**
     * Sends one message over the chat socket and lists it with its state (已发送 or 发送失败).
     * Returns false, sending nothing, while the conversation is not open yet.
     */
    private boolean send(ChatInfo info) {
        // Both are needed for the frame's ids, and they arrive asynchronously after onCreate.
        if (currentChat == null || chatToken == null) {
            MyToast.showCustomCenterToast(this, "正在连接客服，请稍后再试");
            return false;
        }
        // For example, a text "hi" becomes currentChatId, senderCurrentId, receiverCurrentId,
        // infoType 0 and content "hi"; a link additionally carries productId.
        Map<String, Object> frame = new HashMap<>();
        frame.put("currentChatId", currentChat.getId());
        frame.put("senderCurrentId", chatToken.getSenderCurrentId());
        frame.put("receiverCurrentId", currentChat.getReceiverCurrentId());
        frame.put("infoType", info.getInfoType());
        frame.put("content", info.getContent());
        if (info.getInfoType() == INFO_LINK) {
            frame.put("productId", info.getProductId());
        }
        // Status 1 when the socket accepted the frame, 4 when no socket is open or it refused; the
        // message is listed in either case.
        info.setStatus(ChatUtil.getInstance().send(new Gson().toJson(frame)) ? 1 : 4);
        addMessage(info);
        return true;
    }

    private void addMessage(ChatInfo info) {
        messages.add(info);
        messageAdapter.Update(messages);
        // Scrolls to the newly added last row; the list cannot be empty at this point, so the
        // index is at least 0.
        lvChat.setSelection(messages.size() - 1);
    }

    /**
     * ChatEvent 0: a message arrived over the socket; only one of this conversation is listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatEvent event) {
        // Messages of other conversations, and any that arrive before getCurrentChat answers, are
        // not listed here.
        if (event.getWhat() == 0 && event.getObj() instanceof MessageData.ResponseChatInfo && currentChat != null
                && currentChat.getId().equals(((MessageData.ResponseChatInfo) event.getObj()).getCurrentChatId())) {
            addMessage((ChatInfo) event.getObj());
        }
    }

    /**
     * ChatPicEvent 1 camera, 2 gallery (showChatPicDialog), 3 the uploaded picture's path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatPicEvent event) {
        switch (event.getWhat()) {
            case 1:
            case 2:
                MultiImageSelector selector = MultiImageSelector.create(this);
                // Event 1 shows the camera in the selector and event 2 does not; count 1 limits it
                // to a single picture.
                selector.showCamera(event.getWhat() == 1);
                selector.count(1);
                selector.start(this, REQUEST_PICTURE);
                break;
            case 3:
                // The event's object is the uploaded picture's path, sent as the content of an
                // INFO_PICTURE message.
                send(newMessage(INFO_PICTURE, (String) event.getObj()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> result = data.getStringArrayListExtra("select_result");
        if (result == null || result.isEmpty()) {
            return;
        }
        String path = result.get(0);
        // Decoding both checks that the file can be read and supplies the bytes to upload.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MyToast.showCustomCenterToast(this, "图片读取失败");
            return;
        }
        // The upload's file type comes from the text after the last dot; for example,
        // "/sdcard/a.png" gives "png", and a path with no dot gives "jpg".
        String prefix = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "jpg";
        // The upload's answer comes back as ChatPicEvent 3, which onEvent sends.
        mvpPresenter.getTokenReq(PictureUtil.bmpToByteArray(bitmap, true), path, prefix);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // An empty answer still shows the chat layout, so a new conversation can be started.
        showContentLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that unregistering happens only when the screen is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
