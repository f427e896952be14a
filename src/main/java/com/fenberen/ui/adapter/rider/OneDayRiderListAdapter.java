/*
 * Binds each RiderBean to one delivery card in the one-day order list. The card shows shop and
 * customer distances and addresses, an optional estimated time, and a status button whose label,
 * background and neighbouring views depend on getShowBtnInteger. The holder looks up its views
 * once when created. setData then rebinds every view and listener on each bind, so every branch
 * must set the visibility it needs, or a recycled holder would keep the previous item's state.
 * Tapping the status button hands the status code and purchase order id back to the hosting
 * RiderOneDayOrderActivity. Other taps open a map chooser, a phone call, or a screen reached
 * through IntentUtils.
 */
package com.fenberen.ui.adapter.rider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.ui.activity.rider.RiderOneDayOrderActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 配送明细item
 */
public class OneDayRiderListAdapter extends RecyclerArrayAdapter<RiderBean> {


    /**
     * Used for drawables, the navigation helpers and the cast to the hosting activity in the
     * button listener.
     */
    private Context context;

    public OneDayRiderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, so the list has a single item
        // type.
        return new CaseHolder(parent, R.layout.item_order_rider);
    }

    /**
     * Field initializers run after the BaseViewHolder constructor has inflated the layout, so each
     * $(id) lookup finds its view once per holder rather than on every bind.
     */
    class CaseHolder extends BaseViewHolder<RiderBean> {
        private TextView tv_rider_time = $(R.id.tv_rider_time);
        private TextView tv_rider_price = $(R.id.tv_rider_price);
        private TextView tv_rider_str = $(R.id.tv_rider_str);
        private TextView tv_rider_distance1 = $(R.id.tv_rider_distance1);
        private TextView tv_rider_address1 = $(R.id.tv_rider_address1);
        private ImageView tv_rider_toAddress1 = $(R.id.tv_rider_toAddress1);
        private TextView tv_rider_addressDetail = $(R.id.tv_rider_addressDetail);
        private TextView tv_rider_distance2 = $(R.id.tv_rider_distance2);
        private TextView tv_rider_address2 = $(R.id.tv_rider_address2);
        private ImageView iv_rider_toAddress2 = $(R.id.iv_rider_toAddress2);
        private TextView tv_rider_order = $(R.id.tv_rider_order);
        /**
         * Captured from the layout before any bind changes it. It depends on tv_rider_order being
         * declared above, so that view is already assigned here; setData restores this background
         * before choosing the button style.
         */
        private Drawable defaultOrderBackground = tv_rider_order.getBackground();
        private ImageView iv_rider_call = $(R.id.iv_rider_call);


        public CaseHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(RiderBean data) {
            super.setData(data);

            // A null or empty estimate hides the time with INVISIBLE, which keeps its space in the
            // row, whereas GONE would collapse it.
            if (data.getEstimatedTimeStr() != null && !data.getEstimatedTimeStr().isEmpty()) {
                tv_rider_time.setVisibility(View.VISIBLE);
                tv_rider_time.setText("" + data.getEstimatedTimeStr());
            } else {
                tv_rider_time.setVisibility(View.INVISIBLE);
            }

            //商家
            tv_rider_distance1.setText(data.getRiderShopDistinceStr());
            tv_rider_address1.setText(data.getShopName());
            tv_rider_addressDetail.setText(data.getShopAddressDetail());

            //用户
            tv_rider_distance2.setText(data.getRiderCustomerDistinceStr());
            tv_rider_address2.setText(data.getCustomerAddressDetail());

            //按钮(1抢单2我已取货3我已送达)显示: Integer
            tv_rider_order.setBackground(defaultOrderBackground);
            // Only status 1 swaps in the red background, so the reset just above is what stops a
            // recycled holder from carrying that red onto a card with status 2, 3 or any other
            // value.
            if (data.getShowBtnInteger() == 1) {
                tv_rider_order.setText("抢单");
                tv_rider_order.setBackground(context.getDrawable(R.drawable.bg_red2_30));
                tv_rider_order.setVisibility(View.VISIBLE);
                iv_rider_call.setVisibility(View.GONE);
                tv_rider_str.setVisibility(View.VISIBLE);
                // For grabbing, the price slot shows the delivery fee after a currency prefix. A
                // negative fee hides both the prefix and the amount, while a fee of exactly 0 is
                // still shown.
                if (data.getDeliveryFee() >= 0) {
                    tv_rider_str.setVisibility(View.VISIBLE);
                    tv_rider_price.setVisibility(View.VISIBLE);
                    tv_rider_str.setText("￥ ");
                    tv_rider_price.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(data.getDeliveryFee())));
                } else {
                    tv_rider_str.setVisibility(View.GONE);
                    tv_rider_price.setVisibility(View.GONE);
                }

            } else if (data.getShowBtnInteger() == 2) {
                //骑手取货
                tv_rider_order.setText("我已取货");
                tv_rider_order.setVisibility(View.VISIBLE);
                // Once the order is past grabbing, the call icon appears so the rider can phone
                // the customer.
                iv_rider_call.setVisibility(View.VISIBLE);
                // Statuses 2 and 3 reuse the price slot for the order's serial number, prefixed
                // with "# ". A null or empty serial hides both views instead.
                if (data.getSerialNumberStr() != null && !data.getSerialNumberStr().isEmpty()) {
                    tv_rider_str.setVisibility(View.VISIBLE);
                    tv_rider_str.setText("# ");
                    tv_rider_price.setVisibility(View.VISIBLE);
                    tv_rider_price.setText(data.getSerialNumberStr());
                } else {
                    tv_rider_str.setVisibility(View.GONE);
                    tv_rider_price.setVisibility(View.GONE);
                }

            } else if (data.getShowBtnInteger() == 3) {
                //骑手到达
                tv_rider_order.setText("我已送达");
                tv_rider_order.setVisibility(View.VISIBLE);
                iv_rider_call.setVisibility(View.VISIBLE);
                // Same serial-number display as status 2, with only the button label differing.
                if (data.getSerialNumberStr() != null && !data.getSerialNumberStr().isEmpty()) {
                    tv_rider_str.setVisibility(View.VISIBLE);
                    tv_rider_str.setText("# ");
                    tv_rider_price.setVisibility(View.VISIBLE);
                    tv_rider_price.setText(data.getSerialNumberStr());
                } else {
                    tv_rider_str.setVisibility(View.GONE);
                    tv_rider_price.setVisibility(View.GONE);
                }
            } else {
                // Any status other than 1, 2 or 3 shows no action button and no call icon, and
                // falls back to the fee display that status 1 uses.
                tv_rider_order.setVisibility(View.GONE);
                iv_rider_call.setVisibility(View.GONE);
                if (data.getDeliveryFee() >= 0) {
                    tv_rider_str.setVisibility(View.VISIBLE);
                    tv_rider_price.setVisibility(View.VISIBLE);
                    tv_rider_str.setText("￥ ");
                    tv_rider_price.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(data.getDeliveryFee())));
                } else {
                    tv_rider_str.setVisibility(View.GONE);
                    tv_rider_price.setVisibility(View.GONE);
                }
            }

            // Listeners are replaced on every bind so that each one reads the item currently
            // bound. The context must be a RiderOneDayOrderActivity, or the cast throws
            // ClassCastException on tap. The status code is read from the bound item at tap time.
            tv_rider_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RiderOneDayOrderActivity) context).setOrderStatusBtn(data.getShowBtnInteger(), data.getPurchaseOrderId());
                }
            });

            // Opens the map chooser for the shop. The coordinates are turned into strings by
            // concatenation before they are passed on.
            tv_rider_toAddress1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String address = data.getShopAddressDetail();
                    String latitude = data.getShopLatitude() + "";
                    String longitude = data.getShopLongitude() + "";
                    ChooseMapToThirdUtils.ChooseMapTothird(context, address, latitude, longitude);
                }
            });

            // Same navigation, using the customer's address and coordinates.
            iv_rider_toAddress2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String address = data.getCustomerAddressDetail();
                    String latitude = data.getCustomerLatitude() + "";
                    String longitude = data.getCustomerLongitude() + "";
                    ChooseMapToThirdUtils.ChooseMapTothird(context, address, latitude, longitude);
                }
            });

            // The call icon is visible only for statuses 2 and 3, so this dial action is reachable
            // only during pickup and delivery.
            iv_rider_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = data.getCustomerTelephone();
                    AppUtil.intentPhoneCall(context, phone);
                }
            });

            // Tapping anywhere else on the card passes the purchase order id to
            // IntentUtils.toGroupAddressChangeActivity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toGroupAddressChangeActivity(context, data.getPurchaseOrderId());
                }
            });
        }
    }


}
