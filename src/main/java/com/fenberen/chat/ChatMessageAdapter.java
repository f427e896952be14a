/*
 * Binds a list of ChatInfo messages to ListView rows, with two layouts chosen by isMeSend: one for
 * received and one for sent messages. getItemViewType and getViewTypeCount keep the two layouts in
 * separate recycle pools, and a ViewHolder stored in each row's tag caches its views. Each bind
 * loads an avatar by senderType, sets the time, fills the body by infoType as text, image or
 * product link, and then shows either a delivery status label or the sender name. Clicks open the
 * product page or a picture preview, and Update swaps in a new message list.
 */
package com.fenberen.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * Backing list held by reference; getCount, getItem and getView read it directly, so any
     * change to it shows once notifyDataSetChanged runs.
     */
    List<ChatInfo> mChatMessageList;
    Context context;
    LayoutInflater inflater;
    /**
     * Overwritten from the current message on every getView call and read later in the same call,
     * so it holds no per-row state.
     */
    private int status;


    public ChatMessageAdapter(Context context, List<ChatInfo> TempChatMessageList) {
        this.mChatMessageList = TempChatMessageList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the backing list and notifies the ListView so it re-reads the count and rebinds the
     * visible rows.
     */
    public void Update(List<ChatInfo> TempChatMessageList) {
        this.mChatMessageList = TempChatMessageList;
        notifyDataSetChanged();
    }

    /**
     * Maps isMeSend 1 to type 0 (sent) and every other value to 1 (received); since the ListView
     * only hands back a convertView of the same type, a row inflated for a sent message of
     * isMeSend 1 is not reused for a received one of isMeSend 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (mChatMessageList.get(position).getIsMeSend() == 1) {
            return 0;// 0:发送
        }
        return 1;// 1:接受
    }

    /**
     * Must match the two values getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getCount() {
        return mChatMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatMessageList.get(position);
    }

    /**
     * The position is the id, so an id does not follow a message across Update.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reads the message at this position, reuses or inflates the row for its direction, reloads
     * the avatar, rebinds the click handlers, the time and the body for its infoType, then sets
     * the delivery status for sent rows or the sender name for received rows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=null;
        final ChatInfo mChatMessage = mChatMessageList.get(position);
        final String content = mChatMessage.getContent();//聊天内容
        int isMeSend = mChatMessage.getIsMeSend();//自己是发送还是接受
        status=mChatMessage.getStatus();//状态
        final int senderType = mChatMessage.getSenderType();//用户头像类型
        ViewHolder holder = null;
        // A fresh row: isMeSend 0 inflates the received layout and any other value the sent
        // layout; the received holder fills tv_display_name but not tv_isRead, the sent holder the
        // reverse, and later code reads tv_isRead only when isMeSend is 1.
        if (convertView == null) {
            holder = new ViewHolder();
            if (isMeSend == 0) { // 接收到的信息
                view = inflater.inflate(R.layout.item_chat_receive_text, parent, false);
                holder.tv_content = (TextView) view
                        .findViewById(R.id.tv_content);
                holder.tv_sendtime = (TextView) view
                        .findViewById(R.id.tv_sendtime);
                holder.tv_display_name = (TextView) view
                        .findViewById(R.id.tv_display_name);
                holder.jmui_avatar_iv = (ImageView) view
                        .findViewById(R.id.jmui_avatar_iv);
                holder.ll_chat_link = (LinearLayout) view
                        .findViewById(R.id.ll_chat_link);
                holder.iv_chat_pic = (ImageView) view
                        .findViewById(R.id.iv_chat_pic);
                holder.tv_chat_content = (TextView) view
                        .findViewById(R.id.tv_chat_content);
                holder.tv_chat_price = (TextView) view
                        .findViewById(R.id.tv_chat_price);
                holder.iv_chat_image = (RoundAngleImageView) view
                        .findViewById(R.id.iv_chat_image);
                // The avatar is picked by senderType 0, 1 or 2 when the row is inflated and again
                // when it is recycled, and any other senderType gets no avatar set.
                if(senderType==0){
                    ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/dianpu.png", holder.jmui_avatar_iv,context);
                }else if(senderType==1){
                    ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/customer.png", holder.jmui_avatar_iv,context);
                }else if(senderType==2){
                    ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/shejishi.png", holder.jmui_avatar_iv,context);
                }
            } else { // 自己发送
                // The sent layout has the same views as the received one, with tv_isRead in place
                // of tv_display_name.
                view = inflater.inflate(R.layout.item_chat_send_text, parent, false);
                holder.tv_content = (TextView) view
                        .findViewById(R.id.tv_content);
                holder.tv_sendtime = (TextView) view
                        .findViewById(R.id.tv_sendtime);
                holder.tv_isRead = (TextView) view
                        .findViewById(R.id.tv_isRead);
                holder.jmui_avatar_iv = (ImageView) view
                    .findViewById(R.id.jmui_avatar_iv);
                holder.ll_chat_link = (LinearLayout) view
                        .findViewById(R.id.ll_chat_link);
            holder.iv_chat_pic = (ImageView) view
                    .findViewById(R.id.iv_chat_pic);
            holder.tv_chat_content = (TextView) view
                    .findViewById(R.id.tv_chat_content);
            holder.tv_chat_price = (TextView) view
                    .findViewById(R.id.tv_chat_price);
            holder.iv_chat_image = (RoundAngleImageView) view
                    .findViewById(R.id.iv_chat_image);
            if(senderType==0){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/dianpu.png", holder.jmui_avatar_iv,context);
            }else if(senderType==1){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/customer.png", holder.jmui_avatar_iv,context);
            }else if(senderType==2){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/shejishi.png", holder.jmui_avatar_iv,context);
            }
            }
            // The holder rides on the view's tag so the recycled branch can skip findViewById.
            view.setTag(holder);
        } else {
            // A recycled row still shows the avatar of its previous message, so the avatar is
            // loaded again for this message's senderType.
            view = convertView;
            holder = (ViewHolder) view.getTag();
            if(senderType==0){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/dianpu.png", holder.jmui_avatar_iv,context);
            }else if(senderType==1){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/customer.png", holder.jmui_avatar_iv,context);
            }else if(senderType==2){
                ImageLoader.loadImageWithDefault("http://chat.avatarhost.example/static/img/shejishi.png", holder.jmui_avatar_iv,context);
            }
        }
        // Listeners are replaced on every bind so they capture this position's message and content
        // rather than those of the recycled view's previous message.
        holder.ll_chat_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 *防止重复点击
                 */
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                IntentUtils.redirectToProduct(context, mChatMessage.getProductId(), 0L, true);
            }
        });
        holder.iv_chat_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For image messages content holds the image path; the preview gets the
                // source-size URL while the row itself shows the list-size URL.
                String urlSource = ImageUtil.spliceSourceImageUrl(content);
                IntentUtils.redirectPicturePreview(context, urlSource, true);
            }
        });
            // The creation timestamp is formatted by DateUtils.TimeFormatToString for every
            // message type.
            holder.tv_sendtime.setText(DateUtils.TimeFormatToString(mChatMessage.getCreatedTimestamp()));
        /**消息类型infoType(1.图片,4.链接,0.文字)**/
        int infoType=mChatMessage.getInfoType();
        // Each handled type sets the visibility of all three body views, because a recycled row
        // keeps the visibility from its previous message; types 2 and 3, and any unlisted type,
        // change nothing, so the row keeps whatever body it last showed.
        switch (infoType){
            case 1:
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_chat_link.setVisibility(View.GONE);
                holder.iv_chat_image.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithDefault(ImageUtil.spliceListImageUrl(content), holder.iv_chat_image,context);
                break;
            case 0:
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.ll_chat_link.setVisibility(View.GONE);
                holder.iv_chat_image.setVisibility(View.GONE);
                // Plain text goes straight into tv_content.
                holder.tv_content.setText(content);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                // Link messages show a product card built from the message's product fields
                // instead of content.
                holder.tv_content.setVisibility(View.GONE);
                holder.ll_chat_link.setVisibility(View.VISIBLE);
                holder.iv_chat_image.setVisibility(View.GONE);
                // When the product picture or name is null, the row's picture or name is cleared.
                if(mChatMessage.getProductPic()!=null){
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(mChatMessage.getProductPic()), holder.iv_chat_pic,context);
                }else{
                    holder.iv_chat_pic.setImageDrawable(null);
                }
                if(mChatMessage.getProductName()!=null){
                    holder.tv_chat_content.setText(mChatMessage.getProductName());
                }else{
                    holder.tv_chat_content.setText("");
                }
                // The price reads as the yen sign U+00A5, a space, then AppUtil.doubleToString of
                // the product price.
                holder.tv_chat_price.setText("\u00A5"+" "+ AppUtil.doubleToString(mChatMessage.getProductPrice()));
                break;
        }
         /*自己发送的显示发送状态**/
        if (isMeSend == 1) {
            // Status codes map to labels: 0 sending, 4 send failed and 5 receive failed in red; 1
            // to 3 sent and 6 unread in blue; 7 read in gray; any other status leaves the label
            // and color from the view's previous bind.
            switch (status) {
                case 0:
                    holder.tv_isRead.setText("发送中");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 1:
                case 2:
                case 3:
                    holder.tv_isRead.setText("已发送");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.jmui_jpush_blue));
                    break;
                case 4:
                    holder.tv_isRead.setText("发送失败");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 5:
                    holder.tv_isRead.setText("接收失败");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.red700));
                    break;
                case 6:
                    holder.tv_isRead.setText("未读");
                    holder.tv_isRead.setTextColor(context.getResources().getColor(R.color.jmui_jpush_blue));
                    break;
                case 7:
                    holder.tv_isRead.setText("已读");
                    holder.tv_isRead.setTextColor(Color.GRAY);
                    break;
            }

        } else {
            // Received rows show the sender name; this is the only place tv_display_name is read.
            holder.tv_display_name.setVisibility(View.VISIBLE);
            holder.tv_display_name.setText(mChatMessage.getSenderName());
        }
        return view;
    }
    /**
     * Turns image paths into LocalMedia entries with source-size URLs, logging each one; null or
     * empty input gives an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> images) {
        List<LocalMedia> urls = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (int i = 0; i <images.size(); i++) {
                String urlSource = ImageUtil.spliceSourceImageUrl(images.get(i));
                KLog.i("url--", urlSource);
                urls.add(new LocalMedia(urlSource));
            }
        }
        return urls;
    }


    /**
     * Caches a row's views; depending on the inflated layout, tv_isRead or tv_display_name stays
     * null.
     */
    class ViewHolder {
        private TextView tv_content;
        private TextView tv_sendtime;
        private TextView tv_display_name;
        private TextView tv_isRead;
        private ImageView jmui_avatar_iv;
        private LinearLayout ll_chat_link;
        private ImageView iv_chat_pic;
        private TextView tv_chat_content;
        private TextView tv_chat_price;
        private RoundAngleImageView iv_chat_image;

    }
}
