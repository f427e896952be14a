/*
 * After builder() runs, the adapter reports each minutia change to compareMinutiaCombinate. That
 * method reads the subclass's selected ids and refreshes the brief, the price and the picture. The
 * quantity itself lives in the edit field, which onClick reads back and rewrites. Confirming
 * checks the quantity and the selection before handing over to onConfirm. The setters and show()
 * use the dialog that builder() creates.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.ui.adapter.listener.NotifyMinutiaListener;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Base of the bottom windows (layout pop_sku) that pick a product's specification and quantity:
 * the minutia sections of a sectioned adapter, the combination they select (its picture, price
 * and brief), a quantity with minus/plus that may not go below the minimum order, and a confirm
 * button that hands the choice to onConfirm and closes. Call builder() before show().
 */
public abstract class BaseSkuPopWindow extends View implements View.OnClickListener {

    protected final Context context;
    protected final List<MinutiaTitle> minutiaTitles;
    protected final List<MinutiaCombinate> minutiaCombinateList;
    /**
     * The combination of the selected minutiae, null while they match none.
     */
    protected MinutiaCombinate selectMinutiaCombinate;
    /**
     * At least 1 after the constructor; the quantity can never be confirmed or stepped below it.
     */
    protected final int beginOrderNum;
    /**
     * Only the starting quantity, which builder() writes into the edit field; later changes stay
     * in the field and are read back by typedNum, not stored here.
     */
    private int orderNum;

    private Dialog dialog;
    protected ImageView image_pic;
    protected TextView text_sku_unmemberprice, text_sku_minutia, tv_sku_add_cart;
    private EditText text_edit_num;

    public BaseSkuPopWindow(Context context, List<MinutiaTitle> minutiaTitles, List<MinutiaCombinate> minutiaCombinateList,
                            int orderNum, int beginOrderNum) {
        super(context);
        this.context = context;
        // Null lists become empty ones, so later loops and isEmpty checks need no null test.
        this.minutiaTitles = minutiaTitles == null ? new ArrayList<MinutiaTitle>() : minutiaTitles;
        this.minutiaCombinateList = minutiaCombinateList == null ? new ArrayList<MinutiaCombinate>() : minutiaCombinateList;
        // Clamping example: beginOrderNum 0 with orderNum 0 gives minimum 1 and quantity 1;
        // beginOrderNum 5 with orderNum 2 starts the field at 5.
        this.beginOrderNum = Math.max(1, beginOrderNum);
        this.orderNum = Math.max(orderNum, this.beginOrderNum);
    }

