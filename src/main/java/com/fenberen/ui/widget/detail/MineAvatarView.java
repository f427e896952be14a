/*
 * Custom header for the personal centre: avatar, account name, an order-type grid and an
 * all-orders entry. ButterKnife.bind in the XML constructor fills the view fields and routes
 * clicks on the name, avatar block and all-orders row to onViewClicked. setContext must come
 * before loadPersonalInfo, because it stores the context and builds the grid adapter that
 * loadPersonalInfo updates. Each click path checks HomeApp.hasLogin and sends logged-out users to
 * the login screen.
 */
package com.fenberen.ui.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.data.OrderConstant;
import com.fenberen.entity.personal.Member;
import com.fenberen.ui.adapter.listener.OnItemClickListener;
import com.fenberen.ui.adapter.personal.OrderTypeAdapter;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心-头像
 */
public class MineAvatarView extends LinearLayout {

    CircleImageView imageMineAvatar;
    TextView textAccountName;
    RelativeLayout itemMineAvatar;
    RecyclerView recyclerMineOrder;
    LinearLayout layoutAllOrder;
    private Context context;
    private OrderTypeAdapter orderTypeAdapter;
    private List<Integer> orderTypeNums;

    public MineAvatarView(Context context) {
        super(context);
    }

    public MineAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.personal_avatar_view, this);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        // Five zero counts, one per grid slot, give the adapter something to draw before
        // loadPersonalInfo supplies real numbers.
        orderTypeNums = new ArrayList<>();
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
        orderTypeNums.add(0);
    }

    public void setContext(Context context) {
        this.context = context;
        setRecyclerMineOrder();
    }

    private void setRecyclerMineOrder() {
        recyclerMineOrder.setLayoutManager(new GridLayoutManager(context, 4));
        orderTypeAdapter = new OrderTypeAdapter(context, orderTypeNums);
        recyclerMineOrder.setAdapter(orderTypeAdapter);

        orderTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (HomeApp.hasLogin) {
                    // Positions 0 and 1 open the order list with type position + 1, e.g. position
                    // 1 opens type 2 titled ORDER_TYPE_NAMES[1]. Positions above 3 do nothing
                    // while logged in. The context is cast to Activity, so it must be one.
                    if (position == 0 || position == 1) {
                        IntentUtils.redirectToOrder((Activity) context, position + 1, OrderConstant.ORDER_TYPE_NAMES[position]);
                    }
                    if (position == 2) {
                        IntentUtils.redirectToEvaluate(context);
                    }
                    if (position == 3) {
                        IntentUtils.redirectToReturn(context);
                    }
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);

                }

            }
        });

    }

    /**
     * A logged-in call with a null member leaves name and avatar as they were; the order counts
     * below are still applied.
     */
    public void loadPersonalInfo(Member member, List<Integer> orderNums) {
        if (HomeApp.hasLogin) {
            if (member != null) {
                String name = member.getCustomerName();
                // An empty customer name is shown as the anonymous placeholder.
                if (name.equals("")) {
                    name = "匿名";
                }
                textAccountName.setText(name);
                // The avatar is reloaded only when a portrait path is present, after ImageUtil
                // turns the path into the URL passed to the loader.
                if (!TextUtils.isEmpty(member.getPortrait())) {
                    String imgUrl = ImageUtil.spliceOriginImageUrl(member.getPortrait());
                    KLog.e("头像地址：---------" + imgUrl);
                    ImageLoader.loadAvatarImage(imgUrl, imageMineAvatar, context);
                }
            }
        } else {
            textAccountName.setText("登录/注册");
            ImageLoader.loadAvatarImage("", imageMineAvatar, context);
        }
        // A null or empty list keeps the previous counts. Otherwise the given list itself replaces
        // the field and goes to the adapter, so orderTypeAdapter must already exist from
        // setContext.
        if (orderNums != null && orderNums.size() > 0) {
            orderTypeNums = orderNums;
            orderTypeAdapter.setItemNums(orderTypeNums);
        }
    }

    /**
     * Reached through the click listeners attached at bind time. Once logged in, the account name
     * does nothing, the avatar block opens the photo dialog and the all-orders row opens order
     * type 0; the last two need an Activity context.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_account_name:
                if (!HomeApp.hasLogin) {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
                break;
            case R.id.item_mine_avatar:
                if (HomeApp.hasLogin) {
                    DialogUtils.showPhotoDialog((Activity) context);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
                break;
            case R.id.layout_all_order:
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrder((Activity) context, 0);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);

                }
                break;
        }
    }
}
