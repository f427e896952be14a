/*
 * Lists saved phrases for management in item_useful_expression_mange rows. Each row shows the
 * phrase text. Its edit label opens the add screen through IntentUtils with the phrase id and
 * text. A long press on the row layout passes the id to setOnLongDelete of the
 * ManageUsefulExpressionActivity held in a public field. Both listeners use that activity
 * reference, so it must be supplied when the adapter is built.
 */
package com.fenberen.ui.adapter.useful;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.fenberen.ui.activity.useful.ManageUsefulExpressionActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MangeUsefulExpressionsListAdapter extends RecyclerArrayAdapter<UsefulExpressionInfo> {
    public ManageUsefulExpressionActivity activity;

    public MangeUsefulExpressionsListAdapter(Context context, ManageUsefulExpressionActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_useful_expression_mange);
    }

    class NewsListViewHolder extends BaseViewHolder<UsefulExpressionInfo> {
        private TextView tv_useful_mange_content;
        private TextView tv_useful_mange_edit;
        private LinearLayout ll_useful_mange;

        public NewsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_useful_mange_content = $(R.id.tv_useful_mange_content);
            tv_useful_mange_edit = $(R.id.tv_useful_mange_edit);
            ll_useful_mange = $(R.id.ll_useful_mange);
        }

        @Override
        public void setData(final UsefulExpressionInfo data) {
            super.setData(data);
            // A null item sets neither text nor listeners, so the row keeps whatever a recycled
            // holder last showed.
            if (data != null) {
                tv_useful_mange_content.setText(data.getExpression());
                tv_useful_mange_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity is the context for the redirect, and the current id and
                        // text go with it so the next screen can prefill them.
                        IntentUtils.redirectToAddUsefulExpression(activity, data.getExpressionId(), data.getExpression());
                    }
                });
                //长按删除
                ll_useful_mange.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        activity.setOnLongDelete(data.getExpressionId());
                        // Returning false reports the long press as not consumed, so the view's
                        // default long-click handling can still run after the delete request.
                        return false;
                    }
                });

            }

        }
    }
}