    /**
     * Must run before setCancelable, setCanceledOnTouchOutside and show, which all use the dialog
     * created here.
     */
    public BaseSkuPopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_sku, null);
        image_pic = (ImageView) view.findViewById(R.id.image_pic);
        text_sku_unmemberprice = (TextView) view.findViewById(R.id.text_sku_unmemberprice);
        text_sku_minutia = (TextView) view.findViewById(R.id.text_sku_minutia);
        tv_sku_add_cart = (TextView) view.findViewById(R.id.tv_sku_add_cart);
        text_edit_num = (EditText) view.findViewById(R.id.text_edit_num);
        // Price rows of the product page's window that these windows do not fill.
        int[] unused = {R.id.btn_to_pay, R.id.tv_group_price, R.id.tv_factoryPrice, R.id.tv_listPrice, R.id.ll_sku_promotion,
                R.id.tv_sku_rebateAmount, R.id.ll_discounted_price, R.id.tv_discounted_price, R.id.tv_discounted_usePrice};
        for (int id : unused) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.text_begin_num)).setText("起订量：" + beginOrderNum);
        text_edit_num.setText(String.valueOf(orderNum));
        tv_sku_add_cart.setText("确定");
        tv_sku_add_cart.setOnClickListener(this);
        view.findViewById(R.id.btn_close_window).setOnClickListener(this);
        view.findViewById(R.id.btn_num_minus).setOnClickListener(this);
        view.findViewById(R.id.btn_num_plus).setOnClickListener(this);

        RecyclerView recycler_sku = (RecyclerView) view.findViewById(R.id.recycler_sku);
        recycler_sku.setLayoutManager(new LinearLayoutManager(context));
        // Called while building, so a subclass can rely only on state set in its constructor; the
        // listener forwards selection changes to compareMinutiaCombinate and ignores removals.
        RecyclerView.Adapter adapter = createAdapter(new NotifyMinutiaListener() {
            @Override
            public void notifyMinutiaChanged() {
                compareMinutiaCombinate();
            }

            @Override
            public void removeMinutionChanged() {
            }
        });
        // A null adapter means there are no minutia sections, so the list is hidden instead of
        // left empty.
        if (adapter != null) {
            recycler_sku.setAdapter(adapter);
        } else {
            recycler_sku.setVisibility(View.GONE);
        }

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Runs after the adapter exists, so a selection it starts with is matched; with no match,
        // the default price and picture show before any change.
        compareMinutiaCombinate();
        return this;
    }

    /**
     * The minutia adapter, told to call listener on each change; null when there are no minutiae.
     */
    protected abstract RecyclerView.Adapter createAdapter(NotifyMinutiaListener listener);

    /**
     * Section index to selected minutia id, as the adapter keeps it (may be null).
     */
    protected abstract Map<Integer, String> getSelectMinutiaIds();

    /**
     * Picture path and price to show while no combination is selected.
     */
    protected abstract String getDefaultPic();

    protected abstract String getDefaultPrice();

    /**
     * Called with a valid quantity when the user confirms; the window closes afterwards.
     */
    protected abstract void onConfirm(int num);

    /**
     * Finds the combination whose minutia ids are exactly the selected ones and shows it.
     */
    protected void compareMinutiaCombinate() {
        Map<Integer, String> selected = getSelectMinutiaIds();
        // Only the selected ids count, and as a set: section order is ignored and a repeated id
        // counts once.
        HashSet<String> ids = selected == null ? new HashSet<String>() : new HashSet<>(selected.values());
        // Cleared first, so a match from the previous selection does not survive a change that
        // matches nothing.
        selectMinutiaCombinate = null;
        for (MinutiaCombinate combinate : minutiaCombinateList) {
            // A match needs exact set equality and a non-empty selection, and the first match in
            // list order wins. Example: selection {0: a, 1: b} matches a combination with ids [b,
            // a] but not [a, b, c]; an empty selection matches nothing.
            if (combinate.getSkuIdList() != null && !ids.isEmpty() && ids.equals(new HashSet<>(combinate.getSkuIdList()))) {
                selectMinutiaCombinate = combinate;
                break;
            }
        }
        // The default picture stays unless the matched combination has a non-empty path of its
        // own.
        String pic = getDefaultPic();
        if (selectMinutiaCombinate != null) {
            text_sku_minutia.setText("已选 " + selectMinutiaCombinate.getSkuBrief());
            text_sku_unmemberprice.setText("¥ " + selectMinutiaCombinate.getPrice());
            if (!TextUtils.isEmpty(selectMinutiaCombinate.getPicPath())) {
                pic = selectMinutiaCombinate.getPicPath();
            }
        } else {
            // With no sections there is nothing to choose, so the prompt is left blank.
            text_sku_minutia.setText(minutiaTitles.isEmpty() ? "" : "请选择规格");
            text_sku_unmemberprice.setText("¥ " + getDefaultPrice());
        }
        // With no path, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(pic), image_pic, context);
        }
    }

    /**
     * Empty text, non-digits or a number outside int range read as 0, which is below every minimum
     * and so blocks confirm.
     */
    private int typedNum() {
        String text = text_edit_num.getText().toString().trim();
        try {
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close_window) {
            dialog.dismiss();
        } else if (id == R.id.btn_num_minus) {
            // Example: minimum 3 and field 3 gives 2, which is below the minimum, so only the
            // toast shows and the field stays 3.
            if (typedNum() - 1 < beginOrderNum) {
                MyToast.showCustomCenterToast(context, context.getString(R.string.less_begin_num));
            } else {
                text_edit_num.setText(String.valueOf(typedNum() - 1));
            }
        } else if (id == R.id.btn_num_plus) {
            // Raises the field by one, jumping straight to the minimum from anything lower or
            // unreadable: with minimum 5, field 0 gives 5 and field 7 gives 8.
            text_edit_num.setText(String.valueOf(Math.max(typedNum(), beginOrderNum - 1) + 1));
        } else if (id == R.id.tv_sku_add_cart) {
            int num = typedNum();
            // The quantity is checked before the selection, so when both are wrong only the
            // quantity toast shows.
            if (num < beginOrderNum) {
                MyToast.showCustomCenterToast(context, context.getString(R.string.less_begin_num));
            } else if (!minutiaTitles.isEmpty() && selectMinutiaCombinate == null) {
                MyToast.showCustomCenterToast(context, "请选择规格");
            } else {
                // The dialog closes only after onConfirm returns; on any failed check it stays
                // open.
                onConfirm(num);
                dialog.dismiss();
            }
        }
    }

    public BaseSkuPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public BaseSkuPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
