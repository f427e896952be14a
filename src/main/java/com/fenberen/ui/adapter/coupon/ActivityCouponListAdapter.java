/*
 * Lists coupon campaigns on a management screen and routes each row's actions back to
 * ActivityCouponManagementActivity. setData picks the coupon style from the numeric type and fills
 * the usage, status and validity labels. It then wires four action buttons: send, details, edit
 * and delete. Sending is refused with a toast while the status text reads "待启用". The other actions
 * go straight to the activity or to IntentUtils.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.ui.activity.coupon.ActivityCouponManagementActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ActivityCouponListAdapter extends RecyclerArrayAdapter<VoucherBatchData> {

    private Context context;
    /**
     * The screen that owns the list. The row buttons call its send, update and delete methods, so
     * this must be the activity currently hosting the adapter.
     */
    ActivityCouponManagementActivity activity;

    public ActivityCouponListAdapter(Context context,ActivityCouponManagementActivity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_coupon_activity);
    }

    class CouponViewHolder extends BaseViewHolder<VoucherBatchData> {

        private TextView tv_left_name1 = $(R.id.tv_left_name1);
        private TextView tv_left_name2 = $(R.id.tv_left_name2);
        private TextView tv_left_name3 = $(R.id.tv_left_name3);
        private TextView tv_left_name4 = $(R.id.tv_left_name4);
        private TextView tv_center_name1 = $(R.id.tv_center_name1);
        private TextView tv_center_name2 = $(R.id.tv_center_name2);
        private TextView tv_right_name1 = $(R.id.tv_right_name1);
        private TextView tv_right_name2 = $(R.id.tv_right_name2);
        private TextView tv_right_name3 = $(R.id.tv_right_name3);
        private TextView tv_right_name4 = $(R.id.tv_right_name4);
        private TextView tv_center_yuan = $(R.id.tv_center_yuan);

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final VoucherBatchData data) {
            super.setData(data);
          // Type 20811 is labelled "折扣券" and shows amountOrDiscount with the yuan marker hidden.
          // Type 20810 is labelled "满减券" and shows its threshold, so an achieve of 100 gives
          // "满100元可用", with the yuan marker shown after the amount.
          if(data.getType()==20811){
              tv_left_name1.setText("折扣券");
              tv_center_name1.setText("折扣券");
              tv_center_name2.setText(data.getAmountOrDiscount()+"");
              tv_center_yuan.setVisibility(View.GONE);
          }else if(data.getType()==20810){
              tv_left_name1.setText("满"+data.getAchieve()+"元可用");
              tv_center_name1.setText("满减券");
              tv_center_name2.setText(data.getAmountOrDiscount()+"");
              tv_center_yuan.setVisibility(View.VISIBLE);
          }

           // These three labels are set for every type, each with a fixed caption placed before
           // the value.
           tv_left_name2.setText("使用对象："+data.getUseOfWayString());
           tv_left_name3.setText("活动状态："+data.getStatusString());
           tv_left_name4.setText("有效期："+data.getEndRangeStr());
           tv_right_name1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // The check compares the status display string, so it depends on the exact text
                   // "待启用". Any other status goes on to the send popup.
                   if(data.getStatusString().equals("待启用")){
                       MyToast.showCustomCenterToast(context,"启用活动券后才能去发券！");
                   }else{
                       activity.sendCouponActivityPop(data);
                   }

               }
           });

          tv_right_name2.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Passes the activity, not the stored context, as the starting point for the
                  // details screen.
                  IntentUtils.goToActivityCouponDetailsListActivity(activity, data);
              }
          });
          tv_right_name3.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                           activity.updateCouponActivity(data);
               }
           });

          tv_right_name4.setOnClickListener(new View.OnClickListener() {
               @Override
              public void onClick(View view) {
              // Only the batch id is handed over; the other actions pass the whole record.
              activity.deleteCouponActivityPop(data.getVoucherBatchId());
           }
           });

        }
    }
}
