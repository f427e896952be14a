/*
 * Lists the two payment methods, Alipay and WeChat Pay, as a single-choice radio list. Three
 * parallel static arrays give each row its name, icon and hint text by position. A tap on a row or
 * its radio button records the chosen position, redraws all rows so only that one is checked, and
 * reports the position to the registered listener.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bdhome.bdsdk.listener.OnItemClickListener;
import com.fenberen.R;

public class PayRadioAdapter extends RecyclerView.Adapter<PayRadioAdapter.ViewHolder> {

    /**
     * These three arrays must keep the same length and order, because one position indexes all of
     * them and getItemCount takes its size from the names.
     */
    private static final String[] payTypeNames = {"支付宝支付", "微信支付"};
    private static final int[] payTypeImages = {R.drawable.pay_alipay_icon, R.drawable.pay_wxpay_icon};
    private static final int[] payTypeHints = {R.string.alipay_version_hint, R.string.wx_pay_version_hint};

    private Context mContext;
    /**
     * A value of -1 means no method is chosen, and then no radio button is checked.
     */
    public int mSelectedItem = -1;
    private OnItemClickListener onItemClickListener;


    public PayRadioAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_pay_item, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.imagePayType.setImageResource(payTypeImages[position]);
        holder.textPayType.setText(payTypeNames[position]);
        holder.textPayHint.setText(mContext.getString(payTypeHints[position]));

        holder.radioButtonPay.setChecked(position == mSelectedItem);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the position the holder has now, then refreshes every row, so the
                // previously checked button clears and the new one is checked.
                mSelectedItem = holder.getAdapterPosition();
                //通知改变的条目
                notifyItemRangeChanged(0, payTypeImages.length);
                // The listener is called unconditionally, so setOnItemClickListener must be called
                // before any row can be tapped.
                onItemClickListener.onItemClick(position);
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.radioButtonPay.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return payTypeNames.length;
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Only stores the value. The radio buttons change when rows are next bound.
     */
    public void setSelectedItem(int selectedItem) {
        this.mSelectedItem = selectedItem;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imagePayType;
        TextView textPayType;
        TextView textPayHint;
        RadioButton radioButtonPay;

        public ViewHolder(View itemView) {
            super(itemView);

            imagePayType = itemView.findViewById(R.id.image_pay_type);
            textPayType = itemView.findViewById(R.id.text_pay_type);
            textPayHint = itemView.findViewById(R.id.text_pay_hint);
            radioButtonPay = itemView.findViewById(R.id.radio_button_pay);
        }
    }
}
