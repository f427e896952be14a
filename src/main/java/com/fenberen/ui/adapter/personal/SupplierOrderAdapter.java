/*
 * Shows supplier purchase orders as a sectioned list: each SupplierInfo in supplierList is one
 * section, with a header for order id, pay time and status, one row per product, and a footer with
 * totals and action buttons. updateList fills supplierList and sets isNeedDepponConsign, and the
 * sectioned base adapter then asks for counts and binds headers, rows and footers from that list.
 * The footer's delivery and receive-order buttons open dialogs. On confirm, those dialogs pass the
 * section index and order id to the listeners given to the constructor. They also change flags on
 * the SupplierInfo that the footer reads when it is next bound.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.OrderItemProductsData;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.ui.adapter.listener.DeliveryBtnListener;
import com.fenberen.ui.adapter.listener.ReceivingOrderBtnListener;
import com.fenberen.ui.adapter.viewholder.SupplierFootViewHolder;
import com.fenberen.ui.adapter.viewholder.SupplierTitleViewHolder;
import com.fenberen.ui.adapter.viewholder.SupplierViewHolder;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SupplierOrderAdapter extends SectionedRecyclerViewAdapter<SupplierTitleViewHolder, SupplierViewHolder, SupplierFootViewHolder> {

    /**
     * Used for inflating layouts, reading resources, building dialogs and starting screens from
     * click handlers.
     */
    private Context mContext;
    /**
     * Section index equals the index in this list, and that index is also the position handed to
     * both listeners.
     */
    private List<SupplierInfo> supplierList = new ArrayList<>();
    private DeliveryBtnListener deliveryBtnListener;
    private ReceivingOrderBtnListener receivingOrderBtnListener;
    /**
     * Applies to every section at once and is overwritten by each updateList call, including for
     * sections loaded earlier.
     */
    private int isNeedDepponConsign;

    public SupplierOrderAdapter(Context context, DeliveryBtnListener listener, ReceivingOrderBtnListener receivingOrderBtnListener) {
        this.mContext = context;
        this.deliveryBtnListener = listener;
        this.receivingOrderBtnListener = receivingOrderBtnListener;
    }

    /**
     * A dlg of 1 or 2 replaces the list; any other value appends. For example, with 3 sections
     * held, adding 2 with dlg 1 leaves 2 sections, while dlg 3 leaves 5; a null list fails in
     * addAll.
     */
    public void updateList(List<SupplierInfo> list, int dlg, int isNeedDepponConsign) {
        if (dlg == 1 || dlg == 2) {
            this.supplierList.clear();
        }
        this.isNeedDepponConsign = isNeedDepponConsign;
        this.supplierList.addAll(list);
        notifyDataSetChanged();
        Log.d("供","------supplierList.size----->"+supplierList.size());
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected int getSectionCount() {
        return supplierList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each SupplierInfo must carry a non-null products list, since its size is read directly.
        return supplierList.get(section).getProductsList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, so onBindSectionFooterViewHolder runs once per order.
        return true;
    }

    @Override
    protected SupplierTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_header_layout, parent, false);
        return new SupplierTitleViewHolder(view);
    }

    @Override
    protected SupplierFootViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.supplier_order_footer_layout, parent, false);
        return new SupplierFootViewHolder(view);
    }

    @Override
    protected SupplierViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_product_item, parent, false);
        return new SupplierViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SupplierTitleViewHolder holder, final int section) {
        final SupplierInfo info = supplierList.get(section);
        // The empty-string prefix turns the numeric order id into text before setText.
        holder.textOrderId.setText("" + info.getPurchaseOrderId());
        holder.textOrderTime.setText("" + DateUtils.timestampToMin(info.getPayupTimestamp()));
        holder.textOrderStatus.setText(info.getTransferStatusString());
        // The status colour is the same accent colour whatever the status text says.
        holder.textOrderStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        Log.d("供货商","---PayupTimestamp()--->"+info.getPayupTimestamp());
    }

    @Override
    protected void onBindSectionFooterViewHolder(SupplierFootViewHolder holder, final int section) {
        final SupplierInfo info = supplierList.get(section);
        holder.textTotalNum.setText("" + info.getProductNum());
        holder.textTotalPrice.setText(AppUtil.doubleToString2(info.getStockPriceTotal()));
        // Click listeners are set again on every bind because footer holders are recycled between
        // sections; each one captures this section's info and index.
        holder.btnCheckOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /** --------------防止重复点击----------------- */
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                IntentUtils.redirectScheduleOrderDetail(mContext, info.getPurchaseOrderId());
            }
        });

        // The delivery button needs both isNeedDepponConsign equal to 0 and transferShow equal to
        // 1. For example, transferShow 1, isReceiveOrder 0 and isNeedDepponConsign 1 show only the
        // receive button.
        if (isNeedDepponConsign == 0 && info.getTransferShow() == 1) {
            holder.btnDeleteOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteOrder.setVisibility(View.GONE);
        }

        // Once the receive dialog sets isReceiveOrder to 1, this branch hides the button on the
        // next bind.
        if (info.getTransferShow() == 1 && info.getIsReceiveOrder() != 1) {
            holder.btnReceivingOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btnReceivingOrder.setVisibility(View.GONE);
        }

        holder.btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** --------------防止重复点击----------------- */
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The section index is passed as the list position that the delivery listener
                // receives.
                showDeliveryDialog(mContext, section, info.getPurchaseOrderId());
            }
        });

        holder.btnReceivingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** --------------防止重复点击----------------- */
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                showRecvingOrderDialog(section, info.getPurchaseOrderId());
            }
        });

    }

    @Override
    protected void onBindItemViewHolder(SupplierViewHolder holder, int section, int position) {
        // Section picks the order and position picks the product within that order's list.
        final OrderItemProductsData products = supplierList.get(section).getProductsList().get(position);
        holder.textProductName.setText(products.getProductName());
        holder.textProductPrice.setText(AppUtil.doubleToString2(products.getRealStockPrice()));
        holder.textProductNum.setText("x" + products.getProductNum());
        // An empty picture path clears the image, so a recycled row does not keep showing the
        // previous product's picture.
        if (!TextUtils.isEmpty(products.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(products.getProductPic()),
                    holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        // Reassigned per bind so the click opens the product of the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /** --------------防止重复点击----------------- */
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                IntentUtils.redirectToProduct(mContext, products.getProductId(), -1L, true);
            }
        });
    }

    /**
     * 接单提示
     */
    private void showRecvingOrderDialog(final int position, final long purchaseOrderId) {
        // Only the confirm button acts; cancelling or dismissing leaves the order and its flag
        // unchanged.
        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("您确定接单吗？").setCancelable(true).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is told first, then the local flag is set; nothing is
                        // re-bound here, so the button hides only when the footer is next bound.
                        receivingOrderBtnListener.recevingOrderItem(position,purchaseOrderId);
                        supplierList.get(position).setIsReceiveOrder(1);
                    }
                }).setNegativeButton("取消",null).show();
    }

    // 发货对话框
    public void showDeliveryDialog(final Context context, final int pos, final long orderId) {
        // A fresh dialog is built on each call and inflated with a null parent, as the view is
        // attached later through the window.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delivery, null);
        // Clearing this flag lets the dialog's text fields receive the soft keyboard, and the next
        // line asks for it to stay shown.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText et_delivery_company = (EditText) view.findViewById(R.id.et_delivery_company);
        final EditText et_delivery_order = (EditText) view.findViewById(R.id.et_delivery_order);

        TextView cancelView = (TextView) view.findViewById(R.id.tv_delivery_cancel);
        TextView sureView = (TextView) view.findViewById(R.id.tv_delivery_ok);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so text of only spaces counts as empty.
                String companyName = et_delivery_company.getText().toString().trim();
                String companyNum = et_delivery_order.getText().toString().trim();
                // The company name is checked before the tracking number; on either failure a
                // toast is shown and the dialog stays open.
                if (companyName.isEmpty()) {
                    MyToast.showCustomCenterToast(context, "请填写物流公司");
                } else if (companyNum.isEmpty()){
                    MyToast.showCustomCenterToast(context, "请填写物流单号");
                } else {
                    // On valid input the listener gets both strings. transferShow is then set to
                    // 0, so this footer hides the delivery and receive buttons when next bound,
                    // and only after that is the dialog closed.
                    deliveryBtnListener.deliveryItem(pos, orderId, companyName, companyNum);
                    supplierList.get(pos).setTransferShow(0);
                    dialog.cancel();
                }

            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        // The inflated layout is put into the dialog's window after show().
        window.setContentView(view);
    }

}
