/*
 * Shows a product's attributes as a list in a dialog anchored to the bottom of the screen, closed
 * by the confirm button, the back key or a touch outside. Callers pass the list through
 * setAttributeData before the view is built, because onCreateView hands it to the adapter only
 * once. The context comes from the constructor or, failing that, from the activity in onCreate.
 * onStart styles the dialog window, and bindings made in onCreateView are released in
 * onDestroyView.
 */
package com.fenberen.ui.fragment.product;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenberen.R;
import com.fenberen.entity.product.ProductAttribute;
import com.fenberen.ui.adapter.product.ProductParameterAdapter;

import java.util.List;

public class ProductParameterFragment extends DialogFragment {
    /**
     * Holds the bindings made in onCreateView; after onDestroyView unbinds them, the three view
     * fields are null.
     */
    Unbinder unbinder;

    private Context context;
    /**
     * Read only in onCreateView, so a list set after the view exists does not reach the adapter.
     */
    private List<ProductAttribute> productAttributes;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.recycler_parameter)
    RecyclerView recyclerParameter;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private ProductParameterAdapter adapter;

    /**
     * This context is used for the layout manager, the adapter and the transparent background
     * colour. The no-argument constructor leaves it unset until onCreate takes it from the activity.
     */
    public ProductParameterFragment(Context context) {
        this.context = context;
    }

    public ProductParameterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework re-creates fragments through the no-argument constructor, so the context
        // has to be taken from the activity here.
        if (context == null) {
            context = getActivity();
        }

        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    public void setAttributeData(List<ProductAttribute> productAttributes) {
        this.productAttributes = productAttributes;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart. Bottom gravity with MATCH_PARENT width spans
        // the sheet across the screen bottom, and FLAG_DIM_BEHIND with dimAmount 0.7 darkens what
        // lies behind it to 70%.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key after dismissing; other keys return false
                // and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, so it comes
        // before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_product_parameter, container, false);
        unbinder = ButterKnife.bind(this, view);

        recyclerParameter.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProductParameterAdapter(context);
        recyclerParameter.setAdapter(adapter);
        // The adapter gets whatever list setAttributeData stored before this point.
        adapter.addAll(productAttributes);
        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Drop any previous instance of this dialog before showing it again
            FragmentTransaction ft = manager.beginTransaction();
            // The removal is committed in its own transaction before super.show adds the fragment
            // again. Any exception, such as a commit after the state is saved, is printed and the
            // dialog is not shown.
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView. A second unbind would throw, because the binding refuses
        // to clear twice.
        unbinder.unbind();
    }
}
