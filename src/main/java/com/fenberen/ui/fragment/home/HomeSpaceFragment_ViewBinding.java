/*
 * Connects HomeSpaceFragment to its layout. The constructor looks up each required view by id and
 * casts it into the fragment's field. For the card and the 3D button it also installs a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may be called only once.
 */
package com.fenberen.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

public class HomeSpaceFragment_ViewBinding implements Unbinder {
  private HomeSpaceFragment target;

  /**
   * Kept so that unbind can remove the listener installed on this view.
   */
  private View itemHomeSpaceClickView;
  private View btn3dModelClickView;

  @UiThread
  public HomeSpaceFragment_ViewBinding(final HomeSpaceFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing from the layout. A
    // bad layout therefore fails here, not later with a null field.
    view = Utils.findRequiredView(source, R.id.item_home_space, "field 'itemHomeSpace' and method 'onViewClicked'");
    target.itemHomeSpace = Utils.castView(view, R.id.item_home_space, "field 'itemHomeSpace'", CardView.class);
    itemHomeSpaceClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives straight after one it has
    // handled, so a fast double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click listener.
    target.imageVrModel = Utils.findRequiredViewAsType(source, R.id.image_vr_model, "field 'imageVrModel'", ImageView.class);
    target.textApartmentName = Utils.findRequiredViewAsType(source, R.id.text_apartment_name, "field 'textApartmentName'", TextView.class);
    target.textApartmentLayout = Utils.findRequiredViewAsType(source, R.id.text_apartment_layout, "field 'textApartmentLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_3d_model, "field 'btn3dModel' and method 'onViewClicked'");
    target.btn3dModel = Utils.castView(view, R.id.btn_3d_model, "field 'btn3dModel'", Button.class);
    btn3dModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSpaceFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeSpace = null;
    target.imageVrModel = null;
    target.textApartmentName = null;
    target.textApartmentLayout = null;
    target.btn3dModel = null;
    target.textTotalPrice = null;
    target.textTotalNum = null;

    // Detaching the listeners drops their reference to the fragment, which each one captured as
    // target.
    itemHomeSpaceClickView.setOnClickListener(null);
    itemHomeSpaceClickView = null;
    btn3dModelClickView.setOnClickListener(null);
    btn3dModelClickView = null;
  }
}
