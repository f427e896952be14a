/*
 * Binds MainFragment's banner and four section widgets to their ids in the layout, with no click
 * listeners. The constructor fills each field and throws if an id is missing or the view has
 * another type. unbind nulls every field and refuses a second call.
 */
package com.fenberen.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.fenberen.ui.widget.home.HomeDesignLayout;
import com.fenberen.ui.widget.home.HomeProductsLayout;
import com.fenberen.ui.widget.home.HomeSpaceLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Both product fields use HomeProductsLayout but different ids, home_soft_layout and
    // home_material_layout, so swapping the ids would swap which forum lands in which widget.
    target.homeAdvertiseBanner = Utils.findRequiredViewAsType(source, R.id.home_advertise_banner, "field 'homeAdvertiseBanner'", HomeAdvertiseBanner.class);
    target.homeDesignLayout = Utils.findRequiredViewAsType(source, R.id.home_design_layout, "field 'homeDesignLayout'", HomeDesignLayout.class);
    target.homeSpaceLayout = Utils.findRequiredViewAsType(source, R.id.home_space_layout, "field 'homeSpaceLayout'", HomeSpaceLayout.class);
    target.homeSoftLayout = Utils.findRequiredViewAsType(source, R.id.home_soft_layout, "field 'homeSoftLayout'", HomeProductsLayout.class);
    target.homeMaterialLayout = Utils.findRequiredViewAsType(source, R.id.home_material_layout, "field 'homeMaterialLayout'", HomeProductsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of doing the work
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeAdvertiseBanner = null;
    target.homeDesignLayout = null;
    target.homeSpaceLayout = null;
    target.homeSoftLayout = null;
    target.homeMaterialLayout = null;
  }
}
