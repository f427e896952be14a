/*
 * Shows a list of tip strings in a centred dialog that its OK button closes. builder() inflates
 * the layout, fills a vertical RecyclerView with the tips and creates the dialog. show,
 * closePopWindow, setCancelable and setCanceledOnTouchOutside all act on that dialog, so builder()
 * must run before any of them.
 */
package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenberen.R;
import com.fenberen.ui.adapter.vip.VipTipsListAdapter;

import java.util.List;

/**
 * The VIP rules, one tip per row, in a centred window closed by its button. Call builder() before
 * show().
 */
public class VipTipsPopWindow extends View implements View.OnClickListener {

    public Context context;
    private Dialog dialog;
    private final List<String> tips;

    public VipTipsPopWindow(Context context, List<String> tips) {
        super(context);
        this.context = context;
        this.tips = tips;
    }

    public VipTipsPopWindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_tips, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_vip_tips);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        VipTipsListAdapter adapter = new VipTipsListAdapter(context);
        recycler.setAdapter(adapter);
        // A null tips list leaves the recycler empty rather than failing.
        if (tips != null) {
            adapter.addAll(tips);
        }
        // The OK button reports to onClick below, which dismisses the dialog.
        view.findViewById(R.id.tv_vip_tips_ok).setOnClickListener(this);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 85% of the screen width: a 1080-pixel-wide screen gives 918 pixels. The
        // height wraps the content.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    @Override
    public void onClick(View v) {
        closePopWindow();
    }

    public void closePopWindow() {
        dialog.dismiss();
    }

    /**
     * Returns this so it can be chained after builder(), before show().
     */
    public VipTipsPopWindow setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public VipTipsPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
